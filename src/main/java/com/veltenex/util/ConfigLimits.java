package com.veltenex.util;

import com.veltenex.chat.ScreenDensity;

/**
 * Each limitN holds dpToPx(N) in pixels. It is computed once, when the interface is first
 * initialized, so it keeps the ScreenDensity of that moment.
 */
public interface ConfigLimits {

	public static final int limit1 = ScreenDensity.getInstance().dpToPx(1);
	public static final int limit2 = ScreenDensity.getInstance().dpToPx(2);
	public static final int limit3 = ScreenDensity.getInstance().dpToPx(3);
	public static final int limit4 = ScreenDensity.getInstance().dpToPx(4);
	public static final int limit5 = ScreenDensity.getInstance().dpToPx(5);
	public static final int limit8 = ScreenDensity.getInstance().dpToPx(8);
	public static final int limit10 = ScreenDensity.getInstance().dpToPx(10);
	public static final int limit12 = ScreenDensity.getInstance().dpToPx(12);
	public static final int limit13 = ScreenDensity.getInstance().dpToPx(13);
	public static final int limit15 = ScreenDensity.getInstance().dpToPx(15);
	public static final int limit16 = ScreenDensity.getInstance().dpToPx(16);
	public static final int limit20 = ScreenDensity.getInstance().dpToPx(20);
	public static final int limit24 = ScreenDensity.getInstance().dpToPx(24);
	public static final int limit40 = ScreenDensity.getInstance().dpToPx(40);
	public static final int limit50 = ScreenDensity.getInstance().dpToPx(50);

	public static final int limit1200 = ScreenDensity.getInstance().dpToPx(1200);

	/** The grid unit of the profile picture and sticker panels. */
	public static final int UNIT_SIZE = ScreenDensity.getInstance().dpToPx(10);
	public static final int SMALL_MARGIN = ScreenDensity.getInstance().dpToPx(4);
	public static final int defaultPadding = ScreenDensity.getInstance().dpToPx(10);
	/** The space around an avatar's picture, and how far a badge sits in from its corner. */
	public static final int avatarPadding = ScreenDensity.getInstance().dpToPx(2);
	public static final int badgeInset = ScreenDensity.getInstance().dpToPx(4);
	public static final int badgeInsetX = ScreenDensity.getInstance().dpToPx(4);
	/** The space after each of a row of small avatars. */
	public static final int rightMargin = ScreenDensity.getInstance().dpToPx(5);
	/** Margins and paddings between small items. */
	public static final int smallMargin = ScreenDensity.getInstance().dpToPx(5);
	public static final int paddingSmall = ScreenDensity.getInstance().dpToPx(5);
	public static final int spacing = ScreenDensity.getInstance().dpToPx(5);
	/** Between the pictures of the gallery grid. */
	public static final int gridSpacing = ScreenDensity.getInstance().dpToPx(2);
	/** From the screen's side to a header's text or a side panel. */
	public static final int headerPaddingLeft = ScreenDensity.getInstance().dpToPx(10);
	public static final int sideMargin = ScreenDensity.getInstance().dpToPx(10);
	/** How far a shaking view moves each way, and how far past a small button a touch still counts. */
	public static final int animationOffset = ScreenDensity.getInstance().dpToPx(10);
	/** A chat tag's icon. */
	public static final int iconSize = ScreenDensity.getInstance().dpToPx(16);
}
