package com.zalsabex.ui.view.chat.discussion.vote;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalsabex.R;
import com.veltenex.bean.BBVoteInfo;
import com.veltenex.bean.BBVoteOptionInfo;
import com.veltenex.discussion.DiscussionCache;
import com.veltenex.discussion2.DiscussionManager;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.event.MainThreadListener;
import com.veltenex.model.RequestId;
import com.veltenex.prefs.ToastManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.ResourceUtils;
import com.veltenex.vote.cache.VoteInfoManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A discussion's vote: with a vote id it shows the vote (its options and counts), lets a member
 * vote while it is open and its creator close it; without one it composes a new vote (topic,
 * detail, up to OPTION_COUNT options, several choices or one, minutes it lasts) and starts it.
 */
public class BTDiscussionVoteActivity extends BBBaseActionActivity {
    static final int OPTION_COUNT = 5;
    private static final String DISCUSSION_ID = "discussion_id";
    private static final String VOTE_ID = "vote_id";

    private long discussionId;
    private int voteId;
    private LinearLayout content;
    private final List<CheckBox> choices = new ArrayList<CheckBox>();
    private final List<EditText> optionInputs = new ArrayList<EditText>();

    private final MainThreadListener voteListener = new MainThreadListener() {
        @Override
        public void onEvent(Event2 event) {
            showVote();
        }
    };

    public static void launch(Context context, long discussionId, int voteId) {
        Intent intent = new Intent(context, BTDiscussionVoteActivity.class);
        intent.putExtra(DISCUSSION_ID, discussionId);
        intent.putExtra(VOTE_ID, voteId);
        context.startActivity(intent);
    }

    /**
     * Composes a new vote, starting from the given one's topic, detail and options when there is
     * one.
     */
    public static void launch(Context context, long discussionId, BBVoteInfo voteInfo) {
        Intent intent = new Intent(context, BTDiscussionVoteActivity.class);
        intent.putExtra(DISCUSSION_ID, discussionId);
        if (voteInfo != null) {
            intent.putExtra("topic", voteInfo.getTopic());
            intent.putExtra("detail", voteInfo.getDetail());
            ArrayList<String> options = new ArrayList<String>();
            for (BBVoteOptionInfo option : voteInfo.getOptions()) {
                options.add(option.getTitle());
            }
            intent.putStringArrayListExtra("options", options);
        }
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        discussionId = getIntent().getLongExtra(DISCUSSION_ID, 0);
        voteId = getIntent().getIntExtra(VOTE_ID, 0);
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        scroll.addView(content);
        setContentView(scroll);
        if (voteId != 0) {
            EventBus2.getInstance().register("discussion_vote_info_arrival", voteListener);
            EventBus2.getInstance().register("discussion_vote_status_changed", voteListener);
            showVote();
            DiscussionManager.requestVoteInfo(voteId, new RequestId());
        } else {
            showComposer();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus2.getInstance().unregister("discussion_vote_info_arrival", voteListener);
        EventBus2.getInstance().unregister("discussion_vote_status_changed", voteListener);
        super.onDestroy();
    }

    private TextView addText(String text, int sizeSp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(sizeSp);
        content.addView(view);
        return view;
    }

    private Button addButton(int label, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(label);
        button.setOnClickListener(listener);
        content.addView(button);
        return button;
    }

    private EditText addInput(int hint, String text) {
        EditText input = new EditText(this);
        input.setHint(hint);
        input.setText(text);
        content.addView(input);
        return input;
    }

    final void showVote() {
        content.removeAllViews();
        choices.clear();
        final BBVoteInfo vote = VoteInfoManager.getVoteInfo(voteId);
        addText(vote.getTopic() == null ? "" : vote.getTopic(), 20);
        addText(vote.getDetail() == null ? "" : vote.getDetail(), 14);
        boolean canVote = vote.isActive() && !vote.isHasVoted();
        for (BBVoteOptionInfo option : vote.getOptions()) {
            String line = String.format(ResourceUtils.getString(R.string.vote_option_count), option.getTitle(), option.getVoteCount());
            if (canVote) {
                CheckBox choice = new CheckBox(this);
                choice.setText(line);
                choice.setTag(option.getOptionId());
                choice.setOnClickListener(new ChoiceClickListener(this, vote.isAllowMultiple()));
                choices.add(choice);
                content.addView(choice);
            } else {
                addText((option.isHasVoted() ? "\u2713 " : "") + line, 16);
            }
        }
        addText(ResourceUtils.getString(vote.isActive() ? R.string.vote_status_open : R.string.vote_status_over), 14);
        if (canVote) {
            addButton(R.string.vote_cast, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    castVote(vote);
                }
            });
        }
        if (vote.isActive() && MyInfoManager.getInstance().isCurrentUser(vote.getUserId())) {
            addButton(R.string.vote_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DiscussionManager.closeVote(voteId, new RequestId());
                }
            });
        }
    }

    /**
     * A single-choice vote keeps only the option last checked.
     */
    final void onChoice(CheckBox checked, boolean multiple) {
        if (!multiple) {
            for (CheckBox choice : choices) {
                choice.setChecked(choice == checked && checked.isChecked());
            }
        }
    }

    private void castVote(BBVoteInfo vote) {
        List<Integer> chosen = new ArrayList<Integer>();
        for (CheckBox choice : choices) {
            if (choice.isChecked()) {
                chosen.add((Integer) choice.getTag());
            }
        }
        if (chosen.isEmpty()) {
            ToastManager.showToastResource(R.string.vote_choose_option);
            return;
        }
        DiscussionManager.castVote(vote, new RequestId(), chosen);
    }

    private void showComposer() {
        final EditText topic = addInput(R.string.vote_topic, getIntent().getStringExtra("topic"));
        final EditText detail = addInput(R.string.vote_detail, getIntent().getStringExtra("detail"));
        ArrayList<String> options = getIntent().getStringArrayListExtra("options");
        for (int i = 0; i < OPTION_COUNT; i++) {
            optionInputs.add(addInput(R.string.vote_option, options != null && i < options.size() ? options.get(i) : ""));
        }
        final CheckBox multiple = new CheckBox(this);
        multiple.setText(R.string.vote_multiple);
        content.addView(multiple);
        final EditText minutes = addInput(R.string.vote_minutes, "60");
        minutes.setInputType(InputType.TYPE_CLASS_NUMBER);
        addButton(R.string.vote_start, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVote(topic.getText().toString().trim(), detail.getText().toString().trim(), multiple.isChecked(),
                        minutes.getText().toString().trim());
            }
        });
    }

    /**
     * A vote needs a topic, two options and a positive number of minutes.
     */
    final void startVote(String topic, String detail, boolean multiple, String minutes) {
        BBVoteInfo vote = new BBVoteInfo();
        for (EditText input : optionInputs) {
            String title = input.getText().toString().trim();
            if (!TextUtils.isEmpty(title)) {
                BBVoteOptionInfo option = new BBVoteOptionInfo();
                option.setOptionId(vote.getOptions().size() + 1);
                option.setTitle(title);
                vote.addOption(option);
            }
        }
        int duration = 0;
        if (TextUtils.isDigitsOnly(minutes) && !TextUtils.isEmpty(minutes)) {
            try {
                int parsed = Integer.parseInt(minutes);
                duration = parsed <= Integer.MAX_VALUE / 60 ? parsed * 60 : 0;
            } catch (NumberFormatException e) {
                // too many minutes: left at 0, so the vote counts as incomplete
            }
        }
        if (TextUtils.isEmpty(topic) || vote.getOptions().size() < 2 || duration <= 0) {
            ToastManager.showToastResource(R.string.vote_incomplete);
            return;
        }
        vote.setTopic(topic);
        vote.setDetail(detail);
        vote.setAllowMultiple(multiple);
        vote.setDuration(duration);
        vote.setUserId(MyInfoManager.getInstance().getUserIdValue());
        vote.setDiscussionID(discussionId);
        DiscussionCache.getInstance().getOrCreateHolder(discussionId).startVote(vote, new RequestId());
        finish();
    }
}
