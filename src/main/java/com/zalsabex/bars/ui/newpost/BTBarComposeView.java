package com.zalsabex.bars.ui.newpost;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zalsabex.bars.R;
import com.zalsabex.bars.network.bar.CreateThreadRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarDraft;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBusType;
import com.veltenex.event.MainThreadListener;
import com.veltenex.event.bus.network.AckEvent;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.ui.base.BBBaseCloseActionView;
import com.veltenex.ui.control.BadgeItem;
import com.veltenex.util.ResourceUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A new thread: its title and its first post. It is sent from the action bar's send button; text
 * left unsent is kept as the bar's new-thread draft, which this screen starts from.
 */
public class BTBarComposeView extends BBBaseCloseActionView {

    private final int mBarId;
    private EditText mSubject;
    private EditText mContent;
    private RequestId mRequestId;
    private boolean mSent = false;

    private final MainThreadListener mThreadCreated = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            if (!(event instanceof AckEvent) || !((AckEvent) event).mRequestId.equals(mRequestId)) {
                return;
            }
            _hideOp();
            if (((AckEvent) event).isSuccess()) {
                mSent = true;
                DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
                finishActivity();
            } else {
                ToastManager.showToastResource(R.string.hud_error_network);
            }
        }
    };

    public BTBarComposeView(Context context, int barId) {
        super(context);
        mBarId = barId;
    }

    @Override
    protected int _getContentViewId() {
        return R.layout.bt_bar_create_post_layout;
    }

    @Override
    public void onViewInit() {
        super.onViewInit();
        setCaption(ResourceUtils.getString(R.string.bt_bar_create_new_thread));
        mSubject = (EditText) findViewById(R.id.bar_compose_subject);
        mContent = (EditText) findViewById(R.id.bar_compose_content);
        DBBarDraft draft = DatabaseManager.getInstance().getBarDraftDao().getNewThreadDraft(mBarId);
        if (draft != null) {
            try {
                JSONObject saved = new JSONObject(draft.getContentInfo());
                mSubject.setText(saved.optString("subject"));
                mContent.setText(saved.optString("content"));
            } catch (JSONException e) {
                mContent.setText(draft.getContentInfo());
            }
        }
        _addActionButton(new BadgeItem() {
            @Override
            public int getDrawable() {
                return R.drawable.bt_bar_create_icon;
            }

            @Override
            public void doAction(View badgeView) {
                send();
            }
        });
    }

    /**
     * A thread needs a title and some text.
     */
    void send() {
        String subject = mSubject.getText().toString().trim();
        String content = mContent.getText().toString().trim();
        if (TextUtils.isEmpty(subject) || TextUtils.isEmpty(content)) {
            ToastManager.showToastResource(R.string.bt_bar_compose_empty);
            return;
        }
        _displayOp("", false);
        CreateThreadRequest request = new CreateThreadRequest(mBarId, subject, content);
        mRequestId = request.getId();
        request.start();
    }

    @Override
    public void onInstallBBNotification() {
        super.onInstallBBNotification();
        register("create_thread_received", mThreadCreated, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onFreeBBNotification() {
        super.onFreeBBNotification();
        unregister("create_thread_received", mThreadCreated, EventBusType.NETWORK_BUS);
    }

    @Override
    public void onDestroy() {
        String subject = mSubject.getText().toString();
        String content = mContent.getText().toString();
        if (!mSent && (subject.length() > 0 || content.length() > 0)) {
            try {
                DatabaseManager.getInstance().getBarDraftDao().saveNewThreadDraft(mBarId,
                        new JSONObject().put("subject", subject).put("content", content).toString());
            } catch (JSONException e) {
                // strings are always accepted
            }
        } else if (!mSent) {
            DatabaseManager.getInstance().getBarDraftDao().deleteNewThreadDraft(mBarId);
        }
        super.onDestroy();
    }
}
