package com.veltenex.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.veltenex.session.FileCacheManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BBBaseActivityTest {

    static final List<String> steps = new ArrayList<String>();

    public static class ScreenView extends BBBaseActivityView {
        public ScreenView(Context context) {
            super(context);
        }

        @Override
        protected int _getContentViewId() {
            return 0;
        }

        @Override
        protected android.view.View _createContentView(Context context) {
            return null;
        }

        @Override
        public void onViewInit() {
            steps.add("init");
        }

        @Override
        public void onInstallBBNotification() {
            steps.add("install");
        }

        @Override
        public void onShowView() {
            steps.add("show");
        }

        @Override
        public void onHideView() {
            steps.add("hide");
        }

        @Override
        public void onFreeBBNotification() {
            steps.add("free");
        }

        @Override
        public void onDestroy() {
            steps.add("destroy");
        }
    }

    public static class ScreenActivity extends BBBaseActivity {
        ScreenView view;

        @Override
        protected void _onUIBuild(Bundle savedInstanceState) {
            super._onUIBuild(savedInstanceState);
            view = new ScreenView(this);
            setContentView(view);
        }
    }

    @Test
    public void theActivityTakesItsContentViewThroughItsLifecycle() {
        steps.clear();
        FileCacheManager.getInstance().setInitialized(true);
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        controller.pause().stop().destroy();
        assertEquals("[init, install, show, hide, free, destroy]", steps.toString());
    }

    @Test
    public void withoutASessionTheScreenIsNotBuiltAndCloses() {
        steps.clear();
        FileCacheManager.getInstance().setInitialized(false);
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).create().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.view);
        assertTrue(activity.isFinishing());
        assertTrue(steps.isEmpty());
    }

    @Test
    public void aResultReachesTheFirstCallbackTheScreenRegisteredForItsCode() {
        steps.clear();
        FileCacheManager.getInstance().setInitialized(true);
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        final List<Object> got = new ArrayList<Object>();
        activity.view.registerActivityForResultCallback(7, new EditSuccessCallback() {
            public void run(int resultCode, Object data) {
                got.add(resultCode);
                got.add(data);
            }
        });
        activity.view.registerActivityForResultCallback(7, new EditSuccessCallback() {
            public void run(int resultCode, Object data) {
                got.add("second");
            }
        });
        Intent request = new Intent(activity, ScreenActivity.class);
        activity.startActivityForResult(request, 7);
        Intent picked = new Intent().putExtra("path", "/a.jpg");
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, picked);
        assertEquals(Arrays.<Object>asList(Activity.RESULT_OK, picked), got);
    }
}
