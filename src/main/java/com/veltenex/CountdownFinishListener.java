package com.veltenex;

public interface CountdownFinishListener {
   void onTimerStopped(String countdownId);
}
