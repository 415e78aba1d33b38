package com.zalsabex.ui.view.settings.profile;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * The relationship statuses of the picker, one text row each.
 */
final class RelationAdapter extends ArrayAdapter<String> {
    final BTSettingProfileView view;

    RelationAdapter(BTSettingProfileView view, Context context, int layoutId, List<String> labels) {
        super(context, layoutId, labels);
        this.view = view;
    }
}
