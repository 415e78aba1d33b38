/*
 * Row view for topic-change notices. createView inflates the topic layout at a fixed width of
 * 240dp and keeps its icon, title and content views. bindTopic, called by the owning cell on each
 * bind, fills those views, so it relies on createView having set the three fields.
 */
package com.zalsabex.ui.view.chat.cell.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.ui.view.chat.cell.view.BBBaseUpdateItemUIView;
import com.veltenex.chat.ScreenDensity;
import com.veltenex.config2.TopicIcons;
import com.veltenex.util.ResourceUtils;

final class DiscussionTopicView extends BBBaseUpdateItemUIView {

    private TextView titleView;
    private TextView contentView;
    private ImageView iconView;
    final DiscussionTopicCell owner;

    public DiscussionTopicView(DiscussionTopicCell owner, Context context) {
        super(context, false);
        this.owner = owner;
    }

    @Override
    protected final View createView(Context context) {
        RelativeLayout.LayoutParams normal = new RelativeLayout.LayoutParams(ScreenDensity.getInstance().dpToPx(240),
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        View view = LayoutInflater.from(context).inflate(
                R.layout.bt_discussion_topic_changed, null);
        view.setLayoutParams(normal);

        iconView = (ImageView) view.findViewById(R.id.image_topic);
        titleView = (TextView) view.findViewById(R.id.text_title);
        contentView = (TextView) view.findViewById(R.id.text_content);

        return view;
    }

    public final void bindTopic(int image, String topic, String description) {
        // The image value is a key into TopicIcons.iconMap, not a resource id; the mapped result
        // is what becomes the drawable.
        iconView.setImageDrawable(ResourceUtils.getDrawable(TopicIcons.iconMap.get(image)));
        titleView.setText(topic);
        // An empty or null description hides the content line with GONE, which also frees its
        // space. The VISIBLE branch is needed because a reused view may have been hidden by an
        // earlier bind.
        if (TextUtils.isEmpty(description)) {
            contentView.setVisibility(View.GONE);
        } else {
            contentView.setText(description);
            contentView.setVisibility(View.VISIBLE);
        }
    }
}
