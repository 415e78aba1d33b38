package com.zalsabex.ui.view.buzz.detail;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationService;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.DailyLifeSender;
import com.veltenex.model.RequestId;
import com.veltenex.session.bridge.ChatBridge;
import com.veltenex.ui.control.MenuItemSelectionListener;
import com.veltenex.util.TimeUtil;

/**
 * The failed post's menu: 1001 sends it again from here and now, 1002 asks before deleting it, 1003 cancels.
 */
final class ResendMenuCallback implements MenuItemSelectionListener {
    final BTBuzzDetailView view;

    ResendMenuCallback(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public final void onMenuItemClick(Object item) {
        switch (((Integer) item).intValue()) {
            case 1001: {
                view.itemInfo.setTimeStamp(TimeUtil.getCurrentTime());
                Location location = LocationService.getInstance().getLastLocation();
                if (location != null) {
                    view.itemInfo.setLatitude(location.getLatitude());
                    view.itemInfo.setLongitude(location.getLongitude());
                }
                DailyLifeManager.getInstance().saveItem(view.itemInfo);
                DailyLifeSender.getInstance().enqueue(new RequestId(view.itemInfo.getItemId()), view.itemInfo);
                ChatBridge.getInstance().itemSharedEvent().fire(Long.valueOf(view.itemInfo.getItemId()));
                view.finishActivity();
                break;
            }
            case 1002:
                view.showDeleteConfirm();
                break;
            default:
                break;
        }
    }
}
