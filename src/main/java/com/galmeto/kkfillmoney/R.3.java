package com.galmeto.kkfillmoney;

/**
 * Resource index for this package. The string ids forward to the kk_room_* strings
 * in com.galmeto.meshow.R.
 */
public final class R {
	public static final class string {
		public static int kk_room_gift_none = com.galmeto.meshow.R.string.kk_room_gift_none;
		public static int kk_room_gift_off_tip = com.galmeto.meshow.R.string.kk_room_gift_off_tip;
		public static int kk_room_gift_num_hint = com.galmeto.meshow.R.string.kk_room_gift_num_hint;
		public static int kk_room_gift_not_enough = com.galmeto.meshow.R.string.kk_room_gift_not_enough;
		public static int kk_room_gift_exchange_money = com.galmeto.meshow.R.string.kk_room_gift_exchange_money;
		public static int kk_room_gift_money = com.galmeto.meshow.R.string.kk_room_gift_money;
		public static int kk_room_gift_free = com.galmeto.meshow.R.string.kk_room_gift_free;
		public static int kk_room_gift_fill_money = com.galmeto.meshow.R.string.kk_room_gift_fill_money;
		public static int kk_room_gift_res_load_failed = com.galmeto.meshow.R.string.kk_room_gift_res_load_failed;
		public static int kk_room_gift_res_download_failed = com.galmeto.meshow.R.string.kk_room_gift_res_download_failed;
		public static int kk_room_gift_guide_1 = com.galmeto.meshow.R.string.kk_room_gift_guide_1;
		public static int kk_room_gift_on_tip = com.galmeto.meshow.R.string.kk_room_gift_on_tip;
		public static int kk_room_gift_pop_tag = com.galmeto.meshow.R.string.kk_room_gift_pop_tag;
		public static int kk_room_gift_belong_lv11 = com.galmeto.meshow.R.string.kk_room_gift_belong_lv11;
		public static int kk_room_gift_belong_btn_upgrade = com.galmeto.meshow.R.string.kk_room_gift_belong_btn_upgrade;
		public static int kk_room_gift_belong_else = com.galmeto.meshow.R.string.kk_room_gift_belong_else;
		public static int kk_room_gift_belong_pretty_title = com.galmeto.meshow.R.string.kk_room_gift_belong_pretty_title;
		public static int kk_room_gift_belong_pretty4 = com.galmeto.meshow.R.string.kk_room_gift_belong_pretty4;
		public static int kk_room_gift_belong_pretty5 = com.galmeto.meshow.R.string.kk_room_gift_belong_pretty5;
	    public static int kk_room_goto_program_room = com.galmeto.meshow.R.string.kk_room_goto_program_room;
	    public static int kk_room_go_in = com.galmeto.meshow.R.string.kk_room_go_in;
	    public static int kk_room_guest_in_msg = com.galmeto.meshow.R.string.kk_room_guest_in_msg;
	    public static int kk_room_guest_in_msg_login = com.galmeto.meshow.R.string.kk_room_guest_in_msg_login;
	    public static int kk_room_guest_in_msg_regist = com.galmeto.meshow.R.string.kk_room_guest_in_msg_regist;
	    public static int kk_room_guest_private_msg = com.galmeto.meshow.R.string.kk_room_guest_private_msg;
	    public static int kk_room_guide_follow_button = com.galmeto.meshow.R.string.kk_room_guide_follow_button;
	    public static int kk_room_gold_task_close = com.galmeto.meshow.R.string.kk_room_gold_task_close;
	    public static int kk_room_gold_task_up = com.galmeto.meshow.R.string.kk_room_gold_task_up;
	    public static int kk_room_guard_buy = com.galmeto.meshow.R.string.kk_room_guard_buy;
	    public static int kk_room_guard_money_low = com.galmeto.meshow.R.string.kk_room_guard_money_low;
	    public static int kk_room_guard_fill_money = com.galmeto.meshow.R.string.kk_room_guard_fill_money;
	    public static int kk_room_guard_price = com.galmeto.meshow.R.string.kk_room_guard_price;
	    public static int kk_room_guard_time = com.galmeto.meshow.R.string.kk_room_guard_time;
	    public static int kk_room_money = com.galmeto.meshow.R.string.kk_room_money;
	    public static int kk_room_money_period = com.galmeto.meshow.R.string.kk_room_money_period;
	    
	    public static int kk_room_guard_info_seat_full = com.galmeto.meshow.R.string.kk_room_guard_info_seat_full;
	
	    public static int kk_room_guard_gold = com.galmeto.meshow.R.string.kk_room_guard_gold;
	    public static int kk_room_guard_silver_expire_msg = com.galmeto.meshow.R.string.kk_room_guard_silver_expire_msg;
	    public static int kk_room_guard_bronze_expire_msg = com.galmeto.meshow.R.string.kk_room_guard_bronze_expire_msg;
	    public static int kk_room_guard_request_fail = com.galmeto.meshow.R.string.kk_room_guard_request_fail;
	    public static int kk_room_guard_level_title = com.galmeto.meshow.R.string.kk_room_guard_level_title;
	    public static int kk_room_guard_my_none = com.galmeto.meshow.R.string.kk_room_guard_my_none;
	    public static int kk_room_guard_peroid = com.galmeto.meshow.R.string.kk_room_guard_peroid;
	    public static int kk_room_guard_peroid_extra = com.galmeto.meshow.R.string.kk_room_guard_peroid_extra;
	    public static int kk_room_guard_peroid_title = com.galmeto.meshow.R.string.kk_room_guard_peroid_title;
	    public static int kk_room_gusest_rank_tip = com.galmeto.meshow.R.string.kk_room_gusest_rank_tip;
	    public static int kk_room_grab_guard_str = com.galmeto.meshow.R.string.kk_room_grab_guard_str;
	    public static int kk_room_grab_park_stealth_hint = com.galmeto.meshow.R.string.kk_room_grab_park_stealth_hint;
	    public static int kk_room_grab_park = com.galmeto.meshow.R.string.kk_room_grab_park;
	    public static int kk_room_grab_park_is_pressed_from_btn = com.galmeto.meshow.R.string.kk_room_grab_park_is_pressed_from_btn;
	    public static int kk_room_grab_seat = com.galmeto.meshow.R.string.kk_room_grab_seat;
	    public static int kk_room_grab_park_str = com.galmeto.meshow.R.string.kk_room_grab_park_str;
	    public static int kk_room_guard_car = com.galmeto.meshow.R.string.kk_room_guard_car;
	    public static int kk_room_guard_magic = com.galmeto.meshow.R.string.kk_room_guard_magic;
	    public static int kk_room_guard_medal = com.galmeto.meshow.R.string.kk_room_guard_medal;
	    public static int kk_room_guard_priviledge = com.galmeto.meshow.R.string.kk_room_guard_priviledge;
	    public static int kk_room_park_select_car_str = com.galmeto.meshow.R.string.kk_room_park_select_car_str;
	    public static int kk_room_park_car_min_price = com.galmeto.meshow.R.string.kk_room_park_car_min_price;
	    public static int kk_room_park_no_car_selected = com.galmeto.meshow.R.string.kk_room_park_no_car_selected;
	    public static int kk_room_guard_seat_full = com.galmeto.meshow.R.string.kk_room_guard_seat_full;
	    public static int kk_room_guard_none = com.galmeto.meshow.R.string.kk_room_guard_none;
	    public static int kk_room_info_guard_dialog = com.galmeto.meshow.R.string.kk_room_info_guard_dialog;
	    public static int kk_room_message_welcome_one = com.galmeto.meshow.R.string.kk_room_message_welcome_one;
	    public static int kk_room_message_welcome_two = com.galmeto.meshow.R.string.kk_room_message_welcome_two;
	
	    public static int kk_room_horn_to_room = com.galmeto.meshow.R.string.kk_room_horn_to_room;
	    public static int kk_room_horn_to_room_noname = com.galmeto.meshow.R.string.kk_room_horn_to_room_noname;
	
	    public static int kk_room_no_video_data = com.galmeto.meshow.R.string.kk_room_no_video_data;
	   
	    public static int kk_room_message_user_in_one = com.galmeto.meshow.R.string.kk_room_message_user_in_one;
	    public static int kk_room_message_user_in_two = com.galmeto.meshow.R.string.kk_room_message_user_in_two;
	    public static int kk_room_message_user_in_three = com.galmeto.meshow.R.string.kk_room_message_user_in_three;
	    public static int kk_room_message_user_in_four = com.galmeto.meshow.R.string.kk_room_message_user_in_four;
	    public static int kk_room_message_user_in_five = com.galmeto.meshow.R.string.kk_room_message_user_in_five;
	    
	    public static int kk_room_lucky_box_open_msg = com.galmeto.meshow.R.string.kk_room_lucky_box_open_msg;
	 
        public static int kk_room_kick_confirm_des = com.galmeto.meshow.R.string.kk_room_kick_confirm_des;
	    public static int kk_room_memlist_req_mic = com.galmeto.meshow.R.string.kk_room_memlist_req_mic;
	    public static int kk_room_menutitle_hider = com.galmeto.meshow.R.string.kk_room_menutitle_hider;
	    public static int kk_room_menutitle_out_hider = com.galmeto.meshow.R.string.kk_room_menutitle_out_hider;
	    public static int kk_room_menutitle_min = com.galmeto.meshow.R.string.kk_room_menutitle_min;
	    public static int kk_room_notice_str = com.galmeto.meshow.R.string.kk_room_notice_str;
	    public static int kk_room_notice_str_hint = com.galmeto.meshow.R.string.kk_room_notice_str_hint;
	    public static int kk_room_notice_str_left = com.galmeto.meshow.R.string.kk_room_notice_str_left;
	    public static int kk_room_history_msg_str = com.galmeto.meshow.R.string.kk_room_history_msg_str;
	    public static int kk_room_menutitle_change_account = com.galmeto.meshow.R.string.kk_room_menutitle_change_account;
	    public static int kk_room_menutitle_opengame = com.galmeto.meshow.R.string.kk_room_menutitle_opengame;
	    public static int kk_room_menutitle_offgame = com.galmeto.meshow.R.string.kk_room_menutitle_offgame;
	    public static int kk_room_menutitle_screen_record = com.galmeto.meshow.R.string.kk_room_menutitle_screen_record;
	    public static int kk_room_menutitle_gold_task = com.galmeto.meshow.R.string.kk_room_menutitle_gold_task;
	    public static int kk_room_menutitle_honor = com.galmeto.meshow.R.string.kk_room_menutitle_honor;
	    public static int kk_room_menutitle_redpackage = com.galmeto.meshow.R.string.kk_room_menutitle_redpackage;
	    public static int kk_room_menutitle_screen_h = com.galmeto.meshow.R.string.kk_room_menutitle_screen_h;
	    public static int kk_room_menutitle_weekstar = com.galmeto.meshow.R.string.kk_room_menutitle_weekstar;
	    public static int kk_room_menutitle_wish = com.galmeto.meshow.R.string.kk_room_menutitle_wish;
	    public static int kk_room_history = com.galmeto.meshow.R.string.kk_room_history;
	
	    public static int kk_room_no_notice = com.galmeto.meshow.R.string.kk_room_no_notice;
	    public static int kk_room_honor_none = com.galmeto.meshow.R.string.kk_room_honor_none;
	
	    public static int kk_room_info_str = com.galmeto.meshow.R.string.kk_room_info_str;
	
	    public static int kk_room_leave_push = com.galmeto.meshow.R.string.kk_room_leave_push;
	    public static int kk_room_not_in_rank = com.galmeto.meshow.R.string.kk_room_not_in_rank;
	    public static int kk_room_my_song_volume = com.galmeto.meshow.R.string.kk_room_my_song_volume;
	    public static int kk_room_hd_video_mode_str = com.galmeto.meshow.R.string.kk_room_hd_video_mode_str;
	    public static int kk_room_normal_video_mode_str = com.galmeto.meshow.R.string.kk_room_normal_video_mode_str;
	    public static int kk_room_net_state_error = com.galmeto.meshow.R.string.kk_room_net_state_error;
	    public static int kk_room_plugin_different = com.galmeto.meshow.R.string.kk_room_plugin_different;
	    public static int kk_room_not_connected = com.galmeto.meshow.R.string.kk_room_not_connected;
	    public static int kk_room_not_exists = com.galmeto.meshow.R.string.kk_room_not_exists;
	    public static int kk_room_info_gold_match = com.galmeto.meshow.R.string.kk_room_info_gold_match;
	    public static int kk_room_info_gold_match_last_week = com.galmeto.meshow.R.string.kk_room_info_gold_match_last_week;
	    public static int kk_room_info_gold_match_last_none = com.galmeto.meshow.R.string.kk_room_info_gold_match_last_none;
	    public static int kk_room_info_gold_match_this_week = com.galmeto.meshow.R.string.kk_room_info_gold_match_this_week;
	    public static int kk_room_info_gold_match_this_none = com.galmeto.meshow.R.string.kk_room_info_gold_match_this_none;
	    public static int kk_room_info_gold_match_how_none = com.galmeto.meshow.R.string.kk_room_info_gold_match_how_none;
	    public static int kk_room_info_fans_week_rank = com.galmeto.meshow.R.string.kk_room_info_fans_week_rank;
	    public static int kk_room_info_fans_month_rank = com.galmeto.meshow.R.string.kk_room_info_fans_month_rank;
	    public static int kk_room_info_fans_course_rank = com.galmeto.meshow.R.string.kk_room_info_fans_course_rank;
	    public static int kk_room_hot_info = com.galmeto.meshow.R.string.kk_room_hot_info;
	    public static int kk_room_hot_info_top = com.galmeto.meshow.R.string.kk_room_hot_info_top;
	    public static int kk_room_hot_info_unlight = com.galmeto.meshow.R.string.kk_room_hot_info_unlight;
	    public static int kk_room_menutitle_report = com.galmeto.meshow.R.string.kk_room_menutitle_report;
	    public static int kk_room_no_history_msg = com.galmeto.meshow.R.string.kk_room_no_history_msg;
	    public static int kk_room_honor_error = com.galmeto.meshow.R.string.kk_room_honor_error;
	    public static int kk_room_honor_name = com.galmeto.meshow.R.string.kk_room_honor_name;
	    public static int kk_room_honor_leftday = com.galmeto.meshow.R.string.kk_room_honor_leftday;
	    public static int kk_room_honor_loading = com.galmeto.meshow.R.string.kk_room_honor_loading;
	    public static int kk_room_honor = com.galmeto.meshow.R.string.kk_room_honor;
	    public static int kk_room_honor_nonewithtail = com.galmeto.meshow.R.string.kk_room_honor_nonewithtail;
	 
	
	    public static int kk_room_net_state_shake = com.galmeto.meshow.R.string.kk_room_net_state_shake;
	
	    public static int kk_room_kk_msg = com.galmeto.meshow.R.string.kk_room_kk_msg;
	    public static int kk_room_pop_new_login_tips = com.galmeto.meshow.R.string.kk_room_pop_new_login_tips;
	    public static int kk_room_pop_new_login_phone = com.galmeto.meshow.R.string.kk_room_pop_new_login_phone;
	    public static int kk_room_pop_new_login_kk = com.galmeto.meshow.R.string.kk_room_pop_new_login_kk;
	    public static int kk_room_pop_new_login_qq = com.galmeto.meshow.R.string.kk_room_pop_new_login_qq;
	    public static int kk_room_pop_new_login_wechat = com.galmeto.meshow.R.string.kk_room_pop_new_login_wechat;
	    public static int kk_room_pop_new_login_wechat_confirm = com.galmeto.meshow.R.string.kk_room_pop_new_login_wechat_confirm;
	    public static int kk_room_pop_new_login_wechat_donfirm = com.galmeto.meshow.R.string.kk_room_pop_new_login_wechat_donfirm;
	    public static int kk_room_pop_new_login_wechat_update_install = com.galmeto.meshow.R.string.kk_room_pop_new_login_wechat_update_install;
	    public static int kk_room_pop_new_login_wechat_not_install = com.galmeto.meshow.R.string.kk_room_pop_new_login_wechat_not_install;
	    public static int kk_room_pop_new_login_wechat_title_tip = com.galmeto.meshow.R.string.kk_room_pop_new_login_wechat_title_tip;
	    public static int kk_room_pop_new_login_qq_update_install = com.galmeto.meshow.R.string.kk_room_pop_new_login_qq_update_install;
	    public static int kk_room_pop_new_login_qq_not_install = com.galmeto.meshow.R.string.kk_room_pop_new_login_qq_not_install;
	    public static int kk_room_pop_new_login_tip_bottom = com.galmeto.meshow.R.string.kk_room_pop_new_login_tip_bottom;
	    public static int kk_room_kktv5_com = com.galmeto.meshow.R.string.kk_room_kktv5_com;
	
	    public static int kk_room_mem_full = com.galmeto.meshow.R.string.kk_room_mem_full;
	    public static int kk_room_mem_list_send_gift = com.galmeto.meshow.R.string.kk_room_mem_list_send_gift;
	    public static int kk_room_mem_list_send_order = com.galmeto.meshow.R.string.kk_room_mem_list_send_order;
	    public static int kk_room_mem_list_no_speak = com.galmeto.meshow.R.string.kk_room_mem_list_no_speak;
	    public static int kk_room_mem_list_chat_with = com.galmeto.meshow.R.string.kk_room_mem_list_chat_with;
	    public static int kk_room_mem_list_chat_with_new = com.galmeto.meshow.R.string.kk_room_mem_list_chat_with_new;
	    public static int kk_room_mem_list_set_admin = com.galmeto.meshow.R.string.kk_room_mem_list_set_admin;
	    public static int kk_room_mem_list_unset_admin = com.galmeto.meshow.R.string.kk_room_mem_list_unset_admin;
	    public static int kk_room_mem_list_kick_out = com.galmeto.meshow.R.string.kk_room_mem_list_kick_out;
	    public static int kk_room_mem_list_kick_one_minute = com.galmeto.meshow.R.string.kk_room_mem_list_kick_one_minute;
	    public static int kk_room_mem_list_public_chat = com.galmeto.meshow.R.string.kk_room_mem_list_public_chat;
	    public static int kk_room_mem_list_public_chat_at = com.galmeto.meshow.R.string.kk_room_mem_list_public_chat_at;
	    public static int kk_room_mem_list_user_info = com.galmeto.meshow.R.string.kk_room_mem_list_user_info;
	    public static int kk_room_mem_list_user_profile = com.galmeto.meshow.R.string.kk_room_mem_list_user_profile;
	    public static int kk_room_mem_list_user_attention = com.galmeto.meshow.R.string.kk_room_mem_list_user_attention;
	    public static int kk_room_mem_list_report = com.galmeto.meshow.R.string.kk_room_mem_list_report;
	
	    public static int kk_room_http_login_failed = com.galmeto.meshow.R.string.kk_room_http_login_failed;
	    public static int kk_room_http_login_success = com.galmeto.meshow.R.string.kk_room_http_login_success;
	    public static int kk_room_login_failed = com.galmeto.meshow.R.string.kk_room_login_failed;
	
	    public static int kk_room_info_vip_text = com.galmeto.meshow.R.string.kk_room_info_vip_text;
	    public static int kk_room_info_car_text = com.galmeto.meshow.R.string.kk_room_info_car_text;
	
	    public static int kk_room_micing_retry_latter = com.galmeto.meshow.R.string.kk_room_micing_retry_latter;
	
	    public static int kk_room_gusest_pop_title_fans = com.galmeto.meshow.R.string.kk_room_gusest_pop_title_fans;
	    public static int kk_room_gusest_pop_title_artist = com.galmeto.meshow.R.string.kk_room_gusest_pop_title_artist;
	    public static int kk_room_gusest_pop_artist_data_null = com.galmeto.meshow.R.string.kk_room_gusest_pop_artist_data_null;
	
	    public static int kk_room_men_pos_tag = com.galmeto.meshow.R.string.kk_room_men_pos_tag;
	    public static int kk_room_grab_park_pos_tag = com.galmeto.meshow.R.string.kk_room_grab_park_pos_tag;
	    public static int kk_room_no_car_and_buy = com.galmeto.meshow.R.string.kk_room_no_car_and_buy;
	
	    public static int kk_room_onlookers = com.galmeto.meshow.R.string.kk_room_onlookers;
	    public static int kk_room_players_in_game = com.galmeto.meshow.R.string.kk_room_players_in_game;
	    public static int kk_room_in_game = com.galmeto.meshow.R.string.kk_room_in_game;
	    public static int kk_room_my_coupon_title = com.galmeto.meshow.R.string.kk_room_my_coupon_title;
	    public static int kk_room_more_game_lucky_draw = com.galmeto.meshow.R.string.kk_room_more_game_lucky_draw;

		public static int kk_room_invited_money_left = com.galmeto.meshow.R.string.kk_room_invited_money_left;

		public static int kk_room_invited_buy_title = com.galmeto.meshow.R.string.kk_room_invited_buy_title;
		public static int kk_room_invited_buy_ing = com.galmeto.meshow.R.string.kk_room_invited_buy_ing;
		public static int kk_room_invited_buy_cancel = com.galmeto.meshow.R.string.kk_room_invited_buy_cancel;
		public static int kk_room_invited_buy_sucess_loading = com.galmeto.meshow.R.string.kk_room_invited_buy_sucess_loading;

		public static int kk_room_hd_gpsdata_cancel=com.galmeto.meshow.R.string.kk_room_hd_gpsdata_cancel;
		public static int kk_room_hd_gpsdata_submit=com.galmeto.meshow.R.string.kk_room_hd_gpsdata_submit;
		public static int kk_room_hd_gpsdata_content=com.galmeto.meshow.R.string.kk_room_hd_gpsdata_content;

		public static int kk_room_guard_buy_success = com.galmeto.meshow.R.string.kk_room_guard_buy_success;
		public static int kk_room_guard_buy_fail = com.galmeto.meshow.R.string.kk_room_guard_buy_fail;
		public static int kk_room_guard_buy_title = com.galmeto.meshow.R.string.kk_room_guard_buy_title;
		public static int kk_room_info_tab_item_user_guard_info = com.galmeto.meshow.R
				.string.kk_room_info_tab_item_user_guard_info;
		public static int kk_room_guard_pop_time = com.galmeto.meshow.R.string.kk_room_guard_pop_time;
		public static int kk_room_guard_buy_stealth_hint = com.galmeto.meshow.R.string.kk_room_guard_buy_stealth_hint;

		public static int kk_room_invited_modify_nick_sucess_loading = com.galmeto.meshow.R
				.string.kk_room_invited_modify_nick_sucess_loading;
		public static int kk_room_invited_modify_nick_title = com.galmeto.meshow.R.string.kk_room_invited_modify_nick_title;
		public static int kk_room_invited_modify_nick_old = com.galmeto.meshow.R.string.kk_room_invited_modify_nick_old;
		public static int kk_room_invited_modify_nick_new = com.galmeto.meshow.R.string.kk_room_invited_modify_nick_new;
		public static int kk_room_invited_modify_nick_sure= com.galmeto.meshow.R.string.kk_room_invited_modify_nick_sure;
		public static int kk_room_grab_park_view_cars = com.galmeto.meshow.R.string.kk_room_grab_park_view_cars;
		public static int kk_room_grab_park_view_cars_no_car= com.galmeto.meshow.R.string.kk_room_grab_park_view_cars_no_car;
		public static int kk_room_guard_open_silver_gurad= com.galmeto.meshow.R.string.kk_room_guard_open_silver_gurad;
		public static int kk_room_guard_renewals_gurad= com.galmeto.meshow.R.string.kk_room_guard_renewals_gurad;
		public static int kk_room_info_tab_guard = com.galmeto.meshow.R.string.kk_room_info_tab_guard;
		public static int kk_room_info_tab_item_guard_info_time = com.galmeto.meshow.R.string.kk_room_info_tab_item_guard_info_time;
		public static int kk_room_guard_info_title = com.galmeto.meshow.R.string.kk_room_guard_info_title;
		public static int kk_room_info_tab_item_position = com.galmeto.meshow.R.string.kk_room_info_tab_item_position;
		public static int kk_room_info_tab_guard_isSeatFull = com.galmeto.meshow.R.string.kk_room_info_tab_guard_isSeatFull;
		public static int kk_room_info_tab_guard_level = com.galmeto.meshow.R.string.kk_room_info_tab_guard_level;
		public static int kk_room_info_tab_guard_gold_user_id = com.galmeto.meshow.R.string.kk_room_info_tab_guard_gold_user_id;
		public static int kk_room_guard_seat = com.galmeto.meshow.R.string.kk_room_guard_seat;
    }

}
