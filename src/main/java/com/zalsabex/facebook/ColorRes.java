/*
 * Holds a flat table of public static final int fields with no behaviour, read by name from other
 * code. Every value is distinct and the values climb in field order, from 2131296282 to
 * 2131296461, with some integers skipped along the way. All but one field have a constant
 * initializer, so the compiler copies their values into any class that uses them. Changing a value
 * therefore needs those classes recompiled. The one exception gets its value in the static block
 * and is read from this class when the code runs.
 */
package com.zalsabex.facebook;

/**
 * Final, so it cannot be subclassed. Its fields are static, so callers use them through the class
 * name and never need an instance.
 */
public final class ColorRes {
    /**
     * From here to zalsabex_welcome_pager_color each value is exactly one more than the one
     * before, with no gaps. A new field placed inside this run would break that pattern unless the
     * later values are shifted.
     */
    public static final int base_end_color_default = 2131296282;
    public static final int base_end_color_pressed = 2131296283;
    public static final int base_start_color_default = 2131296284;
    public static final int base_start_color_pressed = 2131296285;
    public static final int zalsabex_badge_color = 2131296286;
    public static final int zalsabex_bar_ads_background = 2131296287;
    public static final int zalsabex_black = 2131296288;
    public static final int zalsabex_boarding_btn_bg = 2131296289;
    public static final int zalsabex_boarding_btn_light_bg = 2131296290;
    public static final int zalsabex_button_text_color_light_blue = 2131296291;
    public static final int zalsabex_buzz_header_selected = 2131296292;
    public static final int zalsabex_buzz_item_fail = 2131296293;
    public static final int zalsabex_buzz_label_color = 2131296294;
    public static final int zalsabex_buzz_list_bg = 2131296295;
    public static final int zalsabex_buzz_location_on_font_color = 2131296296;
    public static final int zalsabex_buzz_public_off_font_color = 2131296297;
    public static final int zalsabex_buzz_public_on_font_color = 2131296298;
    public static final int zalsabex_buzz_timeline_bg = 2131296299;
    public static final int zalsabex_buzz_timeline_date = 2131296300;
    public static final int zalsabex_call_bg_grey = 2131296301;
    public static final int zalsabex_call_duration = 2131296302;
    public static final int zalsabex_call_status_text_color = 2131296303;
    public static final int zalsabex_chat_menu_bg = 2131296304;
    public static final int zalsabex_club_checkin = 2131296305;
    public static final int zalsabex_club_update_background = 2131296306;
    /**
     * zalsabex_color_transparent and zalsabex_common_transparent hold different values, as does
     * the plain transparent field further down. Code that compares these ints sees three separate
     * entries, even though the names are alike.
     */
    public static final int zalsabex_color_transparent = 2131296307;
    public static final int zalsabex_common_bg = 2131296308;
    public static final int zalsabex_common_grey_bg = 2131296309;
    public static final int zalsabex_common_popup_bg = 2131296310;
    public static final int zalsabex_common_red = 2131296311;
    public static final int zalsabex_common_transparent = 2131296312;
    public static final int zalsabex_common_white_bg = 2131296313;
    public static final int zalsabex_common_yellow_bg = 2131296314;
    public static final int zalsabex_date_picker_highlight = 2131296315;
    public static final int zalsabex_date_picker_normal = 2131296316;
    public static final int zalsabex_female_bg = 2131296317;
    public static final int zalsabex_flip_border_color = 2131296318;
    public static final int zalsabex_game_local_cell_bg = 2131296319;
    public static final int zalsabex_game_remote_cell_bg = 2131296320;
    public static final int zalsabex_image_grey_background = 2131296321;
    public static final int zalsabex_image_loading_bg = 2131296322;
    public static final int zalsabex_indicator_dark = 2131296323;
    public static final int zalsabex_indicator_light = 2131296324;
    public static final int zalsabex_list_divider_color = 2131296325;
    public static final int zalsabex_lookaround_filter_radio_normal = 2131296326;
    public static final int zalsabex_lookaround_filter_radio_selected = 2131296327;
    public static final int zalsabex_lookaround_filter_radio_text_normal = 2131296328;
    public static final int zalsabex_lookaround_filter_radio_text_selected = 2131296329;
    public static final int zalsabex_main_bg = 2131296330;
    public static final int zalsabex_male_bg = 2131296331;
    public static final int zalsabex_popup_bg = 2131296332;
    public static final int zalsabex_primary_color = 2131296333;
    public static final int zalsabex_primary_contextual_color = 2131296334;
    public static final int zalsabex_profile_controle_panel_over_lapping = 2131296335;
    public static final int zalsabex_profile_gender_distance_label_bg = 2131296336;
    public static final int zalsabex_profile_image_control_bg = 2131296337;
    public static final int zalsabex_profile_msg_text_color = 2131296338;
    public static final int zalsabex_relative_label = 2131296339;
    public static final int zalsabex_reminder_text = 2131296340;
    public static final int zalsabex_report_gray_bg = 2131296341;
    public static final int zalsabex_seesion_expire = 2131296342;
    public static final int zalsabex_spinner_color_activate = 2131296343;
    public static final int zalsabex_spinner_color_deactivate = 2131296344;
    public static final int zalsabex_sticker_panel_bg = 2131296345;
    public static final int zalsabex_sticker_panel_new = 2131296346;
    public static final int zalsabex_vote_cover_overlay = 2131296347;
    public static final int zalsabex_welcome_common_bg = 2131296348;
    /**
     * A blank final with no initializer, given its value once in the static block below. Because
     * it is not a constant expression, the compiler does not inline it into callers, and it cannot
     * be used as a switch case label. Its value, 2131296349, still sits in sequence between its
     * two neighbours.
     */
    public static final int zalsabex_welcome_dark_bg;
    public static final int zalsabex_welcome_pager_color = 2131296350;
    /**
     * The values keep rising from here, but some integers are skipped. For example 2131296351
     * falls between the previous field and this one, and 2131296357 and 2131296358 are skipped
     * before club_background_color. Every field still has its own value.
     */
    public static final int buddy_source_light_blue = 2131296352;
    public static final int buddy_source_light_blue_bg = 2131296353;
    public static final int buzz_default_font_color = 2131296354;
    public static final int buzz_default_image_color = 2131296355;
    public static final int buzz_voice_record_background_transparent = 2131296356;
    public static final int club_background_color = 2131296359;
    /**
     * The com_facebook_ fields run one after another from 2131296366 to 2131296376, and the
     * common_ fields continue straight on to 2131296386 with no gap.
     */
    public static final int com_facebook_blue = 2131296366;
    public static final int com_facebook_likeboxcountview_border_color = 2131296367;
    public static final int com_facebook_likeboxcountview_text_color = 2131296368;
    public static final int com_facebook_likebutton_text_color = 2131296369;
    public static final int com_facebook_likeview_text_color = 2131296370;
    public static final int com_facebook_loginview_text_color = 2131296371;
    public static final int com_facebook_picker_search_bar_background = 2131296372;
    public static final int com_facebook_picker_search_bar_text = 2131296373;
    public static final int com_facebook_usersettingsfragment_connected_shadow_color = 2131296374;
    public static final int com_facebook_usersettingsfragment_connected_text_color = 2131296375;
    public static final int com_facebook_usersettingsfragment_not_connected_text_color = 2131296376;
    public static final int common_action_bar_splitter = 2131296377;
    public static final int common_signin_btn_dark_text_default = 2131296378;
    public static final int common_signin_btn_dark_text_disabled = 2131296379;
    public static final int common_signin_btn_dark_text_focused = 2131296380;
    public static final int common_signin_btn_dark_text_pressed = 2131296381;
    public static final int common_signin_btn_default_background = 2131296382;
    public static final int common_signin_btn_light_text_default = 2131296383;
    public static final int common_signin_btn_light_text_disabled = 2131296384;
    public static final int common_signin_btn_light_text_focused = 2131296385;
    public static final int common_signin_btn_light_text_pressed = 2131296386;
    public static final int contents_text = 2131296387;
    public static final int default_circle_indicator_fill_color = 2131296388;
    public static final int default_circle_indicator_page_color = 2131296389;
    public static final int default_circle_indicator_stroke_color = 2131296390;
    public static final int default_line_indicator_selected_color = 2131296391;
    public static final int default_line_indicator_unselected_color = 2131296392;
    public static final int default_title_indicator_footer_color = 2131296393;
    public static final int default_title_indicator_selected_color = 2131296394;
    public static final int default_title_indicator_text_color = 2131296395;
    public static final int default_underline_indicator_selected_color = 2131296396;
    public static final int doodle_text_hint_nearly = 2131296397;
    public static final int doodle_text_hint_normal = 2131296398;
    public static final int doodle_text_hint_overflow = 2131296399;
    public static final int encode_view = 2131296400;
    public static final int group_vote_cast_vote = 2131296403;
    public static final int group_vote_item_result_panel_bg = 2131296404;
    public static final int group_vote_view_vote = 2131296405;
    public static final int hive_divider = 2131296407;
    public static final int location_header_background = 2131296408;
    public static final int location_header_font = 2131296409;
    public static final int map_address_style_color = 2131296410;
    /**
     * The opacity fields skip several integers on each side, 2131296418 and then 2131296422, so
     * the values here are not dense.
     */
    public static final int opacity_54_black = 2131296418;
    public static final int opacity_87_black = 2131296422;
    public static final int possible_result_points = 2131296425;
    public static final int result_minor_text = 2131296427;
    public static final int result_points = 2131296428;
    public static final int result_text = 2131296429;
    public static final int result_view = 2131296430;
    public static final int rounded_container_border = 2131296431;
    public static final int status_text = 2131296432;
    public static final int sticker_panel_bg = 2131296433;
    public static final int text_buddy_special = 2131296435;
    public static final int text_color_default = 2131296436;
    public static final int text_color_disable = 2131296437;
    public static final int text_color_pressed = 2131296438;
    public static final int text_font_common_popup = 2131296439;
    public static final int text_font_common_popup_button_pressed = 2131296440;
    public static final int text_font_common_popup_button_text = 2131296441;
    public static final int text_font_common_popup_checkbox = 2131296442;
    public static final int text_font_style_color = 2131296443;
    public static final int text_highlight = 2131296444;
    public static final int text_highlight_bg = 2131296445;
    public static final int text_press_bg = 2131296446;
    public static final int time_font_style_color = 2131296451;
    public static final int transparent = 2131296453;
    public static final int unread_message_font_style_color = 2131296454;
    public static final int viewfinder_laser = 2131296455;
    public static final int viewfinder_mask = 2131296456;
    /**
     * The last four fields break the alphabetical order of the names before them, but their values
     * still rise, from 2131296458 to 2131296461. Any field added after them should keep a higher
     * value to preserve the ascending order.
     */
    public static final int zalsabex_lookaround_gender_radio_btn_text_color = 2131296458;
    public static final int common_signin_btn_text_dark = 2131296459;
    public static final int common_signin_btn_text_light = 2131296460;
    public static final int doodle_done_btn_text_color = 2131296461;

    static {
        // Runs once, when the class is initialized, so any read of zalsabex_welcome_dark_bg from
        // outside sees the assigned value. Removing this assignment would stop the class
        // compiling, because a blank final must be assigned exactly once.
        zalsabex_welcome_dark_bg = 2131296349;
    }

    /**
     * Public no-argument constructor. It does nothing and creates an object with no instance
     * state.
     */
    public ColorRes() {
    }
}
