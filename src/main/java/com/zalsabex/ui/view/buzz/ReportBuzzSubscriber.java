package com.zalsabex.ui.view.buzz;

import com.zalsabex.R;
import com.veltenex.event.Event2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.loop.MainLoop;
import com.veltenex.session.chat.ChatSessionManager;
import com.veltenex.util.ResourceUtils;

final class ReportBuzzSubscriber extends MainThreadListener {

    final BTBuzzView owner;

    ReportBuzzSubscriber(BTBuzzView host)
    {
        owner = host;
    }

    public final void onEvent(Event2 event)
    {
        if (!owner.subscribed)
        {
            ChatSessionManager.getInstance().getReportEvent().register(owner.reportListener);
            ChatSessionManager.getInstance().getDataChangeEvent().register(owner.dataChangeListener);
            owner.subscribed = true;
        }
        owner._displayOp(ResourceUtils.getString(R.string.label_please_wait), false);
        MainLoop.getInstance().postDelayed(owner.hideOpTask, 10000);
    }
}
