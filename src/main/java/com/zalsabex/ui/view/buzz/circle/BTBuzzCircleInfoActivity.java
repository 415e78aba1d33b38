package com.zalsabex.ui.view.buzz.circle;

import android.os.Bundle;

import com.zalsabex.R;
import com.veltenex.ui.base.BBBaseActionActivity;

/**
 * A circle's name and members ("circle_id"; router "BTBuzzCircleInfoActivity").
 */
public class BTBuzzCircleInfoActivity extends BBBaseActionActivity {

  @Override
  protected void _onUIBuild(Bundle savedInstanceState) {
    super._onUIBuild(savedInstanceState);
    BTBuzzCircleInfoView view = new BTBuzzCircleInfoView(this, _getIntParamFromIntent("circle_id"));
    view.setId(R.id.content);
    setContentView(view);
  }
}
