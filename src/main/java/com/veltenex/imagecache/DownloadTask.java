/*
 * Queue entry for DownloadManager. key names the file, and only the two-string constructor sets
 * groupKey and singleUseGroup, which send the task through ImageRequestBus. Both constructors set
 * type to 1, the only type processQueue launches.
 */
package com.veltenex.imagecache;

public final class DownloadTask
{
    public String groupKey;
    public String key;
    protected boolean singleUseGroup;
    public int type;

    public DownloadTask(String paramString, int paramInt)
    {
        this.key = paramString;
        this.type = 1;
        this.singleUseGroup = false;
    }

    public DownloadTask(String paramString1, String paramString2, int paramInt)
    {
        this.key = paramString2;
        this.type = 1;
        this.groupKey = paramString1;
        this.singleUseGroup = true;
    }

    @Override
    public final boolean equals(Object paramObject)
    {
        if ((paramObject instanceof DownloadTask))
        {
            DownloadTask localDownloadTask = (DownloadTask)paramObject;
            // groupKey plays no part, so ("g","f",1) equals ("f",1) and cancelTask can find a
            // group task by file name; hashCode uses key alone to stay consistent with this.
            if ((localDownloadTask.key.equals(this.key)) && (localDownloadTask.type == this.type))
            {
                boolean bool = true;
                return bool;
            }
        }
        boolean bool = false;
        return bool;
    }

    @Override
    public final int hashCode()
    {
        return this.key.hashCode();
    }
}
