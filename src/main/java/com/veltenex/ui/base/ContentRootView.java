package com.veltenex.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.veltenex.event.EventBus2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.EventListener;
import com.veltenex.ui.control.CancelCallback;

/**
 * The root of a screen's content inside a BBBaseActivity. It is the ActivityHost of the
 * controllers below it and passes their requests to the activity.
 */
public class ContentRootView extends BBBaseView implements ActivityHost {

    public ContentRootView(Context context) {
        super(context);
    }

    @Override
    public Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    public void finishActivity() {
        getActivity().finish();
    }

    @Override
    public LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    @Override
    public void navigateTo(Class targetClass, Bundle extras) {
        Intent intent = new Intent(getContext(), targetClass);
        if (extras != null) {
            intent.putExtras(extras);
        }
        getContext().startActivity(intent);
    }

    public void startActivity(Class targetClass) {
        navigateTo(targetClass, null);
    }

    @Override
    public void registerActivityForResultCallback(int requestCode, EditSuccessCallback callback) {
        ((BBBaseActivity) getContext()).registerActivityForResultCallback(requestCode, callback);
    }

    public void _displayOp(String message, boolean cancelable) {
        ((BBBaseActivity) getContext())._displayOp(message, cancelable);
    }

    public void _displayOp(String message, CancelCallback cancelCallback) {
        ((BBBaseActivity) getContext())._displayOp(message, cancelCallback);
    }

    public void _hideOp() {
        ((BBBaseActivity) getContext())._hideOp();
    }

    public boolean _isOpDisplayed() {
        return ((BBBaseActivity) getContext())._isOpDisplayed();
    }

    /**
     * Called when the screen's listeners are to be installed: subclasses register them here and
     * unregister them in onFreeBBNotification.
     */
    public void onInstallBBNotification() {
    }

    public void onFreeBBNotification() {
    }

    public void register(String name, EventListener listener, EventBusType type) {
        EventBus2.register(name, listener, type);
    }

    public void unregister(String name, EventListener listener, EventBusType type) {
        EventBus2.unregister(name, listener, type);
    }
}
