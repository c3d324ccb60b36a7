package com.galmeto.meshow.room;

/**
 * Maps room string resource identifiers to the matching constants in the app's main R class.
 */
public final class R {

	public static final class string {
		public static int kk_mobile_card_pay_tip = com.galmeto.meshow.R.string.kk_mobile_card_pay_tip;

		public static int kk_modify = com.galmeto.meshow.R.string.kk_modify;
		public static int kk_name_cant_null = com.galmeto.meshow.R.string.kk_name_cant_null;
		public static int kk_modifying_nickname = com.galmeto.meshow.R.string.kk_modifying_nickname;

		public static int kk_money = com.galmeto.meshow.R.string.kk_money;
		public static int kk_money_come_down = com.galmeto.meshow.R.string.kk_money_come_down;
		public static int kk_money_edit_text_unit = com.galmeto.meshow.R.string.kk_money_edit_text_unit;
		public static int kk_money_edit_text_unit_2 = com.galmeto.meshow.R.string.kk_money_edit_text_unit_2;

		public static int kk_more_count_bind = com.galmeto.meshow.R.string.kk_more_count_bind;

		public static int kk_msg_recoding_1 = com.galmeto.meshow.R.string.kk_msg_recoding_1;
		public static int kk_net_error_exit_retry = com.galmeto.meshow.R.string.kk_net_error_exit_retry;
		public static int kk_network_tips = com.galmeto.meshow.R.string.kk_network_tips;
		public static int kk_network_tips_ok = com.galmeto.meshow.R.string.kk_network_tips_ok;
		public static int kk_network_tips_cancel = com.galmeto.meshow.R.string.kk_network_tips_cancel;
		public static int kk_new_user_activity_title = com.galmeto.meshow.R.string.kk_new_user_activity_title;
		public static int kk_more = com.galmeto.meshow.R.string.kk_more;

		public static int kk_namecard_mine = com.galmeto.meshow.R.string.kk_namecard_mine;
		public static int kk_namecard_other = com.galmeto.meshow.R.string.kk_namecard_other;
		public static int kk_namecard_edit = com.galmeto.meshow.R.string.kk_namecard_edit;
		public static int kk_namecard_edit_title = com.galmeto.meshow.R.string.kk_namecard_edit_title;
		public static int kk_news_error = com.galmeto.meshow.R.string.kk_news_error;
		public static int kk_namecard_live_now = com.galmeto.meshow.R.string.kk_namecard_live_now;
		public static int kk_namecard_next_live = com.galmeto.meshow.R.string.kk_namecard_next_live;
		public static int kk_namecard_last_live = com.galmeto.meshow.R.string.kk_namecard_last_live;
		public static int kk_namecard_none_live = com.galmeto.meshow.R.string.kk_namecard_none_live;
		public static int kk_namecard_honor = com.galmeto.meshow.R.string.kk_namecard_honor;
		public static int kk_namecard_medal = com.galmeto.meshow.R.string.kk_namecard_medal;
		public static int kk_namecard_no_medal = com.galmeto.meshow.R.string.kk_namecard_no_medal;
		public static int kk_namecard_private_chat = com.galmeto.meshow.R.string.kk_namecard_private_chat;
		public static int kk_namecard_toolbar_more = com.galmeto.meshow.R.string.kk_namecard_toolbar_more;
		public static int kk_namecard_toolbar_whisper = com.galmeto.meshow.R.string.kk_namecard_toolbar_whisper;
		public static int kk_name_user_card_none_live = com.galmeto.meshow.R.string.kk_name_user_card_none_live;
		public static int kk_my_doll_no_yet = com.galmeto.meshow.R.string.kk_my_doll_no_yet;

		public static int kk_my_doll_title = com.galmeto.meshow.R.string.kk_my_doll_title;
		public static int kk_more_menu_can_receive = com.galmeto.meshow.R.string.kk_more_menu_can_receive;
		public static int kk_my_doll_ticket_title = com.galmeto.meshow.R.string.kk_my_doll_ticket_title;
		public static int kk_my_doll_all_office = com.galmeto.meshow.R.string.kk_my_doll_all_office;
		public static int kk_my_wish = com.galmeto.meshow.R.string.kk_my_wish;
		public static int kk_money_not_enough = com.galmeto.meshow.R.string.kk_money_not_enough;
		public static int kk_my_frame = com.galmeto.meshow.R.string.kk_my_frame;

		public static int kk_more_setting_feedback_commit_failed = com.galmeto.meshow.R.string.kk_more_setting_feedback_commit_failed;
		public static int kk_more_count_check = com.galmeto.meshow.R.string.kk_more_count_check;

		public static int kk_muc_group_name = com.galmeto.meshow.R.string.kk_muc_group_name;
		public static int kk_muc_to_download_title = com.galmeto.meshow.R.string.kk_muc_to_download_title;
		public static int kk_muc_to_download_content = com.galmeto.meshow.R.string.kk_muc_to_download_content;
		public static int kk_muc_to_download_free = com.galmeto.meshow.R.string.kk_muc_to_download_free;
		public static int kk_muc_to_download_failed = com.galmeto.meshow.R.string.kk_muc_to_download_failed;
		public static int kk_muc_to_buy_change_title = com.galmeto.meshow.R.string.kk_muc_to_buy_change_title;
		public static int kk_muc_to_buy_change_free = com.galmeto.meshow.R.string.kk_muc_to_buy_change_free;
		public static int kk_muc_to_buy_change_download = com.galmeto.meshow.R.string.kk_muc_to_buy_change_download;
		public static int kk_muc_to_buy_change_up = com.galmeto.meshow.R.string.kk_muc_to_buy_change_up;

		public static int kk_name_card_props = com.galmeto.meshow.R.string.kk_name_card_props;
		public static int kk_name_card_play_back = com.galmeto.meshow.R.string.kk_name_card_play_back;
		public static int kk_name_card_photos_show = com.galmeto.meshow.R.string.kk_name_card_photos_show;
		public static int kk_name_card_set_default_car = com.galmeto.meshow.R.string.kk_name_card_set_default_car;
		public static int kk_name_card_no_dynamic = com.galmeto.meshow.R.string.kk_name_card_no_dynamic;
		public static int kk_name_card_set_default_luck_id = com.galmeto.meshow.R.string.kk_name_card_set_default_luck_id;
		public static int kk_name_series_number = com.galmeto.meshow.R.string.kk_name_series_number;
		public static int kk_name_card_add_dynamic = com.galmeto.meshow.R.string.kk_name_card_add_dynamic;
		public static int kk_name_card_no_add_dynamic = com.galmeto.meshow.R.string.kk_name_card_no_add_dynamic;
		public static int kk_name_card_actor = com.galmeto.meshow.R.string.kk_name_card_actor;
		public static int kk_name_card_actor_next = com.galmeto.meshow.R.string.kk_name_card_actor_next;
		public static int kk_name_card_cancel_set_default_luck_id = com.galmeto.meshow.R.string.kk_name_card_cancel_set_default_luck_id;
		public static int kk_need_re_aut = com.galmeto.meshow.R.string.kk_need_re_aut;
		public static int kk_need_remind = com.galmeto.meshow.R.string.kk_need_remind;
		public static int kk_need_update_msg = com.galmeto.meshow.R.string.kk_need_update_msg;
		public static int kk_name_card_messages = com.galmeto.meshow.R.string.kk_name_card_messages;
		public static int kk_navigation_tab_pk = com.galmeto.meshow.R.string.kk_navigation_tab_pk;
		public static int kk_navigation_tab_live = com.galmeto.meshow.R.string.kk_navigation_tab_live;
		public static int kk_navigation_tab_news = com.galmeto.meshow.R.string.kk_navigation_tab_news;
		public static int kk_navigation_tab_dynamic = com.galmeto.meshow.R.string.kk_navigation_tab_dynamic;
		public static int kk_navigation_tab_me = com.galmeto.meshow.R.string.kk_navigation_tab_me;
		public static int kk_name_card_rich = com.galmeto.meshow.R.string.kk_name_card_rich;
		public static int kk_navigation_play_together = com.galmeto.meshow.R.string.kk_navigation_play_together;
        public static int kk_navigation_video_chat = com.galmeto.meshow.R.string.kk_navigation_video_chat;

		public static int kk_news_dynamic = com.galmeto.meshow.R.string.kk_news_dynamic;
		public static int kk_news_group_notice = com.galmeto.meshow.R.string.kk_news_group_notice;
		public static int kk_news_nonews = com.galmeto.meshow.R.string.kk_news_nonews;
		public static int kk_news_loading = com.galmeto.meshow.R.string.kk_news_loading;
		public static int kk_news_nohf = com.galmeto.meshow.R.string.kk_news_nohf;
		public static int kk_news_del_from_list = com.galmeto.meshow.R.string.kk_news_del_from_list;
		public static int kk_news_deltet_fail = com.galmeto.meshow.R.string.kk_news_deltet_fail;
		public static int kk_news_dyamic_me = com.galmeto.meshow.R.string.kk_news_dyamic_me;
		public static int kk_news_back = com.galmeto.meshow.R.string.kk_news_back;
		public static int kk_news_delete_clear = com.galmeto.meshow.R.string.kk_news_delete_clear;
		public static int kk_news_delete_msgwarning = com.galmeto.meshow.R.string.kk_news_delete_msgwarning;
		public static int kk_news_delete_allroom = com.galmeto.meshow.R.string.kk_news_delete_allroom;
		public static int kk_news_delete_allmsg = com.galmeto.meshow.R.string.kk_news_delete_allmsg;
		public static int kk_news_delete_success = com.galmeto.meshow.R.string.kk_news_delete_success;
		public static int kk_news_dynamic_currentmoney = com.galmeto.meshow.R.string.kk_news_dynamic_currentmoney;
		public static int kk_news_dynamic_rewardsmore = com.galmeto.meshow.R.string.kk_news_dynamic_rewardsmore;
		public static int kk_news_bulletin = com.galmeto.meshow.R.string.kk_news_bulletin;
		public static int kk_news_idx_tag = com.galmeto.meshow.R.string.kk_news_idx_tag;
		public static int kk_news_luckystar_sysmsg = com.galmeto.meshow.R.string.kk_news_luckystar_sysmsg;
		public static int kk_news_luckystar_getgift = com.galmeto.meshow.R.string.kk_news_luckystar_getgift;
		public static int kk_news_delete_allmsg_warning = com.galmeto.meshow.R.string.kk_news_delete_allmsg_warning;
		public static int kk_news_comment_not_exist = com.galmeto.meshow.R.string.kk_news_comment_not_exist;
		public static int kk_news_mine = com.galmeto.meshow.R.string.kk_news_mine;

		public static int kk_name = com.galmeto.meshow.R.string.kk_name;

		public static int kk_mystery_cant_date = com.galmeto.meshow.R.string.kk_mystery_cant_date;
		public static int kk_most_3_page = com.galmeto.meshow.R.string.kk_most_3_page;
		public static int kk_more_count_bind_failed = com.galmeto.meshow.R.string.kk_more_count_bind_failed;
		public static int kk_my_week_value = com.galmeto.meshow.R.string.kk_my_week_value;

		public static int kk_my_profile = com.galmeto.meshow.R.string.kk_my_profile;
		public static int kk_my_order = com.galmeto.meshow.R.string.kk_my_order;
		public static int kk_my_no_data = com.galmeto.meshow.R.string.kk_my_no_data;
		public static int kk_my_follows_title = com.galmeto.meshow.R.string.kk_my_follows_title;
		public static int kk_my_fans_title = com.galmeto.meshow.R.string.kk_my_fans_title;
		public static int kk_my_money = com.galmeto.meshow.R.string.kk_my_money;
		public static int kk_mipay_login_error = com.galmeto.meshow.R.string.kk_mipay_login_error;

		public static int kk_money_not_enough_to_charge = com.galmeto.meshow.R.string.kk_money_not_enough_to_charge;
		public static int kk_money_reward = com.galmeto.meshow.R.string.kk_money_reward;
		public static int kk_mic = com.galmeto.meshow.R.string.kk_mic;
		public static int kk_mic_removed_tip = com.galmeto.meshow.R.string.kk_mic_removed_tip;
		public static int kk_minute = com.galmeto.meshow.R.string.kk_minute;
		public static int kk_minute_short = com.galmeto.meshow.R.string.kk_minute_short;
		public static int kk_month = com.galmeto.meshow.R.string.kk_month;
		public static int kk_money_not_enough_and_closed = com.galmeto.meshow.R.string.kk_money_not_enough_and_closed;

		public static int kk_meshow_product_detail_title = com.galmeto.meshow.R.string.kk_meshow_product_detail_title;
		public static int kk_meshow_product_detail_top_right_label = com.galmeto.meshow.R.string.kk_meshow_product_detail_top_right_label;
		public static int kk_meshow_product_introduce_label = com.galmeto.meshow.R.string.kk_meshow_product_introduce_label;
		public static int kk_meshow_prog_act_change_loading_tip = com.galmeto.meshow.R.string.kk_meshow_prog_act_change_loading_tip;
		public static int kk_meshow_prog_cannot_game = com.galmeto.meshow.R.string.kk_meshow_prog_cannot_game;
		public static int kk_meshow_punishment_dialog = com.galmeto.meshow.R.string.kk_meshow_punishment_dialog;
		public static int kk_meshow_punishment_finish = com.galmeto.meshow.R.string.kk_meshow_punishment_finish;
		public static int kk_meshow_punishment_text = com.galmeto.meshow.R.string.kk_meshow_punishment_text;
		public static int kk_meshow_push_auction_build_order = com.galmeto.meshow.R.string.kk_meshow_push_auction_build_order;
		public static int kk_meshow_push_auction_build_order_recampture = com.galmeto.meshow.R.string.kk_meshow_push_auction_build_order_recampture;
		public static int kk_meshow_push_auction_setting_postage_label = com.galmeto.meshow.R.string.kk_meshow_push_auction_setting_postage_label;
		public static int kk_meshow_push_auction_setting_product_name_hint = com.galmeto.meshow.R.string.kk_meshow_push_auction_setting_product_name_hint;
		public static int kk_meshow_push_auctiong_build_order_failed_tip = com.galmeto.meshow.R.string.kk_meshow_push_auctiong_build_order_failed_tip;
		public static int kk_meshow_push_auctiong_capture_failed_tip = com.galmeto.meshow.R.string.kk_meshow_push_auctiong_capture_failed_tip;
		public static int kk_meshow_push_auctiong_capturing_tip = com.galmeto.meshow.R.string.kk_meshow_push_auctiong_capturing_tip;
		public static int kk_meshow_push_capture_none_tip = com.galmeto.meshow.R.string.kk_meshow_push_capture_none_tip;
		public static int kk_meshow_record_on_mic_tip = com.galmeto.meshow.R.string.kk_meshow_record_on_mic_tip;
		public static int kk_meshow_redpacket_result_none = com.galmeto.meshow.R.string.kk_meshow_redpacket_result_none;
		public static int kk_meshow_rich_level_update_gift_corner_blessing = com.galmeto.meshow.R.string.kk_meshow_rich_level_update_gift_corner_blessing;
		public static int kk_meshow_rich_level_update_gift_corner_gift = com.galmeto.meshow.R.string.kk_meshow_rich_level_update_gift_corner_gift;
		public static int kk_meshow_rich_level_update_new_celebrate_tip = com.galmeto.meshow.R.string.kk_meshow_rich_level_update_new_celebrate_tip;
		public static int kk_meshow_rich_level_update_send_blessing_limit_tip = com.galmeto.meshow.R.string.kk_meshow_rich_level_update_send_blessing_limit_tip;
		public static int kk_meshow_rich_level_update_send_blessing_success_tip = com.galmeto.meshow.R.string.kk_meshow_rich_level_update_send_blessing_success_tip;
		public static int kk_meshow_rich_level_update_send_gift_no = com.galmeto.meshow.R.string.kk_meshow_rich_level_update_send_gift_no;
		public static int kk_meshow_room_actpop_title = com.galmeto.meshow.R.string.kk_meshow_room_actpop_title;
		public static int kk_meshow_room_leftminute = com.galmeto.meshow.R.string.kk_meshow_room_leftminute;
		public static int kk_meshow_room_leftsecond = com.galmeto.meshow.R.string.kk_meshow_room_leftsecond;
		public static int kk_meshow_room_name_end = com.galmeto.meshow.R.string.kk_meshow_room_name_end;
		public static int kk_meshow_room_rank_hot_rank_tip = com.galmeto.meshow.R.string.kk_meshow_room_rank_hot_rank_tip;
		public static int kk_meshow_room_rank_hot_right_text = com.galmeto.meshow.R.string.kk_meshow_room_rank_hot_right_text;

		public static int kk_meshow_sharechest_title = com.galmeto.meshow.R.string.kk_meshow_sharechest_title;
		public static int kk_meshow_sharechest_get = com.galmeto.meshow.R.string.kk_meshow_sharechest_get;
		public static int kk_meshow_sharechest_full = com.galmeto.meshow.R.string.kk_meshow_sharechest_full;
		public static int kk_meshow_sharechest_auto = com.galmeto.meshow.R.string.kk_meshow_sharechest_auto;
		public static int kk_meshow_sharechest_getmost = com.galmeto.meshow.R.string.kk_meshow_sharechest_getmost;

		public static int kk_meshow_shareatonce = com.galmeto.meshow.R.string.kk_meshow_shareatonce;

		public static int kk_meshow_shareatonce_system_msg = com.galmeto.meshow.R.string.kk_meshow_shareatonce_system_msg;

		public static int kk_meshow_three_landlord_pk_punishment_text = com.galmeto.meshow.R.string.kk_meshow_three_landlord_pk_punishment_text;
		public static int kk_meshow_tietu_item_title_0 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_0;
		public static int kk_meshow_tietu_item_title_1 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_1;
		public static int kk_meshow_tietu_item_title_2 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_2;
		public static int kk_meshow_tietu_item_title_3 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_3;
		public static int kk_meshow_tietu_item_title_4 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_4;
		public static int kk_meshow_tietu_item_title_5 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_5;
		public static int kk_meshow_tietu_item_title_6 = com.galmeto.meshow.R.string.kk_meshow_tietu_item_title_6;
		public static int kk_meshow_tietu_type_face = com.galmeto.meshow.R.string.kk_meshow_tietu_type_face;
		public static int kk_meshow_tietu_type_word = com.galmeto.meshow.R.string.kk_meshow_tietu_type_word;
		public static int kk_meshow_user_level_count_down_1 = com.galmeto.meshow.R.string.kk_meshow_user_level_count_down_1;
		public static int kk_meshow_user_level_count_down_2 = com.galmeto.meshow.R.string.kk_meshow_user_level_count_down_2;
		public static int kk_meshow_user_level_update_celebrate_blessing_name = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_blessing_name;
		public static int kk_meshow_user_level_update_celebrate_blessing_price = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_blessing_price;
		public static int kk_meshow_user_level_update_celebrate_btn_mine = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_btn_mine;
		public static int kk_meshow_user_level_update_celebrate_btn_othre = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_btn_othre;
		public static int kk_meshow_user_level_update_celebrate_check_send_gift_item_no = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_check_send_gift_item_no;
		public static int kk_meshow_user_level_update_celebrate_check_send_gift_item_yes_1 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_check_send_gift_item_yes_1;
		public static int kk_meshow_user_level_update_celebrate_check_send_gift_item_yes_2 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_check_send_gift_item_yes_2;
		public static int kk_meshow_user_level_update_celebrate_check_send_gift_tip = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_check_send_gift_tip;
		public static int kk_meshow_user_level_update_celebrate_increase_label = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_increase_label;
		public static int kk_meshow_user_level_update_celebrate_increase_label_tip = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_increase_label_tip;
		public static int kk_meshow_user_level_update_celebrate_label = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_label;
		public static int kk_meshow_user_level_update_celebrate_money = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_money;
		public static int kk_meshow_user_level_update_celebrate_send_gift_label = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_send_gift_label;
		public static int kk_meshow_user_level_update_celebrate_tip_mine = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_tip_mine;
		public static int kk_meshow_user_level_update_celebrate_tip_other = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_tip_other;
		public static int kk_meshow_user_level_update_celebrate_tip_other_1 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_celebrate_tip_other_1;
		public static int kk_meshow_user_level_update_desc_1 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_desc_1;
		public static int kk_meshow_user_level_update_desc_2 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_desc_2;
		public static int kk_meshow_user_level_update_increase_money_success_tip = com.galmeto.meshow.R.string.kk_meshow_user_level_update_increase_money_success_tip;
		public static int kk_meshow_user_level_update_page_index = com.galmeto.meshow.R.string.kk_meshow_user_level_update_page_index;
		public static int kk_meshow_user_level_update_under_19_desc_1 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_under_19_desc_1;
		public static int kk_meshow_user_level_update_under_19_desc_2 = com.galmeto.meshow.R.string.kk_meshow_user_level_update_under_19_desc_2;
		public static int kk_meshow_user_update_increase_hint = com.galmeto.meshow.R.string.kk_meshow_user_update_increase_hint;
		public static int kk_meshow_user_update_increate_btn_text = com.galmeto.meshow.R.string.kk_meshow_user_update_increate_btn_text;
		public static int kk_meshow_vert_mic_hangup = com.galmeto.meshow.R.string.kk_meshow_vert_mic_hangup;
		public static int kk_meshow_vert_mic_request = com.galmeto.meshow.R.string.kk_meshow_vert_mic_request;
		public static int kk_meshowpush_earn_money_label_str = com.galmeto.meshow.R.string.kk_meshowpush_earn_money_label_str;
		public static int kk_meshowpush_fans_count_label_str = com.galmeto.meshow.R.string.kk_meshowpush_fans_count_label_str;
		public static int kk_meshowpush_live_finish_label_str = com.galmeto.meshow.R.string.kk_meshowpush_live_finish_label_str;
		public static int kk_meshowpush_live_time_label_str = com.galmeto.meshow.R.string.kk_meshowpush_live_time_label_str;
		public static int kk_meshowpush_max_room_member_count_label_str = com.galmeto.meshow.R.string.kk_meshowpush_max_room_member_count_label_str;
	}
}
