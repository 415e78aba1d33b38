/*
 * Base callback that keeps its file name and, for codes 16 and -2, records its tag as a failed
 * host for that file in ImageLoader; the tag comes from setTag, which ErrorNotifyTask calls before
 * onError.
 */
package com.veltenex.imagecache;

import com.renvemex.media.callback.DownloadCallback;

public abstract class FileDownloadCallback
    implements DownloadCallback
{
    private String tag;
    private String fileName;

    public FileDownloadCallback(String paramString)
    {
        this.fileName = paramString;
    }

    @Override
    public void onError(int paramInt)
    {
        if ((paramInt == 16) || (paramInt == -2))
            ImageLoader.getInstance().addFileKey(this.fileName, this.tag);
    }

    public final void setTag(String paramString)
    {
        this.tag = paramString;
    }
}
