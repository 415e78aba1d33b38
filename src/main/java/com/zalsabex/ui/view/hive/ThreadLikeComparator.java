package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.data.BTBarThreadInfo;

import java.util.Comparator;

/**
 * Orders threads by like count, highest first. For example, 10 likes against 3 gives 3 - 10 = -7,
 * so the 10-like thread comes first.
 */
final class ThreadLikeComparator implements Comparator {
	final BTHiveView hiveView;
	ThreadLikeComparator(BTHiveView view)
	{	
        hiveView = view;
	}
    @Override
    public final int compare(Object o1, Object o2)
    {
        BTBarThreadInfo thread1 = (BTBarThreadInfo)o1;
        BTBarThreadInfo thread2 = (BTBarThreadInfo)o2;

        return thread2.getLikeCount() - thread1.getLikeCount();
    }
}
