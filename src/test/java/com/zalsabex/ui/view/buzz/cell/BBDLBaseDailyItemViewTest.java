package com.zalsabex.ui.view.buzz.cell;

import static com.zalsabex.StandInUsers.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import Auth.Buddy.C2S.ChatInfo2$Builder;
import Synetia.ReportInfo;
import Synetia.ReportInfoContent;

import com.renvemex.network.protocol.TcpPacket;
import com.squareup.wire.ByteString;
import com.squareup.wire.Wire;
import com.veltenex.chat.ChatMessageCodec;
import com.veltenex.session.ChatManager;
import com.zalsabex.R;
import com.zalsabex.StandInUsers;
import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** A, this app, reports a post of B, a second client of the stand-in server, from the post's row. */
@RunWith(RobolectricTestRunner.class)
public class BBDLBaseDailyItemViewTest {
    private StandInUsers users;

    @Before
    public void setUp() throws Exception {
        users = new StandInUsers();
        users.loginB("6591230002", "Bob");
        users.loginA("6591230001", "Alice");
    }

    @After
    public void tearDown() throws Exception {
        users.stop();
    }

    /** B wrote to A: the report of B carries no transcript of their chat. */
    @Test
    public void reportingBsPostReportsBWithoutTheTranscriptOfTheirChat() throws Exception {
        final long msgId = 900101L;
        users.clientB.send(new TcpPacket(129, new ChatInfo2$Builder().UserId(users.userA).MsgId(msgId).type(0).MetaTag("text")
                .Message(ByteString.of(ChatMessageCodec.createTextChat(msgId, "hi Alice").getContent())).build().toByteArray()));
        await("B's text", () -> ChatManager.getChatById(msgId) != null);
        BBDailyLifeItemInfo post = new BBDailyLifeItemInfo(77L);
        post.setUserId(users.userB);
        BBDLBaseDailyItemView row = new BBDLBaseDailyItemView(Robolectric.buildActivity(Activity.class).setup().get(), 1);
        row.setData(post);

        // A picks "scam" and writes why
        row.onMenuItemClick(0x3d);
        ShadowLooper.idleMainLooper();
        Dialog why = ShadowDialog.getLatestDialog();
        ((EditText) why.findViewById(R.id.text_content)).setText("fake");
        why.findViewById(R.id.confirm_btn).performClick();

        await("the post's and B's reports", () -> users.server.getReports().size() == 2);
        ReportInfo report = users.server.getReports().get(1);
        assertEquals(users.userB, report.UserId.intValue());
        assertEquals(0x3d, report.ReportType.intValue());
        assertNull(new Wire().parseFrom(report.Content.toByteArray(), ReportInfoContent.class).ChatHistory);
    }
}
