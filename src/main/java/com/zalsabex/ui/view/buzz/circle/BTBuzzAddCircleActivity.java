package com.zalsabex.ui.view.buzz.circle;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.R;
import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupImportView;
import com.zalsabex.ui.view.buzz.circle.group.BTBuzzGroupListActivity;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Adding a circle: the user picks one of his groups, then names the circle made of its members
 * who are his buddies.
 */
public class BTBuzzAddCircleActivity extends BBBaseActionActivity {
  static final int REQUEST_GROUP = 1040;

  @Override
  protected void _onUIBuild(Bundle savedInstanceState) {
    super._onUIBuild(savedInstanceState);
    registerActivityForResultCallback(REQUEST_GROUP, new GroupChosenCallback(this));
    startActivityForResult(new Intent(this, BTBuzzGroupListActivity.class), REQUEST_GROUP);
  }

  final void showImport(long groupId) {
    BTBuzzGroupImportView view = new BTBuzzGroupImportView(this, groupId);
    view.setId(R.id.content);
    setContentView(view);
  }
}
