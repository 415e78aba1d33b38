/*
 * Adapts a Runnable to a Callable so DailyLifeItemDao2.runInBatch can pass it to callBatchTasks;
 * returns null and lets runtime exceptions propagate.
 */
package com.veltenex.orm.main;

import java.util.concurrent.Callable;

final class DailyLifeRunTask implements Callable<Object>
{
    DailyLifeRunTask(DailyLifeItemDao2 dailylifeitemdao, Runnable task)
    {
        this.owner = dailylifeitemdao;
        this.task = task;
    }

    @Override
    public final Object call()
    {
        task.run();
        return null;
    }

    final DailyLifeItemDao2 owner;
    final Runnable task;
}
