package com.galmeto.meshow.room;

@SuppressWarnings("all")
public final class R {
	public static final class string {
		public static int kk_task_day_num_full = com.galmeto.meshow.R.string.kk_task_day_num_full;
		public static int kk_task_day_num_5_10 = com.galmeto.meshow.R.string.kk_task_day_num_5_10;
		public static int kk_task_day_signed = com.galmeto.meshow.R.string.kk_task_day_signed;
		public static int kk_task_day_to_play_game = com.galmeto.meshow.R.string.kk_task_day_to_play_game;
		public static int kk_task_day_verify_phone = com.galmeto.meshow.R.string.kk_task_day_verify_phone;
		public static int kk_task_getmoney_success_dialog_message = com.galmeto.meshow.R.string.kk_task_getmoney_success_dialog_message;
		public static int kk_task_getmoney_success_dialog_positive = com.galmeto.meshow.R.string.kk_task_getmoney_success_dialog_positive;
		public static int kk_task_login_serie = com.galmeto.meshow.R.string.kk_task_login_serie;
		public static int kk_task_sign_in_days = com.galmeto.meshow.R.string.kk_task_sign_in_days;
		public static int kk_task_sign_in_money_faily = com.galmeto.meshow.R.string.kk_task_sign_in_money_faily;
		public static int kk_task_invent_money = com.galmeto.meshow.R.string.kk_task_invent_money;
		public static int kk_task_invent_money_w = com.galmeto.meshow.R.string.kk_task_invent_money_w;
		public static int kk_task_invent_money_w_2 = com.galmeto.meshow.R.string.kk_task_invent_money_w_2;
		public static int kk_task_login_series = com.galmeto.meshow.R.string.kk_task_login_series;
		public static int kk_task_must_get = com.galmeto.meshow.R.string.kk_task_must_get;
		public static int kk_task_lucky_lottery = com.galmeto.meshow.R.string.kk_task_lucky_lottery;
		public static int kk_task_get_money_register = com.galmeto.meshow.R.string.kk_task_get_money_register;
		public static int kk_task_get_money_register_btn_string = com.galmeto.meshow.R.string.kk_task_get_money_register_btn_string;
		public static int kk_task_get_money_register_hint = com.galmeto.meshow.R.string.kk_task_get_money_register_hint;
		public static int kk_task_verify_phone = com.galmeto.meshow.R.string.kk_task_verify_phone;
		public static int kk_task_get_phone_limit = com.galmeto.meshow.R.string.kk_task_get_phone_limit;
		public static int kk_task_desc = com.galmeto.meshow.R.string.kk_task_desc;
		public static int kk_task_shop_h5_title = com.galmeto.meshow.R.string.kk_task_shop_h5_title;
		public static int kk_task_lottery_h5_title = com.galmeto.meshow.R.string.kk_task_lottery_h5_title;
		public static int kk_task_encourage = com.galmeto.meshow.R.string.kk_task_encourage;
		public static int kk_task_sign_in_day = com.galmeto.meshow.R.string.kk_task_sign_in_day;
		public static int kk_task_title = com.galmeto.meshow.R.string.kk_task_title;

		public static int kk_task_get_continuous_money = com.galmeto.meshow.R.string.kk_task_get_continuous_money;
		public static int kk_task_weekly_checked_days = com.galmeto.meshow.R.string.kk_task_weekly_checked_days;
		public static int kk_task_login_series_tips = com.galmeto.meshow.R.string.kk_task_login_series_tips;

		public static int kk_task_no_sign_in_day = com.galmeto.meshow.R.string.kk_task_no_sign_in_day;
		public static int kk_task_day_supplement = com.galmeto.meshow.R.string.kk_task_day_supplement;
		public static int kk_task_day_replenish_dialog = com.galmeto.meshow.R.string.kk_task_day_replenish_dialog;
		public static int kk_task_dialog_message = com.galmeto.meshow.R.string.kk_task_dialog_message;
		public static int kk_task_get_gold = com.galmeto.meshow.R.string.kk_task_get_gold;
		public static int kk_task_getmoney_success = com.galmeto.meshow.R.string.kk_task_getmoney_success;

		public static int kk_yesterday_day = com.galmeto.meshow.R.string.kk_yesterday_day;
		public static int kk_tomorrow_day = com.galmeto.meshow.R.string.kk_tomorrow_day;

		public static int kk_upload_failed = com.galmeto.meshow.R.string.kk_upload_failed;
		public static int kk_upload_certificate = com.galmeto.meshow.R.string.kk_upload_certificate;
		public static int kk_upload_cancel = com.galmeto.meshow.R.string.kk_upload_cancel;
		public static int kk_user_report_red = com.galmeto.meshow.R.string.kk_user_report_red;
		public static int kk_user_report_yellow = com.galmeto.meshow.R.string.kk_user_report_yellow;
		public static int kk_user_report_green = com.galmeto.meshow.R.string.kk_user_report_green;
		public static int kk_user_report_result = com.galmeto.meshow.R.string.kk_user_report_result;
		public static int kk_user_report_result_top = com.galmeto.meshow.R.string.kk_user_report_result_top;
		public static int kk_user_report_title = com.galmeto.meshow.R.string.kk_user_report_title;
		public static int kk_user_report_reason = com.galmeto.meshow.R.string.kk_user_report_reason;
		public static int kk_user_report_type = com.galmeto.meshow.R.string.kk_user_report_type;
		public static int kk_user_report_introduce = com.galmeto.meshow.R.string.kk_user_report_introduce;
		public static int kk_user_report_reason_hint = com.galmeto.meshow.R.string.kk_user_report_reason_hint;
		public static int kk_user_report_notice = com.galmeto.meshow.R.string.kk_user_report_notice;
		public static int kk_user_report_pic = com.galmeto.meshow.R.string.kk_user_report_pic;
		public static int kk_user_report_button_confirm = com.galmeto.meshow.R.string.kk_user_report_button_confirm;
		public static int kk_user_report_success = com.galmeto.meshow.R.string.kk_user_report_success;
		public static int kk_user_report_reason_other = com.galmeto.meshow.R.string.kk_user_report_reason_other;
		public static int kk_user_report_reason_limit = com.galmeto.meshow.R.string.kk_user_report_reason_limit;
		public static int kk_user_report_pic_limit = com.galmeto.meshow.R.string.kk_user_report_pic_limit;
		public static int kk_user_report_delete_pic = com.galmeto.meshow.R.string.kk_user_report_delete_pic;
		public static int kk_user_report_delete_confirm = com.galmeto.meshow.R.string.kk_user_report_delete_confirm;
		public static int kk_user_report_rule_title = com.galmeto.meshow.R.string.kk_user_report_rule_title;
		public static int kk_user_report_rule = com.galmeto.meshow.R.string.kk_user_report_rule;
		public static int kk_user_report_other = com.galmeto.meshow.R.string.kk_user_report_other;
		public static int kk_user_report_tip = com.galmeto.meshow.R.string.kk_user_report_tip;
		public static int kk_text_viewer = com.galmeto.meshow.R.string.kk_text_viewer;
		public static int kk_upload_url_invalid = com.galmeto.meshow.R.string.kk_upload_url_invalid;

		public static int kk_you_get_out_of_line = com.galmeto.meshow.R.string.kk_you_get_out_of_line;
		public static int kk_vcode_invalid = com.galmeto.meshow.R.string.kk_vcode_invalid;
		public static int kk_tracking_number = com.galmeto.meshow.R.string.kk_tracking_number;
		public static int kk_you_have = com.galmeto.meshow.R.string.kk_you_have;
		public static int kk_you_have_disable_face = com.galmeto.meshow.R.string.kk_you_have_disable_face;
		public static int kk_zai = com.galmeto.meshow.R.string.kk_zai;

		public static int kk_unlogin_payment_str = com.galmeto.meshow.R.string.kk_unlogin_payment_str;

		public static int kk_vr_close_vr_mode = com.galmeto.meshow.R.string.kk_vr_close_vr_mode;
		public static int kk_vr_open_vr_mode = com.galmeto.meshow.R.string.kk_vr_open_vr_mode;

		public static int kk_vr_private_on_live = com.galmeto.meshow.R.string.kk_vr_private_on_live;
		public static int kk_vr_private_user_chosen = com.galmeto.meshow.R.string.kk_vr_private_user_chosen;
		public static int kk_vr_private_chosen = com.galmeto.meshow.R.string.kk_vr_private_chosen;
		public static int kk_vr_private_not_chosen = com.galmeto.meshow.R.string.kk_vr_private_not_chosen;
		public static int kk_vr_private_gift_tip = com.galmeto.meshow.R.string.kk_vr_private_gift_tip;
		public static int kk_vr_kicked_out_tip = com.galmeto.meshow.R.string.kk_vr_kicked_out_tip;
		public static int kk_vr_kicked_out_confirm = com.galmeto.meshow.R.string.kk_vr_kicked_out_confirm;
		public static int kk_vr_kicked_out_leave = com.galmeto.meshow.R.string.kk_vr_kicked_out_leave;

		public static int kk_textcopy_tip = com.galmeto.meshow.R.string.kk_textcopy_tip;

		public static int kk_wechat = com.galmeto.meshow.R.string.kk_wechat;

		public static int kk_total_colon = com.galmeto.meshow.R.string.kk_total_colon;

		public static int kk_wait_form_timeout = com.galmeto.meshow.R.string.kk_wait_form_timeout;
		public static int kk_void_to_wait = com.galmeto.meshow.R.string.kk_void_to_wait;

		public static int kk_tell_me_tease = com.galmeto.meshow.R.string.kk_tell_me_tease;

		public static int kk_thanks_boss = com.galmeto.meshow.R.string.kk_thanks_boss;

		public static int kk_whos_redpacket = com.galmeto.meshow.R.string.kk_whos_redpacket;

		public static int kk_taurus = com.galmeto.meshow.R.string.kk_taurus;
		public static int kk_virgo = com.galmeto.meshow.R.string.kk_virgo;
		public static int kk_transport_money = com.galmeto.meshow.R.string.kk_transport_money;
		public static int kk_this_have = com.galmeto.meshow.R.string.kk_this_have;
		public static int kk_tyrant_guest = com.galmeto.meshow.R.string.kk_tyrant_guest;

		public static int kk_tem_no_red_packet = com.galmeto.meshow.R.string.kk_tem_no_red_packet;
		public static int kk_win_total = com.galmeto.meshow.R.string.kk_win_total;

		public static int kk_user_in = com.galmeto.meshow.R.string.kk_user_in;
		public static int kk_user_off = com.galmeto.meshow.R.string.kk_user_off;
		public static int kk_user_ip_limit = com.galmeto.meshow.R.string.kk_user_ip_limit;

		public static int kk_user_level_up = com.galmeto.meshow.R.string.kk_user_level_up;

		public static int kk_the_next = com.galmeto.meshow.R.string.kk_the_next;
		public static int kk_think_again = com.galmeto.meshow.R.string.kk_think_again;
		public static int kk_this = com.galmeto.meshow.R.string.kk_this;
		public static int kk_ticket_end_time = com.galmeto.meshow.R.string.kk_ticket_end_time;
		public static int kk_ticket_start_time = com.galmeto.meshow.R.string.kk_ticket_start_time;
		public static int kk_time = com.galmeto.meshow.R.string.kk_time;
		public static int kk_time_day = com.galmeto.meshow.R.string.kk_time_day;
		public static int kk_time_end_close_order = com.galmeto.meshow.R.string.kk_time_end_close_order;
		public static int kk_time_second = com.galmeto.meshow.R.string.kk_time_second;
		public static int kk_times = com.galmeto.meshow.R.string.kk_times;
		public static int kk_times_prize = com.galmeto.meshow.R.string.kk_times_prize;
		public static int kk_title_set_password = com.galmeto.meshow.R.string.kk_title_set_password;
		public static int kk_title_set_password_loading = com.galmeto.meshow.R.string.kk_title_set_password_loading;
		public static int kk_to = com.galmeto.meshow.R.string.kk_to;
		public static int kk_to_modify = com.galmeto.meshow.R.string.kk_to_modify;
		public static int kk_to_top = com.galmeto.meshow.R.string.kk_to_top;
		public static int kk_today = com.galmeto.meshow.R.string.kk_today;
		public static int kk_tommor_unlock = com.galmeto.meshow.R.string.kk_tommor_unlock;
		public static int kk_tomorrow = com.galmeto.meshow.R.string.kk_tomorrow;
		public static int kk_top_line_guard_title = com.galmeto.meshow.R.string.kk_top_line_guard_title;
		public static int kk_top_line_guard_title_0 = com.galmeto.meshow.R.string.kk_top_line_guard_title_0;
		public static int kk_total_win = com.galmeto.meshow.R.string.kk_total_win;
		public static int kk_two = com.galmeto.meshow.R.string.kk_two;
		public static int kk_two_2 = com.galmeto.meshow.R.string.kk_two_2;
		public static int kk_u_no_groups = com.galmeto.meshow.R.string.kk_u_no_groups;
		public static int kk_un_follow_cancel_follow = com.galmeto.meshow.R.string.kk_un_follow_cancel_follow;
		public static int kk_un_open_lucky_box_num = com.galmeto.meshow.R.string.kk_un_open_lucky_box_num;
		public static int kk_unknow_error_tip1 = com.galmeto.meshow.R.string.kk_unknow_error_tip1;
		public static int kk_unknow_error_tip2 = com.galmeto.meshow.R.string.kk_unknow_error_tip2;
		public static int kk_unknow_error_tip3 = com.galmeto.meshow.R.string.kk_unknow_error_tip3;
		public static int kk_unsupported_x86_pull = com.galmeto.meshow.R.string.kk_unsupported_x86_pull;
		public static int kk_unsupported_x86_push = com.galmeto.meshow.R.string.kk_unsupported_x86_push;
		public static int kk_upload_immediately = com.galmeto.meshow.R.string.kk_upload_immediately;
		public static int kk_upload_not_out_5m = com.galmeto.meshow.R.string.kk_upload_not_out_5m;
		public static int kk_uploading = com.galmeto.meshow.R.string.kk_uploading;
		public static int kk_uploadpic_back = com.galmeto.meshow.R.string.kk_uploadpic_back;
		public static int kk_uploadpic_notify = com.galmeto.meshow.R.string.kk_uploadpic_notify;
		public static int kk_use_air_ticket = com.galmeto.meshow.R.string.kk_use_air_ticket;
		public static int kk_use_phonenum_black = com.galmeto.meshow.R.string.kk_use_phonenum_black;
		public static int kk_user_circle_member = com.galmeto.meshow.R.string.kk_user_circle_member;
		public static int kk_user_circle_update_count = com.galmeto.meshow.R.string.kk_user_circle_update_count;
		public static int kk_user_horn_red = com.galmeto.meshow.R.string.kk_user_horn_red;
		public static int kk_user_login_all_number = com.galmeto.meshow.R.string.kk_user_login_all_number;
		public static int kk_user_play = com.galmeto.meshow.R.string.kk_user_play;
		public static int kk_user_register_account_all_number = com.galmeto.meshow.R.string.kk_user_register_account_all_number;
		public static int kk_user_register_account_has_sensitive_sre = com.galmeto.meshow.R.string.kk_user_register_account_has_sensitive_sre;
		public static int kk_user_screen_title = com.galmeto.meshow.R.string.kk_user_screen_title;
		public static int kk_userinfo_money = com.galmeto.meshow.R.string.kk_userinfo_money;
		public static int kk_username_contains_not_allow_character = com.galmeto.meshow.R.string.kk_username_contains_not_allow_character;
		public static int kk_username_register = com.galmeto.meshow.R.string.kk_username_register;
		public static int kk_verify_dialog_phone = com.galmeto.meshow.R.string.kk_verify_dialog_phone;
		public static int kk_verify_phone_dialog_msg = com.galmeto.meshow.R.string.kk_verify_phone_dialog_msg;
		public static int kk_verifyphone_dialog_postitive = com.galmeto.meshow.R.string.kk_verifyphone_dialog_postitive;
		public static int kk_video_chat = com.galmeto.meshow.R.string.kk_video_chat;
		public static int kk_video_chat_disable = com.galmeto.meshow.R.string.kk_video_chat_disable;
		public static int kk_video_cost = com.galmeto.meshow.R.string.kk_video_cost;
		public static int kk_video_duration = com.galmeto.meshow.R.string.kk_video_duration;
		public static int kk_video_error_replay = com.galmeto.meshow.R.string.kk_video_error_replay;
		public static int kk_video_replay = com.galmeto.meshow.R.string.kk_video_replay;
		public static int kk_video_save_to_album = com.galmeto.meshow.R.string.kk_video_save_to_album;
		public static int kk_video_save_to_album_fail = com.galmeto.meshow.R.string.kk_video_save_to_album_fail;
		public static int kk_video_share = com.galmeto.meshow.R.string.kk_video_share;
		public static int kk_visitor_change_name = com.galmeto.meshow.R.string.kk_visitor_change_name;
		public static int kk_web_err_str = com.galmeto.meshow.R.string.kk_web_err_str;
		public static int kk_week = com.galmeto.meshow.R.string.kk_week;
		public static int kk_week_star = com.galmeto.meshow.R.string.kk_week_star;
		public static int kk_window_toast = com.galmeto.meshow.R.string.kk_window_toast;
		public static int kk_wish_action = com.galmeto.meshow.R.string.kk_wish_action;
		public static int kk_wish_address = com.galmeto.meshow.R.string.kk_wish_address;
		public static int kk_wish_confirm_address = com.galmeto.meshow.R.string.kk_wish_confirm_address;
		public static int kk_wish_contribution_value = com.galmeto.meshow.R.string.kk_wish_contribution_value;
		public static int kk_wish_count = com.galmeto.meshow.R.string.kk_wish_count;
		public static int kk_wish_desc = com.galmeto.meshow.R.string.kk_wish_desc;
		public static int kk_wish_edit = com.galmeto.meshow.R.string.kk_wish_edit;
		public static int kk_wish_empty_realized = com.galmeto.meshow.R.string.kk_wish_empty_realized;
		public static int kk_wish_error_default = com.galmeto.meshow.R.string.kk_wish_error_default;
		public static int kk_wish_error_limit = com.galmeto.meshow.R.string.kk_wish_error_limit;
		public static int kk_wish_error_selected = com.galmeto.meshow.R.string.kk_wish_error_selected;
		public static int kk_wish_error_sold_out = com.galmeto.meshow.R.string.kk_wish_error_sold_out;
		public static int kk_wish_exchange = com.galmeto.meshow.R.string.kk_wish_exchange;
		public static int kk_wish_full = com.galmeto.meshow.R.string.kk_wish_full;
		public static int kk_wish_input_phone_error = com.galmeto.meshow.R.string.kk_wish_input_phone_error;
		public static int kk_wish_input_phone_number = com.galmeto.meshow.R.string.kk_wish_input_phone_number;
		public static int kk_wish_input_real_name = com.galmeto.meshow.R.string.kk_wish_input_real_name;
		public static int kk_wish_link = com.galmeto.meshow.R.string.kk_wish_link;
		public static int kk_wish_no_data = com.galmeto.meshow.R.string.kk_wish_no_data;
		public static int kk_wish_pay_check_refresh = com.galmeto.meshow.R.string.kk_wish_pay_check_refresh;
		public static int kk_wish_prise = com.galmeto.meshow.R.string.kk_wish_prise;
		public static int kk_wish_process = com.galmeto.meshow.R.string.kk_wish_process;
		public static int kk_wish_proof = com.galmeto.meshow.R.string.kk_wish_proof;
		public static int kk_wish_realize = com.galmeto.meshow.R.string.kk_wish_realize;
		public static int kk_wish_realize_count = com.galmeto.meshow.R.string.kk_wish_realize_count;
		public static int kk_wish_realize_num = com.galmeto.meshow.R.string.kk_wish_realize_num;
		public static int kk_wish_remove = com.galmeto.meshow.R.string.kk_wish_remove;
		public static int kk_wish_remove_message = com.galmeto.meshow.R.string.kk_wish_remove_message;
		public static int kk_wish_remove_title = com.galmeto.meshow.R.string.kk_wish_remove_title;
		public static int kk_wish_rich_empty = com.galmeto.meshow.R.string.kk_wish_rich_empty;
		public static int kk_wish_rich_list = com.galmeto.meshow.R.string.kk_wish_rich_list;
		public static int kk_wish_rich_title = com.galmeto.meshow.R.string.kk_wish_rich_title;
		public static int kk_wish_selectable = com.galmeto.meshow.R.string.kk_wish_selectable;
		public static int kk_wish_selectable_empty = com.galmeto.meshow.R.string.kk_wish_selectable_empty;
		public static int kk_wish_selected = com.galmeto.meshow.R.string.kk_wish_selected;
		public static int kk_wish_send_success = com.galmeto.meshow.R.string.kk_wish_send_success;
		public static int kk_wish_support_action = com.galmeto.meshow.R.string.kk_wish_support_action;
		public static int kk_wish_tab_not_convert = com.galmeto.meshow.R.string.kk_wish_tab_not_convert;
		public static int kk_wish_tab_send = com.galmeto.meshow.R.string.kk_wish_tab_send;
		public static int kk_wish_tab_wait = com.galmeto.meshow.R.string.kk_wish_tab_wait;
		public static int kk_with_anchor = com.galmeto.meshow.R.string.kk_with_anchor;
		public static int kk_withdraw = com.galmeto.meshow.R.string.kk_withdraw;
		public static int kk_write_invite_code = com.galmeto.meshow.R.string.kk_write_invite_code;
		public static int kk_year = com.galmeto.meshow.R.string.kk_year;
		public static int kk_yesterday = com.galmeto.meshow.R.string.kk_yesterday;
		public static int kk_you = com.galmeto.meshow.R.string.kk_you;
		public static int kmeter = com.galmeto.meshow.R.string.kmeter;
		public static int last_update = com.galmeto.meshow.R.string.last_update;
		public static int load_err_no_url = com.galmeto.meshow.R.string.load_err_no_url;
		public static int login = com.galmeto.meshow.R.string.login;
		public static int login_dialog_hint = com.galmeto.meshow.R.string.login_dialog_hint;
		public static int main_apply_failed = com.galmeto.meshow.R.string.main_apply_failed;
		public static int main_apply_live_actagree = com.galmeto.meshow.R.string.main_apply_live_actagree;
		public static int main_apply_live_actandfamilyagree = com.galmeto.meshow.R.string.main_apply_live_actandfamilyagree;
		public static int main_apply_live_agreewithfamily = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily;
		public static int main_apply_live_agreewithfamily_agreement = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_agreement;
		public static int main_apply_live_agreewithfamily_exclusive = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_exclusive;
		public static int main_apply_live_agreewithfamily_join = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_join;
		public static int main_apply_live_agreewithfamily_use = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_use;
		public static int main_apply_live_agreewithoutfamily = com.galmeto.meshow.R.string.main_apply_live_agreewithoutfamily;
		public static int main_apply_live_apply_black_list = com.galmeto.meshow.R.string.main_apply_live_apply_black_list;
		public static int main_apply_live_apply_failed = com.galmeto.meshow.R.string.main_apply_live_apply_failed;
		public static int main_apply_live_apply_failed_card = com.galmeto.meshow.R.string.main_apply_live_apply_failed_card;
		public static int main_apply_live_apply_failed_phone = com.galmeto.meshow.R.string.main_apply_live_apply_failed_phone;
		public static int main_apply_live_apply_go = com.galmeto.meshow.R.string.main_apply_live_apply_go;
		public static int main_apply_live_apply_kk = com.galmeto.meshow.R.string.main_apply_live_apply_kk;
		public static int main_apply_live_apply_none = com.galmeto.meshow.R.string.main_apply_live_apply_none;
	}
}
