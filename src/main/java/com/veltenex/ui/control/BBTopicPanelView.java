package com.veltenex.ui.control;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.config2.TopicIcons;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;

/**
 * The panel under a group chat's action bar: the group's topic (icon and text) or, in vote mode,
 * its open vote. Tapping the topic expands the panel to edit it (text, or a topic icon picked with
 * its label); done hands the pick to the callback. Tapping in vote mode opens the vote.
 */
public final class BBTopicPanelView extends LinearLayout implements View.OnClickListener {
    private static final int[] ICON_IDS = {R.id.default_topic_icon, R.id.food_topic_icon, R.id.study_topic_icon,
            R.id.movie_topic_icon, R.id.work_topic_icon, R.id.shopping_topic_icon, R.id.sports_topic_icon,
            R.id.emotion_topic_icon};

    final ImageView iconView;
    final TextView topicTitleView;
    final EditText topicInput;
    final View clearButton;
    private final Button voteButton;
    private final LinearLayout editArea;
    private final RadioGroup iconGroup;
    private PanelCallback callback;
    private ClickCallback voteClickListener;
    private boolean voteMode;
    private boolean expanded;
    private int topicIcon;
    private String topic = "";

    public BBTopicPanelView(Context context, int topicIcon) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.zalsabex_common_white_bg);
        setPadding(ConfigLimits.limit8, ConfigLimits.limit4, ConfigLimits.limit8, ConfigLimits.limit4);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        iconView = new ImageView(context);
        header.addView(iconView, new LayoutParams(ConfigLimits.limit24, ConfigLimits.limit24));
        topicTitleView = new TextView(context);
        topicTitleView.setSingleLine();
        topicTitleView.setPadding(ConfigLimits.limit8, 0, ConfigLimits.limit8, 0);
        header.addView(topicTitleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        voteButton = new Button(context);
        voteButton.setText(R.string.vote_cast);
        voteButton.setVisibility(GONE);
        header.addView(voteButton);
        header.setOnClickListener(this);
        addView(header);

        editArea = new LinearLayout(context);
        editArea.setOrientation(VERTICAL);
        editArea.setVisibility(GONE);
        LinearLayout inputRow = new LinearLayout(context);
        topicInput = new EditText(context);
        topicInput.setSingleLine();
        topicInput.addTextChangedListener(new TopicTextWatcher(this));
        topicInput.setOnFocusChangeListener(new TopicFocusListener(this));
        inputRow.addView(topicInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button clear = new Button(context);
        clear.setText("\u00d7");
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                topicInput.setText("");
            }
        });
        clearButton = clear;
        inputRow.addView(clear);
        editArea.addView(inputRow);
        iconGroup = new RadioGroup(context);
        iconGroup.setOrientation(HORIZONTAL);
        for (int i = 0; i < ICON_IDS.length; i++) {
            RadioButton icon = new RadioButton(context);
            icon.setId(ICON_IDS[i]);
            icon.setButtonDrawable(ResourceUtils.getDrawable(TopicIcons.iconMap.get(i)));
            iconGroup.addView(icon);
        }
        iconGroup.setOnCheckedChangeListener(new TopicIconCheckListener(this));
        editArea.addView(iconGroup);
        Button done = new Button(context);
        done.setText(R.string.bt_ok);
        done.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onPick(topicInput.getText().toString().trim(), BBTopicPanelView.this.topicIcon);
                }
                collapse();
            }
        });
        editArea.addView(done);
        addView(editArea);

        setTopic("", topicIcon);
    }

    /**
     * Shows the topic text and icon (an index of TopicIcons) without editing them.
     */
    final void setTopic(String text, int icon) {
        topicIcon = icon;
        Integer drawable = TopicIcons.iconMap.get(icon);
        iconView.setImageDrawable(drawable == null ? null : ResourceUtils.getDrawable(drawable));
        topicInput.setText(text);
        topicTitleView.setText(text);
        topicTitleView.setEnabled(true);
    }

    public void setTopicPanelCallBack(PanelCallback callback) {
        this.callback = callback;
    }

    public void setOnVoteButtonListener(View.OnClickListener listener) {
        voteButton.setOnClickListener(listener);
    }

    public void setVoteClickListener(ClickCallback listener) {
        voteClickListener = listener;
    }

    /**
     * An open vote puts the panel in vote mode showing it; otherwise the topic shows.
     */
    public void setupVoteModeUI(BBVoteInfo vote) {
        setVoteMode(vote != null && vote.isActive());
        if (voteMode) {
            topicTitleView.setText(vote.getTopic());
        }
    }

    public void setVoteMode(boolean voteMode) {
        this.voteMode = voteMode;
        voteButton.setVisibility(voteMode ? VISIBLE : GONE);
        if (!voteMode) {
            topicTitleView.setText(topic);
        }
    }

    public void setInitialText(String text, int icon) {
        topic = text == null ? "" : text;
        setTopic(topic, icon);
    }

    /**
     * A hint in place of an empty topic; editable hints open the editor when tapped.
     */
    public void showHint(String hint, int icon, boolean editable) {
        setTopic("", icon);
        topicTitleView.setText(hint);
        topicTitleView.setEnabled(editable);
    }

    @Override
    public void onClick(View view) {
        if (voteMode) {
            if (voteClickListener != null) {
                voteClickListener.onClick();
            }
        } else if (expanded) {
            collapse();
        } else if (topicTitleView.isEnabled()) {
            expanded = true;
            editArea.setVisibility(VISIBLE);
            topicInput.setText(topic);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    /**
     * Editing lasts while the editor is open with text differing from the topic.
     */
    public boolean isEditing() {
        return expanded && !TextUtils.equals(topicInput.getText().toString(), topic);
    }

    public void collapse() {
        expanded = false;
        editArea.setVisibility(GONE);
    }

    /**
     * Shows the topic again (as last set), leaving what was being edited.
     */
    public void refresh() {
        setTopic(topic, topicIcon);
        setVoteMode(voteMode);
    }

    public void update() {
        collapse();
        refresh();
    }

    public void release() {
        callback = null;
        voteClickListener = null;
        voteButton.setOnClickListener(null);
    }
}
