package com.galmeto.meshow.room;

public final class R {
	public static final class id {
		public static int vert_parent = com.galmeto.meshow.R.id.vert_parent;
		public static int viewpager = com.galmeto.meshow.R.id.viewpager;
		
		public static int view_flipper  = com.galmeto.meshow.R.id.view_flipper; 
		public static int view_cars_btn = com.galmeto.meshow.R.id.view_cars_btn;
		public static int view_page  = com.galmeto.meshow.R.id.view_page;
		
		public static int wish_poster = com.galmeto.meshow.R.id.wish_poster;
		public static int wish_title = com.galmeto.meshow.R.id.wish_title;
		public static int up = com.galmeto.meshow.R.id.up;
		
		public static int user_in = com.galmeto.meshow.R.id.user_in;
		public static int user_in_star = com.galmeto.meshow.R.id.user_in_star;
		public static int user_avatar = com.galmeto.meshow.R.id.user_avatar;
		public static int user_identify_1 = com.galmeto.meshow.R.id.user_identify_1;
		public static int user_identify_2 = com.galmeto.meshow.R.id.user_identify_2;
		public static int user_identify_3 = com.galmeto.meshow.R.id.user_identify_3;
		public static int user_identify_4 = com.galmeto.meshow.R.id.user_identify_4;
		public static int user_attention = com.galmeto.meshow.R.id.user_attention;
		public static int user_name = com.galmeto.meshow.R.id.user_name;
		public static int user_content = com.galmeto.meshow.R.id.user_content;
		
		public static int wave_view = com.galmeto.meshow.R.id.wave_view;
		public static int user_info_layout = com.galmeto.meshow.R.id.user_info_layout;
		public static int update_bar_content = com.galmeto.meshow.R.id.update_bar_content;
		public static int update_bar_root = com.galmeto.meshow.R.id.update_bar_root;
		
		public static int video_view = com.galmeto.meshow.R.id.video_view;
		public static int video_view_cover = com.galmeto.meshow.R.id.video_view_cover;
		public static int video_cover_layer = com.galmeto.meshow.R.id.video_cover_layer;
		public static int video_cover_layer_cleanable = com.galmeto.meshow.R.id.video_cover_layer_cleanable;
		public static int video_loading = com.galmeto.meshow.R.id.video_loading;
		public static int web_view = com.galmeto.meshow.R.id.web_view;
		public static int webview = com.galmeto.meshow.R.id.webview;
		public static int web = com.galmeto.meshow.R.id.web;
		public static int x = com.galmeto.meshow.R.id.x;
		public static int web_rl = com.galmeto.meshow.R.id.web_rl;
		public static int web_error_image = com.galmeto.meshow.R.id.web_error_image;
		public static int viewPager = com.galmeto.meshow.R.id.viewPager;

		public static int vp_content = com.galmeto.meshow.R.id.vp_content;

		public static int wiv_view = com.galmeto.meshow.R.id.wiv_view;
		public static int wait_receive_tv = com.galmeto.meshow.R.id.wait_receive_tv;
		public static int wait_deliver_tv = com.galmeto.meshow.R.id.wait_deliver_tv;
		public static int wait_gift_shadow = com.galmeto.meshow.R.id.wait_gift_shadow;

		public static int with_draw_rl = com.galmeto.meshow.R.id.with_draw_rl;
		public static int xiubi_tv = com.galmeto.meshow.R.id.xiubi_tv;
		public static int withdraw_money_tv = com.galmeto.meshow.R.id.withdraw_money_tv;
		public static int warning = com.galmeto.meshow.R.id.warning;
		public static int warn_fill_money = com.galmeto.meshow.R.id.warn_fill_money;

		public static int watch_text = com.galmeto.meshow.R.id.watch_text;
		public static int x_per_count = com.galmeto.meshow.R.id.x_per_count;
		public static int watch_num = com.galmeto.meshow.R.id.watch_num;
		public static int wechat_area = com.galmeto.meshow.R.id.wechat_area;
		public static int wechat_check = com.galmeto.meshow.R.id.wechat_check;
		public static int wirelessplans_3gnet_webview_title = com.galmeto.meshow.R.id.wirelessplans_3gnet_webview_title;

		public static int win = com.galmeto.meshow.R.id.win;
		public static int user_root = com.galmeto.meshow.R.id.user_root;
		public static int user_title = com.galmeto.meshow.R.id.user_title;
		public static int visitor_num = com.galmeto.meshow.R.id.visitor_num;
		public static int value3 = com.galmeto.meshow.R.id.value3;
		public static int value1 = com.galmeto.meshow.R.id.value1;

		public static int vip_emo = com.galmeto.meshow.R.id.vip_emo;
		public static int vip_icon = com.galmeto.meshow.R.id.vip_icon;
		public static int vip_grid = com.galmeto.meshow.R.id.vip_grid;
		public static int vip_img = com.galmeto.meshow.R.id.vip_img;

		public static int vip_money = com.galmeto.meshow.R.id.vip_money;
		public static int vip_time = com.galmeto.meshow.R.id.vip_time;
		public static int value2 = com.galmeto.meshow.R.id.value2;
		public static int xiubi_text = com.galmeto.meshow.R.id.xiubi_text;
		public static int year = com.galmeto.meshow.R.id.year;
	}

	public static final class drawable {

		public static int hzdl_cancel_n = com.galmeto.meshow.R.drawable.hzdl_cancel_n;
		public static int hzdl_cancel_p = com.galmeto.meshow.R.drawable.hzdl_cancel_p;

		public static int kk_arrow_down_icon = com.galmeto.meshow.R.drawable.kk_arrow_down_icon;
		public static int kk_arrow_up_icon = com.galmeto.meshow.R.drawable.kk_arrow_up_icon;

		public static int kk_add_btn = com.galmeto.meshow.R.drawable.kk_add_btn;
		public static int kk_bottom_line_more_receive_shape = com.galmeto.meshow.R.drawable.kk_bottom_line_more_receive_shape;

		public static int btn_quickchat_1_selector = com.galmeto.meshow.R.drawable.btn_quickchat_1_selector;
		public static int btn_quickchat_2_selector = com.galmeto.meshow.R.drawable.btn_quickchat_2_selector;
		public static int kk_arrow_left_center = com.galmeto.meshow.R.drawable.kk_arrow_left_center;
		public static int kk_arrow_left_n = com.galmeto.meshow.R.drawable.kk_arrow_left_n;
		public static int kk_arrow_left_p = com.galmeto.meshow.R.drawable.kk_arrow_left_p;
		public static int kk_breaking_news_bg_new_1 = com.galmeto.meshow.R.drawable.kk_breaking_news_bg_new_1;
		public static int kk_breaking_news_bg_new_2 = com.galmeto.meshow.R.drawable.kk_breaking_news_bg_new_2;
		public static int kk_breaking_news_bg_new_3 = com.galmeto.meshow.R.drawable.kk_breaking_news_bg_new_3;
		public static int kk_breaking_news_burst_01 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_01;
		public static int kk_breaking_news_burst_02 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_02;
		public static int kk_breaking_news_burst_03 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_03;
		public static int kk_breaking_news_burst_04 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_04;
		public static int kk_breaking_news_burst_05 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_05;
		public static int kk_breaking_news_burst_06 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_06;
		public static int kk_breaking_news_burst_07 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_07;
		public static int kk_breaking_news_burst_1 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_1;
		public static int kk_breaking_news_burst_2 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_2;
		public static int kk_breaking_news_burst_21 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_21;
		public static int kk_breaking_news_burst_22 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_22;
		public static int kk_breaking_news_burst_23 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_23;
		public static int kk_breaking_news_burst_24 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_24;
		public static int kk_breaking_news_burst_25 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_25;
		public static int kk_breaking_news_burst_26 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_26;
		public static int kk_breaking_news_burst_27 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_27;
		public static int kk_breaking_news_burst_3 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_3;
		public static int kk_breaking_news_burst_31 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_31;
		public static int kk_breaking_news_burst_32 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_32;
		public static int kk_breaking_news_burst_33 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_33;
		public static int kk_breaking_news_burst_34 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_34;
		public static int kk_breaking_news_burst_35 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_35;
		public static int kk_breaking_news_burst_36 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_36;
		public static int kk_breaking_news_burst_37 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_37;
		public static int kk_breaking_news_burst_full_01 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_01;
		public static int kk_breaking_news_burst_full_02 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_02;
		public static int kk_breaking_news_burst_full_03 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_03;
		public static int kk_breaking_news_burst_full_04 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_04;
		public static int kk_breaking_news_burst_full_05 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_05;
		public static int kk_breaking_news_burst_full_06 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_06;
		public static int kk_breaking_news_burst_full_07 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_07;
		public static int kk_breaking_news_burst_full_08 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_08;
		public static int kk_breaking_news_burst_full_09 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_09;
		public static int kk_breaking_news_burst_full_10 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_10;
		public static int kk_breaking_news_burst_full_11 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_11;
		public static int kk_breaking_news_burst_full_12 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_12;
		public static int kk_breaking_news_burst_full_13 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_13;
		public static int kk_breaking_news_burst_full_14 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_14;
		public static int kk_breaking_news_burst_full_15 = com.galmeto.meshow.R.drawable.kk_breaking_news_burst_full_15;

		public static int circle_progress_bg = com.galmeto.meshow.R.drawable.circle_progress_bg;
		public static int drawable_999999 = com.galmeto.meshow.R.drawable.drawable_999999;
		public static int kk_999999_button_seletor = com.galmeto.meshow.R.drawable.kk_999999_button_seletor;
		public static int kk_8939df_rectangle = com.galmeto.meshow.R.drawable.kk_8939df_rectangle;
		public static int kk_8939df_triangle = com.galmeto.meshow.R.drawable.kk_8939df_triangle;
		public static int kk_66000000_100_rectangle = com.galmeto.meshow.R.drawable.kk_66000000_100_rectangle;
		public static int kk_add_btn_normal = com.galmeto.meshow.R.drawable.kk_add_btn_normal;
		public static int kk_add_btn_pressed = com.galmeto.meshow.R.drawable.kk_add_btn_pressed;
		public static int drawable_333333 = com.galmeto.meshow.R.drawable.drawable_333333;
		public static int kk_bg_progress_style = com.galmeto.meshow.R.drawable.kk_bg_progress_style;
		public static int kk_bg_with_corner_mem_pop_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_mem_pop_ffd630;

		public static int btndelete_selector = com.galmeto.meshow.R.drawable.btndelete_selector;

		public static int drawable_ffffff = com.galmeto.meshow.R.drawable.drawable_ffffff;

		public static int gold_task_sign_rule_bg = com.galmeto.meshow.R.drawable.gold_task_sign_rule_bg;
		public static int kk_activity_gold_icon_disable = com.galmeto.meshow.R.drawable.kk_activity_gold_icon_disable;
		public static int kk_bg_corner_46 = com.galmeto.meshow.R.drawable.kk_bg_corner_46;
		public static int kk_bg_corner_3_af8fea = com.galmeto.meshow.R.drawable.kk_bg_corner_3_af8fea;
		public static int kk_bg_select_disenable = com.galmeto.meshow.R.drawable.kk_bg_select_disenable;
		public static int kk_bg_select_normal = com.galmeto.meshow.R.drawable.kk_bg_select_normal;
		public static int kk_bg_select_pressed = com.galmeto.meshow.R.drawable.kk_bg_select_pressed;

		public static int kk_bg_with_circle_28_ffd630_selector = com.galmeto.meshow.R.drawable.kk_bg_with_circle_28_ffd630_selector;
		public static int kk_bg_with_circle_28_ffd630_disable = com.galmeto.meshow.R.drawable.kk_bg_with_circle_28_ffd630_disable;
		public static int kk_bg_with_circle_46_ffd630_selector = com.galmeto.meshow.R.drawable.kk_bg_with_circle_46_ffd630_selector;
		public static int  kk_bg_ff8400_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_ff8400_ffd630;
		public static int kk_box_gift_bg = com.galmeto.meshow.R.drawable.kk_box_gift_bg;
		public static int kk_box_image = com.galmeto.meshow.R.drawable.kk_box_image;
		public static int  kk_attention_none_prompt_lucky = com.galmeto.meshow.R.drawable.kk_attention_none_prompt_lucky;
		public static int  kk_bg_with_circle_ffdedede_stroke = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffdedede_stroke;
		public static int  kk_bg_with_circle_00ffffff_stroke = com.galmeto.meshow.R.drawable.kk_bg_with_circle_00ffffff_stroke;
		public static int kk_bg_with_corner_c5c5c5 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_c5c5c5;
		public static int kk_bg_with_solid_white_corner_8 = com.galmeto.meshow.R.drawable.kk_bg_with_solid_white_corner_8;
		public static int kk_bg_circle_bg = com.galmeto.meshow.R.drawable.kk_bg_circle_bg;
		public static int kk_bg_with_circle_4d000000 = com.galmeto.meshow.R.drawable.kk_bg_with_circle_4d000000;
		public static int kk_bg_ffd630_circle_2 = com.galmeto.meshow.R.drawable.kk_bg_ffd630_circle_2;
		public static int kk_bg_pop_top_half_circle_frame_nomal = com.galmeto.meshow.R.drawable.kk_bg_pop_top_half_circle_frame_nomal;
		public static int kk_bg_pop_top_half_circle_solid_disable = com.galmeto.meshow.R.drawable.kk_bg_pop_top_half_circle_solid_disable;
		public static int kk_bg_with_corner_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_ffd630;
		public static int  kk_bg_corner_half_13_575650 = com.galmeto.meshow.R.drawable.kk_bg_corner_half_13_575650;


		public static int  kk_bg_with_corner_ff9b19 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_ff9b19;
		public static int  kk_bg_with_circle_c5c5c5 = com.galmeto.meshow.R.drawable.kk_bg_with_circle_c5c5c5;
		public static int  kk_bg_with_circle_ffffff = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffffff;
		public static int  kk_bg_with_circle_ffffff_32_selector = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffffff_32_selector;

		public static int kk_bg_ffd630_to_ff8400 = com.galmeto.meshow.R.drawable.kk_bg_ffd630_to_ff8400;
		public static int kk_bg_with_circle_28_ffd630_press = com.galmeto.meshow.R.drawable.kk_bg_with_circle_28_ffd630_press;
		public static int kk_bg_with_circle_ffd630_stroke = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_stroke;
		public static int kk_bg_transparent = com.galmeto.meshow.R.drawable.kk_bg_transparent;
		public static int kk_bg_with_corner_ffd630_press = com.galmeto.meshow.R.drawable.kk_bg_with_corner_ffd630_press;
		public static int kk_bg_with_corner_999999 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_999999;
		public static int kk_bg_with_corner_ffb300 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_ffb300;
		public static int kk_bg_with_corner_aaaaaa = com.galmeto.meshow.R.drawable.kk_bg_with_corner_aaaaaa;
		public static int kk_bg_with_corner_4dp_ffb300 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_4dp_ffb300;
		public static int kk_bg_with_corner_white = com.galmeto.meshow.R.drawable.kk_bg_with_corner_white;
		public static int kk_bg_with_corner_000000_60 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_000000_60;
		public static int kk_bg_with_corner_cc8f00 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_cc8f00;
		public static int kk_bg_with_corner_cc6900 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_cc6900;
		public static int kk_bg_with_corner_e5e5e5 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_e5e5e5;
		public static int kk_bg_with_corner_7f000000 = com.galmeto.meshow.R.drawable.kk_bg_with_corner_7f000000;
		public static int kk_bg_with_circle_28_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_with_circle_28_ffd630;
		public static int kk_bg_circle_6c86fe = com.galmeto.meshow.R.drawable.kk_bg_circle_6c86fe;
		public static int kk_bg_corner_22_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_corner_22_ffd630;
		public static int kk_bg_ffd630_to_00ff9800 = com.galmeto.meshow.R.drawable.kk_bg_ffd630_to_00ff9800;
		public static int kk_bg_bottom_half_circle_solid_nomal = com.galmeto.meshow.R.drawable.kk_bg_bottom_half_circle_solid_nomal;
		public static int kk_bg_activity_top_half_circle_frame_nomal = com.galmeto.meshow.R.drawable.kk_bg_activity_top_half_circle_frame_nomal;
		public static int kk_bg_bottom_half_circle_solid_disable = com.galmeto.meshow.R.drawable.kk_bg_bottom_half_circle_solid_disable;
		public static int kk_bg_activity_top_half_circle_solid_disable = com.galmeto.meshow.R.drawable.kk_bg_activity_top_half_circle_solid_disable;
		public static int kk_bg_top_half_circle_frame_disable = com.galmeto.meshow.R.drawable.kk_bg_top_half_circle_frame_disable;

		public static int kk_bg_with_storke_ffd630_press = com.galmeto.meshow.R.drawable.kk_bg_with_storke_ffd630_press;
		public static int kk_bg_with_storke_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_with_storke_ffd630;
		public static int kk_bg_with_circle_ffd630_stroke_selector = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_stroke_selector;
		public static int kk_bg_with_circle_ffd630 = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630;
		public static int kk_bg_with_circle_ffd630_32_press = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_32_press;
		public static int kk_bg_with_circle_ffd630_32 = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_32;
		public static int kk_bg_with_circle_ffd630_press = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_press;
		public static int kk_bg_with_circle_ffd630_32_selector = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_32_selector;
		public static int kk_bg_with_circle_ffd630_selector = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_selector;
		public static int kk_bg_with_circle_ffd630_6 = com.galmeto.meshow.R.drawable.kk_bg_with_circle_ffd630_6;
		public static int kk_bg_kk_73b7bb_to_4400c6 = com.galmeto.meshow.R.drawable.kk_bg_kk_73b7bb_to_4400c6;
		public static int  kk_arrow_down_center = com.galmeto.meshow.R.drawable.kk_arrow_down_center;
		public static int kk_bg_8a38b1_70_to_8c3886_0 = com.galmeto.meshow.R.drawable.kk_bg_8a38b1_70_to_8c3886_0;
		public static int kk_bg_0a00c6_20_to_0e41b1_0 = com.galmeto.meshow.R.drawable.kk_bg_0a00c6_20_to_0e41b1_0;
		public static int kk_bg_ff6c32_to_11ff6c32 = com.galmeto.meshow.R.drawable.kk_bg_ff6c32_to_11ff6c32;

		public static int kk_bg_alpha_0_50_0 = com.galmeto.meshow.R.drawable.kk_bg_alpha_0_50_0;

		public static int kk_bg_edit_num = com.galmeto.meshow.R.drawable.kk_bg_edit_num;

		public static int kk_ali_icon = com.galmeto.meshow.R.drawable.kk_ali_icon;

		public static int kk_7f000000_4_bg = com.galmeto.meshow.R.drawable.kk_7f000000_4_bg;

		public static int kk_bg_f33030_to_ee2b2b = com.galmeto.meshow.R.drawable.kk_bg_f33030_to_ee2b2b;
		public static int kk_become_nobility = com.galmeto.meshow.R.drawable.kk_become_nobility;
		public static int kk_beinvited_vip_dialog_gray_bg = com.galmeto.meshow.R.drawable.kk_beinvited_vip_dialog_gray_bg;
		public static int kk_beinvited_vip_dialog_bg = com.galmeto.meshow.R.drawable.kk_beinvited_vip_dialog_bg;
		public static int kk_bg_d97a07_63_to_83481a_0 = com.galmeto.meshow.R.drawable.kk_bg_d97a07_63_to_83481a_0;
	}
}
