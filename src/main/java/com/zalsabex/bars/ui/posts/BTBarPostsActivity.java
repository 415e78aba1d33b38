package com.zalsabex.bars.ui.posts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.util.BarConst;
import com.veltenex.ui.base.BBBaseActionActivity;

import java.io.Serializable;

/**
 * Shows one thread (BTBarPostsView). Extras: "bar_id", "thread_id", "source" (BarConst.Source),
 * "post_floor" (the floor to open at), "force_check" with "post_id".
 */
public class BTBarPostsActivity extends BBBaseActionActivity {

    /**
     * Opens a thread from outside its bar; at the given post (above 0), whose floor is known once
     * the post is stored, and which is fetched again.
     */
    public static void navigate(Context context, int barId, long threadId, long postId) {
        Intent intent = new Intent(context, BTBarPostsActivity.class);
        intent.putExtra("bar_id", barId);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("source", BarConst.Source.SOURCE_SHOW_THREAD_BANNER);
        if (postId > 0) {
            intent.putExtra("force_check", 2);
            intent.putExtra("post_id", postId);
            DBBarPostInfo post = DatabaseManager.getInstance().getBarPostDao().get(postId);
            if (post != null && post.getFloor() > 0) {
                intent.putExtra("post_floor", post.getFloor());
            }
        }
        context.startActivity(intent);
    }

    /**
     * Opens a thread from its bar's thread list.
     */
    public static void navigateFromThreadList(Context context, int barId, long threadId) {
        Intent intent = new Intent(context, BTBarPostsActivity.class);
        intent.putExtra("bar_id", barId);
        intent.putExtra("thread_id", threadId);
        intent.putExtra("source", BarConst.Source.SOURCE_THREAD);
        context.startActivity(intent);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        Intent intent = getIntent();
        Serializable source = intent.getSerializableExtra("source");
        setContentView(new BTBarPostsView(this, intent.getIntExtra("bar_id", -1), intent.getLongExtra("thread_id", 0),
                source));
    }
}
