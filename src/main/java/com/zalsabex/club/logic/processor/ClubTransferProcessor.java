package com.zalsabex.club.logic.processor;

/** Stand-in (see ClubStandInProcessor), sub command 19. */
public final class ClubTransferProcessor extends ClubStandInProcessor {
    public ClubTransferProcessor() {
        super(19);
    }
}
