package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 22. */
public final class QueryPoiProcessor extends ClubStandInProcessor {
    public QueryPoiProcessor() {
        super(22);
    }
}
