package com.galmeto.kkfillmoney;

public final class R {

    public static final class string {
        public static int kk_wish_action=com.galmeto.meshow.R.string.kk_wish_action;
        public static int kk_wish_support_action=com.galmeto.meshow.R.string.kk_wish_support_action;

        public static int left_money_str=com.galmeto.meshow.R.string.left_money_str;

        public static int kk_vr_private_gift_tip=com.galmeto.meshow.R.string.kk_vr_private_gift_tip;

        public static int kk_vr_private_not_chosen = com.galmeto.meshow.R.string.kk_vr_private_not_chosen;

        public static int kk_vr_private_chosen = com.galmeto.meshow.R.string.kk_vr_private_chosen;

        public static int kk_vr_private_on_live = com.galmeto.meshow.R.string.kk_vr_private_on_live;

        public static int kk_vr_private_user_chosen = com.galmeto.meshow.R.string.kk_vr_private_user_chosen;

        public static int kk_wish_realize_count = com.galmeto.meshow.R.string.kk_wish_realize_count;
        public static int kk_wish_realize_num = com.galmeto.meshow.R.string.kk_wish_realize_num;

        public static int kk_vr_kicked_out_confirm = com.galmeto.meshow.R.string.kk_vr_kicked_out_confirm;

        public static int kk_vr_kicked_out_leave = com.galmeto.meshow.R.string.kk_vr_kicked_out_leave;

        public static int kk_vr_kicked_out_tip = com.galmeto.meshow.R.string.kk_vr_kicked_out_tip;

        public static int kk_vr_open_vr_mode = com.galmeto.meshow.R.string.kk_vr_open_vr_mode;

        public static  int last_update=com.galmeto.meshow.R.string.last_update;
        public static int media_information = com.galmeto.meshow.R.string.media_information;
        public static int mi_codec = com.galmeto.meshow.R.string.mi_codec;
        public static int mi_resolution = com.galmeto.meshow.R.string.mi_resolution;
        public static int mi_type = com.galmeto.meshow.R.string.mi_type;
        public static int mi_bit_rate = com.galmeto.meshow.R.string.mi_bit_rate;
        public static int mi_frame_rate = com.galmeto.meshow.R.string.mi_frame_rate;
        public static int mi_pixel_format = com.galmeto.meshow.R.string.mi_pixel_format;
        public static int mi_sample_rate = com.galmeto.meshow.R.string.mi_sample_rate;
        public static int mi_channels = com.galmeto.meshow.R.string.mi_channels;
        public static int mi_player = com.galmeto.meshow.R.string.mi_player;
        public static int mi_profile_level = com.galmeto.meshow.R.string.mi_profile_level;
        public static int mi_language = com.galmeto.meshow.R.string.mi_language;
        public static int mi_stream_fmt1 = com.galmeto.meshow.R.string.mi_stream_fmt1;
        public static int mi__selected_audio_track = com.galmeto.meshow.R.string.mi__selected_audio_track;
        public static int mi__selected_video_track = com.galmeto.meshow.R.string.mi__selected_video_track;
        public static int mi_media = com.galmeto.meshow.R.string.mi_media;
        public static int mi_length = com.galmeto.meshow.R.string.mi_length;
        public static int mi = com.galmeto.meshow.R.string.mi;
        public static int kmeter = com.galmeto.meshow.R.string.kmeter;
        public static int meter = com.galmeto.meshow.R.string.meter;
        public static int more_setting_assess_us = com.galmeto.meshow.R.string.more_setting_assess_us;
        public static int more_rest_password_tip = com.galmeto.meshow.R.string.more_rest_password_tip;
        public static int more_setting_about_worker = com.galmeto.meshow.R.string.more_setting_about_worker;
        public static int load_err_no_url = com.galmeto.meshow.R.string.load_err_no_url;
        public static int menu_setting_text = com.galmeto.meshow.R.string.menu_setting_text;
        public static int menu_my_money_text = com.galmeto.meshow.R.string.menu_my_money_text;
        public static int main_apply_live_reset_avatar = com.galmeto.meshow.R.string.main_apply_live_reset_avatar;
        public static int login_dialog_hint = com.galmeto.meshow.R.string.login_dialog_hint;
        public static int login = com.galmeto.meshow.R.string.login;
        public static int more_setting_new_version = com.galmeto.meshow.R.string.more_setting_new_version;
        public static int more_setting_cur_version = com.galmeto.meshow.R.string.more_setting_cur_version;
        public static int more_setting_channel_id = com.galmeto.meshow.R.string.more_setting_channel_id;

        public static int more_setting_clear_cach = com.galmeto.meshow.R.string.more_setting_clear_cach;
        public static int more_setting_clear_caching = com.galmeto.meshow.R.string.more_setting_clear_caching;
        public static int more_setting_logout = com.galmeto.meshow.R.string.more_setting_logout;
        public static int more_setting_logout_ing = com.galmeto.meshow.R.string.more_setting_logout_ing;

        public static int more_room_anim_tips = com.galmeto.meshow.R.string.more_room_anim_tips;
        public static int more_room_anim_gift = com.galmeto.meshow.R.string.more_room_anim_gift;
        public static int more_room_anim_flow = com.galmeto.meshow.R.string.more_room_anim_flow;
        public static int more_room_anim_emo = com.galmeto.meshow.R.string.more_room_anim_emo;
        public static int more_follow_actor = com.galmeto.meshow.R.string.more_follow_actor;
        public static int more_room_anim = com.galmeto.meshow.R.string.more_room_anim;

        public static int more_im_setting_tip=com.galmeto.meshow.R.string.more_im_setting_tip;
        public static int more_newsalert_whisper=com.galmeto.meshow.R.string.more_newsalert_whisper;
        public static int more_newsalert_all=com.galmeto.meshow.R.string.more_newsalert_all;
        public static int more_newsalert_actor=com.galmeto.meshow.R.string.more_newsalert_actor;
        public static int more_newsalert_mode=com.galmeto.meshow.R.string.more_newsalert_mode;
        public static int more_newsalert_timesetting=com.galmeto.meshow.R.string.more_newsalert_timesetting;
        public static int more_setting_notify_tag=com.galmeto.meshow.R.string.more_setting_notify_tag;
        public static int more_setting_notify=com.galmeto.meshow.R.string.more_setting_notify;
        public static int more_setting_notify_hint=com.galmeto.meshow.R.string.more_setting_notify_hint;
        public static int more_setting_contact_us=com.galmeto.meshow.R.string.more_setting_contact_us;
        public static int more_setting_about=com.galmeto.meshow.R.string.more_setting_about;

        public static int more_count_bind  = com.galmeto.meshow.R.string.more_count_bind;
        public static int more_count_phone_bind_error  = com.galmeto.meshow.R.string.more_count_phone_bind_error;
        public static int more_count_phone_un_bind  = com.galmeto.meshow.R.string.more_count_phone_un_bind;
        public static int more_count_phone_un_bind_hint  = com.galmeto.meshow.R.string.more_count_phone_un_bind_hint;
        public static int more_count_qq_un_bind  = com.galmeto.meshow.R.string.more_count_qq_un_bind;
        public static int more_count_qq_un_bind_hint  = com.galmeto.meshow.R.string.more_count_qq_un_bind_hint;
        public static int more_count_weixin_un_bind  = com.galmeto.meshow.R.string.more_count_weixin_un_bind;
        public static int more_count_weixin_un_bind_hint  = com.galmeto.meshow.R.string.more_count_weixin_un_bind_hint;
        public static int more_count_weibo_un_bind  = com.galmeto.meshow.R.string.more_count_weibo_un_bind;
        public static int more_count_weibo_un_bind_hint  = com.galmeto.meshow.R.string.more_count_weibo_un_bind_hint;
        public static int more_count_bind_phone_account  = com.galmeto.meshow.R.string.more_count_bind_phone_account;
        public static int more_count_un_bind_failed  = com.galmeto.meshow.R.string.more_count_un_bind_failed;
        public static int more_count_bind_wx_account = com.galmeto.meshow.R.string.more_count_bind_wx_account;
        public static int more_count_bind_auth  = com.galmeto.meshow.R.string.more_count_bind_auth;
        public static int more_count_bind_qq_account  = com.galmeto.meshow.R.string.more_count_bind_qq_account;
        public static int more_count_un_bind_success  = com.galmeto.meshow.R.string.more_count_un_bind_success;
        public static int more_count_bind_weibo_account  = com.galmeto.meshow.R.string.more_count_bind_weibo_account;
        public static int more_count_unbinding  = com.galmeto.meshow.R.string.more_count_unbinding;
        public static int more_count_bind_phone  = com.galmeto.meshow.R.string.more_count_bind_phone;
        public static int more_count_phone_identify_none  = com.galmeto.meshow.R.string.more_count_phone_identify_none;

        public static int more_count_bind_success_phone  = com.galmeto.meshow.R.string.more_count_bind_success_phone;
        public static int more_count_bind_success_weixin  = com.galmeto.meshow.R.string.more_count_bind_success_weixin;

        public static int more_count_un_bind_failed_un  = com.galmeto.meshow.R.string.more_count_un_bind_failed_un;
        public static int more_count_bind_success_weibo  = com.galmeto.meshow.R.string.more_count_bind_success_weibo;

        public static int more_count_bind_success_qq  = com.galmeto.meshow.R.string.more_count_bind_success_qq;
        public static int more_count_identify_success_phone  = com.galmeto.meshow.R.string.more_count_identify_success_phone;
        public static int more_count_bind_account_none  = com.galmeto.meshow.R.string.more_count_bind_account_none;
        public static int more_count_bind_account_useless  = com.galmeto.meshow.R.string.more_count_bind_account_useless;
        public static int more_count_phone_un_bind_fail  = com.galmeto.meshow.R.string.more_count_phone_un_bind_fail;
        public static int more_count_un_bind_phone_success  = com.galmeto.meshow.R.string.more_count_un_bind_phone_success;

        public static int main_apply_new_card_title  = com.galmeto.meshow.R.string.main_apply_new_card_title;
        public static int main_apply_new_card_go_next  = com.galmeto.meshow.R.string.main_apply_new_card_go_next;
        public static int main_apply_new_card_note  = com.galmeto.meshow.R.string.main_apply_new_card_note;
        public static int main_apply_new_card_check_identity  = com.galmeto.meshow.R.string.main_apply_new_card_check_identity;
        public static int main_apply_new_card_check_photo  = com.galmeto.meshow.R.string.main_apply_new_card_check_photo;
        public static int main_apply_new_apply_failed  = com.galmeto.meshow.R.string.main_apply_new_apply_failed;
        public static int main_apply_new_identity_sure_note  = com.galmeto.meshow.R.string.main_apply_new_identity_sure_note;
        public static int main_apply_new_photo_take_failed  = com.galmeto.meshow.R.string.main_apply_new_photo_take_failed;
        public static int main_apply_new_photo_scan_note  = com.galmeto.meshow.R.string.main_apply_new_photo_scan_note;
        public static int main_apply_new_photo_note  = com.galmeto.meshow.R.string.main_apply_new_photo_note;
        public static int main_apply_pass  = com.galmeto.meshow.R.string.main_apply_pass;
        public static int main_apply_failed = com.galmeto.meshow.R.string.main_apply_failed;
        public static int main_apply_live_fail = com.galmeto.meshow.R.string.main_apply_live_fail;
        public static int main_apply_success = com.galmeto.meshow.R.string.main_apply_success;

        public static int main_apply_live_apply_failed_phone = com.galmeto.meshow.R.string.main_apply_live_apply_failed_phone;
        public static int main_apply_live_apply_failed_card = com.galmeto.meshow.R.string.main_apply_live_apply_failed_card;
        public static int main_apply_live_apply_failed = com.galmeto.meshow.R.string.main_apply_live_apply_failed;
        public static int main_apply_live_apply_go = com.galmeto.meshow.R.string.main_apply_live_apply_go;
        public static int main_apply_live_request_go  = com.galmeto.meshow.R.string.main_apply_live_request_go;
        public static int main_apply_live_apply_kk  = com.galmeto.meshow.R.string.main_apply_live_apply_kk;
        public static int main_apply_live_apply_none  = com.galmeto.meshow.R.string.main_apply_live_apply_none;
        public static int main_apply_live_apply_black_list  = com.galmeto.meshow.R.string.main_apply_live_apply_black_list;
        public static int main_apply_live_none  = com.galmeto.meshow.R.string.main_apply_live_none;
        public static int main_apply_live_apply_note  = com.galmeto.meshow.R.string.main_apply_live_apply_note;
        public static int main_apply_live_for_other  = com.galmeto.meshow.R.string.main_apply_live_for_other;
        public static int main_apply_live_applying  = com.galmeto.meshow.R.string.main_apply_live_applying;
        public static int main_apply_live_applying_note  = com.galmeto.meshow.R.string.main_apply_live_applying_note;
        public static int main_apply_live_applying_negative  = com.galmeto.meshow.R.string.main_apply_live_applying_negative;

        public static int main_apply_live_failed_note  = com.galmeto.meshow.R.string.main_apply_live_failed_note;
        public static int main_apply_live_failed_positive  = com.galmeto.meshow.R.string.main_apply_live_failed_positive;
        public static int main_apply_live_apply_positive  = com.galmeto.meshow.R.string.main_apply_live_apply_positive;
        public static int main_apply_live_new_already_appplyed  = com.galmeto.meshow.R.string.main_apply_live_new_already_appplyed;
        public static int main_apply_live_new_is_actor_other = com.galmeto.meshow.R.string.main_apply_live_new_is_actor_other;
        public static int main_apply_live_new_apply_passed = com.galmeto.meshow.R.string.main_apply_live_new_apply_passed;
        public static int main_apply_live_apply_other  = com.galmeto.meshow.R.string.main_apply_live_apply_other;
        public static int main_apply_live_agreewithfamily  = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily;
        public static int main_apply_live_agreewithoutfamily  = com.galmeto.meshow.R.string.main_apply_live_agreewithoutfamily;
        public static int main_apply_live_threepartagree  = com.galmeto.meshow.R.string.main_apply_live_threepartagree;
        public static int main_apply_live_fourpartagree  = com.galmeto.meshow.R.string.main_apply_live_fourpartagree;
        public static int main_apply_live_agreewithfamily_agreement  = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_agreement;
        public static int main_apply_live_agreewithfamily_join  = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_join;
        public static int main_apply_live_agreewithfamily_use  = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_use;
        public static int main_apply_live_agreewithfamily_exclusive  = com.galmeto.meshow.R.string.main_apply_live_agreewithfamily_exclusive;
        public static int main_apply_live_actagree  = com.galmeto.meshow.R.string.main_apply_live_actagree;
        public static int main_apply_live_actandfamilyagree  = com.galmeto.meshow.R.string.main_apply_live_actandfamilyagree;
        public static int main_apply_live_choosepic_tip5  = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip5;
        public static int main_apply_live_choosepic_tip4  = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip4;
        public static int main_apply_live_choosepic_tip3  = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip3;
        public static int main_apply_live_choosepic_tip2  = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip2;
        public static int main_apply_live_choosepic_tip1  = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip1;
        public static int main_apply_live_choosepic_tip  = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip;
        public static int main_apply_live_input_name  = com.galmeto.meshow.R.string.main_apply_live_input_name;
        public static int main_apply_live_input_name_new  = com.galmeto.meshow.R.string.main_apply_live_input_name_new;
        public static int main_apply_live_input_card  = com.galmeto.meshow.R.string.main_apply_live_input_card;
        public static int main_apply_live_input_card_new  = com.galmeto.meshow.R.string.main_apply_live_input_card_new;
        public static int main_apply_live_input_phone  = com.galmeto.meshow.R.string.main_apply_live_input_phone;
        public static int main_apply_live_input_familyid  = com.galmeto.meshow.R.string.main_apply_live_input_familyid;
        public static int main_apply_live_input_operateid  = com.galmeto.meshow.R.string.main_apply_live_input_operateid;
        public static int main_apply_live_fillinfo_title  = com.galmeto.meshow.R.string.main_apply_live_fillinfo_title;
        public static int main_apply_live_title  = com.galmeto.meshow.R.string.main_apply_live_title;
        public static int main_apply_live_tip  = com.galmeto.meshow.R.string.main_apply_live_tip;

        public static int more_setting_im_rich_text =com.galmeto.meshow.R.string.more_setting_im_rich_text;
        public static int more_recommend =com.galmeto.meshow.R.string.more_recommend;
        public static int more_setting_feedback =com.galmeto.meshow.R.string.more_setting_feedback;
        public static int more_setting_feedback_tips =com.galmeto.meshow.R.string.more_setting_feedback_tips;
        public static int more_setting_feedback_commit =com.galmeto.meshow.R.string.more_setting_feedback_commit;
        public static int more_setting_feedback_committing =com.galmeto.meshow.R.string.more_setting_feedback_committing;
        public static int more_setting_feedback_commit_success =com.galmeto.meshow.R.string.more_setting_feedback_commit_success;
        public static int more_setting_im = com.galmeto.meshow.R.string.more_setting_im;
        public static int more_setting_im_actor_level_text =com.galmeto.meshow.R.string.more_setting_im_actor_level_text;
        public static int more_setting_im_attention =com.galmeto.meshow.R.string.more_setting_im_attention;
        public static int more_setting_im_all =com.galmeto.meshow.R.string.more_setting_im_all;
        public static int more_setting_im_limit =com.galmeto.meshow.R.string.more_setting_im_limit;
        public static int more_room_anim_screen_fly =com.galmeto.meshow.R.string.more_room_anim_screen_fly;

        public static int kk_wish_full = com.galmeto.meshow.R.string.kk_wish_full;
        public static int kk_wish_remove_title = com.galmeto.meshow.R.string.kk_wish_remove_title;
        public static int kk_wish_remove_message = com.galmeto.meshow.R.string.kk_wish_remove_message;
        public static int kk_wish_error_default = com.galmeto.meshow.R.string.kk_wish_error_default;
        public static int kk_wish_error_limit = com.galmeto.meshow.R.string.kk_wish_error_limit;
        public static int kk_wish_error_sold_out = com.galmeto.meshow.R.string.kk_wish_error_sold_out;
        public static int kk_wish_error_selected = com.galmeto.meshow.R.string.kk_wish_error_selected;
        public static int kk_wish_selectable = com.galmeto.meshow.R.string.kk_wish_selectable;
        public static int kk_wish_selected = com.galmeto.meshow.R.string.kk_wish_selected;
        public static int kk_wish_rate = com.galmeto.meshow.R.string.kk_wish_rate;
        public static int kk_wish_selectable_empty = com.galmeto.meshow.R.string.kk_wish_selectable_empty;
        public static int kk_wait_form_timeout = com.galmeto.meshow.R.string.kk_wait_form_timeout;
        public static int kk_wish_send_success = com.galmeto.meshow.R.string.kk_wish_send_success;
        public static int kk_wish_realize = com.galmeto.meshow.R.string.kk_wish_realize;
        public static int kk_wish_remove = com.galmeto.meshow.R.string.kk_wish_remove;
        public static int kk_wish_prise = com.galmeto.meshow.R.string.kk_wish_prise;
        public static int kk_wish_empty_realized = com.galmeto.meshow.R.string.kk_wish_empty_realized;
        public static int kk_wish_input_real_name = com.galmeto.meshow.R.string.kk_wish_input_real_name;
        public static int kk_wish_input_phone_number = com.galmeto.meshow.R.string.kk_wish_input_phone_number;
        public static int kk_wish_address = com.galmeto.meshow.R.string.kk_wish_address;
        public static int kk_wish_edit = com.galmeto.meshow.R.string.kk_wish_edit;
        public static int kk_wish_pay_check_refresh = com.galmeto.meshow.R.string.kk_wish_pay_check_refresh;
        public static int kk_wish_proof = com.galmeto.meshow.R.string.kk_wish_proof;
        public static int kk_wish_input_phone_error = com.galmeto.meshow.R.string.kk_wish_input_phone_error;
        public static int kk_wish_confirm_address = com.galmeto.meshow.R.string.kk_wish_confirm_address;
        public static int kk_wish = com.galmeto.meshow.R.string.kk_wish;
        public static int kk_wish_process = com.galmeto.meshow.R.string.kk_wish_process;
        public static int kk_wish_exchange = com.galmeto.meshow.R.string.kk_wish_exchange;
        public static int kk_wish_no_data = com.galmeto.meshow.R.string.kk_wish_no_data;
        public static int kk_wish_desc = com.galmeto.meshow.R.string.kk_wish_desc;
        public static int kk_wish_link = com.galmeto.meshow.R.string.kk_wish_link;
        public static int kk_wish_contribution_value = com.galmeto.meshow.R.string.kk_wish_contribution_value;
        public static int kk_wish_count = com.galmeto.meshow.R.string.kk_wish_count;
        public static int kk_wish_rich_list = com.galmeto.meshow.R.string.kk_wish_rich_list;
        public static int kk_wish_rich_title = com.galmeto.meshow.R.string.kk_wish_rich_title;
        public static int kk_wish_rich_empty = com.galmeto.meshow.R.string.kk_wish_rich_empty;
        public static int kk_wish_have_out = com.galmeto.meshow.R.string.kk_wish_have_out;
        public static int kk_wish_tab_not_convert = com.galmeto.meshow.R.string.kk_wish_tab_not_convert;
        public static int kk_wish_tab_send = com.galmeto.meshow.R.string.kk_wish_tab_send;
        public static int kk_wish_tab_wait = com.galmeto.meshow.R.string.kk_wish_tab_wait;
        public static int kk_withdraw = com.galmeto.meshow.R.string.kk_withdraw;
        public static int kk_with_anchor = com.galmeto.meshow.R.string.kk_with_anchor;

        public static int kk_yesterday = com.galmeto.meshow.R.string.kk_yesterday;

        public static int kk_xiubi_get = com.galmeto.meshow.R.string.kk_xiubi_get;

        public static int kk_xiubi_package = com.galmeto.meshow.R.string.kk_xiubi_package;

        public static int kk_zai = com.galmeto.meshow.R.string.kk_zai;

        public static int kk_you = com.galmeto.meshow.R.string.kk_you;

        public static int kk_yuan = com.galmeto.meshow.R.string.kk_yuan;

        public static int kk_wechat = com.galmeto.meshow.R.string.kk_wechat;

        public static int kk_wechat_limit_tip = com.galmeto.meshow.R.string.kk_wechat_limit_tip;

        public static int kk_wechat_up_limit = com.galmeto.meshow.R.string.kk_wechat_up_limit;

        public static int kk_web_err_str = com.galmeto.meshow.R.string.kk_web_err_str;

        public static int kk_whos_redpacket = com.galmeto.meshow.R.string.kk_whos_redpacket;

        public static int kk_week = com.galmeto.meshow.R.string.kk_week;

        public static int kk_year = com.galmeto.meshow.R.string.kk_year;

        public static int kk_win_total = com.galmeto.meshow.R.string.kk_win_total;

        public static int kk_you_get_out_of_line = com.galmeto.meshow.R.string.kk_you_get_out_of_line;

        public static int kk_window_toast = com.galmeto.meshow.R.string.kk_window_toast;

        public static int kk_write_invite_code = com.galmeto.meshow.R.string.kk_write_invite_code;

        public static int kk_you_have = com.galmeto.meshow.R.string.kk_you_have;

        public static int kk_week_star = com.galmeto.meshow.R.string.kk_week_star;

        public static int kk_you_have_disable_face = com.galmeto.meshow.R.string.kk_you_have_disable_face;

        public static int kk_yesterday_day = com.galmeto.meshow.R.string.kk_yesterday_day;
    }
}
