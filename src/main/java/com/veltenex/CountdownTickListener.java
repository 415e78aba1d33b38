package com.veltenex;

public interface CountdownTickListener {
   void onTick(int remaining);
}
