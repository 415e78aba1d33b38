/*
 * Runs off the main thread to choose the recommended thread ids for the hive. It keeps still-valid
 * ids saved from the last run and tops up from the valid rows of the recommendation table. It
 * starts a thread-info request for the highest-ranked ids and saves those ids for the next run. It
 * then sorts the chosen threads by likes and posts them to the main loop.
 */
package com.zalsabex.ui.view.hive;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.orm.BTBarFileManager;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.LocalNonUserStorage;
import com.zalsabex.bars.orm.bean.DBBarThreadRecommended;
import com.veltenex.loop.MainLoop;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

final class RecommendLoader implements Runnable {
    final BTHiveView hiveView;
	RecommendLoader(BTHiveView view)
	{
		hiveView = view;
	}
	@Override
	public final void run()
	{
        int recommendThreadCount = LocalNonUserStorage.getInstance().getHiveRecommendThreadCount();
        Collection lastRecommend = BTBarFileManager.getRecommendThreadNextTime();
        HashSet<Long> recommendThreads = new HashSet<Long>(recommendThreadCount);
        for (Long threadId : (Collection<Long>) lastRecommend)
        {
        	BTBarThreadInfo recommendThread = new BTBarThreadInfo(threadId);
            // Saved ids are kept only if their thread status is still valid.
            if(recommendThread.isStatusValid())
            {
            	recommendThreads.add(threadId);
            }
        }
        
        // The configured count is read again here and compared against the set.
        if(recommendThreads.size() < LocalNonUserStorage.getInstance().getHiveRecommendThreadCount())
        {
        	// if existing recommendations count is smaller than config, we need to randomly
            // pick some to fit the config count.
            // first iterate whole DB recommendation table and pick the valid ones out to 
            // randomly fill the empty spaces in hive.

            ArrayList<BTBarThreadInfo> validRecommends = new ArrayList<BTBarThreadInfo>();
            for (DBBarThreadRecommended recommend : (List<DBBarThreadRecommended>) (List) DatabaseManager.getInstance().getBarThreadRecommendedDao().getAll())
            {
            	BTBarThreadInfo rinfo = new BTBarThreadInfo(recommend.getThreadId());
            	if(rinfo.isStatusValid())
            	{
            		validRecommends.add(rinfo);
            	}
            }
            
            Random rand = new Random();
            int validCount = validRecommends.size();
            if(validCount > 0)
            {
            	// Makes at most recommendThreadCount random draws, and duplicate draws do not grow
            	// the set. For example, with a count of 5, two kept ids and 4 valid rows, there
            	// are up to 5 draws.
            	for(int pick = 0; pick < recommendThreadCount; ++pick)
            	{
            		recommendThreads.add(validRecommends.get(rand.nextInt(validCount)).getThreadId());
                    if(recommendThreads.size() >= recommendThreadCount)
                    {
                    	break;
                    }
            	}
            	
            	// fill what is still missing in list order
            	for(int index = 0; index < validCount && recommendThreads.size() < recommendThreadCount; ++index)
                {
                	recommendThreads.add(validRecommends.get(index).getThreadId());
                }
            }
        }
        
        // The ranking is asked for up to recommendThreadCount rows among the chosen ids. Its
        // result decides what is requested and saved, not what is displayed.
        List highestRank = DatabaseManager.getInstance().getBarThreadRecommendedDao().getHighestRank(recommendThreadCount, recommendThreads);
        if(highestRank != null)
        {
        	List<Long> recommendIds = new ArrayList<Long>(highestRank.size());
        	for (DBBarThreadRecommended recommend : (List<DBBarThreadRecommended>) highestRank)
        	{
                recommendIds.add(Long.valueOf(recommend.getThreadId()));
        	}

        	List requestIds = GetThreadInfoRequest.buildRequest(recommendIds);
            if(requestIds.size() > 0)
            {
            	new GetThreadInfoRequest(requestIds).start();
            }
            
            BTBarFileManager.setRecommendThreadNextTime(recommendIds);
        }
        else
        {
        	// With no ranking result, the saved ids for the next run are set to null.
        	BTBarFileManager.setRecommendThreadNextTime(null);	
        }
        
        ArrayList<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
        // Rows are built from the whole chosen set; HashSet order is unspecified, so the sort
        // below sets the final order.
        for (Long threadId : recommendThreads)
        {
        	long tid = threadId.longValue();
        	threads.add(new BTBarThreadInfo(tid));
        }

        Collections.sort(threads, new ThreadLikeComparator(hiveView));
        MainLoop.getInstance().post(new ThreadListUpdater(hiveView, threads));
	}
}
