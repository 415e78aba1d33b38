package com.zalsabex.ui.view.settings.profile;

import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the profile's latest-post row.
 */
final class BuzzViewHolder {
    TextView label;
    TextView content;
    TextView time;
    TextView title;
    LinearLayout imageContainer;

    BuzzViewHolder() {
    }
}
