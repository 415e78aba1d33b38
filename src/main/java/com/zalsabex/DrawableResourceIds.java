/*
 * Holds a flat table of named int values, one public static final field per name, with no methods
 * and no instance state. Two kinds of field are mixed in one list: most carry their number in the
 * declaration and are compile-time constants, while the rest are declared blank and get their
 * number in the static block at the end, written in the same order as they are declared. Callers
 * read the fields directly by identifier. A constant's value is copied into the caller when that
 * caller is compiled, while a blank field is read from this class at run time, which first runs
 * the static block. Values mostly climb by one per declaration from 2130837504, and one field is
 * set far outside that run.
 */
package com.zalsabex;

/**
 * Final, so it cannot be subclassed. No constructor is declared, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every field is static. Every field
 * is public and final, so no code can reassign one after class initialization. There is no lookup
 * by name: callers name a field in source, so renaming or removing one breaks each caller at
 * compile time rather than at run time.
 */
public final class DrawableResourceIds {

  /**
   * Lowest value in the table, 2130837504, and the start of a run in which each declaration adds
   * one: action_bar_item is 2130837505, action_bar_item_bg 2130837506, and so on. A name's
   * position in the list and its value therefore move together through this stretch. The
   * initializer is a constant expression, so javac copies 2130837504 into every class that reads
   * this field. Changing the number here does not reach those readers until they are recompiled as
   * well.
   */
  public final static int access_contacts_banner_icon = 2130837504;
  public final static int action_bar_item = 2130837505;
  public final static int action_bar_item_bg = 2130837506;
  public final static int action_bar_registration_home_btn_bg = 2130837507;
  public final static int action_bar_registration_item_pressed = 2130837508;
  public final static int action_bar_standard_bg = 2130837509;
  /**
   * The three add_avatar fields hold 2130837510, 2130837511 and 2130837512 in declaration order:
   * the plain name, then _bg, then _highlighted. Because all three are constants, they can appear
   * together as case labels of one switch. Javac rejects a switch in which two labels share a
   * value, so any edit that gave two of them the same number would surface at compile time in such
   * a switch.
   */
  public final static int add_avatar = 2130837510;
  public final static int add_avatar_bg = 2130837511;
  public final static int add_avatar_highlighted = 2130837512;
  public final static int add_circle_btn = 2130837513;
  /**
   * The banner fields here follow their names in text order, not any grouping by feature:
   * add_club_banner_icon (2130837514) and add_club_banner_text (2130837515) come before
   * add_clubs_banner_text (2130837516), and the add_friends_banner set follows at 2130837517 to
   * 2130837520. Sorting by value and sorting by name give the same order in this stretch, which
   * holds for most of the table but not for every field.
   */
  public final static int add_club_banner_icon = 2130837514;
  public final static int add_club_banner_text = 2130837515;
  public final static int add_clubs_banner_text = 2130837516;
  public final static int add_friends_banner_arrow = 2130837517;
  public final static int add_friends_banner_bg = 2130837518;
  public final static int add_friends_banner_img = 2130837519;
  public final static int add_friends_banner_text = 2130837520;
  public final static int add_friends_btn = 2130837521;
  public final static int add_id_icon = 2130837522;
  public final static int addfriends_contacts_icon = 2130837523;
  public final static int addfriends_facebook_icon = 2130837524;
  public final static int addfriends_location_icon = 2130837525;
  public final static int addfriends_pa_icon = 2130837526;
  public final static int addfriends_qr_icon = 2130837527;
  public final static int address_item_bg_style = 2130837528;
  public final static int app_df_bg = 2130837529;
  public final static int app_dlg_bg = 2130837530;
  public final static int app_dlg_lib1 = 2130837531;
  public final static int app_dlg_lib2 = 2130837532;
  public final static int arrow_down_menu_bg = 2130837533;
  public final static int arrow_right = 2130837534;
  public final static int arrow_right_s = 2130837535;
  /**
   * Blank final. It has no initializer here and gets 2130837536 in the static block, the number
   * between arrow_right_s (2130837535) and avatar_default_50dp (2130837537). Since it is not a
   * constant variable, it cannot serve as a switch case label or an annotation element, and each
   * read from another class happens at run time. The first such read initializes this class and
   * runs the whole static block. Deleting its assignment there, or adding a second one, stops the
   * class from compiling.
   */
  public final static int avatar_def;
  public final static int avatar_default_50dp = 2130837537;
  public final static int avatar_default_60dp = 2130837538;
  public final static int avatar_default_90dp_url = 2130837539;
  public final static int avatar_default_90dp_wide = 2130837540;
  public final static int avatar_default_original = 2130837541;
  /**
   * Blank final that the static block sets to 2130837542, filling the slot after
   * avatar_default_original (2130837541) and before badge_lv_1 (2130837543). Turning it into a
   * constant means writing the number here and deleting its line in the static block. Keeping both
   * is a compile error, because a final field may be assigned only once.
   */
  public final static int back_btn_left;
  /**
   * The level badges are ordered by name as text, so badge_lv_10 (2130837544) sits between
   * badge_lv_1 (2130837543) and badge_lv_2 (2130837545). Adding a level to the first value does
   * not give the matching badge. For example, badge_lv_1 + 1 is 2130837544, which is badge_lv_10
   * and not badge_lv_2. The values are only in level order for 2 through 9 (2130837545 to
   * 2130837552), and badge_lv_star closes the set at 2130837553.
   */
  public final static int badge_lv_1 = 2130837543;
  public final static int badge_lv_10 = 2130837544;
  public final static int badge_lv_2 = 2130837545;
  public final static int badge_lv_3 = 2130837546;
  public final static int badge_lv_4 = 2130837547;
  public final static int badge_lv_5 = 2130837548;
  public final static int badge_lv_6 = 2130837549;
  public final static int badge_lv_7 = 2130837550;
  public final static int badge_lv_8 = 2130837551;
  public final static int badge_lv_9 = 2130837552;
  public final static int badge_lv_star = 2130837553;
  public final static int banner_arrow = 2130837554;
  public final static int bb_buddy_relate_label = 2130837555;
  public final static int bb_chat_item_tag_bg = 2130837556;
  /**
   * Blank final set to 2130837557 in the static block. Its neighbours are constants:
   * bb_chat_item_tag_bg is 2130837556 and bb_content_sharing_border is 2130837558. A switch over
   * chat item fields can use the neighbours as case labels but must compare this one with an if,
   * because its value is known only after class initialization.
   */
  public final static int bb_chat_item_title_bg;
  public final static int bb_content_sharing_border = 2130837558;
  public final static int bb_content_sharing_border_remote = 2130837559;
  /**
   * The flip like and dislike pairs here are constants in the order dislike then like:
   * bb_flip_s_dislike_btn 2130837560, bb_flip_s_like_btn 2130837561. The same dislike-before-like
   * order recurs later for zalsabex_btn_flip_dislike and zalsabex_btn_flip_like (2130837586 and
   * 2130837587). It also recurs for bt_flip_profile_dislike and bt_flip_profile_like (2130837753
   * and 2130837754), since each pair follows its names in text order.
   */
  public final static int bb_flip_s_dislike_btn = 2130837560;
  public final static int bb_flip_s_like_btn = 2130837561;
  public final static int bb_like_check_box = 2130837562;
  public final static int bb_list_popup_cell_bg = 2130837563;
  public final static int bb_list_selector_item = 2130837564;
  public final static int bb_profile_note_bg = 2130837565;
  public final static int bb_profile_warning_bg = 2130837566;
  public final static int bb_request_msg_panel_border = 2130837567;
  public final static int bb_rich_content_border = 2130837568;
  public final static int bb_rich_content_border_remote = 2130837569;
  /**
   * Blank final that the static block assigns 2130837570, while bee_helper on the next line is a
   * constant, 2130837571. The two differ in what a read does from another class. Reading
   * bee_helper uses a copied number and does not touch this class, whereas reading bee_gray forces
   * this class to initialize first if it has not already.
   */
  public final static int bee_gray;
  public final static int bee_helper = 2130837571;
  /**
   * The zalsabex_ fields run without a gap from 2130837572 here to zalsabex_voice_btn_bg at
   * 2130837672, 101 values placed between bee_helper and bg_01. Within the button groups, the flat
   * variant directly follows its plain one. For example, call_enabled is 2130837572 and
   * call_enabled_flat is 2130837573, and call_pressed is 2130837574 and call_pressed_flat is
   * 2130837575.
   */
  public final static int zalsabex_btn_call_enabled = 2130837572;
  public final static int zalsabex_btn_call_enabled_flat = 2130837573;
  public final static int zalsabex_btn_call_pressed = 2130837574;
  public final static int zalsabex_btn_call_pressed_flat = 2130837575;
  public final static int zalsabex_btn_cautious_enabled = 2130837576;
  public final static int zalsabex_btn_cautious_enabled_flat = 2130837577;
  public final static int zalsabex_btn_cautious_pressed = 2130837578;
  public final static int zalsabex_btn_cautious_pressed_flat = 2130837579;
  public final static int zalsabex_btn_disabled = 2130837580;
  public final static int zalsabex_btn_disabled_flat = 2130837581;
  /**
   * zalsabex_btn_enabled (2130837582) and zalsabex_btn_pressed (2130837588) are six apart, not
   * next to each other. The fb_enabled, fb_pressed, flip_dislike and flip_like names sort between
   * them and take 2130837584 to 2130837587. The gap of six follows from name order alone, so an
   * enabled and pressed pair is adjacent only when no other name sorts between its two halves.
   */
  public final static int zalsabex_btn_enabled = 2130837582;
  public final static int zalsabex_btn_enabled_flat = 2130837583;
  public final static int zalsabex_btn_fb_enabled = 2130837584;
  public final static int zalsabex_btn_fb_pressed = 2130837585;
  public final static int zalsabex_btn_flip_dislike = 2130837586;
  public final static int zalsabex_btn_flip_like = 2130837587;
  public final static int zalsabex_btn_pressed = 2130837588;
  public final static int zalsabex_btn_pressed_flat = 2130837589;
  public final static int zalsabex_btn_profile_report_style = 2130837590;
  public final static int zalsabex_btn_report_disabled = 2130837591;
  public final static int zalsabex_btn_report_enabled = 2130837592;
  public final static int zalsabex_btn_special2_enabled = 2130837593;
  public final static int zalsabex_btn_special2_pressed = 2130837594;
  public final static int zalsabex_btn_special_enabled = 2130837595;
  public final static int zalsabex_btn_special_pressed = 2130837596;
  public final static int zalsabex_btn_standard_transparent_style = 2130837597;
  public final static int zalsabex_bubble_bg = 2130837598;
  public final static int zalsabex_buzz_notification_bg = 2130837599;
  public final static int zalsabex_buzz_notification_bg_highlighted = 2130837600;
  public final static int zalsabex_buzz_notification_bg_normal = 2130837601;
  public final static int zalsabex_buzz_timeline_bg = 2130837602;
  public final static int zalsabex_call_btn_style = 2130837603;
  public final static int zalsabex_call_btn_style_flat = 2130837604;
  public final static int zalsabex_call_btn_text_flat_style = 2130837605;
  public final static int zalsabex_call_btn_text_style = 2130837606;
  public final static int zalsabex_cautious_btn_flat_style = 2130837607;
  public final static int zalsabex_cautious_btn_style = 2130837608;
  public final static int zalsabex_cautious_btn_text_flat_style = 2130837609;
  public final static int zalsabex_cautious_btn_text_style = 2130837610;
  public final static int zalsabex_center_popup_shadow_background = 2130837611;
  public final static int zalsabex_chat_always_on_top_background = 2130837612;
  public final static int zalsabex_chat_update_item_bg = 2130837613;
  /**
   * Blank final that receives 2130837614 in the static block, the slot between
   * zalsabex_chat_update_item_bg (2130837613) and zalsabex_checkbox_bg_style (2130837615). Only a
   * few zalsabex_ fields are blank: this one, common_buzz_transparent_bg, default_spinner_bg,
   * delete_btn_small, dropdown_shadow_background, list_cell_bg, list_item_divider, talk_btn_bg and
   * talk_btn_dark_bg. Only those need class initialization before their value is available.
   */
  public final static int zalsabex_chat_view_media_btn;
  public final static int zalsabex_checkbox_bg_style = 2130837615;
  public final static int zalsabex_checkbox_selector = 2130837616;
  public final static int zalsabex_common_bg = 2130837617;
  public final static int zalsabex_common_buzz_bg = 2130837618;
  public final static int zalsabex_common_buzz_timeline_bg = 2130837619;
  /**
   * Blank final set to 2130837620 below. The other three common_buzz and common fields,
   * zalsabex_common_bg (2130837617), zalsabex_common_buzz_bg (2130837618) and
   * zalsabex_common_buzz_timeline_bg (2130837619), are constants. Code that switches over this
   * family can list those three as cases but has to test this one separately.
   */
  public final static int zalsabex_common_buzz_transparent_bg;
  public final static int zalsabex_contact_newbuddy_background = 2130837621;
  public final static int zalsabex_default_edittext_bg = 2130837622;
  /**
   * Two blank finals in a row. The static block gives zalsabex_default_spinner_bg 2130837623 and
   * zalsabex_delete_btn_small 2130837624. Both sit between the constants
   * zalsabex_default_edittext_bg (2130837622) and zalsabex_discussion_update_item_bg (2130837625),
   * so the numbering stays unbroken across the switch from constant to blank and back.
   */
  public final static int zalsabex_default_spinner_bg;
  public final static int zalsabex_delete_btn_small;
  public final static int zalsabex_discussion_update_item_bg = 2130837625;
  /**
   * Blank final assigned 2130837626 below. It is flanked by zalsabex_discussion_update_item_bg
   * (2130837625) and zalsabex_fb_btn_style (2130837627), both constants.
   */
  public final static int zalsabex_dropdown_shadow_background;
  public final static int zalsabex_fb_btn_style = 2130837627;
  public final static int zalsabex_fb_btn_text_style = 2130837628;
  public final static int zalsabex_flip_card_bg = 2130837629;
  public final static int zalsabex_flip_card_bg_right = 2130837630;
  public final static int zalsabex_flip_card_bg_topless = 2130837631;
  public final static int zalsabex_flip_dislike_label = 2130837632;
  public final static int zalsabex_flip_info_btn = 2130837633;
  public final static int zalsabex_grid_menu_bg = 2130837634;
  public final static int zalsabex_icon = 2130837635;
  public final static int zalsabex_inline_menu_bg_style = 2130837636;
  /**
   * Blank final (2130837637). Its neighbour zalsabex_list_cell_non_focusable_bg keeps an
   * initializer (2130837638), so only that neighbour is usable where a constant expression is
   * required.
   */
  public final static int zalsabex_list_cell_bg;
  public final static int zalsabex_list_cell_non_focusable_bg = 2130837638;
  /**
   * Blank final assigned 2130837639 in the static block, between
   * zalsabex_list_cell_non_focusable_bg (2130837638) and zalsabex_list_recent_cell_bg
   * (2130837640). With zalsabex_list_cell_bg also blank, only the non_focusable and recent cell
   * fields of this list group can be used where a constant expression is required.
   */
  public final static int zalsabex_list_item_divider;
  public final static int zalsabex_list_recent_cell_bg = 2130837640;
  public final static int zalsabex_list_selector = 2130837641;
  public final static int zalsabex_lookaround_banner_indicator_bg = 2130837642;
  public final static int zalsabex_lookaround_gender_filter_radio_btn_selector = 2130837643;
  public final static int zalsabex_menu_btn_bg = 2130837644;
  public final static int zalsabex_new_edit_popup = 2130837645;
  public final static int zalsabex_panel_dropshadow = 2130837646;
  public final static int zalsabex_plus_btn_bg = 2130837647;
  public final static int zalsabex_progress_bar = 2130837648;
  public final static int zalsabex_public_account_highlight_text_bg = 2130837649;
  public final static int zalsabex_remote_bubble_bg = 2130837650;
  public final static int zalsabex_report_btn_pressed = 2130837651;
  public final static int zalsabex_report_btn_text_style = 2130837652;
  public final static int zalsabex_selector_bg = 2130837653;
  public final static int zalsabex_selector_normal_bg = 2130837654;
  public final static int zalsabex_send_btn_bg_style = 2130837655;
  public final static int zalsabex_send_btn_style = 2130837656;
  public final static int zalsabex_special2_btn_style = 2130837657;
  public final static int zalsabex_special_btn_style = 2130837658;
  public final static int zalsabex_special_btn_text_style = 2130837659;
  public final static int zalsabex_standard_btn_style = 2130837660;
  public final static int zalsabex_standard_btn_text_style = 2130837661;
  public final static int zalsabex_standard_flat_btn_style = 2130837662;
  public final static int zalsabex_start_btn_pressed = 2130837663;
  public final static int zalsabex_start_btn_standard = 2130837664;
  public final static int zalsabex_start_btn_style = 2130837665;
  public final static int zalsabex_stranger_msg_btn_pressed = 2130837666;
  public final static int zalsabex_stranger_msg_btn_unpressed = 2130837667;
  /**
   * Blank final (2130837668). zalsabex_talk_btn_bg_pressed, right after it, is a constant
   * (2130837669). The two differ in whether a switch can branch on them.
   */
  public final static int zalsabex_talk_btn_bg;
  public final static int zalsabex_talk_btn_bg_pressed = 2130837669;
  /**
   * Blank final set to 2130837670 below. Of the three talk button background fields,
   * zalsabex_talk_btn_bg (2130837668) and this one are assigned at run time, while
   * zalsabex_talk_btn_bg_pressed (2130837669) between them is the only constant.
   */
  public final static int zalsabex_talk_btn_dark_bg;
  public final static int zalsabex_talk_btn_text_style = 2130837671;
  public final static int zalsabex_voice_btn_bg = 2130837672;
  /**
   * bg_01 takes 2130837673, one past zalsabex_voice_btn_bg (2130837672), so the numbering carries
   * straight on from the zalsabex_ run into the bg_ names that follow it in text order. bg_02 is
   * 2130837674, so the two numbered backgrounds are adjacent and differ by exactly one.
   */
  public final static int bg_01 = 2130837673;
  public final static int bg_02 = 2130837674;
  public final static int bg_label_btn = 2130837675;
  public final static int bg_label_checkin = 2130837676;
  public final static int bg_label_checkin_bg = 2130837677;
  public final static int bg_label_checkin_normal = 2130837678;
  /**
   * The rounded shadow backgrounds come in threes, in the order plain, _highlighted, _style. The
   * light blue set is 2130837679 to 2130837681 and the white set is 2130837682 to 2130837684. All
   * six are constants and each set's values are consecutive.
   */
  public final static int bg_light_blue_rounded_shadow = 2130837679;
  public final static int bg_light_blue_rounded_shadow_highlighted = 2130837680;
  public final static int bg_light_blue_rounded_shadow_style = 2130837681;
  public final static int bg_white_rounded_shadow = 2130837682;
  public final static int bg_white_rounded_shadow_highlighted = 2130837683;
  public final static int bg_white_rounded_shadow_style = 2130837684;
  /**
   * Blank final that the static block sets to 2130837685, between bg_white_rounded_shadow_style
   * (2130837684) and blue_label (2130837686). Reading it from outside the class triggers class
   * initialization. Reading either neighbour does not, because their numbers are copied into the
   * reader when it is compiled.
   */
  public final static int blocked_icon;
  public final static int blue_label = 2130837686;
  public final static int boarding_deco = 2130837687;
  public final static int brush_btn = 2130837688;
  public final static int brush_btn_pressed = 2130837689;
  /**
   * The bt_bar_ fields take 2130837690 through 2130837729, forty consecutive constants. The
   * check-in button shapes show the name-order rule: bt_bar_check_in_button_shape (2130837692) is
   * followed by _checked (2130837693) and _disabled (2130837694), then
   * bt_bar_check_in_progress_bar_shape (2130837695).
   */
  public final static int bt_bar_browse_category_button_shape = 2130837690;
  public final static int bt_bar_browse_category_icon = 2130837691;
  public final static int bt_bar_check_in_button_shape = 2130837692;
  public final static int bt_bar_check_in_button_shape_checked = 2130837693;
  public final static int bt_bar_check_in_button_shape_disabled = 2130837694;
  public final static int bt_bar_check_in_progress_bar_shape = 2130837695;
  public final static int bt_bar_common_btn = 2130837696;
  public final static int bt_bar_create_icon = 2130837697;
  public final static int bt_bar_enter = 2130837698;
  public final static int bt_bar_happy_item_background = 2130837699;
  public final static int bt_bar_item_background = 2130837700;
  public final static int bt_bar_item_sticky_background = 2130837701;
  public final static int bt_bar_join_button_shape = 2130837702;
  public final static int bt_bar_join_button_shape_black = 2130837703;
  public final static int bt_bar_join_button_textcolor = 2130837704;
  public final static int bt_bar_join_dialog_bg = 2130837705;
  public final static int bt_bar_jumper_bubble_background = 2130837706;
  public final static int bt_bar_label_admin = 2130837707;
  public final static int bt_bar_label_owner = 2130837708;
  public final static int bt_bar_leave = 2130837709;
  public final static int bt_bar_notification_detail = 2130837710;
  public final static int bt_bar_post_banner_blue_background = 2130837711;
  public final static int bt_bar_post_banner_green_background = 2130837712;
  public final static int bt_bar_post_like_button_liked_shape = 2130837713;
  public final static int bt_bar_post_like_button_shape = 2130837714;
  public final static int bt_bar_post_like_comment_button_shape = 2130837715;
  public final static int bt_bar_post_like_comment_button_shape_clicked = 2130837716;
  public final static int bt_bar_post_seekbar = 2130837717;
  public final static int bt_bar_post_seekbar_progress = 2130837718;
  public final static int bt_bar_post_seekbar_thumb = 2130837719;
  public final static int bt_bar_sending_progress = 2130837720;
  public final static int bt_bar_sending_progress_bar_shape = 2130837721;
  public final static int bt_bar_start_button_shape = 2130837722;
  public final static int bt_bar_thread_full_high_mask = 2130837723;
  public final static int bt_bar_thread_full_mask = 2130837724;
  public final static int bt_bar_thread_hot_background = 2130837725;
  public final static int bt_bar_thread_like_button_shape = 2130837726;
  public final static int bt_bar_thread_menu = 2130837727;
  public final static int bt_bar_thread_sticky_background = 2130837728;
  public final static int bt_bar_topic_item_shape = 2130837729;
  /**
   * Each tab header group has four constants in the same order: border, header_bg,
   * header_bg_focused, header_bg_normal. The buzz group is 2130837730 to 2130837733, the club
   * group 2130837743 to 2130837746 and the game group 2130837755 to 2130837758. The game group
   * adds bt_game_tab_section_border at 2130837759.
   */
  public final static int bt_buzz_tab_border = 2130837730;
  public final static int bt_buzz_tab_header_bg = 2130837731;
  public final static int bt_buzz_tab_header_bg_focused = 2130837732;
  public final static int bt_buzz_tab_header_bg_normal = 2130837733;
  public final static int bt_club_invite_bg_blue = 2130837734;
  public final static int bt_club_invite_bg_white = 2130837735;
  public final static int bt_club_lookaround_widget_bg = 2130837736;
  public final static int bt_club_manage_btn_bq = 2130837737;
  public final static int bt_club_manage_btn_normal = 2130837738;
  public final static int bt_club_manage_btn_pressed = 2130837739;
  public final static int bt_club_manage_text_bq = 2130837740;
  public final static int bt_club_member_count_bg = 2130837741;
  public final static int bt_club_owner_profile_label_bg = 2130837742;
  public final static int bt_club_tab_border = 2130837743;
  public final static int bt_club_tab_header_bg = 2130837744;
  public final static int bt_club_tab_header_bg_focused = 2130837745;
  public final static int bt_club_tab_header_bg_normal = 2130837746;
  public final static int bt_club_tag_bg = 2130837747;
  public final static int bt_club_tag_bg_focused = 2130837748;
  public final static int bt_club_tag_bg_normal = 2130837749;
  public final static int bt_club_title_bg = 2130837750;
  public final static int bt_club_widget_bg_bg = 2130837751;
  public final static int bt_club_widget_bk_style = 2130837752;
  public final static int bt_flip_profile_dislike = 2130837753;
  public final static int bt_flip_profile_like = 2130837754;
  public final static int bt_game_tab_border = 2130837755;
  public final static int bt_game_tab_header_bg = 2130837756;
  public final static int bt_game_tab_header_bg_focused = 2130837757;
  public final static int bt_game_tab_header_bg_normal = 2130837758;
  public final static int bt_game_tab_section_border = 2130837759;
  public final static int bt_passcode_btn_bg = 2130837760;
  public final static int bt_phone_verify_text_style = 2130837761;
  public final static int bt_profile_dislike_flat_btn_bg = 2130837762;
  public final static int bt_profile_like_flat_btn_bg = 2130837763;
  /**
   * Blank final that gets 2130837764 in the static block, between bt_profile_like_flat_btn_bg
   * (2130837763) and bt_qr_info_lbl_bg (2130837765).
   */
  public final static int bt_progress_bar;
  public final static int bt_qr_info_lbl_bg = 2130837765;
  public final static int bt_radar_refresh_btn = 2130837766;
  public final static int bt_stranger_msg_bt_style = 2130837767;
  public final static int bt_time_window = 2130837768;
  public final static int bt_time_window_btn_normal = 2130837769;
  public final static int bt_time_window_btn_pressed = 2130837770;
  /**
   * Blank final assigned 2130837771 below. It directly follows bt_time_window_btn_pressed
   * (2130837770), the last bt_ constant, and precedes btn_beehappy_play (2130837772).
   */
  public final static int btn_back_delete;
  public final static int btn_beehappy_play = 2130837772;
  public final static int btn_categories_icon = 2130837773;
  public final static int btn_categories_icon_selected = 2130837774;
  public final static int btn_change_font = 2130837775;
  public final static int btn_change_font_black = 2130837776;
  public final static int btn_comment = 2130837777;
  /**
   * The doodle buttons come in pairs of a plain name and a state name, always adjacent here. For
   * example, btn_doodle_align_center is 2130837778 and btn_doodle_align_center_active is
   * 2130837779. The redo and undo pairs use _off instead of _active: btn_doodle_redo 2130837786
   * and btn_doodle_redo_off 2130837787, btn_doodle_undo 2130837790 and btn_doodle_undo_off
   * 2130837791.
   */
  public final static int btn_doodle_align_center = 2130837778;
  public final static int btn_doodle_align_center_active = 2130837779;
  public final static int btn_doodle_align_left = 2130837780;
  public final static int btn_doodle_align_left_active = 2130837781;
  public final static int btn_doodle_align_right = 2130837782;
  public final static int btn_doodle_align_right_active = 2130837783;
  public final static int btn_doodle_keyboard = 2130837784;
  public final static int btn_doodle_keyboard_active = 2130837785;
  public final static int btn_doodle_redo = 2130837786;
  public final static int btn_doodle_redo_off = 2130837787;
  public final static int btn_doodle_text = 2130837788;
  public final static int btn_doodle_text_active = 2130837789;
  public final static int btn_doodle_undo = 2130837790;
  public final static int btn_doodle_undo_off = 2130837791;
  public final static int btn_like = 2130837792;
  public final static int btn_liked = 2130837793;
  public final static int btn_photo_gallery = 2130837794;
  public final static int btn_plus_icon = 2130837795;
  public final static int btn_plus_icon_selected = 2130837796;
  public final static int btn_share_thread = 2130837797;
  public final static int buzz_label = 2130837798;
  public final static int buzz_loading_icon = 2130837799;
  public final static int buzz_more_btn = 2130837800;
  public final static int buzz_more_btn_bg = 2130837801;
  public final static int buzz_more_btn_pressed = 2130837802;
  public final static int buzz_sticky_label_bg = 2130837803;
  public final static int call_panel_btn_bg = 2130837804;
  /**
   * Blank final set to 2130837805 below, while call_video_icon right after it is a constant,
   * 2130837806. The two thumbnail-style icons for calls therefore differ in whether they can
   * appear as case labels.
   */
  public final static int call_thumb_icon;
  public final static int call_video_icon = 2130837806;
  /**
   * The left set calling_l_1 to calling_l_3 is 2130837807 to 2130837809, and the right set
   * calling_r_1 to calling_r_3 is 2130837811 to 2130837813. calling_mute_white (2130837810) sorts
   * between them. For example, calling_l_1 + 2 is 2130837809, which is calling_l_3, but
   * calling_l_3 + 1 is 2130837810, which is calling_mute_white and not calling_r_1.
   */
  public final static int calling_l_1 = 2130837807;
  public final static int calling_l_2 = 2130837808;
  public final static int calling_l_3 = 2130837809;
  public final static int calling_mute_white = 2130837810;
  public final static int calling_r_1 = 2130837811;
  public final static int calling_r_2 = 2130837812;
  public final static int calling_r_3 = 2130837813;
  public final static int calling_speaker_white = 2130837814;
  /**
   * Two blank finals set in the static block: camera_crop_height to 2130837815 and
   * camera_crop_width to 2130837816. Height comes first because of name order, so width is height
   * + 1 in value, between camera_stroke_icon's predecessor call and stroke icon slots.
   */
  public final static int camera_crop_height;
  public final static int camera_crop_width;
  public final static int camera_stroke_icon = 2130837817;
  /**
   * Blank final that receives 2130837818, between camera_stroke_icon (2130837817) and cb_checked
   * (2130837819). The four checkbox constants that follow, cb_checked, cb_checked_pressed,
   * cb_unchecked and cb_unchecked_pressed, run from 2130837819 to 2130837822.
   */
  public final static int cautious_icon;
  public final static int cb_checked = 2130837819;
  public final static int cb_checked_pressed = 2130837820;
  public final static int cb_unchecked = 2130837821;
  public final static int cb_unchecked_pressed = 2130837822;
  public final static int cell_shape = 2130837823;
  public final static int cell_shape_header = 2130837824;
  public final static int chat_bar_bg = 2130837825;
  public final static int chat_bar_bg_dark = 2130837826;
  public final static int chat_bar_transition_bg = 2130837827;
  /**
   * Both chat settings buttons are blank finals. The static block gives the add button 2130837828
   * and the remove button 2130837829, right after chat_bar_transition_bg (2130837827).
   */
  public final static int chat_settings_add_btn;
  public final static int chat_settings_remove_btn;
  public final static int checked_icon_s = 2130837830;
  public final static int checkin_black_bg = 2130837831;
  public final static int checkin_btn = 2130837832;
  public final static int checkin_btn_bg = 2130837833;
  public final static int checkin_btn_bg_bg = 2130837834;
  public final static int checkin_btn_pressed = 2130837835;
  public final static int checkin_tick = 2130837836;
  /**
   * Blank finals that the static block sets to 2130837837 for circle_checked and 2130837838 for
   * circle_uncheck. They are preceded by checkin_tick (2130837836) and followed by clear_btn_icon
   * (2130837839).
   */
  public final static int circle_checked;
  public final static int circle_uncheck;
  public final static int clear_btn_icon = 2130837839;
  public final static int clear_btn_icon_dark = 2130837840;
  public final static int close_btn = 2130837841;
  public final static int club_admin_bg = 2130837842;
  public final static int club_almost_full_bg = 2130837843;
  public final static int club_buzz_btn = 2130837844;
  public final static int club_buzz_btn_dot = 2130837845;
  public final static int club_buzz_btn_highlighted = 2130837846;
  public final static int club_buzz_btn_icon = 2130837847;
  public final static int club_buzz_btn_pressed = 2130837848;
  public final static int club_buzz_text_icon = 2130837849;
  public final static int club_buzz_voice_icon = 2130837850;
  public final static int club_full_bg = 2130837851;
  public final static int club_grid_member_type_label_admin = 2130837852;
  public final static int club_grid_member_type_label_owner = 2130837853;
  public final static int club_header_arrow_down = 2130837854;
  public final static int club_header_arrow_up = 2130837855;
  /**
   * Blank final assigned 2130837856 below, while its small variant club_label_s is a constant,
   * 2130837857. Code that chooses between the two by size can compare the _s variant in a switch
   * but must handle this one in an if.
   */
  public final static int club_label;
  public final static int club_label_s = 2130837857;
  public final static int club_level_bg = 2130837858;
  /**
   * Same name-order layout as the badges: club_lv_1 is 2130837859 and club_lv_10 is 2130837860,
   * then club_lv_2 to club_lv_9 run from 2130837861 to 2130837868, and club_lv_star is 2130837869.
   * For example, club_lv_1 + 1 gives club_lv_10, not club_lv_2.
   */
  public final static int club_lv_1 = 2130837859;
  public final static int club_lv_10 = 2130837860;
  public final static int club_lv_2 = 2130837861;
  public final static int club_lv_3 = 2130837862;
  public final static int club_lv_4 = 2130837863;
  public final static int club_lv_5 = 2130837864;
  public final static int club_lv_6 = 2130837865;
  public final static int club_lv_7 = 2130837866;
  public final static int club_lv_8 = 2130837867;
  public final static int club_lv_9 = 2130837868;
  public final static int club_lv_star = 2130837869;
  public final static int club_member_bg = 2130837870;
  public final static int club_owner_bg = 2130837871;
  public final static int club_profile_buzz_icon = 2130837872;
  public final static int club_recruit_bg = 2130837873;
  public final static int club_rejected_bg = 2130837874;
  public final static int club_requested_bg = 2130837875;
  public final static int club_total_members_icon = 2130837876;
  public final static int club_under_review_bg = 2130837877;
  /**
   * Blank final that the static block sets to 2130837878. The com_facebook_ run starts directly
   * after it at 2130837879.
   */
  public final static int collapse_btn;
  public final static int com_facebook_button_blue = 2130837879;
  public final static int com_facebook_button_blue_focused = 2130837880;
  public final static int com_facebook_button_blue_normal = 2130837881;
  public final static int com_facebook_button_blue_pressed = 2130837882;
  public final static int com_facebook_button_check = 2130837883;
  public final static int com_facebook_button_check_off = 2130837884;
  public final static int com_facebook_button_check_on = 2130837885;
  public final static int com_facebook_button_grey_focused = 2130837886;
  public final static int com_facebook_button_grey_normal = 2130837887;
  public final static int com_facebook_button_grey_pressed = 2130837888;
  public final static int com_facebook_button_like = 2130837889;
  public final static int com_facebook_button_like_background = 2130837890;
  public final static int com_facebook_button_like_background_selected = 2130837891;
  public final static int com_facebook_button_like_icon = 2130837892;
  public final static int com_facebook_button_like_icon_selected = 2130837893;
  public final static int com_facebook_button_like_pressed = 2130837894;
  public final static int com_facebook_button_like_selected = 2130837895;
  public final static int com_facebook_close = 2130837896;
  public final static int com_facebook_inverse_icon = 2130837897;
  public final static int com_facebook_list_divider = 2130837898;
  public final static int com_facebook_list_section_header_background = 2130837899;
  public final static int com_facebook_loginbutton_silver = 2130837900;
  public final static int com_facebook_logo = 2130837901;
  /**
   * This constant, 2130839372, falls outside the run around it. com_facebook_logo above is
   * 2130837901 and com_facebook_picker_item_background below is 2130837902, so the numbering
   * continues as if this line were absent. The value is one past work_topic_icon_highlighted
   * (2130839371), the last field in the list. Sorting the fields by value puts this one last, not
   * where it is declared.
   */
  public final static int com_facebook_picker_default_separator_color = 2130839372;
  public final static int com_facebook_picker_item_background = 2130837902;
  public final static int com_facebook_picker_list_focused = 2130837903;
  public final static int com_facebook_picker_list_longpressed = 2130837904;
  public final static int com_facebook_picker_list_pressed = 2130837905;
  public final static int com_facebook_picker_list_selector = 2130837906;
  public final static int com_facebook_picker_list_selector_background_transition = 2130837907;
  public final static int com_facebook_picker_list_selector_disabled = 2130837908;
  public final static int com_facebook_picker_magnifier = 2130837909;
  public final static int com_facebook_picker_top_button = 2130837910;
  public final static int com_facebook_place_default_icon = 2130837911;
  public final static int com_facebook_profile_default_icon = 2130837912;
  public final static int com_facebook_profile_picture_blank_portrait = 2130837913;
  public final static int com_facebook_profile_picture_blank_square = 2130837914;
  public final static int com_facebook_tooltip_black_background = 2130837915;
  public final static int com_facebook_tooltip_black_bottomnub = 2130837916;
  public final static int com_facebook_tooltip_black_topnub = 2130837917;
  public final static int com_facebook_tooltip_black_xout = 2130837918;
  public final static int com_facebook_tooltip_blue_background = 2130837919;
  public final static int com_facebook_tooltip_blue_bottomnub = 2130837920;
  public final static int com_facebook_tooltip_blue_topnub = 2130837921;
  public final static int com_facebook_tooltip_blue_xout = 2130837922;
  public final static int com_facebook_top_background = 2130837923;
  public final static int com_facebook_top_button = 2130837924;
  public final static int com_facebook_usersettingsfragment_background_gradient = 2130837925;
  public final static int coming_soon_icon = 2130837926;
  public final static int comment_btn = 2130837927;
  public final static int comment_btn_bg = 2130837928;
  public final static int comment_btn_bg_w = 2130837929;
  public final static int comment_btn_pressed = 2130837930;
  public final static int comment_btn_w = 2130837931;
  public final static int comment_panel_bg = 2130837932;
  public final static int common_bg = 2130837933;
  public final static int common_dlg_frame = 2130837934;
  public final static int common_full_open_on_phone = 2130837935;
  public final static int common_ic_googleplayservices = 2130837936;
  /**
   * The sign-in fields form two blocks of twelve constants, icon then text. The icon block runs
   * 2130837937 to 2130837948 and the text block 2130837949 to 2130837960. Within each block the
   * suffixes follow name order (dark, disabled_dark, disabled_focus_dark, disabled_focus_light,
   * disabled_light, focus_dark, focus_light, light, normal_dark, normal_light, pressed_dark,
   * pressed_light), so the icon and text forms of one state are always twelve apart. For example,
   * common_signin_btn_icon_dark (2130837937) + 12 is common_signin_btn_text_dark (2130837949).
   */
  public final static int common_signin_btn_icon_dark = 2130837937;
  public final static int common_signin_btn_icon_disabled_dark = 2130837938;
  public final static int common_signin_btn_icon_disabled_focus_dark = 2130837939;
  public final static int common_signin_btn_icon_disabled_focus_light = 2130837940;
  public final static int common_signin_btn_icon_disabled_light = 2130837941;
  public final static int common_signin_btn_icon_focus_dark = 2130837942;
  public final static int common_signin_btn_icon_focus_light = 2130837943;
  public final static int common_signin_btn_icon_light = 2130837944;
  public final static int common_signin_btn_icon_normal_dark = 2130837945;
  public final static int common_signin_btn_icon_normal_light = 2130837946;
  public final static int common_signin_btn_icon_pressed_dark = 2130837947;
  public final static int common_signin_btn_icon_pressed_light = 2130837948;
  public final static int common_signin_btn_text_dark = 2130837949;
  public final static int common_signin_btn_text_disabled_dark = 2130837950;
  public final static int common_signin_btn_text_disabled_focus_dark = 2130837951;
  public final static int common_signin_btn_text_disabled_focus_light = 2130837952;
  public final static int common_signin_btn_text_disabled_light = 2130837953;
  public final static int common_signin_btn_text_focus_dark = 2130837954;
  public final static int common_signin_btn_text_focus_light = 2130837955;
  public final static int common_signin_btn_text_light = 2130837956;
  public final static int common_signin_btn_text_normal_dark = 2130837957;
  public final static int common_signin_btn_text_normal_light = 2130837958;
  public final static int common_signin_btn_text_pressed_dark = 2130837959;
  public final static int common_signin_btn_text_pressed_light = 2130837960;
  public final static int company_icon = 2130837961;
  public final static int compose_btn_bg_bg = 2130837962;
  public final static int compose_circle_icon = 2130837963;
  /**
   * The compose icons mostly come as _b and _l pairs in that order, one apart. For example,
   * compose_doodle_icon_b is 2130837964 and compose_doodle_icon_l is 2130837965. The location and
   * mention icons use a plain and _highlighted pair instead: 2130837968 and 2130837969, then
   * 2130837970 and 2130837971.
   */
  public final static int compose_doodle_icon_b = 2130837964;
  public final static int compose_doodle_icon_l = 2130837965;
  public final static int compose_link_icon_b = 2130837966;
  public final static int compose_link_icon_l = 2130837967;
  public final static int compose_location_icon = 2130837968;
  public final static int compose_location_icon_highlighted = 2130837969;
  public final static int compose_mention_icon = 2130837970;
  public final static int compose_mention_icon_highlighted = 2130837971;
  public final static int compose_photo_icon_b = 2130837972;
  public final static int compose_photo_icon_l = 2130837973;
  public final static int compose_thoughts_icon_b = 2130837974;
  public final static int compose_thoughts_icon_l = 2130837975;
  public final static int compose_voice_icon_b = 2130837976;
  public final static int compose_voice_icon_l = 2130837977;
  public final static int compose_youtube_icon_b = 2130837978;
  public final static int compose_youtube_icon_l = 2130837979;
  /**
   * Blank final assigned 2130837980 in the static block, between compose_youtube_icon_l
   * (2130837979) and contacts_img (2130837981).
   */
  public final static int contact_thumb_icon;
  public final static int contacts_img = 2130837981;
  public final static int create_club_bg = 2130837982;
  public final static int create_club_description = 2130837983;
  public final static int create_club_intro = 2130837984;
  public final static int create_club_location = 2130837985;
  public final static int create_club_name = 2130837986;
  public final static int create_club_photo = 2130837987;
  public final static int createclub_icon = 2130837988;
  /**
   * Two blank finals: default_avatar gets 2130837989 and default_avatar_large gets 2130837990 in
   * the static block. The three default_ptr_ constants follow at 2130837991 to 2130837993.
   */
  public final static int default_avatar;
  public final static int default_avatar_large;
  public final static int default_ptr_drawable = 2130837991;
  public final static int default_ptr_flip = 2130837992;
  public final static int default_ptr_rotate = 2130837993;
  /**
   * A pattern that repeats for the topic icons. The plain and _color fields are blank finals (here
   * 2130837994 and 2130837995, set in the static block), and only the _highlighted field is a
   * constant (2130837996). The same split holds for the emotion, food, movie, shopping, sports,
   * study and work topic icons further down. A switch over all three variants of a topic can use
   * only the _highlighted field as a case label.
   */
  public final static int default_topic_icon;
  public final static int default_topic_icon_color;
  public final static int default_topic_icon_highlighted = 2130837996;
  public final static int dialog_general_bg = 2130837997;
  public final static int distance_icon = 2130837998;
  public final static int distance_icon_white = 2130837999;
  public final static int distance_panel_icon = 2130838000;
  /**
   * Blank final assigned 2130838001, between distance_panel_icon (2130838000) and
   * doodle_align_center (2130838002).
   */
  public final static int dl_cover_default;
  public final static int doodle_align_center = 2130838002;
  public final static int doodle_align_left = 2130838003;
  public final static int doodle_align_right = 2130838004;
  public final static int doodle_brush = 2130838005;
  public final static int doodle_color = 2130838006;
  public final static int doodle_delete_btn = 2130838007;
  public final static int doodle_eraser = 2130838008;
  public final static int doodle_keyboard = 2130838009;
  public final static int doodle_load_btn = 2130838010;
  public final static int doodle_menu_indicator = 2130838011;
  public final static int doodle_redo = 2130838012;
  public final static int doodle_size_slider_bg = 2130838013;
  public final static int doodle_sticker_delete = 2130838014;
  public final static int doodle_sticker_handler = 2130838015;
  public final static int doodle_text_button = 2130838016;
  public final static int doodle_undo = 2130838017;
  public final static int drawer_call_icon = 2130838018;
  public final static int drawer_group_icon = 2130838019;
  public final static int drawer_info_icon = 2130838020;
  public final static int drawer_menu_item_bg = 2130838021;
  public final static int drawer_message_icon = 2130838022;
  public final static int drawer_pa_icon = 2130838023;
  public final static int dropdown_item_bg_default = 2130838024;
  public final static int dropdown_item_bg_default_black_padding = 2130838025;
  public final static int dropdown_item_bg_pressed = 2130838026;
  public final static int dropdown_item_bg_pressed_black_padding = 2130838027;
  public final static int dropdown_item_bg_style = 2130838028;
  public final static int dropdown_item_bg_style_black_padding = 2130838029;
  /**
   * Blank final set to 2130838030, the last number before the emoji run. From the next line to
   * emoji_3299 every field is blank, and the static block assigns them 2130838031 upward in
   * declaration order.
   */
  public final static int editable_indicator;
  /**
   * Starts the block of emoji_ fields, all blank finals, 844 declarations from here to emoji_3299.
   * The static block assigns them one by one, from 2130838031 for this field to 2130838874 for the
   * last. Because none is a constant, none can label a switch case. Code that maps from these
   * fields to something else has to build that mapping at run time, after this class has
   * initialized.
   */
  public final static int emoji_0023;
  public final static int emoji_0030;
  public final static int emoji_0031;
  public final static int emoji_0032;
  public final static int emoji_0033;
  public final static int emoji_0034;
  public final static int emoji_0035;
  public final static int emoji_0036;
  public final static int emoji_0037;
  public final static int emoji_0038;
  public final static int emoji_0039;
  public final static int emoji_00a9;
  public final static int emoji_00ae;
  public final static int emoji_1f004;
  public final static int emoji_1f0cf;
  public final static int emoji_1f170;
  public final static int emoji_1f171;
  public final static int emoji_1f17e;
  public final static int emoji_1f17f;
  public final static int emoji_1f18e;
  public final static int emoji_1f191;
  public final static int emoji_1f192;
  public final static int emoji_1f193;
  public final static int emoji_1f194;
  public final static int emoji_1f195;
  public final static int emoji_1f196;
  public final static int emoji_1f197;
  public final static int emoji_1f198;
  public final static int emoji_1f199;
  public final static int emoji_1f19a;
  /**
   * Names with two parts joined by an underscore sit in the same run as the single-part names and
   * take one value each. For example, emoji_1f1e8_1f1f3 gets 2130838061, one after emoji_1f19a
   * (2130838060). The last such name, emoji_1f1fa_1f1f8, gets 2130838070, and emoji_1f201 follows
   * at 2130838071.
   */
  public final static int emoji_1f1e8_1f1f3;
  public final static int emoji_1f1e9_1f1ea;
  public final static int emoji_1f1ea_1f1f8;
  public final static int emoji_1f1eb_1f1f7;
  public final static int emoji_1f1ec_1f1e7;
  public final static int emoji_1f1ee_1f1f9;
  public final static int emoji_1f1ef_1f1f5;
  public final static int emoji_1f1f0_1f1f7;
  public final static int emoji_1f1f7_1f1fa;
  public final static int emoji_1f1fa_1f1f8;
  public final static int emoji_1f201;
  public final static int emoji_1f202;
  public final static int emoji_1f21a;
  public final static int emoji_1f22f;
  public final static int emoji_1f232;
  public final static int emoji_1f233;
  public final static int emoji_1f234;
  public final static int emoji_1f235;
  public final static int emoji_1f236;
  public final static int emoji_1f237;
  public final static int emoji_1f238;
  public final static int emoji_1f239;
  public final static int emoji_1f23a;
  public final static int emoji_1f250;
  public final static int emoji_1f251;
  public final static int emoji_1f300;
  public final static int emoji_1f301;
  public final static int emoji_1f302;
  public final static int emoji_1f303;
  public final static int emoji_1f304;
  public final static int emoji_1f305;
  public final static int emoji_1f306;
  public final static int emoji_1f307;
  public final static int emoji_1f308;
  public final static int emoji_1f309;
  public final static int emoji_1f30a;
  public final static int emoji_1f30b;
  public final static int emoji_1f30c;
  public final static int emoji_1f30d;
  public final static int emoji_1f30e;
  public final static int emoji_1f30f;
  public final static int emoji_1f310;
  public final static int emoji_1f311;
  public final static int emoji_1f312;
  public final static int emoji_1f313;
  public final static int emoji_1f314;
  public final static int emoji_1f315;
  public final static int emoji_1f316;
  public final static int emoji_1f317;
  public final static int emoji_1f318;
  public final static int emoji_1f319;
  public final static int emoji_1f31a;
  public final static int emoji_1f31b;
  public final static int emoji_1f31c;
  public final static int emoji_1f31d;
  public final static int emoji_1f31e;
  public final static int emoji_1f31f;
  public final static int emoji_1f330;
  public final static int emoji_1f331;
  public final static int emoji_1f332;
  public final static int emoji_1f333;
  public final static int emoji_1f334;
  public final static int emoji_1f335;
  /**
   * The name suffix skips from 1f335 to 1f337, but the value does not skip. emoji_1f335 gets
   * 2130838123 and this field gets 2130838124. The values count declarations, not the characters
   * in the names, so the suffix cannot be turned into a value by arithmetic.
   */
  public final static int emoji_1f337;
  public final static int emoji_1f338;
  public final static int emoji_1f339;
  public final static int emoji_1f33a;
  public final static int emoji_1f33b;
  public final static int emoji_1f33c;
  public final static int emoji_1f33d;
  public final static int emoji_1f33e;
  public final static int emoji_1f33f;
  public final static int emoji_1f340;
  public final static int emoji_1f341;
  public final static int emoji_1f342;
  public final static int emoji_1f343;
  public final static int emoji_1f344;
  public final static int emoji_1f345;
  public final static int emoji_1f346;
  public final static int emoji_1f347;
  public final static int emoji_1f348;
  public final static int emoji_1f349;
  public final static int emoji_1f34a;
  public final static int emoji_1f34b;
  public final static int emoji_1f34c;
  public final static int emoji_1f34d;
  public final static int emoji_1f34e;
  public final static int emoji_1f34f;
  public final static int emoji_1f350;
  public final static int emoji_1f351;
  public final static int emoji_1f352;
  public final static int emoji_1f353;
  public final static int emoji_1f354;
  public final static int emoji_1f355;
  public final static int emoji_1f356;
  public final static int emoji_1f357;
  public final static int emoji_1f358;
  public final static int emoji_1f359;
  public final static int emoji_1f35a;
  public final static int emoji_1f35b;
  public final static int emoji_1f35c;
  public final static int emoji_1f35d;
  public final static int emoji_1f35e;
  public final static int emoji_1f35f;
  public final static int emoji_1f360;
  public final static int emoji_1f361;
  public final static int emoji_1f362;
  public final static int emoji_1f363;
  public final static int emoji_1f364;
  public final static int emoji_1f365;
  public final static int emoji_1f366;
  public final static int emoji_1f367;
  public final static int emoji_1f368;
  public final static int emoji_1f369;
  public final static int emoji_1f36a;
  public final static int emoji_1f36b;
  public final static int emoji_1f36c;
  public final static int emoji_1f36d;
  public final static int emoji_1f36e;
  public final static int emoji_1f36f;
  public final static int emoji_1f370;
  public final static int emoji_1f371;
  public final static int emoji_1f372;
  public final static int emoji_1f373;
  public final static int emoji_1f374;
  public final static int emoji_1f375;
  public final static int emoji_1f376;
  public final static int emoji_1f377;
  public final static int emoji_1f378;
  public final static int emoji_1f379;
  public final static int emoji_1f37a;
  public final static int emoji_1f37b;
  public final static int emoji_1f37c;
  /**
   * Another jump in the suffixes with no jump in values. emoji_1f37c above gets 2130838193 and
   * emoji_1f380 here gets 2130838194. The run from here to emoji_1f393 continues one per line up
   * to 2130838213, and emoji_1f3a0 takes 2130838214.
   */
  public final static int emoji_1f380;
  public final static int emoji_1f381;
  public final static int emoji_1f382;
  public final static int emoji_1f383;
  public final static int emoji_1f384;
  public final static int emoji_1f385;
  public final static int emoji_1f386;
  public final static int emoji_1f387;
  public final static int emoji_1f388;
  public final static int emoji_1f389;
  public final static int emoji_1f38a;
  public final static int emoji_1f38b;
  public final static int emoji_1f38c;
  public final static int emoji_1f38d;
  public final static int emoji_1f38e;
  public final static int emoji_1f38f;
  public final static int emoji_1f390;
  public final static int emoji_1f391;
  public final static int emoji_1f392;
  public final static int emoji_1f393;
  public final static int emoji_1f3a0;
  public final static int emoji_1f3a1;
  public final static int emoji_1f3a2;
  public final static int emoji_1f3a3;
  public final static int emoji_1f3a4;
  public final static int emoji_1f3a5;
  public final static int emoji_1f3a6;
  public final static int emoji_1f3a7;
  public final static int emoji_1f3a8;
  public final static int emoji_1f3a9;
  public final static int emoji_1f3aa;
  public final static int emoji_1f3ab;
  public final static int emoji_1f3ac;
  public final static int emoji_1f3ad;
  public final static int emoji_1f3ae;
  public final static int emoji_1f3af;
  public final static int emoji_1f3b0;
  public final static int emoji_1f3b1;
  public final static int emoji_1f3b2;
  public final static int emoji_1f3b3;
  public final static int emoji_1f3b4;
  public final static int emoji_1f3b5;
  public final static int emoji_1f3b6;
  public final static int emoji_1f3b7;
  public final static int emoji_1f3b8;
  public final static int emoji_1f3b9;
  public final static int emoji_1f3ba;
  public final static int emoji_1f3bb;
  public final static int emoji_1f3bc;
  public final static int emoji_1f3bd;
  public final static int emoji_1f3be;
  public final static int emoji_1f3bf;
  public final static int emoji_1f3c0;
  public final static int emoji_1f3c1;
  public final static int emoji_1f3c2;
  public final static int emoji_1f3c3;
  public final static int emoji_1f3c4;
  public final static int emoji_1f3c6;
  public final static int emoji_1f3c7;
  public final static int emoji_1f3c8;
  public final static int emoji_1f3c9;
  public final static int emoji_1f3ca;
  public final static int emoji_1f3e0;
  public final static int emoji_1f3e1;
  public final static int emoji_1f3e2;
  public final static int emoji_1f3e3;
  public final static int emoji_1f3e4;
  public final static int emoji_1f3e5;
  public final static int emoji_1f3e6;
  public final static int emoji_1f3e7;
  public final static int emoji_1f3e8;
  public final static int emoji_1f3e9;
  public final static int emoji_1f3ea;
  public final static int emoji_1f3eb;
  public final static int emoji_1f3ec;
  public final static int emoji_1f3ed;
  public final static int emoji_1f3ee;
  public final static int emoji_1f3ef;
  public final static int emoji_1f3f0;
  public final static int emoji_1f400;
  public final static int emoji_1f401;
  public final static int emoji_1f402;
  public final static int emoji_1f403;
  public final static int emoji_1f404;
  public final static int emoji_1f405;
  public final static int emoji_1f406;
  public final static int emoji_1f407;
  public final static int emoji_1f408;
  public final static int emoji_1f409;
  public final static int emoji_1f40a;
  public final static int emoji_1f40b;
  public final static int emoji_1f40c;
  public final static int emoji_1f40d;
  public final static int emoji_1f40e;
  public final static int emoji_1f40f;
  public final static int emoji_1f410;
  public final static int emoji_1f411;
  public final static int emoji_1f412;
  public final static int emoji_1f413;
  public final static int emoji_1f414;
  public final static int emoji_1f415;
  public final static int emoji_1f416;
  public final static int emoji_1f417;
  public final static int emoji_1f418;
  public final static int emoji_1f419;
  public final static int emoji_1f41a;
  public final static int emoji_1f41b;
  public final static int emoji_1f41c;
  public final static int emoji_1f41d;
  public final static int emoji_1f41e;
  public final static int emoji_1f41f;
  public final static int emoji_1f420;
  public final static int emoji_1f421;
  public final static int emoji_1f422;
  public final static int emoji_1f423;
  public final static int emoji_1f424;
  public final static int emoji_1f425;
  public final static int emoji_1f426;
  public final static int emoji_1f427;
  public final static int emoji_1f428;
  public final static int emoji_1f429;
  public final static int emoji_1f42a;
  public final static int emoji_1f42b;
  public final static int emoji_1f42c;
  public final static int emoji_1f42d;
  public final static int emoji_1f42e;
  public final static int emoji_1f42f;
  public final static int emoji_1f430;
  public final static int emoji_1f431;
  public final static int emoji_1f432;
  public final static int emoji_1f433;
  public final static int emoji_1f434;
  public final static int emoji_1f435;
  public final static int emoji_1f436;
  public final static int emoji_1f437;
  public final static int emoji_1f438;
  public final static int emoji_1f439;
  public final static int emoji_1f43a;
  public final static int emoji_1f43b;
  public final static int emoji_1f43c;
  public final static int emoji_1f43d;
  public final static int emoji_1f43e;
  public final static int emoji_1f440;
  /**
   * emoji_1f440 above gets 2130838336 and this field gets 2130838337, although the suffix skips
   * 1f441. Inserting a new emoji field in name order would shift every later value by one, so a
   * new field placed anywhere but the end changes the numbers of the fields after it.
   */
  public final static int emoji_1f442;
  public final static int emoji_1f443;
  public final static int emoji_1f444;
  public final static int emoji_1f445;
  public final static int emoji_1f446;
  public final static int emoji_1f447;
  public final static int emoji_1f448;
  public final static int emoji_1f449;
  public final static int emoji_1f44a;
  public final static int emoji_1f44b;
  public final static int emoji_1f44c;
  public final static int emoji_1f44d;
  public final static int emoji_1f44e;
  public final static int emoji_1f44f;
  public final static int emoji_1f450;
  public final static int emoji_1f451;
  public final static int emoji_1f452;
  public final static int emoji_1f453;
  public final static int emoji_1f454;
  public final static int emoji_1f455;
  public final static int emoji_1f456;
  public final static int emoji_1f457;
  public final static int emoji_1f458;
  public final static int emoji_1f459;
  public final static int emoji_1f45a;
  public final static int emoji_1f45b;
  public final static int emoji_1f45c;
  public final static int emoji_1f45d;
  public final static int emoji_1f45e;
  public final static int emoji_1f45f;
  public final static int emoji_1f460;
  public final static int emoji_1f461;
  public final static int emoji_1f462;
  public final static int emoji_1f463;
  public final static int emoji_1f464;
  public final static int emoji_1f465;
  public final static int emoji_1f466;
  public final static int emoji_1f467;
  public final static int emoji_1f468;
  public final static int emoji_1f469;
  public final static int emoji_1f46a;
  public final static int emoji_1f46b;
  public final static int emoji_1f46c;
  public final static int emoji_1f46d;
  public final static int emoji_1f46e;
  public final static int emoji_1f46f;
  public final static int emoji_1f470;
  public final static int emoji_1f471;
  public final static int emoji_1f472;
  public final static int emoji_1f473;
  public final static int emoji_1f474;
  public final static int emoji_1f475;
  public final static int emoji_1f476;
  public final static int emoji_1f477;
  public final static int emoji_1f478;
  public final static int emoji_1f479;
  public final static int emoji_1f47a;
  public final static int emoji_1f47b;
  public final static int emoji_1f47c;
  public final static int emoji_1f47d;
  public final static int emoji_1f47e;
  public final static int emoji_1f47f;
  public final static int emoji_1f480;
  public final static int emoji_1f481;
  public final static int emoji_1f482;
  public final static int emoji_1f483;
  public final static int emoji_1f484;
  public final static int emoji_1f485;
  public final static int emoji_1f486;
  public final static int emoji_1f487;
  public final static int emoji_1f488;
  public final static int emoji_1f489;
  public final static int emoji_1f48a;
  public final static int emoji_1f48b;
  public final static int emoji_1f48c;
  public final static int emoji_1f48d;
  public final static int emoji_1f48e;
  public final static int emoji_1f48f;
  public final static int emoji_1f490;
  public final static int emoji_1f491;
  public final static int emoji_1f492;
  public final static int emoji_1f493;
  public final static int emoji_1f494;
  public final static int emoji_1f495;
  public final static int emoji_1f496;
  public final static int emoji_1f497;
  public final static int emoji_1f498;
  public final static int emoji_1f499;
  public final static int emoji_1f49a;
  public final static int emoji_1f49b;
  public final static int emoji_1f49c;
  public final static int emoji_1f49d;
  public final static int emoji_1f49e;
  public final static int emoji_1f49f;
  public final static int emoji_1f4a0;
  public final static int emoji_1f4a1;
  public final static int emoji_1f4a2;
  public final static int emoji_1f4a3;
  public final static int emoji_1f4a4;
  public final static int emoji_1f4a5;
  public final static int emoji_1f4a6;
  public final static int emoji_1f4a7;
  public final static int emoji_1f4a8;
  public final static int emoji_1f4a9;
  public final static int emoji_1f4aa;
  public final static int emoji_1f4ab;
  public final static int emoji_1f4ac;
  public final static int emoji_1f4ad;
  public final static int emoji_1f4ae;
  public final static int emoji_1f4af;
  public final static int emoji_1f4b0;
  public final static int emoji_1f4b1;
  public final static int emoji_1f4b2;
  public final static int emoji_1f4b3;
  public final static int emoji_1f4b4;
  public final static int emoji_1f4b5;
  public final static int emoji_1f4b6;
  public final static int emoji_1f4b7;
  public final static int emoji_1f4b8;
  public final static int emoji_1f4b9;
  public final static int emoji_1f4ba;
  public final static int emoji_1f4bb;
  public final static int emoji_1f4bc;
  public final static int emoji_1f4bd;
  public final static int emoji_1f4be;
  public final static int emoji_1f4bf;
  public final static int emoji_1f4c0;
  public final static int emoji_1f4c1;
  public final static int emoji_1f4c2;
  public final static int emoji_1f4c3;
  public final static int emoji_1f4c4;
  public final static int emoji_1f4c5;
  public final static int emoji_1f4c6;
  public final static int emoji_1f4c7;
  public final static int emoji_1f4c8;
  public final static int emoji_1f4c9;
  public final static int emoji_1f4ca;
  public final static int emoji_1f4cb;
  public final static int emoji_1f4cc;
  public final static int emoji_1f4cd;
  public final static int emoji_1f4ce;
  public final static int emoji_1f4cf;
  public final static int emoji_1f4d0;
  public final static int emoji_1f4d1;
  public final static int emoji_1f4d2;
  public final static int emoji_1f4d3;
  public final static int emoji_1f4d4;
  public final static int emoji_1f4d5;
  public final static int emoji_1f4d6;
  public final static int emoji_1f4d7;
  public final static int emoji_1f4d8;
  public final static int emoji_1f4d9;
  public final static int emoji_1f4da;
  public final static int emoji_1f4db;
  public final static int emoji_1f4dc;
  public final static int emoji_1f4dd;
  public final static int emoji_1f4de;
  public final static int emoji_1f4df;
  public final static int emoji_1f4e0;
  public final static int emoji_1f4e1;
  public final static int emoji_1f4e2;
  public final static int emoji_1f4e3;
  public final static int emoji_1f4e4;
  public final static int emoji_1f4e5;
  public final static int emoji_1f4e6;
  public final static int emoji_1f4e7;
  public final static int emoji_1f4e8;
  public final static int emoji_1f4e9;
  public final static int emoji_1f4ea;
  public final static int emoji_1f4eb;
  public final static int emoji_1f4ec;
  public final static int emoji_1f4ed;
  public final static int emoji_1f4ee;
  public final static int emoji_1f4ef;
  public final static int emoji_1f4f0;
  public final static int emoji_1f4f1;
  public final static int emoji_1f4f2;
  public final static int emoji_1f4f3;
  public final static int emoji_1f4f4;
  public final static int emoji_1f4f5;
  public final static int emoji_1f4f6;
  public final static int emoji_1f4f7;
  /**
   * emoji_1f4f7 gets 2130838518 and this field 2130838519, with no slot for the skipped suffix.
   * Code holding a value from this range cannot recover the field name from the number without a
   * table built from the fields themselves.
   */
  public final static int emoji_1f4f9;
  public final static int emoji_1f4fa;
  public final static int emoji_1f4fb;
  public final static int emoji_1f4fc;
  public final static int emoji_1f500;
  public final static int emoji_1f501;
  public final static int emoji_1f502;
  public final static int emoji_1f503;
  public final static int emoji_1f504;
  public final static int emoji_1f505;
  public final static int emoji_1f506;
  public final static int emoji_1f507;
  public final static int emoji_1f508;
  public final static int emoji_1f509;
  public final static int emoji_1f50a;
  public final static int emoji_1f50b;
  public final static int emoji_1f50c;
  public final static int emoji_1f50d;
  public final static int emoji_1f50e;
  public final static int emoji_1f50f;
  public final static int emoji_1f510;
  public final static int emoji_1f511;
  public final static int emoji_1f512;
  public final static int emoji_1f513;
  public final static int emoji_1f514;
  public final static int emoji_1f515;
  public final static int emoji_1f516;
  public final static int emoji_1f517;
  public final static int emoji_1f518;
  public final static int emoji_1f519;
  public final static int emoji_1f51a;
  public final static int emoji_1f51b;
  public final static int emoji_1f51c;
  public final static int emoji_1f51d;
  public final static int emoji_1f51e;
  public final static int emoji_1f51f;
  public final static int emoji_1f520;
  public final static int emoji_1f521;
  public final static int emoji_1f522;
  public final static int emoji_1f523;
  public final static int emoji_1f524;
  public final static int emoji_1f525;
  public final static int emoji_1f526;
  public final static int emoji_1f527;
  public final static int emoji_1f528;
  public final static int emoji_1f529;
  public final static int emoji_1f52a;
  public final static int emoji_1f52b;
  public final static int emoji_1f52c;
  public final static int emoji_1f52d;
  public final static int emoji_1f52e;
  public final static int emoji_1f52f;
  public final static int emoji_1f530;
  public final static int emoji_1f531;
  public final static int emoji_1f532;
  public final static int emoji_1f533;
  public final static int emoji_1f534;
  public final static int emoji_1f535;
  public final static int emoji_1f536;
  public final static int emoji_1f537;
  public final static int emoji_1f538;
  public final static int emoji_1f539;
  public final static int emoji_1f53a;
  public final static int emoji_1f53b;
  public final static int emoji_1f53c;
  public final static int emoji_1f53d;
  public final static int emoji_1f550;
  public final static int emoji_1f551;
  public final static int emoji_1f552;
  public final static int emoji_1f553;
  public final static int emoji_1f554;
  public final static int emoji_1f555;
  public final static int emoji_1f556;
  public final static int emoji_1f557;
  public final static int emoji_1f558;
  public final static int emoji_1f559;
  public final static int emoji_1f55a;
  public final static int emoji_1f55b;
  public final static int emoji_1f55c;
  public final static int emoji_1f55d;
  public final static int emoji_1f55e;
  public final static int emoji_1f55f;
  public final static int emoji_1f560;
  public final static int emoji_1f561;
  public final static int emoji_1f562;
  public final static int emoji_1f563;
  public final static int emoji_1f564;
  public final static int emoji_1f565;
  public final static int emoji_1f566;
  public final static int emoji_1f567;
  public final static int emoji_1f5fb;
  public final static int emoji_1f5fc;
  public final static int emoji_1f5fd;
  public final static int emoji_1f5fe;
  public final static int emoji_1f5ff;
  /**
   * emoji_1f600 is assigned 2130838614. From here the run continues without gaps through
   * emoji_1f640 at 2130838678. emoji_1f645 then takes 2130838679.
   */
  public final static int emoji_1f600;
  public final static int emoji_1f601;
  public final static int emoji_1f602;
  public final static int emoji_1f603;
  public final static int emoji_1f604;
  public final static int emoji_1f605;
  public final static int emoji_1f606;
  public final static int emoji_1f607;
  public final static int emoji_1f608;
  public final static int emoji_1f609;
  public final static int emoji_1f60a;
  public final static int emoji_1f60b;
  public final static int emoji_1f60c;
  public final static int emoji_1f60d;
  public final static int emoji_1f60e;
  public final static int emoji_1f60f;
  public final static int emoji_1f610;
  public final static int emoji_1f611;
  public final static int emoji_1f612;
  public final static int emoji_1f613;
  public final static int emoji_1f614;
  public final static int emoji_1f615;
  public final static int emoji_1f616;
  public final static int emoji_1f617;
  public final static int emoji_1f618;
  public final static int emoji_1f619;
  public final static int emoji_1f61a;
  public final static int emoji_1f61b;
  public final static int emoji_1f61c;
  public final static int emoji_1f61d;
  public final static int emoji_1f61e;
  public final static int emoji_1f61f;
  public final static int emoji_1f620;
  public final static int emoji_1f621;
  public final static int emoji_1f622;
  public final static int emoji_1f623;
  public final static int emoji_1f624;
  public final static int emoji_1f625;
  public final static int emoji_1f626;
  public final static int emoji_1f627;
  public final static int emoji_1f628;
  public final static int emoji_1f629;
  public final static int emoji_1f62a;
  public final static int emoji_1f62b;
  public final static int emoji_1f62c;
  public final static int emoji_1f62d;
  public final static int emoji_1f62e;
  public final static int emoji_1f62f;
  public final static int emoji_1f630;
  public final static int emoji_1f631;
  public final static int emoji_1f632;
  public final static int emoji_1f633;
  public final static int emoji_1f634;
  public final static int emoji_1f635;
  public final static int emoji_1f636;
  public final static int emoji_1f637;
  public final static int emoji_1f638;
  public final static int emoji_1f639;
  public final static int emoji_1f63a;
  public final static int emoji_1f63b;
  public final static int emoji_1f63c;
  public final static int emoji_1f63d;
  public final static int emoji_1f63e;
  public final static int emoji_1f63f;
  public final static int emoji_1f640;
  public final static int emoji_1f645;
  public final static int emoji_1f646;
  public final static int emoji_1f647;
  public final static int emoji_1f648;
  public final static int emoji_1f649;
  public final static int emoji_1f64a;
  public final static int emoji_1f64b;
  public final static int emoji_1f64c;
  public final static int emoji_1f64d;
  public final static int emoji_1f64e;
  public final static int emoji_1f64f;
  public final static int emoji_1f680;
  public final static int emoji_1f681;
  public final static int emoji_1f682;
  public final static int emoji_1f683;
  public final static int emoji_1f684;
  public final static int emoji_1f685;
  public final static int emoji_1f686;
  public final static int emoji_1f687;
  public final static int emoji_1f688;
  public final static int emoji_1f689;
  public final static int emoji_1f68a;
  public final static int emoji_1f68b;
  public final static int emoji_1f68c;
  public final static int emoji_1f68d;
  public final static int emoji_1f68e;
  public final static int emoji_1f68f;
  public final static int emoji_1f690;
  public final static int emoji_1f691;
  public final static int emoji_1f692;
  public final static int emoji_1f693;
  public final static int emoji_1f694;
  public final static int emoji_1f695;
  public final static int emoji_1f696;
  public final static int emoji_1f697;
  public final static int emoji_1f698;
  public final static int emoji_1f699;
  public final static int emoji_1f69a;
  public final static int emoji_1f69b;
  public final static int emoji_1f69c;
  public final static int emoji_1f69d;
  public final static int emoji_1f69e;
  public final static int emoji_1f69f;
  public final static int emoji_1f6a0;
  public final static int emoji_1f6a1;
  public final static int emoji_1f6a2;
  public final static int emoji_1f6a3;
  public final static int emoji_1f6a4;
  public final static int emoji_1f6a5;
  public final static int emoji_1f6a6;
  public final static int emoji_1f6a7;
  public final static int emoji_1f6a8;
  public final static int emoji_1f6a9;
  public final static int emoji_1f6aa;
  public final static int emoji_1f6ab;
  public final static int emoji_1f6ac;
  public final static int emoji_1f6ad;
  public final static int emoji_1f6ae;
  public final static int emoji_1f6af;
  public final static int emoji_1f6b0;
  public final static int emoji_1f6b1;
  public final static int emoji_1f6b2;
  public final static int emoji_1f6b3;
  public final static int emoji_1f6b4;
  public final static int emoji_1f6b5;
  public final static int emoji_1f6b6;
  public final static int emoji_1f6b7;
  public final static int emoji_1f6b8;
  public final static int emoji_1f6b9;
  public final static int emoji_1f6ba;
  public final static int emoji_1f6bb;
  public final static int emoji_1f6bc;
  public final static int emoji_1f6bd;
  public final static int emoji_1f6be;
  public final static int emoji_1f6bf;
  public final static int emoji_1f6c0;
  public final static int emoji_1f6c1;
  public final static int emoji_1f6c2;
  public final static int emoji_1f6c3;
  public final static int emoji_1f6c4;
  public final static int emoji_1f6c5;
  /**
   * The first four-character suffix after the five-character ones. emoji_1f6c5 above gets
   * 2130838759 and this field gets 2130838760. The names here are ordered character by character
   * as text, so 203c sorts after 1f6c5 because 2 comes after 1, and the values follow that text
   * order.
   */
  public final static int emoji_203c;
  public final static int emoji_2049;
  public final static int emoji_2122;
  public final static int emoji_2139;
  public final static int emoji_2194;
  public final static int emoji_2195;
  public final static int emoji_2196;
  public final static int emoji_2197;
  public final static int emoji_2198;
  public final static int emoji_2199;
  public final static int emoji_21a9;
  public final static int emoji_21aa;
  public final static int emoji_231a;
  public final static int emoji_231b;
  public final static int emoji_23e9;
  public final static int emoji_23ea;
  public final static int emoji_23eb;
  public final static int emoji_23ec;
  public final static int emoji_23f0;
  public final static int emoji_23f3;
  public final static int emoji_24c2;
  public final static int emoji_25aa;
  public final static int emoji_25ab;
  public final static int emoji_25b6;
  public final static int emoji_25c0;
  public final static int emoji_25fb;
  public final static int emoji_25fc;
  public final static int emoji_25fd;
  public final static int emoji_25fe;
  public final static int emoji_2600;
  public final static int emoji_2601;
  public final static int emoji_260e;
  public final static int emoji_2611;
  public final static int emoji_2614;
  public final static int emoji_2615;
  public final static int emoji_261d;
  public final static int emoji_263a;
  public final static int emoji_2648;
  public final static int emoji_2649;
  public final static int emoji_264a;
  public final static int emoji_264b;
  public final static int emoji_264c;
  public final static int emoji_264d;
  public final static int emoji_264e;
  public final static int emoji_264f;
  public final static int emoji_2650;
  public final static int emoji_2651;
  public final static int emoji_2652;
  public final static int emoji_2653;
  public final static int emoji_2660;
  public final static int emoji_2663;
  public final static int emoji_2665;
  public final static int emoji_2666;
  public final static int emoji_2668;
  public final static int emoji_267b;
  public final static int emoji_267f;
  public final static int emoji_2693;
  public final static int emoji_26a0;
  public final static int emoji_26a1;
  public final static int emoji_26aa;
  public final static int emoji_26ab;
  public final static int emoji_26bd;
  public final static int emoji_26be;
  public final static int emoji_26c4;
  public final static int emoji_26c5;
  public final static int emoji_26ce;
  public final static int emoji_26d4;
  public final static int emoji_26ea;
  public final static int emoji_26f2;
  public final static int emoji_26f3;
  public final static int emoji_26f5;
  public final static int emoji_26fa;
  public final static int emoji_26fd;
  public final static int emoji_2702;
  public final static int emoji_2705;
  public final static int emoji_2708;
  public final static int emoji_2709;
  public final static int emoji_270a;
  public final static int emoji_270b;
  public final static int emoji_270c;
  public final static int emoji_270f;
  public final static int emoji_2712;
  public final static int emoji_2714;
  public final static int emoji_2716;
  public final static int emoji_2728;
  public final static int emoji_2733;
  public final static int emoji_2734;
  public final static int emoji_2744;
  public final static int emoji_2747;
  public final static int emoji_274c;
  public final static int emoji_274e;
  public final static int emoji_2753;
  public final static int emoji_2754;
  public final static int emoji_2755;
  public final static int emoji_2757;
  public final static int emoji_2764;
  public final static int emoji_2795;
  public final static int emoji_2796;
  public final static int emoji_2797;
  public final static int emoji_27a1;
  public final static int emoji_27b0;
  public final static int emoji_27bf;
  public final static int emoji_2934;
  public final static int emoji_2935;
  public final static int emoji_2b05;
  public final static int emoji_2b06;
  public final static int emoji_2b07;
  public final static int emoji_2b1b;
  public final static int emoji_2b1c;
  public final static int emoji_2b50;
  public final static int emoji_2b55;
  public final static int emoji_3030;
  public final static int emoji_303d;
  public final static int emoji_3297;
  /**
   * Last emoji field, assigned 2130838874 in the static block. The run ends at 844 fields,
   * matching 2130838874 − 2130838031 + 1 = 844. emotion_topic_icon takes the next number,
   * 2130838875.
   */
  public final static int emoji_3299;
  /**
   * Blank finals for the emotion topic icon, set to 2130838875 and 2130838876 in the static block.
   * emotion_topic_icon_highlighted below is the constant of the three, at 2130838877, and is the
   * first initialized field after the long blank run that began with editable_indicator.
   */
  public final static int emotion_topic_icon;
  public final static int emotion_topic_icon_color;
  public final static int emotion_topic_icon_highlighted = 2130838877;
  public final static int empty_buzz_icon = 2130838878;
  public final static int empty_chat = 2130838879;
  public final static int eraser_btn = 2130838880;
  public final static int eraser_btn_pressed = 2130838881;
  /**
   * Blank final set to 2130838882, while the next two failure fields are constants:
   * fail_cross_icon at 2130838883 and fail_resend_icon at 2130838884.
   */
  public final static int fail_btn;
  public final static int fail_cross_icon = 2130838883;
  public final static int fail_resend_icon = 2130838884;
  public final static int failed_bg = 2130838885;
  public final static int fb_icon = 2130838886;
  public final static int fb_icon_s = 2130838887;
  public final static int fb_import_icon = 2130838888;
  public final static int feature_blacklisted_icon = 2130838889;
  /**
   * Three blank finals assigned 2130838890, 2130838891 and 2130838892 in the static block, in the
   * order plain, _l, _s. female_indicator (2130838893) and female_stroke_icon (2130838894) after
   * them are constants. The male set further down follows the same split.
   */
  public final static int female_icon;
  public final static int female_icon_l;
  public final static int female_icon_s;
  public final static int female_indicator = 2130838893;
  public final static int female_stroke_icon = 2130838894;
  /**
   * Blank final that the static block sets to 2130838895, between female_stroke_icon (2130838894)
   * and flip_dislike_btn_icon (2130838896).
   */
  public final static int filter_border_background;
  /**
   * The flip buttons come as plain and _highlighted pairs, one apart. flip_dislike_btn_icon is
   * 2130838896 and _highlighted 2130838897. The _l, _s and info pairs follow the same pattern up
   * to flip_like_btn_s_highlighted at 2130838909. All of them are constants.
   */
  public final static int flip_dislike_btn_icon = 2130838896;
  public final static int flip_dislike_btn_icon_highlighted = 2130838897;
  public final static int flip_dislike_btn_l = 2130838898;
  public final static int flip_dislike_btn_l_highlighted = 2130838899;
  public final static int flip_dislike_btn_s = 2130838900;
  public final static int flip_dislike_btn_s_highlighted = 2130838901;
  public final static int flip_info_btn = 2130838902;
  public final static int flip_info_btn_highlighted = 2130838903;
  public final static int flip_like_btn_icon = 2130838904;
  public final static int flip_like_btn_icon_highlighted = 2130838905;
  public final static int flip_like_btn_l = 2130838906;
  public final static int flip_like_btn_l_highlighted = 2130838907;
  public final static int flip_like_btn_s = 2130838908;
  public final static int flip_like_btn_s_highlighted = 2130838909;
  public final static int flip_like_label = 2130838910;
  public final static int flip_like_label_circle = 2130838911;
  public final static int flip_like_label_s = 2130838912;
  public final static int flip_menu_icon = 2130838913;
  /**
   * The tutorial fields flip_tut_1 to flip_tut_3 are 2130838914 to 2130838916, in step order. The
   * two arrows follow at 2130838917 (_l) and 2130838918 (_r). flip_tut_1 + 2 gives flip_tut_3, but
   * flip_tut_3 + 1 is an arrow, not a fourth step.
   */
  public final static int flip_tut_1 = 2130838914;
  public final static int flip_tut_2 = 2130838915;
  public final static int flip_tut_3 = 2130838916;
  public final static int flip_tut_arrow_l = 2130838917;
  public final static int flip_tut_arrow_r = 2130838918;
  public final static int follow_pa_icon = 2130838919;
  /**
   * font_1 to font_6 hold 2130838920 to 2130838925, one per number in order. font_1 + 5 is font_6,
   * and the next value, 2130838926, belongs to food_topic_icon.
   */
  public final static int font_1 = 2130838920;
  public final static int font_2 = 2130838921;
  public final static int font_3 = 2130838922;
  public final static int font_4 = 2130838923;
  public final static int font_5 = 2130838924;
  public final static int font_6 = 2130838925;
  /**
   * Blank finals set to 2130838926 and 2130838927 below. food_topic_icon_highlighted (2130838928)
   * is the constant of the set.
   */
  public final static int food_topic_icon;
  public final static int food_topic_icon_color;
  public final static int food_topic_icon_highlighted = 2130838928;
  public final static int forum_label = 2130838929;
  public final static int frames_icon = 2130838930;
  public final static int from_icon = 2130838931;
  /**
   * Blank final assigned 2130838932, between from_icon (2130838931) and game_default_icon
   * (2130838933).
   */
  public final static int gallery_indicator_bg;
  public final static int game_default_icon = 2130838933;
  public final static int game_msg_icon = 2130838934;
  public final static int game_msg_panel = 2130838935;
  public final static int games_icon_blue = 2130838936;
  public final static int gender_btn = 2130838937;
  public final static int gender_btn_f = 2130838938;
  public final static int gender_btn_m = 2130838939;
  /**
   * Blank final set to 2130838940 below. Its counterpart gender_male is 2130838943, three higher
   * and not adjacent, because gender_icon_f (2130838941) and gender_icon_m (2130838942) sort
   * between the two names. Those two icons are constants, while both gender_ fields are blank.
   */
  public final static int gender_female;
  public final static int gender_icon_f = 2130838941;
  public final static int gender_icon_m = 2130838942;
  public final static int gender_male;
  /**
   * Blank finals for the gif labels: gif_label gets 2130838944 and gif_label_s gets 2130838945 in
   * the static block.
   */
  public final static int gif_label;
  public final static int gif_label_s;
  public final static int googleplay_icon = 2130838946;
  public final static int gradient_call_icon = 2130838947;
  public final static int gradient_call_icon_grey = 2130838948;
  public final static int gradient_drawer_profile_icon = 2130838949;
  public final static int gradient_icon_discover = 2130838950;
  public final static int gradient_icon_discover_selected = 2130838951;
  public final static int gradient_icon_groups_bright = 2130838952;
  public final static int gradient_icon_groups_selected = 2130838953;
  public final static int gradient_icon_keypad_bright = 2130838954;
  public final static int grid_item_bg_style = 2130838955;
  public final static int heart_icon = 2130838956;
  public final static int hint_addmod_icon = 2130838957;
  public final static int history_pa_icon = 2130838958;
  public final static int hive_arrow_icon = 2130838959;
  public final static int hive_buzz_icon = 2130838960;
  public final static int hive_forums_icon = 2130838961;
  public final static int hobby_icon = 2130838962;
  public final static int home_checkedin_bg = 2130838963;
  public final static int home_tab_btn_text_style = 2130838964;
  public final static int home_tab_contact = 2130838965;
  public final static int home_tab_friend = 2130838966;
  public final static int home_tab_hive = 2130838967;
  public final static int home_tab_lookaround = 2130838968;
  public final static int home_tab_setting = 2130838969;
  public final static int home_tab_social = 2130838970;
  /**
   * Two blank finals assigned 2130838971 and 2130838972. The other ic_ fields from ic_bee_ab at
   * 2130838973 onward are constants.
   */
  public final static int ic_action_delete;
  public final static int ic_action_done;
  public final static int ic_bee_ab = 2130838973;
  public final static int ic_bee_ab_b = 2130838974;
  public final static int ic_call_media = 2130838975;
  public final static int ic_chats_bright = 2130838976;
  public final static int ic_chats_selected = 2130838977;
  public final static int ic_discover_beehappy = 2130838978;
  public final static int ic_done_reading = 2130838979;
  public final static int ic_fb = 2130838980;
  public final static int ic_forum_refresh = 2130838981;
  public final static int ic_friends_bright = 2130838982;
  public final static int ic_friends_selected = 2130838983;
  public final static int ic_hide_lookaround = 2130838984;
  public final static int ic_lookaround_bright = 2130838985;
  public final static int ic_lookaround_selected = 2130838986;
  /**
   * The four ic_plusone variants are constants from 2130838987 to 2130838990, in the order medium,
   * small, standard, tall, which is name order.
   */
  public final static int ic_plusone_medium_off_client = 2130838987;
  public final static int ic_plusone_small_off_client = 2130838988;
  public final static int ic_plusone_standard_off_client = 2130838989;
  public final static int ic_plusone_tall_off_client = 2130838990;
  public final static int ic_social_bright = 2130838991;
  public final static int ic_social_selected = 2130838992;
  public final static int icon_accept = 2130838993;
  public final static int icon_accepted = 2130838994;
  public final static int icon_background = 2130838995;
  public final static int icon_banner_close = 2130838996;
  /**
   * Blank final that the static block sets to 2130838997, between icon_banner_close (2130838996)
   * and icon_btn_message (2130838998).
   */
  public final static int icon_bee_l;
  public final static int icon_btn_message = 2130838998;
  public final static int icon_buzz_distance = 2130838999;
  public final static int icon_buzz_share = 2130839000;
  public final static int icon_buzz_share_on = 2130839001;
  public final static int icon_camera_media = 2130839002;
  public final static int icon_checkbox = 2130839003;
  public final static int icon_checkbox_outline = 2130839004;
  public final static int icon_checkedin = 2130839005;
  public final static int icon_checkin_location = 2130839006;
  public final static int icon_checkin_picture = 2130839007;
  public final static int icon_checkin_quick = 2130839008;
  public final static int icon_checkin_s = 2130839009;
  public final static int icon_checkin_sticker = 2130839010;
  public final static int icon_checkin_text = 2130839011;
  public final static int icon_checkin_voice = 2130839012;
  public final static int icon_choose_group = 2130839013;
  public final static int icon_club_info_location = 2130839014;
  public final static int icon_club_invite = 2130839015;
  /**
   * icon_club_invite_zalsabex (2130839016) sits before icon_club_invite_fb (2130839017) even
   * though its name sorts after fb as text. It is one of the few places in this table where
   * declaration order and plain name order part, while the values still rise by one per line.
   */
  public final static int icon_club_invite_zalsabex = 2130839016;
  public final static int icon_club_invite_fb = 2130839017;
  public final static int icon_club_invite_line = 2130839018;
  public final static int icon_club_invite_viber = 2130839019;
  public final static int icon_club_invite_wechat = 2130839020;
  public final static int icon_club_invite_whatsapp = 2130839021;
  public final static int icon_club_share_buzz = 2130839022;
  public final static int icon_club_share_wechat = 2130839023;
  public final static int icon_clubs = 2130839024;
  public final static int icon_contact_media = 2130839025;
  /**
   * The whisper icon family is split by kind. The five icon_*_whisper fields (contact, image,
   * location, sticker, voice) are all blank finals, assigned 2130839026, 2130839036, 2130839038,
   * 2130839052 and 2130839055. The icon_w_ contact, image, location, sticker and voice fields are
   * constants.
   */
  public final static int icon_contact_whisper;
  public final static int icon_contacts_groups = 2130839027;
  public final static int icon_decline = 2130839028;
  public final static int icon_doodle_media = 2130839029;
  public final static int icon_empty_club_buzz = 2130839030;
  public final static int icon_errorcode = 2130839031;
  /**
   * Blank final assigned 2130839032, between icon_errorcode (2130839031) and icon_forum_watermark
   * (2130839033).
   */
  public final static int icon_failed_thumb;
  public final static int icon_forum_watermark = 2130839033;
  public final static int icon_friend_recommend = 2130839034;
  public final static int icon_friend_requests = 2130839035;
  public final static int icon_image_whisper;
  public final static int icon_location_media = 2130839037;
  public final static int icon_location_whisper;
  /**
   * Blank final set to 2130839039, directly before icon_menu_add_friends, which is a constant at
   * 2130839040. A read of icon_menu from another class needs this class initialized, while a read
   * of icon_menu_add_friends does not.
   */
  public final static int icon_menu;
  public final static int icon_menu_add_friends = 2130839040;
  public final static int icon_new_chat = 2130839041;
  /**
   * Blank final that the static block sets to 2130839042, between icon_new_chat (2130839041) and
   * icon_passcode (2130839043).
   */
  public final static int icon_new_small;
  public final static int icon_passcode = 2130839043;
  public final static int icon_photo_media = 2130839044;
  public final static int icon_public_account = 2130839045;
  public final static int icon_reply = 2130839046;
  public final static int icon_save = 2130839047;
  public final static int icon_select_indicator = 2130839048;
  public final static int icon_send = 2130839049;
  public final static int icon_send_pressed = 2130839050;
  public final static int icon_sms = 2130839051;
  public final static int icon_sticker_whisper;
  public final static int icon_unhappy = 2130839053;
  /**
   * icon_uturn (2130839054) and icon_voice_whisper (2130839055) are consecutive blank finals.
   * icon_unhappy before them (2130839053) and icon_vote_media after them (2130839056) are
   * constants.
   */
  public final static int icon_uturn;
  public final static int icon_voice_whisper;
  public final static int icon_vote_media = 2130839056;
  public final static int icon_w_contact = 2130839057;
  public final static int icon_w_image = 2130839058;
  public final static int icon_w_location = 2130839059;
  /**
   * The lock pair is blank and interleaved with a constant. icon_w_lock gets 2130839060,
   * icon_w_sticker is the constant 2130839061, and icon_w_unlock gets 2130839062. The lock and
   * unlock values are therefore two apart.
   */
  public final static int icon_w_lock;
  public final static int icon_w_sticker = 2130839061;
  public final static int icon_w_unlock;
  public final static int icon_w_voice = 2130839063;
  public final static int icon_youtube_media = 2130839064;
  public final static int id_reminder_icon = 2130839065;
  public final static int image_doodle_btn = 2130839066;
  /**
   * Four blank finals in a row, assigned 2130839067 to 2130839070 in the static block:
   * image_error, image_preload, image_selected_border and image_thumb_icon.
   */
  public final static int image_error;
  public final static int image_preload;
  public final static int image_selected_border;
  public final static int image_thumb_icon;
  public final static int indicator_arrow = 2130839071;
  /**
   * Blank final set to 2130839072, between the constants indicator_arrow (2130839071) and
   * indicator_bg_bottom (2130839073).
   */
  public final static int indicator_autocrop;
  public final static int indicator_bg_bottom = 2130839073;
  public final static int indicator_bg_top = 2130839074;
  public final static int invisible_label = 2130839075;
  public final static int keyboard_btn = 2130839076;
  public final static int keyboard_tab_indicator = 2130839077;
  /**
   * Blank final assigned 2130839078, while keyboard_tab_indicator just above is the constant
   * 2130839077.
   */
  public final static int keyboard_tab_indicator_bg;
  public final static int label_circle_icon = 2130839079;
  public final static int label_newly_created = 2130839080;
  public final static int label_private_icon = 2130839081;
  public final static int label_public_icon = 2130839082;
  public final static int left_bubble = 2130839083;
  public final static int left_bubble_pressed = 2130839084;
  public final static int like_btn = 2130839085;
  public final static int like_btn_bg = 2130839086;
  public final static int like_btn_bg_w = 2130839087;
  public final static int like_btn_pressed = 2130839088;
  public final static int like_btn_w = 2130839089;
  public final static int like_menu_bg = 2130839090;
  public final static int like_whitethumb_icon = 2130839091;
  public final static int link_phone_icon = 2130839092;
  public final static int list_item_bg_highlighted = 2130839093;
  public final static int list_item_bg_normal = 2130839094;
  public final static int list_item_bg_style = 2130839095;
  public final static int list_membersnearby_icon = 2130839096;
  public final static int list_msgcount_icon = 2130839097;
  public final static int list_postcount_icon = 2130839098;
  public final static int list_selected_holo_dark = 2130839099;
  public final static int list_usercount_icon = 2130839100;
  public final static int list_viewcount_icon = 2130839101;
  /**
   * Blank finals loading_icon (2130839102) and loading_icon_l (2130839103). loading_lookaround
   * after them is a constant at 2130839104.
   */
  public final static int loading_icon;
  public final static int loading_icon_l;
  public final static int loading_lookaround = 2130839104;
  public final static int location_icon_s = 2130839105;
  public final static int location_img = 2130839106;
  public final static int location_indicator = 2130839107;
  public final static int location_msg = 2130839108;
  public final static int location_stroke_icon = 2130839109;
  /**
   * Blank final set to 2130839110, the last location_ field. logo follows at 2130839111.
   */
  public final static int location_thumb_icon;
  public final static int logo = 2130839111;
  public final static int logo_passcode = 2130839112;
  public final static int lookaround_noresult = 2130839113;
  public final static int lvl_bubble_icon = 2130839114;
  public final static int lvl_checkin_icon = 2130839115;
  public final static int lvl_like_icon = 2130839116;
  /**
   * Blank finals male_icon, male_icon_l and male_icon_s, assigned 2130839117 to 2130839119 like
   * the female set. male_indicator (2130839120) and male_stroke_icon (2130839121) are constants.
   * Each male field is 227 above its female counterpart: for example, 2130839117 − 2130838890 =
   * 227.
   */
  public final static int male_icon;
  public final static int male_icon_l;
  public final static int male_icon_s;
  public final static int male_indicator = 2130839120;
  public final static int male_stroke_icon = 2130839121;
  public final static int mention_icon = 2130839122;
  public final static int menu_delete = 2130839123;
  public final static int menu_filter = 2130839124;
  public final static int menu_item_bg = 2130839125;
  public final static int menu_item_bg_normal = 2130839126;
  public final static int menu_item_bg_press = 2130839127;
  public final static int menu_search = 2130839128;
  public final static int mobile_icon = 2130839129;
  /**
   * Blank finals set to 2130839130 and 2130839131. movie_topic_icon_highlighted (2130839132) is
   * the constant of the set.
   */
  public final static int movie_topic_icon;
  public final static int movie_topic_icon_color;
  public final static int movie_topic_icon_highlighted = 2130839132;
  /**
   * Three blank finals assigned 2130839133, 2130839134 and 2130839135. In name order these are
   * arrival, read, sending, which is not the order a message passes through. The values carry no
   * ordering beyond name order.
   */
  public final static int msg_state_arrival;
  public final static int msg_state_read;
  public final static int msg_state_sending;
  public final static int mute_icon_gray = 2130839136;
  public final static int mute_icon_white = 2130839137;
  public final static int mute_icon_yellow = 2130839138;
  public final static int myamar_change_font_bg = 2130839139;
  public final static int myamar_change_font_preview_bg = 2130839140;
  public final static int nav_dropdown_icon = 2130839141;
  public final static int nav_notif_icon = 2130839142;
  public final static int new_chat_icon_dark = 2130839143;
  public final static int new_chat_icon_white = 2130839144;
  public final static int new_post_icon = 2130839145;
  public final static int noti_photo_icon = 2130839146;
  public final static int notification_arrow = 2130839147;
  public final static int notification_banner_icon = 2130839148;
  public final static int notification_banner_icon_red = 2130839149;
  /**
   * Blank final set to 2130839150, while ok_popup_icon next to it is the constant 2130839151.
   */
  public final static int ok_btn;
  public final static int ok_popup_icon = 2130839151;
  public final static int online_tips_bg = 2130839152;
  /**
   * Blank final assigned 2130839153, between online_tips_bg (2130839152) and palette_btn
   * (2130839154).
   */
  public final static int pa_badge;
  public final static int palette_btn = 2130839154;
  public final static int palette_btn_bg = 2130839155;
  public final static int palette_slider = 2130839156;
  public final static int palette_slider_bg_new = 2130839157;
  /**
   * passcode_fill (2130839158), passcode_holder (2130839159) and photo_selected (2130839160) are
   * consecutive blank finals. photo_shortcut (2130839161) is a constant. photo_shortcut_buzz
   * (2130839162) and photo_unselected (2130839163) are blank again, so photo_selected and
   * photo_unselected are three apart.
   */
  public final static int passcode_fill;
  public final static int passcode_holder;
  public final static int photo_selected;
  public final static int photo_shortcut = 2130839161;
  public final static int photo_shortcut_buzz;
  public final static int photo_unselected;
  public final static int picker_placeholder = 2130839164;
  public final static int places_icon = 2130839165;
  public final static int play_icon = 2130839166;
  public final static int plus_btn = 2130839167;
  /**
   * Blank final set to 2130839168, while plus_btn above it is the constant 2130839167.
   */
  public final static int plus_btn_rotated;
  public final static int popmenu_item_bg_default = 2130839169;
  public final static int popmenu_item_bg_default_no_divider = 2130839170;
  public final static int popmenu_item_bg_pressed = 2130839171;
  public final static int popmenu_item_bg_pressed_no_divider = 2130839172;
  public final static int popmenu_item_bg_style = 2130839173;
  public final static int popmenu_item_bg_style_no_divider = 2130839174;
  public final static int popmenu_title_bg = 2130839175;
  public final static int popup_checkbox_checked = 2130839176;
  public final static int popup_checkbox_unchecked = 2130839177;
  public final static int post_btn = 2130839178;
  public final static int post_delete_btn = 2130839179;
  public final static int post_location_icon = 2130839180;
  public final static int post_more_icon_normal = 2130839181;
  public final static int powered_by_google_dark = 2130839182;
  public final static int powered_by_google_light = 2130839183;
  public final static int preview_bg_frame = 2130839184;
  /**
   * Blank final assigned 2130839185, before the profile_ constants from profile_call_icon
   * (2130839186) to profile_warning_icon (2130839192).
   */
  public final static int profile_add_btn;
  public final static int profile_call_icon = 2130839186;
  public final static int profile_club_icon = 2130839187;
  public final static int profile_forum = 2130839188;
  public final static int profile_icon_orange = 2130839189;
  public final static int profile_popup_icon = 2130839190;
  public final static int profile_settings_icon = 2130839191;
  public final static int profile_warning_icon = 2130839192;
  public final static int ptr_rotate_arrow = 2130839193;
  public final static int pull_down = 2130839194;
  public final static int pull_loading = 2130839195;
  public final static int qr_code_icon_white = 2130839196;
  public final static int qr_scanner_corner = 2130839197;
  public final static int quickcheckin_btn = 2130839198;
  public final static int quickcheckin_btn_bg = 2130839199;
  public final static int quickcheckin_btn_pressed = 2130839200;
  public final static int radar_bg = 2130839201;
  public final static int radar_btn = 2130839202;
  public final static int radar_btn_pressed = 2130839203;
  public final static int radar_bubble = 2130839204;
  public final static int radar_frame = 2130839205;
  public final static int radar_front = 2130839206;
  public final static int radar_menu_icon = 2130839207;
  public final static int radar_menu_icon_s = 2130839208;
  public final static int rank_btn_icon = 2130839209;
  public final static int rec_panel_bg_white = 2130839210;
  public final static int rec_panel_content_sharing_buzz = 2130839211;
  public final static int rec_panel_content_sharing_buzz_stroke = 2130839212;
  /**
   * Blank finals recent_btn (2130839213) and recent_btn_highlighted (2130839214). Unlike the topic
   * icons, here the _highlighted variant is blank as well.
   */
  public final static int recent_btn;
  public final static int recent_btn_highlighted;
  public final static int relationship_icon = 2130839215;
  public final static int reply_bubble_bg = 2130839216;
  public final static int reply_like_btn = 2130839217;
  public final static int reply_liked_btn = 2130839218;
  public final static int report_btn_icon = 2130839219;
  public final static int restart_record_btn = 2130839220;
  public final static int restart_record_btn_bg = 2130839221;
  public final static int restart_record_btn_pressed = 2130839222;
  public final static int right_bubble = 2130839223;
  public final static int right_bubble_pressed = 2130839224;
  public final static int rotate_icon_left = 2130839225;
  public final static int rotate_icon_right = 2130839226;
  public final static int rounded_panel_bg_dark = 2130839227;
  public final static int rounded_panel_bg_grey = 2130839228;
  public final static int rounded_panel_bg_lightblack = 2130839229;
  public final static int rounded_panel_bg_white = 2130839230;
  public final static int school_icon = 2130839231;
  public final static int screen1 = 2130839232;
  public final static int screen2 = 2130839233;
  public final static int search_icon = 2130839234;
  /**
   * Blank final set to 2130839235, between search_icon (2130839234) and settings_about_icon
   * (2130839236).
   */
  public final static int sending_icon;
  public final static int settings_about_icon = 2130839236;
  public final static int settings_account_icon = 2130839237;
  public final static int settings_feedback_icon = 2130839238;
  public final static int settings_icon_green = 2130839239;
  public final static int settings_nightmode_icon = 2130839240;
  public final static int settings_notifications_icon = 2130839241;
  public final static int settings_preferences_icon = 2130839242;
  public final static int settings_privacy_icon = 2130839243;
  public final static int settings_update_icon = 2130839244;
  public final static int share_browser_icon = 2130839245;
  public final static int share_buzz_icon = 2130839246;
  public final static int share_chat_icon = 2130839247;
  public final static int share_fb_disabled = 2130839248;
  public final static int share_fb_enabled = 2130839249;
  public final static int share_pa_icon = 2130839250;
  /**
   * Blank finals assigned 2130839251 and 2130839252. shopping_topic_icon_highlighted (2130839253)
   * is the constant of the set.
   */
  public final static int shopping_topic_icon;
  public final static int shopping_topic_icon_color;
  public final static int shopping_topic_icon_highlighted = 2130839253;
  /**
   * Four blank finals assigned 2130839254 to 2130839257: slider_bar_handler,
   * slider_bar_handler_active, slider_dark and slider_light.
   */
  public final static int slider_bar_handler;
  public final static int slider_bar_handler_active;
  public final static int slider_dark;
  public final static int slider_light;
  public final static int smile_icon = 2130839258;
  public final static int speaker_icon_l = 2130839259;
  public final static int spinner_bt_default = 2130839260;
  public final static int spinner_bt_disabled = 2130839261;
  public final static int spinner_bt_focused = 2130839262;
  public final static int spinner_bt_pressed = 2130839263;
  public final static int spinner_title_bg = 2130839264;
  public final static int spinner_white = 2130839265;
  public final static int spinner_white_pressed = 2130839266;
  public final static int splash_plus_icon = 2130839267;
  public final static int splash_tick_icon = 2130839268;
  public final static int splash_top_banner = 2130839269;
  /**
   * Blank finals set to 2130839270 and 2130839271. sports_topic_icon_highlighted (2130839272) is
   * the constant of the set.
   */
  public final static int sports_topic_icon;
  public final static int sports_topic_icon_color;
  public final static int sports_topic_icon_highlighted = 2130839272;
  public final static int star_label = 2130839273;
  public final static int status_bubble = 2130839274;
  public final static int status_icon = 2130839275;
  public final static int sticker_icon_btn = 2130839276;
  public final static int sticker_preload = 2130839277;
  /**
   * Blank finals sticker_preload_icon (2130839278) and sticker_thumb_icon (2130839279).
   * sticker_preload above is a constant at 2130839277. The study topic blank pair then continues
   * at 2130839280 and 2130839281.
   */
  public final static int sticker_preload_icon;
  public final static int sticker_thumb_icon;
  public final static int study_topic_icon;
  public final static int study_topic_icon_color;
  public final static int study_topic_icon_highlighted = 2130839282;
  public final static int tab_bar_comment_icon = 2130839283;
  public final static int tab_bar_comment_icon_disabled = 2130839284;
  public final static int tab_bar_like_icon = 2130839285;
  public final static int tab_bar_like_icon_selected = 2130839286;
  public final static int tab_bar_share_icon = 2130839287;
  public final static int tab_bar_write_icon = 2130839288;
  public final static int tabemenu_item_bg_highlighted = 2130839289;
  public final static int tabmenu_item_bg_style = 2130839290;
  public final static int talk_btn_blue = 2130839291;
  public final static int talk_btn_l = 2130839292;
  public final static int talk_btn_red = 2130839293;
  public final static int talk_delete_btn = 2130839294;
  public final static int talk_delete_open_btn = 2130839295;
  public final static int text_clear_icon = 2130839296;
  public final static int textfield_activated_bt = 2130839297;
  public final static int textfield_default_bt = 2130839298;
  public final static int textfield_disabled_bt = 2130839299;
  public final static int textfield_focused_bt = 2130839300;
  public final static int textfield_white_bt = 2130839301;
  /**
   * Blank final set to 2130839302, between textfield_white_bt (2130839301) and timer_btn
   * (2130839303).
   */
  public final static int thumb_color_def;
  public final static int timer_btn = 2130839303;
  public final static int timer_btn_pressed = 2130839304;
  public final static int timer_icon_btn = 2130839305;
  /**
   * Three blank finals, timer_w_black, timer_w_red and timer_w_yellow, assigned 2130839306 to
   * 2130839308 in name order.
   */
  public final static int timer_w_black;
  public final static int timer_w_red;
  public final static int timer_w_yellow;
  public final static int timestamp_bg_b = 2130839309;
  public final static int timestamp_bg_y = 2130839310;
  public final static int tips_bg = 2130839311;
  public final static int toolbar_back_icon = 2130839312;
  public final static int toolbar_forward_icon = 2130839313;
  public final static int toolbar_refresh_icon = 2130839314;
  /**
   * Blank final set to 2130839315, between toolbar_refresh_icon (2130839314) and topic_edit_btn
   * (2130839316).
   */
  public final static int tooltips_bg_down;
  public final static int topic_edit_btn = 2130839316;
  public final static int txt_mm_cancel = 2130839317;
  public final static int txt_mm_hint = 2130839318;
  public final static int txt_mm_ok = 2130839319;
  public final static int txt_mm_preview = 2130839320;
  public final static int txt_mm_sample = 2130839321;
  public final static int txt_mm_sure_change = 2130839322;
  public final static int unchecked_icon_s = 2130839323;
  public final static int unhappy_icon = 2130839324;
  public final static int unlink_phone_icon = 2130839325;
  public final static int unread_label = 2130839326;
  public final static int voice_btn = 2130839327;
  /**
   * Four consecutive blank finals assigned 2130839328 to 2130839331: voice_note_alert_bg,
   * voice_note_normal_bg, voice_play and voice_play_btn.
   */
  public final static int voice_note_alert_bg;
  public final static int voice_note_normal_bg;
  public final static int voice_play;
  public final static int voice_play_btn;
  /**
   * voice_play_flat_1 to voice_play_flat_3 are constants at 2130839332 to 2130839334. The left and
   * right sets that follow are blank. Frames of the flat set can serve as case labels; frames of
   * the left and right sets cannot.
   */
  public final static int voice_play_flat_1 = 2130839332;
  public final static int voice_play_flat_2 = 2130839333;
  public final static int voice_play_flat_3 = 2130839334;
  /**
   * Blank finals for the left frames (2130839335 to 2130839337) and the right frames (2130839338
   * to 2130839340), assigned in that order in the static block. voice_play_left_1 + 3 gives
   * voice_play_right_1.
   */
  public final static int voice_play_left_1;
  public final static int voice_play_left_2;
  public final static int voice_play_left_3;
  public final static int voice_play_right_1;
  public final static int voice_play_right_2;
  public final static int voice_play_right_3;
  public final static int voice_play_white = 2130839341;
  /**
   * Blank final assigned 2130839342, while voice_play_white just above it is the constant
   * 2130839341.
   */
  public final static int voice_play_y;
  /**
   * voice_talking_0 to voice_talking_4 are blank finals assigned 2130839343 to 2130839347.
   * voice_talking_l_0 to voice_talking_l_4 below are constants at 2130839348 to 2130839352. Each
   * _l frame is five above its plain frame: for example, 2130839348 − 2130839343 = 5.
   */
  public final static int voice_talking_0;
  public final static int voice_talking_1;
  public final static int voice_talking_2;
  public final static int voice_talking_3;
  public final static int voice_talking_4;
  public final static int voice_talking_l_0 = 2130839348;
  public final static int voice_talking_l_1 = 2130839349;
  public final static int voice_talking_l_2 = 2130839350;
  public final static int voice_talking_l_3 = 2130839351;
  public final static int voice_talking_l_4 = 2130839352;
  public final static int voice_thumb = 2130839353;
  /**
   * Blank final set to 2130839354, while voice_thumb just above it is the constant 2130839353.
   */
  public final static int voice_thumb_icon;
  public final static int vote_cover_icon = 2130839355;
  public final static int vote_indicator = 2130839356;
  public final static int vote_option_circle_grey = 2130839357;
  /**
   * Blank final assigned 2130839358, while vote_topic_icon_grey right after it is the constant
   * 2130839359.
   */
  public final static int vote_topic_icon;
  public final static int vote_topic_icon_grey = 2130839359;
  public final static int web_thumbnail = 2130839360;
  public final static int webview_progress_bar = 2130839361;
  /**
   * whisper_tips_1 to whisper_tips_5 are constants at 2130839362 to 2130839366. whisper_tips_bg
   * follows at 2130839367 and whisper_tutorial_animation at 2130839368.
   */
  public final static int whisper_tips_1 = 2130839362;
  public final static int whisper_tips_2 = 2130839363;
  public final static int whisper_tips_3 = 2130839364;
  public final static int whisper_tips_4 = 2130839365;
  public final static int whisper_tips_5 = 2130839366;
  public final static int whisper_tips_bg = 2130839367;
  public final static int whisper_tutorial_animation = 2130839368;
  /**
   * Blank finals set to 2130839369 and 2130839370, the last two assignments in the static block.
   */
  public final static int work_topic_icon;
  public final static int work_topic_icon_color;
  /**
   * Highest value in the declaration-ordered run, 2130839371, and the last field declared. The
   * only larger value in the table is com_facebook_picker_default_separator_color at 2130839372.
   */
  public final static int work_topic_icon_highlighted = 2130839371;

  static {
    // Runs once, when the class is first initialized, and gives every blank final above its single
    // value, in the same order as the declarations. The JVM locks class initialization. A thread
    // that reads one of these fields while another thread is initializing the class waits for the
    // block to finish and then sees the assigned value. The constants need none of this, since
    // their values are fixed before the block runs.
    avatar_def = 2130837536;
    back_btn_left = 2130837542;
    bb_chat_item_title_bg = 2130837557;
    bee_gray = 2130837570;
    zalsabex_chat_view_media_btn = 2130837614;
    zalsabex_common_buzz_transparent_bg = 2130837620;
    zalsabex_default_spinner_bg = 2130837623;
    zalsabex_delete_btn_small = 2130837624;
    zalsabex_dropdown_shadow_background = 2130837626;
    // Assigns the blank final documented above its declaration. Moving this value into that
    // declaration would require deleting this line, or the class stops compiling.
    zalsabex_list_cell_bg = 2130837637;
    zalsabex_list_item_divider = 2130837639;
    zalsabex_talk_btn_bg = 2130837668;
    zalsabex_talk_btn_dark_bg = 2130837670;
    blocked_icon = 2130837685;
    bt_progress_bar = 2130837764;
    btn_back_delete = 2130837771;
    call_thumb_icon = 2130837805;
    camera_crop_height = 2130837815;
    camera_crop_width = 2130837816;
    cautious_icon = 2130837818;
    chat_settings_add_btn = 2130837828;
    chat_settings_remove_btn = 2130837829;
    circle_checked = 2130837837;
    circle_uncheck = 2130837838;
    club_label = 2130837856;
    collapse_btn = 2130837878;
    contact_thumb_icon = 2130837980;
    default_avatar = 2130837989;
    default_avatar_large = 2130837990;
    default_topic_icon = 2130837994;
    default_topic_icon_color = 2130837995;
    dl_cover_default = 2130838001;
    editable_indicator = 2130838030;
    // First of 844 emoji assignments, which run in declaration order from 2130838031 to
    // 2130838874. Reordering lines within this block does not change any value, because each line
    // states its own number. Reordering the declarations above does not either.
    emoji_0023 = 2130838031;
    emoji_0030 = 2130838032;
    emoji_0031 = 2130838033;
    emoji_0032 = 2130838034;
    emoji_0033 = 2130838035;
    emoji_0034 = 2130838036;
    emoji_0035 = 2130838037;
    emoji_0036 = 2130838038;
    emoji_0037 = 2130838039;
    emoji_0038 = 2130838040;
    emoji_0039 = 2130838041;
    emoji_00a9 = 2130838042;
    emoji_00ae = 2130838043;
    emoji_1f004 = 2130838044;
    emoji_1f0cf = 2130838045;
    emoji_1f170 = 2130838046;
    emoji_1f171 = 2130838047;
    emoji_1f17e = 2130838048;
    emoji_1f17f = 2130838049;
    emoji_1f18e = 2130838050;
    emoji_1f191 = 2130838051;
    emoji_1f192 = 2130838052;
    emoji_1f193 = 2130838053;
    emoji_1f194 = 2130838054;
    emoji_1f195 = 2130838055;
    emoji_1f196 = 2130838056;
    emoji_1f197 = 2130838057;
    emoji_1f198 = 2130838058;
    emoji_1f199 = 2130838059;
    emoji_1f19a = 2130838060;
    emoji_1f1e8_1f1f3 = 2130838061;
    emoji_1f1e9_1f1ea = 2130838062;
    emoji_1f1ea_1f1f8 = 2130838063;
    emoji_1f1eb_1f1f7 = 2130838064;
    emoji_1f1ec_1f1e7 = 2130838065;
    emoji_1f1ee_1f1f9 = 2130838066;
    emoji_1f1ef_1f1f5 = 2130838067;
    emoji_1f1f0_1f1f7 = 2130838068;
    emoji_1f1f7_1f1fa = 2130838069;
    emoji_1f1fa_1f1f8 = 2130838070;
    emoji_1f201 = 2130838071;
    emoji_1f202 = 2130838072;
    emoji_1f21a = 2130838073;
    emoji_1f22f = 2130838074;
    emoji_1f232 = 2130838075;
    emoji_1f233 = 2130838076;
    emoji_1f234 = 2130838077;
    emoji_1f235 = 2130838078;
    emoji_1f236 = 2130838079;
    emoji_1f237 = 2130838080;
    emoji_1f238 = 2130838081;
    emoji_1f239 = 2130838082;
    emoji_1f23a = 2130838083;
    emoji_1f250 = 2130838084;
    emoji_1f251 = 2130838085;
    emoji_1f300 = 2130838086;
    emoji_1f301 = 2130838087;
    emoji_1f302 = 2130838088;
    emoji_1f303 = 2130838089;
    emoji_1f304 = 2130838090;
    emoji_1f305 = 2130838091;
    emoji_1f306 = 2130838092;
    emoji_1f307 = 2130838093;
    emoji_1f308 = 2130838094;
    emoji_1f309 = 2130838095;
    emoji_1f30a = 2130838096;
    emoji_1f30b = 2130838097;
    emoji_1f30c = 2130838098;
    emoji_1f30d = 2130838099;
    emoji_1f30e = 2130838100;
    emoji_1f30f = 2130838101;
    emoji_1f310 = 2130838102;
    emoji_1f311 = 2130838103;
    emoji_1f312 = 2130838104;
    emoji_1f313 = 2130838105;
    emoji_1f314 = 2130838106;
    emoji_1f315 = 2130838107;
    emoji_1f316 = 2130838108;
    emoji_1f317 = 2130838109;
    emoji_1f318 = 2130838110;
    emoji_1f319 = 2130838111;
    emoji_1f31a = 2130838112;
    emoji_1f31b = 2130838113;
    emoji_1f31c = 2130838114;
    emoji_1f31d = 2130838115;
    emoji_1f31e = 2130838116;
    emoji_1f31f = 2130838117;
    emoji_1f330 = 2130838118;
    emoji_1f331 = 2130838119;
    emoji_1f332 = 2130838120;
    emoji_1f333 = 2130838121;
    emoji_1f334 = 2130838122;
    emoji_1f335 = 2130838123;
    emoji_1f337 = 2130838124;
    emoji_1f338 = 2130838125;
    emoji_1f339 = 2130838126;
    emoji_1f33a = 2130838127;
    emoji_1f33b = 2130838128;
    emoji_1f33c = 2130838129;
    emoji_1f33d = 2130838130;
    emoji_1f33e = 2130838131;
    emoji_1f33f = 2130838132;
    emoji_1f340 = 2130838133;
    emoji_1f341 = 2130838134;
    emoji_1f342 = 2130838135;
    emoji_1f343 = 2130838136;
    emoji_1f344 = 2130838137;
    emoji_1f345 = 2130838138;
    emoji_1f346 = 2130838139;
    emoji_1f347 = 2130838140;
    emoji_1f348 = 2130838141;
    emoji_1f349 = 2130838142;
    emoji_1f34a = 2130838143;
    emoji_1f34b = 2130838144;
    emoji_1f34c = 2130838145;
    emoji_1f34d = 2130838146;
    emoji_1f34e = 2130838147;
    emoji_1f34f = 2130838148;
    emoji_1f350 = 2130838149;
    emoji_1f351 = 2130838150;
    emoji_1f352 = 2130838151;
    emoji_1f353 = 2130838152;
    emoji_1f354 = 2130838153;
    emoji_1f355 = 2130838154;
    emoji_1f356 = 2130838155;
    emoji_1f357 = 2130838156;
    emoji_1f358 = 2130838157;
    emoji_1f359 = 2130838158;
    emoji_1f35a = 2130838159;
    emoji_1f35b = 2130838160;
    emoji_1f35c = 2130838161;
    emoji_1f35d = 2130838162;
    emoji_1f35e = 2130838163;
    emoji_1f35f = 2130838164;
    emoji_1f360 = 2130838165;
    emoji_1f361 = 2130838166;
    emoji_1f362 = 2130838167;
    emoji_1f363 = 2130838168;
    emoji_1f364 = 2130838169;
    emoji_1f365 = 2130838170;
    emoji_1f366 = 2130838171;
    emoji_1f367 = 2130838172;
    emoji_1f368 = 2130838173;
    emoji_1f369 = 2130838174;
    emoji_1f36a = 2130838175;
    emoji_1f36b = 2130838176;
    emoji_1f36c = 2130838177;
    emoji_1f36d = 2130838178;
    emoji_1f36e = 2130838179;
    emoji_1f36f = 2130838180;
    emoji_1f370 = 2130838181;
    emoji_1f371 = 2130838182;
    emoji_1f372 = 2130838183;
    emoji_1f373 = 2130838184;
    emoji_1f374 = 2130838185;
    emoji_1f375 = 2130838186;
    emoji_1f376 = 2130838187;
    emoji_1f377 = 2130838188;
    emoji_1f378 = 2130838189;
    emoji_1f379 = 2130838190;
    emoji_1f37a = 2130838191;
    emoji_1f37b = 2130838192;
    emoji_1f37c = 2130838193;
    emoji_1f380 = 2130838194;
    emoji_1f381 = 2130838195;
    emoji_1f382 = 2130838196;
    emoji_1f383 = 2130838197;
    emoji_1f384 = 2130838198;
    emoji_1f385 = 2130838199;
    emoji_1f386 = 2130838200;
    emoji_1f387 = 2130838201;
    emoji_1f388 = 2130838202;
    emoji_1f389 = 2130838203;
    emoji_1f38a = 2130838204;
    emoji_1f38b = 2130838205;
    emoji_1f38c = 2130838206;
    emoji_1f38d = 2130838207;
    emoji_1f38e = 2130838208;
    emoji_1f38f = 2130838209;
    emoji_1f390 = 2130838210;
    emoji_1f391 = 2130838211;
    emoji_1f392 = 2130838212;
    emoji_1f393 = 2130838213;
    emoji_1f3a0 = 2130838214;
    emoji_1f3a1 = 2130838215;
    emoji_1f3a2 = 2130838216;
    emoji_1f3a3 = 2130838217;
    emoji_1f3a4 = 2130838218;
    emoji_1f3a5 = 2130838219;
    emoji_1f3a6 = 2130838220;
    emoji_1f3a7 = 2130838221;
    emoji_1f3a8 = 2130838222;
    emoji_1f3a9 = 2130838223;
    emoji_1f3aa = 2130838224;
    emoji_1f3ab = 2130838225;
    emoji_1f3ac = 2130838226;
    emoji_1f3ad = 2130838227;
    emoji_1f3ae = 2130838228;
    emoji_1f3af = 2130838229;
    emoji_1f3b0 = 2130838230;
    emoji_1f3b1 = 2130838231;
    emoji_1f3b2 = 2130838232;
    emoji_1f3b3 = 2130838233;
    emoji_1f3b4 = 2130838234;
    emoji_1f3b5 = 2130838235;
    emoji_1f3b6 = 2130838236;
    emoji_1f3b7 = 2130838237;
    emoji_1f3b8 = 2130838238;
    emoji_1f3b9 = 2130838239;
    emoji_1f3ba = 2130838240;
    emoji_1f3bb = 2130838241;
    emoji_1f3bc = 2130838242;
    emoji_1f3bd = 2130838243;
    emoji_1f3be = 2130838244;
    emoji_1f3bf = 2130838245;
    emoji_1f3c0 = 2130838246;
    emoji_1f3c1 = 2130838247;
    emoji_1f3c2 = 2130838248;
    emoji_1f3c3 = 2130838249;
    emoji_1f3c4 = 2130838250;
    emoji_1f3c6 = 2130838251;
    emoji_1f3c7 = 2130838252;
    emoji_1f3c8 = 2130838253;
    emoji_1f3c9 = 2130838254;
    emoji_1f3ca = 2130838255;
    emoji_1f3e0 = 2130838256;
    emoji_1f3e1 = 2130838257;
    emoji_1f3e2 = 2130838258;
    emoji_1f3e3 = 2130838259;
    emoji_1f3e4 = 2130838260;
    emoji_1f3e5 = 2130838261;
    emoji_1f3e6 = 2130838262;
    emoji_1f3e7 = 2130838263;
    emoji_1f3e8 = 2130838264;
    emoji_1f3e9 = 2130838265;
    emoji_1f3ea = 2130838266;
    emoji_1f3eb = 2130838267;
    emoji_1f3ec = 2130838268;
    emoji_1f3ed = 2130838269;
    emoji_1f3ee = 2130838270;
    emoji_1f3ef = 2130838271;
    emoji_1f3f0 = 2130838272;
    emoji_1f400 = 2130838273;
    emoji_1f401 = 2130838274;
    emoji_1f402 = 2130838275;
    emoji_1f403 = 2130838276;
    emoji_1f404 = 2130838277;
    emoji_1f405 = 2130838278;
    emoji_1f406 = 2130838279;
    emoji_1f407 = 2130838280;
    emoji_1f408 = 2130838281;
    emoji_1f409 = 2130838282;
    emoji_1f40a = 2130838283;
    emoji_1f40b = 2130838284;
    emoji_1f40c = 2130838285;
    emoji_1f40d = 2130838286;
    emoji_1f40e = 2130838287;
    emoji_1f40f = 2130838288;
    emoji_1f410 = 2130838289;
    emoji_1f411 = 2130838290;
    emoji_1f412 = 2130838291;
    emoji_1f413 = 2130838292;
    emoji_1f414 = 2130838293;
    emoji_1f415 = 2130838294;
    emoji_1f416 = 2130838295;
    emoji_1f417 = 2130838296;
    emoji_1f418 = 2130838297;
    emoji_1f419 = 2130838298;
    emoji_1f41a = 2130838299;
    emoji_1f41b = 2130838300;
    emoji_1f41c = 2130838301;
    emoji_1f41d = 2130838302;
    emoji_1f41e = 2130838303;
    emoji_1f41f = 2130838304;
    emoji_1f420 = 2130838305;
    emoji_1f421 = 2130838306;
    emoji_1f422 = 2130838307;
    emoji_1f423 = 2130838308;
    emoji_1f424 = 2130838309;
    emoji_1f425 = 2130838310;
    emoji_1f426 = 2130838311;
    emoji_1f427 = 2130838312;
    emoji_1f428 = 2130838313;
    emoji_1f429 = 2130838314;
    emoji_1f42a = 2130838315;
    emoji_1f42b = 2130838316;
    emoji_1f42c = 2130838317;
    emoji_1f42d = 2130838318;
    emoji_1f42e = 2130838319;
    emoji_1f42f = 2130838320;
    emoji_1f430 = 2130838321;
    emoji_1f431 = 2130838322;
    emoji_1f432 = 2130838323;
    emoji_1f433 = 2130838324;
    emoji_1f434 = 2130838325;
    emoji_1f435 = 2130838326;
    emoji_1f436 = 2130838327;
    emoji_1f437 = 2130838328;
    emoji_1f438 = 2130838329;
    emoji_1f439 = 2130838330;
    emoji_1f43a = 2130838331;
    emoji_1f43b = 2130838332;
    emoji_1f43c = 2130838333;
    emoji_1f43d = 2130838334;
    emoji_1f43e = 2130838335;
    emoji_1f440 = 2130838336;
    emoji_1f442 = 2130838337;
    emoji_1f443 = 2130838338;
    emoji_1f444 = 2130838339;
    emoji_1f445 = 2130838340;
    emoji_1f446 = 2130838341;
    emoji_1f447 = 2130838342;
    emoji_1f448 = 2130838343;
    emoji_1f449 = 2130838344;
    emoji_1f44a = 2130838345;
    emoji_1f44b = 2130838346;
    emoji_1f44c = 2130838347;
    emoji_1f44d = 2130838348;
    emoji_1f44e = 2130838349;
    emoji_1f44f = 2130838350;
    emoji_1f450 = 2130838351;
    emoji_1f451 = 2130838352;
    emoji_1f452 = 2130838353;
    emoji_1f453 = 2130838354;
    emoji_1f454 = 2130838355;
    emoji_1f455 = 2130838356;
    emoji_1f456 = 2130838357;
    emoji_1f457 = 2130838358;
    emoji_1f458 = 2130838359;
    emoji_1f459 = 2130838360;
    emoji_1f45a = 2130838361;
    emoji_1f45b = 2130838362;
    emoji_1f45c = 2130838363;
    emoji_1f45d = 2130838364;
    emoji_1f45e = 2130838365;
    emoji_1f45f = 2130838366;
    emoji_1f460 = 2130838367;
    emoji_1f461 = 2130838368;
    emoji_1f462 = 2130838369;
    emoji_1f463 = 2130838370;
    emoji_1f464 = 2130838371;
    emoji_1f465 = 2130838372;
    emoji_1f466 = 2130838373;
    emoji_1f467 = 2130838374;
    emoji_1f468 = 2130838375;
    emoji_1f469 = 2130838376;
    emoji_1f46a = 2130838377;
    emoji_1f46b = 2130838378;
    emoji_1f46c = 2130838379;
    emoji_1f46d = 2130838380;
    emoji_1f46e = 2130838381;
    emoji_1f46f = 2130838382;
    emoji_1f470 = 2130838383;
    emoji_1f471 = 2130838384;
    emoji_1f472 = 2130838385;
    emoji_1f473 = 2130838386;
    emoji_1f474 = 2130838387;
    emoji_1f475 = 2130838388;
    emoji_1f476 = 2130838389;
    emoji_1f477 = 2130838390;
    emoji_1f478 = 2130838391;
    emoji_1f479 = 2130838392;
    emoji_1f47a = 2130838393;
    emoji_1f47b = 2130838394;
    emoji_1f47c = 2130838395;
    emoji_1f47d = 2130838396;
    emoji_1f47e = 2130838397;
    emoji_1f47f = 2130838398;
    emoji_1f480 = 2130838399;
    emoji_1f481 = 2130838400;
    emoji_1f482 = 2130838401;
    emoji_1f483 = 2130838402;
    emoji_1f484 = 2130838403;
    emoji_1f485 = 2130838404;
    emoji_1f486 = 2130838405;
    emoji_1f487 = 2130838406;
    emoji_1f488 = 2130838407;
    emoji_1f489 = 2130838408;
    emoji_1f48a = 2130838409;
    emoji_1f48b = 2130838410;
    emoji_1f48c = 2130838411;
    emoji_1f48d = 2130838412;
    emoji_1f48e = 2130838413;
    emoji_1f48f = 2130838414;
    emoji_1f490 = 2130838415;
    emoji_1f491 = 2130838416;
    emoji_1f492 = 2130838417;
    emoji_1f493 = 2130838418;
    emoji_1f494 = 2130838419;
    emoji_1f495 = 2130838420;
    emoji_1f496 = 2130838421;
    emoji_1f497 = 2130838422;
    emoji_1f498 = 2130838423;
    emoji_1f499 = 2130838424;
    emoji_1f49a = 2130838425;
    emoji_1f49b = 2130838426;
    emoji_1f49c = 2130838427;
    emoji_1f49d = 2130838428;
    emoji_1f49e = 2130838429;
    emoji_1f49f = 2130838430;
    emoji_1f4a0 = 2130838431;
    emoji_1f4a1 = 2130838432;
    emoji_1f4a2 = 2130838433;
    emoji_1f4a3 = 2130838434;
    emoji_1f4a4 = 2130838435;
    emoji_1f4a5 = 2130838436;
    emoji_1f4a6 = 2130838437;
    emoji_1f4a7 = 2130838438;
    emoji_1f4a8 = 2130838439;
    emoji_1f4a9 = 2130838440;
    emoji_1f4aa = 2130838441;
    emoji_1f4ab = 2130838442;
    emoji_1f4ac = 2130838443;
    emoji_1f4ad = 2130838444;
    emoji_1f4ae = 2130838445;
    emoji_1f4af = 2130838446;
    emoji_1f4b0 = 2130838447;
    emoji_1f4b1 = 2130838448;
    emoji_1f4b2 = 2130838449;
    emoji_1f4b3 = 2130838450;
    emoji_1f4b4 = 2130838451;
    emoji_1f4b5 = 2130838452;
    emoji_1f4b6 = 2130838453;
    emoji_1f4b7 = 2130838454;
    emoji_1f4b8 = 2130838455;
    emoji_1f4b9 = 2130838456;
    emoji_1f4ba = 2130838457;
    emoji_1f4bb = 2130838458;
    emoji_1f4bc = 2130838459;
    emoji_1f4bd = 2130838460;
    emoji_1f4be = 2130838461;
    emoji_1f4bf = 2130838462;
    emoji_1f4c0 = 2130838463;
    emoji_1f4c1 = 2130838464;
    emoji_1f4c2 = 2130838465;
    emoji_1f4c3 = 2130838466;
    emoji_1f4c4 = 2130838467;
    emoji_1f4c5 = 2130838468;
    emoji_1f4c6 = 2130838469;
    emoji_1f4c7 = 2130838470;
    emoji_1f4c8 = 2130838471;
    emoji_1f4c9 = 2130838472;
    emoji_1f4ca = 2130838473;
    emoji_1f4cb = 2130838474;
    emoji_1f4cc = 2130838475;
    emoji_1f4cd = 2130838476;
    emoji_1f4ce = 2130838477;
    emoji_1f4cf = 2130838478;
    emoji_1f4d0 = 2130838479;
    emoji_1f4d1 = 2130838480;
    emoji_1f4d2 = 2130838481;
    emoji_1f4d3 = 2130838482;
    emoji_1f4d4 = 2130838483;
    emoji_1f4d5 = 2130838484;
    emoji_1f4d6 = 2130838485;
    emoji_1f4d7 = 2130838486;
    emoji_1f4d8 = 2130838487;
    emoji_1f4d9 = 2130838488;
    emoji_1f4da = 2130838489;
    emoji_1f4db = 2130838490;
    emoji_1f4dc = 2130838491;
    emoji_1f4dd = 2130838492;
    emoji_1f4de = 2130838493;
    emoji_1f4df = 2130838494;
    emoji_1f4e0 = 2130838495;
    emoji_1f4e1 = 2130838496;
    emoji_1f4e2 = 2130838497;
    emoji_1f4e3 = 2130838498;
    emoji_1f4e4 = 2130838499;
    emoji_1f4e5 = 2130838500;
    emoji_1f4e6 = 2130838501;
    emoji_1f4e7 = 2130838502;
    emoji_1f4e8 = 2130838503;
    emoji_1f4e9 = 2130838504;
    emoji_1f4ea = 2130838505;
    emoji_1f4eb = 2130838506;
    emoji_1f4ec = 2130838507;
    emoji_1f4ed = 2130838508;
    emoji_1f4ee = 2130838509;
    emoji_1f4ef = 2130838510;
    emoji_1f4f0 = 2130838511;
    emoji_1f4f1 = 2130838512;
    emoji_1f4f2 = 2130838513;
    emoji_1f4f3 = 2130838514;
    emoji_1f4f4 = 2130838515;
    emoji_1f4f5 = 2130838516;
    emoji_1f4f6 = 2130838517;
    emoji_1f4f7 = 2130838518;
    emoji_1f4f9 = 2130838519;
    emoji_1f4fa = 2130838520;
    emoji_1f4fb = 2130838521;
    emoji_1f4fc = 2130838522;
    emoji_1f500 = 2130838523;
    emoji_1f501 = 2130838524;
    emoji_1f502 = 2130838525;
    emoji_1f503 = 2130838526;
    emoji_1f504 = 2130838527;
    emoji_1f505 = 2130838528;
    emoji_1f506 = 2130838529;
    emoji_1f507 = 2130838530;
    emoji_1f508 = 2130838531;
    emoji_1f509 = 2130838532;
    emoji_1f50a = 2130838533;
    emoji_1f50b = 2130838534;
    emoji_1f50c = 2130838535;
    emoji_1f50d = 2130838536;
    emoji_1f50e = 2130838537;
    emoji_1f50f = 2130838538;
    emoji_1f510 = 2130838539;
    emoji_1f511 = 2130838540;
    emoji_1f512 = 2130838541;
    emoji_1f513 = 2130838542;
    emoji_1f514 = 2130838543;
    emoji_1f515 = 2130838544;
    emoji_1f516 = 2130838545;
    emoji_1f517 = 2130838546;
    emoji_1f518 = 2130838547;
    emoji_1f519 = 2130838548;
    emoji_1f51a = 2130838549;
    emoji_1f51b = 2130838550;
    emoji_1f51c = 2130838551;
    emoji_1f51d = 2130838552;
    emoji_1f51e = 2130838553;
    emoji_1f51f = 2130838554;
    emoji_1f520 = 2130838555;
    emoji_1f521 = 2130838556;
    emoji_1f522 = 2130838557;
    emoji_1f523 = 2130838558;
    emoji_1f524 = 2130838559;
    emoji_1f525 = 2130838560;
    emoji_1f526 = 2130838561;
    emoji_1f527 = 2130838562;
    emoji_1f528 = 2130838563;
    emoji_1f529 = 2130838564;
    emoji_1f52a = 2130838565;
    emoji_1f52b = 2130838566;
    emoji_1f52c = 2130838567;
    emoji_1f52d = 2130838568;
    emoji_1f52e = 2130838569;
    emoji_1f52f = 2130838570;
    emoji_1f530 = 2130838571;
    emoji_1f531 = 2130838572;
    emoji_1f532 = 2130838573;
    emoji_1f533 = 2130838574;
    emoji_1f534 = 2130838575;
    emoji_1f535 = 2130838576;
    emoji_1f536 = 2130838577;
    emoji_1f537 = 2130838578;
    emoji_1f538 = 2130838579;
    emoji_1f539 = 2130838580;
    emoji_1f53a = 2130838581;
    emoji_1f53b = 2130838582;
    emoji_1f53c = 2130838583;
    emoji_1f53d = 2130838584;
    emoji_1f550 = 2130838585;
    emoji_1f551 = 2130838586;
    emoji_1f552 = 2130838587;
    emoji_1f553 = 2130838588;
    emoji_1f554 = 2130838589;
    emoji_1f555 = 2130838590;
    emoji_1f556 = 2130838591;
    emoji_1f557 = 2130838592;
    emoji_1f558 = 2130838593;
    emoji_1f559 = 2130838594;
    emoji_1f55a = 2130838595;
    emoji_1f55b = 2130838596;
    emoji_1f55c = 2130838597;
    emoji_1f55d = 2130838598;
    emoji_1f55e = 2130838599;
    emoji_1f55f = 2130838600;
    emoji_1f560 = 2130838601;
    emoji_1f561 = 2130838602;
    emoji_1f562 = 2130838603;
    emoji_1f563 = 2130838604;
    emoji_1f564 = 2130838605;
    emoji_1f565 = 2130838606;
    emoji_1f566 = 2130838607;
    emoji_1f567 = 2130838608;
    emoji_1f5fb = 2130838609;
    emoji_1f5fc = 2130838610;
    emoji_1f5fd = 2130838611;
    emoji_1f5fe = 2130838612;
    emoji_1f5ff = 2130838613;
    emoji_1f600 = 2130838614;
    emoji_1f601 = 2130838615;
    emoji_1f602 = 2130838616;
    emoji_1f603 = 2130838617;
    emoji_1f604 = 2130838618;
    emoji_1f605 = 2130838619;
    emoji_1f606 = 2130838620;
    emoji_1f607 = 2130838621;
    emoji_1f608 = 2130838622;
    emoji_1f609 = 2130838623;
    emoji_1f60a = 2130838624;
    emoji_1f60b = 2130838625;
    emoji_1f60c = 2130838626;
    emoji_1f60d = 2130838627;
    emoji_1f60e = 2130838628;
    emoji_1f60f = 2130838629;
    emoji_1f610 = 2130838630;
    emoji_1f611 = 2130838631;
    emoji_1f612 = 2130838632;
    emoji_1f613 = 2130838633;
    emoji_1f614 = 2130838634;
    emoji_1f615 = 2130838635;
    emoji_1f616 = 2130838636;
    emoji_1f617 = 2130838637;
    emoji_1f618 = 2130838638;
    emoji_1f619 = 2130838639;
    emoji_1f61a = 2130838640;
    emoji_1f61b = 2130838641;
    emoji_1f61c = 2130838642;
    emoji_1f61d = 2130838643;
    emoji_1f61e = 2130838644;
    emoji_1f61f = 2130838645;
    emoji_1f620 = 2130838646;
    emoji_1f621 = 2130838647;
    emoji_1f622 = 2130838648;
    emoji_1f623 = 2130838649;
    emoji_1f624 = 2130838650;
    emoji_1f625 = 2130838651;
    emoji_1f626 = 2130838652;
    emoji_1f627 = 2130838653;
    emoji_1f628 = 2130838654;
    emoji_1f629 = 2130838655;
    emoji_1f62a = 2130838656;
    emoji_1f62b = 2130838657;
    emoji_1f62c = 2130838658;
    emoji_1f62d = 2130838659;
    emoji_1f62e = 2130838660;
    emoji_1f62f = 2130838661;
    emoji_1f630 = 2130838662;
    emoji_1f631 = 2130838663;
    emoji_1f632 = 2130838664;
    emoji_1f633 = 2130838665;
    emoji_1f634 = 2130838666;
    emoji_1f635 = 2130838667;
    emoji_1f636 = 2130838668;
    emoji_1f637 = 2130838669;
    emoji_1f638 = 2130838670;
    emoji_1f639 = 2130838671;
    emoji_1f63a = 2130838672;
    emoji_1f63b = 2130838673;
    emoji_1f63c = 2130838674;
    emoji_1f63d = 2130838675;
    emoji_1f63e = 2130838676;
    emoji_1f63f = 2130838677;
    emoji_1f640 = 2130838678;
    emoji_1f645 = 2130838679;
    emoji_1f646 = 2130838680;
    emoji_1f647 = 2130838681;
    emoji_1f648 = 2130838682;
    emoji_1f649 = 2130838683;
    emoji_1f64a = 2130838684;
    emoji_1f64b = 2130838685;
    emoji_1f64c = 2130838686;
    emoji_1f64d = 2130838687;
    emoji_1f64e = 2130838688;
    emoji_1f64f = 2130838689;
    emoji_1f680 = 2130838690;
    emoji_1f681 = 2130838691;
    emoji_1f682 = 2130838692;
    emoji_1f683 = 2130838693;
    emoji_1f684 = 2130838694;
    emoji_1f685 = 2130838695;
    emoji_1f686 = 2130838696;
    emoji_1f687 = 2130838697;
    emoji_1f688 = 2130838698;
    emoji_1f689 = 2130838699;
    emoji_1f68a = 2130838700;
    emoji_1f68b = 2130838701;
    emoji_1f68c = 2130838702;
    emoji_1f68d = 2130838703;
    emoji_1f68e = 2130838704;
    emoji_1f68f = 2130838705;
    emoji_1f690 = 2130838706;
    emoji_1f691 = 2130838707;
    emoji_1f692 = 2130838708;
    emoji_1f693 = 2130838709;
    emoji_1f694 = 2130838710;
    emoji_1f695 = 2130838711;
    emoji_1f696 = 2130838712;
    emoji_1f697 = 2130838713;
    emoji_1f698 = 2130838714;
    emoji_1f699 = 2130838715;
    emoji_1f69a = 2130838716;
    emoji_1f69b = 2130838717;
    emoji_1f69c = 2130838718;
    emoji_1f69d = 2130838719;
    emoji_1f69e = 2130838720;
    emoji_1f69f = 2130838721;
    emoji_1f6a0 = 2130838722;
    emoji_1f6a1 = 2130838723;
    emoji_1f6a2 = 2130838724;
    emoji_1f6a3 = 2130838725;
    emoji_1f6a4 = 2130838726;
    emoji_1f6a5 = 2130838727;
    emoji_1f6a6 = 2130838728;
    emoji_1f6a7 = 2130838729;
    emoji_1f6a8 = 2130838730;
    emoji_1f6a9 = 2130838731;
    emoji_1f6aa = 2130838732;
    emoji_1f6ab = 2130838733;
    emoji_1f6ac = 2130838734;
    emoji_1f6ad = 2130838735;
    emoji_1f6ae = 2130838736;
    emoji_1f6af = 2130838737;
    emoji_1f6b0 = 2130838738;
    emoji_1f6b1 = 2130838739;
    emoji_1f6b2 = 2130838740;
    emoji_1f6b3 = 2130838741;
    emoji_1f6b4 = 2130838742;
    emoji_1f6b5 = 2130838743;
    emoji_1f6b6 = 2130838744;
    emoji_1f6b7 = 2130838745;
    emoji_1f6b8 = 2130838746;
    emoji_1f6b9 = 2130838747;
    emoji_1f6ba = 2130838748;
    emoji_1f6bb = 2130838749;
    emoji_1f6bc = 2130838750;
    emoji_1f6bd = 2130838751;
    emoji_1f6be = 2130838752;
    emoji_1f6bf = 2130838753;
    emoji_1f6c0 = 2130838754;
    emoji_1f6c1 = 2130838755;
    emoji_1f6c2 = 2130838756;
    emoji_1f6c3 = 2130838757;
    emoji_1f6c4 = 2130838758;
    emoji_1f6c5 = 2130838759;
    emoji_203c = 2130838760;
    emoji_2049 = 2130838761;
    emoji_2122 = 2130838762;
    emoji_2139 = 2130838763;
    emoji_2194 = 2130838764;
    emoji_2195 = 2130838765;
    emoji_2196 = 2130838766;
    emoji_2197 = 2130838767;
    emoji_2198 = 2130838768;
    emoji_2199 = 2130838769;
    emoji_21a9 = 2130838770;
    emoji_21aa = 2130838771;
    emoji_231a = 2130838772;
    emoji_231b = 2130838773;
    emoji_23e9 = 2130838774;
    emoji_23ea = 2130838775;
    emoji_23eb = 2130838776;
    emoji_23ec = 2130838777;
    emoji_23f0 = 2130838778;
    emoji_23f3 = 2130838779;
    emoji_24c2 = 2130838780;
    emoji_25aa = 2130838781;
    emoji_25ab = 2130838782;
    emoji_25b6 = 2130838783;
    emoji_25c0 = 2130838784;
    emoji_25fb = 2130838785;
    emoji_25fc = 2130838786;
    emoji_25fd = 2130838787;
    emoji_25fe = 2130838788;
    emoji_2600 = 2130838789;
    emoji_2601 = 2130838790;
    emoji_260e = 2130838791;
    emoji_2611 = 2130838792;
    emoji_2614 = 2130838793;
    emoji_2615 = 2130838794;
    emoji_261d = 2130838795;
    emoji_263a = 2130838796;
    emoji_2648 = 2130838797;
    emoji_2649 = 2130838798;
    emoji_264a = 2130838799;
    emoji_264b = 2130838800;
    emoji_264c = 2130838801;
    emoji_264d = 2130838802;
    emoji_264e = 2130838803;
    emoji_264f = 2130838804;
    emoji_2650 = 2130838805;
    emoji_2651 = 2130838806;
    emoji_2652 = 2130838807;
    emoji_2653 = 2130838808;
    emoji_2660 = 2130838809;
    emoji_2663 = 2130838810;
    emoji_2665 = 2130838811;
    emoji_2666 = 2130838812;
    emoji_2668 = 2130838813;
    emoji_267b = 2130838814;
    emoji_267f = 2130838815;
    emoji_2693 = 2130838816;
    emoji_26a0 = 2130838817;
    emoji_26a1 = 2130838818;
    emoji_26aa = 2130838819;
    emoji_26ab = 2130838820;
    emoji_26bd = 2130838821;
    emoji_26be = 2130838822;
    emoji_26c4 = 2130838823;
    emoji_26c5 = 2130838824;
    emoji_26ce = 2130838825;
    emoji_26d4 = 2130838826;
    emoji_26ea = 2130838827;
    emoji_26f2 = 2130838828;
    emoji_26f3 = 2130838829;
    emoji_26f5 = 2130838830;
    emoji_26fa = 2130838831;
    emoji_26fd = 2130838832;
    emoji_2702 = 2130838833;
    emoji_2705 = 2130838834;
    emoji_2708 = 2130838835;
    emoji_2709 = 2130838836;
    emoji_270a = 2130838837;
    emoji_270b = 2130838838;
    emoji_270c = 2130838839;
    emoji_270f = 2130838840;
    emoji_2712 = 2130838841;
    emoji_2714 = 2130838842;
    emoji_2716 = 2130838843;
    emoji_2728 = 2130838844;
    emoji_2733 = 2130838845;
    emoji_2734 = 2130838846;
    emoji_2744 = 2130838847;
    emoji_2747 = 2130838848;
    emoji_274c = 2130838849;
    emoji_274e = 2130838850;
    emoji_2753 = 2130838851;
    emoji_2754 = 2130838852;
    emoji_2755 = 2130838853;
    emoji_2757 = 2130838854;
    emoji_2764 = 2130838855;
    emoji_2795 = 2130838856;
    emoji_2796 = 2130838857;
    emoji_2797 = 2130838858;
    emoji_27a1 = 2130838859;
    emoji_27b0 = 2130838860;
    emoji_27bf = 2130838861;
    emoji_2934 = 2130838862;
    emoji_2935 = 2130838863;
    emoji_2b05 = 2130838864;
    emoji_2b06 = 2130838865;
    emoji_2b07 = 2130838866;
    emoji_2b1b = 2130838867;
    emoji_2b1c = 2130838868;
    emoji_2b50 = 2130838869;
    emoji_2b55 = 2130838870;
    emoji_3030 = 2130838871;
    emoji_303d = 2130838872;
    emoji_3297 = 2130838873;
    // Last emoji assignment, 2130838874. The remaining lines of the block set the topic icons and
    // the other blank finals declared after the emoji run.
    emoji_3299 = 2130838874;
    emotion_topic_icon = 2130838875;
    emotion_topic_icon_color = 2130838876;
    fail_btn = 2130838882;
    female_icon = 2130838890;
    female_icon_l = 2130838891;
    female_icon_s = 2130838892;
    filter_border_background = 2130838895;
    food_topic_icon = 2130838926;
    food_topic_icon_color = 2130838927;
    gallery_indicator_bg = 2130838932;
    gender_female = 2130838940;
    gender_male = 2130838943;
    gif_label = 2130838944;
    gif_label_s = 2130838945;
    ic_action_delete = 2130838971;
    ic_action_done = 2130838972;
    icon_bee_l = 2130838997;
    icon_contact_whisper = 2130839026;
    icon_failed_thumb = 2130839032;
    icon_image_whisper = 2130839036;
    icon_location_whisper = 2130839038;
    icon_menu = 2130839039;
    icon_new_small = 2130839042;
    icon_sticker_whisper = 2130839052;
    icon_uturn = 2130839054;
    icon_voice_whisper = 2130839055;
    icon_w_lock = 2130839060;
    icon_w_unlock = 2130839062;
    image_error = 2130839067;
    image_preload = 2130839068;
    image_selected_border = 2130839069;
    image_thumb_icon = 2130839070;
    indicator_autocrop = 2130839072;
    keyboard_tab_indicator_bg = 2130839078;
    loading_icon = 2130839102;
    loading_icon_l = 2130839103;
    location_thumb_icon = 2130839110;
    male_icon = 2130839117;
    male_icon_l = 2130839118;
    male_icon_s = 2130839119;
    movie_topic_icon = 2130839130;
    movie_topic_icon_color = 2130839131;
    msg_state_arrival = 2130839133;
    msg_state_read = 2130839134;
    msg_state_sending = 2130839135;
    ok_btn = 2130839150;
    pa_badge = 2130839153;
    passcode_fill = 2130839158;
    passcode_holder = 2130839159;
    photo_selected = 2130839160;
    photo_shortcut_buzz = 2130839162;
    photo_unselected = 2130839163;
    plus_btn_rotated = 2130839168;
    profile_add_btn = 2130839185;
    recent_btn = 2130839213;
    recent_btn_highlighted = 2130839214;
    sending_icon = 2130839235;
    shopping_topic_icon = 2130839251;
    shopping_topic_icon_color = 2130839252;
    slider_bar_handler = 2130839254;
    slider_bar_handler_active = 2130839255;
    slider_dark = 2130839256;
    slider_light = 2130839257;
    sports_topic_icon = 2130839270;
    sports_topic_icon_color = 2130839271;
    sticker_preload_icon = 2130839278;
    sticker_thumb_icon = 2130839279;
    study_topic_icon = 2130839280;
    study_topic_icon_color = 2130839281;
    thumb_color_def = 2130839302;
    timer_w_black = 2130839306;
    timer_w_red = 2130839307;
    timer_w_yellow = 2130839308;
    tooltips_bg_down = 2130839315;
    voice_note_alert_bg = 2130839328;
    voice_note_normal_bg = 2130839329;
    voice_play = 2130839330;
    voice_play_btn = 2130839331;
    voice_play_left_1 = 2130839335;
    voice_play_left_2 = 2130839336;
    voice_play_left_3 = 2130839337;
    voice_play_right_1 = 2130839338;
    voice_play_right_2 = 2130839339;
    voice_play_right_3 = 2130839340;
    voice_play_y = 2130839342;
    voice_talking_0 = 2130839343;
    voice_talking_1 = 2130839344;
    voice_talking_2 = 2130839345;
    voice_talking_3 = 2130839346;
    voice_talking_4 = 2130839347;
    voice_thumb_icon = 2130839354;
    vote_topic_icon = 2130839358;
    // Final two assignments, 2130839369 and 2130839370, matching the work topic declarations. When
    // this line finishes, every blank final in the class has been assigned exactly once.
    work_topic_icon = 2130839369;
    work_topic_icon_color = 2130839370;
  }

}
