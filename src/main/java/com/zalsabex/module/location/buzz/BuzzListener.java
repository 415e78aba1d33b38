package com.zalsabex.module.location.buzz;

import com.zalsabex.buzz.logic.processor.BBBuzzNeighboursProcessor;
import com.zalsabex.buzz.logic.processor.BBBuzzPublicAccountProcessor;
import com.veltenex.discussion2.SubCommandProcessor;

/**
 * Routes command 161 (buzz) packets to the buzz sub processors: 13 posts nearby, 14 public
 * account posts.
 */
public final class BuzzListener extends SubCommandProcessor {
    private static final BuzzListener instance = new BuzzListener();

    private BuzzListener() {
        registerProcessor(new BBBuzzNeighboursProcessor());
        registerProcessor(new BBBuzzPublicAccountProcessor());
    }

    public static BuzzListener getInstance() {
        return instance;
    }

    @Override
    public final int getCommand() {
        return 161;
    }
}
