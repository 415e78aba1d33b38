package com.zalsabex.club.logic.processor;

import com.veltenex.processor.SubCommandHandler;
import com.veltenex.util.Logger;

/**
 * A stand-in for the club module, which is absent from the sources: its requests, messages and
 * sub command numbers are not shown, so the club processors the dispatcher registers (all but the
 * club chat's 8 and 10, those filling the club store: 1, 3, 5, 9, 11, 24-27, 44, and the hiding
 * of the user's clubs, 48) are each this class
 * with a sub command of their own, taken in registration order from the numbers the sources leave
 * free. The payload is handed on unread and logged.
 */
public abstract class ClubStandInProcessor implements SubCommandHandler {

    private final int subCommand;

    protected ClubStandInProcessor(int subCommand) {
        this.subCommand = subCommand;
    }

    @Override
    public final int getCommand() {
        return subCommand;
    }

    @Override
    public final void process(byte[] data, int offset, int length) {
        Logger.info("Club sub command %d (%s): %d bytes left unread", subCommand,
                getClass().getSimpleName(), length);
    }
}
