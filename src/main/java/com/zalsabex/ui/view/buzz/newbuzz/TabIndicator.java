package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.R;
import com.veltenex.config2.AppContext;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.uikit.tab.GTabIndicator;

/**
 * The bar under the Buzz tab headers that follows the selected tab.
 */
public final class TabIndicator extends GTabIndicator {

    public TabIndicator(int tabCount) {
        super(AppContext.getApplication(), tabCount, ResourceUtils.getColor(R.color.zalsabex_buzz_header_selected));
    }
}
