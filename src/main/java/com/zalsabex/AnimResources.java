/*
 * Constant integer IDs for animation resources, one per name, running from 0x7f040000 to
 * 0x7f04001c with no gaps or repeats across the 29 entries. In the Android ID layout 0xPPTTEEEE,
 * 7f is the app package, 04 is the type shared by every entry here, and the low half is the entry
 * index. Each field is a static final int with a constant value, so Java inlines it into the
 * classes that read it, and changing a number means rebuilding those classes.
 */
package com.zalsabex;

public final class AnimResources
{
	/**
	 * The names here are in alphabetical order and the entry index rises by one with each line, so
	 * line order matches numeric order.
	 */
	public static final int abc_fade_out_clone                  = 0x7f040000;
	public static final int alpha_in                            = 0x7f040001;
	public static final int alpha_out                           = 0x7f040002;
	public static final int bt_search_view_collapse_animation   = 0x7f040003;
	public static final int bt_search_view_expand_animation     = 0x7f040004;
	public static final int call_avatar_shake                   = 0x7f040005;
	public static final int chatview_media_btn_rotation_back    = 0x7f040006;
	public static final int chatview_media_btn_rotation_right   = 0x7f040007;
	public static final int check_in_pop_jump                   = 0x7f040008;
	public static final int image_highlight                     = 0x7f040009;
	public static final int like_bounce                        = 0x7f04000a;
	public static final int popup_full_window_in                = 0x7f04000b;
	public static final int popup_full_window_out               = 0x7f04000c;
	public static final int popup_hide                          = 0x7f04000d;
	public static final int popup_in                            = 0x7f04000e;
	public static final int popup_out                           = 0x7f04000f;
	public static final int popup_show                          = 0x7f040010;
	public static final int progress_anim                       = 0x7f040011;
	public static final int progress_anim_anti                  = 0x7f040012;
	public static final int progress_in                         = 0x7f040013;
	public static final int progress_out                        = 0x7f040014;
	public static final int radar_appearing                     = 0x7f040015;
	public static final int radar_avatar_fade                   = 0x7f040016;
	public static final int radar_fading                        = 0x7f040017;
	public static final int radar_scale                         = 0x7f040018;
	public static final int slide_in_from_bottom                = 0x7f040019;
	public static final int slide_in_from_top                   = 0x7f04001a;
	public static final int slide_out_to_bottom                 = 0x7f04001b;
	public static final int slide_out_to_top                    = 0x7f04001c;
}
