/*
 * Hosts a DiscussionListView as its whole content. launch always puts true under "onlyShowOwn",
 * whatever onlyShowDiscussion holds. _onUIBuild reads that extra, with false when it is absent,
 * and passes it to the list as the own-groups-only setting.
 */
package com.zalsabex.ui.view.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.veltenex.ui.base.BBBaseActionActivity;

public class BTDiscussionContactActivity extends BBBaseActionActivity {

    public static void launch(final Context context, final boolean onlyShowDiscussion) {
        Intent intent = new Intent(context, BTDiscussionContactActivity.class);
        intent.putExtra("onlyShowOwn", true);
        context.startActivity(intent);
    }

	@Override
	protected void _onUIBuild(Bundle savedInstanceState) {
		super._onUIBuild(savedInstanceState);
        final boolean onlyOwnGroups = getIntent().getBooleanExtra("onlyShowOwn", false);
        setContentView(new DiscussionListView(this, this, onlyOwnGroups));
	}

}
