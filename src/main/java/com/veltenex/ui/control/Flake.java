package com.veltenex.ui.control;

import android.graphics.Rect;

/**
 * One falling sprite of BBFlakeAnimationView. kind indexes flakeSpecs for width, height and speed.
 */
final class Flake
{
	Rect bounds;
    int x, y;
    int width, height;
    int speed;
    int kind;
    int column;
    BBFlakeAnimationView view;
    
    private int alpha;
    private int alphaStep;
    
    // Moves the flake down; once it passes the bottom it restarts above the top
    // with a new random kind and a random offset inside its column.
    static Rect updatePosition(final Flake flake) {
    	flake.y += flake.speed;
    	// Compared using the bottom edge, so the flake restarts once its bottom passes screenHeight.
    	if (flake.y + flake.height > BBFlakeAnimationView.screenHeight) {
    		flake.x = flake.column * BBFlakeAnimationView.columnWidth + flake.view.random.nextInt(BBFlakeAnimationView.flakeSize) + BBFlakeAnimationView.flakeOffset;
    		int newKind = flake.view.random.nextInt(100) % 3;
    		// A repeated kind gets one more draw, which makes the same kind less likely but does
    		// not prevent it.
    		flake.kind = flake.kind == newKind ? flake.view.random.nextInt(100) % 3 : newKind;
    		flake.width = BBFlakeAnimationView.flakeSpecs[flake.kind][0];
    		flake.height = BBFlakeAnimationView.flakeSpecs[flake.kind][1];
    		flake.speed = BBFlakeAnimationView.flakeSpecs[flake.kind][2];
    		// Restarts above the top by its own speed plus the first start offset.
    		flake.y = -flake.speed - BBFlakeAnimationView.laneOffsets[0];
    	}
    	flake.bounds.set(flake.x, flake.y, flake.x + flake.width, flake.y + flake.height);
    	return flake.bounds;
    }
    
    /**
     * Alpha bounces between about 40 and 220, changing by speed per call. It can overshoot, e.g.
     * speed 5 from 218 reaches 223 before turning back.
     */
    public final int updateAlpha() {
    	if (alpha>220) {
    		alphaStep = -1;
    	}
    	if (alpha<40) {
    		alphaStep = 1;
    	}
    	
    	alpha += alphaStep * speed;
    	return alpha;
    }
}
