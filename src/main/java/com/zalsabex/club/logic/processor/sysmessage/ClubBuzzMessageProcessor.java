package com.zalsabex.club.logic.processor.sysmessage;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 34. */
public final class ClubBuzzMessageProcessor extends ClubStandInProcessor {
    public ClubBuzzMessageProcessor() {
        super(34);
    }
}
