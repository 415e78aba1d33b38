package com.zalsabex.ui.view.buzz;

import com.veltenex.session.chat.ChatSessionManager;

final class UnbindListenersTask implements Runnable {

    final ReportSuccessListener owner;

    UnbindListenersTask(ReportSuccessListener host)
    {
        owner = host;
    }

    @Override
    public final void run()
    {
        ChatSessionManager.getInstance().getReportEvent().unregister(owner.owner.reportListener);
        ChatSessionManager.getInstance().getDataChangeEvent().unregister(owner.owner.dataChangeListener);
    }
}
