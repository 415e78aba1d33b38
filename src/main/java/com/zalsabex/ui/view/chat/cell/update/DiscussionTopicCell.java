/*
 * Binds discussion topic-change notices. The item content is parsed into an Info; if it is type 4
 * with content, that content is parsed into a DiscussionInfo, and its Topic into a
 * DiscussionTopic. The topic's icon and text choose the image and a "cleared" or "changed" title.
 * The title names the sender by context display name; for the current user it uses the formatted
 * name and the "have" template instead of "has". If the outer parse fails, only the timestamp is
 * set; if the inner parse fails, the empty defaults are bound.
 */
package com.zalsabex.ui.view.chat.cell.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.item.ChatItemCell;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.cache.ChatItem;
import com.veltenex.chat.AccountParser;
import com.veltenex.format.NameFormatter;
import com.veltenex.session.AvatarManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.Logger;
import com.veltenex.util.ResourceUtils;
import com.veltenex.util.TimeUtil;
import com.sellevel.discussion.C2S.DiscussionTopic;
import com.sellevel.discussion.S2C.DiscussionInfo;
import com.sellevel.discussion.S2C.Info;

import java.io.IOException;

public class DiscussionTopicCell extends ChatItemCell {

    @Override
    public void onBindData(View targetView) {
        DiscussionTopicView view = (DiscussionTopicView) targetView;
        // Set before parsing, so even content that fails to parse still shows a time.
        view.setTimeStamp(TimeUtil.formatTime(((ChatItem) m_data).getTimestamp()));

        byte[] content = ((ChatItem) m_data).getContent();

        Info info = null;
        try {
            info = AccountParser.wire.parseFrom(content, Info.class);
        } catch (IOException e) {
            Logger.log(e);
        }
        if (info != null) {
            // Defaults bound when the notice is not a topic change or its topic is missing: no
            // title, no description, image 0.
            String topic = "";
            String description = "";
            int image = 0;

            BBUserInfo user = AvatarManager.getInstance().getUserInfo(info.FromId);
            String args = user.getContextDisplayName();
            // For the current user, the name goes through NameFormatter and the template switches;
            // the chosen template becomes the second format argument of the title.
            int has = R.string.pl_has;
            if (MyInfoManager.getInstance().isCurrentUser(info.FromId)) {
                args = NameFormatter.format(args);
                has = R.string.pl_have;
            }
            
            String template = ResourceUtils.getString(has);    

            // type 4 carries a topic change
            if (info.NewType == 4 && info.Content != null) {
                try {
                    DiscussionInfo dinfo = AccountParser.wire.parseFrom(info.Content.toByteArray(), 0, info.Content.toByteArray().length, DiscussionInfo.class);
                    if (dinfo.Topic != null) {
                        DiscussionTopic topica = AccountParser.wire.parseFrom(dinfo.Topic.toByteArray(), 0, dinfo.Topic.toByteArray().length, DiscussionTopic.class);
                        // A topic with no icon and empty text sets nothing, so the defaults are
                        // bound.
                        if (topica.Icon != null || !TextUtils.isEmpty(topica.Text)) {
                            if (topica.Icon != null) {
                                image = topica.Icon;
                            } else {
                                image = 0;
                            }
                            // Empty text means the topic was cleared. For example, Icon 2 with
                            // Text "" gives image 2, the clear-topic title and no description.
                            // Null text with an icon takes the else branch, so description stays
                            // null and the view hides it.
                            if (topica.Text != null && topica.Text.length() == 0) {
                                topic = String.format(ResourceUtils.getString(R.string.s_group_update_clear_topic), args, template);
                            } else {
                                topic = String.format(ResourceUtils.getString(R.string.s_group_changed_new_topic), args, template);
                                description = topica.Text;
                            }
                        }
                    }
                } catch (IllegalArgumentException ex) {
                    // Only IllegalArgumentException is caught here, and it leaves the defaults in
                    // place.
                    Logger.log(ex);
                }
            }

            view.bindTopic(image, topic, description);
        }
    }

    @Override
    protected int _getViewResId() {
        return 0;
    }

    @Override
    public View createUI(Context context) {
        return new DiscussionTopicView(this, context);
    }

    @Override
    public int getItemViewType() {
        return 15;
    }

    @Override
    public boolean isRightView(View targetView) {
        return (targetView instanceof DiscussionTopicView);
    }
}
