package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 3. */
public final class GetClubInfoProcessor extends ClubStandInProcessor {
    public GetClubInfoProcessor() {
        super(3);
    }
}
