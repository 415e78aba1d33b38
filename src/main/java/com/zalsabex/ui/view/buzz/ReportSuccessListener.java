package com.zalsabex.ui.view.buzz;

import com.zalsabex.R;
import com.veltenex.event.ActionHandler;
import com.veltenex.loop.MainLoop;
import com.veltenex.prefs.ToastManager;

final class ReportSuccessListener implements ActionHandler {

    final BTBuzzView owner;

    ReportSuccessListener(BTBuzzView host)
    {
        owner = host;
    }

    @Override
    public final void fire(Object object)
    {
        ToastManager.showToastResource(R.string.hud_report_success);
        MainLoop.getInstance().post(new UnbindListenersTask(this));
        owner.subscribed = false;
        MainLoop.getInstance().removeCallback(owner.hideOpTask);
        owner._hideOp();
    }
}
