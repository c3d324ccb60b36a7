package com.galmeto.meshow.room;

public final class R {

    public static final class color {
        public static int kk_e50f0d17 = com.galmeto.meshow.R.color.kk_e50f0d17;
        public static int kk_number_color3 = com.galmeto.meshow.R.color.kk_number_color3;
        public static int kk_pick_grey = com.galmeto.meshow.R.color.kk_pick_grey;

        public static int kk_taurus = com.galmeto.meshow.R.color.kk_taurus;
        public static int kk_libra = com.galmeto.meshow.R.color.kk_libra;
        public static int kk_gemini = com.galmeto.meshow.R.color.kk_gemini;
        public static int kk_scorpio = com.galmeto.meshow.R.color.kk_scorpio;
        public static int kk_sagittarius = com.galmeto.meshow.R.color.kk_sagittarius;
        public static int kk_leo = com.galmeto.meshow.R.color.kk_leo;
        public static int kk_pisces = com.galmeto.meshow.R.color.kk_pisces;

        public static int kk_regiest_color_selector = com.galmeto.meshow.R.color.kk_regiest_color_selector;

        public static int kk_room_text_gray = com.galmeto.meshow.R.color.kk_room_text_gray;
        public static int kk_right_text_enable = com.galmeto.meshow.R.color.kk_right_text_enable;
        public static int kk_room_text = com.galmeto.meshow.R.color.kk_room_text;
        public static int kk_room_redpackage_red = com.galmeto.meshow.R.color.kk_room_redpackage_red;
        public static int kk_room_horn_chat_bg = com.galmeto.meshow.R.color.kk_room_horn_chat_bg;
        public static int kk_room_chat_bg = com.galmeto.meshow.R.color.kk_room_chat_bg;
        public static int kk_room_send = com.galmeto.meshow.R.color.kk_room_send;
        public static int kk_menu_money_color_red = com.galmeto.meshow.R.color.kk_menu_money_color_red;
        public static int kk_message_system = com.galmeto.meshow.R.color.kk_message_system;
        public static int kk_message_sys_setting = com.galmeto.meshow.R.color.kk_message_sys_setting;
        public static int kk_medal_grey = com.galmeto.meshow.R.color.kk_medal_grey;
        public static int kk_medal = com.galmeto.meshow.R.color.kk_medal;
        public static int kk_red = com.galmeto.meshow.R.color.kk_red;
        public static int kk_on_living_text = com.galmeto.meshow.R.color.kk_on_living_text;
        public static int kk_indicator_color_shallow = com.galmeto.meshow.R.color.kk_indicator_color_shallow;
        public static int kk_indicator_color = com.galmeto.meshow.R.color.kk_indicator_color;
        public static int kk_group_grey = com.galmeto.meshow.R.color.kk_group_grey;
        public static int kk_fans_red = com.galmeto.meshow.R.color.kk_fans_red;
        public static int kk_game_vertical_splite = com.galmeto.meshow.R.color.kk_game_vertical_splite;
        public static int kk_game_vertical_bg = com.galmeto.meshow.R.color.kk_game_vertical_bg;
        public static int kk_family_rank_honor_grey = com.galmeto.meshow.R.color.kk_family_rank_honor_grey;
        public static int kk_family_orange = com.galmeto.meshow.R.color.kk_family_orange;
        public static int kk_family_honor_titlebgbg = com.galmeto.meshow.R.color.kk_family_honor_titlebgbg;
        public static int kk_family_honor_titlebg = com.galmeto.meshow.R.color.kk_family_honor_titlebg;
        public static int kk_family_honor_title = com.galmeto.meshow.R.color.kk_family_honor_title;
        public static int kk_family_deputy = com.galmeto.meshow.R.color.kk_family_deputy;
        public static int kk_family_room_password_line = com.galmeto.meshow.R.color.kk_family_room_password_line;
        public static int kk_family_room_password_bg = com.galmeto.meshow.R.color.kk_family_room_password_bg;
        public static int kk_family_room_enter_no_pass = com.galmeto.meshow.R.color.kk_family_room_enter_no_pass;
        public static int kk_eeff6c37 = com.galmeto.meshow.R.color.kk_eeff6c37;
        public static int kk_eedc79 = com.galmeto.meshow.R.color.kk_eedc79;
        public static int kk_e1e4eb = com.galmeto.meshow.R.color.kk_e1e4eb;
        public static int kk_dynamic_fontcolor_context = com.galmeto.meshow.R.color.kk_dynamic_fontcolor_context;
        public static int kk_ffd630 = com.galmeto.meshow.R.color.kk_ffd630;

        public static int kk_dedede = com.galmeto.meshow.R.color.kk_dedede;
        public static int kk_efefef = com.galmeto.meshow.R.color.kk_efefef;
        public static int kk_transparent_20 = com.galmeto.meshow.R.color.kk_transparent_20;
        public static int kk_transparent_30 = com.galmeto.meshow.R.color.kk_transparent_30;
        public static int kk_transparent_70 = com.galmeto.meshow.R.color.kk_transparent_70;
        public static int kk_transparent_85 = com.galmeto.meshow.R.color.kk_transparent_85;


        public static int kk_fe3824 = com.galmeto.meshow.R.color.kk_fe3824;
        public static int kk_fd1248 = com.galmeto.meshow.R.color.kk_fd1248;
        public static int kk_f76b1c = com.galmeto.meshow.R.color.kk_f76b1c;
        public static int kk_ee2b2b = com.galmeto.meshow.R.color.kk_ee2b2b;
        public static int kk_ff2f2f = com.galmeto.meshow.R.color.kk_ff2f2f;

        public static int kk_fbd642 = com.galmeto.meshow.R.color.kk_fbd642;
        public static int kk_fed741 = com.galmeto.meshow.R.color.kk_fed741;
        public static int kk_f5f7fb = com.galmeto.meshow.R.color.kk_f5f7fb;

        public static int kk_e5000000 = com.galmeto.meshow.R.color.kk_e5000000;
        public static int kk_ffc026 = com.galmeto.meshow.R.color.kk_ffc026;
        public static int kk_ff817c = com.galmeto.meshow.R.color.kk_ff817c;
        public static int kk_fff692 = com.galmeto.meshow.R.color.kk_fff692;

        public static int kk_room_info_tag_guard_info = com.galmeto.meshow.R.color.kk_room_info_tag_guard_info;
        public static int kk_fc2b2b = com.galmeto.meshow.R.color.kk_fc2b2b;
        public static int kk_ffb24e = com.galmeto.meshow.R.color.kk_ffb24e;

        public static int kk_f3f5f9 = com.galmeto.meshow.R.color.kk_f3f5f9;
        public static int kk_ebedf0 = com.galmeto.meshow.R.color.kk_ebedf0;
        public static int kk_fdbe16 = com.galmeto.meshow.R.color.kk_fdbe16;
        public static int kk_faeeeb = com.galmeto.meshow.R.color.kk_faeeeb;

        public static int kk_f4f5f9 = com.galmeto.meshow.R.color.kk_f4f5f9;
        public static int kk_e2e2e2 = com.galmeto.meshow.R.color.kk_e2e2e2;
        public static int kk_e3e4e6 = com.galmeto.meshow.R.color.kk_e3e4e6;
        public static int kk_fae513 = com.galmeto.meshow.R.color.kk_fae513;
        public static int kk_f2f3f5 = com.galmeto.meshow.R.color.kk_f2f3f5;

        public static int kk_f9fafc = com.galmeto.meshow.R.color.kk_f9fafc;
        public static int kk_e0e0e0 = com.galmeto.meshow.R.color.kk_e0e0e0;
        public static int kk_f4645e = com.galmeto.meshow.R.color.kk_f4645e;
        public static int kk_fad961 = com.galmeto.meshow.R.color.kk_fad961;
        public static int kk_f7f7f7 = com.galmeto.meshow.R.color.kk_f7f7f7;

        public static int kk_f9f9f9 = com.galmeto.meshow.R.color.kk_f9f9f9;
        public static int kk_e5e5e5 = com.galmeto.meshow.R.color.kk_e5e5e5;
        public static int kk_f52359 = com.galmeto.meshow.R.color.kk_f52359;
        public static int kk_fcdcdc = com.galmeto.meshow.R.color.kk_fcdcdc;

        public static int kk_f4f4f4 = com.galmeto.meshow.R.color.kk_f4f4f4;

        public static int kk_eeeeee = com.galmeto.meshow.R.color.kk_eeeeee;
        public static int kk_ededed = com.galmeto.meshow.R.color.kk_ededed;
        public static int kk_f0f0f0 = com.galmeto.meshow.R.color.kk_f0f0f0;
        public static int kk_f5f5f5 = com.galmeto.meshow.R.color.kk_f5f5f5;

        public static int kk_fffdb9 = com.galmeto.meshow.R.color.kk_fffdb9;
        public static int kk_ffabd05 = com.galmeto.meshow.R.color.kk_ffabd05;


        public static int kk_ffffff = com.galmeto.meshow.R.color.kk_ffffff;
        public static int kk_fefefe = com.galmeto.meshow.R.color.kk_fefefe;
        public static int kk_fafafa = com.galmeto.meshow.R.color.kk_fafafa;

        public static int kk_ff6738_text_select = com.galmeto.meshow.R.color.kk_ff6738_text_select;
        public static int kk_ffffff_text_select = com.galmeto.meshow.R.color.kk_ffffff_text_select;

        public static int kk_ff9736 = com.galmeto.meshow.R.color.kk_ff9736;

        public static int kk_f1ff02 = com.galmeto.meshow.R.color.kk_f1ff02;
        public static int kk_ff6c37 = com.galmeto.meshow.R.color.kk_ff6c37;

        public static int kk_fff400 = com.galmeto.meshow.R.color.kk_fff400;
        public static int kk_ff7546 = com.galmeto.meshow.R.color.kk_ff7546;
        public static int kk_ffdf06 = com.galmeto.meshow.R.color.kk_ffdf06;

        public static int kk_ff9b19 = com.galmeto.meshow.R.color.kk_ff9b19;
        public static int kk_fff047 = com.galmeto.meshow.R.color.kk_fff047;
        public static int kk_fff871 = com.galmeto.meshow.R.color.kk_fff871;
        public static int kk_ff4b57 = com.galmeto.meshow.R.color.kk_ff4b57;

        public static int kk_meshow_user_update_increase_text_color = com.galmeto.meshow.R.color.kk_meshow_user_update_increase_text_color;

        public static int kk_ff4f81 = com.galmeto.meshow.R.color.kk_ff4f81;
        public static int kk_fd5b43 = com.galmeto.meshow.R.color.kk_fd5b43;
        public static int kk_ff4e4e = com.galmeto.meshow.R.color.kk_ff4e4e;

        public static int kk_ffebb5 = com.galmeto.meshow.R.color.kk_ffebb5;
        public static int kk_ffff00 = com.galmeto.meshow.R.color.kk_ffff00;
        public static int kk_ff9b19_90 = com.galmeto.meshow.R.color.kk_ff9b19_90;
        public static int kk_ff9b19_15 = com.galmeto.meshow.R.color.kk_ff9b19_15;

        public static int kk_ffba00 = com.galmeto.meshow.R.color.kk_ffba00;
        public static int kk_ffd010 = com.galmeto.meshow.R.color.kk_ffd010;
        public static int kk_ffda44 = com.galmeto.meshow.R.color.kk_ffda44;

        public static int kk_ff9d00 = com.galmeto.meshow.R.color.kk_ff9d00;

        public static int kk_ffb50d = com.galmeto.meshow.R.color.kk_ffb50d;

        public static int kk_f8e88e = com.galmeto.meshow.R.color.kk_f8e88e;

        public static int kk_sun_gift_title_text = com.galmeto.meshow.R.color.kk_sun_gift_title_text;
        public static int kk_onlive_tip_bg_0 = com.galmeto.meshow.R.color.kk_onlive_tip_bg_0;
        public static int kk_onlive_tip_bg_1 = com.galmeto.meshow.R.color.kk_onlive_tip_bg_1;
        public static int kk_onlive_family_tip_bg_0 = com.galmeto.meshow.R.color.kk_onlive_family_tip_bg_0;
        public static int kk_onlive_family_tip_bg_1 = com.galmeto.meshow.R.color.kk_onlive_family_tip_bg_1;
        public static int kk_onlive_family_tip_bg_2 = com.galmeto.meshow.R.color.kk_onlive_family_tip_bg_2;
        public static int kk_game_orange = com.galmeto.meshow.R.color.kk_game_orange;
        public static int kk_game_orange_alpha_normal = com.galmeto.meshow.R.color.kk_game_orange_alpha_normal;

        public static int kk_group_bnt_bg = com.galmeto.meshow.R.color.kk_group_bnt_bg;
        public static int kk_room_info_pop_sun_yellow = com.galmeto.meshow.R.color.kk_room_info_pop_sun_yellow;
        public static int kk_sound_male = com.galmeto.meshow.R.color.kk_sound_male;
        public static int kk_sound_femal = com.galmeto.meshow.R.color.kk_sound_femal;
        public static int kk_luckid_shallowgraw = com.galmeto.meshow.R.color.kk_luckid_shallowgraw;
        public static int kk_text_white = com.galmeto.meshow.R.color.kk_text_white;

        public static int kk_game_orange_alpha_pressed = com.galmeto.meshow.R.color.kk_game_orange_alpha_pressed;
        public static int kk_money_select_color = com.galmeto.meshow.R.color.kk_money_select_color;
        public static int kk_message_normal_user_name = com.galmeto.meshow.R.color.kk_message_normal_user_name;

        public static int kk_new_room_sendbtn_txt_color = com.galmeto.meshow.R.color.kk_new_room_sendbtn_txt_color;
        public static int kk_text_gray = com.galmeto.meshow.R.color.kk_text_gray;
        public static int kk_text_yelow = com.galmeto.meshow.R.color.kk_text_yelow;
        public static int kk_send = com.galmeto.meshow.R.color.kk_send;
        public static int kk_send_hint = com.galmeto.meshow.R.color.kk_send_hint;
        public static int kk_room_info_text = com.galmeto.meshow.R.color.kk_room_info_text;
        public static int kk_room_info_pop_line_deepgray = com.galmeto.meshow.R.color.kk_room_info_pop_line_deepgray;
        public static int kk_room_info_pop_line_lightgray = com.galmeto.meshow.R.color.kk_room_info_pop_line_lightgray;
        public static int kk_room_guard_level_select = com.galmeto.meshow.R.color.kk_room_guard_level_select;
        public static int kk_room_guard_gray = com.galmeto.meshow.R.color.kk_room_guard_gray;
        public static int kk_room_online = com.galmeto.meshow.R.color.kk_room_online;
        public static int kk_redpacket_awards_red = com.galmeto.meshow.R.color.kk_redpacket_awards_red;
        public static int kk_redpacket_title_red = com.galmeto.meshow.R.color.kk_redpacket_title_red;
        public static int kk_redpacket_red = com.galmeto.meshow.R.color.kk_redpacket_red;

        public static int kk_one2one_end_onlive_btn_text_color = com.galmeto.meshow.R.color.kk_one2one_end_onlive_btn_text_color;
        public static int kk_meshow_live_buy_auction_btn_color = com.galmeto.meshow.R.color.kk_meshow_live_buy_auction_btn_color;
        public static int kk_meshow_live_buy_auction_btn_price_color = com.galmeto.meshow.R.color.kk_meshow_live_buy_auction_btn_price_color;

        public static int kk_room_rank_hot_bg = com.galmeto.meshow.R.color.kk_room_rank_hot_bg;
        public static int kk_room_rank_yellow = com.galmeto.meshow.R.color.kk_room_rank_yellow;
        public static int kk_room_sendto_list_click = com.galmeto.meshow.R.color.kk_room_sendto_list_click;
        public static int kk_room_sendbtn_txt_color = com.galmeto.meshow.R.color.kk_room_sendbtn_txt_color;

        public static int kk_standard_pink = com.galmeto.meshow.R.color.kk_standard_pink;
        public static int kk_music_select_right_text_seletor = com.galmeto.meshow.R.color.kk_music_select_right_text_seletor;
        public static int kk_ffd630_100 = com.galmeto.meshow.R.color.kk_ffd630_100;



        public static int kk_ff4a30 = com.galmeto.meshow.R.color.kk_ff4a30;
        public static int kk_ff9a00 = com.galmeto.meshow.R.color.kk_ff9a00;

        public static int kk_f0472c = com.galmeto.meshow.R.color.kk_f0472c;


        public static int kk_f33030 = com.galmeto.meshow.R.color.kk_f33030;
        public static int kk_f31717 = com.galmeto.meshow.R.color.kk_f31717;
        public static int kk_f5f54d = com.galmeto.meshow.R.color.kk_f5f54d;
        public static int kk_feab14 = com.galmeto.meshow.R.color.kk_feab14;
        public static int kk_ffb300 = com.galmeto.meshow.R.color.kk_ffb300;
        public static int kk_ff9600 = com.galmeto.meshow.R.color.kk_ff9600;
        public static int kk_f8d756 = com.galmeto.meshow.R.color.kk_f8d756;
        public static int kk_fe8a00 = com.galmeto.meshow.R.color.kk_fe8a00;

        public static int kk_ff4fff = com.galmeto.meshow.R.color.kk_ff4fff;
        public static int kk_ff1a85 = com.galmeto.meshow.R.color.kk_ff1a85;
        public static int kk_ff416e = com.galmeto.meshow.R.color.kk_ff416e;

        public static int kk_f7606d = com.galmeto.meshow.R.color.kk_f7606d;
        public static int kk_luckid_orange = com.galmeto.meshow.R.color.kk_luckid_orange;
        public static int kk_ffcb58 = com.galmeto.meshow.R.color.kk_ffcb58;
        public static int kk_ffab50 = com.galmeto.meshow.R.color.kk_ffab50;
        public static int kk_ff8400_25 = com.galmeto.meshow.R.color.kk_ff8400_25;
        public static int kk_ffb900 = com.galmeto.meshow.R.color.kk_ffb900;
        public static int kk_ff5317 = com.galmeto.meshow.R.color.kk_ff5317;
        public static int kk_ff8400 = com.galmeto.meshow.R.color.kk_ff8400;
        public static int kk_ff6262 = com.galmeto.meshow.R.color.kk_ff6262;


        public static int kk_f4333c = com.galmeto.meshow.R.color.kk_f4333c;
        public static int kk_fans_rak_pink = com.galmeto.meshow.R.color.kk_fans_rak_pink;

        public static int kk_f34444 = com.galmeto.meshow.R.color.kk_f34444;
        public static int kk_ffe6cc = com.galmeto.meshow.R.color.kk_ffe6cc;

        public static int kk_ff0084 = com.galmeto.meshow.R.color.kk_ff0084;

        public static int kk_fcf6e0 = com.galmeto.meshow.R.color.kk_fcf6e0;

        public static int kk_f8e81c = com.galmeto.meshow.R.color.kk_f8e81c;

        public static int kk_f5791f = com.galmeto.meshow.R.color.kk_f5791f;
        public static int kk_f5f7f9 = com.galmeto.meshow.R.color.kk_f5f7f9;
        public static int kk_f6f7f6 = com.galmeto.meshow.R.color.kk_f6f7f6;
        public static int kk_f7f3ff = com.galmeto.meshow.R.color.kk_f7f3ff;
        public static int kk_f8f8f8 = com.galmeto.meshow.R.color.kk_f8f8f8;
        public static int kk_ff0000 = com.galmeto.meshow.R.color.kk_ff0000;
        public static int kk_ff0303 = com.galmeto.meshow.R.color.kk_ff0303;
        public static int kk_ff2424 = com.galmeto.meshow.R.color.kk_ff2424;
        public static int kk_ff3232 = com.galmeto.meshow.R.color.kk_ff3232;
        public static int kk_ff4612 = com.galmeto.meshow.R.color.kk_ff4612;
        public static int kk_ff578d = com.galmeto.meshow.R.color.kk_ff578d;
        public static int kk_ff5f85 = com.galmeto.meshow.R.color.kk_ff5f85;
        public static int kk_ff6000 = com.galmeto.meshow.R.color.kk_ff6000;
        public static int kk_ff7676 = com.galmeto.meshow.R.color.kk_ff7676;
        public static int kk_ff7900 = com.galmeto.meshow.R.color.kk_ff7900;
        public static int kk_ff861a = com.galmeto.meshow.R.color.kk_ff861a;
        public static int kk_ffd23f = com.galmeto.meshow.R.color.kk_ffd23f;
        public static int kk_ffd630_0 = com.galmeto.meshow.R.color.kk_ffd630_0;
        public static int kk_ffdd00 = com.galmeto.meshow.R.color.kk_ffdd00;
        public static int kk_ffe2b1 = com.galmeto.meshow.R.color.kk_ffe2b1;
        public static int kk_fffeec = com.galmeto.meshow.R.color.kk_fffeec;

        public static int kk_im_group_color_btn = com.galmeto.meshow.R.color.kk_im_group_color_btn;
        public static int kk_im_send_btn = com.galmeto.meshow.R.color.kk_im_send_btn;
        public static int kk_login_alipay_shape_n = com.galmeto.meshow.R.color.kk_login_alipay_shape_n;
        public static int kk_login_alipay_shape_p = com.galmeto.meshow.R.color.kk_login_alipay_shape_p;
        public static int kk_login_phone_shape_n = com.galmeto.meshow.R.color.kk_login_phone_shape_n;
        public static int kk_login_phone_shape_p = com.galmeto.meshow.R.color.kk_login_phone_shape_p;
        public static int kk_login_qq_shape_ni = com.galmeto.meshow.R.color.kk_login_qq_shape_ni;
        public static int kk_login_qq_shape_p = com.galmeto.meshow.R.color.kk_login_qq_shape_p;
        public static int kk_login_wechat_shape_n = com.galmeto.meshow.R.color.kk_login_wechat_shape_n;
        public static int kk_login_wechat_shape_p = com.galmeto.meshow.R.color.kk_login_wechat_shape_p;
        public static int kk_login_weibo_shape_n = com.galmeto.meshow.R.color.kk_login_weibo_shape_n;
        public static int kk_login_weibo_shape_p = com.galmeto.meshow.R.color.kk_login_weibo_shape_p;
        public static int kk_luckid_darkgraw = com.galmeto.meshow.R.color.kk_luckid_darkgraw;
        public static int kk_match_offtitle = com.galmeto.meshow.R.color.kk_match_offtitle;
        public static int kk_match_uncometitle = com.galmeto.meshow.R.color.kk_match_uncometitle;
        public static int kk_me_new_background = com.galmeto.meshow.R.color.kk_me_new_background;
        public static int kk_me_table_bg = com.galmeto.meshow.R.color.kk_me_table_bg;
        public static int kk_meshow_continues_xiubi_item_text_color = com.galmeto.meshow.R.color.kk_meshow_continues_xiubi_item_text_color;
        public static int kk_message_normal_name = com.galmeto.meshow.R.color.kk_message_normal_name;
        public static int kk_props_text_graw = com.galmeto.meshow.R.color.kk_props_text_graw;
        public static int kk_props_text_gray = com.galmeto.meshow.R.color.kk_props_text_gray;
        public static int kk_rich_level_s1 = com.galmeto.meshow.R.color.kk_rich_level_s1;
        public static int kk_rich_level_s2 = com.galmeto.meshow.R.color.kk_rich_level_s2;
        public static int kk_rich_level_s3 = com.galmeto.meshow.R.color.kk_rich_level_s3;
        public static int kk_rich_level_s4 = com.galmeto.meshow.R.color.kk_rich_level_s4;
        public static int kk_rich_level_s5 = com.galmeto.meshow.R.color.kk_rich_level_s5;
        public static int kk_rich_level_s6 = com.galmeto.meshow.R.color.kk_rich_level_s6;
        public static int kk_room_horn_gray_bg = com.galmeto.meshow.R.color.kk_room_horn_gray_bg;
        public static int kk_text_combo = com.galmeto.meshow.R.color.kk_text_combo;
        public static int kk_text_disable_gray = com.galmeto.meshow.R.color.kk_text_disable_gray;
    }
}
