package com.zalsabex;

public final class Layout2 {
	// aapt resource value: 0x7f030000
	public static final int action_bar_item_type1 = 0x7f030000;

	// aapt resource value: 0x7f030001
	public static final int app_update_alert = 0x7f030001;

	// aapt resource value: 0x7f030002
	public static final int bb_add_friends_banner_layout = 0x7f030002;

	// aapt resource value: 0x7f030003
	public static final int bb_ads_blank = 0x7f030003;

	// aapt resource value: 0x7f030004
	public static final int bb_club_check_in_header_item_host = 0x7f030004;

	// aapt resource value: 0x7f030005
	public static final int bb_club_check_in_title_item_host_layout = 0x7f030005;

	// aapt resource value: 0x7f030006
	public static final int bb_club_profile_info_row = 0x7f030006;

	// aapt resource value: 0x7f030007
	public static final int bb_club_profile_view = 0x7f030007;

	// aapt resource value: 0x7f030008
	public static final int bb_contact_index = 0x7f030008;

	// aapt resource value: 0x7f030009
	public static final int bb_dl_timewindow_item_view = 0x7f030009;

	// aapt resource value: 0x7f03000a
	public static final int bb_forum_chat_item_view = 0x7f03000a;

	// aapt resource value: 0x7f03000b
	public static final int bb_game_chat_item_view = 0x7f03000b;

	// aapt resource value: 0x7f03000c
	public static final int bb_game_chat_server_item_view = 0x7f03000c;

	// aapt resource value: 0x7f03000d
	public static final int bb_group_online_popup_no_location_service = 0x7f03000d;

	// aapt resource value: 0x7f03000e
	public static final int bb_group_online_popup_no_member = 0x7f03000e;

	// aapt resource value: 0x7f03000f
	public static final int bb_group_online_popup_user_normal = 0x7f03000f;

	// aapt resource value: 0x7f030010
	public static final int bb_listview_popup = 0x7f030010;

	// aapt resource value: 0x7f030011
	public static final int bb_listview_popup_cell = 0x7f030011;

	// aapt resource value: 0x7f030012

	public static final int bb_new_buddy_like_confirm_box = 0x7f030012;

	// aapt resource value: 0x7f030013
	public static final int bb_permission_auth = 0x7f030013;

	// aapt resource value: 0x7f030014
	public static final int bb_profile_buzz_item_view = 0x7f030014;

	// aapt resource value: 0x7f030015
	public static final int bb_profile_footer_item_view = 0x7f030015;

	// aapt resource value: 0x7f030016
	public static final int bb_profile_gender_age_row = 0x7f030016;

	// aapt resource value: 0x7f030017
	public static final int bb_profile_invite_item = 0x7f030017;

	// aapt resource value: 0x7f030018

	public static final int bb_profile_like_popup = 0x7f030018;

	// aapt resource value: 0x7f030019

	public static final int bb_profile_multi_line_item = 0x7f030019;

	// aapt resource value: 0x7f03001a

	public static final int bb_profile_single_line_item = 0x7f03001a;

	// aapt resource value: 0x7f03001b

	public static final int bb_profile_single_line_spinner_item = 0x7f03001b;

	// aapt resource value: 0x7f03001c

	public static final int bb_profile_view_base = 0x7f03001c;

	// aapt resource value: 0x7f03001d
	public static final int bb_pw_change_layout = 0x7f03001d;

	// aapt resource value: 0x7f03001e
	public static final int bb_radar_animation = 0x7f03001e;

	// aapt resource value: 0x7f03001f
	public static final int bb_report_confirm_with_input = 0x7f03001f;

	// aapt resource value: 0x7f030020
	public static final int bb_request_greetings = 0x7f030020;

	// aapt resource value: 0x7f030021
	public static final int bb_web_action_view_layout = 0x7f030021;

	// aapt resource value: 0x7f030022
	public static final int bb_web_loading_view = 0x7f030022;

	// aapt resource value: 0x7f030023
	public static final int bbactionbar = 0x7f030023;

	// aapt resource value: 0x7f030024
	public static final int bbactionbar_item = 0x7f030024;

	// aapt resource value: 0x7f030025
	public static final int bbactionbar_item_red_dot = 0x7f030025;

	// aapt resource value: 0x7f030026
	public static final int bbactionbar_item_with_noti = 0x7f030026;

	// aapt resource value: 0x7f030027
	public static final int bt_account_control = 0x7f030027;

	// aapt resource value: 0x7f030028
	public static final int bt_add_new_public_account = 0x7f030028;

	// aapt resource value: 0x7f030029
	public static final int bt_alphabet_cell = 0x7f030029;

	// aapt resource value: 0x7f03002a
	public static final int bt_background_select = 0x7f03002a;

	// aapt resource value: 0x7f03002b
	public static final int bt_bar_admin_delete = 0x7f03002b;

	// aapt resource value: 0x7f03002c
	public static final int bt_bar_apply_owner = 0x7f03002c;

	// aapt resource value: 0x7f03002d
	public static final int bt_bar_category_item = 0x7f03002d;

	// aapt resource value: 0x7f03002e
	public static final int bt_bar_comment_item = 0x7f03002e;

	// aapt resource value: 0x7f03002f
	public static final int bt_bar_comment_list_bottom_layout = 0x7f03002f;

	// aapt resource value: 0x7f030030
	public static final int bt_bar_cover = 0x7f030030;

	// aapt resource value: 0x7f030031
	public static final int bt_bar_create = 0x7f030031;

	// aapt resource value: 0x7f030032
	public static final int bt_bar_create_post_layout = 0x7f030032;

	// aapt resource value: 0x7f030033
	public static final int bt_bar_create_post_options = 0x7f030033;

	// aapt resource value: 0x7f030034
	public static final int bt_bar_happy_below_old_story_item = 0x7f030034;

	// aapt resource value: 0x7f030035
	public static final int bt_bar_happy_content_base_item = 0x7f030035;

	// aapt resource value: 0x7f030036
	public static final int bt_bar_happy_no_more_story_item = 0x7f030036;

	// aapt resource value: 0x7f030037
	public static final int bt_bar_hidden_function_layout = 0x7f030037;

	// aapt resource value: 0x7f030038
	public static final int bt_bar_home_footer = 0x7f030038;

	// aapt resource value: 0x7f030039
	public static final int bt_bar_home_header = 0x7f030039;

	// aapt resource value: 0x7f03003a
	public static final int bt_bar_image_browse_overlay_view = 0x7f03003a;

	// aapt resource value: 0x7f03003b
	public static final int bt_bar_item = 0x7f03003b;

	// aapt resource value: 0x7f03003c
	public static final int bt_bar_item_loadmore = 0x7f03003c;

	// aapt resource value: 0x7f03003d
	public static final int bt_bar_join_welcome = 0x7f03003d;

	// aapt resource value: 0x7f03003e
	public static final int bt_bar_kick_ban = 0x7f03003e;

	// aapt resource value: 0x7f03003f
	public static final int bt_bar_level_description = 0x7f03003f;

	// aapt resource value: 0x7f030040
	public static final int bt_bar_like_item = 0x7f030040;

	// aapt resource value: 0x7f030041
	public static final int bt_bar_member_item = 0x7f030041;

	// aapt resource value: 0x7f030042
	public static final int bt_bar_network_error = 0x7f030042;

	// aapt resource value: 0x7f030043
	public static final int bt_bar_notification_item = 0x7f030043;

	// aapt resource value: 0x7f030044
	public static final int bt_bar_persistent_reminder_base_list_view = 0x7f030044;

	// aapt resource value: 0x7f030045
	public static final int bt_bar_persistent_reminder_base_pull_refresh_list_view = 0x7f030045;

	// aapt resource value: 0x7f030046
	public static final int bt_bar_persistent_reminder_base_view = 0x7f030046;

	// aapt resource value: 0x7f030047
	public static final int bt_bar_persistent_reminder_item = 0x7f030047;

	// aapt resource value: 0x7f030048
	public static final int bt_bar_post_bottom_layout = 0x7f030048;

	// aapt resource value: 0x7f030049
	public static final int bt_bar_post_content_base_item = 0x7f030049;

	// aapt resource value: 0x7f03004a
	public static final int bt_bar_post_content_url_attachment_item = 0x7f03004a;

	// aapt resource value: 0x7f03004b
	public static final int bt_bar_post_header_layout = 0x7f03004b;

	// aapt resource value: 0x7f03004c
	public static final int bt_bar_post_like_item = 0x7f03004c;

	// aapt resource value: 0x7f03004d
	public static final int bt_bar_post_preview = 0x7f03004d;

	// aapt resource value: 0x7f03004e
	public static final int bt_bar_post_seekbar_layout = 0x7f03004e;

	// aapt resource value: 0x7f03004f
	public static final int bt_bar_profile_footer_item_view = 0x7f03004f;

	// aapt resource value: 0x7f030050
	public static final int bt_bar_profile_member_item_view = 0x7f030050;

	// aapt resource value: 0x7f030051
	public static final int bt_bar_profile_owner_item_view = 0x7f030051;

	// aapt resource value: 0x7f030052
	public static final int bt_bar_search_no_result = 0x7f030052;

	// aapt resource value: 0x7f030053
	public static final int bt_bar_separator_item = 0x7f030053;

	// aapt resource value: 0x7f030054
	public static final int bt_bar_thread_content_item = 0x7f030054;

	// aapt resource value: 0x7f030055
	public static final int bt_bar_thread_content_multiple_item = 0x7f030055;

	// aapt resource value: 0x7f030056
	public static final int bt_bar_thread_list_header = 0x7f030056;

	// aapt resource value: 0x7f030057
	public static final int bt_bar_thread_sticky_item = 0x7f030057;

	// aapt resource value: 0x7f030058
	public static final int bt_bar_title_menu = 0x7f030058;

	// aapt resource value: 0x7f030059
	public static final int bt_bar_topic_item = 0x7f030059;

	// aapt resource value: 0x7f03005a
	public static final int bt_bar_user_no_result = 0x7f03005a;

	// aapt resource value: 0x7f03005b
	public static final int bt_bar_user_profile_widget = 0x7f03005b;

	// aapt resource value: 0x7f03005c
	public static final int bt_bar_welcome = 0x7f03005c;

	// aapt resource value: 0x7f03005d
	public static final int bt_bar_xp_summary = 0x7f03005d;

	// aapt resource value: 0x7f03005e
	public static final int bt_base_multiple_selection_layout = 0x7f03005e;

	// aapt resource value: 0x7f03005f
	public static final int bt_basic_amap = 0x7f03005f;

	// aapt resource value: 0x7f030060
	public static final int bt_boarding_view = 0x7f030060;

	// aapt resource value: 0x7f030061
	public static final int bt_buddy_chat_config = 0x7f030061;

	// aapt resource value: 0x7f030062
	public static final int bt_buddy_fb_contact_invite = 0x7f030062;

	// aapt resource value: 0x7f030063
	public static final int bt_buddy_flip_view = 0x7f030063;

	// aapt resource value: 0x7f030064
	public static final int bt_buddy_look_around = 0x7f030064;

	// aapt resource value: 0x7f030065
	public static final int bt_buddy_mobile_contact = 0x7f030065;

	// aapt resource value: 0x7f030066
	public static final int bt_buddy_moblie_contact_invite = 0x7f030066;

	// aapt resource value: 0x7f030067
	public static final int bt_buddy_qr_code_scan = 0x7f030067;

	// aapt resource value: 0x7f030068
	public static final int bt_buddy_radar = 0x7f030068;

	// aapt resource value: 0x7f030069
	public static final int bt_buzz_add_circle = 0x7f030069;

	// aapt resource value: 0x7f03006a
	public static final int bt_buzz_app_tag_view = 0x7f03006a;

	// aapt resource value: 0x7f03006b
	public static final int bt_buzz_choose_circle = 0x7f03006b;

	// aapt resource value: 0x7f03006c
	public static final int bt_buzz_choose_circle_item_view = 0x7f03006c;

	// aapt resource value: 0x7f03006d
	public static final int bt_buzz_circle_import_group = 0x7f03006d;

	// aapt resource value: 0x7f03006e
	public static final int bt_buzz_circle_info = 0x7f03006e;

	// aapt resource value: 0x7f03006f
	public static final int bt_buzz_comment_box = 0x7f03006f;

	// aapt resource value: 0x7f030070
	public static final int bt_buzz_comment_item_more_view = 0x7f030070;

	// aapt resource value: 0x7f030071
	public static final int bt_buzz_comment_item_wiz_avatar_view = 0x7f030071;

	// aapt resource value: 0x7f030072
	public static final int bt_buzz_comment_more = 0x7f030072;

	// aapt resource value: 0x7f030073
	public static final int bt_buzz_comment_section = 0x7f030073;

	// aapt resource value: 0x7f030074
	public static final int bt_buzz_cover = 0x7f030074;

	// aapt resource value: 0x7f030075
	public static final int bt_buzz_cover_layout = 0x7f030075;

	// aapt resource value: 0x7f030076
	public static final int bt_buzz_edit_doodle = 0x7f030076;

	// aapt resource value: 0x7f030077
	public static final int bt_buzz_empty = 0x7f030077;

	// aapt resource value: 0x7f030078
	public static final int bt_buzz_empty_nearby = 0x7f030078;

	// aapt resource value: 0x7f030079
	public static final int bt_buzz_failed = 0x7f030079;

	// aapt resource value: 0x7f03007a
	public static final int bt_buzz_forum_content_view = 0x7f03007a;

	// aapt resource value: 0x7f03007b
	public static final int bt_buzz_friend_tab_layout = 0x7f03007b;

	// aapt resource value: 0x7f03007c
	public static final int bt_buzz_game_image_view = 0x7f03007c;

	// aapt resource value: 0x7f03007d
	public static final int bt_buzz_home = 0x7f03007d;

	// aapt resource value: 0x7f03007e
	public static final int bt_buzz_home_wrapper = 0x7f03007e;

	// aapt resource value: 0x7f03007f
	public static final int bt_buzz_image_control_view = 0x7f03007f;

	// aapt resource value: 0x7f030080
	public static final int bt_buzz_image_view = 0x7f030080;

	// aapt resource value: 0x7f030081
	public static final int bt_buzz_item_base_layout = 0x7f030081;

	// aapt resource value: 0x7f030082
	public static final int bt_buzz_item_club_invite_view = 0x7f030082;

	// aapt resource value: 0x7f030083
	public static final int bt_buzz_item_comment_view = 0x7f030083;

	// aapt resource value: 0x7f030084
	public static final int bt_buzz_item_content_sharing_view = 0x7f030084;

	// aapt resource value: 0x7f030085
	public static final int bt_buzz_item_detail_view = 0x7f030085;

	// aapt resource value: 0x7f030086
	public static final int bt_buzz_item_forum_sharing_view = 0x7f030086;

	// aapt resource value: 0x7f030087
	public static final int bt_buzz_item_game_image_view = 0x7f030087;

	// aapt resource value: 0x7f030088
	public static final int bt_buzz_item_info_view = 0x7f030088;

	// aapt resource value: 0x7f030089
	public static final int bt_buzz_item_loadmore = 0x7f030089;

	// aapt resource value: 0x7f03008a
	public static final int bt_buzz_item_multi_pic_view = 0x7f03008a;

	// aapt resource value: 0x7f03008b
	public static final int bt_buzz_item_name_view = 0x7f03008b;

	// aapt resource value: 0x7f03008c
	public static final int bt_buzz_item_name_view_label = 0x7f03008c;

	// aapt resource value: 0x7f03008d
	public static final int bt_buzz_item_rich_content_view = 0x7f03008d;

	// aapt resource value: 0x7f03008e
	public static final int bt_buzz_item_single_pic_view = 0x7f03008e;

	// aapt resource value: 0x7f03008f
	public static final int bt_buzz_item_unsupported_view = 0x7f03008f;

	// aapt resource value: 0x7f030090
	public static final int bt_buzz_item_voice_view = 0x7f030090;

	// aapt resource value: 0x7f030091
	public static final int bt_buzz_item_word_view = 0x7f030091;

	// aapt resource value: 0x7f030092
	public static final int bt_buzz_like_popup = 0x7f030092;

	// aapt resource value: 0x7f030093
	public static final int bt_buzz_loading_header = 0x7f030093;

	// aapt resource value: 0x7f030094
	public static final int bt_buzz_loading_indicator = 0x7f030094;

	// aapt resource value: 0x7f030095
	public static final int bt_buzz_location_off_layout = 0x7f030095;

	// aapt resource value: 0x7f030096
	public static final int bt_buzz_my_buzz_tab_layout = 0x7f030096;

	// aapt resource value: 0x7f030097
	public static final int bt_buzz_nearby_tab_layout = 0x7f030097;

	// aapt resource value: 0x7f030098
	public static final int bt_buzz_notification = 0x7f030098;

	// aapt resource value: 0x7f030099
	public static final int bt_buzz_post_content_sharing = 0x7f030099;

	// aapt resource value: 0x7f03009a
	public static final int bt_buzz_post_doodle_layout = 0x7f03009a;

	// aapt resource value: 0x7f03009b
	public static final int bt_buzz_post_footer = 0x7f03009b;

	// aapt resource value: 0x7f03009c
	public static final int bt_buzz_post_forum = 0x7f03009c;

	// aapt resource value: 0x7f03009d
	public static final int bt_buzz_post_header = 0x7f03009d;

	// aapt resource value: 0x7f03009e
	public static final int bt_buzz_post_image = 0x7f03009e;

	// aapt resource value: 0x7f03009f
	public static final int bt_buzz_post_link_sharing_layout = 0x7f03009f;

	// aapt resource value: 0x7f0300a0
	public static final int bt_buzz_post_options = 0x7f0300a0;

	// aapt resource value: 0x7f0300a1
	public static final int bt_buzz_post_rich = 0x7f0300a1;

	// aapt resource value: 0x7f0300a2
	public static final int bt_buzz_post_simple_layout = 0x7f0300a2;

	// aapt resource value: 0x7f0300a3
	public static final int bt_buzz_post_voice = 0x7f0300a3;

	// aapt resource value: 0x7f0300a4
	public static final int bt_buzz_tab_layout = 0x7f0300a4;

	// aapt resource value: 0x7f0300a5
	public static final int bt_buzz_tag_info = 0x7f0300a5;

	// aapt resource value: 0x7f0300a6
	public static final int bt_buzz_timeline_item_compose_view = 0x7f0300a6;

	// aapt resource value: 0x7f0300a7
	public static final int bt_buzz_timeline_item_view = 0x7f0300a7;

	// aapt resource value: 0x7f0300a8
	public static final int bt_buzz_timeline_layout = 0x7f0300a8;

	// aapt resource value: 0x7f0300a9
	public static final int bt_buzz_voice_left = 0x7f0300a9;

	// aapt resource value: 0x7f0300aa
	public static final int bt_buzz_voice_normal = 0x7f0300aa;

	// aapt resource value: 0x7f0300ab
	public static final int bt_buzz_voice_right = 0x7f0300ab;

	// aapt resource value: 0x7f0300ac
	public static final int bt_change_avatar_reminder = 0x7f0300ac;

	// aapt resource value: 0x7f0300ad
	public static final int bt_change_beetalkid_reminder = 0x7f0300ad;

	// aapt resource value: 0x7f0300ae
	public static final int bt_change_font_for_myamar = 0x7f0300ae;

	// aapt resource value: 0x7f0300af
	public static final int bt_change_id_view = 0x7f0300af;

	// aapt resource value: 0x7f0300b0
	public static final int bt_chat_image_browser = 0x7f0300b0;

	// aapt resource value: 0x7f0300b1
	public static final int bt_chat_item_app_tag = 0x7f0300b1;

	// aapt resource value: 0x7f0300b2
	public static final int bt_chat_menu = 0x7f0300b2;

	// aapt resource value: 0x7f0300b3
	public static final int bt_chat_session_new = 0x7f0300b3;

	// aapt resource value: 0x7f0300b4
	public static final int bt_chat_view = 0x7f0300b4;

	// aapt resource value: 0x7f0300b5
	public static final int bt_chat_voice_call_invite_popup = 0x7f0300b5;

	// aapt resource value: 0x7f0300b6
	public static final int bt_check_in_pop_up = 0x7f0300b6;

	// aapt resource value: 0x7f0300b7
	public static final int bt_club_buzz_chat_item = 0x7f0300b7;

	// aapt resource value: 0x7f0300b8
	public static final int bt_club_buzz_cover = 0x7f0300b8;

	// aapt resource value: 0x7f0300b9
	public static final int bt_club_buzz_detail_view = 0x7f0300b9;

	// aapt resource value: 0x7f0300ba
	public static final int bt_club_buzz_floating_layout = 0x7f0300ba;

	// aapt resource value: 0x7f0300bb
	public static final int bt_club_buzz_layout = 0x7f0300bb;

	// aapt resource value: 0x7f0300bc
	public static final int bt_club_buzz_not_member_tips_footer = 0x7f0300bc;

	// aapt resource value: 0x7f0300bd
	public static final int bt_club_buzz_notification_item = 0x7f0300bd;

	// aapt resource value: 0x7f0300be
	public static final int bt_club_buzz_notification_layout = 0x7f0300be;

	// aapt resource value: 0x7f0300bf
	public static final int bt_club_buzz_post_base_layout = 0x7f0300bf;

	// aapt resource value: 0x7f0300c0
	public static final int bt_club_check_in_panel = 0x7f0300c0;

	// aapt resource value: 0x7f0300c1
	public static final int bt_club_checkin_floating_layout = 0x7f0300c1;

	// aapt resource value: 0x7f0300c2
	public static final int bt_club_create_location_item = 0x7f0300c2;

	// aapt resource value: 0x7f0300c3
	public static final int bt_club_create_location_layout = 0x7f0300c3;

	// aapt resource value: 0x7f0300c4
	public static final int bt_club_create_step_1 = 0x7f0300c4;

	// aapt resource value: 0x7f0300c5
	public static final int bt_club_create_step_2 = 0x7f0300c5;

	// aapt resource value: 0x7f0300c6
	public static final int bt_club_create_step_3 = 0x7f0300c6;

	// aapt resource value: 0x7f0300c7
	public static final int bt_club_create_step_4 = 0x7f0300c7;

	// aapt resource value: 0x7f0300c8
	public static final int bt_club_create_step_5 = 0x7f0300c8;

	// aapt resource value: 0x7f0300c9
	public static final int bt_club_edit_location_popup = 0x7f0300c9;

	// aapt resource value: 0x7f0300ca
	public static final int bt_club_floating_menu_item = 0x7f0300ca;

	// aapt resource value: 0x7f0300cb
	public static final int bt_club_hidden_function_layout = 0x7f0300cb;

	// aapt resource value: 0x7f0300cc
	public static final int bt_club_home = 0x7f0300cc;

	// aapt resource value: 0x7f0300cd
	public static final int bt_club_invite_friends_item_view = 0x7f0300cd;

	// aapt resource value: 0x7f0300ce
	public static final int bt_club_invite_friends_view = 0x7f0300ce;

	// aapt resource value: 0x7f0300cf
	public static final int bt_club_invite_item = 0x7f0300cf;

	// aapt resource value: 0x7f0300d0
	public static final int bt_club_join_club_popup = 0x7f0300d0;

	// aapt resource value: 0x7f0300d1
	public static final int bt_club_level_view = 0x7f0300d1;

	// aapt resource value: 0x7f0300d2
	public static final int bt_club_list_view = 0x7f0300d2;

	// aapt resource value: 0x7f0300d3
	public static final int bt_club_location_create_new_item = 0x7f0300d3;

	// aapt resource value: 0x7f0300d4
	public static final int bt_club_location_view = 0x7f0300d4;

	// aapt resource value: 0x7f0300d5
	public static final int bt_club_look_around_child_item = 0x7f0300d5;

	// aapt resource value: 0x7f0300d6
	public static final int bt_club_look_around_empty_layout = 0x7f0300d6;

	// aapt resource value: 0x7f0300d7
	public static final int bt_club_look_around_group_item = 0x7f0300d7;

	// aapt resource value: 0x7f0300d8
	public static final int bt_club_look_around_layout = 0x7f0300d8;

	// aapt resource value: 0x7f0300d9
	public static final int bt_club_look_around_tab_layout = 0x7f0300d9;

	// aapt resource value: 0x7f0300da
	public static final int bt_club_member_item_view = 0x7f0300da;

	// aapt resource value: 0x7f0300db
	public static final int bt_club_member_list_view = 0x7f0300db;

	// aapt resource value: 0x7f0300dc
	public static final int bt_club_member_section_view = 0x7f0300dc;

	// aapt resource value: 0x7f0300dd
	public static final int bt_club_member_view = 0x7f0300dd;

	// aapt resource value: 0x7f0300de
	public static final int bt_club_post_empty_item = 0x7f0300de;

	// aapt resource value: 0x7f0300df
	public static final int bt_club_profile_footer_item_view = 0x7f0300df;

	// aapt resource value: 0x7f0300e0
	public static final int bt_club_profile_member_item_view = 0x7f0300e0;

	// aapt resource value: 0x7f0300e1
	public static final int bt_club_profile_owner_item_view = 0x7f0300e1;

	// aapt resource value: 0x7f0300e2
	public static final int bt_club_recruit_layout = 0x7f0300e2;

	// aapt resource value: 0x7f0300e3
	public static final int bt_club_setting_view = 0x7f0300e3;

	// aapt resource value: 0x7f0300e4
	public static final int bt_club_title_setting_item = 0x7f0300e4;

	// aapt resource value: 0x7f0300e5
	public static final int bt_club_title_setting_view = 0x7f0300e5;

	// aapt resource value: 0x7f0300e6
	public static final int bt_club_widget_item_view = 0x7f0300e6;

	// aapt resource value: 0x7f0300e7
	public static final int bt_confirm_dialog_popup = 0x7f0300e7;

	// aapt resource value: 0x7f0300e8
	public static final int bt_confirm_dialog_warning_popup = 0x7f0300e8;

	// aapt resource value: 0x7f0300e9
	public static final int bt_confirm_paste_dialog = 0x7f0300e9;

	// aapt resource value: 0x7f0300ea
	public static final int bt_confirm_phone_popup = 0x7f0300ea;

	// aapt resource value: 0x7f0300eb
	public static final int bt_confirm_restart_recording = 0x7f0300eb;

	// aapt resource value: 0x7f0300ec
	public static final int bt_content_sharing_chat_popup = 0x7f0300ec;

	// aapt resource value: 0x7f0300ed
	public static final int bt_content_sharing_popup = 0x7f0300ed;

	// aapt resource value: 0x7f0300ee
	public static final int bt_content_sharing_view = 0x7f0300ee;

	// aapt resource value: 0x7f0300ef
	public static final int bt_country_list_cell = 0x7f0300ef;

	// aapt resource value: 0x7f0300f0
	public static final int bt_date_picker_popup = 0x7f0300f0;

	// aapt resource value: 0x7f0300f1
	public static final int bt_debug = 0x7f0300f1;

	// aapt resource value: 0x7f0300f2
	public static final int bt_discussion_config = 0x7f0300f2;

	// aapt resource value: 0x7f0300f3
	public static final int bt_discussion_topic_changed = 0x7f0300f3;

	// aapt resource value: 0x7f0300f4
	public static final int bt_doodle_color_palette = 0x7f0300f4;

	// aapt resource value: 0x7f0300f5
	public static final int bt_doodle_color_picker = 0x7f0300f5;

	// aapt resource value: 0x7f0300f6
	public static final int bt_doodle_color_selector = 0x7f0300f6;

	// aapt resource value: 0x7f0300f7
	public static final int bt_doodle_sticker_panel = 0x7f0300f7;

	// aapt resource value: 0x7f0300f8
	public static final int bt_doodle_stroke_slider = 0x7f0300f8;

	// aapt resource value: 0x7f0300f9
	public static final int bt_edit_text_popup = 0x7f0300f9;

	// aapt resource value: 0x7f0300fa
	public static final int bt_facebook_invite_footer = 0x7f0300fa;

	// aapt resource value: 0x7f0300fb
	public static final int bt_facebook_invite_page_view = 0x7f0300fb;

	// aapt resource value: 0x7f0300fc
	public static final int bt_filter_view = 0x7f0300fc;

	// aapt resource value: 0x7f0300fd
	public static final int bt_find_by_id_view = 0x7f0300fd;

	// aapt resource value: 0x7f0300fe
	public static final int bt_flip_tutorial_layout = 0x7f0300fe;

	// aapt resource value: 0x7f0300ff
	public static final int bt_flip_widget_item_view = 0x7f0300ff;

	// aapt resource value: 0x7f030100
	public static final int bt_forum_sharing_popup = 0x7f030100;

	// aapt resource value: 0x7f030101
	public static final int bt_friend_request_reminder = 0x7f030101;

	// aapt resource value: 0x7f030102
	public static final int bt_game_chat_item_tag = 0x7f030102;

	// aapt resource value: 0x7f030103
	public static final int bt_game_detail_view = 0x7f030103;

	// aapt resource value: 0x7f030104
	public static final int bt_game_details_tab = 0x7f030104;

	// aapt resource value: 0x7f030105
	public static final int bt_game_grid_item_view = 0x7f030105;

	// aapt resource value: 0x7f030106
	public static final int bt_game_image_share_popup = 0x7f030106;

	// aapt resource value: 0x7f030107
	public static final int bt_game_info_panel = 0x7f030107;

	// aapt resource value: 0x7f030108
	public static final int bt_game_list_item_base_layout = 0x7f030108;

	// aapt resource value: 0x7f030109
	public static final int bt_game_listing_header = 0x7f030109;

	// aapt resource value: 0x7f03010a
	public static final int bt_game_listing_view = 0x7f03010a;

	// aapt resource value: 0x7f03010b
	public static final int bt_game_load_wrapper_progress = 0x7f03010b;

	// aapt resource value: 0x7f03010c
	public static final int bt_game_manage_view = 0x7f03010c;

	// aapt resource value: 0x7f03010d
	public static final int bt_game_message_list_item = 0x7f03010d;

	// aapt resource value: 0x7f03010e
	public static final int bt_game_message_load_more = 0x7f03010e;

	// aapt resource value: 0x7f03010f
	public static final int bt_game_message_share_popup = 0x7f03010f;

	// aapt resource value: 0x7f030110
	public static final int bt_game_ranking_list_item = 0x7f030110;

	// aapt resource value: 0x7f030111
	public static final int bt_game_ranking_view = 0x7f030111;

	// aapt resource value: 0x7f030112
	public static final int bt_game_settings_view = 0x7f030112;

	// aapt resource value: 0x7f030113
	public static final int bt_google_play_service = 0x7f030113;

	// aapt resource value: 0x7f030114
	public static final int bt_group_contact_list = 0x7f030114;

	// aapt resource value: 0x7f030115
	public static final int bt_group_info_view = 0x7f030115;

	// aapt resource value: 0x7f030116
	public static final int bt_group_topic_panel = 0x7f030116;

	// aapt resource value: 0x7f030117
	public static final int bt_group_topic_popup = 0x7f030117;

	// aapt resource value: 0x7f030118
	public static final int bt_group_vote_chat_item = 0x7f030118;

	// aapt resource value: 0x7f030119
	public static final int bt_group_vote_create = 0x7f030119;

	// aapt resource value: 0x7f03011a
	public static final int bt_group_vote_view = 0x7f03011a;

	// aapt resource value: 0x7f03011b
	public static final int bt_hive_buzz_row = 0x7f03011b;

	// aapt resource value: 0x7f03011c
	public static final int bt_hive_forum_row = 0x7f03011c;

	// aapt resource value: 0x7f03011d
	public static final int bt_hive_happy_row = 0x7f03011d;

	// aapt resource value: 0x7f03011e
	public static final int bt_hive_home = 0x7f03011e;

	// aapt resource value: 0x7f03011f
	public static final int bt_image_browser = 0x7f03011f;

	// aapt resource value: 0x7f030120
	public static final int bt_in_chat_banner_layout = 0x7f030120;

	// aapt resource value: 0x7f030121
	public static final int bt_inform_phone_popup = 0x7f030121;

	// aapt resource value: 0x7f030122
	public static final int bt_inline_menu_item = 0x7f030122;

	// aapt resource value: 0x7f030123
	public static final int bt_item_loadmore = 0x7f030123;

	// aapt resource value: 0x7f030124
	public static final int bt_level_row_item_layout = 0x7f030124;

	// aapt resource value: 0x7f030125
	public static final int bt_link_phone_number = 0x7f030125;

	// aapt resource value: 0x7f030126
	public static final int bt_location_item_layout = 0x7f030126;

	// aapt resource value: 0x7f030127
	public static final int bt_login_not_you_hint = 0x7f030127;

	// aapt resource value: 0x7f030128
	public static final int bt_look_around = 0x7f030128;

	// aapt resource value: 0x7f030129
	public static final int bt_look_around_filter = 0x7f030129;

	// aapt resource value: 0x7f03012a
	public static final int bt_look_around_item = 0x7f03012a;

	// aapt resource value: 0x7f03012b
	public static final int bt_lookaround_cell_banner_ad = 0x7f03012b;

	// aapt resource value: 0x7f03012c
	public static final int bt_mobile_contacts_import = 0x7f03012c;

	// aapt resource value: 0x7f03012d
	public static final int bt_network_error_banner = 0x7f03012d;

	// aapt resource value: 0x7f03012e
	public static final int bt_no_result_item_view = 0x7f03012e;

	// aapt resource value: 0x7f03012f
	public static final int bt_on_logout_popup = 0x7f03012f;

	// aapt resource value: 0x7f030130
	public static final int bt_on_spam_invitation_popup = 0x7f030130;

	// aapt resource value: 0x7f030131
	public static final int bt_options_menu = 0x7f030131;

	// aapt resource value: 0x7f030132
	public static final int bt_passcode_btn = 0x7f030132;

	// aapt resource value: 0x7f030133
	public static final int bt_passcode_image_btn = 0x7f030133;

	// aapt resource value: 0x7f030134
	public static final int bt_passcode_layout = 0x7f030134;

	// aapt resource value: 0x7f030135
	public static final int bt_popup_base = 0x7f030135;

	// aapt resource value: 0x7f030136
	public static final int bt_popup_dropdown_menu_item = 0x7f030136;

	// aapt resource value: 0x7f030137
	public static final int bt_popup_dropdown_menu_item_black_padding = 0x7f030137;

	// aapt resource value: 0x7f030138
	public static final int bt_popup_fullscreen_menu_item = 0x7f030138;

	// aapt resource value: 0x7f030139
	public static final int bt_popup_fullscreen_menu_item_no_divider = 0x7f030139;

	// aapt resource value: 0x7f03013a
	public static final int bt_popup_fullscreen_menu_layout = 0x7f03013a;

	// aapt resource value: 0x7f03013b
	public static final int bt_popup_grid_menu_item = 0x7f03013b;

	// aapt resource value: 0x7f03013c
	public static final int bt_popup_pa_menu_item = 0x7f03013c;

	// aapt resource value: 0x7f03013d
	public static final int bt_privacy_blacklist = 0x7f03013d;

	// aapt resource value: 0x7f03013e
	public static final int bt_profile = 0x7f03013e;

	// aapt resource value: 0x7f03013f
	public static final int bt_profile_alert_layout = 0x7f03013f;

	// aapt resource value: 0x7f030140
	public static final int bt_profile_club_item = 0x7f030140;

	// aapt resource value: 0x7f030141
	public static final int bt_profile_display = 0x7f030141;

	// aapt resource value: 0x7f030142
	public static final int bt_profile_image_loading_view = 0x7f030142;

	// aapt resource value: 0x7f030143
	public static final int bt_profile_note_layout = 0x7f030143;

	// aapt resource value: 0x7f030144
	public static final int bt_profile_settings = 0x7f030144;

	// aapt resource value: 0x7f030145
	public static final int bt_progress_view = 0x7f030145;

	// aapt resource value: 0x7f030146
	public static final int bt_register_fb_verification = 0x7f030146;

	// aapt resource value: 0x7f030147
	public static final int bt_register_import_contacts = 0x7f030147;

	// aapt resource value: 0x7f030148
	public static final int bt_register_step_1 = 0x7f030148;

	// aapt resource value: 0x7f030149
	public static final int bt_register_step_2 = 0x7f030149;

	// aapt resource value: 0x7f03014a
	public static final int bt_register_step_3 = 0x7f03014a;

	// aapt resource value: 0x7f03014b
	public static final int bt_register_verification_error_popup = 0x7f03014b;

	// aapt resource value: 0x7f03014c
	public static final int bt_registration_verify_option = 0x7f03014c;

	// aapt resource value: 0x7f03014d
	public static final int bt_remind_with_no_show_again = 0x7f03014d;

	// aapt resource value: 0x7f03014e
	public static final int bt_request_for_open_location_update = 0x7f03014e;

	// aapt resource value: 0x7f03014f
	public static final int bt_screen_shortcut = 0x7f03014f;

	// aapt resource value: 0x7f030150
	public static final int bt_search_view = 0x7f030150;

	// aapt resource value: 0x7f030151
	public static final int bt_setting_about = 0x7f030151;

	// aapt resource value: 0x7f030152
	public static final int bt_setting_account = 0x7f030152;

	// aapt resource value: 0x7f030153
	public static final int bt_setting_feedback = 0x7f030153;

	// aapt resource value: 0x7f030154
	public static final int bt_setting_my_qr_code = 0x7f030154;

	// aapt resource value: 0x7f030155
	public static final int bt_setting_night_mode = 0x7f030155;

	// aapt resource value: 0x7f030156
	public static final int bt_setting_notification = 0x7f030156;

	// aapt resource value: 0x7f030157
	public static final int bt_setting_passcode_lock = 0x7f030157;

	// aapt resource value: 0x7f030158
	public static final int bt_setting_preference = 0x7f030158;

	// aapt resource value: 0x7f030159
	public static final int bt_setting_privacy = 0x7f030159;

	// aapt resource value: 0x7f03015a
	public static final int bt_setting_profile = 0x7f03015a;

	// aapt resource value: 0x7f03015b
	public static final int bt_setting_update = 0x7f03015b;

	// aapt resource value: 0x7f03015c
	public static final int bt_splash_view = 0x7f03015c;

	// aapt resource value: 0x7f03015d
	public static final int bt_sticker_download = 0x7f03015d;

	// aapt resource value: 0x7f03015e
	public static final int bt_sticker_no_package_hint = 0x7f03015e;

	// aapt resource value: 0x7f03015f
	public static final int bt_sticker_selection_view = 0x7f03015f;

	// aapt resource value: 0x7f030160
	public static final int bt_tabmenu_item = 0x7f030160;

	// aapt resource value: 0x7f030161
	public static final int bt_tabmenu_rootview = 0x7f030161;

	// aapt resource value: 0x7f030162
	public static final int bt_transparent_layout = 0x7f030162;

	// aapt resource value: 0x7f030163
	public static final int bt_user_club_list_view = 0x7f030163;

	// aapt resource value: 0x7f030164
	public static final int bt_user_club_view = 0x7f030164;

	// aapt resource value: 0x7f030165
	public static final int bt_vertical_popup_dialog = 0x7f030165;

	// aapt resource value: 0x7f030166
	public static final int bt_video_call = 0x7f030166;

	// aapt resource value: 0x7f030167
	public static final int bt_voice_call = 0x7f030167;

	// aapt resource value: 0x7f030168
	public static final int bt_warning_popup = 0x7f030168;

	// aapt resource value: 0x7f030169
	public static final int bt_whisper_tutorial = 0x7f030169;

	// aapt resource value: 0x7f03016a
	public static final int buddy_list_item_recommend_view = 0x7f03016a;

	// aapt resource value: 0x7f03016b
	public static final int buddy_list_item_request_setting_view = 0x7f03016b;

	// aapt resource value: 0x7f03016c
	public static final int buzz_content_sharing_layout = 0x7f03016c;

	// aapt resource value: 0x7f03016d
	public static final int buzz_rich_content_layout = 0x7f03016d;

	// aapt resource value: 0x7f03016e
	public static final int buzz_voicenote_record_view = 0x7f03016e;

	// aapt resource value: 0x7f03016f
	public static final int capture = 0x7f03016f;

	// aapt resource value: 0x7f030170
	public static final int chat_head = 0x7f030170;

	// aapt resource value: 0x7f030171
	public static final int club_activity_list_item_layout = 0x7f030171;

	// aapt resource value: 0x7f030172
	public static final int club_activity_text_item = 0x7f030172;

	// aapt resource value: 0x7f030173
	public static final int club_activity_with_button_item = 0x7f030173;

	// aapt resource value: 0x7f030174
	public static final int club_activity_with_user_item = 0x7f030174;

	// aapt resource value: 0x7f030175
	public static final int club_buzz_post_options = 0x7f030175;

	// aapt resource value: 0x7f030176
	public static final int club_buzz_rich = 0x7f030176;

	// aapt resource value: 0x7f030177
	public static final int club_buzz_view = 0x7f030177;

	// aapt resource value: 0x7f030178
	public static final int club_check_in_message = 0x7f030178;

	// aapt resource value: 0x7f030179
	public static final int club_grid_member_type_label = 0x7f030179;

	// aapt resource value: 0x7f03017a
	public static final int club_list_item_layout = 0x7f03017a;

	// aapt resource value: 0x7f03017b
	public static final int com_facebook_friendpickerfragment = 0x7f03017b;

	// aapt resource value: 0x7f03017c
	public static final int com_facebook_login_activity_layout = 0x7f03017c;

	// aapt resource value: 0x7f03017d
	public static final int com_facebook_picker_activity_circle_row = 0x7f03017d;

	// aapt resource value: 0x7f03017e
	public static final int com_facebook_picker_checkbox = 0x7f03017e;

	// aapt resource value: 0x7f03017f
	public static final int com_facebook_picker_image = 0x7f03017f;

	// aapt resource value: 0x7f030180
	public static final int com_facebook_picker_list_row = 0x7f030180;

	// aapt resource value: 0x7f030181
	public static final int com_facebook_picker_list_section_header = 0x7f030181;

	// aapt resource value: 0x7f030182
	public static final int com_facebook_picker_search_box = 0x7f030182;

	// aapt resource value: 0x7f030183
	public static final int com_facebook_picker_title_bar = 0x7f030183;

	// aapt resource value: 0x7f030184
	public static final int com_facebook_picker_title_bar_stub = 0x7f030184;

	// aapt resource value: 0x7f030185
	public static final int com_facebook_placepickerfragment = 0x7f030185;

	// aapt resource value: 0x7f030186
	public static final int com_facebook_placepickerfragment_list_row = 0x7f030186;

	// aapt resource value: 0x7f030187
	public static final int com_facebook_search_bar_layout = 0x7f030187;

	// aapt resource value: 0x7f030188
	public static final int com_facebook_tooltip_bubble = 0x7f030188;

	// aapt resource value: 0x7f030189
	public static final int com_facebook_usersettingsfragment = 0x7f030189;

	// aapt resource value: 0x7f03018a
	public static final int control = 0x7f03018a;

	// aapt resource value: 0x7f03018b
	public static final int cropimage = 0x7f03018b;

	// aapt resource value: 0x7f03018c
	public static final int cube_ptr_classic_default_header = 0x7f03018c;

	// aapt resource value: 0x7f03018d
	public static final int cube_ptr_simple_loading = 0x7f03018d;

	// aapt resource value: 0x7f03018e
	public static final int delete_button = 0x7f03018e;

	// aapt resource value: 0x7f03018f
	public static final int draw_img_pen_select_view = 0x7f03018f;

	// aapt resource value: 0x7f030190
	public static final int fullscreen_video_view = 0x7f030190;

	// aapt resource value: 0x7f030191
	public static final int home_tab_me = 0x7f030191;

	// aapt resource value: 0x7f030192
	public static final int location_detail_compat_view = 0x7f030192;

	// aapt resource value: 0x7f030193
	public static final int location_detail_view = 0x7f030193;

	// aapt resource value: 0x7f030194
	public static final int location_detail_view_china = 0x7f030194;

	// aapt resource value: 0x7f030195
	public static final int location_selection_compat_view = 0x7f030195;

	// aapt resource value: 0x7f030196
	public static final int location_selection_view = 0x7f030196;

	// aapt resource value: 0x7f030197
	public static final int location_selection_view_china = 0x7f030197;

	// aapt resource value: 0x7f030198
	public static final int my_clubs_tab_layout = 0x7f030198;

	// aapt resource value: 0x7f030199
	public static final int nearby_location_item = 0x7f030199;

	// aapt resource value: 0x7f03019a
	public static final int operation_view = 0x7f03019a;

	// aapt resource value: 0x7f03019b
	public static final int plugin_activity = 0x7f03019b;

	// aapt resource value: 0x7f03019c
	public static final int popup_horizontal_menu_item_view = 0x7f03019c;

	// aapt resource value: 0x7f03019d
	public static final int ptr_header = 0x7f03019d;

	// aapt resource value: 0x7f03019e
	public static final int pull_to_refresh_header_horizontal = 0x7f03019e;

	// aapt resource value: 0x7f03019f
	public static final int pull_to_refresh_header_vertical = 0x7f03019f;

	// aapt resource value: 0x7f0301a0
	public static final int voicenote_record_view = 0x7f0301a0;
}
