package com.zalsabex.club.logic.processor.buzz;

import com.zalsabex.club.logic.processor.ClubStandInProcessor;

/** Stand-in (see ClubStandInProcessor), sub command 46. */
public final class GetPublicBuzzSimpleProcessor extends ClubStandInProcessor {
    public GetPublicBuzzSimpleProcessor() {
        super(46);
    }
}
