package com.veltenex.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

/**
 * What a controller may ask of the view that hosts it: its activity and the navigation through it.
 */
public interface ActivityHost {

    Activity getActivity();

    void finishActivity();

    LayoutInflater getInflater();

    void navigateTo(Class targetClass, Bundle extras);

    void registerActivityForResultCallback(int requestCode, EditSuccessCallback callback);
}
