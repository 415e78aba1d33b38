/*
 * Sorts discussion holders by display title with a collator for the current locale, so names order
 * by the user's language rules rather than by raw character codes.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.session.LocaleHelper;

import java.text.Collator;
import java.util.Comparator;

final class ContactNameComparator implements Comparator {
    private Collator collator;


    public ContactNameComparator() {
        this.collator = Collator.getInstance(LocaleHelper.getCurrentLocale());
        // Strength 0 is the primary level, so titles that differ only in case or accents compare
        // as equal, for example "eve" and "Ève".
        this.collator.setStrength(0);
    }

    @Override
    public final int compare(Object object, Object object2) {
        // Both arguments must be DiscussionHolder instances, or the cast throws.
        DiscussionHolder discussionHolder = (DiscussionHolder) object;
        DiscussionHolder discussionHolder2 = (DiscussionHolder) object2;

        return this.collator.compare(discussionHolder.getDisplayTitle(), discussionHolder2.getDisplayTitle());
    }
}
