package com.galmeto.meshow.room;

/*
 * String resource ids re-exposed from the app's main R class.
 */
public final class R {
	
	public final static class string{
		public static int kk_room_vote_str = com.galmeto.meshow.R.string.kk_room_vote_str;
		
		public static int kk_room_warning_str = com.galmeto.meshow.R.string.kk_room_warning_str;
		public static int kk_room_week_count_str_one = com.galmeto.meshow.R.string.kk_room_week_count_str_one;
		public static int kk_room_week_count_str_two = com.galmeto.meshow.R.string.kk_room_week_count_str_two;
		public static int kk_room_week_rank_pre = com.galmeto.meshow.R.string.kk_room_week_rank_pre;
		public static int kk_room_week_star_name = com.galmeto.meshow.R.string.kk_room_week_star_name;
		public static int kk_room_week_star_null = com.galmeto.meshow.R.string.kk_room_week_star_null;
		public static int kk_room_week_star_receive = com.galmeto.meshow.R.string.kk_room_week_star_receive;
		public static int kk_room_week_star_receive_d = com.galmeto.meshow.R.string.kk_room_week_star_receive_d;
		public static int kk_room_week_start_rank_none = com.galmeto.meshow.R.string.kk_room_week_start_rank_none;
		public static int kk_room_week_start_rank_str = com.galmeto.meshow.R.string.kk_room_week_start_rank_str;
		public static int kk_room_week_start_rank_title = com.galmeto.meshow.R.string.kk_room_week_start_rank_title;
		
		public static int kk_room_win_gift_tip = com.galmeto.meshow.R.string.kk_room_win_gift_tip;
		public static int kk_room_win_more = com.galmeto.meshow.R.string.kk_room_win_more;
		public static int kk_room_win_more_gift_end = com.galmeto.meshow.R.string.kk_room_win_more_gift_end;
		public static int kk_room_win_more_gift_tip = com.galmeto.meshow.R.string.kk_room_win_more_gift_tip;
		public static int kk_rule = com.galmeto.meshow.R.string.kk_rule;
		public static int kk_s_back_page = com.galmeto.meshow.R.string.kk_s_back_page;
		public static int kk_s_by_by_by = com.galmeto.meshow.R.string.kk_s_by_by_by;
		public static int kk_s_by_sofa = com.galmeto.meshow.R.string.kk_s_by_sofa;
		public static int kk_s_cancel_update = com.galmeto.meshow.R.string.kk_s_cancel_update;
		public static int kk_s_download_app = com.galmeto.meshow.R.string.kk_s_download_app;
		public static int kk_s_drop_operation = com.galmeto.meshow.R.string.kk_s_drop_operation;
		public static int kk_s_exit_room = com.galmeto.meshow.R.string.kk_s_exit_room;
		public static int kk_s_fill_money = com.galmeto.meshow.R.string.kk_s_fill_money;
		public static int kk_s_i_know = com.galmeto.meshow.R.string.kk_s_i_know;
		public static int kk_s_install_app = com.galmeto.meshow.R.string.kk_s_install_app;
		public static int kk_s_kick_out = com.galmeto.meshow.R.string.kk_s_kick_out;
		public static int kk_s_park = com.galmeto.meshow.R.string.kk_s_park;
		public static int kk_s_rop_car = com.galmeto.meshow.R.string.kk_s_rop_car;
		public static int kk_s_update = com.galmeto.meshow.R.string.kk_s_update;
		public static int kk_safelogin_failed_verify_error = com.galmeto.meshow.R.string.kk_safelogin_failed_verify_error;
		public static int kk_sagittarius = com.galmeto.meshow.R.string.kk_sagittarius;
		public static int kk_save = com.galmeto.meshow.R.string.kk_save;
		public static int kk_save_image = com.galmeto.meshow.R.string.kk_save_image;
		public static int kk_say = com.galmeto.meshow.R.string.kk_say;
		public static int kk_say_to = com.galmeto.meshow.R.string.kk_say_to;
		public static int kk_saysomething = com.galmeto.meshow.R.string.kk_saysomething;
		public static int kk_scorpio = com.galmeto.meshow.R.string.kk_scorpio;
		public static int kk_screen_capture = com.galmeto.meshow.R.string.kk_screen_capture;
		public static int kk_screen_capture_error = com.galmeto.meshow.R.string.kk_screen_capture_error;
		public static int kk_screen_record_error = com.galmeto.meshow.R.string.kk_screen_record_error;
		public static int kk_screen_record_error_folder = com.galmeto.meshow.R.string.kk_screen_record_error_folder;
		public static int kk_screen_record_error_min = com.galmeto.meshow.R.string.kk_screen_record_error_min;
		public static int kk_screen_record_error_space = com.galmeto.meshow.R.string.kk_screen_record_error_space;
		public static int kk_screen_record_tip = com.galmeto.meshow.R.string.kk_screen_record_tip;
		public static int kk_screenshot_share = com.galmeto.meshow.R.string.kk_screenshot_share;
		public static int kk_screenshot_share_circle = com.galmeto.meshow.R.string.kk_screenshot_share_circle;
		public static int kk_screenshot_share_circle_fight = com.galmeto.meshow.R.string.kk_screenshot_share_circle_fight;
		public static int kk_search_form_failed = com.galmeto.meshow.R.string.kk_search_form_failed;
		public static int kk_search_key_sensitive = com.galmeto.meshow.R.string.kk_search_key_sensitive;
		public static int kk_seat_hold = com.galmeto.meshow.R.string.kk_seat_hold;
		public static int kk_second = com.galmeto.meshow.R.string.kk_second;
		public static int kk_select_a_gift = com.galmeto.meshow.R.string.kk_select_a_gift;
		public static int kk_select_music = com.galmeto.meshow.R.string.kk_select_music;
		public static int kk_selsect_photo_grallery = com.galmeto.meshow.R.string.kk_selsect_photo_grallery;
		public static int kk_send = com.galmeto.meshow.R.string.kk_send;
		
		public static int kk_send_a_to_send = com.galmeto.meshow.R.string.kk_send_a_to_send;
		public static int kk_send_failed = com.galmeto.meshow.R.string.kk_send_failed;
		public static int kk_send_free_o = com.galmeto.meshow.R.string.kk_send_free_o;
		public static int kk_send_from_to_same = com.galmeto.meshow.R.string.kk_send_from_to_same;
		public static int kk_send_gift = com.galmeto.meshow.R.string.kk_send_gift;
		public static int kk_send_gift_num = com.galmeto.meshow.R.string.kk_send_gift_num;
		public static int kk_send_horn_failed = com.galmeto.meshow.R.string.kk_send_horn_failed;
		public static int kk_send_horn_succeed = com.galmeto.meshow.R.string.kk_send_horn_succeed;
		public static int kk_send_out = com.galmeto.meshow.R.string.kk_send_out;
		public static int kk_send_redpacket = com.galmeto.meshow.R.string.kk_send_redpacket;
		public static int kk_send_redpacket_error_tip = com.galmeto.meshow.R.string.kk_send_redpacket_error_tip;
		public static int kk_send_redpacket_go = com.galmeto.meshow.R.string.kk_send_redpacket_go;
		public static int kk_send_success = com.galmeto.meshow.R.string.kk_send_success;
		public static int kk_send_to = com.galmeto.meshow.R.string.kk_send_to;
		public static int kk_send_to_all = com.galmeto.meshow.R.string.kk_send_to_all;
		public static int kk_send_to_ischoiced = com.galmeto.meshow.R.string.kk_send_to_ischoiced;
		public static int kk_send_to_ischoiced_cancel = com.galmeto.meshow.R.string.kk_send_to_ischoiced_cancel;
		public static int kk_send_to_isliveing = com.galmeto.meshow.R.string.kk_send_to_isliveing;
		public static int kk_send_to_where = com.galmeto.meshow.R.string.kk_send_to_where;
		public static int kk_send_to_who = com.galmeto.meshow.R.string.kk_send_to_who;
		public static int kk_send_txt_failed = com.galmeto.meshow.R.string.kk_send_txt_failed;
		public static int kk_sensitive_word = com.galmeto.meshow.R.string.kk_sensitive_word;
		public static int kk_server_disappear = com.galmeto.meshow.R.string.kk_server_disappear;
		public static int kk_server_disconnect = com.galmeto.meshow.R.string.kk_server_disconnect;
		public static int kk_server_exception = com.galmeto.meshow.R.string.kk_server_exception;
		public static int kk_service_center_server = com.galmeto.meshow.R.string.kk_service_center_server;
		public static int kk_service_center_user = com.galmeto.meshow.R.string.kk_service_center_user;
		public static int kk_session = com.galmeto.meshow.R.string.kk_session;
		public static int kk_set_admin_dlg_content = com.galmeto.meshow.R.string.kk_set_admin_dlg_content;
		public static int kk_set_admin_success_tip = com.galmeto.meshow.R.string.kk_set_admin_success_tip;
		public static int kk_set_luck_id_default_tip = com.galmeto.meshow.R.string.kk_set_luck_id_default_tip;
		public static int kk_set_nickname = com.galmeto.meshow.R.string.kk_set_nickname;
		public static int kk_set_password_advice = com.galmeto.meshow.R.string.kk_set_password_advice;
		public static int kk_set_password_failed = com.galmeto.meshow.R.string.kk_set_password_failed;
		public static int kk_set_password_ok = com.galmeto.meshow.R.string.kk_set_password_ok;
		public static int kk_set_poster_failed = com.galmeto.meshow.R.string.kk_set_poster_failed;
		public static int kk_sex = com.galmeto.meshow.R.string.kk_sex;
		public static int kk_sex_man = com.galmeto.meshow.R.string.kk_sex_man;
		public static int kk_sex_woman = com.galmeto.meshow.R.string.kk_sex_woman;
		public static int kk_share = com.galmeto.meshow.R.string.kk_share;
		public static int kk_share_air_ticket = com.galmeto.meshow.R.string.kk_share_air_ticket;
		public static int kk_share_app_activity = com.galmeto.meshow.R.string.kk_share_app_activity;
		public static int kk_share_app_tip = com.galmeto.meshow.R.string.kk_share_app_tip;
		public static int kk_share_app_title_top = com.galmeto.meshow.R.string.kk_share_app_title_top;
		public static int kk_share_app_title_top_reward = com.galmeto.meshow.R.string.kk_share_app_title_top_reward;
		public static int kk_share_app_title_top_sharechest = com.galmeto.meshow.R.string.kk_share_app_title_top_sharechest;
		public static int kk_share_bang_content = com.galmeto.meshow.R.string.kk_share_bang_content;
		public static int kk_share_bang_host_content = com.galmeto.meshow.R.string.kk_share_bang_host_content;
		public static int kk_share_bang_host_title = com.galmeto.meshow.R.string.kk_share_bang_host_title;
		public static int kk_share_bang_other_content = com.galmeto.meshow.R.string.kk_share_bang_other_content;
		public static int kk_share_bang_other_host_content = com.galmeto.meshow.R.string.kk_share_bang_other_host_content;
		public static int kk_share_bang_title = com.galmeto.meshow.R.string.kk_share_bang_title;
		public static int kk_share_chest_feed_back_btn = com.galmeto.meshow.R.string.kk_share_chest_feed_back_btn;
		public static int kk_share_chest_feed_back_tips = com.galmeto.meshow.R.string.kk_share_chest_feed_back_tips;
		public static int kk_share_count = com.galmeto.meshow.R.string.kk_share_count;
		public static int kk_share_dynamic_default_image = com.galmeto.meshow.R.string.kk_share_dynamic_default_image;
		public static int kk_share_dynamic_default_video = com.galmeto.meshow.R.string.kk_share_dynamic_default_video;
		public static int kk_share_dynamic_title = com.galmeto.meshow.R.string.kk_share_dynamic_title;
		
		public static int kk_share_face_dance_video = com.galmeto.meshow.R.string.kk_share_face_dance_video;
		public static int kk_share_face_dance_video_content = com.galmeto.meshow.R.string.kk_share_face_dance_video_content;
		public static int kk_share_face_dance_video_content_dynamic = com.galmeto.meshow.R.string.kk_share_face_dance_video_content_dynamic;
		public static int kk_share_face_pic_1 = com.galmeto.meshow.R.string.kk_share_face_pic_1;
		public static int kk_share_face_pic_2 = com.galmeto.meshow.R.string.kk_share_face_pic_2;
		public static int kk_share_face_pic_3 = com.galmeto.meshow.R.string.kk_share_face_pic_3;
		
		public static int kk_share_face_pic_4 = com.galmeto.meshow.R.string.kk_share_face_pic_4;
		public static int kk_share_pop_feed_back_coffer = com.galmeto.meshow.R.string.kk_share_pop_feed_back_coffer;
		public static int kk_share_pop_feed_back_top = com.galmeto.meshow.R.string.kk_share_pop_feed_back_top;
		
		public static int kk_share_room_owner_title = com.galmeto.meshow.R.string.kk_share_room_owner_title;
		public static int kk_share_room_qq_wechat_meshow = com.galmeto.meshow.R.string.kk_share_room_qq_wechat_meshow;
		public static int kk_share_room_screen_record = com.galmeto.meshow.R.string.kk_share_room_screen_record;
		
		public static int kk_share_room_title = com.galmeto.meshow.R.string.kk_share_room_title;
		public static int kk_share_room_weibo_bang = com.galmeto.meshow.R.string.kk_share_room_weibo_bang;
		public static int kk_share_room_weibo_game = com.galmeto.meshow.R.string.kk_share_room_weibo_game;
		public static int kk_share_room_weibo_meshow = com.galmeto.meshow.R.string.kk_share_room_weibo_meshow;
		public static int kk_share_room_weibo_suffix = com.galmeto.meshow.R.string.kk_share_room_weibo_suffix;
		public static int kk_share_room_zone_circle_meshow = com.galmeto.meshow.R.string.kk_share_room_zone_circle_meshow;
		
		public static int kk_share_save_picture = com.galmeto.meshow.R.string.kk_share_save_picture;
		public static int kk_share_save_picture_success = com.galmeto.meshow.R.string.kk_share_save_picture_success;
		public static int kk_share_to = com.galmeto.meshow.R.string.kk_share_to;
		public static int kk_share_to_dynamic_fail = com.galmeto.meshow.R.string.kk_share_to_dynamic_fail;
		public static int kk_share_to_dynamic_success = com.galmeto.meshow.R.string.kk_share_to_dynamic_success;
		public static int kk_shine_producing = com.galmeto.meshow.R.string.kk_shine_producing;
		public static int kk_shine_reward_notice = com.galmeto.meshow.R.string.kk_shine_reward_notice;
		public static int kk_shop = com.galmeto.meshow.R.string.kk_shop;
		public static int kk_shuted_up = com.galmeto.meshow.R.string.kk_shuted_up;
		public static int kk_sign_in = com.galmeto.meshow.R.string.kk_sign_in;
		
		public static int kk_sign_in_head = com.galmeto.meshow.R.string.kk_sign_in_head;
		public static int kk_sina_share_uninstalled_weibo_tip = com.galmeto.meshow.R.string.kk_sina_share_uninstalled_weibo_tip;
		public static int kk_sit_immediately = com.galmeto.meshow.R.string.kk_sit_immediately;
		public static int kk_skill_attestation = com.galmeto.meshow.R.string.kk_skill_attestation;
		public static int kk_skill_chat_aut = com.galmeto.meshow.R.string.kk_skill_chat_aut;
		public static int kk_skill_tip = com.galmeto.meshow.R.string.kk_skill_tip;
		public static int kk_song_crown_volume_num = com.galmeto.meshow.R.string.kk_song_crown_volume_num;
		public static int kk_song_crown_volume_num_unchoose = com.galmeto.meshow.R.string.kk_song_crown_volume_num_unchoose;
		public static int kk_song_diamond_volume_num = com.galmeto.meshow.R.string.kk_song_diamond_volume_num;
		public static int kk_song_diamond_volume_num_unchoose = com.galmeto.meshow.R.string.kk_song_diamond_volume_num_unchoose;
		public static int kk_song_hearts_volume_num = com.galmeto.meshow.R.string.kk_song_hearts_volume_num;
		public static int kk_song_hearts_volume_num_unchoose = com.galmeto.meshow.R.string.kk_song_hearts_volume_num_unchoose;
		public static int kk_speak_after_login = com.galmeto.meshow.R.string.kk_speak_after_login;
		public static int kk_sponsor = com.galmeto.meshow.R.string.kk_sponsor;
		
		public static int kk_sponsor_title = com.galmeto.meshow.R.string.kk_sponsor_title;
		public static int kk_star_column = com.galmeto.meshow.R.string.kk_star_column;
		public static int kk_start = com.galmeto.meshow.R.string.kk_start;
		public static int kk_start_answer = com.galmeto.meshow.R.string.kk_start_answer;
		public static int kk_start_game = com.galmeto.meshow.R.string.kk_start_game;
		public static int kk_start_help = com.galmeto.meshow.R.string.kk_start_help;
		public static int kk_start_live_soon = com.galmeto.meshow.R.string.kk_start_live_soon;
		
		public static int kk_start_video = com.galmeto.meshow.R.string.kk_start_video;
		public static int kk_statement = com.galmeto.meshow.R.string.kk_statement;
		public static int kk_stealth = com.galmeto.meshow.R.string.kk_stealth;
		public static int kk_stealth_room_hint = com.galmeto.meshow.R.string.kk_stealth_room_hint;
		public static int kk_stealth_switch = com.galmeto.meshow.R.string.kk_stealth_switch;
		public static int kk_stealth_switch_faild = com.galmeto.meshow.R.string.kk_stealth_switch_faild;
		public static int kk_stealth_switch_tip = com.galmeto.meshow.R.string.kk_stealth_switch_tip;
		public static int kk_stock_gift_not_enough = com.galmeto.meshow.R.string.kk_stock_gift_not_enough;
		public static int kk_strategy = com.galmeto.meshow.R.string.kk_strategy;
		public static int kk_submit = com.galmeto.meshow.R.string.kk_submit;
		public static int kk_successful_delivery = com.galmeto.meshow.R.string.kk_successful_delivery;
		public static int kk_sun_detail = com.galmeto.meshow.R.string.kk_sun_detail;
		public static int kk_sun_gift_title = com.galmeto.meshow.R.string.kk_sun_gift_title;
		public static int kk_sun_money = com.galmeto.meshow.R.string.kk_sun_money;
		public static int kk_sun_prompt = com.galmeto.meshow.R.string.kk_sun_prompt;
		public static int kk_sunshine = com.galmeto.meshow.R.string.kk_sunshine;
		public static int kk_sunshine_all_increased = com.galmeto.meshow.R.string.kk_sunshine_all_increased;
		public static int kk_sunshine_cannot_increase = com.galmeto.meshow.R.string.kk_sunshine_cannot_increase;
		public static int kk_sunshine_count_title = com.galmeto.meshow.R.string.kk_sunshine_count_title;
		public static int kk_sunshine_detail = com.galmeto.meshow.R.string.kk_sunshine_detail;
		public static int kk_sunshine_increased = com.galmeto.meshow.R.string.kk_sunshine_increased;
		public static int kk_sunshine_increasing_hour = com.galmeto.meshow.R.string.kk_sunshine_increasing_hour;
		public static int kk_sunshine_increasing_min = com.galmeto.meshow.R.string.kk_sunshine_increasing_min;
		public static int kk_sunshine_increasing_sec = com.galmeto.meshow.R.string.kk_sunshine_increasing_sec;
		public static int kk_sunshine_none_tip = com.galmeto.meshow.R.string.kk_sunshine_none_tip;
		public static int kk_sunshine_number = com.galmeto.meshow.R.string.kk_sunshine_number;
		
		public static int kk_sunshine_state_n = com.galmeto.meshow.R.string.kk_sunshine_state_n;
		
		public static int kk_sunshine_state_nn = com.galmeto.meshow.R.string.kk_sunshine_state_nn;
		
		public static int kk_sunshine_state_title = com.galmeto.meshow.R.string.kk_sunshine_state_title;
		
		public static int kk_sunshine_state_y = com.galmeto.meshow.R.string.kk_sunshine_state_y;
		
		public static int kk_sunshine_time_title = com.galmeto.meshow.R.string.kk_sunshine_time_title;
		
		public static int kk_sunshine_value = com.galmeto.meshow.R.string.kk_sunshine_value;
		public static int kk_sure = com.galmeto.meshow.R.string.kk_sure;
		
		public static int kk_sure_down_mic = com.galmeto.meshow.R.string.kk_sure_down_mic;
		
		public static int kk_sure_no_remind = com.galmeto.meshow.R.string.kk_sure_no_remind;
		public static int kk_sure_pay = com.galmeto.meshow.R.string.kk_sure_pay;
		public static int kk_sure_remind = com.galmeto.meshow.R.string.kk_sure_remind;
		
		public static int kk_ta_ba = com.galmeto.meshow.R.string.kk_ta_ba;
		public static int kk_tab_all = com.galmeto.meshow.R.string.kk_tab_all;
		public static int kk_tab_refund_sale = com.galmeto.meshow.R.string.kk_tab_refund_sale;
		
		public static int kk_tab_wait_deliver = com.galmeto.meshow.R.string.kk_tab_wait_deliver;
		
		public static int kk_tab_wait_paid = com.galmeto.meshow.R.string.kk_tab_wait_paid;
		
		public static int kk_tab_wait_receive = com.galmeto.meshow.R.string.kk_tab_wait_receive;
		public static int kk_take = com.galmeto.meshow.R.string.kk_take;
		public static int kk_take_ksay = com.galmeto.meshow.R.string.kk_take_ksay;
		public static int kk_take_mv = com.galmeto.meshow.R.string.kk_take_mv;
		public static int kk_take_photo_camera = com.galmeto.meshow.R.string.kk_take_photo_camera;
		public static int kk_take_photo_grallery = com.galmeto.meshow.R.string.kk_take_photo_grallery;
		public static int kk_take_say = com.galmeto.meshow.R.string.kk_take_say;
		public static int kk_talk = com.galmeto.meshow.R.string.kk_talk;
		
		public static int kk_task = com.galmeto.meshow.R.string.kk_task;
		public static int kk_task_assess_we = com.galmeto.meshow.R.string.kk_task_assess_we;
		
		public static int kk_task_check_day = com.galmeto.meshow.R.string.kk_task_check_day;
		public static int kk_task_continue_pay = com.galmeto.meshow.R.string.kk_task_continue_pay;
		public static int kk_task_continue_sign_in = com.galmeto.meshow.R.string.kk_task_continue_sign_in;
		public static int kk_task_day_1_text = com.galmeto.meshow.R.string.kk_task_day_1_text;
		public static int kk_task_day_2_text = com.galmeto.meshow.R.string.kk_task_day_2_text;
		public static int kk_task_day_3_text = com.galmeto.meshow.R.string.kk_task_day_3_text;
		public static int kk_task_day_4_text = com.galmeto.meshow.R.string.kk_task_day_4_text;
		public static int kk_task_day_5_text = com.galmeto.meshow.R.string.kk_task_day_5_text;
		public static int kk_task_day_6_text = com.galmeto.meshow.R.string.kk_task_day_6_text;
		public static int kk_task_day_7_text = com.galmeto.meshow.R.string.kk_task_day_7_text;
		public static int kk_task_day_check = com.galmeto.meshow.R.string.kk_task_day_check;
		public static int kk_task_day_fill_check = com.galmeto.meshow.R.string.kk_task_day_fill_check;
		public static int kk_task_day_fill_check_lottery = com.galmeto.meshow.R.string.kk_task_day_fill_check_lottery;
		public static int kk_task_day_full_text = com.galmeto.meshow.R.string.kk_task_day_full_text;
		public static int kk_task_day_lottery = com.galmeto.meshow.R.string.kk_task_day_lottery;
		public static int kk_task_day_lotteryed = com.galmeto.meshow.R.string.kk_task_day_lotteryed;
		public static int kk_task_day_num_10_15 = com.galmeto.meshow.R.string.kk_task_day_num_10_15;
		public static int kk_task_day_num_15_20 = com.galmeto.meshow.R.string.kk_task_day_num_15_20;
		
		public static int kk_task_day_num_20_30 = com.galmeto.meshow.R.string.kk_task_day_num_20_30;
	}
}
