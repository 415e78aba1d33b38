package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 14. */
public final class GetLevelRuleProcessor extends ClubStandInProcessor {
    public GetLevelRuleProcessor() {
        super(14);
    }
}
