/*
 * Adapts a Runnable to the Callable that callBatchTasks expects, running it and returning null; a
 * runtime exception from it propagates.
 */
package com.veltenex.orm.main;

import java.util.concurrent.Callable;

final class DailyCommentRunTask implements Callable<Object>
{
    DailyCommentRunTask(DailyCommentDao dailycommentdao, Runnable task)
    {
        this.owner = dailycommentdao;
        this.task = task;
    }

    @Override
    public final Object call()
    {
        task.run();
        return null;
    }

    final DailyCommentDao owner;
    final Runnable task;
}
