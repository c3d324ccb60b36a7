package com.galmeto.meshow.room;

public final class R {
	public static final class drawable {
		public static int kk_zhibojianbaoxiang = com.galmeto.meshow.R.drawable.kk_zhibojianbaoxiang;
		public static int kk_yellow_shape_potential = com.galmeto.meshow.R.drawable.kk_yellow_shape_potential;
		public static int kk_yellow_indicator_point = com.galmeto.meshow.R.drawable.kk_yellow_indicator_point;
		public static int kk_yellow_button_shape_24 = com.galmeto.meshow.R.drawable.kk_yellow_button_shape_24;
		public static int kk_yellow_button_shape = com.galmeto.meshow.R.drawable.kk_yellow_button_shape;
		public static int kk_wish_realize_empty = com.galmeto.meshow.R.drawable.kk_wish_realize_empty;
		public static int kk_wish_rank_no_data = com.galmeto.meshow.R.drawable.kk_wish_rank_no_data;
		public static int kk_wish_pop_line_shadow = com.galmeto.meshow.R.drawable.kk_wish_pop_line_shadow;
		public static int kk_wish_no_data = com.galmeto.meshow.R.drawable.kk_wish_no_data;
		public static int kk_wish_guide_bg = com.galmeto.meshow.R.drawable.kk_wish_guide_bg;
		public static int kk_wish_default_icon = com.galmeto.meshow.R.drawable.kk_wish_default_icon;
		public static int kk_white_right_narrow = com.galmeto.meshow.R.drawable.kk_white_right_narrow;
		public static int kk_white_circle = com.galmeto.meshow.R.drawable.kk_white_circle;
		public static int kk_white_bg_with_corner = com.galmeto.meshow.R.drawable.kk_white_bg_with_corner;
		public static int news_settings_p = com.galmeto.meshow.R.drawable.news_settings_p;
		public static int news_settings_n = com.galmeto.meshow.R.drawable.news_settings_n;


		public static int meshow_me_table_bg_selector = com.galmeto.meshow.R.drawable.meshow_me_table_bg_selector;
		public static int meshow_mic_on_icon_selector = com.galmeto.meshow.R.drawable.meshow_mic_on_icon_selector;
		public static int notification_action_background = com.galmeto.meshow.R.drawable.notification_action_background;
		public static int notification_bg = com.galmeto.meshow.R.drawable.notification_bg;
		public static int notification_bg_low = com.galmeto.meshow.R.drawable.notification_bg_low;
		public static int notification_bg_low_normal = com.galmeto.meshow.R.drawable.notification_bg_low_normal;
		public static int notification_bg_low_pressed = com.galmeto.meshow.R.drawable.notification_bg_low_pressed;
		public static int notification_bg_normal = com.galmeto.meshow.R.drawable.notification_bg_normal;
		public static int notification_bg_normal_pressed = com.galmeto.meshow.R.drawable.notification_bg_normal_pressed;
		public static int notification_icon_background = com.galmeto.meshow.R.drawable.notification_icon_background;
		public static int notification_template_icon_bg = com.galmeto.meshow.R.drawable.notification_template_icon_bg;
		public static int notification_template_icon_low_bg = com.galmeto.meshow.R.drawable.notification_template_icon_low_bg;
		public static int notification_tile_bg = com.galmeto.meshow.R.drawable.notification_tile_bg;
		public static int notify_panel_notification_icon_bg = com.galmeto.meshow.R.drawable.notify_panel_notification_icon_bg;
		public static int pk_gift_mask_img = com.galmeto.meshow.R.drawable.pk_gift_mask_img;
		public static int pk_result_win = com.galmeto.meshow.R.drawable.pk_result_win;
		public static int pk_three_left_result_img = com.galmeto.meshow.R.drawable.pk_three_left_result_img;
		public static int pk_three_right_result_img = com.galmeto.meshow.R.drawable.pk_three_right_result_img;
		public static int pk_center_ling_img = com.galmeto.meshow.R.drawable.pk_center_ling_img;
		public static int pk_left_gift_bg = com.galmeto.meshow.R.drawable.pk_left_gift_bg;
		public static int pk_left_gift_bg_press = com.galmeto.meshow.R.drawable.pk_left_gift_bg_press;
		public static int pk_left_gift_btn = com.galmeto.meshow.R.drawable.pk_left_gift_btn;
		public static int pk_left_name_bg = com.galmeto.meshow.R.drawable.pk_left_name_bg;
		public static int pk_left_pop_img = com.galmeto.meshow.R.drawable.pk_left_pop_img;
		public static int pk_left_star_icon = com.galmeto.meshow.R.drawable.pk_left_star_icon;
		public static int pk_right_gift_bg = com.galmeto.meshow.R.drawable.pk_right_gift_bg;
		public static int pk_right_gift_bg_press = com.galmeto.meshow.R.drawable.pk_right_gift_bg_press;
		public static int pk_right_gift_btn = com.galmeto.meshow.R.drawable.pk_right_gift_btn;
		public static int pk_right_name_bg = com.galmeto.meshow.R.drawable.pk_right_name_bg;
		public static int pk_right_pop_img = com.galmeto.meshow.R.drawable.pk_right_pop_img;
		public static int pk_right_star_icon = com.galmeto.meshow.R.drawable.pk_right_star_icon;
		public static int pk_line_bg = com.galmeto.meshow.R.drawable.pk_line_bg;
		public static int pk_line_center_bg = com.galmeto.meshow.R.drawable.pk_line_center_bg;
		public static int pk_line_left_bg = com.galmeto.meshow.R.drawable.pk_line_left_bg;
		public static int pk_line_right_bg = com.galmeto.meshow.R.drawable.pk_line_right_bg;
		public static int pk_line_mask_img = com.galmeto.meshow.R.drawable.pk_line_mask_img;
		public static int pk_result_a_draw_img = com.galmeto.meshow.R.drawable.pk_result_a_draw_img;
		public static int pk_result_a_draw = com.galmeto.meshow.R.drawable.pk_result_a_draw;
		public static int pk_result_win_14 = com.galmeto.meshow.R.drawable.pk_result_win_14;
		public static int pk_result_win_13 = com.galmeto.meshow.R.drawable.pk_result_win_13;
		public static int pk_result_win_15 = com.galmeto.meshow.R.drawable.pk_result_win_15;
		public static int pk_result_win_17 = com.galmeto.meshow.R.drawable.pk_result_win_17;
		public static int pk_result_win_16 = com.galmeto.meshow.R.drawable.pk_result_win_16;
		public static int pk_result_win_bg_13 = com.galmeto.meshow.R.drawable.pk_result_win_bg_13;
		public static int pk_result_win_bg_14 = com.galmeto.meshow.R.drawable.pk_result_win_bg_14;
		public static int pk_result_win_bg_15 = com.galmeto.meshow.R.drawable.pk_result_win_bg_15;
		public static int pk_result_win_bg_17 = com.galmeto.meshow.R.drawable.pk_result_win_bg_17;
		public static int pk_result_win_bg_16 = com.galmeto.meshow.R.drawable.pk_result_win_bg_16;
		public static int pk_down_arrow = com.galmeto.meshow.R.drawable.pk_down_arrow;
		public static int pk_time_bg = com.galmeto.meshow.R.drawable.pk_time_bg;
		public static int rank_0_n = com.galmeto.meshow.R.drawable.rank_0_n;
		public static int redbag_grab_n = com.galmeto.meshow.R.drawable.redbag_grab_n;
		public static int redbag_grab_p = com.galmeto.meshow.R.drawable.redbag_grab_p;
		public static int room_vote_dialog_retry = com.galmeto.meshow.R.drawable.room_vote_dialog_retry;
		public static int room_happy_pk_start_left_user_bg = com.galmeto.meshow.R.drawable.room_happy_pk_start_left_user_bg;
		public static int room_happy_pk_start_right_user_bg = com.galmeto.meshow.R.drawable.room_happy_pk_start_right_user_bg;
		public static int room_happy_pk_start_center_icon = com.galmeto.meshow.R.drawable.room_happy_pk_start_center_icon;
		public static int room_three_pk_start_left_user_bg = com.galmeto.meshow.R.drawable.room_three_pk_start_left_user_bg;
		public static int room_three_pk_start_right_user_bg = com.galmeto.meshow.R.drawable.room_three_pk_start_right_user_bg;
		public static int room_game_guide = com.galmeto.meshow.R.drawable.room_game_guide;
		public static int room_send_redpacket_exit = com.galmeto.meshow.R.drawable.room_send_redpacket_exit;
		public static int room_send_redpacket_exit_n = com.galmeto.meshow.R.drawable.room_send_redpacket_exit_n;
		public static int room_send_redpacket_exit_p = com.galmeto.meshow.R.drawable.room_send_redpacket_exit_p;

		public static int room_choise_song_back_p = com.galmeto.meshow.R.drawable.room_choise_song_back_p;
		public static int room_choise_song_back_n = com.galmeto.meshow.R.drawable.room_choise_song_back_n;

		public static int room_title_left_navigation_selector = com.galmeto.meshow.R.drawable.room_title_left_navigation_selector;
		public static int room_title_left_back = com.galmeto.meshow.R.drawable.room_title_left_back;
		public static int room_sunshine_detail_close = com.galmeto.meshow.R.drawable.room_sunshine_detail_close;
		public static int title_left_nevigation_selector = com.galmeto.meshow.R.drawable.title_left_nevigation_selector;
		public static int title_left_nevigation_white_selector = com.galmeto.meshow.R.drawable.title_left_nevigation_white_selector;
		public static int title_left_nevigation_white_selector_gray = com.galmeto.meshow.R.drawable.title_left_nevigation_white_selector_gray;
		public static int title_more_selector_gray = com.galmeto.meshow.R.drawable.title_more_selector_gray;
		public static int title_more_selector = com.galmeto.meshow.R.drawable.title_more_selector;
		public static int title_me_info_selector_gray = com.galmeto.meshow.R.drawable.title_me_info_selector_gray;
		public static int title_me_info_selector = com.galmeto.meshow.R.drawable.title_me_info_selector;
		public static int title_left_white_selector = com.galmeto.meshow.R.drawable.title_left_white_selector;


		public static int pk_result_win_6 = com.galmeto.meshow.R.drawable.pk_result_win_6;
		public static int pk_result_win_1 = com.galmeto.meshow.R.drawable.pk_result_win_1;
		public static int pk_result_win_10 = com.galmeto.meshow.R.drawable.pk_result_win_10;
		public static int pk_result_win_4 = com.galmeto.meshow.R.drawable.pk_result_win_4;
		public static int pk_result_win_3 = com.galmeto.meshow.R.drawable.pk_result_win_3;
		public static int pk_result_win_8 = com.galmeto.meshow.R.drawable.pk_result_win_8;
		public static int pk_result_win_5 = com.galmeto.meshow.R.drawable.pk_result_win_5;
		public static int pk_result_win_18 = com.galmeto.meshow.R.drawable.pk_result_win_18;
		public static int pk_result_win_9 = com.galmeto.meshow.R.drawable.pk_result_win_9;
		public static int pk_result_win_19 = com.galmeto.meshow.R.drawable.pk_result_win_19;
		public static int pk_result_win_7 = com.galmeto.meshow.R.drawable.pk_result_win_7;
		public static int pk_result_win_12 = com.galmeto.meshow.R.drawable.pk_result_win_12;
		public static int pk_result_win_2 = com.galmeto.meshow.R.drawable.pk_result_win_2;
		public static int pk_result_win_bg_12 = com.galmeto.meshow.R.drawable.pk_result_win_bg_12;
		public static int pk_result_win_bg_7 = com.galmeto.meshow.R.drawable.pk_result_win_bg_7;
		public static int pk_result_win_bg_2 = com.galmeto.meshow.R.drawable.pk_result_win_bg_2;
		public static int pk_result_win_bg_6 = com.galmeto.meshow.R.drawable.pk_result_win_bg_6;
		public static int pk_result_win_bg_1 = com.galmeto.meshow.R.drawable.pk_result_win_bg_1;
		public static int pk_result_win_bg_10 = com.galmeto.meshow.R.drawable.pk_result_win_bg_10;
		public static int pk_result_win_bg_4 = com.galmeto.meshow.R.drawable.pk_result_win_bg_4;
		public static int pk_result_win_bg_3 = com.galmeto.meshow.R.drawable.pk_result_win_bg_3;
		public static int pk_result_win_bg_8 = com.galmeto.meshow.R.drawable.pk_result_win_bg_8;
		public static int pk_result_win_bg_5 = com.galmeto.meshow.R.drawable.pk_result_win_bg_5;
		public static int pk_result_win_bg_9 = com.galmeto.meshow.R.drawable.pk_result_win_bg_9;
		public static int pk_result_win_11 = com.galmeto.meshow.R.drawable.pk_result_win_11;
		public static int pk_punishment_select_bg = com.galmeto.meshow.R.drawable.pk_punishment_select_bg;
		public static int pk_user_rank_anchor_no_people_img = com.galmeto.meshow.R.drawable.pk_user_rank_anchor_no_people_img;
		public static int pk_user_rank_anchor_right_icon = com.galmeto.meshow.R.drawable.pk_user_rank_anchor_right_icon;
		public static int pk_user_rank_anchor_left_icon = com.galmeto.meshow.R.drawable.pk_user_rank_anchor_left_icon;
		public static int pk_result_win_bg_11 = com.galmeto.meshow.R.drawable.pk_result_win_bg_11;
		public static int topline_noble_n = com.galmeto.meshow.R.drawable.topline_noble_n;
		public static int topline_noble_p = com.galmeto.meshow.R.drawable.topline_noble_p;
		public static int videoplay_progress_bg = com.galmeto.meshow.R.drawable.videoplay_progress_bg;

	}

	public static final class color {
		public static int kk_0d0b42 = com.galmeto.meshow.R.color.kk_0d0b42;
		public static int kk_0f0a40 = com.galmeto.meshow.R.color.kk_0f0a40;
		public static int kk_181720 = com.galmeto.meshow.R.color.kk_181720;
		public static int kk_1e81d1 = com.galmeto.meshow.R.color.kk_1e81d1;

		public static int kk_043f7e = com.galmeto.meshow.R.color.kk_043f7e;

		public static int kk_0471c3 = com.galmeto.meshow.R.color.kk_0471c3;
		public static int kk_190a2c = com.galmeto.meshow.R.color.kk_190a2c;
		public static int kk_23aaff = com.galmeto.meshow.R.color.kk_23aaff;

		public static int kk_13121B = com.galmeto.meshow.R.color.kk_13121B;
		public static int kk_090421 = com.galmeto.meshow.R.color.kk_090421;
		public static int kk_0A00C6_20 = com.galmeto.meshow.R.color.kk_0A00C6_20;
		public static int kk_0B0022 = com.galmeto.meshow.R.color.kk_0B0022;

		public static int kk_0e41b1_0 = com.galmeto.meshow.R.color.kk_0e41b1_0;
		public static int kk_0e7dd1 = com.galmeto.meshow.R.color.kk_0e7dd1;
		public static int kk_0089FF = com.galmeto.meshow.R.color.kk_0089FF;
		public static int kk_23DAE0 = com.galmeto.meshow.R.color.kk_23DAE0;
		public static int kk_10EDEDED = com.galmeto.meshow.R.color.kk_10EDEDED;
		public static int kk_05052e = com.galmeto.meshow.R.color.kk_05052e;

		public static int kk_1E1E1E = com.galmeto.meshow.R.color.kk_1E1E1E;
		public static int kk_14C86B = com.galmeto.meshow.R.color.kk_14C86B;
		public static int kk_000000 = com.galmeto.meshow.R.color.kk_000000;
		public static int kk_252525 = com.galmeto.meshow.R.color.kk_252525;
		public static int kk_030303 = com.galmeto.meshow.R.color.kk_030303;
		public static int kk_10ededed = com.galmeto.meshow.R.color.kk_10ededed;
		public static int kk_20EDEDED = com.galmeto.meshow.R.color.kk_20EDEDED;
		public static int kk_181b22 = com.galmeto.meshow.R.color.kk_181b22;
		public static int kk_15EDEDED = com.galmeto.meshow.R.color.kk_15EDEDED;
		public static int kk_19000000 = com.galmeto.meshow.R.color.kk_19000000;
		public static int kk_19ededed = com.galmeto.meshow.R.color.kk_19ededed;
		public static int kk_19ffffff = com.galmeto.meshow.R.color.kk_19ffffff;

	}

	public static final class dimen {

		public static int notification_large_icon_width = com.galmeto.meshow.R.dimen.notification_large_icon_width;
		public static int notification_large_icon_height = com.galmeto.meshow.R.dimen.notification_large_icon_height;
		public static int notification_big_circle_margin = com.galmeto.meshow.R.dimen.notification_big_circle_margin;
		public static int notification_right_icon_size = com.galmeto.meshow.R.dimen.notification_right_icon_size;
		public static int notification_small_icon_size_as_large = com.galmeto.meshow.R.dimen.notification_small_icon_size_as_large;
		public static int notification_media_narrow_margin = com.galmeto.meshow.R.dimen.notification_media_narrow_margin;
		public static int notification_main_column_padding_top = com.galmeto.meshow.R.dimen.notification_main_column_padding_top;
		public static int item_touch_helper_max_drag_scroll_per_frame = com.galmeto.meshow.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
		public static int item_touch_helper_swipe_escape_max_velocity = com.galmeto.meshow.R.dimen.item_touch_helper_swipe_escape_max_velocity;
		public static int item_touch_helper_swipe_escape_velocity = com.galmeto.meshow.R.dimen.item_touch_helper_swipe_escape_velocity;
		public static int kk_fullsize_button = com.galmeto.meshow.R.dimen.kk_fullsize_button;


		public static int kk_title_text = com.galmeto.meshow.R.dimen.kk_title_text;
		public static int kk_body_text = com.galmeto.meshow.R.dimen.kk_body_text;
		public static int kk_button_text = com.galmeto.meshow.R.dimen.kk_button_text;

		public static int kk_text_7 = com.galmeto.meshow.R.dimen.kk_text_7;
		public static int kk_text_8 = com.galmeto.meshow.R.dimen.kk_text_8;
		public static int kk_text_9 = com.galmeto.meshow.R.dimen.kk_text_9;
		public static int kk_text_11 = com.galmeto.meshow.R.dimen.kk_text_11;
		public static int kk_text_12 = com.galmeto.meshow.R.dimen.kk_text_12;
		public static int kk_text_13 = com.galmeto.meshow.R.dimen.kk_text_13;
		public static int kk_text_14 = com.galmeto.meshow.R.dimen.kk_text_14;
		public static int kk_text_16 = com.galmeto.meshow.R.dimen.kk_text_16;
		public static int kk_text_18 = com.galmeto.meshow.R.dimen.kk_text_18;
		public static int kk_text_22 = com.galmeto.meshow.R.dimen.kk_text_22;
		public static int kk_text_26 = com.galmeto.meshow.R.dimen.kk_text_26;
		public static int kk_text_28 = com.galmeto.meshow.R.dimen.kk_text_28;

		public static int kk_text_40_size = com.galmeto.meshow.R.dimen.kk_text_40_size;
		public static int kk_text_30_size = com.galmeto.meshow.R.dimen.kk_text_30_size;
		public static int kk_text_36_size = com.galmeto.meshow.R.dimen.kk_text_36_size;
		public static int kk_text_verylarge_size = com.galmeto.meshow.R.dimen.kk_text_verylarge_size;
		public static int kk_text_dialog_size = com.galmeto.meshow.R.dimen.kk_text_dialog_size;
		public static int kk_text_dialog_title_size = com.galmeto.meshow.R.dimen.kk_text_dialog_title_size;
		public static int kk_text_small_size = com.galmeto.meshow.R.dimen.kk_text_small_size;
		public static int kk_text_normal_size = com.galmeto.meshow.R.dimen.kk_text_normal_size;
		public static int kk_text_tiny_size = com.galmeto.meshow.R.dimen.kk_text_tiny_size;
		public static int kk_text_large_size = com.galmeto.meshow.R.dimen.kk_text_large_size;
		public static int kk_text_group_size = com.galmeto.meshow.R.dimen.kk_text_group_size;
		public static int kk_text_8_size = com.galmeto.meshow.R.dimen.kk_text_8_size;
		public static int kk_text_13_size = com.galmeto.meshow.R.dimen.kk_text_13_size;
		public static int kk_vr_count_down_size = com.galmeto.meshow.R.dimen.kk_vr_count_down_size;
		public static int kk_vr_count_down_second_size = com.galmeto.meshow.R.dimen.kk_vr_count_down_second_size;
		public static int kk_text_10_size = com.galmeto.meshow.R.dimen.kk_text_10_size;
		public static int kk_text_11_size = com.galmeto.meshow.R.dimen.kk_text_11_size;
		public static int kk_text_mid_size = com.galmeto.meshow.R.dimen.kk_text_mid_size;

		public static int kk_text_big_size = com.galmeto.meshow.R.dimen.kk_text_big_size;


		public static int notification_top_pad_large_text = com.galmeto.meshow.R.dimen.notification_top_pad_large_text;
		public static int notification_top_pad = com.galmeto.meshow.R.dimen.notification_top_pad;
		public static int notification_right_side_padding_top = com.galmeto.meshow.R.dimen.notification_right_side_padding_top;
		public static int notification_content_margin_start = com.galmeto.meshow.R.dimen.notification_content_margin_start;
		public static int notification_action_text_size = com.galmeto.meshow.R.dimen.notification_action_text_size;
		public static int notification_subtext_size = com.galmeto.meshow.R.dimen.notification_subtext_size;
		public static int notification_small_icon_background_padding = com.galmeto.meshow.R.dimen.notification_small_icon_background_padding;
		public static int notification_action_icon_size = com.galmeto.meshow.R.dimen.notification_action_icon_size;


		public static int kk_family_subtitle_size = com.galmeto.meshow.R.dimen.kk_family_subtitle_size;
		public static int kk_list_item_subhead = com.galmeto.meshow.R.dimen.kk_list_item_subhead;
		public static int kk_namecard_size = com.galmeto.meshow.R.dimen.kk_namecard_size;
		public static int kk_list_item_text = com.galmeto.meshow.R.dimen.kk_list_item_text;
		public static int kk_me_text = com.galmeto.meshow.R.dimen.kk_me_text;
		public static int kk_navigationbar_height = com.galmeto.meshow.R.dimen.kk_navigationbar_height;

		public static int kk_title_button_text = com.galmeto.meshow.R.dimen.kk_title_button_text;

		public static int kk_progress_size_fullscreen = com.galmeto.meshow.R.dimen.kk_progress_size_fullscreen;
		public static int kk_progress_size_in_list_item = com.galmeto.meshow.R.dimen.kk_progress_size_in_list_item;
		public static int kk_bang_big_income = com.galmeto.meshow.R.dimen.kk_bang_big_income;
		public static int kk_bang_income = com.galmeto.meshow.R.dimen.kk_bang_income;
		public static int kk_bang_font = com.galmeto.meshow.R.dimen.kk_bang_font;

		public static int fastscroll_default_thickness = com.galmeto.meshow.R.dimen.fastscroll_default_thickness;
		public static int fastscroll_margin = com.galmeto.meshow.R.dimen.fastscroll_margin;
		public static int fastscroll_minimum_range = com.galmeto.meshow.R.dimen.fastscroll_minimum_range;

		public static int compat_button_inset_horizontal_material = com.galmeto.meshow.R.dimen.compat_button_inset_horizontal_material;
		public static int compat_button_inset_vertical_material = com.galmeto.meshow.R.dimen.compat_button_inset_vertical_material;
		public static int compat_button_padding_horizontal_material = com.galmeto.meshow.R.dimen.compat_button_padding_horizontal_material;
		public static int compat_button_padding_vertical_material = com.galmeto.meshow.R.dimen.compat_button_padding_vertical_material;
		public static int compat_control_corner_material = com.galmeto.meshow.R.dimen.compat_control_corner_material;

	}
}
