/*
 * Constant integer IDs for attribute resources, all sharing the 0x7f01 prefix that this document
 * uses for the attribute type. The 120 fields cover every entry index from 0x0000 to 0x0077
 * exactly once, with no gaps and no repeats. The declaration order does not follow the numbers, so
 * a line's position says nothing about its value. Each field is a static final int with a constant
 * initializer, so readers get the number compiled in and must be rebuilt if it changes.
 */
package com.zalsabex;

public final class AttrResources
{
	/**
	 * These four run downward, from frameCount at 0x2b to autoStart at 0x2e, which is the reverse
	 * of their line order.
	 */
	public static final int autoStart                        = 0x7f01002e;
	public static final int drawable                         = 0x7f01002d;
	public static final int duration                         = 0x7f01002c;
	public static final int frameCount                       = 0x7f01002b;
	/**
	 * ptr_content (0x31) and ptr_header (0x30) sit inside the block from 0x2f to 0x4b shared by
	 * every ptr-prefixed name.
	 */
	public static final int ptr_content                      = 0x7f010031;
	public static final int ptr_header                       = 0x7f010030;
	public static final int ptr_resistance                   = 0x7f010032;
	public static final int ptr_ratio_of_header_height_to_refresh = 0x7f010033;
	public static final int ptr_duration_to_close            = 0x7f010034;
	public static final int ptr_duration_to_close_header     = 0x7f010035;
	public static final int ptr_pull_to_fresh                = 0x7f010036;
	public static final int ptr_keep_header_when_refresh     = 0x7f010037;
	/**
	 * This is the lowest index of the ptr-prefixed block at 0x2f, directly after autoStart at
	 * 0x2e, though it is declared after eight higher ptr_ values.
	 */
	public static final int ptr_rotate_ani_time              = 0x7f01002f;
	/**
	 * From here the camel-case ptr names take 0x38 to 0x4b in line order, one step per line.
	 */
	public static final int ptrRefreshableViewBackground     = 0x7f010038;
	public static final int ptrHeaderBackground              = 0x7f010039;
	public static final int ptrFooterBackground              = 0x7f01003a;
	public static final int ptrHeaderTextColor               = 0x7f01003b;
	public static final int ptrHeaderSubTextColor            = 0x7f01003c;
	public static final int ptrMode                          = 0x7f01003d;
	public static final int ptrShowIndicator                 = 0x7f01003e;
	public static final int ptrDrawable                      = 0x7f01003f;
	public static final int ptrDrawableStart                 = 0x7f010040;
	public static final int ptrDrawableEnd                   = 0x7f010041;
	public static final int ptrOverScroll                    = 0x7f010042;
	public static final int ptrHeaderTextAppearance          = 0x7f010043;
	public static final int ptrSubHeaderTextAppearance       = 0x7f010044;
	public static final int ptrAnimationStyle                = 0x7f010045;
	public static final int ptrScrollingWhileRefreshingEnabled = 0x7f010046;
	public static final int ptrListViewExtrasEnabled         = 0x7f010047;
	public static final int ptrRotateDrawableWhilePulling    = 0x7f010048;
	public static final int ptrAdapterViewBackground         = 0x7f010049;
	public static final int ptrDrawableTop                   = 0x7f01004a;
	public static final int ptrDrawableBottom                = 0x7f01004b;
	/**
	 * These are four consecutive entries, 0x4c to 0x4f, in line order; hasStickyHeaders further
	 * down continues at 0x50.
	 */
	public static final int layoutManager                    = 0x7f01004c;
	public static final int spanCount                        = 0x7f01004d;
	public static final int reverseLayout                    = 0x7f01004e;
	public static final int stackFromEnd                     = 0x7f01004f;
	/**
	 * The list restarts at index 0x00 here, and entries up to mapType at 0x1b follow line order,
	 * except that unselectedColor (index 0x04) is declared much later.
	 */
	public static final int centered                         = 0x7f010000;
	public static final int selectedColor                    = 0x7f010001;
	public static final int strokeWidth                      = 0x7f010002;
	public static final int switchStyle                      = 0x7f010003;
	public static final int text_alignment                   = 0x7f010005;
	public static final int color                            = 0x7f010006;
	public static final int focusedDrawable                  = 0x7f010007;
	public static final int normalDrawable                   = 0x7f010008;
	public static final int text_resource_id                 = 0x7f010009;
	public static final int text_pressed_color               = 0x7f01000a;
	public static final int pressed_color                    = 0x7f01000b;
	public static final int cornerRadius                     = 0x7f01000c;
	public static final int topBorderStroke                  = 0x7f01000d;
	public static final int leftBorderStroke                 = 0x7f01000e;
	public static final int rightBorderStroke                = 0x7f01000f;
	public static final int bottomBorderStroke               = 0x7f010010;
	public static final int borderStrokeColor                = 0x7f010011;
	public static final int solidColor                       = 0x7f010012;
	public static final int fillColor                        = 0x7f010013;
	public static final int pageColor                        = 0x7f010014;
	public static final int radius                           = 0x7f010015;
	public static final int snap                             = 0x7f010016;
	public static final int strokeColor                      = 0x7f010017;
	public static final int imageAspectRatioAdjust           = 0x7f010018;
	public static final int imageAspectRatio                 = 0x7f010019;
	public static final int circleCrop                       = 0x7f01001a;
	public static final int mapType                          = 0x7f01001b;
	/**
	 * cameraZoom takes 0x20 even though it is declared first in the camera group, whose other four
	 * fields fill 0x1c to 0x1f.
	 */
	public static final int cameraZoom                       = 0x7f010020;
	public static final int cameraBearing                    = 0x7f01001c;
	public static final int cameraTargetLat                  = 0x7f01001d;
	public static final int cameraTargetLng                  = 0x7f01001e;
	public static final int cameraTilt                       = 0x7f01001f;
	public static final int liteMode                         = 0x7f010021;
	public static final int uiCompass                        = 0x7f010022;
	public static final int uiRotateGestures                 = 0x7f010023;
	public static final int uiScrollGestures                 = 0x7f010024;
	public static final int uiTiltGestures                   = 0x7f010025;
	public static final int uiZoomControls                   = 0x7f010026;
	/**
	 * uiMapToolbar is 0x2a, the last index before frameCount's 0x2b, yet it sits between
	 * uiZoomControls at 0x26 and uiZoomGestures at 0x27.
	 */
	public static final int uiMapToolbar                     = 0x7f01002a;
	public static final int uiZoomGestures                   = 0x7f010027;
	public static final int useViewLifecycle                 = 0x7f010028;
	public static final int zOrderOnTop                      = 0x7f010029;
	/**
	 * fetch_user_info through title_text take 0x68 to 0x6e, except 0x6c, which belongs to
	 * extra_fields near the end.
	 */
	public static final int fetch_user_info                  = 0x7f010068;
	public static final int login_text                       = 0x7f010069;
	public static final int logout_text                      = 0x7f01006a;
	public static final int show_pictures                    = 0x7f01006b;
	public static final int show_title_bar                   = 0x7f01006d;
	public static final int title_text                       = 0x7f01006e;
	/**
	 * The values step down 0x67, 0x66, 0x65, and then object_id at 0x63 comes before style at
	 * 0x64.
	 */
	public static final int confirm_logout                   = 0x7f010067;
	public static final int horizontal_alignment             = 0x7f010066;
	public static final int auxiliary_view_position          = 0x7f010065;
	public static final int object_id                        = 0x7f010063;
	public static final int style                            = 0x7f010064;
	/**
	 * Indexes 0x5c to 0x62 are spread over these lines in the order 5c, 5e, 5d, 60, 5f, and then,
	 * after unselectedColor, 61 and 62.
	 */
	public static final int vpiCirclePageIndicatorStyle      = 0x7f01005c;
	public static final int text                             = 0x7f01005e;
	public static final int viewType                         = 0x7f01005d;
	public static final int vnBackground                     = 0x7f010060;
	public static final int textSize                         = 0x7f01005f;
	/**
	 * unselectedColor fills index 0x04, the only gap in the run from 0x00 to 0x1b at the top.
	 */
	public static final int unselectedColor                  = 0x7f010004;
	public static final int multi_select                     = 0x7f010061;
	public static final int foreground_color                 = 0x7f010062;
	/**
	 * These cover 0x54 to 0x5b, but the two checked-colour fields are swapped: colorChecked is
	 * 0x57 and colorUnChecked is 0x56.
	 */
	public static final int switchMinWidth                   = 0x7f010054;
	public static final int switchPadding                    = 0x7f010055;
	public static final int colorChecked                     = 0x7f010057;
	public static final int colorUnChecked                   = 0x7f010056;
	public static final int backgroundDrawable               = 0x7f010058;
	public static final int switchDrawable                   = 0x7f010059;
	public static final int innerPadding                     = 0x7f01005a;
	public static final int isChecked                        = 0x7f01005b;
	/**
	 * These are 0x50 to 0x53 in line order, continuing from stackFromEnd at 0x4f and leading into
	 * switchMinWidth at 0x54.
	 */
	public static final int hasStickyHeaders                 = 0x7f010050;
	public static final int isDrawingListUnderStickyHeader   = 0x7f010051;
	public static final int textLeft                         = 0x7f010052;
	public static final int textRight                        = 0x7f010053;
	/**
	 * The last entries fill 0x6f to 0x77 out of line order; is_cropped at 0x77 is the highest
	 * index, so the next free value is 0x7f010078.
	 */
	public static final int done_button_text                 = 0x7f01006f;
	public static final int extra_fields                     = 0x7f01006c;
	public static final int done_button_background           = 0x7f010071;
	public static final int title_bar_background             = 0x7f010070;
	public static final int radius_in_meters                 = 0x7f010072;
	public static final int preset_size                      = 0x7f010076;
	public static final int is_cropped                       = 0x7f010077;
	public static final int results_limit                    = 0x7f010073;
	public static final int search_text                      = 0x7f010074;
	public static final int show_search_box                  = 0x7f010075;
}
