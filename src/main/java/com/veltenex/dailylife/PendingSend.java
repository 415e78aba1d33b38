package com.veltenex.dailylife;

import com.zalsabex.buzz.orm.bean.BBDailyLifeItemInfo;
import com.veltenex.model.RequestId;

/**
 * A post waiting in DailyLifeSender: the post and the request id it is sent under.
 */
final class PendingSend {
    RequestId requestId;
    BBDailyLifeItemInfo item;
}
