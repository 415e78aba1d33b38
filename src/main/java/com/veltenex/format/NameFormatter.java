package com.veltenex.format;

import com.zalsabex.R;
import com.veltenex.util.ResourceUtils;

/** How a notice names the current user: "You", whatever the user's display name. */
public final class NameFormatter {
    private NameFormatter() {
    }

    public static String format(String displayName) {
        return ResourceUtils.getString(R.string.label_you);
    }
}
