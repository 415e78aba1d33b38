/*
 * Base callback that decodes finished bytes as UTF-8 JSON and hands the object to onJSonObject;
 * onError and the two extra hooks do nothing unless overridden.
 */
package com.veltenex.imagecache;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

import com.renvemex.media.callback.DownloadCallback;
import com.veltenex.util.Logger;

public abstract class JsonDownloadCallback
    implements DownloadCallback
{
    public void onDestroy()
    {
    }

    public void onDownloading(int paramInt1, int paramInt2)
    {
    }

    @Override
    public void onError(int paramInt)
    {
    }

    @Override
    public void onFinish(byte[] paramArrayOfByte, int paramInt)
    {
        try
        {
            // Invalid JSON, and a JSONException thrown by onJSonObject itself, are both logged and
            // swallowed, so the caller never sees them.
            onJSonObject(new JSONObject(new String(paramArrayOfByte, "UTF-8")));
            return;
        }
        catch (UnsupportedEncodingException localUnsupportedEncodingException)
        {
            Logger.exception(localUnsupportedEncodingException);
            return;
        }
        catch (JSONException localJSONException)
        {
            Logger.exception(localJSONException);
        }
    }

    protected abstract void onJSonObject(JSONObject paramJSONObject)
        throws JSONException;
}
