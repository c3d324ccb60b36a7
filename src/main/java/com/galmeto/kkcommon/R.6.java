package com.galmeto.kkcommon;

/**
 * 引用其他组件资源时使用此类<br>
 */
public final class R {

	public static final class bool {
		public static int abc_action_bar_embed_tabs = com.galmeto.meshow.R.bool.abc_action_bar_embed_tabs;
	}
	
	public static final class color {
		public static int ripple_material_light = com.galmeto.meshow.R.color.ripple_material_light;
		public static int secondary_text_default_material_dark = com.galmeto.meshow.R.color.secondary_text_default_material_dark;
		public static int secondary_text_default_material_light = com.galmeto.meshow.R.color.secondary_text_default_material_light;
		public static int transparent = com.galmeto.meshow.R.color.transparent;
	}	
	
	public static final class anim {
		public static int bang_center_progress_dialog = com.galmeto.meshow.R.anim.bang_center_progress_dialog;
		public static int rotate_down = com.galmeto.meshow.R.anim.rotate_down;
		public static int rotate_up = com.galmeto.meshow.R.anim.rotate_up;
		public static int kk_activity_close_enter = com.galmeto.meshow.R.anim.kk_activity_close_enter;
		public static int kk_activity_close_exit = com.galmeto.meshow.R.anim.kk_activity_close_exit;
		public static int kk_activity_open_enter = com.galmeto.meshow.R.anim.kk_activity_open_enter;
		public static int kk_activity_open_exit = com.galmeto.meshow.R.anim.kk_activity_open_exit;
		public static int kk_chat_room_out = com.galmeto.meshow.R.anim.kk_chat_room_out;
		public static int kk_chat_room_roominfo_up = com.galmeto.meshow.R.anim.kk_chat_room_roominfo_up;
		public static int kk_room_share_grid_fade = com.galmeto.meshow.R.anim.kk_room_share_grid_fade;
		public static int kk_chat_room_roominfo_down = com.galmeto.meshow.R.anim.kk_chat_room_roominfo_down;
		public static int kk_fade_in = com.galmeto.meshow.R.anim.kk_fade_in;
		public static int kk_fade_out = com.galmeto.meshow.R.anim.kk_fade_out;
		public static int kk_main_in = com.galmeto.meshow.R.anim.kk_main_in;
		public static int kk_out_to_right = com.galmeto.meshow.R.anim.kk_out_to_right;
		public static int kk_photoview_close_enter = com.galmeto.meshow.R.anim.kk_photoview_close_enter;
		public static int kk_photoview_close_exit = com.galmeto.meshow.R.anim.kk_photoview_close_exit;
		public static int kk_plugin_start_live_anim = com.galmeto.meshow.R.anim.kk_plugin_start_live_anim;
		public static int kk_pop_in_righttoleft = com.galmeto.meshow.R.anim.kk_pop_in_righttoleft;
		public static int kk_pop_out_lefttoright = com.galmeto.meshow.R.anim.kk_pop_out_lefttoright;
		public static int kk_rank_pop_push_top_in = com.galmeto.meshow.R.anim.kk_rank_pop_push_top_in;
		public static int kk_rank_pop_push_top_out = com.galmeto.meshow.R.anim.kk_rank_pop_push_top_out;
		public static int kk_room_pop_color_anim_in = com.galmeto.meshow.R.anim.kk_room_pop_color_anim_in;
		public static int kk_room_pop_color_anim_out = com.galmeto.meshow.R.anim.kk_room_pop_color_anim_out;
		public static int kk_room_pop_hori_anim_in = com.galmeto.meshow.R.anim.kk_room_pop_hori_anim_in;
		public static int kk_room_pop_login_anim_in = com.galmeto.meshow.R.anim.kk_room_pop_login_anim_in;
		public static int kk_room_pop_login_anim_out = com.galmeto.meshow.R.anim.kk_room_pop_login_anim_out;
		public static int kk_room_share_fade_in = com.galmeto.meshow.R.anim.kk_room_share_fade_in;
		public static int kk_room_pop_share_anim_in = com.galmeto.meshow.R.anim.kk_room_pop_share_anim_in;
		public static int kk_room_pop_share_hori_anim_out = com.galmeto.meshow.R.anim.kk_room_pop_share_hori_anim_out;
		public static int kk_room_pop_share_anim_out = com.galmeto.meshow.R.anim.kk_room_pop_share_anim_out;
		public static int kk_scale_back = com.galmeto.meshow.R.anim.kk_scale_back;
		public static int kk_scale_font = com.galmeto.meshow.R.anim.kk_scale_font;
		public static int kk_stay_here = com.galmeto.meshow.R.anim.kk_stay_here;
		public static int kk_start_video_menu_in = com.galmeto.meshow.R.anim.kk_start_video_menu_in;
		public static int kk_start_video_menu_out = com.galmeto.meshow.R.anim.kk_start_video_menu_out;
	}
	
	public static final class array {
		public static int pref_entries_player = com.galmeto.meshow.R.array.pref_entries_player;
		public static int pref_entry_values_player = com.galmeto.meshow.R.array.pref_entry_values_player;
		public static int pref_entry_summaries_player = com.galmeto.meshow.R.array.pref_entry_summaries_player;
		public static int pref_entries_pixel_format = com.galmeto.meshow.R.array.pref_entries_pixel_format;
		public static int pref_entry_values_pixel_format = com.galmeto.meshow.R.array.pref_entry_values_pixel_format;
		public static int pref_entry_summaries_pixel_format = com.galmeto.meshow.R.array.pref_entry_summaries_pixel_format;
		public static int kk_send_gift_count_arr = com.galmeto.meshow.R.array.kk_send_gift_count_arr;
		public static int pay_money_mobile_list = com.galmeto.meshow.R.array.pay_money_mobile_list;
		public static int pay_money_telecom_list = com.galmeto.meshow.R.array.pay_money_telecom_list;
		public static int pay_money_unicon_list = com.galmeto.meshow.R.array.pay_money_unicon_list;
		public static int pay_money_type = com.galmeto.meshow.R.array.pay_money_type;
		public static int pay_money_unicon = com.galmeto.meshow.R.array.pay_money_unicon;
		public static int card_money_list = com.galmeto.meshow.R.array.card_money_list;
		public static int alipay_pay_money_list = com.galmeto.meshow.R.array.alipay_pay_money_list;
		public static int chinaunicom_pay_money_list = com.galmeto.meshow.R.array.chinaunicom_pay_money_list;
		public static int pay_money_unionpay_list = com.galmeto.meshow.R.array.pay_money_unionpay_list;
		public static int alipay_pay_money_list_int = com.galmeto.meshow.R.array.alipay_pay_money_list_int;
		public static int chinaunicom_pay_money_list_int = com.galmeto.meshow.R.array.chinaunicom_pay_money_list_int;
		public static int kk_rank_list_string = com.galmeto.meshow.R.array.kk_rank_list_string;
		public static int kk_familyrank_list_string = com.galmeto.meshow.R.array.kk_familyrank_list_string;
		public static int emoOriginal = com.galmeto.meshow.R.array.emoOriginal;
		public static int emoNew = com.galmeto.meshow.R.array.emoNew;
		public static int kk_rich_lv_name  = com.galmeto.meshow.R.array.kk_rich_lv_name;
	}
	
	public static final class attr {
		public static int max = com.galmeto.meshow.R.attr.max;
		public static int roundLeftTop = com.galmeto.meshow.R.attr.roundLeftTop;
		public static int roundHeight = com.galmeto.meshow.R.attr.roundHeight;
		public static int roundWidth = com.galmeto.meshow.R.attr.roundWidth;
		public static int banner_default_image = com.galmeto.meshow.R.attr.banner_default_image;
		public static int indicator_height = com.galmeto.meshow.R.attr.indicator_height;
		public static int indicator_width = com.galmeto.meshow.R.attr.indicator_width;
		public static int indicator_drawable_selected = com.galmeto.meshow.R.attr.indicator_drawable_selected;
		public static int indicator_drawable_unselected = com.galmeto.meshow.R.attr.indicator_drawable_unselected;
		public static int margin = com.galmeto.meshow.R.attr.margin;
		public static int scroll_time = com.galmeto.meshow.R.attr.scroll_time;
		public static int roundColor = com.galmeto.meshow.R.attr.roundColor;
		public static int roundProgressColor = com.galmeto.meshow.R.attr.roundProgressColor;
		public static int roundRightTop = com.galmeto.meshow.R.attr.roundRightTop;
		public static int textSize = com.galmeto.meshow.R.attr.textSize;
		public static int style = com.galmeto.meshow.R.attr.style;
		public static int roundProgressWidth = com.galmeto.meshow.R.attr.roundProgressWidth;
		public static int roundRightBottom = com.galmeto.meshow.R.attr.roundRightBottom;
		public static int roundBackgroundColor = com.galmeto.meshow.R.attr.roundBackgroundColor;
		public static int selected_icon = com.galmeto.meshow.R.attr.selected_icon;
		public static int normal_icon = com.galmeto.meshow.R.attr.normal_icon;
		public static int font = com.galmeto.meshow.R.attr.font;
		public static int fontProviderAuthority = com.galmeto.meshow.R.attr.fontProviderAuthority;
		public static int fontProviderCerts = com.galmeto.meshow.R.attr.fontProviderCerts;
		public static int fontProviderFetchStrategy = com.galmeto.meshow.R.attr.fontProviderFetchStrategy;
		public static int fontProviderFetchTimeout = com.galmeto.meshow.R.attr.fontProviderFetchTimeout;
		public static int fontProviderPackage = com.galmeto.meshow.R.attr.fontProviderPackage;
		public static int fontProviderQuery = com.galmeto.meshow.R.attr.fontProviderQuery;
		public static int fontStyle = com.galmeto.meshow.R.attr.fontStyle;
		public static int fontWeight = com.galmeto.meshow.R.attr.fontWeight;

		public static int coordinatorLayoutStyle = com.galmeto.meshow.R.attr.coordinatorLayoutStyle;
		public static int keylines = com.galmeto.meshow.R.attr.keylines;
		public static int statusBarBackground = com.galmeto.meshow.R.attr.statusBarBackground;
		public static int layout_anchor = com.galmeto.meshow.R.attr.layout_anchor;
		public static int layout_keyline = com.galmeto.meshow.R.attr.layout_keyline;
		public static int layout_anchorGravity = com.galmeto.meshow.R.attr.layout_anchorGravity;
		public static int layout_behavior = com.galmeto.meshow.R.attr.layout_behavior;
		public static int layout_dodgeInsetEdges = com.galmeto.meshow.R.attr.layout_dodgeInsetEdges;
		public static int layout_insetEdge = com.galmeto.meshow.R.attr.layout_insetEdge;
		public static int round_corner = com.galmeto.meshow.R.attr.round_corner;
		public static int round_corner_top_left = com.galmeto.meshow.R.attr.round_corner_top_left;
		public static int round_corner_top_right = com.galmeto.meshow.R.attr.round_corner_top_right;
		public static int round_corner_bottom_left = com.galmeto.meshow.R.attr.round_corner_bottom_left;
		public static int round_corner_bottom_right = com.galmeto.meshow.R.attr.round_corner_bottom_right;
		public static int round_as_circle = com.galmeto.meshow.R.attr.round_as_circle;
		public static int bg_alpha = com.galmeto.meshow.R.attr.bg_alpha;
		public static int bg_img_suffix = com.galmeto.meshow.R.attr.bg_img_suffix;

		public static int riv_corner_radius = com.galmeto.meshow.R.attr.riv_corner_radius;
		public static int riv_corner_radius_top_left = com.galmeto.meshow.R.attr.riv_corner_radius_top_left;
		public static int riv_corner_radius_top_right = com.galmeto.meshow.R.attr.riv_corner_radius_top_right;
		public static int riv_corner_radius_bottom_left = com.galmeto.meshow.R.attr.riv_corner_radius_bottom_left;
		public static int riv_corner_radius_bottom_right = com.galmeto.meshow.R.attr.riv_corner_radius_bottom_right;
		public static int clip_background = com.galmeto.meshow.R.attr.clip_background;
		public static int draw_bg = com.galmeto.meshow.R.attr.draw_bg;
		public static int riv_tile_mode = com.galmeto.meshow.R.attr.riv_tile_mode;
		public static int riv_tile_mode_x = com.galmeto.meshow.R.attr.riv_tile_mode_x;
		public static int riv_tile_mode_y = com.galmeto.meshow.R.attr.riv_tile_mode_y;
		public static int riv_mutate_background = com.galmeto.meshow.R.attr.riv_mutate_background;
		public static int riv_oval = com.galmeto.meshow.R.attr.riv_oval;
		public static int riv_border_width = com.galmeto.meshow.R.attr.riv_border_width;
		public static int riv_border_color = com.galmeto.meshow.R.attr.riv_border_color;
		public static int title_height = com.galmeto.meshow.R.attr.title_height;
		public static int title_background = com.galmeto.meshow.R.attr.title_background;
		public static int title_textsize = com.galmeto.meshow.R.attr.title_textsize;
		public static int title_textcolor = com.galmeto.meshow.R.attr.title_textcolor;
		public static int height = com.galmeto.meshow.R.attr.height;
		public static int width = com.galmeto.meshow.R.attr.width;
		public static int image_scale_type = com.galmeto.meshow.R.attr.image_scale_type;
		public static int source = com.galmeto.meshow.R.attr.source;

		public static int reverseLayout = com.galmeto.meshow.R.attr.reverseLayout;

		public static int spanCount = com.galmeto.meshow.R.attr.spanCount;
		public static int layoutManager = com.galmeto.meshow.R.attr.layoutManager;
		public static int stackFromEnd = com.galmeto.meshow.R.attr.stackFromEnd;

		public static int is_auto_play = com.galmeto.meshow.R.attr.is_auto_play;
		public static int delay_time = com.galmeto.meshow.R.attr.delay_time;
		public static int indicator_margin = com.galmeto.meshow.R.attr.indicator_margin;
		public static int banner_layout = com.galmeto.meshow.R.attr.banner_layout;

		public static int state_playing = com.galmeto.meshow.R.attr.state_playing;
		public static int state_stoped = com.galmeto.meshow.R.attr.state_stoped;
		public static int state_volume = com.galmeto.meshow.R.attr.state_volume;
		public static int clearsAfterStop = com.galmeto.meshow.R.attr.clearsAfterStop;
		public static int loadMoreFooterLayout = com.galmeto.meshow.R.attr.loadMoreFooterLayout;
		public static int refreshEnabled = com.galmeto.meshow.R.attr.refreshEnabled;
		public static int refreshHeaderLayout = com.galmeto.meshow.R.attr.refreshHeaderLayout;
		public static int refreshFinalMoveOffset = com.galmeto.meshow.R.attr.refreshFinalMoveOffset;
		public static int loadMoreEnabled = com.galmeto.meshow.R.attr.loadMoreEnabled;

		public static int kk_outerColor = com.galmeto.meshow.R.attr.kk_outerColor;
		public static int kk_innnerColor = com.galmeto.meshow.R.attr.kk_innnerColor;
		public static int kk_strokeWidth = com.galmeto.meshow.R.attr.kk_strokeWidth;
		public static int kk_shadowRadius = com.galmeto.meshow.R.attr.kk_shadowRadius;

		public static int pstsIndicatorColor = com.galmeto.meshow.R.attr.pstsIndicatorColor;
		public static int pstsUnderlineColor = com.galmeto.meshow.R.attr.pstsUnderlineColor;
		public static int pstsDividerColor = com.galmeto.meshow.R.attr.pstsDividerColor;
		public static int pstsIndicatorHeight = com.galmeto.meshow.R.attr.pstsIndicatorHeight;
		public static int pstsUnderlineHeight = com.galmeto.meshow.R.attr.pstsUnderlineHeight;
		public static int pstsDividerPadding = com.galmeto.meshow.R.attr.pstsDividerPadding;
		public static int pstsTabPaddingLeftRight = com.galmeto.meshow.R.attr.pstsTabPaddingLeftRight;
		public static int pstsTabBackground = com.galmeto.meshow.R.attr.pstsTabBackground;
		public static int pstsScrollOffset = com.galmeto.meshow.R.attr.pstsScrollOffset;
		public static int pstsTextAllCaps = com.galmeto.meshow.R.attr.pstsTextAllCaps;
		public static int pstsIndicatorWidth = com.galmeto.meshow.R.attr.pstsIndicatorWidth;
		public static int pstsShouldExpand = com.galmeto.meshow.R.attr.pstsShouldExpand;
		public static int pstsTabTextSize = com.galmeto.meshow.R.attr.pstsTabTextSize;
		public static int pstsTabTextColor = com.galmeto.meshow.R.attr.pstsTabTextColor;
		public static int pstIndicatorPaddingLeftRight = com.galmeto.meshow.R.attr.pstIndicatorPaddingLeftRight;

		public static int border_color=com.galmeto.meshow.R.attr.border_color;
		public static int border_wide=com.galmeto.meshow.R.attr.border_wide;

		public static int stroke_color=com.galmeto.meshow.R.attr.stroke_color;
		public static int stroke_width=com.galmeto.meshow.R.attr.stroke_width;
		public static int fillMode=com.galmeto.meshow.R.attr.fillMode;

		public static int loopCount=com.galmeto.meshow.R.attr.loopCount;
		public static int autoPlay=com.galmeto.meshow.R.attr.autoPlay;
		public static int antiAlias=com.galmeto.meshow.R.attr.antiAlias;
		public static int textIsDisplayable=com.galmeto.meshow.R.attr.textIsDisplayable;
		public static int count=com.galmeto.meshow.R.attr.count;

		public static int roundLeftBottom = com.galmeto.meshow.R.attr.roundLeftBottom;


		public static int textColor = com.galmeto.meshow.R.attr.textColor;

		public static int fastScrollEnabled = com.galmeto.meshow.R.attr.fastScrollEnabled;

		public static int fastScrollVerticalThumbDrawable = com.galmeto.meshow.R.attr.fastScrollVerticalThumbDrawable;
		public static int fastScrollVerticalTrackDrawable = com.galmeto.meshow.R.attr.fastScrollVerticalTrackDrawable;
		public static int fastScrollHorizontalThumbDrawable = com.galmeto.meshow.R.attr.fastScrollHorizontalThumbDrawable;
		public static int fastScrollHorizontalTrackDrawable = com.galmeto.meshow.R.attr.fastScrollHorizontalTrackDrawable;

	}
}
