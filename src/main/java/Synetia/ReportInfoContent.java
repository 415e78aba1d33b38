/*
 * Holds ScreenShot and ChatHistory strings and an integer UserSource as an immutable message taken
 * from its builder. Equality compares the three fields in tag order, and the hash folds them
 * together once and then caches the result.
 */
package Synetia;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.ProtoField;

public final class ReportInfoContent
  extends Message
{
  /**
   * All three fields are optional and the constructor keeps nulls, so these defaults are not
   * applied here.
   */
  public static final String DEFAULT_SCREENSHOT = "";
  public static final String DEFAULT_CHATHISTORY = "";
  public static final Integer DEFAULT_USERSOURCE = Integer.valueOf(0);
  @ProtoField(tag=1, type=Datatype.STRING)
  public final String ScreenShot;
  @ProtoField(tag=2, type=Datatype.STRING)
  public final String ChatHistory;
  @ProtoField(tag=3, type=Datatype.INT32)
  public final Integer UserSource;
  
  ReportInfoContent(ReportInfoContent$Builder paramBuilder)
  {
    super(paramBuilder);
    this.ScreenShot = paramBuilder.ScreenShot;
    this.ChatHistory = paramBuilder.ChatHistory;
    this.UserSource = paramBuilder.UserSource;
  }
  
  @Override
  public final boolean equals(Object paramObject)
  {
    boolean bool = true;
    if (paramObject != this)
    {
      if (!(paramObject instanceof ReportInfoContent))
      {
        bool = false;
      }
      else
      {
        paramObject = (ReportInfoContent)paramObject;
        // A null argument or one of another type fails the instanceof test; otherwise the first
        // unequal field ends the comparison.
        if (!equals(this.ScreenShot, ((ReportInfoContent)paramObject).ScreenShot)) {
          bool = false;
        } else if (!equals(this.ChatHistory, ((ReportInfoContent)paramObject).ChatHistory)) {
          bool = false;
        } else if (!equals(this.UserSource, ((ReportInfoContent)paramObject).UserSource)) {
          bool = false;
        }
      }
    }
    return bool;
  }
  
  // Computed once and cached in the inherited hashCode field.
  @Override
  public final int hashCode()
  {
    int k = this.hashCode;
    int i = k;
    int j;
    if (k == 0)
    {
      j = 0;
      if (this.ScreenShot != null) {
        j = this.ScreenShot.hashCode();
      }
      // For example, both strings null and UserSource 3 give 0*37 = 0, then (0+0)*37 = 0, then 0 +
      // 3 = 3.
      k = j * 37;
      if (this.ChatHistory != null) {
        j = this.ChatHistory.hashCode();
      } else {
        j = 0;
      }
      j = (k + j) * 37;
      if (this.UserSource != null) {
        k = this.UserSource.hashCode();
      } else {
        k = 0;
      }
      this.hashCode = (j + k);
      i = this.hashCode;
    }
    return i;
  }
}
