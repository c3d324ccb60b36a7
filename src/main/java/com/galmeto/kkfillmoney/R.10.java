package com.galmeto.kkfillmoney;

public final class R {
    public final static class drawable {
        public static int kk_first_recharge_see_details = com.galmeto.meshow.R.drawable.kk_first_recharge_see_details;
        public static int kk_flow_bg_choice = com.galmeto.meshow.R.drawable.kk_flow_bg_choice;
        public static int kk_flow_bg_nomal = com.galmeto.meshow.R.drawable.kk_flow_bg_nomal;
        public static int kk_flow_img_add = com.galmeto.meshow.R.drawable.kk_flow_img_add;
        public static int kk_fly = com.galmeto.meshow.R.drawable.kk_fly;
        public static int kk_follow_anim_bg = com.galmeto.meshow.R.drawable.kk_follow_anim_bg;
        public static int kk_frame_circle_dddddd_bg = com.galmeto.meshow.R.drawable.kk_frame_circle_dddddd_bg;
        public static int kk_frame_f8d756_radius_2_btn = com.galmeto.meshow.R.drawable.kk_frame_f8d756_radius_2_btn;
        public static int kk_frame_ff8400_radius_2_btn = com.galmeto.meshow.R.drawable.kk_frame_ff8400_radius_2_btn;
        public static int kk_frame_ffd630_radius_2_btn = com.galmeto.meshow.R.drawable.kk_frame_ffd630_radius_2_btn;
        public static int kk_game_dialog_cancel_btn = com.galmeto.meshow.R.drawable.kk_game_dialog_cancel_btn;
        public static int kk_game_dialog_cancel_n = com.galmeto.meshow.R.drawable.kk_game_dialog_cancel_n;
        public static int kk_game_dialog_cancel_p = com.galmeto.meshow.R.drawable.kk_game_dialog_cancel_p;
        public static int kk_game_dialog_menu_bg = com.galmeto.meshow.R.drawable.kk_game_dialog_menu_bg;
        public static int kk_game_title_back = com.galmeto.meshow.R.drawable.kk_game_title_back;
        public static int kk_game_title_back_icon_normal = com.galmeto.meshow.R.drawable.kk_game_title_back_icon_normal;
        public static int kk_game_title_back_pressed = com.galmeto.meshow.R.drawable.kk_game_title_back_pressed;
        public static int kk_gift_default = com.galmeto.meshow.R.drawable.kk_gift_default;
        public static int kk_gift_list_bg_normal = com.galmeto.meshow.R.drawable.kk_gift_list_bg_normal;
        public static int kk_gift_list_bg_pressed = com.galmeto.meshow.R.drawable.kk_gift_list_bg_pressed;
        // gift_pop_idx
        public static int kk_gift_pop_idx_normal = com.galmeto.meshow.R.drawable.kk_gift_pop_idx_normal;
        public static int kk_gift_pop_idx_normal_img = com.galmeto.meshow.R.drawable.kk_gift_pop_idx_normal_img;
        public static int kk_gift_pop_idx_selected = com.galmeto.meshow.R.drawable.kk_gift_pop_idx_selected;
        public static int kk_gift_pop_idx_selected_img = com.galmeto.meshow.R.drawable.kk_gift_pop_idx_selected_img;


        public static int kk_gift_red_icon = com.galmeto.meshow.R.drawable.kk_gift_red_icon;
        public static int kk_gift_scroll = com.galmeto.meshow.R.drawable.kk_gift_scroll;
        public static int kk_gift_star_icon = com.galmeto.meshow.R.drawable.kk_gift_star_icon;
        public static int kk_gift_win_1000 = com.galmeto.meshow.R.drawable.kk_gift_win_1000;
        public static int kk_gift_win_1500 = com.galmeto.meshow.R.drawable.kk_gift_win_1500;
        public static int kk_gift_win_500 = com.galmeto.meshow.R.drawable.kk_gift_win_500;
        public static int kk_gift_win_x = com.galmeto.meshow.R.drawable.kk_gift_win_x;
        public static int kk_gift_win_x_1 = com.galmeto.meshow.R.drawable.kk_gift_win_x_1;
        public static int kk_gift_win_x_2 = com.galmeto.meshow.R.drawable.kk_gift_win_x_2;
        public static int kk_giftpackage_icon = com.galmeto.meshow.R.drawable.kk_giftpackage_icon;
        public static int kk_gold_game_icon = com.galmeto.meshow.R.drawable.kk_gold_game_icon;


        // gold_icon
        public static int kk_gold_icon_10_nomal = com.galmeto.meshow.R.drawable.kk_gold_icon_10_nomal;
        public static int kk_gold_icon_1_3_nomal = com.galmeto.meshow.R.drawable.kk_gold_icon_1_3_nomal;
        public static int kk_gold_icon_4_6_nomal = com.galmeto.meshow.R.drawable.kk_gold_icon_4_6_nomal;
        public static int kk_gold_icon_7_9_nomal = com.galmeto.meshow.R.drawable.kk_gold_icon_7_9_nomal;


        public static int kk_gold_lottery_icon = com.galmeto.meshow.R.drawable.kk_gold_lottery_icon;
        public static int kk_gold_shop_icon = com.galmeto.meshow.R.drawable.kk_gold_shop_icon;
        // gold_task_count
        public static int kk_gold_task_count_bg_shape = com.galmeto.meshow.R.drawable.kk_gold_task_count_bg_shape;
        public static int kk_gold_task_count_bg_shape_n = com.galmeto.meshow.R.drawable.kk_gold_task_count_bg_shape_n;
        public static int kk_gold_task_count_bg_shape_selector = com.galmeto.meshow.R.drawable.kk_gold_task_count_bg_shape_selector;
        public static int kk_gold_task_count_img = com.galmeto.meshow.R.drawable.kk_gold_task_count_img;
        // gold_task_receive
        public static int kk_gold_task_receive_bg_shape_n = com.galmeto.meshow.R.drawable.kk_gold_task_receive_bg_shape_n;
        public static int kk_gold_task_receive_bg_shape_p = com.galmeto.meshow.R.drawable.kk_gold_task_receive_bg_shape_p;
        public static int kk_gold_task_receive_bg_shape_selector = com.galmeto.meshow.R.drawable.kk_gold_task_receive_bg_shape_selector;
        public static int kk_gold_task_rule = com.galmeto.meshow.R.drawable.kk_gold_task_rule;

        public static int kk_gold_tip_bg = com.galmeto.meshow.R.drawable.kk_gold_tip_bg;
        public static int kk_grab_delay = com.galmeto.meshow.R.drawable.kk_grab_delay;
        public static int kk_grab_landlord_bg = com.galmeto.meshow.R.drawable.kk_grab_landlord_bg;
        public static int kk_grab_landlord_frame_bg = com.galmeto.meshow.R.drawable.kk_grab_landlord_frame_bg;
        public static int kk_grab_landlord_icon = com.galmeto.meshow.R.drawable.kk_grab_landlord_icon;
        public static int kk_grab_landlord_mask_img = com.galmeto.meshow.R.drawable.kk_grab_landlord_mask_img;


        public static int kk_graw_indicator_point = com.galmeto.meshow.R.drawable.kk_graw_indicator_point;
        public static int kk_gray_vip_icon = com.galmeto.meshow.R.drawable.kk_gray_vip_icon;

        public static int kk_group_btn = com.galmeto.meshow.R.drawable.kk_group_btn;
        public static int kk_guard = com.galmeto.meshow.R.drawable.kk_guard;
        public static int kk_guide_anim_frame = com.galmeto.meshow.R.drawable.kk_guide_anim_frame;
        public static int kk_guide_room_down = com.galmeto.meshow.R.drawable.kk_guide_room_down;
        public static int kk_guide_room_hand = com.galmeto.meshow.R.drawable.kk_guide_room_hand;
        public static int kk_guide_room_left = com.galmeto.meshow.R.drawable.kk_guide_room_left;
        public static int kk_guide_room_right = com.galmeto.meshow.R.drawable.kk_guide_room_right;
        public static int kk_guide_room_up = com.galmeto.meshow.R.drawable.kk_guide_room_up;

        public static int kk_h5_dialog_bg = com.galmeto.meshow.R.drawable.kk_h5_dialog_bg;


        public static int kk_head_avatar_men = com.galmeto.meshow.R.drawable.kk_head_avatar_men;
        public static int kk_head_avatar_nosex = com.galmeto.meshow.R.drawable.kk_head_avatar_nosex;
        public static int kk_head_avatar_nosex_w = com.galmeto.meshow.R.drawable.kk_head_avatar_nosex_w;
        public static int kk_head_avatar_women = com.galmeto.meshow.R.drawable.kk_head_avatar_women;
        public static int kk_heat_posi_bg_shape = com.galmeto.meshow.R.drawable.kk_heat_posi_bg_shape;
        public static int kk_hide_edit_bg = com.galmeto.meshow.R.drawable.kk_hide_edit_bg;
        public static int kk_home_banner_spot = com.galmeto.meshow.R.drawable.kk_home_banner_spot;
        public static int kk_home_banner_spot_cur = com.galmeto.meshow.R.drawable.kk_home_banner_spot_cur;
        public static int kk_hori_bg_selector = com.galmeto.meshow.R.drawable.kk_hori_bg_selector;
        public static int kk_hori_danmu_closed_selector = com.galmeto.meshow.R.drawable.kk_hori_danmu_closed_selector;
        public static int kk_hori_danmu_opened_selector = com.galmeto.meshow.R.drawable.kk_hori_danmu_opened_selector;
        public static int kk_hori_gift_icon_selector = com.galmeto.meshow.R.drawable.kk_hori_gift_icon_selector;
        public static int kk_hori_gift_n = com.galmeto.meshow.R.drawable.kk_hori_gift_n;
        public static int kk_hori_gift_p = com.galmeto.meshow.R.drawable.kk_hori_gift_p;
        public static int kk_hori_scale_icon_selector = com.galmeto.meshow.R.drawable.kk_hori_scale_icon_selector;
        public static int kk_hori_send_gif_selector = com.galmeto.meshow.R.drawable.kk_hori_send_gif_selector;
        public static int kk_horn_selector = com.galmeto.meshow.R.drawable.kk_horn_selector;

        public static int kk_i_know_btn_bg = com.galmeto.meshow.R.drawable.kk_i_know_btn_bg;
        public static int kk_icon_download_small = com.galmeto.meshow.R.drawable.kk_icon_download_small;
        public static int kk_im_setting_check = com.galmeto.meshow.R.drawable.kk_im_setting_check;

        public static int kk_invite_edit_bg = com.galmeto.meshow.R.drawable.kk_invite_edit_bg;

        public static int kk_kbao_empty_img = com.galmeto.meshow.R.drawable.kk_kbao_empty_img;
        public static int kk_kbao_fail = com.galmeto.meshow.R.drawable.kk_kbao_fail;
        public static int kk_kbao_nodata = com.galmeto.meshow.R.drawable.kk_kbao_nodata;
        public static int kk_kbao_successful = com.galmeto.meshow.R.drawable.kk_kbao_successful;

        public static int kk_layout_selector = com.galmeto.meshow.R.drawable.kk_layout_selector;
        public static int kk_left_arrow_selector = com.galmeto.meshow.R.drawable.kk_left_arrow_selector;
        public static int kk_list_shadow = com.galmeto.meshow.R.drawable.kk_list_shadow;
        public static int kk_list_shadow_up = com.galmeto.meshow.R.drawable.kk_list_shadow_up;

        public static int kk_live_buy_auction_result_label_bg = com.galmeto.meshow.R.drawable.kk_live_buy_auction_result_label_bg;
        public static int kk_live_icon_android = com.galmeto.meshow.R.drawable.kk_live_icon_android;
        public static int kk_live_room_bg_4 = com.galmeto.meshow.R.drawable.kk_live_room_bg_4;
        public static int kk_login_edit_bg = com.galmeto.meshow.R.drawable.kk_login_edit_bg;
        public static int kk_logo = com.galmeto.meshow.R.drawable.kk_logo;
        public static int kk_lucky_id_black = com.galmeto.meshow.R.drawable.kk_lucky_id_black;
        public static int kk_lucky_id_orange = com.galmeto.meshow.R.drawable.kk_lucky_id_orange;
        public static int kk_lucky_id_purple = com.galmeto.meshow.R.drawable.kk_lucky_id_purple;
        public static int kk_lucky_id_red = com.galmeto.meshow.R.drawable.kk_lucky_id_red;

        public static int kk_match_default_bg = com.galmeto.meshow.R.drawable.kk_match_default_bg;
        public static int kk_may_like = com.galmeto.meshow.R.drawable.kk_may_like;
        public static int kk_me_arrow_icon = com.galmeto.meshow.R.drawable.kk_me_arrow_icon;
        public static int kk_me_attention_add = com.galmeto.meshow.R.drawable.kk_me_attention_add;
        public static int kk_me_attention_btn = com.galmeto.meshow.R.drawable.kk_me_attention_btn;
        public static int kk_me_attention_btn_nomal = com.galmeto.meshow.R.drawable.kk_me_attention_btn_nomal;
        public static int kk_me_attention_btn_press = com.galmeto.meshow.R.drawable.kk_me_attention_btn_press;
        public static int kk_me_attention_more_btn = com.galmeto.meshow.R.drawable.kk_me_attention_more_btn;
        public static int kk_me_show_img = com.galmeto.meshow.R.drawable.kk_me_show_img;
        public static int kk_me_table_line = com.galmeto.meshow.R.drawable.kk_me_table_line;

        public static int kk_mem_pop_nobility_close_selector = com.galmeto.meshow.R.drawable.kk_mem_pop_nobility_close_selector;
        public static int kk_mem_pop_nobility_more_selector = com.galmeto.meshow.R.drawable.kk_mem_pop_nobility_more_selector;

        public static int kk_meshopush_live_close_btn_bg = com.galmeto.meshow.R.drawable.kk_meshopush_live_close_btn_bg;
        public static int kk_meshow_audio_grid_empty_bg = com.galmeto.meshow.R.drawable.kk_meshow_audio_grid_empty_bg;
        public static int kk_meshow_audio_single_actor_female_left_bg = com.galmeto.meshow.R.drawable.kk_meshow_audio_single_actor_female_left_bg;
        public static int kk_meshow_audio_single_actor_female_right_bg = com.galmeto.meshow.R.drawable.kk_meshow_audio_single_actor_female_right_bg;
        public static int kk_meshow_audio_single_actor_male_left_bg = com.galmeto.meshow.R.drawable.kk_meshow_audio_single_actor_male_left_bg;
        public static int kk_meshow_audio_single_actor_male_right_bg = com.galmeto.meshow.R.drawable.kk_meshow_audio_single_actor_male_right_bg;
        public static int kk_meshow_bottom_shadow = com.galmeto.meshow.R.drawable.kk_meshow_bottom_shadow;
        public static int kk_meshow_continues_xiubi_item_bg = com.galmeto.meshow.R.drawable.kk_meshow_continues_xiubi_item_bg;
        public static int kk_meshow_dance_download_bg = com.galmeto.meshow.R.drawable.kk_meshow_dance_download_bg;
        public static int kk_meshow_family_btn_bg = com.galmeto.meshow.R.drawable.kk_meshow_family_btn_bg;
        public static int kk_meshow_gift_flower1 = com.galmeto.meshow.R.drawable.kk_meshow_gift_flower1;
        public static int kk_meshow_gift_flower2 = com.galmeto.meshow.R.drawable.kk_meshow_gift_flower2;
        public static int kk_meshow_gift_flower3 = com.galmeto.meshow.R.drawable.kk_meshow_gift_flower3;
        public static int kk_meshow_gift_pop_diamond_icon = com.galmeto.meshow.R.drawable.kk_meshow_gift_pop_diamond_icon;
        public static int kk_meshow_guard_list_selector = com.galmeto.meshow.R.drawable.kk_meshow_guard_list_selector;
        public static int kk_meshow_horizontal_avatar_bg_shape = com.galmeto.meshow.R.drawable.kk_meshow_horizontal_avatar_bg_shape;
        public static int kk_meshow_icon_sheng = com.galmeto.meshow.R.drawable.kk_meshow_icon_sheng;
        public static int kk_meshow_live_finish_and_open_box_bg = com.galmeto.meshow.R.drawable.kk_meshow_live_finish_and_open_box_bg;
        public static int kk_meshow_live_finish_and_open_box_share_bottom_icon = com.galmeto.meshow.R.drawable.kk_meshow_live_finish_and_open_box_share_bottom_icon;
        public static int kk_meshow_live_finish_info_bg = com.galmeto.meshow.R.drawable.kk_meshow_live_finish_info_bg;
        public static int kk_meshow_me_arrow_icon = com.galmeto.meshow.R.drawable.kk_meshow_me_arrow_icon;
        public static int kk_meshow_me_table_line = com.galmeto.meshow.R.drawable.kk_meshow_me_table_line;
        public static int kk_meshow_mic_enlarge_back_btn = com.galmeto.meshow.R.drawable.kk_meshow_mic_enlarge_back_btn;
        public static int kk_meshow_mic_float_close_btn = com.galmeto.meshow.R.drawable.kk_meshow_mic_float_close_btn;
        public static int kk_meshow_new_icon = com.galmeto.meshow.R.drawable.kk_meshow_new_icon;
        public static int kk_meshow_pk_cover_top_left_bg = com.galmeto.meshow.R.drawable.kk_meshow_pk_cover_top_left_bg;
        public static int kk_meshow_pk_cover_top_right_bg = com.galmeto.meshow.R.drawable.kk_meshow_pk_cover_top_right_bg;
        public static int kk_meshow_pk_offline_cover_bg = com.galmeto.meshow.R.drawable.kk_meshow_pk_offline_cover_bg;
        public static int kk_meshow_pk_prop_detail_arrow = com.galmeto.meshow.R.drawable.kk_meshow_pk_prop_detail_arrow;
        public static int kk_meshow_pk_prop_detail_bg = com.galmeto.meshow.R.drawable.kk_meshow_pk_prop_detail_bg;
        public static int kk_meshow_pk_prop_detail_guide_bg = com.galmeto.meshow.R.drawable.kk_meshow_pk_prop_detail_guide_bg;
        public static int kk_meshow_product_detail_buy_btn_bg = com.galmeto.meshow.R.drawable.kk_meshow_product_detail_buy_btn_bg;
        public static int kk_meshow_prog_act_chang_tip_bg = com.galmeto.meshow.R.drawable.kk_meshow_prog_act_chang_tip_bg;
        public static int kk_meshow_push_count_bg = com.galmeto.meshow.R.drawable.kk_meshow_push_count_bg;
        public static int kk_meshow_push_countdown_1 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_1;
        public static int kk_meshow_push_countdown_10 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_10;
        public static int kk_meshow_push_countdown_2 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_2;
        public static int kk_meshow_push_countdown_3 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_3;
        public static int kk_meshow_push_countdown_4 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_4;
        public static int kk_meshow_push_countdown_5 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_5;
        public static int kk_meshow_push_countdown_6 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_6;
        public static int kk_meshow_push_countdown_7 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_7;
        public static int kk_meshow_push_countdown_8 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_8;
        public static int kk_meshow_push_countdown_9 = com.galmeto.meshow.R.drawable.kk_meshow_push_countdown_9;
        public static int kk_meshow_push_live_share_btn_bg = com.galmeto.meshow.R.drawable.kk_meshow_push_live_share_btn_bg;
        public static int kk_meshow_rich_level_update_celebrate_count_bg = com.galmeto.meshow.R.drawable.kk_meshow_rich_level_update_celebrate_count_bg;
        public static int kk_meshow_rich_level_update_celebrate_dot = com.galmeto.meshow.R.drawable.kk_meshow_rich_level_update_celebrate_dot;
        public static int kk_meshow_rich_level_update_gift_corner_belssing_bg = com.galmeto.meshow.R.drawable.kk_meshow_rich_level_update_gift_corner_belssing_bg;
        public static int kk_meshow_rich_level_update_gift_corner_gift_bg = com.galmeto.meshow.R.drawable.kk_meshow_rich_level_update_gift_corner_gift_bg;

        // room_bottom
        public static int kk_meshow_romm_bottom_game_selector = com.galmeto.meshow.R.drawable.kk_meshow_romm_bottom_game_selector;
        public static int kk_meshow_romm_bottom_gold = com.galmeto.meshow.R.drawable.kk_meshow_romm_bottom_gold;
        public static int kk_meshow_room_bottom_game_gift_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_game_gift_selector;
        public static int kk_meshow_room_bottom_game_message_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_game_message_selector;
        public static int kk_meshow_room_bottom_game_more_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_game_more_selector;
        public static int kk_meshow_room_bottom_gift_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_gift_selector;
        public static int kk_meshow_room_bottom_message_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_message_selector;
        public static int kk_meshow_room_bottom_more_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_more_selector;
        public static int kk_meshow_room_bottom_record_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_record_selector;
        public static int kk_meshow_room_bottom_share_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_bottom_share_selector;

        public static int kk_meshow_room_color_list_item_selected = com.galmeto.meshow.R.drawable.kk_meshow_room_color_list_item_selected;
        public static int kk_meshow_room_color_list_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_color_list_selector;
        public static int kk_meshow_room_progam_owner_bg = com.galmeto.meshow.R.drawable.kk_meshow_room_progam_owner_bg;
        public static int kk_meshow_room_rank_hot_icon_bg = com.galmeto.meshow.R.drawable.kk_meshow_room_rank_hot_icon_bg;
        public static int kk_meshow_room_record_prepare_load = com.galmeto.meshow.R.drawable.kk_meshow_room_record_prepare_load;
        // room_top
        public static int kk_meshow_room_top_guard_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_top_guard_selector;
        public static int kk_meshow_room_top_share_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_top_share_selector;
        public static int kk_meshow_room_top_watcher_selector = com.galmeto.meshow.R.drawable.kk_meshow_room_top_watcher_selector;

        public static int kk_meshow_short_video_close_btn = com.galmeto.meshow.R.drawable.kk_meshow_short_video_close_btn;
        public static int kk_meshow_short_video_close_n = com.galmeto.meshow.R.drawable.kk_meshow_short_video_close_n;
        public static int kk_meshow_short_video_close_p = com.galmeto.meshow.R.drawable.kk_meshow_short_video_close_p;
        public static int kk_meshow_user_update_btn_increase_bg = com.galmeto.meshow.R.drawable.kk_meshow_user_update_btn_increase_bg;
        public static int kk_meshow_user_update_celebrate_bottom_bg = com.galmeto.meshow.R.drawable.kk_meshow_user_update_celebrate_bottom_bg;
    }
}
