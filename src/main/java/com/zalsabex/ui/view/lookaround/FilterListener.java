package com.zalsabex.ui.view.lookaround;

/**
 * Told the gender code (257 male, 258 female, 259 all) and age range the user confirmed in the
 * look-around filter dialog.
 */
interface FilterListener
{
    void onFilterConfirmed(int gender, int minAge, int maxAge);
}
