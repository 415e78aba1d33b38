package com.zalsabex.bars.ui.profile;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.bar.LeaveBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarInfo;
import com.zalsabex.bars.orm.bean.DBBarMemberInfo;
import com.zalsabex.bars.protocol.cmd.BarExtraInfo;
import com.zalsabex.bars.ui.widgets.BTBarCoverControl;
import com.veltenex.config2.AppConfig;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.util.ResourceUtils;

/**
 * A bar: its cover, name, member count and description; a member may leave it here.
 */
public class BTBarProfileView extends BBBaseCloseActionView {

    private final int mBarId;

    private final MainThreadListener mLeft = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (event instanceof AckEvent && ((AckEvent) event).isSuccess()) {
                bind();
            }
        }
    };

    public BTBarProfileView(Context context, int barId) {
        super(context);
        mBarId = barId;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_bar_profile;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        findViewById(R.id.bar_profile_leave).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LeaveBarRequest(mBarId).start();
            }
        });
        bind();
    }

    void bind() {
        DBBarInfo bar = DatabaseManager.getInstance().getBarInfoDao().getOrCreate(mBarId);
        setCaption(bar.getName());
        BarExtraInfo extra = bar.getExtraInfo();
        if (extra != null && !extra.coverIconIds.isEmpty()) {
            ((BTBarCoverControl) findViewById(R.id.bar_profile_cover)).setCoverId(extra.coverIconIds.get(0));
        }
        ((TextView) findViewById(R.id.bar_profile_name)).setText(bar.getName());
        ((TextView) findViewById(R.id.bar_profile_member_count)).setText(
                ResourceUtils.getFormattedString(R.string.bt_bar_member_count, bar.getMemberCount()));
        ((TextView) findViewById(R.id.bar_profile_description)).setText(extra != null ? extra.description : "");
        DBBarMemberInfo member = DatabaseManager.getInstance().getBarMemberDao().get(mBarId, AppConfig.counter);
        boolean isMember = member != null && member.getRole() != -1 && member.getStatus() == 0;
        findViewById(R.id.bar_profile_leave).setVisibility(isMember ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("leave_bar_received", mLeft, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("leave_bar_received", mLeft, EventBusType.NETWORK_BUS);
    }
}
