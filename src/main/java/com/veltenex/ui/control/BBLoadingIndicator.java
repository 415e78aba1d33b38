/*
 * Shows a loading icon through two animations loaded from resources. The icon starts invisible.
 * startShow plays the show animation, timed to 600 ms with a StepInterpolator and a
 * ShowOnStartListener. startHide plays the hide animation, with its HideOnEndListener, only while
 * the icon is visible. resetIcon hides the icon at once without animation.
 */
package com.veltenex.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import com.zalsabex.AnimResources;
import com.zalsabex.Layout2;
import com.zalsabex.R;

/**
 * A loading indicator with an animated icon.
 */
public class BBLoadingIndicator extends FrameLayout
{
	/**
	 * Package-private, so classes in this package that hold this view can read it.
	 */
	View loadingIcon;
	private Animation showAnimation;
	private Animation hideAnimation;

	public BBLoadingIndicator(Context context)
	{
		super(context);
		init(context);
	}
	
	public BBLoadingIndicator(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init(context);
	}
	
	public BBLoadingIndicator(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		init(context);
	}
	
	private void init(Context context)
	{
		inflate(context, Layout2.bt_buzz_loading_indicator, this);
		
		loadingIcon = findViewById(R.id.loading_icon);
		// Invisible until shown. startHide and resetIcon both test for VISIBLE, so they do nothing
		// before the icon has appeared.
		loadingIcon.setVisibility(View.INVISIBLE);
	
		showAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.progress_anim);
		showAnimation.setDuration(600);
		showAnimation.setInterpolator(new StepInterpolator(this));
		showAnimation.setAnimationListener(new ShowOnStartListener(this));
		
		hideAnimation = AnimationUtils.loadAnimation(getContext(), AnimResources.progress_out);
		hideAnimation.setAnimationListener(new HideOnEndListener(this));
	}
	
	/**
	 * Starts the animation that shows the icon.
	 */
	public final void startShow(){
		loadingIcon.startAnimation(showAnimation);
	}
	
	/**
	 * Start the animation that hides the icon.
	 */
	public final void startHide(){
		// An icon that is not visible has nothing to hide, so the animation is skipped.
		if(loadingIcon.getVisibility() == View.VISIBLE){
			loadingIcon.startAnimation(hideAnimation);
		}
	}
	
	/**
	 * Just immediately hides the icon in its normal initial state.
	 */
	public final void resetIcon(){
		if(loadingIcon.getVisibility() == View.VISIBLE){
			loadingIcon.setVisibility(View.INVISIBLE);
		}
		
	}
}
