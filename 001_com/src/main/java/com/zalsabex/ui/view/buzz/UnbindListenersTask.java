package com.zalsabex.ui.view.buzz;

import com.veltenex.session.buddy.BuddyListManager;

final class UnbindListenersTask implements Runnable {

    final ReportSuccessListener owner;

    UnbindListenersTask(ReportSuccessListener host)
    {
        owner = host;
    }

    @Override
    public final void run()
    {
        BuddyListManager.getInstance().getReportEvent().unregister(owner.owner.reportListener);
        BuddyListManager.getInstance().getDataChangeEvent().unregister(owner.owner.dataChangeListener);
    }
}
