package com.zalsabex.buzz.beetalkapi;

import android.content.Context;

/**
 * The host app as the Buzz module sees it.
 */
public interface IApplicationAPI {
    Context getApplicationContext();
}
