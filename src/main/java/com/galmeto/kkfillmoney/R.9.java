package com.galmeto.kkfillmoney;

// Drawable ids of this module, each aliasing the drawable of the same name in com.galmeto.meshow.R.
public final class R {

    public static final class drawable {
        public static int kk_first_recharge_dialog_content=com.galmeto.meshow.R.drawable.kk_first_recharge_dialog_content;
        public static int kk_dialog_ok_bg_n = com.galmeto.meshow.R.drawable.kk_dialog_ok_bg_n;
        public static int kk_first_recharge_right_away = com.galmeto.meshow.R.drawable.kk_first_recharge_right_away;
        public static int kk_end_mic_icon_selector = com.galmeto.meshow.R.drawable.kk_end_mic_icon_selector;
        public static int kk_enroll_show_btn_normal = com.galmeto.meshow.R.drawable.kk_enroll_show_btn_normal;
        public static int kk_enroll_show_btn_pressed = com.galmeto.meshow.R.drawable.kk_enroll_show_btn_pressed;
        public static int kk_episode_item_selector = com.galmeto.meshow.R.drawable.kk_episode_item_selector;
        public static int kk_first_recharge_dialog_close = com.galmeto.meshow.R.drawable.kk_first_recharge_dialog_close;
        public static int kk_f253f2_8939df_rectangle = com.galmeto.meshow.R.drawable.kk_f253f2_8939df_rectangle;
        public static int kk_breaking_news_icon_2 = com.galmeto.meshow.R.drawable.kk_breaking_news_icon_2;
        public static int kk_confuse_icon = com.galmeto.meshow.R.drawable.kk_confuse_icon;
        public static int kk_doll_converted_icon = com.galmeto.meshow.R.drawable.kk_doll_converted_icon;
        public static int kk_doll_dialog_shape = com.galmeto.meshow.R.drawable.kk_doll_dialog_shape;
        public static int kk_edittext_ededed_bg = com.galmeto.meshow.R.drawable.kk_edittext_ededed_bg;
        public static int kk_emo_btn=com.galmeto.meshow.R.drawable.kk_emo_btn;
        public static int kk_combo_default_gift=com.galmeto.meshow.R.drawable.kk_combo_default_gift;
        public static int kk_breaking_news_icon_3=com.galmeto.meshow.R.drawable.kk_breaking_news_icon_3;
        public static int kk_breaking_news_icon_1=com.galmeto.meshow.R.drawable.kk_breaking_news_icon_1;
        public static int kk_breaking_news_flow_2=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_2;
        public static int kk_breaking_news_flow_3=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_3;
        public static int kk_breaking_news_flow_4=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_4;
        public static int kk_breaking_news_flow_5=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_5;
        public static int kk_breaking_news_flow_6=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_6;
        public static int kk_breaking_news_flow_7=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_7;
        public static int kk_breaking_news_flow_8=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_8;
        public static int kk_breaking_news_flow_9=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_9;
        public static int kk_breaking_news_flow_10=com.galmeto.meshow.R.drawable.kk_breaking_news_flow_10;
        public static int kk_breaking_news_icon_flow=com.galmeto.meshow.R.drawable.kk_breaking_news_icon_flow;
        public static int kk_breaking_news_full_burst_3=com.galmeto.meshow.R.drawable.kk_breaking_news_full_burst_3;

        public static int kk_emo_pressed=com.galmeto.meshow.R.drawable.kk_emo_pressed;

        public static int kk_channel_default=com.galmeto.meshow.R.drawable.kk_channel_default;
        public static int kk_color_blue_white=com.galmeto.meshow.R.drawable.kk_color_blue_white;

        public static int kk_finger_move=com.galmeto.meshow.R.drawable.kk_finger_move;

        public static int kk_dynamic_indicator=com.galmeto.meshow.R.drawable.kk_dynamic_indicator;

        public static int kk_combo_layout_bg_2=com.galmeto.meshow.R.drawable.kk_combo_layout_bg_2;
        public static int kk_combo_layout_bg_3=com.galmeto.meshow.R.drawable.kk_combo_layout_bg_3;
        public static int kk_combo_layout_bg_4=com.galmeto.meshow.R.drawable.kk_combo_layout_bg_4;
        public static int kk_combo_layout_bg_5=com.galmeto.meshow.R.drawable.kk_combo_layout_bg_5;
        public static int kk_combo_layout_bg_0=com.galmeto.meshow.R.drawable.kk_combo_layout_bg_0;
        public static int kk_combo_layout_bg_1=com.galmeto.meshow.R.drawable.kk_combo_layout_bg_1;

        public static int kk_btn_a_normal=com.galmeto.meshow.R.drawable.kk_btn_a_normal;

        public static int kk_dialog_view_top_bg=com.galmeto.meshow.R.drawable.kk_dialog_view_top_bg;
        public static int kk_dialog_view_content_bg=com.galmeto.meshow.R.drawable.kk_dialog_view_content_bg;
        public static int kk_combo_gift_btn_bg=com.galmeto.meshow.R.drawable.kk_combo_gift_btn_bg;
        public static int kk_combo_gift_bg_high_light=com.galmeto.meshow.R.drawable.kk_combo_gift_bg_high_light;
        public static int kk_common_add=com.galmeto.meshow.R.drawable.kk_common_add;
        public static int kk_btn_corner_ffd630_ff8400_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_corner_ffd630_ff8400_solid_bg;
        public static int kk_edittext_dialog_bg=com.galmeto.meshow.R.drawable.kk_edittext_dialog_bg;

        public static int kk_emo_normal=com.galmeto.meshow.R.drawable.kk_emo_normal;

        public static int kk_dynamic_dialog_pic=com.galmeto.meshow.R.drawable.kk_dynamic_dialog_pic;
        public static int kk_chat_list_bg_pressed=com.galmeto.meshow.R.drawable.kk_chat_list_bg_pressed;
        public static int kk_chat_list_bg_normal=com.galmeto.meshow.R.drawable.kk_chat_list_bg_normal;
        public static int kk_client_icon_iphone=com.galmeto.meshow.R.drawable.kk_client_icon_iphone;

        public static int kk_client_icon_ipad=com.galmeto.meshow.R.drawable.kk_client_icon_ipad;
        public static int kk_client_icon_android=com.galmeto.meshow.R.drawable.kk_client_icon_android;
        public static int kk_charge_d_shape=com.galmeto.meshow.R.drawable.kk_charge_d_shape;
        public static int kk_btn_b_selector=com.galmeto.meshow.R.drawable.kk_btn_b_selector;
        public static int kk_btn_b_pressed=com.galmeto.meshow.R.drawable.kk_btn_b_pressed;
        public static int kk_checkbox_select=com.galmeto.meshow.R.drawable.kk_checkbox_select;
        public static int kk_btn_charge_selector=com.galmeto.meshow.R.drawable.kk_btn_charge_selector;
        public static int kk_checkbox_bg=com.galmeto.meshow.R.drawable.kk_checkbox_bg;
        public static int kk_custom_dialog_btn=com.galmeto.meshow.R.drawable.kk_custom_dialog_btn;
        public static int kk_circle_rectangle_26_4c000000=com.galmeto.meshow.R.drawable.kk_circle_rectangle_26_4c000000;
        public static int kk_circle_checked_selected=com.galmeto.meshow.R.drawable.kk_circle_checked_selected;
        public static int kk_capture_save_btn=com.galmeto.meshow.R.drawable.kk_capture_save_btn;
        public static int kk_btn_ffe100_bg=com.galmeto.meshow.R.drawable.kk_btn_ffe100_bg;
        public static int kk_btn_capture_close_n=com.galmeto.meshow.R.drawable.kk_btn_capture_close_n;
        public static int kk_btn_capture_close_p=com.galmeto.meshow.R.drawable.kk_btn_capture_close_p;
        public static int kk_circle_rectangle_17_ffd630=com.galmeto.meshow.R.drawable.kk_circle_rectangle_17_ffd630;
        public static int kk_circle_pk_props_buff_bg=com.galmeto.meshow.R.drawable.kk_circle_pk_props_buff_bg;
        public static int kk_clear_room_history=com.galmeto.meshow.R.drawable.kk_clear_room_history;

        public static int kk_charging_icon=com.galmeto.meshow.R.drawable.kk_charging_icon;

        public static int kk_chat_share=com.galmeto.meshow.R.drawable.kk_chat_share;
        public static int kk_chat_room_king_right=com.galmeto.meshow.R.drawable.kk_chat_room_king_right;

        public static int kk_chat_room_item_bg=com.galmeto.meshow.R.drawable.kk_chat_room_item_bg;
        public static int kk_chat_room_item_bg_self=com.galmeto.meshow.R.drawable.kk_chat_room_item_bg_self;
        public static int kk_circle_checkbox_bg=com.galmeto.meshow.R.drawable.kk_circle_checkbox_bg;

        public static int kk_circle_checked_unselected=com.galmeto.meshow.R.drawable.kk_circle_checked_unselected;
        public static int kk_circle_cover=com.galmeto.meshow.R.drawable.kk_circle_cover;
        public static int kk_circle_progress=com.galmeto.meshow.R.drawable.kk_circle_progress;

        public static int kk_chat_guide1_text_bg=com.galmeto.meshow.R.drawable.kk_chat_guide1_text_bg;

        public static int kk_close_delay_red_pop=com.galmeto.meshow.R.drawable.kk_close_delay_red_pop;
        public static int kk_close_h5_dialog = com.galmeto.meshow.R.drawable.kk_close_h5_dialog;

        public static int kk_common_tips_bg=com.galmeto.meshow.R.drawable.kk_common_tips_bg;
        public static int kk_cursor_line_shape=com.galmeto.meshow.R.drawable.kk_cursor_line_shape;

        public static int kk_closed_danmu_n=com.galmeto.meshow.R.drawable.kk_closed_danmu_n;
        public static int kk_closed_danmu_p=com.galmeto.meshow.R.drawable.kk_closed_danmu_p;

        public static int kk_close_selector=com.galmeto.meshow.R.drawable.kk_close_selector;
        public static int kk_continue_nobility=com.galmeto.meshow.R.drawable.kk_continue_nobility;
        public static int kk_btn_b1_selector=com.galmeto.meshow.R.drawable.kk_btn_b1_selector;

        public static int kk_btn_b_normal=com.galmeto.meshow.R.drawable.kk_btn_b_normal;

        public static int kk_btn_b_disable=com.galmeto.meshow.R.drawable.kk_btn_b_disable;

        public static int kk_card_edit_shape=com.galmeto.meshow.R.drawable.kk_card_edit_shape;
        public static int kk_card_nobility_close_n=com.galmeto.meshow.R.drawable.kk_card_nobility_close_n;
        public static int kk_card_nobility_close_p=com.galmeto.meshow.R.drawable.kk_card_nobility_close_p;
        public static int kk_card_nobility_more_n=com.galmeto.meshow.R.drawable.kk_card_nobility_more_n;
        public static int kk_card_nobility_more_p=com.galmeto.meshow.R.drawable.kk_card_nobility_more_p;

        public static int kk_btn_circle_fe3824_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_fe3824_bg;

        public static int kk_charge_n_shape=com.galmeto.meshow.R.drawable.kk_charge_n_shape;

        public static int kk_btn_circle_cccccc_3_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_cccccc_3_solid_bg;
        public static int kk_btn_circle_cccccc_15_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_cccccc_15_solid_bg;
        public static int kk_btn_circle_b25c00_b29521_3_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_b25c00_b29521_3_solid_bg;
        public static int kk_btn_circle_b25c00_b29521_15_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_b25c00_b29521_15_solid_bg;
        public static int kk_btn_circle_ffd630_ff8400_3_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_ffd630_ff8400_3_solid_bg;

        public static int kk_button_circle_frame_40=com.galmeto.meshow.R.drawable.kk_button_circle_frame_40;
        public static int kk_button_circle_frame_40_disable=com.galmeto.meshow.R.drawable.kk_button_circle_frame_40_disable;
        public static int kk_button_circle_frame_40_normal=com.galmeto.meshow.R.drawable.kk_button_circle_frame_40_normal;
        public static int kk_button_circle_frame_40_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_frame_40_pressed;
        public static int kk_button_circle_frame_30_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_frame_30_pressed;
        public static int kk_button_circle_frame_30_disable=com.galmeto.meshow.R.drawable.kk_button_circle_frame_30_disable;
        public static int kk_button_circle_frame_30_normal=com.galmeto.meshow.R.drawable.kk_button_circle_frame_30_normal;

        public static int kk_button_circle_frame_45=com.galmeto.meshow.R.drawable.kk_button_circle_frame_45;
        public static int kk_button_circle_frame_45_disable=com.galmeto.meshow.R.drawable.kk_button_circle_frame_45_disable;
        public static int kk_button_circle_frame_45_normal=com.galmeto.meshow.R.drawable.kk_button_circle_frame_45_normal;

        public static int kk_button_circle_frame_45_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_frame_45_pressed;

        public static int kk_button_circle_frame_30=com.galmeto.meshow.R.drawable.kk_button_circle_frame_30;

        public static int kk_button_circle_frame_ff8400_3=com.galmeto.meshow.R.drawable.kk_button_circle_frame_ff8400_3;
        public static int kk_button_circle_frame_ff8400_3_disable=com.galmeto.meshow.R.drawable.kk_button_circle_frame_ff8400_3_disable;
        public static int kk_button_circle_frame_ff8400_3_normal=com.galmeto.meshow.R.drawable.kk_button_circle_frame_ff8400_3_normal;
        public static int kk_button_circle_frame_ff8400_3_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_frame_ff8400_3_pressed;

        public static int kk_button_rect_solid_40=com.galmeto.meshow.R.drawable.kk_button_rect_solid_40;
        public static int kk_button_rect_solid_40_disable=com.galmeto.meshow.R.drawable.kk_button_rect_solid_40_disable;
        public static int kk_button_rect_solid_40_normal=com.galmeto.meshow.R.drawable.kk_button_rect_solid_40_normal;
        public static int kk_button_rect_solid_40_pressed=com.galmeto.meshow.R.drawable.kk_button_rect_solid_40_pressed;
        public static int kk_button_rect_solid_45=com.galmeto.meshow.R.drawable.kk_button_rect_solid_45;
        public static int kk_button_rect_solid_45_disable=com.galmeto.meshow.R.drawable.kk_button_rect_solid_45_disable;
        public static int kk_button_rect_solid_45_normal=com.galmeto.meshow.R.drawable.kk_button_rect_solid_45_normal;
        public static int kk_button_rect_solid_45_pressed=com.galmeto.meshow.R.drawable.kk_button_rect_solid_45_pressed;
        public static int kk_btn_circle_ffd630_ff8400_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_ffd630_ff8400_solid_bg;
        public static int kk_btn_circle_ffd630_ff8400_15_solid_selecort_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_ffd630_ff8400_15_solid_selecort_bg;
        public static int kk_btn_circle_ffd630_ff8400_15_solid_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_ffd630_ff8400_15_solid_bg;

        public static int kk_button_circle_solid_40=com.galmeto.meshow.R.drawable.kk_button_circle_solid_40;
        public static int kk_button_rect_frame_40=com.galmeto.meshow.R.drawable.kk_button_rect_frame_40;
        public static int kk_button_circle_frame_333333_3=com.galmeto.meshow.R.drawable.kk_button_circle_frame_333333_3;
        public static int kk_button_circle_frame_333333_3_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_frame_333333_3_pressed;
        public static int kk_button_circle_frame_333333_3_disable=com.galmeto.meshow.R.drawable.kk_button_circle_frame_333333_3_disable;
        public static int kk_button_circle_frame_333333_3_normal=com.galmeto.meshow.R.drawable.kk_button_circle_frame_333333_3_normal;
        public static int kk_button_rect_frame_40_disable=com.galmeto.meshow.R.drawable.kk_button_rect_frame_40_disable;
        public static int kk_button_rect_frame_40_normal=com.galmeto.meshow.R.drawable.kk_button_rect_frame_40_normal;
        public static int kk_button_rect_frame_40_pressed=com.galmeto.meshow.R.drawable.kk_button_rect_frame_40_pressed;
        public static int kk_button_rect_frame_45=com.galmeto.meshow.R.drawable.kk_button_rect_frame_45;
        public static int kk_button_rect_frame_45_disable=com.galmeto.meshow.R.drawable.kk_button_rect_frame_45_disable;
        public static int kk_button_rect_frame_45_normal=com.galmeto.meshow.R.drawable.kk_button_rect_frame_45_normal;
        public static int kk_button_rect_frame_45_pressed=com.galmeto.meshow.R.drawable.kk_button_rect_frame_45_pressed;
        public static int kk_button_circle_solid_40_disable=com.galmeto.meshow.R.drawable.kk_button_circle_solid_40_disable;
        public static int kk_button_circle_solid_40_normal=com.galmeto.meshow.R.drawable.kk_button_circle_solid_40_normal;
        public static int kk_button_circle_solid_40_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_solid_40_pressed;

        public static int kk_btn_circle_ff8400_bg=com.galmeto.meshow.R.drawable.kk_btn_circle_ff8400_bg;

        public static int kk_button_circle_solid_45=com.galmeto.meshow.R.drawable.kk_button_circle_solid_45;
        public static int kk_button_circle_solid_45_disable=com.galmeto.meshow.R.drawable.kk_button_circle_solid_45_disable;
        public static int kk_button_circle_solid_45_normal=com.galmeto.meshow.R.drawable.kk_button_circle_solid_45_normal;
        public static int kk_button_circle_solid_45_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_solid_45_pressed;

        public static int kk_button_circle_solid_30=com.galmeto.meshow.R.drawable.kk_button_circle_solid_30;
        public static int kk_button_circle_solid_30_disable=com.galmeto.meshow.R.drawable.kk_button_circle_solid_30_disable;
        public static int kk_button_circle_solid_30_normal=com.galmeto.meshow.R.drawable.kk_button_circle_solid_30_normal;
        public static int kk_button_circle_solid_30_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_solid_30_pressed;

        public static int kk_button_circle_solid_49=com.galmeto.meshow.R.drawable.kk_button_circle_solid_49;
        public static int kk_button_circle_solid_49_normal=com.galmeto.meshow.R.drawable.kk_button_circle_solid_49_normal;
        public static int kk_button_circle_solid_49_pressed=com.galmeto.meshow.R.drawable.kk_button_circle_solid_49_pressed;
        public static int kk_button_circle_solid_49_bcc0ca_normal=com.galmeto.meshow.R.drawable.kk_button_circle_solid_49_bcc0ca_normal;
        public static int kk_button_new_shape_p=com.galmeto.meshow.R.drawable.kk_button_new_shape_p;
        public static int kk_button_new_shape_e=com.galmeto.meshow.R.drawable.kk_button_new_shape_e;
        public static int kk_button_new_shape_n=com.galmeto.meshow.R.drawable.kk_button_new_shape_n;
        public static int kk_button_circle_solid_49_c5c5c5_normal=com.galmeto.meshow.R.drawable.kk_button_circle_solid_49_c5c5c5_normal;
        public static int kk_close_btn_n=com.galmeto.meshow.R.drawable.kk_close_btn_n;
        public static int kk_close_btn_p=com.galmeto.meshow.R.drawable.kk_close_btn_p;
        public static int kk_close_btn_selector=com.galmeto.meshow.R.drawable.kk_close_btn_selector;

        public static int kk_circle_rectangle_ff6c37_bg=com.galmeto.meshow.R.drawable.kk_circle_rectangle_ff6c37_bg;

        public static int kk_btn_a1_a_selector=com.galmeto.meshow.R.drawable.kk_btn_a1_a_selector;
        public static int kk_btn_a_selector=com.galmeto.meshow.R.drawable.kk_btn_a_selector;
        public static int kk_btn_a1_disable=com.galmeto.meshow.R.drawable.kk_btn_a1_disable;
        public static int kk_btn_b1_disable=com.galmeto.meshow.R.drawable.kk_btn_b1_disable;
        public static int kk_btn_b1_pressed=com.galmeto.meshow.R.drawable.kk_btn_b1_pressed;
        public static int kk_btn_b1_normal=com.galmeto.meshow.R.drawable.kk_btn_b1_normal;
        public static int kk_btn_a1_selector=com.galmeto.meshow.R.drawable.kk_btn_a1_selector;
        public static int kk_btn_a1_normal=com.galmeto.meshow.R.drawable.kk_btn_a1_normal;
        public static int kk_btn_a1_pressed=com.galmeto.meshow.R.drawable.kk_btn_a1_pressed;

        public static int kk_delay_red_close=com.galmeto.meshow.R.drawable.kk_delay_red_close;

        public static int kk_delay_red_ent=com.galmeto.meshow.R.drawable.kk_delay_red_ent;

        public static int kk_delay_red_pop_bg=com.galmeto.meshow.R.drawable.kk_delay_red_pop_bg;

        public static int kk_dialog_ok_bg_p=com.galmeto.meshow.R.drawable.kk_dialog_ok_bg_p;

        public static int kk_dialog_bg_selector=com.galmeto.meshow.R.drawable.kk_dialog_bg_selector;

        public static int kk_charge_icon_fail=com.galmeto.meshow.R.drawable.kk_charge_icon_fail;
        public static int kk_divider=com.galmeto.meshow.R.drawable.kk_divider;
        public static int kk_editcursor_color=com.galmeto.meshow.R.drawable.kk_editcursor_color;
        public static int kk_family_btn_bg=com.galmeto.meshow.R.drawable.kk_family_btn_bg;
        public static int kk_fe3824_frame=com.galmeto.meshow.R.drawable.kk_fe3824_frame;
        public static int kk_feature_point=com.galmeto.meshow.R.drawable.kk_feature_point;
        public static int kk_feature_point_cur=com.galmeto.meshow.R.drawable.kk_feature_point_cur;
        public static int kk_ffd630_corner20_selector=com.galmeto.meshow.R.drawable.kk_ffd630_corner20_selector;
        public static int kk_ffd630_corner2_selector=com.galmeto.meshow.R.drawable.kk_ffd630_corner2_selector;
        public static int kk_ffffff_radius_6_shape=com.galmeto.meshow.R.drawable.kk_ffffff_radius_6_shape;
    }
}
