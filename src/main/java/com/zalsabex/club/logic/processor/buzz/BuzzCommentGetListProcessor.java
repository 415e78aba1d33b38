package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 37. */
public final class BuzzCommentGetListProcessor extends ClubStandInProcessor {
    public BuzzCommentGetListProcessor() {
        super(37);
    }
}
