package com.zalsabex.ui.view.buzz.circle.group;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Picking one of the user's groups; the result carries its id and members.
 */
public class BTBuzzGroupListActivity extends BBBaseActionActivity {

  @Override
  protected void _onUIBuild(Bundle savedInstanceState) {
    super._onUIBuild(savedInstanceState);
    BTBuzzGroupListView view = new BTBuzzGroupListView(this);
    view.setId(R.id.content);
    setContentView(view);
  }
}
