package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 36. */
public final class BuzzCommentGetInfoProcessor extends ClubStandInProcessor {
    public BuzzCommentGetInfoProcessor() {
        super(36);
    }
}
