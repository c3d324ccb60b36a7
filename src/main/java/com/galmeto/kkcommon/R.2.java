package com.galmeto.kkcommon;

// The nested string class, whose fields hold resource ids that point to the matching entries
// in com.galmeto.meshow.R.
public final class R {

	public static final class string {
		public static int kk_task_must_get = com.galmeto.meshow.R.string.kk_task_must_get;
		public static int kk_task_login_series = com.galmeto.meshow.R.string.kk_task_login_series;
		public static int kk_task_lucky_lottery = com.galmeto.meshow.R.string.kk_task_lucky_lottery;
		public static int kk_task_verify_phone =
				com.galmeto.meshow.R.string.kk_task_verify_phone;
		public static int kk_task_login_series_tips =
				com.galmeto.meshow.R.string.kk_task_login_series_tips;
		public static int kk_task_sign_in_days = com.galmeto.meshow.R.string.kk_task_sign_in_days;
		public static int kk_task_sign_in_day = com.galmeto.meshow.R.string.kk_task_sign_in_day;
		public static int kk_task_no_sign_in_day = com.galmeto.meshow.R.string.kk_task_no_sign_in_day;
		public static int kk_task_weekly_checked_days = com.galmeto.meshow.R.string.kk_task_weekly_checked_days;
		public static int kk_task_sign_in_money_faily = com.galmeto.meshow.R.string.kk_task_sign_in_money_faily;
		public static int kk_task_title = com.galmeto.meshow.R.string.kk_task_title;

		public static int kk_taurus = com.galmeto.meshow.R.string.kk_taurus;
		public static int kk_textcopy_tip = com.galmeto.meshow.R.string.kk_textcopy_tip;
		public static int kk_thanks_boss = com.galmeto.meshow.R.string.kk_thanks_boss;
		public static int kk_times_prize = com.galmeto.meshow.R.string.kk_times_prize;
		public static int kk_title_set_password = com.galmeto.meshow.R.string.kk_title_set_password;
		public static int kk_title_set_password_loading =
				com.galmeto.meshow.R.string.kk_title_set_password_loading;
		public static int kk_to = com.galmeto.meshow.R.string.kk_to;
		public static int kk_today = com.galmeto.meshow.R.string.kk_today;
		public static int kk_tomorrow = com.galmeto.meshow.R.string.kk_tomorrow;
		public static int kk_tomorrow_day = com.galmeto.meshow.R.string.kk_tomorrow_day;
		public static int kk_total_colon = com.galmeto.meshow.R.string.kk_total_colon;
		public static int kk_two = com.galmeto.meshow.R.string.kk_two;
		public static int kk_two_2 = com.galmeto.meshow.R.string.kk_two_2;
		public static int kk_unknow_error_tip1 = com.galmeto.meshow.R.string.kk_unknow_error_tip1;
		public static int kk_unknow_error_tip2 = com.galmeto.meshow.R.string.kk_unknow_error_tip2;
		public static int kk_unknow_error_tip3 = com.galmeto.meshow.R.string.kk_unknow_error_tip3;
		public static int kk_unlogin_payment_str = com.galmeto.meshow.R.string.kk_unlogin_payment_str;
		public static int kk_unsupported_x86_pull = com.galmeto.meshow.R.string.kk_unsupported_x86_pull;
		public static int kk_unsupported_x86_push = com.galmeto.meshow.R.string.kk_unsupported_x86_push;
		public static int kk_upload_cancel = com.galmeto.meshow.R.string.kk_upload_cancel;
		public static int kk_upload_failed = com.galmeto.meshow.R.string.kk_upload_failed;
		public static int kk_upload_url_invalid = com.galmeto.meshow.R.string.kk_upload_url_invalid;
		public static int kk_uploading = com.galmeto.meshow.R.string.kk_uploading;
		public static int kk_uploadpic_back = com.galmeto.meshow.R.string.kk_uploadpic_back;
		public static int kk_uploadpic_notify = com.galmeto.meshow.R.string.kk_uploadpic_notify;
		public static int kk_use_phonenum_black = com.galmeto.meshow.R.string.kk_use_phonenum_black;
		public static int kk_user_circle_member = com.galmeto.meshow.R.string.kk_user_circle_member;
		public static int kk_user_circle_update_count = com.galmeto.meshow.R.string.kk_user_circle_update_count;
		public static int kk_user_horn_red = com.galmeto.meshow.R.string.kk_user_horn_red;
		public static int kk_user_ip_limit = com.galmeto.meshow.R.string.kk_user_ip_limit;
		public static int kk_user_login_all_number = com.galmeto.meshow.R.string.kk_user_login_all_number;
		public static int kk_user_register_account_all_number =
				com.galmeto.meshow.R.string.kk_user_register_account_all_number;
		public static int kk_user_register_account_has_sensitive_sre =
				com.galmeto.meshow.R.string.kk_user_register_account_has_sensitive_sre;
		public static int kk_user_report_green = com.galmeto.meshow.R.string.kk_user_report_green;
		public static int kk_user_report_notice = com.galmeto.meshow.R.string.kk_user_report_notice;
		public static int kk_user_report_other = com.galmeto.meshow.R.string.kk_user_report_other;
		public static int kk_user_report_red = com.galmeto.meshow.R.string.kk_user_report_red;
		public static int kk_user_report_success = com.galmeto.meshow.R.string.kk_user_report_success;
		public static int kk_user_report_tip = com.galmeto.meshow.R.string.kk_user_report_tip;
		public static int kk_user_report_yellow = com.galmeto.meshow.R.string.kk_user_report_yellow;
		public static int kk_vcode_invalid = com.galmeto.meshow.R.string.kk_vcode_invalid;
		public static int kk_video_chat_disable = com.galmeto.meshow.R.string.kk_video_chat_disable;
		public static int kk_video_cost = com.galmeto.meshow.R.string.kk_video_cost;
		public static int kk_video_duration = com.galmeto.meshow.R.string.kk_video_duration;
		public static int kk_video_share = com.galmeto.meshow.R.string.kk_video_share;
		public static int kk_virgo = com.galmeto.meshow.R.string.kk_virgo;
		public static int kk_void_to_wait = com.galmeto.meshow.R.string.kk_void_to_wait;
		public static int kk_vr_kicked_out_confirm = com.galmeto.meshow.R.string.kk_vr_kicked_out_confirm;
		public static int kk_vr_kicked_out_leave = com.galmeto.meshow.R.string.kk_vr_kicked_out_leave;
		public static int kk_vr_kicked_out_tip = com.galmeto.meshow.R.string.kk_vr_kicked_out_tip;
		public static int kk_vr_private_chosen = com.galmeto.meshow.R.string.kk_vr_private_chosen;
		public static int kk_vr_private_gift_tip = com.galmeto.meshow.R.string.kk_vr_private_gift_tip;
		public static int kk_vr_private_not_chosen =
				com.galmeto.meshow.R.string.kk_vr_private_not_chosen;
		public static int kk_vr_private_on_live = com.galmeto.meshow.R.string.kk_vr_private_on_live;
		public static int kk_vr_private_user_chosen =
				com.galmeto.meshow.R.string.kk_vr_private_user_chosen;
		public static int kk_wait_form_timeout = com.galmeto.meshow.R.string.kk_wait_form_timeout;
		public static int kk_web_err_str = com.galmeto.meshow.R.string.kk_web_err_str;
		public static int kk_week = com.galmeto.meshow.R.string.kk_week;
		public static int kk_whos_redpacket = com.galmeto.meshow.R.string.kk_whos_redpacket;
		public static int kk_window_toast = com.galmeto.meshow.R.string.kk_window_toast;
		public static int kk_wish_pay_check_refresh = com.galmeto.meshow.R.string.kk_wish_pay_check_refresh;
		public static int kk_year = com.galmeto.meshow.R.string.kk_year;
		public static int kk_yesterday = com.galmeto.meshow.R.string.kk_yesterday;
		public static int kk_yesterday_day = com.galmeto.meshow.R.string.kk_yesterday_day;
		public static int kk_you = com.galmeto.meshow.R.string.kk_you;
		public static int last_update = com.galmeto.meshow.R.string.last_update;
		public static int load_err_no_url = com.galmeto.meshow.R.string.load_err_no_url;
		public static int main_apply_failed = com.galmeto.meshow.R.string.main_apply_failed;
		public static int main_apply_live_actagree = com.galmeto.meshow.R.string.main_apply_live_actagree;
		public static int main_apply_live_actandfamilyagree =
				com.galmeto.meshow.R.string.main_apply_live_actandfamilyagree;
		public static int main_apply_live_agreewithfamily =
				com.galmeto.meshow.R.string.main_apply_live_agreewithfamily;
		public static int main_apply_live_agreewithfamily_agreement =
				com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_agreement;
		public static int main_apply_live_agreewithfamily_exclusive =
				com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_exclusive;
		public static int main_apply_live_agreewithfamily_join =
				com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_join;
		public static int main_apply_live_agreewithfamily_use =
				com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_use;
		public static int main_apply_live_agreewithoutfamily =
				com.galmeto.meshow.R.string.main_apply_live_agreewithoutfamily;
		public static int main_apply_live_apply_black_list =
				com.galmeto.meshow.R.string.main_apply_live_apply_black_list;
		public static int main_apply_live_apply_failed =
				com.galmeto.meshow.R.string.main_apply_live_apply_failed;
		public static int main_apply_live_apply_failed_card =
				com.galmeto.meshow.R.string.main_apply_live_apply_failed_card;
		public static int main_apply_live_apply_failed_phone =
				com.galmeto.meshow.R.string.main_apply_live_apply_failed_phone;
		public static int main_apply_live_apply_go = com.galmeto.meshow.R.string.main_apply_live_apply_go;
		public static int main_apply_live_apply_kk = com.galmeto.meshow.R.string.main_apply_live_apply_kk;
		public static int main_apply_live_apply_none = com.galmeto.meshow.R.string.main_apply_live_apply_none;
		public static int main_apply_live_apply_note = com.galmeto.meshow.R.string.main_apply_live_apply_note;
		public static int main_apply_live_apply_other =
				com.galmeto.meshow.R.string.main_apply_live_apply_other;
		public static int main_apply_live_apply_positive =
				com.galmeto.meshow.R.string.main_apply_live_apply_positive;
		public static int main_apply_live_applying = com.galmeto.meshow.R.string.main_apply_live_applying;
		public static int main_apply_live_applying_negative =
				com.galmeto.meshow.R.string.main_apply_live_applying_negative;
		public static int main_apply_live_applying_note =
				com.galmeto.meshow.R.string.main_apply_live_applying_note;
		public static int main_apply_live_choosepic_tip =
				com.galmeto.meshow.R.string.main_apply_live_choosepic_tip;
		public static int main_apply_live_choosepic_tip1 =
				com.galmeto.meshow.R.string.main_apply_live_choosepic_tip1;
		public static int main_apply_live_choosepic_tip2 =
				com.galmeto.meshow.R.string.main_apply_live_choosepic_tip2;
		public static int main_apply_live_choosepic_tip3 =
				com.galmeto.meshow.R.string.main_apply_live_choosepic_tip3;
		public static int main_apply_live_choosepic_tip4 =
				com.galmeto.meshow.R.string.main_apply_live_choosepic_tip4;
		public static int main_apply_live_choosepic_tip5 =
				com.galmeto.meshow.R.string.main_apply_live_choosepic_tip5;
		public static int main_apply_live_fail = com.galmeto.meshow.R.string.main_apply_live_fail;
		public static int main_apply_live_failed_note =
				com.galmeto.meshow.R.string.main_apply_live_failed_note;
		public static int main_apply_live_failed_positive =
				com.galmeto.meshow.R.string.main_apply_live_failed_positive;
		public static int main_apply_live_fillinfo_title =
				com.galmeto.meshow.R.string.main_apply_live_fillinfo_title;
		public static int main_apply_live_for_other = com.galmeto.meshow.R.string.main_apply_live_for_other;
		public static int main_apply_live_fourpartagree =
				com.galmeto.meshow.R.string.main_apply_live_fourpartagree;
		public static int main_apply_live_input_card =
				com.galmeto.meshow.R.string.main_apply_live_input_card;
		public static int main_apply_live_input_card_new =
				com.galmeto.meshow.R.string.main_apply_live_input_card_new;
		public static int main_apply_live_input_familyid =
				com.galmeto.meshow.R.string.main_apply_live_input_familyid;
		public static int main_apply_live_input_name = com.galmeto.meshow.R.string.main_apply_live_input_name;
		public static int main_apply_live_input_name_new =
				com.galmeto.meshow.R.string.main_apply_live_input_name_new;
		public static int main_apply_live_input_operateid =
				com.galmeto.meshow.R.string.main_apply_live_input_operateid;
		public static int main_apply_live_input_phone = com.galmeto.meshow.R.string.main_apply_live_input_phone;
		public static int main_apply_live_new_already_appplyed =
				com.galmeto.meshow.R.string.main_apply_live_new_already_appplyed;
		public static int main_apply_live_new_apply_passed =
				com.galmeto.meshow.R.string.main_apply_live_new_apply_passed;
		public static int main_apply_live_new_is_actor_other =
				com.galmeto.meshow.R.string.main_apply_live_new_is_actor_other;
		public static int main_apply_live_none = com.galmeto.meshow.R.string.main_apply_live_none;
		public static int main_apply_live_request_go =
				com.galmeto.meshow.R.string.main_apply_live_request_go;
		public static int main_apply_live_reset_avatar =
				com.galmeto.meshow.R.string.main_apply_live_reset_avatar;
		public static int main_apply_live_threepartagree =
				com.galmeto.meshow.R.string.main_apply_live_threepartagree;
		public static int main_apply_live_tip = com.galmeto.meshow.R.string.main_apply_live_tip;
		public static int main_apply_live_title = com.galmeto.meshow.R.string.main_apply_live_title;
		public static int main_apply_new_apply_failed =
				com.galmeto.meshow.R.string.main_apply_new_apply_failed;
		public static int main_apply_new_card_check_identity =
				com.galmeto.meshow.R.string.main_apply_new_card_check_identity;
		public static int main_apply_new_card_check_photo =
				com.galmeto.meshow.R.string.main_apply_new_card_check_photo;
		public static int main_apply_new_card_go_next =
				com.galmeto.meshow.R.string.main_apply_new_card_go_next;
		public static int main_apply_new_card_note = com.galmeto.meshow.R.string.main_apply_new_card_note;
		public static int main_apply_new_card_title = com.galmeto.meshow.R.string.main_apply_new_card_title;
		public static int main_apply_new_identity_sure_note =
				com.galmeto.meshow.R.string.main_apply_new_identity_sure_note;
		public static int main_apply_new_photo_note =
				com.galmeto.meshow.R.string.main_apply_new_photo_note;
		public static int main_apply_new_photo_scan_note =
				com.galmeto.meshow.R.string.main_apply_new_photo_scan_note;
		public static int main_apply_new_photo_take_failed =
				com.galmeto.meshow.R.string.main_apply_new_photo_take_failed;
		public static int main_apply_pass = com.galmeto.meshow.R.string.main_apply_pass;
		public static int main_apply_success = com.galmeto.meshow.R.string.main_apply_success;
		public static int media_information = com.galmeto.meshow.R.string.media_information;
		public static int menu_my_money_text = com.galmeto.meshow.R.string.menu_my_money_text;
		public static int menu_setting_text = com.galmeto.meshow.R.string.menu_setting_text;
		public static int mi__selected_audio_track =
				com.galmeto.meshow.R.string.mi__selected_audio_track;
		public static int mi__selected_video_track =
				com.galmeto.meshow.R.string.mi__selected_video_track;
		public static int mi_bit_rate = com.galmeto.meshow.R.string.mi_bit_rate;
		public static int mi_channels = com.galmeto.meshow.R.string.mi_channels;
		public static int mi_codec = com.galmeto.meshow.R.string.mi_codec;
		public static int mi_frame_rate = com.galmeto.meshow.R.string.mi_frame_rate;
		public static int mi_language = com.galmeto.meshow.R.string.mi_language;
		public static int mi_length = com.galmeto.meshow.R.string.mi_length;
		public static int mi_media = com.galmeto.meshow.R.string.mi_media;
		public static int mi_pixel_format = com.galmeto.meshow.R.string.mi_pixel_format;
		public static int mi_player = com.galmeto.meshow.R.string.mi_player;
		public static int mi_profile_level = com.galmeto.meshow.R.string.mi_profile_level;
		public static int mi_resolution = com.galmeto.meshow.R.string.mi_resolution;
		public static int mi_sample_rate = com.galmeto.meshow.R.string.mi_sample_rate;
		public static int mi_stream_fmt1 = com.galmeto.meshow.R.string.mi_stream_fmt1;
		public static int mi_type = com.galmeto.meshow.R.string.mi_type;
		public static int more_count_bind = com.galmeto.meshow.R.string.more_count_bind;
		public static int more_count_bind_account_none =
				com.galmeto.meshow.R.string.more_count_bind_account_none;
		public static int more_count_bind_account_useless =
				com.galmeto.meshow.R.string.more_count_bind_account_useless;
		public static int more_count_bind_auth = com.galmeto.meshow.R.string.more_count_bind_auth;
		public static int more_count_bind_phone = com.galmeto.meshow.R.string.more_count_bind_phone;
		public static int more_count_bind_phone_account =
				com.galmeto.meshow.R.string.more_count_bind_phone_account;
		public static int more_count_bind_qq_account =
				com.galmeto.meshow.R.string.more_count_bind_qq_account;
		public static int more_count_bind_success_phone =
				com.galmeto.meshow.R.string.more_count_bind_success_phone;
		public static int more_count_bind_success_qq =
				com.galmeto.meshow.R.string.more_count_bind_success_qq;
		public static int more_count_bind_success_weibo =
				com.galmeto.meshow.R.string.more_count_bind_success_weibo;
		public static int more_count_bind_success_weixin =
				com.galmeto.meshow.R.string.more_count_bind_success_weixin;
		public static int more_count_bind_weibo_account =
				com.galmeto.meshow.R.string.more_count_bind_weibo_account;
		public static int more_count_bind_wx_account =
				com.galmeto.meshow.R.string.more_count_bind_wx_account;
		public static int more_count_identify_success_phone =
				com.galmeto.meshow.R.string.more_count_identify_success_phone;
		public static int more_count_phone_bind_error =
				com.galmeto.meshow.R.string.more_count_phone_bind_error;
		public static int more_count_phone_identify_none =
				com.galmeto.meshow.R.string.more_count_phone_identify_none;
		public static int more_count_phone_un_bind =
				com.galmeto.meshow.R.string.more_count_phone_un_bind;
		public static int more_count_phone_un_bind_fail =
				com.galmeto.meshow.R.string.more_count_phone_un_bind_fail;
		public static int more_count_phone_un_bind_hint =
				com.galmeto.meshow.R.string.more_count_phone_un_bind_hint;
		public static int more_count_qq_un_bind = com.galmeto.meshow.R.string.more_count_qq_un_bind;
		public static int more_count_qq_un_bind_hint =
				com.galmeto.meshow.R.string.more_count_qq_un_bind_hint;
		public static int more_count_un_bind_failed =
				com.galmeto.meshow.R.string.more_count_un_bind_failed;
		public static int more_count_un_bind_failed_un =
				com.galmeto.meshow.R.string.more_count_un_bind_failed_un;
		public static int more_count_un_bind_phone_success =
				com.galmeto.meshow.R.string.more_count_un_bind_phone_success;
		public static int more_count_un_bind_success =
				com.galmeto.meshow.R.string.more_count_un_bind_success;
		public static int more_count_unbinding = com.galmeto.meshow.R.string.more_count_unbinding;
		public static int more_count_weibo_un_bind =
				com.galmeto.meshow.R.string.more_count_weibo_un_bind;
		public static int more_count_weibo_un_bind_hint =
				com.galmeto.meshow.R.string.more_count_weibo_un_bind_hint;
		public static int more_count_weixin_un_bind =
				com.galmeto.meshow.R.string.more_count_weixin_un_bind;
		public static int more_count_weixin_un_bind_hint =
				com.galmeto.meshow.R.string.more_count_weixin_un_bind_hint;
		public static int more_follow_actor = com.galmeto.meshow.R.string.more_follow_actor;
		public static int more_im_setting_tip = com.galmeto.meshow.R.string.more_im_setting_tip;
		public static int more_newsalert_actor = com.galmeto.meshow.R.string.more_newsalert_actor;
		public static int more_newsalert_all = com.galmeto.meshow.R.string.more_newsalert_all;
		public static int more_newsalert_mode = com.galmeto.meshow.R.string.more_newsalert_mode;
		public static int more_newsalert_timesetting =
				com.galmeto.meshow.R.string.more_newsalert_timesetting;
		public static int more_newsalert_whisper = com.galmeto.meshow.R.string.more_newsalert_whisper;
		public static int more_recommend = com.galmeto.meshow.R.string.more_recommend;
		public static int more_rest_password_tip =
				com.galmeto.meshow.R.string.more_rest_password_tip;
		public static int more_room_anim = com.galmeto.meshow.R.string.more_room_anim;
		public static int more_room_anim_emo = com.galmeto.meshow.R.string.more_room_anim_emo;
		public static int more_room_anim_flow = com.galmeto.meshow.R.string.more_room_anim_flow;
		public static int more_room_anim_gift = com.galmeto.meshow.R.string.more_room_anim_gift;
		public static int more_room_anim_screen_fly =
				com.galmeto.meshow.R.string.more_room_anim_screen_fly;
		public static int more_room_anim_tips = com.galmeto.meshow.R.string.more_room_anim_tips;
		public static int more_setting_about = com.galmeto.meshow.R.string.more_setting_about;
		public static int more_setting_about_worker = com.galmeto.meshow.R.string.more_setting_about_worker;
		public static int more_setting_assess_us = com.galmeto.meshow.R.string.more_setting_assess_us;
		public static int more_setting_channel_id = com.galmeto.meshow.R.string.more_setting_channel_id;
		public static int more_setting_clear_cach = com.galmeto.meshow.R.string.more_setting_clear_cach;
		public static int more_setting_clear_caching = com.galmeto.meshow.R.string.more_setting_clear_caching;
		public static int more_setting_contact_us = com.galmeto.meshow.R.string.more_setting_contact_us;
		public static int more_setting_cur_version = com.galmeto.meshow.R.string.more_setting_cur_version;
		public static int more_setting_feedback = com.galmeto.meshow.R.string.more_setting_feedback;
		public static int more_setting_feedback_commit = com.galmeto.meshow.R.string.more_setting_feedback_commit;
		public static int more_setting_feedback_commit_success = com.galmeto.meshow.R.string.more_setting_feedback_commit_success;
		public static int more_setting_feedback_committing = com.galmeto.meshow.R.string.more_setting_feedback_committing;
		public static int more_setting_feedback_tips = com.galmeto.meshow.R.string.more_setting_feedback_tips;
		public static int more_setting_im = com.galmeto.meshow.R.string.more_setting_im;
		public static int more_setting_im_actor_level_text = com.galmeto.meshow.R.string.more_setting_im_actor_level_text;
		public static int more_setting_im_all = com.galmeto.meshow.R.string.more_setting_im_all;
		public static int more_setting_im_attention = com.galmeto.meshow.R.string.more_setting_im_attention;
		public static int more_setting_im_limit = com.galmeto.meshow.R.string.more_setting_im_limit;
		public static int more_setting_im_rich_text = com.galmeto.meshow.R.string.more_setting_im_rich_text;
		public static int more_setting_logout = com.galmeto.meshow.R.string.more_setting_logout;
		public static int more_setting_logout_ing = com.galmeto.meshow.R.string.more_setting_logout_ing;
		public static int more_setting_new_version = com.galmeto.meshow.R.string.more_setting_new_version;
		public static int more_setting_notify = com.galmeto.meshow.R.string.more_setting_notify;
		public static int more_setting_notify_hint = com.galmeto.meshow.R.string.more_setting_notify_hint;
		public static int more_setting_notify_tag = com.galmeto.meshow.R.string.more_setting_notify_tag;
	}
}
