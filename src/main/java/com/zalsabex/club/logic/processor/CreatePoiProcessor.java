package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 23. */
public final class CreatePoiProcessor extends ClubStandInProcessor {
    public CreatePoiProcessor() {
        super(23);
    }
}
