/*
 * Builds a ReportInfoContent from two strings and an integer UserSource set through chained
 * setters, optionally seeded from an existing message.
 */
package Synetia;

import com.squareup.wire.Message.Builder;

public final class ReportInfoContent$Builder extends Builder<ReportInfoContent>
{
  public String ScreenShot;
  public String ChatHistory;
  public Integer UserSource;
  
  public ReportInfoContent$Builder() {}
  
  public ReportInfoContent$Builder(ReportInfoContent paramReportInfoContent)
  {
    super(paramReportInfoContent);
    // A null source yields an empty builder.
    if (paramReportInfoContent != null)
    {
      this.ScreenShot = paramReportInfoContent.ScreenShot;
      this.ChatHistory = paramReportInfoContent.ChatHistory;
      this.UserSource = paramReportInfoContent.UserSource;
    }
  }
  
  @Override
  public final ReportInfoContent build()
  {
    // No field is marked required, so build makes no check and accepts a builder with every field
    // null.
    return new ReportInfoContent(this);
  }
  
  public final ReportInfoContent$Builder ChatHistory(String paramString)
  {
    this.ChatHistory = paramString;
    return this;
  }
  
  public final ReportInfoContent$Builder ScreenShot(String paramString)
  {
    this.ScreenShot = paramString;
    return this;
  }
  
  public final ReportInfoContent$Builder UserSource(Integer paramInteger)
  {
    this.UserSource = paramInteger;
    return this;
  }
}
