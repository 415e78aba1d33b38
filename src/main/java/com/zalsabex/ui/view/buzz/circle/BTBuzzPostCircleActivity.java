package com.zalsabex.ui.view.buzz.circle;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * Choosing the circles a post goes to (router "BTBuzzPostCircleActivity").
 */
public class BTBuzzPostCircleActivity extends BBBaseActionActivity {

  @Override
  protected void _onUIBuild(Bundle savedInstanceState) {
    super._onUIBuild(savedInstanceState);
    BTBuzzPostCircleView view = new BTBuzzPostCircleView(this);
    view.setId(R.id.content);
    setContentView(view);
  }
}
