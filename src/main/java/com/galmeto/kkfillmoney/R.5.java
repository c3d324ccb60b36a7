package com.galmeto.kkfillmoney;

public final class R {
	public final static class string {
        public static int more_setting_notify_time = com.galmeto.meshow.R.string.more_setting_notify_time;
        public static int more_setting_notify_time_end = com.galmeto.meshow.R.string.more_setting_notify_time_end;
        public static int more_setting_notify_time_never = com.galmeto.meshow.R.string.more_setting_notify_time_never;
        public static int more_setting_notify_time_set =  com.galmeto.meshow.R.string.more_setting_notify_time_set;
        public static int more_setting_notify_time_set_hint =  com.galmeto.meshow.R.string.more_setting_notify_time_set_hint;
        public static int more_setting_notify_time_start =  com.galmeto.meshow.R.string.more_setting_notify_time_start;
        public static int more_setting_notify_vibrate =  com.galmeto.meshow.R.string.more_setting_notify_vibrate;
        public static int more_setting_notify_voice =  com.galmeto.meshow.R.string.more_setting_notify_voice;
        public static int more_setting_reset_pwd = com.galmeto.meshow.R.string.more_setting_reset_pwd;
        public static int more_setting_service_agreement =com.galmeto.meshow.R.string.more_setting_service_agreement;
        public static int more_setting_soft_check = com.galmeto.meshow.R.string.more_setting_soft_check;
        
        public static int more_setting_uni3gnet = com.galmeto.meshow.R.string.more_setting_uni3gnet;
        public static int more_setting_wechat = com.galmeto.meshow.R.string.more_setting_wechat;
        public static int more_str_setting_fail = com.galmeto.meshow.R.string.more_str_setting_fail;
        public static int more_user_verify = com.galmeto.meshow.R.string.more_user_verify;
        
        public static int my_liveroom_request = com.galmeto.meshow.R.string.my_liveroom_request;
        public static int my_liveroom_request_table = com.galmeto.meshow.R.string.my_liveroom_request_table;
        
        public static int  new_str = com.galmeto.meshow.R.string.new_str;
        
        public static int  news_groupname_tag =com.galmeto.meshow.R.string.news_groupname_tag;
        
        public static int next = com.galmeto.meshow.R.string.next;
        public static int  no_year_date = com.galmeto.meshow.R.string.no_year_date;
        
        public static int  not_bind_phone = com.galmeto.meshow.R.string.not_bind_phone;
        public static int  not_bind_phone_cancel = com.galmeto.meshow.R.string.not_bind_phone_cancel;
        public static int not_bind_phone_failed =  com.galmeto.meshow.R.string.not_bind_phone_failed;
        public static int not_bind_phone_failed_limit_count =  com.galmeto.meshow.R.string.not_bind_phone_failed_limit_count;
        public static int  not_bind_phone_info =com.galmeto.meshow.R.string.not_bind_phone_info;
        public static int not_bind_phone_msg= com.galmeto.meshow.R.string.not_bind_phone_msg;
        public static int  not_bind_phone_title = com.galmeto.meshow.R.string.not_bind_phone_title;
        public static int  not_bind_phone_title2 = com.galmeto.meshow.R.string.not_bind_phone_title2;
        public static int not_bind_qq_info= com.galmeto.meshow.R.string.not_bind_qq_info;
        public static int  not_bind_qq_title = com.galmeto.meshow.R.string.not_bind_qq_title;
        public static int not_bind_weibo_info= com.galmeto.meshow.R.string.not_bind_weibo_info;
        public static int  not_bind_weibo_title = com.galmeto.meshow.R.string.not_bind_weibo_title;
        public static int not_bind_weixin_info= com.galmeto.meshow.R.string.not_bind_weixin_info;
        public static int  not_bind_weixin_title = com.galmeto.meshow.R.string.not_bind_weixin_title;
        public static int  not_unbind_phone_warn_password= com.galmeto.meshow.R.string.not_unbind_phone_warn_password;
        public static int old_password_error = com.galmeto.meshow.R.string.old_password_error;
        
        public static int one2one_actor_gift_label_str = com.galmeto.meshow.R.string.one2one_actor_gift_label_str;
        public static int one2one_actor_gift_record = com.galmeto.meshow.R.string.one2one_actor_gift_record;
        public static int one2one_beauty_label_str = com.galmeto.meshow.R.string.one2one_beauty_label_str;
        public static int one2one_camera_setting_status_off_str = com.galmeto.meshow.R.string.one2one_camera_setting_status_off_str;
        public static int one2one_camera_setting_status_on_str = com.galmeto.meshow.R.string.one2one_camera_setting_status_on_str;
        public static int one2one_camera_setting_switch_str = com.galmeto.meshow.R.string.one2one_camera_setting_switch_str;
        public static int one2one_camera_switch_label_str = com.galmeto.meshow.R.string.one2one_camera_switch_label_str;
        public static int one2one_guest_gift_label_str = com.galmeto.meshow.R.string.one2one_guest_gift_label_str;
        public static int one2one_guest_mic_label_str = com.galmeto.meshow.R.string.one2one_guest_mic_label_str;
        public static int  one2one_hang_up_label_str = com.galmeto.meshow.R.string.one2one_hang_up_label_str;
        public static int one2one_room_mic_off_tip = com.galmeto.meshow.R.string.one2one_room_mic_off_tip;
        public static int one2one_room_mic_on_tip = com.galmeto.meshow.R.string.one2one_room_mic_on_tip;
        public static int  onlive_buy_vip = com.galmeto.meshow.R.string.onlive_buy_vip;
        
        public static int onlive_end_connect =  com.galmeto.meshow.R.string.onlive_end_connect;
        public static int onlive_end_connect_tips =  com.galmeto.meshow.R.string.onlive_end_connect_tips;
        public static int  onlive_haveed_user_tips =  com.galmeto.meshow.R.string.onlive_haveed_user_tips;
        public static int onlive_icon_tip =  com.galmeto.meshow.R.string.onlive_icon_tip;
        public static int onlive_identify_black_list_tip =  com.galmeto.meshow.R.string.onlive_identify_black_list_tip;
        public static int  onlive_liveing_tip =  com.galmeto.meshow.R.string.onlive_liveing_tip;
        public static int onlive_max_user_tips =  com.galmeto.meshow.R.string.onlive_max_user_tips;
        public static int  onlive_mic_black_list_tip =  com.galmeto.meshow.R.string.onlive_mic_black_list_tip;
        public static int  onlive_mode_false =  com.galmeto.meshow.R.string.onlive_mode_false;
        public static int onlive_mode_player_tips =  com.galmeto.meshow.R.string.onlive_mode_player_tips;
        
        public static int  onlive_not_vip_tips=  com.galmeto.meshow.R.string.onlive_not_vip_tips;
        public static int onlive_on_living =  com.galmeto.meshow.R.string.onlive_on_living;
        public static int  onlive_other_room_tip=  com.galmeto.meshow.R.string.onlive_other_room_tip;
        public static int  onlive_reade_tip=  com.galmeto.meshow.R.string.onlive_reade_tip;
        public static int onlive_remove_tips =  com.galmeto.meshow.R.string.onlive_remove_tips;
        public static int  onlive_request_mac_tips=  com.galmeto.meshow.R.string.onlive_request_mac_tips;
        public static int onlive_start_connect =  com.galmeto.meshow.R.string.onlive_start_connect;
        public static int onlive_stop_connect_active_tips =  com.galmeto.meshow.R.string.onlive_stop_connect_active_tips;
        public static int onlive_total_number =  com.galmeto.meshow.R.string.onlive_total_number;
        public static int onlive_wait_room_manager =  com.galmeto.meshow.R.string.onlive_wait_room_manager;
        public static int  onlive_wait_room_order=  com.galmeto.meshow.R.string.onlive_wait_room_order;
        public static int  onlive_wait_tip =  com.galmeto.meshow.R.string.onlive_wait_tip;
        
        public static int other_money =  com.galmeto.meshow.R.string.other_money;
        
        public static int  paying =  com.galmeto.meshow.R.string.paying;
        public static int payment_cancle =  com.galmeto.meshow.R.string.payment_cancle;
        public static int payment_get_order_failed =  com.galmeto.meshow.R.string.payment_get_order_failed;
        public static int  payment_get_order_failed_limit_actor=  com.galmeto.meshow.R.string.payment_get_order_failed_limit_actor;
        public static int  payment_get_order_failed_limit_amount =  com.galmeto.meshow.R.string.payment_get_order_failed_limit_amount;
        public static int payment_get_order_failed_network =  com.galmeto.meshow.R.string.payment_get_order_failed_network;
        public static int payment_getting_order =  com.galmeto.meshow.R.string.payment_getting_order;
        public static int  payment_mipay_login =  com.galmeto.meshow.R.string.payment_mipay_login;
        public static int  payment_mipay_login_again =  com.galmeto.meshow.R.string.payment_mipay_login_again;
        public static int payment_mipay_login_cancel =  com.galmeto.meshow.R.string.payment_mipay_login_cancel;
        public static int payment_mipay_login_error =  com.galmeto.meshow.R.string.payment_mipay_login_error;
        public static int payment_mipay_login_sucess =  com.galmeto.meshow.R.string.payment_mipay_login_sucess;
        public static int  payment_mipay_login_waiting =  com.galmeto.meshow.R.string.payment_mipay_login_waiting;
        public static int payment_mipay_logining=  com.galmeto.meshow.R.string.payment_mipay_logining;
        public static int payment_mipay_paying =  com.galmeto.meshow.R.string.payment_mipay_paying;
        public static int payment_order_duplicated =  com.galmeto.meshow.R.string.payment_order_duplicated;
        public static int  payment_order_existed =  com.galmeto.meshow.R.string.payment_order_existed;
        public static int payment_req_timeout_network =  com.galmeto.meshow.R.string.payment_req_timeout_network;
        public static int payment_unknown_error =  com.galmeto.meshow.R.string.payment_unknown_error;
        
        public static int  phone_identify_tips =  com.galmeto.meshow.R.string.phone_identify_tips;
        public static int  phone_login__hint =  com.galmeto.meshow.R.string.phone_login__hint;
        public static int  phone_num_login =  com.galmeto.meshow.R.string.phone_num_login;
        public static int  please_sent =  com.galmeto.meshow.R.string.please_sent;
        public static int  pref_key_enable_background_play =  com.galmeto.meshow.R.string.pref_key_enable_background_play;
        public static int  pref_key_enable_detached_surface_texture =  com.galmeto.meshow.R.string.pref_key_enable_detached_surface_texture;
        public static int pref_key_enable_no_view =  com.galmeto.meshow.R.string.pref_key_enable_no_view;
        public static int pref_key_enable_surface_view =  com.galmeto.meshow.R.string.pref_key_enable_surface_view;
        public static int  pref_key_enable_texture_view =  com.galmeto.meshow.R.string.pref_key_enable_texture_view;
        public static int  pref_key_last_directory =  com.galmeto.meshow.R.string.pref_key_last_directory;
        public static int pref_key_pixel_format =  com.galmeto.meshow.R.string.pref_key_pixel_format;
        public static int pref_key_player =  com.galmeto.meshow.R.string.pref_key_player;
        public static int pref_key_using_android_player =  com.galmeto.meshow.R.string.pref_key_using_android_player;
        public static int  pref_key_using_media_codec =  com.galmeto.meshow.R.string.pref_key_using_media_codec;
        public static int  pref_key_using_media_codec_auto_rotate =  com.galmeto.meshow.R.string.pref_key_using_media_codec_auto_rotate;
        public static int pref_key_using_opensl_es =  com.galmeto.meshow.R.string.pref_key_using_opensl_es;
        public static int pref_summary_enable_background_play =  com.galmeto.meshow.R.string.pref_summary_enable_background_play;
        
        public static int pref_summary_enable_detached_surface_texture =  com.galmeto.meshow.R.string.pref_summary_enable_detached_surface_texture;
        public static int  pref_summary_enable_no_view =  com.galmeto.meshow.R.string.pref_summary_enable_no_view;
        public static int  pref_summary_enable_surface_view =  com.galmeto.meshow.R.string.pref_summary_enable_surface_view;
        public static int pref_summary_enable_texture_view =  com.galmeto.meshow.R.string.pref_summary_enable_texture_view;
        public static int  pref_summary_using_android_player =  com.galmeto.meshow.R.string.pref_summary_using_android_player;
        public static int pref_summary_using_media_codec =  com.galmeto.meshow.R.string.pref_summary_using_media_codec;
        public static int pref_summary_using_media_codec_auto_rotate =  com.galmeto.meshow.R.string.pref_summary_using_media_codec_auto_rotate;
        public static int pref_summary_using_opensl_es =  com.galmeto.meshow.R.string.pref_summary_using_opensl_es;
        public static int  pref_title_enable_background_play =  com.galmeto.meshow.R.string.pref_title_enable_background_play;
        public static int pref_title_enable_detached_surface_texture =  com.galmeto.meshow.R.string.pref_title_enable_detached_surface_texture;
        public static int pref_title_enable_no_view =  com.galmeto.meshow.R.string.pref_title_enable_no_view;
        public static int  pref_title_enable_surface_view =  com.galmeto.meshow.R.string.pref_title_enable_surface_view;
        public static int  pref_title_enable_texture_view =  com.galmeto.meshow.R.string.pref_title_enable_texture_view;
        public static int  pref_title_general =  com.galmeto.meshow.R.string.pref_title_general;
        public static int  pref_title_ijkplayer_audio =  com.galmeto.meshow.R.string.pref_title_ijkplayer_audio;
        public static int  pref_title_ijkplayer_video =  com.galmeto.meshow.R.string.pref_title_ijkplayer_video;
        public static int pref_title_pixel_format =  com.galmeto.meshow.R.string.pref_title_pixel_format;
        public static int  pref_title_player =  com.galmeto.meshow.R.string.pref_title_player;
        public static int pref_title_render_view =  com.galmeto.meshow.R.string.pref_title_render_view;
        public static int  pref_title_using_android_player =  com.galmeto.meshow.R.string.pref_title_using_android_player;
        public static int  pref_title_using_media_codec =  com.galmeto.meshow.R.string.pref_title_using_media_codec;
        public static int pref_title_using_media_codec_auto_rotate =  com.galmeto.meshow.R.string.pref_title_using_media_codec_auto_rotate;
        public static int pref_title_using_opensl_es =  com.galmeto.meshow.R.string.pref_title_using_opensl_es;
        
        public static int pull_to_refresh =  com.galmeto.meshow.R.string.pull_to_refresh;
        public static int  pwd_hint =  com.galmeto.meshow.R.string.pwd_hint;
        public static int  pwd_length_tip =  com.galmeto.meshow.R.string.pwd_length_tip;
        public static int  pwd_length_tip_max =  com.galmeto.meshow.R.string.pwd_length_tip_max;
        
        public static int qq_not_install =  com.galmeto.meshow.R.string.qq_not_install;
        public static int  qq_update_install =  com.galmeto.meshow.R.string.qq_update_install;
        
        public static int register_account_hint =  com.galmeto.meshow.R.string.register_account_hint;
        public static int register_agree =  com.galmeto.meshow.R.string.register_agree;
        public static int register_failure =  com.galmeto.meshow.R.string.register_failure;
        public static int register_phone_used =  com.galmeto.meshow.R.string.register_phone_used;
        public static int  register_pwd_hint =  com.galmeto.meshow.R.string.register_pwd_hint;
        public static int register_recommend =  com.galmeto.meshow.R.string.register_recommend;
        public static int registering =  com.galmeto.meshow.R.string.registering;
        public static int  release_to_refresh =  com.galmeto.meshow.R.string.release_to_refresh;
        public static int reset_already_change_login_name =  com.galmeto.meshow.R.string.reset_already_change_login_name;
        public static int reset_login_name_fail =  com.galmeto.meshow.R.string.reset_login_name_fail;
        public static int reset_pwd_failed =  com.galmeto.meshow.R.string.reset_pwd_failed;
        public static int reset_pwd_oldpwd =  com.galmeto.meshow.R.string.reset_pwd_oldpwd;
        public static int reset_pwd_success =  com.galmeto.meshow.R.string.reset_pwd_success;
        public static int  rmb =  com.galmeto.meshow.R.string.rmb;
        
        public static int room_gift_long_click_tip =  com.galmeto.meshow.R.string.room_gift_long_click_tip;
        
        public static int select_payment_cup =  com.galmeto.meshow.R.string.select_payment_cup;
        public static int select_payment_shenzhoufu =  com.galmeto.meshow.R.string.select_payment_shenzhoufu;
        public static int select_payment_type =  com.galmeto.meshow.R.string.select_payment_type;
        public static int  send_message_error_notreg =  com.galmeto.meshow.R.string.send_message_error_notreg;
        public static int send_message_error_notreg_service =  com.galmeto.meshow.R.string.send_message_error_notreg_service;
        public static int  send_message_error_phone_bind =  com.galmeto.meshow.R.string.send_message_error_phone_bind;
        public static int  send_message_error_phone_bind_limit =  com.galmeto.meshow.R.string.send_message_error_phone_bind_limit;
        
        public static int send_message_error_registered =  com.galmeto.meshow.R.string.send_message_error_registered;
        public static int  send_request_failed =  com.galmeto.meshow.R.string.send_request_failed;
        public static int  service_agreement =  com.galmeto.meshow.R.string.service_agreement;
        public static int set_fill_money =  com.galmeto.meshow.R.string.set_fill_money;
        public static int set_fill_money_unicom =  com.galmeto.meshow.R.string.set_fill_money_unicom;
        public static int set_money_else_hint =  com.galmeto.meshow.R.string.set_money_else_hint;
        public static int  set_money_no_card_selected=  com.galmeto.meshow.R.string.set_money_no_card_selected;
        public static int share_label_text =  com.galmeto.meshow.R.string.share_label_text;
        public static int  shot_screen=  com.galmeto.meshow.R.string.shot_screen;
        public static int status_bar_notification_info_overflow =  com.galmeto.meshow.R.string.status_bar_notification_info_overflow;
        public static int  submit=  com.galmeto.meshow.R.string.submit;
        public static int task_already_get_money =  com.galmeto.meshow.R.string.task_already_get_money;
        public static int  task_already_must_get =  com.galmeto.meshow.R.string.task_already_must_get;
        public static int  task_auto_todo =  com.galmeto.meshow.R.string.task_auto_todo;
        public static int  task_complete =  com.galmeto.meshow.R.string.task_complete;
        public static int task_complete_hint =  com.galmeto.meshow.R.string.task_complete_hint;
        public static int  task_content =  com.galmeto.meshow.R.string.task_content;
        public static int task_follow_none =  com.galmeto.meshow.R.string.task_follow_none;
        public static int  task_go_todo=  com.galmeto.meshow.R.string.task_go_todo;
        public static int task_gold =  com.galmeto.meshow.R.string.task_gold;
        public static int  task_loading=  com.galmeto.meshow.R.string.task_loading;
        public static int  task_must_get=  com.galmeto.meshow.R.string.task_must_get;
        public static int task_name_diferent =  com.galmeto.meshow.R.string.task_name_diferent;
        public static int  task_shop_none=  com.galmeto.meshow.R.string.task_shop_none;
        public static int  task_title=  com.galmeto.meshow.R.string.task_title;
        public static int  task_todo=  com.galmeto.meshow.R.string.task_todo;
        
        public static int task_tofinish =  com.galmeto.meshow.R.string.task_tofinish;
        public static int  task_verify_complete=  com.galmeto.meshow.R.string.task_verify_complete;
        public static int task_vevify_input =  com.galmeto.meshow.R.string.task_vevify_input;
        public static int  task_view_detail=  com.galmeto.meshow.R.string.task_view_detail;
        public static int  task_wait =  com.galmeto.meshow.R.string.task_wait;
        
       
        public static int  to_account_str =  com.galmeto.meshow.R.string.to_account_str;
        public static int  uni3gnet_buy_failure =  com.galmeto.meshow.R.string.uni3gnet_buy_failure;
        public static int  uni3gnet_buy_next =  com.galmeto.meshow.R.string.uni3gnet_buy_next;
        public static int uni3gnet_buy_no =  com.galmeto.meshow.R.string.uni3gnet_buy_no;
        public static int uni3gnet_buy_no_bnt =  com.galmeto.meshow.R.string.uni3gnet_buy_no_bnt;
        public static int  uni3gnet_buy_off =  com.galmeto.meshow.R.string.uni3gnet_buy_off;
        public static int  uni3gnet_buy_ok =  com.galmeto.meshow.R.string.uni3gnet_buy_ok;
        public static int  uni3gnet_buy_on =  com.galmeto.meshow.R.string.uni3gnet_buy_on;
        public static int uni3gnet_change_login =  com.galmeto.meshow.R.string.uni3gnet_change_login;
        public static int uni3gnet_change_number =  com.galmeto.meshow.R.string.uni3gnet_change_number;
        public static int  uni3gnet_check_failure=  com.galmeto.meshow.R.string.uni3gnet_check_failure;
        public static int  uni3gnet_check_success =  com.galmeto.meshow.R.string.uni3gnet_check_success;
        public static int  uni3gnet_effective =  com.galmeto.meshow.R.string.uni3gnet_effective;
        public static int  uni3gnet_exceed_tip=  com.galmeto.meshow.R.string.uni3gnet_exceed_tip;
        public static int  uni3gnet_exceed_tip_no=  com.galmeto.meshow.R.string.uni3gnet_exceed_tip_no;
        public static int  uni3gnet_exceed_tip_yes=  com.galmeto.meshow.R.string.uni3gnet_exceed_tip_yes;
        public static int  uni3gnet_get_buy_state =  com.galmeto.meshow.R.string.uni3gnet_get_buy_state;
        public static int  uni3gnet_get_buy_state_failure=  com.galmeto.meshow.R.string.uni3gnet_get_buy_state_failure;
        public static int  uni3gnet_get_url =  com.galmeto.meshow.R.string.uni3gnet_get_url;
        public static int uni3gnet_go_setting =  com.galmeto.meshow.R.string.uni3gnet_go_setting;
        public static int uni3gnet_indexpage_tip =  com.galmeto.meshow.R.string.uni3gnet_indexpage_tip;
        public static int  uni3gnet_network_buy_tip =  com.galmeto.meshow.R.string.uni3gnet_network_buy_tip;
        public static int uni3gnet_network_tip =  com.galmeto.meshow.R.string.uni3gnet_network_tip;
        public static int  uni3gnet_number =  com.galmeto.meshow.R.string.uni3gnet_number;
        public static int  uni3gnet_ordered =  com.galmeto.meshow.R.string.uni3gnet_ordered;
        public static int  uni3gnet_query_tip =  com.galmeto.meshow.R.string.uni3gnet_query_tip;
        public static int  uni3gnet_query_tips =  com.galmeto.meshow.R.string.uni3gnet_query_tips;
        public static int uni3gnet_quit_guide_context =  com.galmeto.meshow.R.string.uni3gnet_quit_guide_context;
        
        public static int  uni3gnet_quit_guide_title=  com.galmeto.meshow.R.string.uni3gnet_quit_guide_title;
        public static int uni3gnet_rule_tip =  com.galmeto.meshow.R.string.uni3gnet_rule_tip;
        public static int  uni3gnet_sub_failure=  com.galmeto.meshow.R.string.uni3gnet_sub_failure;
        public static int  uni3gnet_sub_success =  com.galmeto.meshow.R.string.uni3gnet_sub_success;
        public static int  uni3gnet_tile =  com.galmeto.meshow.R.string.uni3gnet_tile;
        public static int uni3gnet_unsubscribe =  com.galmeto.meshow.R.string.uni3gnet_unsubscribe;
        public static int  uni3gnet_user_tip =  com.galmeto.meshow.R.string.uni3gnet_user_tip;
        public static int  unicom_pay_props =  com.galmeto.meshow.R.string.unicom_pay_props;
        public static int  unii3gnet_buy_success_bnt_tip=  com.galmeto.meshow.R.string.unii3gnet_buy_success_bnt_tip;
        public static int unii3gnet_buy_success_msg =  com.galmeto.meshow.R.string.unii3gnet_buy_success_msg;
        public static int  unionpay_is_success_get_meshow_money=  com.galmeto.meshow.R.string.unionpay_is_success_get_meshow_money;
        public static int  unionpay_is_success_get_meshow_money_failed=  com.galmeto.meshow.R.string.unionpay_is_success_get_meshow_money_failed;
        public static int  unionpay_is_success_get_meshow_money_refresh =  com.galmeto.meshow.R.string.unionpay_is_success_get_meshow_money_refresh;
        public static int  unionpay_limit_tips=  com.galmeto.meshow.R.string.unionpay_limit_tips;
        public static int unionpay_need_plugin =  com.galmeto.meshow.R.string.unionpay_need_plugin;
        
        public static int use_agree =  com.galmeto.meshow.R.string.use_agree;
        public static int  user_register_title =  com.galmeto.meshow.R.string.user_register_title;
        public static int userinfo_syncing=  com.galmeto.meshow.R.string.userinfo_syncing;
       
        
        
	}


    }
