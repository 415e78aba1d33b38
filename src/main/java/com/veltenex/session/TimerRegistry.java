package com.veltenex.session;

import com.veltenex.Countdown;
import com.veltenex.CountdownFinishListener;
import com.veltenex.CountdownTickListener;
import com.veltenex.bean.BBWhisperInfo;
import com.veltenex.cache.AvatarUrls;
import com.veltenex.event.Event2;
import com.veltenex.event.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.util.TimeUtil;

import java.util.HashMap;

/**
 * Countdown timers by id. The registry is stop listener of every timer it creates, so expiry
 * deletes the item named by the id.
 */
public final class TimerRegistry implements CountdownFinishListener {


  private static TimerRegistry instance = null;
  
  public static TimerRegistry getInstance() {
  	
  	if (instance==null) {
  		instance = new TimerRegistry();
  	}
  	
	return instance;	
  }
  
  private TimerRegistry() {
	  
  }
  
  private HashMap<String, Countdown> entries = new HashMap<String, Countdown>();
  
  /**
   * Get the timer registered under the given id,
   * create and register one if the id does not exist
   * @param id timer id
   * @return the timer for the id
   */
  private Countdown getOrCreate(String id) {
	  
	  Countdown entry;
	  
	  if (!entries.containsKey(id)) {
		  entry = new Countdown(id);
		  entry.addStopListener(this);
		  entries.put(id, entry);
		  
	  } else {
		  
		  entry = entries.get(id);
		  
	  }
	  
	  return entry;
  }
  
  public final void startTimer(String id, int duration) {
	  
	  Countdown entry = getOrCreate(id);
	  
	  // A timer with time left keeps it; only a new or finished timer takes the new duration, and
	  // a negative duration becomes 15.
	  if (entry.getRemaining()==0) {
		  entry.setDuration(duration<0?15:duration);
	  }
	  
	  entry.start();
	  
  }
  
  /**
   * A received whisper is shown: the first showing marks it seen (7) from now, and its timer counts
   * down what is left of its seconds; a row shown again leaves its running timer be. Returns whether
   * it was seen for the first time, so that the caller stores it.
   */
  public final boolean startWhisper(String id, BBWhisperInfo info) {
	  boolean first = info.getStatus() != 7;
	  if (first) {
		  info.setStatus(7);
		  info.setStartTime(TimeUtil.currentTimeMillis());
	  }
	  if (!entries.containsKey(id)) {
		  startTimer(id, Math.max(0, info.getTimer() - (int) ((TimeUtil.currentTimeMillis() - info.getStartTime()) / 1000)));
	  }
	  return first;
  }

  public final void cancel(String id) {
	  
	  // Cancelling removes the entry and runs the same deletion as expiry at once.
	  if (entries.containsKey(id)) {
		  
		  entries.remove(id);
          onTimerStopped(id);
	  }
  }
  
  public final int getRemaining(String id) {
	  if (!entries.containsKey(id)) {
		  // -1 means no timer under this id; 0 is a registered timer with nothing left.
		  return -1;
	  } else {
		  return entries.get(id).getRemaining();
	  }
  }

  public final void addListener(String id, CountdownTickListener listener) {
      // Adding a listener registers the timer if it is absent; removing never creates one.
      getOrCreate(id).addTickListener(listener);
  }
  
  public final void removeListener(String id, CountdownTickListener listener) {
      Countdown timer = entries.get(id);
      if (timer!=null) {
    	  timer.removeTickListener(listener);
      }
  }
  
  public final void addCallback(String id, CountdownFinishListener listener) {
	  getOrCreate(id).addStopListener(listener);
  }
  
  public final void removeCallback(String id, CountdownFinishListener listener) {
      Countdown timer = entries.get(id);
      if (timer!=null) {
    	  timer.removeStopListener(listener);
      }
  }

    @Override
    public void onTimerStopped(String id) {
        // id has the form "<item id>;<type>;<owner id>"
        String[] params = id.split(";");
        // Parsed outside the try, so an id without a numeric second field throws to the caller.
        // Example: "123;0;45" removes message 123 of user 45.
        int type = Integer.parseInt(params[1]);
        try {
            if (type == 0) {
                int userId = Integer.parseInt(params[2]);
                long msgId = Long.parseLong(params[0]);
                ChatManager.getInstance().deleteMsg(msgId, userId);
                EventBus2.getInstance().post("WHISPER_TIMER_STOP", new Event2(Integer.valueOf(userId)));
            } else if (type == 1) {
                long senderId = Long.parseLong(params[2]);
                long timeStamp = Long.parseLong(params[0]);
                AvatarUrls.getInstance().getDiscussionCache(senderId).delete(timeStamp);
                EventBus2.getInstance().post("WHISPER_TIMER_STOP", new Event2(senderId));
            } else if (type == 2) {
                // Parsed as int and widened, so the club id must fit in an int.
                long clubId = Integer.parseInt(params[2]);
                long timeStamp = Long.parseLong(params[0]);
                AvatarUrls.getInstance().getClubCache(clubId).delete(timeStamp);
                EventBus2.getInstance().post("WHISPER_TIMER_STOP", new Event2(clubId));
            }
        } catch (Exception e) {
            // Any failure in the deletion, including a bad number, is logged at debug level only;
            // types other than 0, 1 and 2 do nothing.
            Logger.debug("This item was removed before the timer stopped, easy way to handle this situation");
        }
    }
}
