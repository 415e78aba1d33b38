package com.zalsabex.module.location.adapter;

import com.zalsabex.buzz.logic.processor.BBDailyCircleListProcessor;
import com.zalsabex.buzz.logic.processor.BBDailyCommentListProcessor;
import com.zalsabex.buzz.logic.processor.BBDailyIdListProcessor;
import com.zalsabex.buzz.logic.processor.BBDailyItemListProcessor;
import com.zalsabex.buzz.logic.processor.BBDailyNotifyCommentProcessor;
import com.zalsabex.buzz.logic.processor.BBDailyResultProcessor;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.dailylife.ItemSendDispatcher;
import com.veltenex.discussion2.SubCommandProcessor;

/**
 * Routes the answers of the daily-life channel (command 164: Buzz posts, comments and circles)
 * to their sub processors; the sub command is the first body byte.
 */
public final class BuzzAdapterListener extends SubCommandProcessor {

    public BuzzAdapterListener() {
        registerProcessor(new BBDailyResultProcessor(ItemSendDispatcher.POST_ITEM));
        registerProcessor(new BBDailyResultProcessor(ItemSendDispatcher.DELETE_ITEM));
        registerProcessor(new BBDailyIdListProcessor());
        registerProcessor(new BBDailyItemListProcessor());
        registerProcessor(new BBDailyResultProcessor(ItemSendDispatcher.POST_COMMENT));
        registerProcessor(new BBDailyResultProcessor(ItemSendDispatcher.DELETE_COMMENT));
        registerProcessor(new BBDailyCommentListProcessor());
        registerProcessor(new BBDailyNotifyCommentProcessor());
        registerProcessor(new BBDailyResultProcessor(ItemSendDispatcher.CREATE_CIRCLE));
        registerProcessor(new BBDailyCircleListProcessor());
        registerProcessor(new BBDailyResultProcessor(ItemSendDispatcher.UPDATE_CIRCLE));
        // the posts a nearby answer names but the device lacks are fetched from now on
        DailyLifeManager.getInstance();
    }

    @Override
    public final int getCommand() {
        return ItemSendDispatcher.CHANNEL;
    }
}
