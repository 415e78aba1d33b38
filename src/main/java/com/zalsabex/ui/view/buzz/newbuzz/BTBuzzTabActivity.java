/*
 * Hosts the buzz tab screen: after the base activity builds its UI, a BTBuzzTabView is created,
 * given the content id and set as the whole content.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

public class BTBuzzTabActivity extends BBBaseActionActivity {
	@Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);

        BTBuzzTabView buzzTabView = new BTBuzzTabView(this);
        buzzTabView.setId(R.id.content);
        setContentView(buzzTabView);
    }
}
