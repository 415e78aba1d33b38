/*
 * Builds the radar search animation: an inflated layout whose background and front images spin, an
 * avatar that scales in, a progress bar, and bubbles for short messages. The constructor starts
 * the spins and the avatar scale at once, but only prepares the avatar fade and the countdown
 * timer, which startSearching later starts together. The timer and the listener helpers receive
 * this view and read or write its package-private fields, such as progressBar, searching and
 * stopped. showStopped swaps the searching layout for the stopped layout, and stopSearching
 * cancels the timer.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsabex.R;
import com.zalsabex.update.AppUpdateManager;
import com.veltenex.session.MyInfoManager;
import com.veltenex.util.ConfigLimits;
import com.veltenex.util.ResourceUtils;
import com.ixtefen.android.widget.BTextView;

public class BBRadarAnimationView extends LinearLayout
{
	private RelativeLayout rootLayout;
	private ImageView radarFront;
	TextView refreshText;
	RelativeLayout searchingLayout;
	ProgressBar progressBar;
	RelativeLayout stoppedLayout;
	private ImageView radarBackground;
	BBRadarAvatar avatar;
	
	/**
	 * Durations are in milliseconds: scanDuration times one spin, scaleDuration the avatar scale
	 * and the bubble rise, fadeDuration the avatar fade and the bubble appearing, and
	 * fadingDuration the cross-fade in showStopped.
	 */
	private final int scanDuration = 2048;
	private final int scaleDuration = 1024;
	private final int fadeDuration = 512;
	private final int fadingDuration = 2048;
	
	private Animation avatarFadeAnimation;
	
	private Context context;
	
	/**
	 * Set by startSearching and cleared when the countdown finishes; while it is false, showBubble
	 * does nothing unless its second argument is true.
	 */
	boolean searching = false;
	
	/**
	 * Set by stopSearching; while it is true, the countdown's finish skips posting on_radar_stop.
	 */
	boolean stopped = false;
	
	/**
	 * Read through hasPersonFound; stopSearching resets it to false only while the timer still
	 * exists.
	 */
	boolean personFound = false;
	
	/**
	 * The most recent bubble added by showBubble; hideBubble acts only on this one.
	 */
	private TextView bubble;

	private CountDownTimer countDownTimer;
	
	public BBRadarAnimationView(Context context) {
		super(context);
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated without a parent and then added with fill-parent params, so the layout fills
		// this LinearLayout whatever params its XML root declares.
		rootLayout = (RelativeLayout)inflater.inflate(R.layout.bb_radar_animation, null);
		addView(rootLayout, new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.context = context;
		radarFront = (ImageView)rootLayout.findViewById(R.id.radar_front);
		refreshText = (TextView)rootLayout.findViewById(R.id.radar_refresh_Text);
		searchingLayout = (RelativeLayout)rootLayout.findViewById(R.id.radar_searching_layout);
		progressBar = (ProgressBar)rootLayout.findViewById(R.id.radar_progress_bar);
		// A max of 100 matches the percentage RadarCountDownTimer computes on each tick, and
		// showBubble divides the progress by 100 to place the bubble.
		progressBar.setMax(100);
		stoppedLayout = (RelativeLayout)rootLayout.findViewById(R.id.radar_stopped_layout);
		radarBackground = (ImageView)rootLayout.findViewById(R.id.radar_bg);
		avatar = (BBRadarAvatar)rootLayout.findViewById(R.id.radar_avatar);
		avatar.setAvatarId(MyInfoManager.getInstance().getAvatar());
		avatar.setVisibility(View.VISIBLE);
		
		//Radar rotation animation
		Animation anticlockAnim = AnimationUtils.loadAnimation(context, R.anim.progress_anim_anti);
		anticlockAnim.setDuration(scanDuration);
		// Each interpolator receives this view; the front runs the progress_anim_anti resource
		// with RadarPulseInterpolator, and the background runs progress_anim with
		// ProgressInterpolator, both over scanDuration.
		RadarPulseInterpolator scanPulseInterpolator = new RadarPulseInterpolator(this);
		anticlockAnim.setInterpolator(scanPulseInterpolator);
		
		Animation clockAnim = AnimationUtils.loadAnimation(context, R.anim.progress_anim);
		clockAnim.setDuration(scanDuration);
		ProgressInterpolator progressInterpolator = new ProgressInterpolator(this);
		clockAnim.setInterpolator(progressInterpolator);
		
		radarBackground.startAnimation(clockAnim);
		radarFront.startAnimation(anticlockAnim);
		
		
		//radar animation
		Animation scaleAnimation = AnimationUtils.loadAnimation(context, R.anim.radar_scale);
		scaleAnimation.setDuration(scaleDuration);
		avatar.startAnimation(scaleAnimation);
		scaleAnimation.setAnimationListener(new ScaleEndListener(this));
		
		// Prepared here but started only in startSearching, together with the countdown.
		avatarFadeAnimation = AnimationUtils.loadAnimation(context, R.anim.radar_avatar_fade);
		avatarFadeAnimation.setDuration(fadeDuration);
		avatarFadeAnimation.setAnimationListener(new AvatarFadeListener(this));
		
		int maxKeepTime = AppUpdateManager.getInstance().getRadarMaxKeepTime();
		// The keep time is in seconds: with 30 the timer runs 30000 ms and ticks every 200 ms, but
		// it does not start until startSearching.
		countDownTimer = new RadarCountDownTimer(this, maxKeepTime * 1000, 200L, maxKeepTime);
	}
	
	/**
	 * Stops whichever animation the avatar is running, the scale or the fade.
	 */
	public final void clearAvatarAnimation() {
		avatar.clearAnimation();
	}

	/**
	 * Hides the progress bar and halts both spins, then fades the searching layout out and the
	 * stopped layout in over fadingDuration; fillAfter keeps the stopped layout in its end state.
	 * When resetPadding is false, the refresh text gets a bottom padding of four times
	 * ConfigLimits.limit10.
	 */
	public final void showStopped(boolean resetPadding) {
		progressBar.setVisibility(View.GONE);
		radarBackground.clearAnimation();
		radarFront.clearAnimation();
		Animation fadingAnimation = AnimationUtils.loadAnimation(context, R.anim.radar_fading);
		fadingAnimation.setDuration(fadingDuration);
		fadingAnimation.setAnimationListener(new SearchFadeOutListener(this));
		searchingLayout.startAnimation(fadingAnimation);
		Animation appearingAnimation = AnimationUtils.loadAnimation(context, R.anim.radar_appearing);
		appearingAnimation.setDuration(fadingDuration);
		appearingAnimation.setFillAfter(true);
		appearingAnimation.setAnimationListener(new StoppedAppearListener(this));
		stoppedLayout.startAnimation(appearingAnimation);
		
		if(!resetPadding) {
			refreshText.setPadding(0, 0, 0, ConfigLimits.limit10 * 4);
		}
	}

	/**
	 * Precondition: stopSearching has not run, since it nulls the timer. Starts the avatar fade,
	 * shows the progress bar and starts the countdown, then marks the view as searching so
	 * showBubble will run.
	 */
	public final void startSearching() {
		avatar.startAnimation(avatarFadeAnimation);
		progressBar.setVisibility(View.VISIBLE);
		countDownTimer.start();
		searching = true;
	}
	
	/**
	 * Shows message in a new bubble placed over the progress bar's current fill point, which
	 * appears and then rises and fades. It runs only while searching or when withNullOnFinish is
	 * true, and that flag is also handed to BubbleEndListener. The context must be an Activity,
	 * because the display size is read through its window manager.
	 */
	public final void showBubble(String message, boolean withNullOnFinish) {
		if(searching || withNullOnFinish) {
			bubble = new BTextView(context);
			bubble.setBackgroundResource(R.drawable.radar_bubble);
			bubble.setText(message);
			bubble.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			bubble.setTextColor(ResourceUtils.getColor(R.color.base_end_color_default));
			Activity activity = (Activity) context;
			Display display = activity.getWindowManager().getDefaultDisplay();
			// The bubble is measured before layout, so the margins below can use its measured
			// width and height.
			bubble.measure(display.getWidth(), display.getHeight());
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			// Worked example: a root 720 wide, a bar 400 wide, a bubble 100 wide and progress 50
			// give (720 - 400 - 100) / 2 + 400 * 50 / 100 = 110 + 200 = 310, which centres the
			// bubble over the fill point when the bar is centred in the root.
			int leftMargin = (rootLayout.getWidth() - progressBar.getWidth() - bubble.getMeasuredWidth())/2 + progressBar.getWidth() * progressBar.getProgress()/100;
			// The bubble's bottom edge sits ConfigLimits.limit5 pixels above a line that is half
			// the root's width from the top.
			int topMargin = rootLayout.getWidth() / 2 - bubble.getMeasuredHeight() - ConfigLimits.limit5;
			params.setMargins(leftMargin, topMargin, 0, 0);
			params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
			params.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
			bubble.setVisibility(View.INVISIBLE);
			rootLayout.addView(bubble, params);
			// The rise-and-fade set goes to the appearing animation's listener before its parts
			// are added; because it is the same object, the listener sees both parts. With
			// shareInterpolator false, each part keeps its own AccelerateInterpolator.
			AnimationSet animSet = new AnimationSet(false);
			// Moves the bubble up by half the root's height over scaleDuration.
			TranslateAnimation animMove = new TranslateAnimation(0, 0, 0, -rootLayout.getHeight()/2);
			Animation bubbleAppearing = AnimationUtils.loadAnimation(context, R.anim.radar_appearing);
			bubbleAppearing.setDuration(fadeDuration);
			bubbleAppearing.setFillAfter(true);
			bubbleAppearing.setAnimationListener(new BubbleAnimationListener(this, bubble, animSet));			
			bubble.startAnimation(bubbleAppearing); 
			animMove.setDuration(scaleDuration);
			animMove.setFillAfter(true);		
			animMove.setInterpolator(new AccelerateInterpolator());
			AlphaAnimation fadingAnim = new AlphaAnimation(1.0f,0);
			fadingAnim.setDuration(scaleDuration);
			fadingAnim.setFillAfter(true);
			fadingAnim.setInterpolator(new AccelerateInterpolator());
			animSet.addAnimation(animMove);
			animSet.addAnimation(fadingAnim);
			animSet.setAnimationListener(new BubbleEndListener(this, bubble, withNullOnFinish));			
		}
	}

	public final boolean hasPersonFound() {
		return personFound;
	}

	/**
	 * Only the first call cancels and drops the timer; later calls only set stopped. A cancelled
	 * CountDownTimer never reaches onFinish, so it cannot post on_radar_stop.
	 */
	public final void stopSearching() {
		if(countDownTimer != null) {
			personFound = false;
			countDownTimer.cancel();
			countDownTimer = null;
		}
		stopped = true;
	}

	/**
	 * Clearing the animation also drops the fillAfter end state before the bubble is hidden.
	 */
	public final void hideBubble() {
		if(bubble != null) {
			bubble.clearAnimation();
			bubble.setVisibility(View.GONE);
		}		
	}
}
