package com.galmeto.meshow.room;


/*
 * Mirrors the attribute arrays and their index constants from the app's main R class.
 *
 * Maps room string resource identifiers to the matching constants in the app's main R class.
 */
// Nested string class mapping room-module string resource IDs to the matching IDs in
// com.galmeto.meshow.R.string.
/*
 * String resource ids re-exposed from the app's main R class.
 */
/** Generated resource holder; the nested classes re-export resource ids
 * from com.galmeto.meshow.R. */
// Mirrors the id resources of com.galmeto.meshow.R under this package.
/*
 * Nested resource-id classes (color, bool, attr, array, anim) that re-export
 * the application's resource constants from com.galmeto.meshow.R.
 */
@SuppressWarnings("all")
public final class R {

	public static final class styleable {
		/**
		 * Attributes that can be used with a Banner
		 * Includes the following attributes:
		 * Banner Attributes
		 * banner_default_image 			默认显示图片
		 * delay_time 						图片自动切换的时间
		 * image_scale_type 				图片的显示模式
		 * indicator_drawable_unselected	未选中状态
		 * indicator_drawable_selected 		选中状态
		 * banner_layout					整个布局xml文件
		 * scroll_time						切换的动画时间
		 * indicator_width  				小点图片的宽度
		 * indicator_height 				小点图片的高度
		 * indicator_margin 				小点图片的间距宽度
		 * title_background 				标题栏背景色
		 * title_height 					标题栏高度
		 * title_textcolor 					标题栏字体颜色
		 * title_textsize 					标题栏字号大小
		 *
		 * @see #Banner_banner_default_image
		 * @see #Banner_banner_layout
		 * @see #Banner_delay_time
		 * @see #Banner_image_scale_type
		 * @see #Banner_indicator_drawable_selected
		 * @see #Banner_indicator_drawable_unselected
		 * @see #Banner_indicator_height
		 * @see #Banner_indicator_margin
		 * @see #Banner_indicator_width
		 * @see #Banner_is_auto_play
		 * @see #Banner_scroll_time
		 * @see #Banner_title_background
		 * @see #Banner_title_height
		 * @see #Banner_title_textcolor
		 * @see #Banner_title_textsize
		 */
		public static int[] Banner = com.galmeto.meshow.R.styleable.Banner;
		public static int Banner_banner_default_image = com.galmeto.meshow.R.styleable.Banner_banner_default_image;
		public static int Banner_banner_layout = com.galmeto.meshow.R.styleable.Banner_banner_layout;
		public static int Banner_delay_time = com.galmeto.meshow.R.styleable.Banner_delay_time;
		public static int Banner_image_scale_type = com.galmeto.meshow.R.styleable.Banner_image_scale_type;
		public static int Banner_indicator_drawable_selected = com.galmeto.meshow.R.styleable.Banner_indicator_drawable_selected;
		public static int Banner_indicator_drawable_unselected = com.galmeto.meshow.R.styleable.Banner_indicator_drawable_unselected;
		public static int Banner_indicator_height = com.galmeto.meshow.R.styleable.Banner_indicator_height;
		public static int Banner_indicator_margin = com.galmeto.meshow.R.styleable.Banner_indicator_margin;
		public static int Banner_indicator_width = com.galmeto.meshow.R.styleable.Banner_indicator_width;
		public static int Banner_is_auto_play = com.galmeto.meshow.R.styleable.Banner_is_auto_play;
		public static int Banner_scroll_time = com.galmeto.meshow.R.styleable.Banner_scroll_time;
		public static int Banner_title_background = com.galmeto.meshow.R.styleable.Banner_title_background;
		public static int Banner_title_height = com.galmeto.meshow.R.styleable.Banner_title_height;
		public static int Banner_title_textcolor = com.galmeto.meshow.R.styleable.Banner_title_textcolor;
		public static int Banner_title_textsize = com.galmeto.meshow.R.styleable.Banner_title_textsize;
		/**
		 * Attributes that can be used with a CoordinatorLayout.
		 * Includes the following attributes:
		 * CoordinatorLayout Attributes
		 * keylines 
		 * statusBarBackground 
		 * @see #CoordinatorLayout_keylines
		 * @see #CoordinatorLayout_statusBarBackground
		 */
		public static int[] CoordinatorLayout = com.galmeto.meshow.R.styleable.CoordinatorLayout;
		/**
		 * Per-child attributes for CoordinatorLayout children.
		 * Includes the following attributes:
		 * CoordinatorLayout_Layout Attributes
		 * android_layout_gravity 
		 * layout_anchor 
		 * layout_anchorGravity 
		 * layout_behavior 
		 * layout_dodgeInsetEdges 
		 * layout_insetEdge 
		 * layout_keyline 
		 * @see #CoordinatorLayout_Layout_android_layout_gravity
		 * @see #CoordinatorLayout_Layout_layout_anchor
		 * @see #CoordinatorLayout_Layout_layout_anchorGravity
		 * @see #CoordinatorLayout_Layout_layout_behavior
		 * @see #CoordinatorLayout_Layout_layout_dodgeInsetEdges
		 * @see #CoordinatorLayout_Layout_layout_insetEdge
		 * @see #CoordinatorLayout_Layout_layout_keyline
		 */
		public static int[] CoordinatorLayout_Layout = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout;
		public static int CoordinatorLayout_keylines = com.galmeto.meshow.R.styleable.CoordinatorLayout_keylines;
		public static int CoordinatorLayout_statusBarBackground = com.galmeto.meshow.R.styleable.CoordinatorLayout_statusBarBackground;
		public static int CoordinatorLayout_Layout_android_layout_gravity = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_android_layout_gravity;
		public static int CoordinatorLayout_Layout_layout_anchor = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_layout_anchor;
		public static int CoordinatorLayout_Layout_layout_anchorGravity = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_layout_anchorGravity;
		public static int CoordinatorLayout_Layout_layout_behavior = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_layout_behavior;
		public static int CoordinatorLayout_Layout_layout_dodgeInsetEdges = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges;
		public static int CoordinatorLayout_Layout_layout_insetEdge = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_layout_insetEdge;
		public static int CoordinatorLayout_Layout_layout_keyline = com.galmeto.meshow.R.styleable.CoordinatorLayout_Layout_layout_keyline;
		/**
		 * Attributes that can be used with a CountDownView
		 * Includes the following attributes:
		 * CountDownView Attributes
		 * background_color 背景色 
		 * border_init_color 描边开始色 
		 * border_last_color 描边结束色 
		 * border_width 边框宽度 
		 * cd_border_color 边框色值 
		 * radius 
		 * text 文本内容 
		 * text_color 文本颜色 
		 * text_size 文本大小 
		 * @see #CountDownView_background_color
		 * @see #CountDownView_border_init_color
		 * @see #CountDownView_border_last_color
		 * @see #CountDownView_border_width
		 * @see #CountDownView_cd_border_color
		 * @see #CountDownView_radius
		 * @see #CountDownView_text
		 * @see #CountDownView_text_color
		 * @see #CountDownView_text_size
		 */
		public static int[] CountDownView = com.galmeto.meshow.R.styleable.CountDownView;
		public static int CountDownView_background_color = com.galmeto.meshow.R.styleable.CountDownView_background_color;
		public static int CountDownView_border_init_color = com.galmeto.meshow.R.styleable.CountDownView_border_init_color;
		public static int CountDownView_border_last_color = com.galmeto.meshow.R.styleable.CountDownView_border_last_color;
		public static int CountDownView_border_width = com.galmeto.meshow.R.styleable.CountDownView_border_width;
		public static int CountDownView_cd_border_color = com.galmeto.meshow.R.styleable.CountDownView_cd_border_color;
		public static int CountDownView_radius = com.galmeto.meshow.R.styleable.CountDownView_radius;
		public static int CountDownView_text = com.galmeto.meshow.R.styleable.CountDownView_text;
		public static int CountDownView_text_color = com.galmeto.meshow.R.styleable.CountDownView_text_color;
		public static int CountDownView_text_size = com.galmeto.meshow.R.styleable.CountDownView_text_size;
		/**
		 * Attributes that can be used with a CustomIndicator.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #CustomIndicator_count com.galmeto.meshow.R.attr#count}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomIndicator_height com.galmeto.meshow.R.attr#height}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomIndicator_margin com.galmeto.meshow.R.attr#margin}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomIndicator_normal_icon com.galmeto.meshow.R.attr#normal_icon}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomIndicator_selected_icon com.galmeto.meshow.R.attr#selected_icon}</code></td><td></td></tr>
		 * <tr><td><code>{@link #CustomIndicator_width com.galmeto.meshow.R.attr#width}</code></td><td></td></tr>
		 * </table>
		 * @see #CustomIndicator_count
		 * @see #CustomIndicator_height
		 * @see #CustomIndicator_margin
		 * @see #CustomIndicator_normal_icon
		 * @see #CustomIndicator_selected_icon
		 * @see #CustomIndicator_width
		 */
		public static int[] CustomIndicator = com.galmeto.meshow.R.styleable.CustomIndicator;
		public static int CustomIndicator_count = com.galmeto.meshow.R.styleable.CustomIndicator_count;
		public static int CustomIndicator_height = com.galmeto.meshow.R.styleable.CustomIndicator_height;
		public static int CustomIndicator_margin = com.galmeto.meshow.R.styleable.CustomIndicator_margin;
		public static int CustomIndicator_normal_icon = com.galmeto.meshow.R.styleable.CustomIndicator_normal_icon;
		public static int CustomIndicator_selected_icon = com.galmeto.meshow.R.styleable.CustomIndicator_selected_icon;
		public static int CustomIndicator_width = com.galmeto.meshow.R.styleable.CustomIndicator_width;
		/**
		 * Attributes that can be used with a FontFamily.
		 * Includes the following attributes:
		 * FontFamily Attributes
		 * fontProviderAuthority 
		 * fontProviderCerts 
		 * fontProviderFetchStrategy 
		 * fontProviderFetchTimeout 
		 * fontProviderPackage 
		 * fontProviderQuery 
		 * @see #FontFamily_fontProviderAuthority
		 * @see #FontFamily_fontProviderCerts
		 * @see #FontFamily_fontProviderFetchStrategy
		 * @see #FontFamily_fontProviderFetchTimeout
		 * @see #FontFamily_fontProviderPackage
		 * @see #FontFamily_fontProviderQuery
		 */
		public static int[] FontFamily = com.galmeto.meshow.R.styleable.FontFamily;
		public static int FontFamily_fontProviderAuthority = com.galmeto.meshow.R.styleable.FontFamily_fontProviderAuthority;
		public static int FontFamily_fontProviderCerts = com.galmeto.meshow.R.styleable.FontFamily_fontProviderCerts;
		public static int FontFamily_fontProviderFetchStrategy = com.galmeto.meshow.R.styleable.FontFamily_fontProviderFetchStrategy;
		public static int FontFamily_fontProviderFetchTimeout = com.galmeto.meshow.R.styleable.FontFamily_fontProviderFetchTimeout;
		public static int FontFamily_fontProviderPackage = com.galmeto.meshow.R.styleable.FontFamily_fontProviderPackage;
		public static int FontFamily_fontProviderQuery = com.galmeto.meshow.R.styleable.FontFamily_fontProviderQuery;
		/**
		 * Attributes that can be used with a FontFamilyFont.
		 * Includes the following attributes:
		 * FontFamilyFont Attributes
		 * android_font 
		 * android_fontStyle 
		 * android_fontWeight 
		 * font 
		 * fontStyle 
		 * fontWeight 
		 * @see #FontFamilyFont_android_font
		 * @see #FontFamilyFont_android_fontStyle
		 * @see #FontFamilyFont_android_fontWeight
		 * @see #FontFamilyFont_font
		 * @see #FontFamilyFont_fontStyle
		 * @see #FontFamilyFont_fontWeight
		 */
		public static int[] FontFamilyFont = com.galmeto.meshow.R.styleable.FontFamilyFont;
		public static int FontFamilyFont_android_font = com.galmeto.meshow.R.styleable.FontFamilyFont_android_font;
		public static int FontFamilyFont_android_fontStyle = com.galmeto.meshow.R.styleable.FontFamilyFont_android_fontStyle;
		public static int FontFamilyFont_android_fontWeight = com.galmeto.meshow.R.styleable.FontFamilyFont_android_fontWeight;
		public static int FontFamilyFont_font = com.galmeto.meshow.R.styleable.FontFamilyFont_font;
		public static int FontFamilyFont_fontStyle = com.galmeto.meshow.R.styleable.FontFamilyFont_fontStyle;
		public static int FontFamilyFont_fontWeight = com.galmeto.meshow.R.styleable.FontFamilyFont_fontWeight;
		/**
		 * Attributes that can be used with a GiftComboLayout
		 * Includes the following attributes:
		 * GiftComboLayout Attributes
		 * showAni
		 * @see #GiftComboLayout_showAni
		 */
		public static int[] GiftComboLayout = com.galmeto.meshow.R.styleable.GiftComboLayout;
		public static int GiftComboLayout_showAni = com.galmeto.meshow.R.styleable.GiftComboLayout_showAni;

		/**
		 * Attributes that can be used with a IRecyclerView.
		 * Includes the following attributes:
		 * IRecyclerView Attributes
		 * refreshFinalMoveOffset
		 * loadMoreEnabled
		 * refreshEnabled
		 * loadMoreFooterLayout
		 * refreshHeaderLayout
		 *
		 * @see #IRecyclerView_loadMoreEnabled
		 * @see #IRecyclerView_refreshEnabled
		 * @see #IRecyclerView_loadMoreFooterLayout
		 * @see #IRecyclerView_refreshHeaderLayout
		 * @see #IRecyclerView_refreshFinalMoveOffset
		 */
		public static int[] IRecyclerView = com.galmeto.meshow.R.styleable.IRecyclerView;
		public static int IRecyclerView_refreshFinalMoveOffset = com.galmeto.meshow.R.styleable.IRecyclerView_refreshFinalMoveOffset;
		public static int IRecyclerView_loadMoreEnabled = com.galmeto.meshow.R.styleable.IRecyclerView_loadMoreEnabled;
		public static int IRecyclerView_refreshEnabled = com.galmeto.meshow.R.styleable.IRecyclerView_refreshEnabled;
		public static int IRecyclerView_loadMoreFooterLayout = com.galmeto.meshow.R.styleable.IRecyclerView_loadMoreFooterLayout;
		public static int IRecyclerView_refreshHeaderLayout = com.galmeto.meshow.R.styleable.IRecyclerView_refreshHeaderLayout;
		public static int[] MarqueeView = com.galmeto.meshow.R.styleable.MarqueeView;
		public static int MarqueeView_bg_alpha = com.galmeto.meshow.R.styleable.MarqueeView_bg_alpha;
		public static int[] MoneyEditText = com.galmeto.meshow.R.styleable.MoneyEditText;
		public static int MoneyEditText_hint = com.galmeto.meshow.R.styleable.MoneyEditText_hint;
		public static int MoneyEditText_maxLength = com.galmeto.meshow.R.styleable.MoneyEditText_maxLength;
		public static int MoneyEditText_mtext_size = com.galmeto.meshow.R.styleable.MoneyEditText_mtext_size;
		public static int MoneyEditText_text = com.galmeto.meshow.R.styleable.MoneyEditText_text;
		public static int MoneyEditText_text_color = com.galmeto.meshow.R.styleable.MoneyEditText_text_color;
		public static int MoneyEditText_text_hint_color = com.galmeto.meshow.R.styleable.MoneyEditText_text_hint_color;
		public static int MoneyEditText_unit_type = com.galmeto.meshow.R.styleable.MoneyEditText_unit_type;
		/**
		 * Attributes that can be used with a MyRelativeLayout
		 * Includes the following attributes:
		 * MyRelativeLayout Attributes
		 * layout_height
		 * @see #MyRelativeLayout_layout_height
		 */
		public static int[] MyRelativeLayout = com.galmeto.meshow.R.styleable.MyRelativeLayout;
		public static int MyRelativeLayout_layout_height = com.galmeto.meshow.R.styleable.MyRelativeLayout_layout_height;
		/**
		 * Attributes that can be used with a PagerSlidingTabStrip
		 * Includes the following attributes:
		 * PagerSlidingTabStrip
		 * pstIndicatorPaddingLeftRight              扩展滑动shape左右两边padding
		 * pstsDividerColor
		 * pstsDividerPadding
		 * pstsIndicatorColor                        滑动shape颜色
		 * pstsIndicatorHeight                       滑动shape高度
		 * pstsIndicatorWidth			  滑动shape宽度
		 * pstsScrollOffset
		 * pstsShouldExpand
		 * pstsTabBackground      					Item背景色
		 * pstsTabPaddingLeftRight					Item左右padding
		 * pstsTabTextColor							Item字体色
		 * pstsTabTextSize							Item字体大小
		 * pstsTextAllCaps
		 * pstsUnderlineColor						底部滑动条颜色
		 * pstsUnderlineHeight						底部滑动条高
		 * @see #PagerSlidingTabStrip_pstIndicatorPaddingLeftRight
		 * @see #PagerSlidingTabStrip_pstsDividerColor
		 * @see #PagerSlidingTabStrip_pstsDividerPadding
		 * @see #PagerSlidingTabStrip_pstsIndicatorColor
		 * @see #PagerSlidingTabStrip_pstsIndicatorHeight
		 * @see #PagerSlidingTabStrip_pstsIndicatorWidth
		 * @see #PagerSlidingTabStrip_pstsScrollOffset
		 * @see #PagerSlidingTabStrip_pstsShouldExpand
		 * @see #PagerSlidingTabStrip_pstsTabBackground
		 * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
		 * @see #PagerSlidingTabStrip_pstsTabTextColor
		 * @see #PagerSlidingTabStrip_pstsTabTextSize
		 * @see #PagerSlidingTabStrip_pstsTextAllCaps
		 * @see #PagerSlidingTabStrip_pstsUnderlineColor
		 * @see #PagerSlidingTabStrip_pstsUnderlineHeight
		 */
		public static int[] PagerSlidingTabStrip = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip;
		public static int PagerSlidingTabStrip_pstIndicatorPaddingLeftRight = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstIndicatorPaddingLeftRight;
		public static int PagerSlidingTabStrip_pstsDividerColor = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsDividerColor;
		public static int PagerSlidingTabStrip_pstsDividerPadding = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsDividerPadding;
		public static int PagerSlidingTabStrip_pstsIndicatorColor = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsIndicatorColor;
		public static int PagerSlidingTabStrip_pstsIndicatorHeight = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsIndicatorHeight;
		public static int PagerSlidingTabStrip_pstsIndicatorWidth = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsIndicatorWidth;
		public static int PagerSlidingTabStrip_pstsScrollOffset = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsScrollOffset;
		public static int PagerSlidingTabStrip_pstsShouldExpand = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsShouldExpand;
		public static int PagerSlidingTabStrip_pstsTabBackground = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsTabBackground;
		public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsTabPaddingLeftRight;
		public static int PagerSlidingTabStrip_pstsTabTextColor = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsTabTextColor;
		public static int PagerSlidingTabStrip_pstsTabTextSize = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsTabTextSize;
		public static int PagerSlidingTabStrip_pstsTextAllCaps = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsTextAllCaps;
		public static int PagerSlidingTabStrip_pstsUnderlineColor = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsUnderlineColor;
		public static int PagerSlidingTabStrip_pstsUnderlineHeight = com.galmeto.meshow.R.styleable.PagerSlidingTabStrip_pstsUnderlineHeight;
		/**
		 * Attributes that can be used with a PercentLayout.
		 * Includes the following attributes:
		 * 百分比布局
		 * percent
		 * @see #PercentLayout_percent
		 */
		public static int[] PercentLayout = com.galmeto.meshow.R.styleable.PercentLayout;
		public static int PercentLayout_percent = com.galmeto.meshow.R.styleable.PercentLayout_percent;
		/**
		 * Attributes that can be used with a RCAttrs.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RCAttrs_clip_background com.galmeto.meshow.R.attr#clip_background}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_round_as_circle com.galmeto.meshow.R.attr#round_as_circle}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_round_corner com.galmeto.meshow.R.attr#round_corner}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_round_corner_bottom_left com.galmeto.meshow.R.attr#round_corner_bottom_left}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_round_corner_bottom_right com.galmeto.meshow.R.attr#round_corner_bottom_right}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_round_corner_top_left com.galmeto.meshow.R.attr#round_corner_top_left}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_round_corner_top_right com.galmeto.meshow.R.attr#round_corner_top_right}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_stroke_color com.galmeto.meshow.R.attr#stroke_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RCAttrs_stroke_width com.galmeto.meshow.R.attr#stroke_width}</code></td><td></td></tr>
		 * </table>
		 * @see #RCAttrs_clip_background
		 * @see #RCAttrs_round_as_circle
		 * @see #RCAttrs_round_corner
		 * @see #RCAttrs_round_corner_bottom_left
		 * @see #RCAttrs_round_corner_bottom_right
		 * @see #RCAttrs_round_corner_top_left
		 * @see #RCAttrs_round_corner_top_right
		 * @see #RCAttrs_stroke_color
		 * @see #RCAttrs_stroke_width
		 */
		public static int[] RCAttrs = com.galmeto.meshow.R.styleable.RCAttrs;
		public static int RCAttrs_clip_background = com.galmeto.meshow.R.styleable.RCAttrs_clip_background;
		public static int RCAttrs_round_as_circle = com.galmeto.meshow.R.styleable.RCAttrs_round_as_circle;
		public static int RCAttrs_round_corner = com.galmeto.meshow.R.styleable.RCAttrs_round_corner;
		public static int RCAttrs_round_corner_bottom_left = com.galmeto.meshow.R.styleable.RCAttrs_round_corner_bottom_left;
		public static int RCAttrs_round_corner_bottom_right = com.galmeto.meshow.R.styleable.RCAttrs_round_corner_bottom_right;
		public static int RCAttrs_round_corner_top_left = com.galmeto.meshow.R.styleable.RCAttrs_round_corner_top_left;
		public static int RCAttrs_round_corner_top_right = com.galmeto.meshow.R.styleable.RCAttrs_round_corner_top_right;
		public static int RCAttrs_stroke_color = com.galmeto.meshow.R.styleable.RCAttrs_stroke_color;
		public static int RCAttrs_stroke_width = com.galmeto.meshow.R.styleable.RCAttrs_stroke_width;
		/**
		 * Attributes that can be used with a RecyclerView.
		 * Includes the following attributes:
		 * RecyclerView Attributes
		 * android_descendantFocusability
		 * android_orientation
		 * fastScrollEnabled
		 * fastScrollHorizontalThumbDrawable
		 * fastScrollHorizontalTrackDrawable
		 * fastScrollVerticalThumbDrawable
		 * fastScrollVerticalTrackDrawable
		 * layoutManager
		 * reverseLayout
		 * spanCount
		 * stackFromEnd
		 * @see #RecyclerView_android_descendantFocusability
		 * @see #RecyclerView_android_orientation
		 * @see #RecyclerView_fastScrollEnabled
		 * @see #RecyclerView_fastScrollHorizontalThumbDrawable
		 * @see #RecyclerView_fastScrollHorizontalTrackDrawable
		 * @see #RecyclerView_fastScrollVerticalThumbDrawable
		 * @see #RecyclerView_fastScrollVerticalTrackDrawable
		 * @see #RecyclerView_layoutManager
		 * @see #RecyclerView_reverseLayout
		 * @see #RecyclerView_spanCount
		 * @see #RecyclerView_stackFromEnd
		 */
		public static int[] RecyclerView = com.galmeto.meshow.R.styleable.RecyclerView;
		public static int RecyclerView_android_descendantFocusability = com.galmeto.meshow.R.styleable.RecyclerView_android_descendantFocusability;
		public static int RecyclerView_android_orientation = com.galmeto.meshow.R.styleable.RecyclerView_android_orientation;
		public static int RecyclerView_fastScrollEnabled = com.galmeto.meshow.R.styleable.RecyclerView_fastScrollEnabled;
		public static int RecyclerView_fastScrollHorizontalThumbDrawable = com.galmeto.meshow.R.styleable.RecyclerView_fastScrollHorizontalThumbDrawable;
		public static int RecyclerView_fastScrollHorizontalTrackDrawable = com.galmeto.meshow.R.styleable.RecyclerView_fastScrollHorizontalTrackDrawable;
		public static int RecyclerView_fastScrollVerticalThumbDrawable = com.galmeto.meshow.R.styleable.RecyclerView_fastScrollVerticalThumbDrawable;
		public static int RecyclerView_fastScrollVerticalTrackDrawable = com.galmeto.meshow.R.styleable.RecyclerView_fastScrollVerticalTrackDrawable;
		public static int RecyclerView_layoutManager = com.galmeto.meshow.R.styleable.RecyclerView_layoutManager;
		public static int RecyclerView_reverseLayout = com.galmeto.meshow.R.styleable.RecyclerView_reverseLayout;
		public static int RecyclerView_spanCount = com.galmeto.meshow.R.styleable.RecyclerView_spanCount;
		public static int RecyclerView_stackFromEnd = com.galmeto.meshow.R.styleable.RecyclerView_stackFromEnd;
		/**
		 * Attributes that can be used with a RoundAngleImageView.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RoundAngleImageView_roundHeight com.galmeto.meshow.R.attr#roundHeight}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundAngleImageView_roundLeftBottom com.galmeto.meshow.R.attr#roundLeftBottom}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundAngleImageView_roundLeftTop com.galmeto.meshow.R.attr#roundLeftTop}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundAngleImageView_roundRightBottom com.galmeto.meshow.R.attr#roundRightBottom}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundAngleImageView_roundRightTop com.galmeto.meshow.R.attr#roundRightTop}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundAngleImageView_roundWidth com.galmeto.meshow.R.attr#roundWidth}</code></td><td></td></tr>
		 * </table>
		 * @see #RoundAngleImageView_roundHeight
		 * @see #RoundAngleImageView_roundLeftBottom
		 * @see #RoundAngleImageView_roundLeftTop
		 * @see #RoundAngleImageView_roundRightBottom
		 * @see #RoundAngleImageView_roundRightTop
		 * @see #RoundAngleImageView_roundWidth
		 */
		public static int[] RoundAngleImageView = com.galmeto.meshow.R.styleable.RoundAngleImageView;
		public static int RoundAngleImageView_roundHeight = com.galmeto.meshow.R.styleable.RoundAngleImageView_roundHeight;
		public static int RoundAngleImageView_roundLeftBottom = com.galmeto.meshow.R.styleable.RoundAngleImageView_roundLeftBottom;
		public static int RoundAngleImageView_roundLeftTop = com.galmeto.meshow.R.styleable.RoundAngleImageView_roundLeftTop;
		public static int RoundAngleImageView_roundRightBottom = com.galmeto.meshow.R.styleable.RoundAngleImageView_roundRightBottom;
		public static int RoundAngleImageView_roundRightTop = com.galmeto.meshow.R.styleable.RoundAngleImageView_roundRightTop;
		public static int RoundAngleImageView_roundWidth = com.galmeto.meshow.R.styleable.RoundAngleImageView_roundWidth;
		/**
		 * Attributes that can be used with a RoundProgressBar.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RoundProgressBar_max com.galmeto.meshow.R.attr#max}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_roundBackgroundColor com.galmeto.meshow.R.attr#roundBackgroundColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_roundColor com.galmeto.meshow.R.attr#roundColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_roundProgressColor com.galmeto.meshow.R.attr#roundProgressColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_roundProgressWidth com.galmeto.meshow.R.attr#roundProgressWidth}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_style com.galmeto.meshow.R.attr#style}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_textColor com.galmeto.meshow.R.attr#textColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_textIsDisplayable com.galmeto.meshow.R.attr#textIsDisplayable}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundProgressBar_textSize com.galmeto.meshow.R.attr#textSize}</code></td><td></td></tr>
		 * </table>
		 * @see #RoundProgressBar_roundColor
		 * @see #RoundProgressBar_roundBackgroundColor
		 * @see #RoundProgressBar_roundProgressColor
		 * @see #RoundProgressBar_roundProgressWidth
		 * @see #RoundProgressBar_max
		 * @see #RoundProgressBar_style
		 * @see #RoundProgressBar_textColor
		 * @see #RoundProgressBar_textIsDisplayable
		 * @see #RoundProgressBar_textSize
		 */
		public static int[] RoundProgressBar = com.galmeto.meshow.R.styleable.RoundProgressBar;
		public static int RoundProgressBar_roundColor = com.galmeto.meshow.R.styleable.RoundProgressBar_roundColor;
		public static int RoundProgressBar_max = com.galmeto.meshow.R.styleable.RoundProgressBar_max;
		public static int RoundProgressBar_roundBackgroundColor = com.galmeto.meshow.R.styleable.RoundProgressBar_roundBackgroundColor;
		public static int RoundProgressBar_roundProgressColor = com.galmeto.meshow.R.styleable.RoundProgressBar_roundProgressColor;
		public static int RoundProgressBar_roundProgressWidth = com.galmeto.meshow.R.styleable.RoundProgressBar_roundProgressWidth;
		public static int RoundProgressBar_style = com.galmeto.meshow.R.styleable.RoundProgressBar_style;
		public static int RoundProgressBar_textColor = com.galmeto.meshow.R.styleable.RoundProgressBar_textColor;
		public static int RoundProgressBar_textIsDisplayable = com.galmeto.meshow.R.styleable.RoundProgressBar_textIsDisplayable;
		public static int RoundProgressBar_textSize = com.galmeto.meshow.R.styleable.RoundProgressBar_textSize;
		/**
		 * Attributes that can be used with a RoundedImageView.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #RoundedImageView_android_scaleType android:scaleType}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_border_color com.galmeto.meshow.R.attr#riv_border_color}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_border_width com.galmeto.meshow.R.attr#riv_border_width}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_corner_radius com.galmeto.meshow.R.attr#riv_corner_radius}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_corner_radius_bottom_left com.galmeto.meshow.R.attr#riv_corner_radius_bottom_left}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_corner_radius_bottom_right com.galmeto.meshow.R.attr#riv_corner_radius_bottom_right}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_corner_radius_top_left com.galmeto.meshow.R.attr#riv_corner_radius_top_left}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_corner_radius_top_right com.galmeto.meshow.R.attr#riv_corner_radius_top_right}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_mutate_background com.galmeto.meshow.R.attr#riv_mutate_background}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_oval com.galmeto.meshow.R.attr#riv_oval}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_tile_mode com.galmeto.meshow.R.attr#riv_tile_mode}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_tile_mode_x com.galmeto.meshow.R.attr#riv_tile_mode_x}</code></td><td></td></tr>
		 * <tr><td><code>{@link #RoundedImageView_riv_tile_mode_y com.galmeto.meshow.R.attr#riv_tile_mode_y}</code></td><td></td></tr>
		 * </table>
		 * @see #RoundedImageView_android_scaleType
		 * @see #RoundedImageView_riv_border_color
		 * @see #RoundedImageView_riv_border_width
		 * @see #RoundedImageView_riv_corner_radius
		 * @see #RoundedImageView_riv_corner_radius_bottom_left
		 * @see #RoundedImageView_riv_corner_radius_bottom_right
		 * @see #RoundedImageView_riv_corner_radius_top_left
		 * @see #RoundedImageView_riv_corner_radius_top_right
		 * @see #RoundedImageView_riv_mutate_background
		 * @see #RoundedImageView_riv_oval
		 * @see #RoundedImageView_riv_tile_mode
		 * @see #RoundedImageView_riv_tile_mode_x
		 * @see #RoundedImageView_riv_tile_mode_y
		 */
		public static int[] RoundedImageView = com.galmeto.meshow.R.styleable.RoundedImageView;
		public static int RoundedImageView_android_scaleType = com.galmeto.meshow.R.styleable.RoundedImageView_android_scaleType;
		public static int RoundedImageView_riv_border_color = com.galmeto.meshow.R.styleable.RoundedImageView_riv_border_color;
		public static int RoundedImageView_riv_border_width = com.galmeto.meshow.R.styleable.RoundedImageView_riv_border_width;
		public static int RoundedImageView_riv_corner_radius = com.galmeto.meshow.R.styleable.RoundedImageView_riv_corner_radius;
		public static int RoundedImageView_riv_corner_radius_bottom_left = com.galmeto.meshow.R.styleable.RoundedImageView_riv_corner_radius_bottom_left;
		public static int RoundedImageView_riv_corner_radius_bottom_right = com.galmeto.meshow.R.styleable.RoundedImageView_riv_corner_radius_bottom_right;
		public static int RoundedImageView_riv_corner_radius_top_left = com.galmeto.meshow.R.styleable.RoundedImageView_riv_corner_radius_top_left;
		public static int RoundedImageView_riv_corner_radius_top_right = com.galmeto.meshow.R.styleable.RoundedImageView_riv_corner_radius_top_right;
		public static int RoundedImageView_riv_mutate_background = com.galmeto.meshow.R.styleable.RoundedImageView_riv_mutate_background;
		public static int RoundedImageView_riv_oval = com.galmeto.meshow.R.styleable.RoundedImageView_riv_oval;
		public static int RoundedImageView_riv_tile_mode = com.galmeto.meshow.R.styleable.RoundedImageView_riv_tile_mode;
		public static int RoundedImageView_riv_tile_mode_x = com.galmeto.meshow.R.styleable.RoundedImageView_riv_tile_mode_x;
		public static int RoundedImageView_riv_tile_mode_y = com.galmeto.meshow.R.styleable.RoundedImageView_riv_tile_mode_y;
		/**
		 * Attributes that can be used with a SVGAImageView.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #SVGAImageView_antiAlias com.galmeto.meshow.R.attr#antiAlias}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SVGAImageView_autoPlay com.galmeto.meshow.R.attr#autoPlay}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SVGAImageView_clearsAfterStop com.galmeto.meshow.R.attr#clearsAfterStop}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SVGAImageView_fillMode com.galmeto.meshow.R.attr#fillMode}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SVGAImageView_loopCount com.galmeto.meshow.R.attr#loopCount}</code></td><td></td></tr>
		 * <tr><td><code>{@link #SVGAImageView_source com.galmeto.meshow.R.attr#source}</code></td><td></td></tr>
		 * </table>
		 * @see #SVGAImageView_antiAlias
		 * @see #SVGAImageView_autoPlay
		 * @see #SVGAImageView_clearsAfterStop
		 * @see #SVGAImageView_fillMode
		 * @see #SVGAImageView_loopCount
		 * @see #SVGAImageView_source
		 */
		public static int[] SVGAImageView = com.galmeto.meshow.R.styleable.SVGAImageView;
		public static int SVGAImageView_antiAlias = com.galmeto.meshow.R.styleable.SVGAImageView_antiAlias;
		public static int SVGAImageView_autoPlay = com.galmeto.meshow.R.styleable.SVGAImageView_autoPlay;
		public static int SVGAImageView_clearsAfterStop = com.galmeto.meshow.R.styleable.SVGAImageView_clearsAfterStop;
		public static int SVGAImageView_fillMode = com.galmeto.meshow.R.styleable.SVGAImageView_fillMode;
		public static int SVGAImageView_loopCount = com.galmeto.meshow.R.styleable.SVGAImageView_loopCount;
		public static int SVGAImageView_source = com.galmeto.meshow.R.styleable.SVGAImageView_source;
		/**
		 * Attributes that can be used with a StrokeTextView.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #StrokeTextView_kk_innnerColor com.galmeto.meshow.R.attr#kk_innnerColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StrokeTextView_kk_outerColor com.galmeto.meshow.R.attr#kk_outerColor}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StrokeTextView_kk_shadowRadius com.galmeto.meshow.R.attr#kk_shadowRadius}</code></td><td></td></tr>
		 * <tr><td><code>{@link #StrokeTextView_kk_strokeWidth com.galmeto.meshow.R.attr#kk_strokeWidth}</code></td><td></td></tr>
		 * </table>
		 * @see #StrokeTextView_kk_innnerColor
		 * @see #StrokeTextView_kk_outerColor
		 * @see #StrokeTextView_kk_shadowRadius
		 * @see #StrokeTextView_kk_strokeWidth
		 */
		public static int[] StrokeTextView = com.galmeto.meshow.R.styleable.StrokeTextView;
		public static int StrokeTextView_kk_innnerColor = com.galmeto.meshow.R.styleable.StrokeTextView_kk_innnerColor;
		public static int StrokeTextView_kk_outerColor = com.galmeto.meshow.R.styleable.StrokeTextView_kk_outerColor;
		public static int StrokeTextView_kk_shadowRadius = com.galmeto.meshow.R.styleable.StrokeTextView_kk_shadowRadius;
		public static int StrokeTextView_kk_strokeWidth = com.galmeto.meshow.R.styleable.StrokeTextView_kk_strokeWidth;
		/**
		 * Attributes that can be used with a SwitchButton.
		 * Includes the following attributes:
		 * <p/>
		 * <table>
		 * <colgroup align="left" />
		 * <colgroup align="left" />
		 * <tr><th>Attribute</th><th>Description</th></tr>
		 * <tr><td><code>{@link #SwitchButton_bg_img_suffix com.galmeto.meshow.R.attr#bg_img_suffix}</code></td><td></td></tr>
		 * </table>
		 * @see #SwitchButton_bg_img_suffix
		 */
		public static int[] SwitchButton = com.galmeto.meshow.R.styleable.SwitchButton;
		public static int SwitchButton_bg_img_suffix = com.galmeto.meshow.R.styleable.SwitchButton_bg_img_suffix;
		public static int[] Themes = com.galmeto.meshow.R.styleable.Themes;
		public static int Themes_waveViewStyle = com.galmeto.meshow.R.styleable.Themes_waveViewStyle;
		/**
		 * Attributes that can be used with a WaveView.
		 * Includes the following attributes:
		 * WaveView Attributes
		 * above_wave_color 
		 * blow_wave_color 
		 * progress 
		 * wave_height 
		 * wave_hz 
		 * wave_length 
		 * @see #WaveView_above_wave_color
		 * @see #WaveView_blow_wave_color
		 * @see #WaveView_progress
		 * @see #WaveView_wave_height
		 * @see #WaveView_wave_hz
		 * @see #WaveView_wave_length
		 */
		public static int[] WaveView = com.galmeto.meshow.R.styleable.WaveView;
		public static int WaveView_above_wave_color = com.galmeto.meshow.R.styleable.WaveView_above_wave_color;
		public static int WaveView_blow_wave_color = com.galmeto.meshow.R.styleable.WaveView_blow_wave_color;
		public static int WaveView_progress = com.galmeto.meshow.R.styleable.WaveView_progress;
		public static int WaveView_wave_height = com.galmeto.meshow.R.styleable.WaveView_wave_height;
		public static int WaveView_wave_hz = com.galmeto.meshow.R.styleable.WaveView_wave_hz;
		public static int WaveView_wave_length = com.galmeto.meshow.R.styleable.WaveView_wave_length;
		/**
		 * Attributes that can be used with a circle_image.
		 * Includes the following attributes:
		 * circle_image Attributes
		 * border_color 
		 * border_wide 
		 * draw_bg 
		 * @see #circle_image_border_color
		 * @see #circle_image_border_wide
		 * @see #circle_image_draw_bg
		 */
		public static int[] circle_image = com.galmeto.meshow.R.styleable.circle_image;
		public static int circle_image_border_color = com.galmeto.meshow.R.styleable.circle_image_border_color;
		public static int circle_image_border_wide = com.galmeto.meshow.R.styleable.circle_image_border_wide;
		public static int circle_image_draw_bg = com.galmeto.meshow.R.styleable.circle_image_draw_bg;
		/**
		 * Attributes that can be used with a media_state.
		 * Includes the following attributes:
		 * state_playing
		 * state_stoped
		 * state_volume
		 * @see #media_state_state_playing
		 * @see #media_state_state_stoped
		 * @see #media_state_state_volume
		 */
		public static int[] media_state = com.galmeto.meshow.R.styleable.media_state;
		public static int media_state_state_playing = com.galmeto.meshow.R.styleable.media_state_state_playing;
		public static int media_state_state_stoped = com.galmeto.meshow.R.styleable.media_state_state_stoped;
		public static int media_state_state_volume = com.galmeto.meshow.R.styleable.media_state_state_volume;
	}


    public static final class style {
        public static int TextAppearance_Compat_Notification_Info = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Info;
        public static int liveVideoProgress = com.galmeto.meshow.R.style.liveVideoProgress;
        public static int KKRoomPopupShareHoriAnimation = com.galmeto.meshow.R.style.KKRoomPopupShareHoriAnimation;
        public static int Theme_KKScreenRecordDialog = com.galmeto.meshow.R.style.Theme_KKScreenRecordDialog;
        public static int KKRankListPopupAnimation = com.galmeto.meshow.R.style.KKRankListPopupAnimation;
        public static int TextAppearance_Compat_Notification_Info_Media = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Info_Media;
        public static int Theme_ContextMenuDialog = com.galmeto.meshow.R.style.Theme_ContextMenuDialog;
        public static int DynamicSeekBarStyle = com.galmeto.meshow.R.style.DynamicSeekBarStyle;
        public static int kk_vr_floating_item_tv = com.galmeto.meshow.R.style.kk_vr_floating_item_tv;
        public static int chatroom_show_roominfo_popur = com.galmeto.meshow.R.style.chatroom_show_roominfo_popur;
        public static int GiftDialogGuide = com.galmeto.meshow.R.style.GiftDialogGuide;
        public static int combo_style_lv_1 = com.galmeto.meshow.R.style.combo_style_lv_1;
        public static int KKShowPopAnimation = com.galmeto.meshow.R.style.KKShowPopAnimation;
        public static int RoomBeautyStyle = com.galmeto.meshow.R.style.RoomBeautyStyle;
        public static int ProgressBar_DanceDownload = com.galmeto.meshow.R.style.ProgressBar_DanceDownload;
        public static int doll_progress_dialog = com.galmeto.meshow.R.style.doll_progress_dialog;
        public static int AppBaseTheme = com.galmeto.meshow.R.style.AppBaseTheme;
        public static int sun_to_anchor_guide_dialog = com.galmeto.meshow.R.style.sun_to_anchor_guide_dialog;
        public static int Widget_Compat_NotificationActionText = com.galmeto.meshow.R.style.Widget_Compat_NotificationActionText;
        public static int customer_progress_dialog = com.galmeto.meshow.R.style.customer_progress_dialog;
        public static int TextAppearance_Compat_Notification_Line2_Media = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Line2_Media;
        public static int Theme_PublishDialog = com.galmeto.meshow.R.style.Theme_PublishDialog;
        public static int PayCheckBox = com.galmeto.meshow.R.style.PayCheckBox;
        public static int AuctionBidStyle = com.galmeto.meshow.R.style.AuctionBidStyle;
        public static int KKRoomPopupColorAnimation = com.galmeto.meshow.R.style.KKRoomPopupColorAnimation;
        public static int ActivityAnim = com.galmeto.meshow.R.style.ActivityAnim;
        public static int AnimationNoExitFade = com.galmeto.meshow.R.style.AnimationNoExitFade;
        public static int Theme_PickDialog = com.galmeto.meshow.R.style.Theme_PickDialog;
        public static int AuctionMarkupStyle = com.galmeto.meshow.R.style.AuctionMarkupStyle;
        public static int theme_customer_progress_dialog = com.galmeto.meshow.R.style.theme_customer_progress_dialog;
        public static int activityTheme4SingleInstanse = com.galmeto.meshow.R.style.activityTheme4SingleInstanse;
        public static int AppTheme = com.galmeto.meshow.R.style.AppTheme;
        public static int Widget_Compat_NotificationActionContainer = com.galmeto.meshow.R.style.Widget_Compat_NotificationActionContainer;
        public static int Theme_KKDialog = com.galmeto.meshow.R.style.Theme_KKDialog;
        public static int newsVideo_SeekBar_lan = com.galmeto.meshow.R.style.newsVideo_SeekBar_lan;
        public static int ActivityNoDisplay = com.galmeto.meshow.R.style.ActivityNoDisplay;
        public static int Theme_VideoDialog = com.galmeto.meshow.R.style.Theme_VideoDialog;
        public static int TextAppearance_Compat_Notification = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification;
        public static int KKRoomPopupShareAnimation = com.galmeto.meshow.R.style.KKRoomPopupShareAnimation;
        public static int combo_style_lv_0 = com.galmeto.meshow.R.style.combo_style_lv_0;
        public static int kk_room_redpacket_coins = com.galmeto.meshow.R.style.kk_room_redpacket_coins;
        public static int OneToOneMenu = com.galmeto.meshow.R.style.OneToOneMenu;
        public static int AnimationRightFade = com.galmeto.meshow.R.style.AnimationRightFade;
        public static int Theme_KKFullScreenDialog = com.galmeto.meshow.R.style.Theme_KKFullScreenDialog;
        public static int TextAppearance_Compat_Notification_Title_Media = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Title_Media;
        public static int sunshine_guide_dialog = com.galmeto.meshow.R.style.sunshine_guide_dialog;
        public static int right_menu_popwin_anim_style = com.galmeto.meshow.R.style.right_menu_popwin_anim_style;
        public static int Theme_KKEditDialog = com.galmeto.meshow.R.style.Theme_KKEditDialog;
        public static int TextAppearance_Compat_Notification_Media = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Media;
        public static int KKDialog = com.galmeto.meshow.R.style.KKDialog;
        public static int Theme_KKGiftStarDialog = com.galmeto.meshow.R.style.Theme_KKGiftStarDialog;
        public static int TextAppearance_Compat_Notification_Time_Media = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Time_Media;
        public static int TextAppearance_Compat_Notification_Time = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Time;
        public static int TextAppearance_Compat_Notification_Title = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Title;
        public static int TextAppearance_Compat_Notification_Line2 = com.galmeto.meshow.R.style.TextAppearance_Compat_Notification_Line2;
        public static int KKRoomPopupLoginAnimation = com.galmeto.meshow.R.style.KKRoomPopupLoginAnimation;
        public static int Widget_Support_CoordinatorLayout = com.galmeto.meshow.R.style.Widget_Support_CoordinatorLayout;
    }

    public static final class string {
        public static int TrackType_metadata = com.galmeto.meshow.R.string.TrackType_metadata;
        public static int VideoView_ar_16_9_fit_parent = com.galmeto.meshow.R.string.VideoView_ar_16_9_fit_parent;
        public static int kk_anchor_o = com.galmeto.meshow.R.string.kk_anchor_o;
        public static int continues_time_item_three_month_text = com.galmeto.meshow.R.string.continues_time_item_three_month_text;
        public static int kk_actor_not_enough_money = com.galmeto.meshow.R.string.kk_actor_not_enough_money;
        public static int delete_account_chat_msg = com.galmeto.meshow.R.string.delete_account_chat_msg;
        public static int continues_time_item_twelve_month_text = com.galmeto.meshow.R.string.continues_time_item_twelve_month_text;
        public static int VideoView_error_button = com.galmeto.meshow.R.string.VideoView_error_button;
        public static int kk_account_login = com.galmeto.meshow.R.string.kk_account_login;
        public static int kk_air_message = com.galmeto.meshow.R.string.kk_air_message;
        public static int kk_absorb_fans_count = com.galmeto.meshow.R.string.kk_absorb_fans_count;
        public static int kk_answer_attention_weixin = com.galmeto.meshow.R.string.kk_answer_attention_weixin;
        public static int kk_answer_late_2 = com.galmeto.meshow.R.string.kk_answer_late_2;
        public static int kk_answer_late_1 = com.galmeto.meshow.R.string.kk_answer_late_1;
        public static int apply_id_number_used = com.galmeto.meshow.R.string.apply_id_number_used;
        public static int N_A = com.galmeto.meshow.R.string.N_A;
        public static int continues_time_item_six_month_text = com.galmeto.meshow.R.string.continues_time_item_six_month_text;
        public static int actor_threepart_service_agreement = com.galmeto.meshow.R.string.actor_threepart_service_agreement;
        public static int input_set_pwd_check = com.galmeto.meshow.R.string.input_set_pwd_check;
        public static int VideoView_ar_aspect_wrap_content = com.galmeto.meshow.R.string.VideoView_ar_aspect_wrap_content;
        public static int kk_answer_preview_resurgence_count = com.galmeto.meshow.R.string.kk_answer_preview_resurgence_count;
        public static int coutinues_xiubi_success_tips = com.galmeto.meshow.R.string.coutinues_xiubi_success_tips;
        public static int kk_answer_preview_next_activity = com.galmeto.meshow.R.string.kk_answer_preview_next_activity;
        public static int kk_air_ticket = com.galmeto.meshow.R.string.kk_air_ticket;
        public static int VideoView_player_IjkExoMediaPlayer = com.galmeto.meshow.R.string.VideoView_player_IjkExoMediaPlayer;
        public static int kk_actor_level_up = com.galmeto.meshow.R.string.kk_actor_level_up;
        public static int kk_answer_invite_code = com.galmeto.meshow.R.string.kk_answer_invite_code;
        public static int kk_admin_warn = com.galmeto.meshow.R.string.kk_admin_warn;
        public static int coutinues_time_label_text = com.galmeto.meshow.R.string.coutinues_time_label_text;
        public static int VideoView_error_text_unknown = com.galmeto.meshow.R.string.VideoView_error_text_unknown;
        public static int account_phone_hint = com.galmeto.meshow.R.string.account_phone_hint;
        public static int continues_xiubi_price_label_text = com.galmeto.meshow.R.string.continues_xiubi_price_label_text;
        public static int beauty_filter_nav_text = com.galmeto.meshow.R.string.beauty_filter_nav_text;
        public static int kk_answer_preview_week_rank = com.galmeto.meshow.R.string.kk_answer_preview_week_rank;
        public static int kk_add_sub_shop_info_err = com.galmeto.meshow.R.string.kk_add_sub_shop_info_err;
        public static int apply_past_30 = com.galmeto.meshow.R.string.apply_past_30;
        public static int kk_agreed = com.galmeto.meshow.R.string.kk_agreed;
        public static int kk_answer_bind_tip = com.galmeto.meshow.R.string.kk_answer_bind_tip;
        public static int kk_answer_get_resurgence = com.galmeto.meshow.R.string.kk_answer_get_resurgence;
        public static int kk_answer_result_resurgence = com.galmeto.meshow.R.string.kk_answer_result_resurgence;
        public static int coutinues_my_luck_id_title = com.galmeto.meshow.R.string.coutinues_my_luck_id_title;
        public static int kk_1v1_cur_price = com.galmeto.meshow.R.string.kk_1v1_cur_price;
        public static int kk_actor_on_busy = com.galmeto.meshow.R.string.kk_actor_on_busy;
        public static int clear_cache_dlg_text = com.galmeto.meshow.R.string.clear_cache_dlg_text;
        public static int include_year_date = com.galmeto.meshow.R.string.include_year_date;
        public static int goto_charge_tv_text = com.galmeto.meshow.R.string.goto_charge_tv_text;
        public static int kk_1v1_black_limited = com.galmeto.meshow.R.string.kk_1v1_black_limited;
        public static int getting_rooms = com.galmeto.meshow.R.string.getting_rooms;
        public static int kk_1v1_unconnect_error = com.galmeto.meshow.R.string.kk_1v1_unconnect_error;
        public static int kk_add = com.galmeto.meshow.R.string.kk_add;
        public static int actor_to_family_threepart_service_agreement = com.galmeto.meshow.R.string.actor_to_family_threepart_service_agreement;
        public static int kk_answer_failed = com.galmeto.meshow.R.string.kk_answer_failed;
        public static int bang_no_attent = com.galmeto.meshow.R.string.bang_no_attent;
        public static int kk_answer_failed_again = com.galmeto.meshow.R.string.kk_answer_failed_again;
        public static int kk_answer_failed_get_resurgence = com.galmeto.meshow.R.string.kk_answer_failed_get_resurgence;
        public static int TrackType_timedtext = com.galmeto.meshow.R.string.TrackType_timedtext;
        public static int kk_answer_over_send_text = com.galmeto.meshow.R.string.kk_answer_over_send_text;
        public static int kk_all = com.galmeto.meshow.R.string.kk_all;
        public static int kk_air_ticket_notify = com.galmeto.meshow.R.string.kk_air_ticket_notify;
        public static int continues_xiubi_not_enough_tips = com.galmeto.meshow.R.string.continues_xiubi_not_enough_tips;
        public static int about_str = com.galmeto.meshow.R.string.about_str;
        public static int kk_anchor_id = com.galmeto.meshow.R.string.kk_anchor_id;
        public static int VideoView_ar_match_parent = com.galmeto.meshow.R.string.VideoView_ar_match_parent;
        public static int kk_agree = com.galmeto.meshow.R.string.kk_agree;
        public static int delete_dynamic_info = com.galmeto.meshow.R.string.delete_dynamic_info;
        public static int TrackType_unknown = com.galmeto.meshow.R.string.TrackType_unknown;
        public static int kk_add_form_failed = com.galmeto.meshow.R.string.kk_add_form_failed;
        public static int kk_actor_get_out_of_line = com.galmeto.meshow.R.string.kk_actor_get_out_of_line;
        public static int kk_1v1_get_appid_and_channelid_failed = com.galmeto.meshow.R.string.kk_1v1_get_appid_and_channelid_failed;
        public static int continues_time_item_one_month_text = com.galmeto.meshow.R.string.continues_time_item_one_month_text;
        public static int VideoView_render_surface_view = com.galmeto.meshow.R.string.VideoView_render_surface_view;
        public static int VideoView_ar_aspect_fit_parent = com.galmeto.meshow.R.string.VideoView_ar_aspect_fit_parent;
        public static int VideoView_player_AndroidMediaPlayer = com.galmeto.meshow.R.string.VideoView_player_AndroidMediaPlayer;
        public static int kk_1v1_actor_get_gift = com.galmeto.meshow.R.string.kk_1v1_actor_get_gift;
        public static int kk_already_open_lucky_box = com.galmeto.meshow.R.string.kk_already_open_lucky_box;
        public static int VideoView_render_none = com.galmeto.meshow.R.string.VideoView_render_none;
        public static int kk_all_people = com.galmeto.meshow.R.string.kk_all_people;
        public static int kk_add_customer_service_tip = com.galmeto.meshow.R.string.kk_add_customer_service_tip;
        public static int kk_add_attention_ing = com.galmeto.meshow.R.string.kk_add_attention_ing;
        public static int kk_1v1_admin_limited = com.galmeto.meshow.R.string.kk_1v1_admin_limited;
        public static int VideoView_player_none = com.galmeto.meshow.R.string.VideoView_player_none;
        public static int kk_1v1_actor_dontbusy = com.galmeto.meshow.R.string.kk_1v1_actor_dontbusy;
        public static int areaadd = com.galmeto.meshow.R.string.areaadd;
        public static int areacount = com.galmeto.meshow.R.string.areacount;
        public static int areaelectnone = com.galmeto.meshow.R.string.areaelectnone;
        public static int areaselectfail = com.galmeto.meshow.R.string.areaselectfail;
        public static int areaselecttitle = com.galmeto.meshow.R.string.areaselecttitle;
        public static int VideoView_error_text_invalid_progressive_playback = com.galmeto.meshow.R.string.VideoView_error_text_invalid_progressive_playback;
        public static int apply_info_used = com.galmeto.meshow.R.string.apply_info_used;
        public static int bang_apply_name_long = com.galmeto.meshow.R.string.bang_apply_name_long;
        public static int kk_address_point = com.galmeto.meshow.R.string.kk_address_point;
        public static int kk_1v1_day_sponsor = com.galmeto.meshow.R.string.kk_1v1_day_sponsor;
        public static int apply_in_black_list = com.galmeto.meshow.R.string.apply_in_black_list;
        public static int get_userinfo_failed = com.galmeto.meshow.R.string.get_userinfo_failed;
        public static int activity_notify = com.galmeto.meshow.R.string.activity_notify;
        public static int a_cache = com.galmeto.meshow.R.string.a_cache;
        public static int kk_alter_room_rank_field_star = com.galmeto.meshow.R.string.kk_alter_room_rank_field_star;
        public static int kk_answer_resurgence_count = com.galmeto.meshow.R.string.kk_answer_resurgence_count;
        public static int kk_answer_result_failed = com.galmeto.meshow.R.string.kk_answer_result_failed;
        public static int apply_mobile_used = com.galmeto.meshow.R.string.apply_mobile_used;
        public static int account_username_hint = com.galmeto.meshow.R.string.account_username_hint;
        public static int kk_answer_over = com.galmeto.meshow.R.string.kk_answer_over;
        public static int bang_apply_identy_long = com.galmeto.meshow.R.string.bang_apply_identy_long;
        public static int bang_im_gift_receiver_not_exists = com.galmeto.meshow.R.string.bang_im_gift_receiver_not_exists;
        public static int bang_im_gift_not_exists = com.galmeto.meshow.R.string.bang_im_gift_not_exists;
        public static int VideoView_player_IjkMediaPlayer = com.galmeto.meshow.R.string.VideoView_player_IjkMediaPlayer;
        public static int bang_bind_phone_black_list_error = com.galmeto.meshow.R.string.bang_bind_phone_black_list_error;
        public static int apply_in_identify_black_list = com.galmeto.meshow.R.string.apply_in_identify_black_list;
        public static int kk_answer_preview_share = com.galmeto.meshow.R.string.kk_answer_preview_share;
        public static int company_name = com.galmeto.meshow.R.string.company_name;
        public static int VideoView_ar_4_3_fit_parent = com.galmeto.meshow.R.string.VideoView_ar_4_3_fit_parent;
        public static int kk_android_name_prev = com.galmeto.meshow.R.string.kk_android_name_prev;
        public static int kk_answer_preview_get = com.galmeto.meshow.R.string.kk_answer_preview_get;
        public static int kk_7_day_exchange = com.galmeto.meshow.R.string.kk_7_day_exchange;
        public static int kk_answer_rank_100_over = com.galmeto.meshow.R.string.kk_answer_rank_100_over;
        public static int kk_admin_remind = com.galmeto.meshow.R.string.kk_admin_remind;
        public static int kk_alter_room_rank_title = com.galmeto.meshow.R.string.kk_alter_room_rank_title;
        public static int TrackType_audio = com.galmeto.meshow.R.string.TrackType_audio;
        public static int TrackType_video = com.galmeto.meshow.R.string.TrackType_video;
        public static int account_length_min_tip = com.galmeto.meshow.R.string.account_length_min_tip;
        public static int kk_answer_program_num = com.galmeto.meshow.R.string.kk_answer_program_num;
        public static int kk_answer_rank_no_data = com.galmeto.meshow.R.string.kk_answer_rank_no_data;
        public static int kk_answer_result_visitor = com.galmeto.meshow.R.string.kk_answer_result_visitor;
        public static int kk_answer_million = com.galmeto.meshow.R.string.kk_answer_million;
        public static int bind_phone_help = com.galmeto.meshow.R.string.bind_phone_help;
        public static int kk_answer_money_unit = com.galmeto.meshow.R.string.kk_answer_money_unit;
        public static int kk_answer_rank_tab_total = com.galmeto.meshow.R.string.kk_answer_rank_tab_total;
        public static int input_pwd_hint = com.galmeto.meshow.R.string.input_pwd_hint;
        public static int kk_answer_result_error = com.galmeto.meshow.R.string.kk_answer_result_error;
        public static int kk_answer_preview_get_bonus = com.galmeto.meshow.R.string.kk_answer_preview_get_bonus;
        public static int kk_answer_congratulation = com.galmeto.meshow.R.string.kk_answer_congratulation;
        public static int kk_answer_result_correct = com.galmeto.meshow.R.string.kk_answer_result_correct;
        public static int kk_answer_rank_tab_week = com.galmeto.meshow.R.string.kk_answer_rank_tab_week;
        public static int VideoView_ar_aspect_fill_parent = com.galmeto.meshow.R.string.VideoView_ar_aspect_fill_parent;
        public static int kk_allow_mic_tip = com.galmeto.meshow.R.string.kk_allow_mic_tip;
        public static int fps = com.galmeto.meshow.R.string.fps;
        public static int kk_answer_close = com.galmeto.meshow.R.string.kk_answer_close;
        public static int VideoView_render_texture_view = com.galmeto.meshow.R.string.VideoView_render_texture_view;
        public static int kk_ali_pay = com.galmeto.meshow.R.string.kk_ali_pay;
        public static int kk_all_people_pk = com.galmeto.meshow.R.string.kk_all_people_pk;
        public static int kk_answer_pass = com.galmeto.meshow.R.string.kk_answer_pass;
        public static int clear_cache_success = com.galmeto.meshow.R.string.clear_cache_success;
        public static int app_name = com.galmeto.meshow.R.string.app_name;
        public static int kk_answer_preview_get_bonus_2 = com.galmeto.meshow.R.string.kk_answer_preview_get_bonus_2;
        public static int kk_aftertomorrow = com.galmeto.meshow.R.string.kk_aftertomorrow;
        public static int kk_already_login = com.galmeto.meshow.R.string.kk_already_login;
        public static int kk_add_attention = com.galmeto.meshow.R.string.kk_add_attention;
        public static int kk_add_customer_service_success_tip = com.galmeto.meshow.R.string.kk_add_customer_service_success_tip;
        public static int kk_answer_preview_all_bonus = com.galmeto.meshow.R.string.kk_answer_preview_all_bonus;
        public static int continues_xiubi_time_tips = com.galmeto.meshow.R.string.continues_xiubi_time_tips;
        public static int bang_im_gift_receiver_is_visitor = com.galmeto.meshow.R.string.bang_im_gift_receiver_is_visitor;
        public static int close = com.galmeto.meshow.R.string.close;
        public static int kk_answer_has_end = com.galmeto.meshow.R.string.kk_answer_has_end;
        public static int kk_1v1_actor_nogift = com.galmeto.meshow.R.string.kk_1v1_actor_nogift;
        public static int bind_tips = com.galmeto.meshow.R.string.bind_tips;
        public static int bind_phone_tips_act = com.galmeto.meshow.R.string.bind_phone_tips_act;
        public static int kk_add_address = com.galmeto.meshow.R.string.kk_add_address;
        public static int actor_service_agreement = com.galmeto.meshow.R.string.actor_service_agreement;
        public static int delete_account_info = com.galmeto.meshow.R.string.delete_account_info;
        public static int kk_answer_answer_end = com.galmeto.meshow.R.string.kk_answer_answer_end;
        public static int TrackType_subtitle = com.galmeto.meshow.R.string.TrackType_subtitle;
        public static int kk_1v1_want_video = com.galmeto.meshow.R.string.kk_1v1_want_video;
        public static int kk_account_verify_fail = com.galmeto.meshow.R.string.kk_account_verify_fail;
        public static int kk_alter_room_rank_field_rich = com.galmeto.meshow.R.string.kk_alter_room_rank_field_rich;
        public static int kk_anchor_ba = com.galmeto.meshow.R.string.kk_anchor_ba;
        public static int kk_anchor_has_no_wish_now = com.galmeto.meshow.R.string.kk_anchor_has_no_wish_now;
        public static int kk_answer_preview_get_declare = com.galmeto.meshow.R.string.kk_answer_preview_get_declare;
        public static int kk_answer_preview_rank = com.galmeto.meshow.R.string.kk_answer_preview_rank;
        public static int kk_answer_result_success = com.galmeto.meshow.R.string.kk_answer_result_success;

        public static int kk_im_nav_count;
        public static int kk_im_set_top;
        public static int kk_im_setting_failed;
        public static int kk_im_shield;
        public static int kk_im_shield_success;
        public static int kk_image_dynamic_detail;
        public static int kk_immediately_aut;
        public static int kk_immediately_start;
        public static int kk_in;
        public static int kk_init_failed;
        public static int kk_input_code;
        public static int kk_input_code_hint;
        public static int kk_input_code_reward;
        public static int kk_interface_limited;
        public static int kk_interface_stop_use;
        public static int kk_invite_code_error;
        public static int kk_invite_expired;
        public static int kk_invite_friend;
        public static int kk_invite_get_resurge;
        public static int kk_invite_seat_tip;
        public static int kk_invite_watch;
        public static int kk_is_over;
        public static int kk_join_family_tip;
        public static int kk_join_family_tips1;
        public static int kk_join_family_tips2;
        public static int kk_jump;
        public static int kk_just_now;
        public static int kk_kicked_out;
        public static int kk_kicked_out_by;
        public static int kk_kicked_out_dlg_content;
        public static int kk_kicked_out_one_hour;
        public static int kk_kicked_out_one_minute;
        public static int kk_kickout_shop;
        public static int kk_kktv_game_downloading;
        public static int kk_kktv_game_text_download;
        public static int kk_kktv_game_text_install;
        public static int kk_kktv_game_text_open;
        public static int kk_kktv_game_title;
        public static int kk_kktv_game_to_download;
        public static int kk_kktv_game_to_download_none;
        public static int kk_kktv_game_version_error;
        public static int kk_kktv_shop_title;
        public static int kk_know;
        public static int kk_kuaibo_reg_info;
        public static int kk_kuaibo_reg_title;
        public static int kk_large_amount_pay;
        public static int kk_leave;
        public static int kk_leo;
        public static int kk_level_up;
        public static int kk_levelup_error_have_sended;
        public static int kk_levelup_error_no_evelope;
        public static int kk_levelup_error_room;
        public static int kk_levelup_error_time_out;
        public static int kk_levelup_records_num;
        public static int kk_levelup_records_title;
        public static int kk_levelup_result_content_me;
        public static int kk_levelup_result_content_me_n;
        public static int kk_levelup_result_content_other_n;
        public static int kk_levelup_result_content_other_y;
        public static int kk_levelup_result_tip_me;
        public static int kk_levelup_result_tip_other_n;
        public static int kk_levelup_result_tip_other_y;
        public static int kk_levelup_result_title_me;
        public static int kk_levelup_result_title_me_n;
        public static int kk_levelup_result_title_other_n;
        public static int kk_levelup_result_title_other_y;
        public static int kk_libra;
        public static int kk_list_empty;
        public static int kk_list_loading;
        public static int kk_live_buy_count_down_suffix;
        public static int kk_live_buy_pri_chat_tip;
        public static int kk_live_buy_system_pay_msg;
        public static int kk_live_end_on_live;
        public static int kk_live_go_on;
        public static int kk_live_room_net_state_mobile;
        public static int kk_live_room_net_state_mobile_push;
        public static int kk_load_failed;
        public static int kk_load_more;
        public static int kk_loading;
        public static int kk_loading_long;
        public static int kk_location_street;
        public static int kk_login_not_yet;
        public static int kk_login_payment_zero;
        public static int kk_login_phonenum_black;
        public static int kk_login_qq_openid_failed;
        public static int kk_login_qq_server_error;
        public static int kk_login_register;
        public static int kk_logined_else;
        public static int kk_logining;
        public static int kk_logistics_progress;
        public static int kk_lottery_public_welfare;
        public static int kk_lottery_sales_time;
        public static int kk_lottery_sports;
        public static int kk_love_him_so;
        public static int kk_luck_cancel;
        public static int kk_luck_remaindays;
        public static int kk_luck_savedays;
        public static int kk_luck_savedays_me;
        public static int kk_luck_savedays_none;
        public static int kk_luck_set;
        public static int kk_lucky_box_not_enough;
        public static int kk_main_apply_sending;
        public static int kk_main_set_pwd_dialog_tips;
        public static int kk_main_set_pwd_dialog_title;
        public static int kk_make_focus_o;
        public static int kk_make_invisible;
        public static int kk_make_invisible_text;
        public static int kk_make_visible;
        public static int kk_make_visible_text;
        public static int kk_me;
        public static int kk_me_shop;
        public static int kk_medal_colon;
        public static int kk_meshow_act_offline;
        public static int kk_meshow_agora_engine_err_invalid_channel_name;
        public static int kk_meshow_agora_engine_err_load_media_engine_failed;
        public static int kk_meshow_agora_engine_err_lookup_channel_rejected;
        public static int kk_meshow_agora_engine_err_open_camera_failed;
        public static int kk_meshow_agora_engine_err_open_channel_rejected;
        public static int kk_meshow_agora_engine_err_other;
        public static int kk_meshow_agora_engine_err_start_call_failed;
        public static int kk_meshow_answer_rank_money;
        public static int kk_meshow_answer_rank_title;
        public static int kk_meshow_audio_actor_end_mic;
        public static int kk_meshow_audio_cancel_req_mic_tip;
        public static int kk_meshow_audio_cancel_request_mic;
        public static int kk_meshow_audio_end_mic;
        public static int kk_meshow_audio_req_mic_success_tip;
        public static int kk_meshow_cancel_attention;
        public static int kk_meshow_close_game_to_min;
        public static int kk_meshow_dance_title;
        public static int kk_meshow_end_mic_tip;
        public static int kk_meshow_game_cannot_mic;
        public static int kk_meshow_game_list_empty_tip;
        public static int kk_meshow_game_switch_successful;
        public static int kk_meshow_id_;
        public static int kk_meshow_in_game_mode_tip;
        public static int kk_meshow_live_buy_auction_bid;
        public static int kk_meshow_live_buy_auction_bid_failed;
        public static int kk_meshow_live_buy_auction_build_order_exist;
        public static int kk_meshow_live_buy_auction_drop_hammer;
        public static int kk_meshow_live_buy_auction_failed_result;
        public static int kk_meshow_live_buy_auction_send_build_order_failed;
        public static int kk_meshow_live_buy_auction_send_build_order_success;
        public static int kk_meshow_live_buy_auction_success_result;
        public static int kk_meshow_live_buy_auction_top_nick_and_price;
        public static int kk_meshow_live_buy_auction_top_title;
        public static int kk_meshow_live_buy_buyer_label;
        public static int kk_meshow_live_buy_count_down;
        public static int kk_meshow_live_buy_new_order_tip;
        public static int kk_meshow_live_buy_price_hint;
        public static int kk_meshow_live_buy_product_price;
        public static int kk_meshow_live_buy_recapture_tv_str;
        public static int kk_meshow_live_buy_sell_record;
        public static int kk_meshow_live_buy_send_order_btn_sending_text;
        public static int kk_meshow_live_buy_send_order_btn_text;
        public static int kk_meshow_live_buy_send_order_failed_tip;
        public static int kk_meshow_live_buy_send_order_success;
        public static int kk_meshow_live_close_btn_str;
        public static int kk_meshow_live_share_btn_str;
        public static int kk_meshow_lucky_box;
        public static int kk_meshow_me_audio_push_leave_as_audience;
        public static int kk_meshow_me_audio_push_switch_mic_off;
        public static int kk_meshow_me_audio_push_switch_mic_on;
        public static int kk_meshow_mic_cannot_game;
        public static int kk_meshow_mic_disable_and_wait_retry;
        public static int kk_meshow_mic_disable_by_actor;
        public static int kk_meshow_mic_end_mic;
        public static int kk_meshow_mic_end_mic_cancel;
        public static int kk_meshow_mic_end_mic_done;
        public static int kk_meshow_mic_get_config_err;
        public static int kk_meshow_mic_removed;
        public static int kk_meshow_mic_room_beauty_white_label;
        public static int kk_meshow_mic_room_big_soft_label;
        public static int kk_meshow_mic_room_owner_pos_name;
        public static int kk_meshow_mic_status_connected_timing;
        public static int kk_meshow_mic_status_requesting;
        public static int kk_meshow_no_actor_push_permissions;
        public static int kk_meshow_no_fans;
        public static int kk_meshow_no_follows;
        public static int kk_meshow_no_game;
        public static int kk_meshow_open_box;
        public static int kk_meshow_open_box_close_btn_str;
        public static int kk_meshow_open_box_failed;
        public static int kk_meshow_open_box_mount;
        public static int kk_meshow_open_box_no_award;
        public static int kk_meshow_open_box_no_award_str;
        public static int kk_meshow_open_box_share_title;
        public static int kk_meshow_open_box_value;
        public static int kk_meshow_opened_box_close_btn_str;
        public static int kk_meshow_opened_box_share_btn_str;
        public static int kk_meshow_opened_box_share_get_str;
        public static int kk_meshow_opened_box_share_str;
        public static int kk_meshow_opening_box;
        public static int kk_meshow_product_detail_btn_buy;
        public static int kk_meshow_product_detail_btn_buy_no_stock;
        public static int kk_meshow_product_detail_count_pop_buy_check_btn;
        public static int kk_meshow_product_detail_count_pop_label;
        public static int kk_meshow_product_detail_off_shelves;
        public static int kk_meshow_product_detail_postage_label;
        public static int kk_meshow_product_detail_product_count_no_zero_tip;
        public static int kk_meshow_product_detail_spec_label;
        public static int kk_meshow_product_detail_stock_limit_tip;

        static {

            kk_im_nav_count = com.galmeto.meshow.R.string.kk_im_nav_count;
            kk_im_set_top = com.galmeto.meshow.R.string.kk_im_set_top;
            kk_im_setting_failed = com.galmeto.meshow.R.string.kk_im_setting_failed;
            kk_im_shield = com.galmeto.meshow.R.string.kk_im_shield;
            kk_im_shield_success = com.galmeto.meshow.R.string.kk_im_shield_success;
            kk_image_dynamic_detail = com.galmeto.meshow.R.string.kk_image_dynamic_detail;
            kk_immediately_aut = com.galmeto.meshow.R.string.kk_immediately_aut;
            kk_immediately_start = com.galmeto.meshow.R.string.kk_immediately_start;
            kk_in = com.galmeto.meshow.R.string.kk_in;
            kk_init_failed = com.galmeto.meshow.R.string.kk_init_failed;
            kk_input_code = com.galmeto.meshow.R.string.kk_input_code;
            kk_input_code_hint = com.galmeto.meshow.R.string.kk_input_code_hint;
            kk_input_code_reward = com.galmeto.meshow.R.string.kk_input_code_reward;
            kk_interface_limited = com.galmeto.meshow.R.string.kk_interface_limited;
            kk_interface_stop_use = com.galmeto.meshow.R.string.kk_interface_stop_use;
            kk_invite_code_error = com.galmeto.meshow.R.string.kk_invite_code_error;
            kk_invite_expired = com.galmeto.meshow.R.string.kk_invite_expired;
            kk_invite_friend = com.galmeto.meshow.R.string.kk_invite_friend;
            kk_invite_get_resurge = com.galmeto.meshow.R.string.kk_invite_get_resurge;
            kk_invite_seat_tip = com.galmeto.meshow.R.string.kk_invite_seat_tip;
            kk_invite_watch = com.galmeto.meshow.R.string.kk_invite_watch;
            kk_is_over = com.galmeto.meshow.R.string.kk_is_over;
            kk_join_family_tip = com.galmeto.meshow.R.string.kk_join_family_tip;
            kk_join_family_tips1 = com.galmeto.meshow.R.string.kk_join_family_tips1;
            kk_join_family_tips2 = com.galmeto.meshow.R.string.kk_join_family_tips2;
            kk_jump = com.galmeto.meshow.R.string.kk_jump;
            kk_just_now = com.galmeto.meshow.R.string.kk_just_now;
            kk_kicked_out = com.galmeto.meshow.R.string.kk_kicked_out;
            kk_kicked_out_by = com.galmeto.meshow.R.string.kk_kicked_out_by;
            kk_kicked_out_dlg_content = com.galmeto.meshow.R.string.kk_kicked_out_dlg_content;
            kk_kicked_out_one_hour = com.galmeto.meshow.R.string.kk_kicked_out_one_hour;
            kk_kicked_out_one_minute = com.galmeto.meshow.R.string.kk_kicked_out_one_minute;
            kk_kickout_shop = com.galmeto.meshow.R.string.kk_kickout_shop;
            kk_kktv_game_downloading = com.galmeto.meshow.R.string.kk_kktv_game_downloading;
            kk_kktv_game_text_download = com.galmeto.meshow.R.string.kk_kktv_game_text_download;
            kk_kktv_game_text_install = com.galmeto.meshow.R.string.kk_kktv_game_text_install;
            kk_kktv_game_text_open = com.galmeto.meshow.R.string.kk_kktv_game_text_open;
            kk_kktv_game_title = com.galmeto.meshow.R.string.kk_kktv_game_title;
            kk_kktv_game_to_download = com.galmeto.meshow.R.string.kk_kktv_game_to_download;
            kk_kktv_game_to_download_none = com.galmeto.meshow.R.string.kk_kktv_game_to_download_none;
            kk_kktv_game_version_error = com.galmeto.meshow.R.string.kk_kktv_game_version_error;
            kk_kktv_shop_title = com.galmeto.meshow.R.string.kk_kktv_shop_title;
            kk_know = com.galmeto.meshow.R.string.kk_know;
            kk_kuaibo_reg_info = com.galmeto.meshow.R.string.kk_kuaibo_reg_info;
            kk_kuaibo_reg_title = com.galmeto.meshow.R.string.kk_kuaibo_reg_title;
            kk_large_amount_pay = com.galmeto.meshow.R.string.kk_large_amount_pay;
            kk_leave = com.galmeto.meshow.R.string.kk_leave;
            kk_leo = com.galmeto.meshow.R.string.kk_leo;
            kk_level_up = com.galmeto.meshow.R.string.kk_level_up;
            kk_levelup_error_have_sended = com.galmeto.meshow.R.string.kk_levelup_error_have_sended;
            kk_levelup_error_no_evelope = com.galmeto.meshow.R.string.kk_levelup_error_no_evelope;
            kk_levelup_error_room = com.galmeto.meshow.R.string.kk_levelup_error_room;
            kk_levelup_error_time_out = com.galmeto.meshow.R.string.kk_levelup_error_time_out;
            kk_levelup_records_num = com.galmeto.meshow.R.string.kk_levelup_records_num;
            kk_levelup_records_title = com.galmeto.meshow.R.string.kk_levelup_records_title;
            kk_levelup_result_content_me = com.galmeto.meshow.R.string.kk_levelup_result_content_me;
            kk_levelup_result_content_me_n = com.galmeto.meshow.R.string.kk_levelup_result_content_me_n;
            kk_levelup_result_content_other_n = com.galmeto.meshow.R.string.kk_levelup_result_content_other_n;
            kk_levelup_result_content_other_y = com.galmeto.meshow.R.string.kk_levelup_result_content_other_y;
            kk_levelup_result_tip_me = com.galmeto.meshow.R.string.kk_levelup_result_tip_me;
            kk_levelup_result_tip_other_n = com.galmeto.meshow.R.string.kk_levelup_result_tip_other_n;
            kk_levelup_result_tip_other_y = com.galmeto.meshow.R.string.kk_levelup_result_tip_other_y;
            kk_levelup_result_title_me = com.galmeto.meshow.R.string.kk_levelup_result_title_me;
            kk_levelup_result_title_me_n = com.galmeto.meshow.R.string.kk_levelup_result_title_me_n;
            kk_levelup_result_title_other_n = com.galmeto.meshow.R.string.kk_levelup_result_title_other_n;
            kk_levelup_result_title_other_y = com.galmeto.meshow.R.string.kk_levelup_result_title_other_y;
            kk_libra = com.galmeto.meshow.R.string.kk_libra;
            kk_list_empty = com.galmeto.meshow.R.string.kk_list_empty;
            kk_list_loading = com.galmeto.meshow.R.string.kk_list_loading;
            kk_live_buy_count_down_suffix = com.galmeto.meshow.R.string.kk_live_buy_count_down_suffix;
            kk_live_buy_pri_chat_tip = com.galmeto.meshow.R.string.kk_live_buy_pri_chat_tip;
            kk_live_buy_system_pay_msg = com.galmeto.meshow.R.string.kk_live_buy_system_pay_msg;
            kk_live_end_on_live = com.galmeto.meshow.R.string.kk_live_end_on_live;
            kk_live_go_on = com.galmeto.meshow.R.string.kk_live_go_on;
            kk_live_room_net_state_mobile = com.galmeto.meshow.R.string.kk_live_room_net_state_mobile;
            kk_live_room_net_state_mobile_push = com.galmeto.meshow.R.string.kk_live_room_net_state_mobile_push;
            kk_load_failed = com.galmeto.meshow.R.string.kk_load_failed;
            kk_load_more = com.galmeto.meshow.R.string.kk_load_more;
            kk_loading = com.galmeto.meshow.R.string.kk_loading;
            kk_loading_long = com.galmeto.meshow.R.string.kk_loading_long;
            kk_location_street = com.galmeto.meshow.R.string.kk_location_street;
            kk_login_not_yet = com.galmeto.meshow.R.string.kk_login_not_yet;
            kk_login_payment_zero = com.galmeto.meshow.R.string.kk_login_payment_zero;
            kk_login_phonenum_black = com.galmeto.meshow.R.string.kk_login_phonenum_black;
            kk_login_qq_openid_failed = com.galmeto.meshow.R.string.kk_login_qq_openid_failed;
            kk_login_qq_server_error = com.galmeto.meshow.R.string.kk_login_qq_server_error;
            kk_login_register = com.galmeto.meshow.R.string.kk_login_register;
            kk_logined_else = com.galmeto.meshow.R.string.kk_logined_else;
            kk_logining = com.galmeto.meshow.R.string.kk_logining;
            kk_logistics_progress = com.galmeto.meshow.R.string.kk_logistics_progress;
            kk_lottery_public_welfare = com.galmeto.meshow.R.string.kk_lottery_public_welfare;
            kk_lottery_sales_time = com.galmeto.meshow.R.string.kk_lottery_sales_time;
            kk_lottery_sports = com.galmeto.meshow.R.string.kk_lottery_sports;
            kk_love_him_so = com.galmeto.meshow.R.string.kk_love_him_so;
            kk_luck_cancel = com.galmeto.meshow.R.string.kk_luck_cancel;
            kk_luck_remaindays = com.galmeto.meshow.R.string.kk_luck_remaindays;
            kk_luck_savedays = com.galmeto.meshow.R.string.kk_luck_savedays;
            kk_luck_savedays_me = com.galmeto.meshow.R.string.kk_luck_savedays_me;
            kk_luck_savedays_none = com.galmeto.meshow.R.string.kk_luck_savedays_none;
            kk_luck_set = com.galmeto.meshow.R.string.kk_luck_set;
            kk_lucky_box_not_enough = com.galmeto.meshow.R.string.kk_lucky_box_not_enough;
            kk_main_apply_sending = com.galmeto.meshow.R.string.kk_main_apply_sending;
            kk_main_set_pwd_dialog_tips = com.galmeto.meshow.R.string.kk_main_set_pwd_dialog_tips;
            kk_main_set_pwd_dialog_title = com.galmeto.meshow.R.string.kk_main_set_pwd_dialog_title;
            kk_make_focus_o = com.galmeto.meshow.R.string.kk_make_focus_o;
            kk_make_invisible = com.galmeto.meshow.R.string.kk_make_invisible;
            kk_make_invisible_text = com.galmeto.meshow.R.string.kk_make_invisible_text;
            kk_make_visible = com.galmeto.meshow.R.string.kk_make_visible;
            kk_make_visible_text = com.galmeto.meshow.R.string.kk_make_visible_text;
            kk_me = com.galmeto.meshow.R.string.kk_me;
            kk_me_shop = com.galmeto.meshow.R.string.kk_me_shop;
            kk_medal_colon = com.galmeto.meshow.R.string.kk_medal_colon;
            kk_meshow_act_offline = com.galmeto.meshow.R.string.kk_meshow_act_offline;
            kk_meshow_agora_engine_err_invalid_channel_name = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_invalid_channel_name;
            kk_meshow_agora_engine_err_load_media_engine_failed = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_load_media_engine_failed;
            kk_meshow_agora_engine_err_lookup_channel_rejected = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_lookup_channel_rejected;
            kk_meshow_agora_engine_err_open_camera_failed = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_open_camera_failed;
            kk_meshow_agora_engine_err_open_channel_rejected = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_open_channel_rejected;
            kk_meshow_agora_engine_err_other = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_other;
            kk_meshow_agora_engine_err_start_call_failed = com.galmeto.meshow.R.string.kk_meshow_agora_engine_err_start_call_failed;
            kk_meshow_answer_rank_money = com.galmeto.meshow.R.string.kk_meshow_answer_rank_money;
            kk_meshow_answer_rank_title = com.galmeto.meshow.R.string.kk_meshow_answer_rank_title;
            kk_meshow_audio_actor_end_mic = com.galmeto.meshow.R.string.kk_meshow_audio_actor_end_mic;
            kk_meshow_audio_cancel_req_mic_tip = com.galmeto.meshow.R.string.kk_meshow_audio_cancel_req_mic_tip;
            kk_meshow_audio_cancel_request_mic = com.galmeto.meshow.R.string.kk_meshow_audio_cancel_request_mic;
            kk_meshow_audio_end_mic = com.galmeto.meshow.R.string.kk_meshow_audio_end_mic;
            kk_meshow_audio_req_mic_success_tip = com.galmeto.meshow.R.string.kk_meshow_audio_req_mic_success_tip;
            kk_meshow_cancel_attention = com.galmeto.meshow.R.string.kk_meshow_cancel_attention;
            kk_meshow_close_game_to_min = com.galmeto.meshow.R.string.kk_meshow_close_game_to_min;
            kk_meshow_dance_title = com.galmeto.meshow.R.string.kk_meshow_dance_title;
            kk_meshow_end_mic_tip = com.galmeto.meshow.R.string.kk_meshow_end_mic_tip;
            kk_meshow_game_cannot_mic = com.galmeto.meshow.R.string.kk_meshow_game_cannot_mic;
            kk_meshow_game_list_empty_tip = com.galmeto.meshow.R.string.kk_meshow_game_list_empty_tip;
            kk_meshow_game_switch_successful = com.galmeto.meshow.R.string.kk_meshow_game_switch_successful;
            kk_meshow_id_ = com.galmeto.meshow.R.string.kk_meshow_id_;
            kk_meshow_in_game_mode_tip = com.galmeto.meshow.R.string.kk_meshow_in_game_mode_tip;
            kk_meshow_live_buy_auction_bid = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_bid;
            kk_meshow_live_buy_auction_bid_failed = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_bid_failed;
            kk_meshow_live_buy_auction_build_order_exist = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_build_order_exist;
            kk_meshow_live_buy_auction_drop_hammer = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_drop_hammer;
            kk_meshow_live_buy_auction_failed_result = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_failed_result;
            kk_meshow_live_buy_auction_send_build_order_failed = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_send_build_order_failed;
            kk_meshow_live_buy_auction_send_build_order_success = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_send_build_order_success;
            kk_meshow_live_buy_auction_success_result = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_success_result;
            kk_meshow_live_buy_auction_top_nick_and_price = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_top_nick_and_price;
            kk_meshow_live_buy_auction_top_title = com.galmeto.meshow.R.string.kk_meshow_live_buy_auction_top_title;
            kk_meshow_live_buy_buyer_label = com.galmeto.meshow.R.string.kk_meshow_live_buy_buyer_label;
            kk_meshow_live_buy_count_down = com.galmeto.meshow.R.string.kk_meshow_live_buy_count_down;
            kk_meshow_live_buy_new_order_tip = com.galmeto.meshow.R.string.kk_meshow_live_buy_new_order_tip;
            kk_meshow_live_buy_price_hint = com.galmeto.meshow.R.string.kk_meshow_live_buy_price_hint;
            kk_meshow_live_buy_product_price = com.galmeto.meshow.R.string.kk_meshow_live_buy_product_price;
            kk_meshow_live_buy_recapture_tv_str = com.galmeto.meshow.R.string.kk_meshow_live_buy_recapture_tv_str;
            kk_meshow_live_buy_sell_record = com.galmeto.meshow.R.string.kk_meshow_live_buy_sell_record;
            kk_meshow_live_buy_send_order_btn_sending_text = com.galmeto.meshow.R.string.kk_meshow_live_buy_send_order_btn_sending_text;
            kk_meshow_live_buy_send_order_btn_text = com.galmeto.meshow.R.string.kk_meshow_live_buy_send_order_btn_text;
            kk_meshow_live_buy_send_order_failed_tip = com.galmeto.meshow.R.string.kk_meshow_live_buy_send_order_failed_tip;
            kk_meshow_live_buy_send_order_success = com.galmeto.meshow.R.string.kk_meshow_live_buy_send_order_success;
            kk_meshow_live_close_btn_str = com.galmeto.meshow.R.string.kk_meshow_live_close_btn_str;
            kk_meshow_live_share_btn_str = com.galmeto.meshow.R.string.kk_meshow_live_share_btn_str;
            kk_meshow_lucky_box = com.galmeto.meshow.R.string.kk_meshow_lucky_box;
            kk_meshow_me_audio_push_leave_as_audience = com.galmeto.meshow.R.string.kk_meshow_me_audio_push_leave_as_audience;
            kk_meshow_me_audio_push_switch_mic_off = com.galmeto.meshow.R.string.kk_meshow_me_audio_push_switch_mic_off;
            kk_meshow_me_audio_push_switch_mic_on = com.galmeto.meshow.R.string.kk_meshow_me_audio_push_switch_mic_on;
            kk_meshow_mic_cannot_game = com.galmeto.meshow.R.string.kk_meshow_mic_cannot_game;
            kk_meshow_mic_disable_and_wait_retry = com.galmeto.meshow.R.string.kk_meshow_mic_disable_and_wait_retry;
            kk_meshow_mic_disable_by_actor = com.galmeto.meshow.R.string.kk_meshow_mic_disable_by_actor;
            kk_meshow_mic_end_mic = com.galmeto.meshow.R.string.kk_meshow_mic_end_mic;
            kk_meshow_mic_end_mic_cancel = com.galmeto.meshow.R.string.kk_meshow_mic_end_mic_cancel;
            kk_meshow_mic_end_mic_done = com.galmeto.meshow.R.string.kk_meshow_mic_end_mic_done;
            kk_meshow_mic_get_config_err = com.galmeto.meshow.R.string.kk_meshow_mic_get_config_err;
            kk_meshow_mic_removed = com.galmeto.meshow.R.string.kk_meshow_mic_removed;
            kk_meshow_mic_room_beauty_white_label = com.galmeto.meshow.R.string.kk_meshow_mic_room_beauty_white_label;
            kk_meshow_mic_room_big_soft_label = com.galmeto.meshow.R.string.kk_meshow_mic_room_big_soft_label;
            kk_meshow_mic_room_owner_pos_name = com.galmeto.meshow.R.string.kk_meshow_mic_room_owner_pos_name;
            kk_meshow_mic_status_connected_timing = com.galmeto.meshow.R.string.kk_meshow_mic_status_connected_timing;
            kk_meshow_mic_status_requesting = com.galmeto.meshow.R.string.kk_meshow_mic_status_requesting;
            kk_meshow_no_actor_push_permissions = com.galmeto.meshow.R.string.kk_meshow_no_actor_push_permissions;
            kk_meshow_no_fans = com.galmeto.meshow.R.string.kk_meshow_no_fans;
            kk_meshow_no_follows = com.galmeto.meshow.R.string.kk_meshow_no_follows;
            kk_meshow_no_game = com.galmeto.meshow.R.string.kk_meshow_no_game;
            kk_meshow_open_box = com.galmeto.meshow.R.string.kk_meshow_open_box;
            kk_meshow_open_box_close_btn_str = com.galmeto.meshow.R.string.kk_meshow_open_box_close_btn_str;
            kk_meshow_open_box_failed = com.galmeto.meshow.R.string.kk_meshow_open_box_failed;
            kk_meshow_open_box_mount = com.galmeto.meshow.R.string.kk_meshow_open_box_mount;
            kk_meshow_open_box_no_award = com.galmeto.meshow.R.string.kk_meshow_open_box_no_award;
            kk_meshow_open_box_no_award_str = com.galmeto.meshow.R.string.kk_meshow_open_box_no_award_str;
            kk_meshow_open_box_share_title = com.galmeto.meshow.R.string.kk_meshow_open_box_share_title;
            kk_meshow_open_box_value = com.galmeto.meshow.R.string.kk_meshow_open_box_value;
            kk_meshow_opened_box_close_btn_str = com.galmeto.meshow.R.string.kk_meshow_opened_box_close_btn_str;
            kk_meshow_opened_box_share_btn_str = com.galmeto.meshow.R.string.kk_meshow_opened_box_share_btn_str;
            kk_meshow_opened_box_share_get_str = com.galmeto.meshow.R.string.kk_meshow_opened_box_share_get_str;
            kk_meshow_opened_box_share_str = com.galmeto.meshow.R.string.kk_meshow_opened_box_share_str;
            kk_meshow_opening_box = com.galmeto.meshow.R.string.kk_meshow_opening_box;
            kk_meshow_product_detail_btn_buy = com.galmeto.meshow.R.string.kk_meshow_product_detail_btn_buy;
            kk_meshow_product_detail_btn_buy_no_stock = com.galmeto.meshow.R.string.kk_meshow_product_detail_btn_buy_no_stock;
            kk_meshow_product_detail_count_pop_buy_check_btn = com.galmeto.meshow.R.string.kk_meshow_product_detail_count_pop_buy_check_btn;
            kk_meshow_product_detail_count_pop_label = com.galmeto.meshow.R.string.kk_meshow_product_detail_count_pop_label;
            kk_meshow_product_detail_off_shelves = com.galmeto.meshow.R.string.kk_meshow_product_detail_off_shelves;
            kk_meshow_product_detail_postage_label = com.galmeto.meshow.R.string.kk_meshow_product_detail_postage_label;
            kk_meshow_product_detail_product_count_no_zero_tip = com.galmeto.meshow.R.string.kk_meshow_product_detail_product_count_no_zero_tip;
            kk_meshow_product_detail_spec_label = com.galmeto.meshow.R.string.kk_meshow_product_detail_spec_label;
            kk_meshow_product_detail_stock_limit_tip = com.galmeto.meshow.R.string.kk_meshow_product_detail_stock_limit_tip;
        }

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

        public static int kk_pk_rank_over                  = com.galmeto.meshow.R.string.kk_pk_rank_over;
        public static int kk_pk_rank_anchor                = com.galmeto.meshow.R.string.kk_pk_rank_anchor;
        public static int kk_pk_rank_rich                  = com.galmeto.meshow.R.string.kk_pk_rank_rich;
        public static int kk_pk_streak_win                 = com.galmeto.meshow.R.string.kk_pk_streak_win;
        public static int kk_pk_rank_winning_rate          = com.galmeto.meshow.R.string.kk_pk_rank_winning_rate;
        public static int kk_pk_rank_integral              = com.galmeto.meshow.R.string.kk_pk_rank_integral;
        public static int kk_pk_rank_bonus_pool            = com.galmeto.meshow.R.string.kk_pk_rank_bonus_pool;
        public static int kk_pk_rank_reward                = com.galmeto.meshow.R.string.kk_pk_rank_reward;
        public static int kk_pk_rank_reward_top_5          = com.galmeto.meshow.R.string.kk_pk_rank_reward_top_5;
        public static int kk_pk_rank_rule                  = com.galmeto.meshow.R.string.kk_pk_rank_rule;
        public static int kk_pk_rank_integral_rule         = com.galmeto.meshow.R.string.kk_pk_rank_integral_rule;
        public static int kk_pk_rank_time                  = com.galmeto.meshow.R.string.kk_pk_rank_time;
        public static int kk_pk_rank_goto_play             = com.galmeto.meshow.R.string.kk_pk_rank_goto_play;
        public static int kk_pk_rank_record                = com.galmeto.meshow.R.string.kk_pk_rank_record;
        public static int kk_pk_rank_battle_situation      = com.galmeto.meshow.R.string.kk_pk_rank_battle_situation;
        public static int kk_pk_rank_battle_situation_title = com.galmeto.meshow.R.string.kk_pk_rank_battle_situation_title;
        public static int kk_pk_rank_record_go_play        = com.galmeto.meshow.R.string.kk_pk_rank_record_go_play;
        public static int kk_pk_rank_winning_contribution_list = com.galmeto.meshow.R.string.kk_pk_rank_winning_contribution_list;
        public static int kk_pk_rank_max_dan               = com.galmeto.meshow.R.string.kk_pk_rank_max_dan;
        public static int kk_pk_rank_reward_fighting       = com.galmeto.meshow.R.string.kk_pk_rank_reward_fighting;
        public static int kk_pk_rnak_fen                   = com.galmeto.meshow.R.string.kk_pk_rnak_fen;
        public static int kk_pk_user_rank_team_name        = com.galmeto.meshow.R.string.kk_pk_user_rank_team_name;
        public static int kk_pk_user_rank_title            = com.galmeto.meshow.R.string.kk_pk_user_rank_title;
        public static int kk_pk_rank_only_winning_rate     = com.galmeto.meshow.R.string.kk_pk_rank_only_winning_rate;
        public static int kk_pk_rank_only_integral         = com.galmeto.meshow.R.string.kk_pk_rank_only_integral;
        public static int kk_pk_rank_only_time             = com.galmeto.meshow.R.string.kk_pk_rank_only_time;
        public static int kk_pk_with_other_people          = com.galmeto.meshow.R.string.kk_pk_with_other_people;
        public static int kk_pk_red_side                   = com.galmeto.meshow.R.string.kk_pk_red_side;
        public static int kk_platform_customer_service     = com.galmeto.meshow.R.string.kk_platform_customer_service;
        public static int kk_platform_money                = com.galmeto.meshow.R.string.kk_platform_money;
        public static int kk_play_days_after               = com.galmeto.meshow.R.string.kk_play_days_after;
        public static int kk_play_days_ago                 = com.galmeto.meshow.R.string.kk_play_days_ago;
        public static int kk_play_days_yesterday           = com.galmeto.meshow.R.string.kk_play_days_yesterday;
        public static int kk_play_er                       = com.galmeto.meshow.R.string.kk_play_er;
        public static int kk_play_hours_after              = com.galmeto.meshow.R.string.kk_play_hours_after;
        public static int kk_play_hours_ago                = com.galmeto.meshow.R.string.kk_play_hours_ago;
        public static int kk_play_hours_min_after          = com.galmeto.meshow.R.string.kk_play_hours_min_after;
        public static int kk_play_hours_min_ago            = com.galmeto.meshow.R.string.kk_play_hours_min_ago;
        public static int kk_play_min_after                = com.galmeto.meshow.R.string.kk_play_min_after;
        public static int kk_play_min_ago                  = com.galmeto.meshow.R.string.kk_play_min_ago;
        public static int kk_play_right_ago                = com.galmeto.meshow.R.string.kk_play_right_ago;
        public static int kk_play_sec_ago                  = com.galmeto.meshow.R.string.kk_play_sec_ago;
        public static int kk_please_retry                  = com.galmeto.meshow.R.string.kk_please_retry;
        public static int kk_plugin_start_live_no_network  = com.galmeto.meshow.R.string.kk_plugin_start_live_no_network;
        public static int kk_pos_guest                     = com.galmeto.meshow.R.string.kk_pos_guest;
        public static int kk_poster_correct_1              = com.galmeto.meshow.R.string.kk_poster_correct_1;
        public static int kk_poster_correct_2              = com.galmeto.meshow.R.string.kk_poster_correct_2;
        public static int kk_poster_i_know                 = com.galmeto.meshow.R.string.kk_poster_i_know;
        public static int kk_poster_max                    = com.galmeto.meshow.R.string.kk_poster_max;
        public static int kk_poster_me                     = com.galmeto.meshow.R.string.kk_poster_me;
        public static int kk_poster_wrong_1                = com.galmeto.meshow.R.string.kk_poster_wrong_1;
        public static int kk_poster_wrong_2                = com.galmeto.meshow.R.string.kk_poster_wrong_2;
        public static int kk_poster_wrong_3                = com.galmeto.meshow.R.string.kk_poster_wrong_3;
        public static int kk_poster_wrong_4                = com.galmeto.meshow.R.string.kk_poster_wrong_4;
        public static int kk_poster_wrong_5                = com.galmeto.meshow.R.string.kk_poster_wrong_5;
        public static int kk_poster_wrong_6                = com.galmeto.meshow.R.string.kk_poster_wrong_6;
        public static int kk_potential                     = com.galmeto.meshow.R.string.kk_potential;
        public static int kk_praise_quickly                = com.galmeto.meshow.R.string.kk_praise_quickly;
        public static int kk_prepare_start_live            = com.galmeto.meshow.R.string.kk_prepare_start_live;
        public static int kk_present_sunshine              = com.galmeto.meshow.R.string.kk_present_sunshine;
        public static int kk_price_day                     = com.galmeto.meshow.R.string.kk_price_day;
        public static int kk_price_hour                    = com.galmeto.meshow.R.string.kk_price_hour;
        public static int kk_price_minute                  = com.galmeto.meshow.R.string.kk_price_minute;
        public static int kk_price_second                  = com.galmeto.meshow.R.string.kk_price_second;
        public static int kk_private_chat                  = com.galmeto.meshow.R.string.kk_private_chat;
        public static int kk_products_money                = com.galmeto.meshow.R.string.kk_products_money;
        public static int kk_profile                       = com.galmeto.meshow.R.string.kk_profile;
        public static int kk_program_change_fail_audio_mode = com.galmeto.meshow.R.string.kk_program_change_fail_audio_mode;
        public static int kk_program_change_fail_happy_pk  = com.galmeto.meshow.R.string.kk_program_change_fail_happy_pk;
        public static int kk_prop_continue                 = com.galmeto.meshow.R.string.kk_prop_continue;
        public static int kk_prop_explain                  = com.galmeto.meshow.R.string.kk_prop_explain;
        public static int kk_prop_item_dialog_date_luckidone = com.galmeto.meshow.R.string.kk_prop_item_dialog_date_luckidone;
        public static int kk_prop_item_dialog_date_luckidtwo = com.galmeto.meshow.R.string.kk_prop_item_dialog_date_luckidtwo;
        public static int kk_prop_item_dialog_luckid       = com.galmeto.meshow.R.string.kk_prop_item_dialog_luckid;
        public static int kk_prop_item_dialog_luckticket_not_enough = com.galmeto.meshow.R.string.kk_prop_item_dialog_luckticket_not_enough;
        public static int kk_prop_item_dialog_nonluckid    = com.galmeto.meshow.R.string.kk_prop_item_dialog_nonluckid;
        public static int kk_prop_item_dialog_title_luckidone = com.galmeto.meshow.R.string.kk_prop_item_dialog_title_luckidone;
        public static int kk_prop_item_dialog_title_luckidtwo = com.galmeto.meshow.R.string.kk_prop_item_dialog_title_luckidtwo;
        public static int kk_prop_item_dialog_use          = com.galmeto.meshow.R.string.kk_prop_item_dialog_use;
        public static int kk_prop_lefttime_day             = com.galmeto.meshow.R.string.kk_prop_lefttime_day;
        public static int kk_prop_lefttime_day_color       = com.galmeto.meshow.R.string.kk_prop_lefttime_day_color;
        public static int kk_prop_lefttime_day_regnalname  = com.galmeto.meshow.R.string.kk_prop_lefttime_day_regnalname;
        public static int kk_prop_lefttime_day_regnalname_color = com.galmeto.meshow.R.string.kk_prop_lefttime_day_regnalname_color;
        public static int kk_prop_lefttime_forever         = com.galmeto.meshow.R.string.kk_prop_lefttime_forever;
        public static int kk_prop_lefttime_none            = com.galmeto.meshow.R.string.kk_prop_lefttime_none;
        public static int kk_prop_lefttime_regnalname_none = com.galmeto.meshow.R.string.kk_prop_lefttime_regnalname_none;
        public static int kk_prop_lefttime_regnalname_none_me = com.galmeto.meshow.R.string.kk_prop_lefttime_regnalname_none_me;
        public static int kk_prop_lefttime_regnalname_tomorrow = com.galmeto.meshow.R.string.kk_prop_lefttime_regnalname_tomorrow;
        public static int kk_prop_lefttime_tomorrow        = com.galmeto.meshow.R.string.kk_prop_lefttime_tomorrow;
        public static int kk_prop_luck_pay_nomal           = com.galmeto.meshow.R.string.kk_prop_luck_pay_nomal;
        public static int kk_prop_luck_pay_selected        = com.galmeto.meshow.R.string.kk_prop_luck_pay_selected;
        public static int kk_prop_me                       = com.galmeto.meshow.R.string.kk_prop_me;
        public static int kk_prop_medal_can_wear           = com.galmeto.meshow.R.string.kk_prop_medal_can_wear;
        public static int kk_prop_medal_empty              = com.galmeto.meshow.R.string.kk_prop_medal_empty;
        public static int kk_prop_medal_invalid            = com.galmeto.meshow.R.string.kk_prop_medal_invalid;
        public static int kk_prop_medal_max                = com.galmeto.meshow.R.string.kk_prop_medal_max;
        public static int kk_prop_medal_remove             = com.galmeto.meshow.R.string.kk_prop_medal_remove;
        public static int kk_prop_medal_wear               = com.galmeto.meshow.R.string.kk_prop_medal_wear;
        public static int kk_prop_medal_wearing            = com.galmeto.meshow.R.string.kk_prop_medal_wearing;
        public static int kk_prop_over_luck                = com.galmeto.meshow.R.string.kk_prop_over_luck;
        public static int kk_prop_over_xiubi               = com.galmeto.meshow.R.string.kk_prop_over_xiubi;
        public static int kk_prop_price                    = com.galmeto.meshow.R.string.kk_prop_price;
        public static int kk_prop_ta                       = com.galmeto.meshow.R.string.kk_prop_ta;
        public static int kk_prop_ticket_count             = com.galmeto.meshow.R.string.kk_prop_ticket_count;
        public static int kk_prop_un_continue              = com.galmeto.meshow.R.string.kk_prop_un_continue;
        public static int kk_prop_wear                     = com.galmeto.meshow.R.string.kk_prop_wear;
        public static int kk_prop_wearing                  = com.galmeto.meshow.R.string.kk_prop_wearing;
        public static int kk_prop_xiubi_pay_nomal          = com.galmeto.meshow.R.string.kk_prop_xiubi_pay_nomal;
        public static int kk_prop_xiubi_pay_selected       = com.galmeto.meshow.R.string.kk_prop_xiubi_pay_selected;
        public static int kk_props                         = com.galmeto.meshow.R.string.kk_props;
        public static int kk_props_default_id              = com.galmeto.meshow.R.string.kk_props_default_id;
        public static int kk_props_do                      = com.galmeto.meshow.R.string.kk_props_do;
        public static int kk_props_item_continue           = com.galmeto.meshow.R.string.kk_props_item_continue;
        public static int kk_props_item_continue_please    = com.galmeto.meshow.R.string.kk_props_item_continue_please;
        public static int kk_props_item_dialog_time        = com.galmeto.meshow.R.string.kk_props_item_dialog_time;
        public static int kk_props_item_title_car          = com.galmeto.meshow.R.string.kk_props_item_title_car;
        public static int kk_props_item_title_idticketone  = com.galmeto.meshow.R.string.kk_props_item_title_idticketone;
        public static int kk_props_item_title_idticketthree = com.galmeto.meshow.R.string.kk_props_item_title_idticketthree;
        public static int kk_props_item_title_idtickettwo  = com.galmeto.meshow.R.string.kk_props_item_title_idtickettwo;
        public static int kk_props_item_title_luckIdone    = com.galmeto.meshow.R.string.kk_props_item_title_luckIdone;
        public static int kk_props_item_title_luckIdthree  = com.galmeto.meshow.R.string.kk_props_item_title_luckIdthree;
        public static int kk_props_item_title_luckIdtwo    = com.galmeto.meshow.R.string.kk_props_item_title_luckIdtwo;
        public static int kk_props_item_title_nonidticket  = com.galmeto.meshow.R.string.kk_props_item_title_nonidticket;
        public static int kk_props_item_title_ticket       = com.galmeto.meshow.R.string.kk_props_item_title_ticket;
        public static int kk_props_item_title_vip          = com.galmeto.meshow.R.string.kk_props_item_title_vip;
        public static int kk_props_item_use                = com.galmeto.meshow.R.string.kk_props_item_use;
        public static int kk_props_item_use_car            = com.galmeto.meshow.R.string.kk_props_item_use_car;
        public static int kk_props_item_useing             = com.galmeto.meshow.R.string.kk_props_item_useing;
        public static int kk_props_item_useing_car         = com.galmeto.meshow.R.string.kk_props_item_useing_car;
        public static int kk_props_item_xiubi_continue     = com.galmeto.meshow.R.string.kk_props_item_xiubi_continue;
        public static int kk_props_list_continue_failed    = com.galmeto.meshow.R.string.kk_props_list_continue_failed;
        public static int kk_props_rule                    = com.galmeto.meshow.R.string.kk_props_rule;
        public static int kk_props_set_continue_luck_id    = com.galmeto.meshow.R.string.kk_props_set_continue_luck_id;
        public static int kk_props_stealth                 = com.galmeto.meshow.R.string.kk_props_stealth;
        public static int kk_public_audio_clean            = com.galmeto.meshow.R.string.kk_public_audio_clean;
        public static int kk_public_audio_end              = com.galmeto.meshow.R.string.kk_public_audio_end;
        public static int kk_public_audio_say              = com.galmeto.meshow.R.string.kk_public_audio_say;
        public static int kk_push_system_too_older_limit_tip = com.galmeto.meshow.R.string.kk_push_system_too_older_limit_tip;
        public static int kk_quick_register                = com.galmeto.meshow.R.string.kk_quick_register;
        public static int kk_quick_register_update_userinfo = com.galmeto.meshow.R.string.kk_quick_register_update_userinfo;
        public static int kk_quit_room_again               = com.galmeto.meshow.R.string.kk_quit_room_again;
        public static int kk_rank_gift_number              = com.galmeto.meshow.R.string.kk_rank_gift_number;
        public static int kk_rank_hundred_million          = com.galmeto.meshow.R.string.kk_rank_hundred_million;
        public static int kk_rank_idx_tag                  = com.galmeto.meshow.R.string.kk_rank_idx_tag;
        public static int kk_rank_million                  = com.galmeto.meshow.R.string.kk_rank_million;
        public static int kk_rank_pricr                    = com.galmeto.meshow.R.string.kk_rank_pricr;
        public static int kk_rank_ten_thousand             = com.galmeto.meshow.R.string.kk_rank_ten_thousand;
        public static int kk_ranklist_title                = com.galmeto.meshow.R.string.kk_ranklist_title;
        public static int kk_re_aut                        = com.galmeto.meshow.R.string.kk_re_aut;
        public static int kk_realize_count                 = com.galmeto.meshow.R.string.kk_realize_count;
        public static int kk_realize_time                  = com.galmeto.meshow.R.string.kk_realize_time;
        public static int kk_receipt_success               = com.galmeto.meshow.R.string.kk_receipt_success;
        public static int kk_record_tips                   = com.galmeto.meshow.R.string.kk_record_tips;
        public static int kk_record_video_uploading        = com.galmeto.meshow.R.string.kk_record_video_uploading;
        public static int kk_record_video_upload_fail      = com.galmeto.meshow.R.string.kk_record_video_upload_fail;
        public static int kk_recorder_soundwave            = com.galmeto.meshow.R.string.kk_recorder_soundwave;
        public static int kk_redpacket                     = com.galmeto.meshow.R.string.kk_redpacket;
        public static int kk_redpacket_allready_grab       = com.galmeto.meshow.R.string.kk_redpacket_allready_grab;
        public static int kk_redpacket_box                 = com.galmeto.meshow.R.string.kk_redpacket_box;
        public static int kk_redpacket_box_amount          = com.galmeto.meshow.R.string.kk_redpacket_box_amount;
        public static int kk_redpacket_box_hint            = com.galmeto.meshow.R.string.kk_redpacket_box_hint;
        public static int kk_redpacket_box_instead         = com.galmeto.meshow.R.string.kk_redpacket_box_instead;
        public static int kk_redpacket_box_short           = com.galmeto.meshow.R.string.kk_redpacket_box_short;
        public static int kk_redpacket_delay_horn          = com.galmeto.meshow.R.string.kk_redpacket_delay_horn;
        public static int kk_redpacket_delay_message_str1  = com.galmeto.meshow.R.string.kk_redpacket_delay_message_str1;
        public static int kk_redpacket_delay_message_str2  = com.galmeto.meshow.R.string.kk_redpacket_delay_message_str2;
        public static int kk_redpacket_detail_total_money  = com.galmeto.meshow.R.string.kk_redpacket_detail_total_money;
        public static int kk_redpacket_details             = com.galmeto.meshow.R.string.kk_redpacket_details;
        public static int kk_redpacket_error_grab_min_level = com.galmeto.meshow.R.string.kk_redpacket_error_grab_min_level;
        public static int kk_redpacket_error_less_money    = com.galmeto.meshow.R.string.kk_redpacket_error_less_money;
        public static int kk_redpacket_error_max_money     = com.galmeto.meshow.R.string.kk_redpacket_error_max_money;
        public static int kk_redpacket_error_un_money      = com.galmeto.meshow.R.string.kk_redpacket_error_un_money;
        public static int kk_redpacket_error_un_treasury_money = com.galmeto.meshow.R.string.kk_redpacket_error_un_treasury_money;
        public static int kk_redpacket_error_use_treasury  = com.galmeto.meshow.R.string.kk_redpacket_error_use_treasury;
        public static int kk_redpacket_get_money           = com.galmeto.meshow.R.string.kk_redpacket_get_money;
        public static int kk_redpacket_get_none            = com.galmeto.meshow.R.string.kk_redpacket_get_none;
        public static int kk_redpacket_getting             = com.galmeto.meshow.R.string.kk_redpacket_getting;
        public static int kk_redpacket_goto_shop           = com.galmeto.meshow.R.string.kk_redpacket_goto_shop;
        public static int kk_redpacket_grab_min_level      = com.galmeto.meshow.R.string.kk_redpacket_grab_min_level;
        public static int kk_redpacket_grab_min_level_unbind_phone = com.galmeto.meshow.R.string.kk_redpacket_grab_min_level_unbind_phone;
        public static int kk_redpacket_grab_non_svip       = com.galmeto.meshow.R.string.kk_redpacket_grab_non_svip;
        public static int kk_redpacket_grab_non_vip        = com.galmeto.meshow.R.string.kk_redpacket_grab_non_vip;
        public static int kk_redpacket_grab_stealth_hint   = com.galmeto.meshow.R.string.kk_redpacket_grab_stealth_hint;
        public static int kk_redpacket_history             = com.galmeto.meshow.R.string.kk_redpacket_history;
        public static int kk_redpacket_history_item_info   = com.galmeto.meshow.R.string.kk_redpacket_history_item_info;
        public static int kk_redpacket_horn                = com.galmeto.meshow.R.string.kk_redpacket_horn;
        public static int kk_redpacket_horn_title          = com.galmeto.meshow.R.string.kk_redpacket_horn_title;
        public static int kk_redpacket_max_amount          = com.galmeto.meshow.R.string.kk_redpacket_max_amount;
        public static int kk_redpacket_max_money           = com.galmeto.meshow.R.string.kk_redpacket_max_money;
        public static int kk_redpacket_max_treasury        = com.galmeto.meshow.R.string.kk_redpacket_max_treasury;
        public static int kk_redpacket_message1            = com.galmeto.meshow.R.string.kk_redpacket_message1;
        public static int kk_redpacket_message2            = com.galmeto.meshow.R.string.kk_redpacket_message2;
        public static int kk_redpacket_message3            = com.galmeto.meshow.R.string.kk_redpacket_message3;
        public static int kk_redpacket_message4            = com.galmeto.meshow.R.string.kk_redpacket_message4;
        public static int kk_redpacket_message_str1        = com.galmeto.meshow.R.string.kk_redpacket_message_str1;
        public static int kk_redpacket_message_str2        = com.galmeto.meshow.R.string.kk_redpacket_message_str2;
        public static int kk_redpacket_min_amount          = com.galmeto.meshow.R.string.kk_redpacket_min_amount;
        public static int kk_redpacket_min_money           = com.galmeto.meshow.R.string.kk_redpacket_min_money;
        public static int kk_redpacket_money               = com.galmeto.meshow.R.string.kk_redpacket_money;
        public static int kk_redpacket_money_less          = com.galmeto.meshow.R.string.kk_redpacket_money_less;
        public static int kk_redpacket_months              = com.galmeto.meshow.R.string.kk_redpacket_months;
        public static int kk_redpacket_much_money          = com.galmeto.meshow.R.string.kk_redpacket_much_money;
        public static int kk_redpacket_need_money          = com.galmeto.meshow.R.string.kk_redpacket_need_money;
        public static int kk_redpacket_none                = com.galmeto.meshow.R.string.kk_redpacket_none;
        public static int kk_redpacket_num                 = com.galmeto.meshow.R.string.kk_redpacket_num;
        public static int kk_redpacket_num_toast           = com.galmeto.meshow.R.string.kk_redpacket_num_toast;
        public static int kk_redpacket_only_anchor         = com.galmeto.meshow.R.string.kk_redpacket_only_anchor;
        public static int kk_redpacket_result_fail         = com.galmeto.meshow.R.string.kk_redpacket_result_fail;
        public static int kk_redpacket_result_ok           = com.galmeto.meshow.R.string.kk_redpacket_result_ok;
        public static int kk_redpacket_result_timeout      = com.galmeto.meshow.R.string.kk_redpacket_result_timeout;
        public static int kk_redpacket_send                = com.galmeto.meshow.R.string.kk_redpacket_send;
        public static int kk_redpacket_send_delay_xs       = com.galmeto.meshow.R.string.kk_redpacket_send_delay_xs;
        public static int kk_redpacket_send_delay          = com.galmeto.meshow.R.string.kk_redpacket_send_delay;
        public static int kk_redpacket_send_error          = com.galmeto.meshow.R.string.kk_redpacket_send_error;
        public static int kk_redpacket_send_stealth_hint   = com.galmeto.meshow.R.string.kk_redpacket_send_stealth_hint;
        public static int kk_redpacket_time_none           = com.galmeto.meshow.R.string.kk_redpacket_time_none;
        public static int kk_redpacket_total_amount        = com.galmeto.meshow.R.string.kk_redpacket_total_amount;

		public static int kk_room_vote_str = com.galmeto.meshow.R.string.kk_room_vote_str;
		
		public static int kk_room_warning_str = com.galmeto.meshow.R.string.kk_room_warning_str;
		public static int kk_room_week_count_str_one = com.galmeto.meshow.R.string.kk_room_week_count_str_one;
		public static int kk_room_week_count_str_two = com.galmeto.meshow.R.string.kk_room_week_count_str_two;
		public static int kk_room_week_rank_pre = com.galmeto.meshow.R.string.kk_room_week_rank_pre;
		public static int kk_room_week_star_name = com.galmeto.meshow.R.string.kk_room_week_star_name;
		public static int kk_room_week_star_null = com.galmeto.meshow.R.string.kk_room_week_star_null;
		public static int kk_room_week_star_receive = com.galmeto.meshow.R.string.kk_room_week_star_receive;
		public static int kk_room_week_star_receive_d = com.galmeto.meshow.R.string.kk_room_week_star_receive_d;
		public static int kk_room_week_start_rank_none = com.galmeto.meshow.R.string.kk_room_week_start_rank_none;
		public static int kk_room_week_start_rank_str = com.galmeto.meshow.R.string.kk_room_week_start_rank_str;
		public static int kk_room_week_start_rank_title = com.galmeto.meshow.R.string.kk_room_week_start_rank_title;
		
		public static int kk_room_win_gift_tip = com.galmeto.meshow.R.string.kk_room_win_gift_tip;
		public static int kk_room_win_more = com.galmeto.meshow.R.string.kk_room_win_more;
		public static int kk_room_win_more_gift_end = com.galmeto.meshow.R.string.kk_room_win_more_gift_end;
		public static int kk_room_win_more_gift_tip = com.galmeto.meshow.R.string.kk_room_win_more_gift_tip;
		public static int kk_rule = com.galmeto.meshow.R.string.kk_rule;
		public static int kk_s_back_page = com.galmeto.meshow.R.string.kk_s_back_page;
		public static int kk_s_by_by_by = com.galmeto.meshow.R.string.kk_s_by_by_by;
		public static int kk_s_by_sofa = com.galmeto.meshow.R.string.kk_s_by_sofa;
		public static int kk_s_cancel_update = com.galmeto.meshow.R.string.kk_s_cancel_update;
		public static int kk_s_download_app = com.galmeto.meshow.R.string.kk_s_download_app;
		public static int kk_s_drop_operation = com.galmeto.meshow.R.string.kk_s_drop_operation;
		public static int kk_s_exit_room = com.galmeto.meshow.R.string.kk_s_exit_room;
		public static int kk_s_fill_money = com.galmeto.meshow.R.string.kk_s_fill_money;
		public static int kk_s_i_know = com.galmeto.meshow.R.string.kk_s_i_know;
		public static int kk_s_install_app = com.galmeto.meshow.R.string.kk_s_install_app;
		public static int kk_s_kick_out = com.galmeto.meshow.R.string.kk_s_kick_out;
		public static int kk_s_park = com.galmeto.meshow.R.string.kk_s_park;
		public static int kk_s_rop_car = com.galmeto.meshow.R.string.kk_s_rop_car;
		public static int kk_s_update = com.galmeto.meshow.R.string.kk_s_update;
		public static int kk_safelogin_failed_verify_error = com.galmeto.meshow.R.string.kk_safelogin_failed_verify_error;
		public static int kk_sagittarius = com.galmeto.meshow.R.string.kk_sagittarius;
		public static int kk_save = com.galmeto.meshow.R.string.kk_save;
		public static int kk_save_image = com.galmeto.meshow.R.string.kk_save_image;
		public static int kk_say = com.galmeto.meshow.R.string.kk_say;
		public static int kk_say_to = com.galmeto.meshow.R.string.kk_say_to;
		public static int kk_saysomething = com.galmeto.meshow.R.string.kk_saysomething;
		public static int kk_scorpio = com.galmeto.meshow.R.string.kk_scorpio;
		public static int kk_screen_capture = com.galmeto.meshow.R.string.kk_screen_capture;
		public static int kk_screen_capture_error = com.galmeto.meshow.R.string.kk_screen_capture_error;
		public static int kk_screen_record_error = com.galmeto.meshow.R.string.kk_screen_record_error;
		public static int kk_screen_record_error_folder = com.galmeto.meshow.R.string.kk_screen_record_error_folder;
		public static int kk_screen_record_error_min = com.galmeto.meshow.R.string.kk_screen_record_error_min;
		public static int kk_screen_record_error_space = com.galmeto.meshow.R.string.kk_screen_record_error_space;
		public static int kk_screen_record_tip = com.galmeto.meshow.R.string.kk_screen_record_tip;
		public static int kk_screenshot_share = com.galmeto.meshow.R.string.kk_screenshot_share;
		public static int kk_screenshot_share_circle = com.galmeto.meshow.R.string.kk_screenshot_share_circle;
		public static int kk_screenshot_share_circle_fight = com.galmeto.meshow.R.string.kk_screenshot_share_circle_fight;
		public static int kk_search_form_failed = com.galmeto.meshow.R.string.kk_search_form_failed;
		public static int kk_search_key_sensitive = com.galmeto.meshow.R.string.kk_search_key_sensitive;
		public static int kk_seat_hold = com.galmeto.meshow.R.string.kk_seat_hold;
		public static int kk_second = com.galmeto.meshow.R.string.kk_second;
		public static int kk_select_a_gift = com.galmeto.meshow.R.string.kk_select_a_gift;
		public static int kk_select_music = com.galmeto.meshow.R.string.kk_select_music;
		public static int kk_selsect_photo_grallery = com.galmeto.meshow.R.string.kk_selsect_photo_grallery;
		public static int kk_send = com.galmeto.meshow.R.string.kk_send;
		
		public static int kk_send_a_to_send = com.galmeto.meshow.R.string.kk_send_a_to_send;
		public static int kk_send_failed = com.galmeto.meshow.R.string.kk_send_failed;
		public static int kk_send_free_o = com.galmeto.meshow.R.string.kk_send_free_o;
		public static int kk_send_from_to_same = com.galmeto.meshow.R.string.kk_send_from_to_same;
		public static int kk_send_gift = com.galmeto.meshow.R.string.kk_send_gift;
		public static int kk_send_gift_num = com.galmeto.meshow.R.string.kk_send_gift_num;
		public static int kk_send_horn_failed = com.galmeto.meshow.R.string.kk_send_horn_failed;
		public static int kk_send_horn_succeed = com.galmeto.meshow.R.string.kk_send_horn_succeed;
		public static int kk_send_out = com.galmeto.meshow.R.string.kk_send_out;
		public static int kk_send_redpacket = com.galmeto.meshow.R.string.kk_send_redpacket;
		public static int kk_send_redpacket_error_tip = com.galmeto.meshow.R.string.kk_send_redpacket_error_tip;
		public static int kk_send_redpacket_go = com.galmeto.meshow.R.string.kk_send_redpacket_go;
		public static int kk_send_success = com.galmeto.meshow.R.string.kk_send_success;
		public static int kk_send_to = com.galmeto.meshow.R.string.kk_send_to;
		public static int kk_send_to_all = com.galmeto.meshow.R.string.kk_send_to_all;
		public static int kk_send_to_ischoiced = com.galmeto.meshow.R.string.kk_send_to_ischoiced;
		public static int kk_send_to_ischoiced_cancel = com.galmeto.meshow.R.string.kk_send_to_ischoiced_cancel;
		public static int kk_send_to_isliveing = com.galmeto.meshow.R.string.kk_send_to_isliveing;
		public static int kk_send_to_where = com.galmeto.meshow.R.string.kk_send_to_where;
		public static int kk_send_to_who = com.galmeto.meshow.R.string.kk_send_to_who;
		public static int kk_send_txt_failed = com.galmeto.meshow.R.string.kk_send_txt_failed;
		public static int kk_sensitive_word = com.galmeto.meshow.R.string.kk_sensitive_word;
		public static int kk_server_disappear = com.galmeto.meshow.R.string.kk_server_disappear;
		public static int kk_server_disconnect = com.galmeto.meshow.R.string.kk_server_disconnect;
		public static int kk_server_exception = com.galmeto.meshow.R.string.kk_server_exception;
		public static int kk_service_center_server = com.galmeto.meshow.R.string.kk_service_center_server;
		public static int kk_service_center_user = com.galmeto.meshow.R.string.kk_service_center_user;
		public static int kk_session = com.galmeto.meshow.R.string.kk_session;
		public static int kk_set_admin_dlg_content = com.galmeto.meshow.R.string.kk_set_admin_dlg_content;
		public static int kk_set_admin_success_tip = com.galmeto.meshow.R.string.kk_set_admin_success_tip;
		public static int kk_set_luck_id_default_tip = com.galmeto.meshow.R.string.kk_set_luck_id_default_tip;
		public static int kk_set_nickname = com.galmeto.meshow.R.string.kk_set_nickname;
		public static int kk_set_password_advice = com.galmeto.meshow.R.string.kk_set_password_advice;
		public static int kk_set_password_failed = com.galmeto.meshow.R.string.kk_set_password_failed;
		public static int kk_set_password_ok = com.galmeto.meshow.R.string.kk_set_password_ok;
		public static int kk_set_poster_failed = com.galmeto.meshow.R.string.kk_set_poster_failed;
		public static int kk_sex = com.galmeto.meshow.R.string.kk_sex;
		public static int kk_sex_man = com.galmeto.meshow.R.string.kk_sex_man;
		public static int kk_sex_woman = com.galmeto.meshow.R.string.kk_sex_woman;
		public static int kk_share = com.galmeto.meshow.R.string.kk_share;
		public static int kk_share_air_ticket = com.galmeto.meshow.R.string.kk_share_air_ticket;
		public static int kk_share_app_activity = com.galmeto.meshow.R.string.kk_share_app_activity;
		public static int kk_share_app_tip = com.galmeto.meshow.R.string.kk_share_app_tip;
		public static int kk_share_app_title_top = com.galmeto.meshow.R.string.kk_share_app_title_top;
		public static int kk_share_app_title_top_reward = com.galmeto.meshow.R.string.kk_share_app_title_top_reward;
		public static int kk_share_app_title_top_sharechest = com.galmeto.meshow.R.string.kk_share_app_title_top_sharechest;
		public static int kk_share_bang_content = com.galmeto.meshow.R.string.kk_share_bang_content;
		public static int kk_share_bang_host_content = com.galmeto.meshow.R.string.kk_share_bang_host_content;
		public static int kk_share_bang_host_title = com.galmeto.meshow.R.string.kk_share_bang_host_title;
		public static int kk_share_bang_other_content = com.galmeto.meshow.R.string.kk_share_bang_other_content;
		public static int kk_share_bang_other_host_content = com.galmeto.meshow.R.string.kk_share_bang_other_host_content;
		public static int kk_share_bang_title = com.galmeto.meshow.R.string.kk_share_bang_title;
		public static int kk_share_chest_feed_back_btn = com.galmeto.meshow.R.string.kk_share_chest_feed_back_btn;
		public static int kk_share_chest_feed_back_tips = com.galmeto.meshow.R.string.kk_share_chest_feed_back_tips;
		public static int kk_share_count = com.galmeto.meshow.R.string.kk_share_count;
		public static int kk_share_dynamic_default_image = com.galmeto.meshow.R.string.kk_share_dynamic_default_image;
		public static int kk_share_dynamic_default_video = com.galmeto.meshow.R.string.kk_share_dynamic_default_video;
		public static int kk_share_dynamic_title = com.galmeto.meshow.R.string.kk_share_dynamic_title;
		
		public static int kk_share_face_dance_video = com.galmeto.meshow.R.string.kk_share_face_dance_video;
		public static int kk_share_face_dance_video_content = com.galmeto.meshow.R.string.kk_share_face_dance_video_content;
		public static int kk_share_face_dance_video_content_dynamic = com.galmeto.meshow.R.string.kk_share_face_dance_video_content_dynamic;
		public static int kk_share_face_pic_1 = com.galmeto.meshow.R.string.kk_share_face_pic_1;
		public static int kk_share_face_pic_2 = com.galmeto.meshow.R.string.kk_share_face_pic_2;
		public static int kk_share_face_pic_3 = com.galmeto.meshow.R.string.kk_share_face_pic_3;
		
		public static int kk_share_face_pic_4 = com.galmeto.meshow.R.string.kk_share_face_pic_4;
		public static int kk_share_pop_feed_back_coffer = com.galmeto.meshow.R.string.kk_share_pop_feed_back_coffer;
		public static int kk_share_pop_feed_back_top = com.galmeto.meshow.R.string.kk_share_pop_feed_back_top;
		
		public static int kk_share_room_owner_title = com.galmeto.meshow.R.string.kk_share_room_owner_title;
		public static int kk_share_room_qq_wechat_meshow = com.galmeto.meshow.R.string.kk_share_room_qq_wechat_meshow;
		public static int kk_share_room_screen_record = com.galmeto.meshow.R.string.kk_share_room_screen_record;
		
		public static int kk_share_room_title = com.galmeto.meshow.R.string.kk_share_room_title;
		public static int kk_share_room_weibo_bang = com.galmeto.meshow.R.string.kk_share_room_weibo_bang;
		public static int kk_share_room_weibo_game = com.galmeto.meshow.R.string.kk_share_room_weibo_game;
		public static int kk_share_room_weibo_meshow = com.galmeto.meshow.R.string.kk_share_room_weibo_meshow;
		public static int kk_share_room_weibo_suffix = com.galmeto.meshow.R.string.kk_share_room_weibo_suffix;
		public static int kk_share_room_zone_circle_meshow = com.galmeto.meshow.R.string.kk_share_room_zone_circle_meshow;
		
		public static int kk_share_save_picture = com.galmeto.meshow.R.string.kk_share_save_picture;
		public static int kk_share_save_picture_success = com.galmeto.meshow.R.string.kk_share_save_picture_success;
		public static int kk_share_to = com.galmeto.meshow.R.string.kk_share_to;
		public static int kk_share_to_dynamic_fail = com.galmeto.meshow.R.string.kk_share_to_dynamic_fail;
		public static int kk_share_to_dynamic_success = com.galmeto.meshow.R.string.kk_share_to_dynamic_success;
		public static int kk_shine_producing = com.galmeto.meshow.R.string.kk_shine_producing;
		public static int kk_shine_reward_notice = com.galmeto.meshow.R.string.kk_shine_reward_notice;
		public static int kk_shop = com.galmeto.meshow.R.string.kk_shop;
		public static int kk_shuted_up = com.galmeto.meshow.R.string.kk_shuted_up;
		public static int kk_sign_in = com.galmeto.meshow.R.string.kk_sign_in;
		
		public static int kk_sign_in_head = com.galmeto.meshow.R.string.kk_sign_in_head;
		public static int kk_sina_share_uninstalled_weibo_tip = com.galmeto.meshow.R.string.kk_sina_share_uninstalled_weibo_tip;
		public static int kk_sit_immediately = com.galmeto.meshow.R.string.kk_sit_immediately;
		public static int kk_skill_attestation = com.galmeto.meshow.R.string.kk_skill_attestation;
		public static int kk_skill_chat_aut = com.galmeto.meshow.R.string.kk_skill_chat_aut;
		public static int kk_skill_tip = com.galmeto.meshow.R.string.kk_skill_tip;
		public static int kk_song_crown_volume_num = com.galmeto.meshow.R.string.kk_song_crown_volume_num;
		public static int kk_song_crown_volume_num_unchoose = com.galmeto.meshow.R.string.kk_song_crown_volume_num_unchoose;
		public static int kk_song_diamond_volume_num = com.galmeto.meshow.R.string.kk_song_diamond_volume_num;
		public static int kk_song_diamond_volume_num_unchoose = com.galmeto.meshow.R.string.kk_song_diamond_volume_num_unchoose;
		public static int kk_song_hearts_volume_num = com.galmeto.meshow.R.string.kk_song_hearts_volume_num;
		public static int kk_song_hearts_volume_num_unchoose = com.galmeto.meshow.R.string.kk_song_hearts_volume_num_unchoose;
		public static int kk_speak_after_login = com.galmeto.meshow.R.string.kk_speak_after_login;
		public static int kk_sponsor = com.galmeto.meshow.R.string.kk_sponsor;
		
		public static int kk_sponsor_title = com.galmeto.meshow.R.string.kk_sponsor_title;
		public static int kk_star_column = com.galmeto.meshow.R.string.kk_star_column;
		public static int kk_start = com.galmeto.meshow.R.string.kk_start;
		public static int kk_start_answer = com.galmeto.meshow.R.string.kk_start_answer;
		public static int kk_start_game = com.galmeto.meshow.R.string.kk_start_game;
		public static int kk_start_help = com.galmeto.meshow.R.string.kk_start_help;
		public static int kk_start_live_soon = com.galmeto.meshow.R.string.kk_start_live_soon;
		
		public static int kk_start_video = com.galmeto.meshow.R.string.kk_start_video;
		public static int kk_statement = com.galmeto.meshow.R.string.kk_statement;
		public static int kk_stealth = com.galmeto.meshow.R.string.kk_stealth;
		public static int kk_stealth_room_hint = com.galmeto.meshow.R.string.kk_stealth_room_hint;
		public static int kk_stealth_switch = com.galmeto.meshow.R.string.kk_stealth_switch;
		public static int kk_stealth_switch_faild = com.galmeto.meshow.R.string.kk_stealth_switch_faild;
		public static int kk_stealth_switch_tip = com.galmeto.meshow.R.string.kk_stealth_switch_tip;
		public static int kk_stock_gift_not_enough = com.galmeto.meshow.R.string.kk_stock_gift_not_enough;
		public static int kk_strategy = com.galmeto.meshow.R.string.kk_strategy;
		public static int kk_submit = com.galmeto.meshow.R.string.kk_submit;
		public static int kk_successful_delivery = com.galmeto.meshow.R.string.kk_successful_delivery;
		public static int kk_sun_detail = com.galmeto.meshow.R.string.kk_sun_detail;
		public static int kk_sun_gift_title = com.galmeto.meshow.R.string.kk_sun_gift_title;
		public static int kk_sun_money = com.galmeto.meshow.R.string.kk_sun_money;
		public static int kk_sun_prompt = com.galmeto.meshow.R.string.kk_sun_prompt;
		public static int kk_sunshine = com.galmeto.meshow.R.string.kk_sunshine;
		public static int kk_sunshine_all_increased = com.galmeto.meshow.R.string.kk_sunshine_all_increased;
		public static int kk_sunshine_cannot_increase = com.galmeto.meshow.R.string.kk_sunshine_cannot_increase;
		public static int kk_sunshine_count_title = com.galmeto.meshow.R.string.kk_sunshine_count_title;
		public static int kk_sunshine_detail = com.galmeto.meshow.R.string.kk_sunshine_detail;
		public static int kk_sunshine_increased = com.galmeto.meshow.R.string.kk_sunshine_increased;
		public static int kk_sunshine_increasing_hour = com.galmeto.meshow.R.string.kk_sunshine_increasing_hour;
		public static int kk_sunshine_increasing_min = com.galmeto.meshow.R.string.kk_sunshine_increasing_min;
		public static int kk_sunshine_increasing_sec = com.galmeto.meshow.R.string.kk_sunshine_increasing_sec;
		public static int kk_sunshine_none_tip = com.galmeto.meshow.R.string.kk_sunshine_none_tip;
		public static int kk_sunshine_number = com.galmeto.meshow.R.string.kk_sunshine_number;
		
		public static int kk_sunshine_state_n = com.galmeto.meshow.R.string.kk_sunshine_state_n;
		
		public static int kk_sunshine_state_nn = com.galmeto.meshow.R.string.kk_sunshine_state_nn;
		
		public static int kk_sunshine_state_title = com.galmeto.meshow.R.string.kk_sunshine_state_title;
		
		public static int kk_sunshine_state_y = com.galmeto.meshow.R.string.kk_sunshine_state_y;
		
		public static int kk_sunshine_time_title = com.galmeto.meshow.R.string.kk_sunshine_time_title;
		
		public static int kk_sunshine_value = com.galmeto.meshow.R.string.kk_sunshine_value;
		public static int kk_sure = com.galmeto.meshow.R.string.kk_sure;
		
		public static int kk_sure_down_mic = com.galmeto.meshow.R.string.kk_sure_down_mic;
		
		public static int kk_sure_no_remind = com.galmeto.meshow.R.string.kk_sure_no_remind;
		public static int kk_sure_pay = com.galmeto.meshow.R.string.kk_sure_pay;
		public static int kk_sure_remind = com.galmeto.meshow.R.string.kk_sure_remind;
		
		public static int kk_ta_ba = com.galmeto.meshow.R.string.kk_ta_ba;
		public static int kk_tab_all = com.galmeto.meshow.R.string.kk_tab_all;
		public static int kk_tab_refund_sale = com.galmeto.meshow.R.string.kk_tab_refund_sale;
		
		public static int kk_tab_wait_deliver = com.galmeto.meshow.R.string.kk_tab_wait_deliver;
		
		public static int kk_tab_wait_paid = com.galmeto.meshow.R.string.kk_tab_wait_paid;
		
		public static int kk_tab_wait_receive = com.galmeto.meshow.R.string.kk_tab_wait_receive;
		public static int kk_take = com.galmeto.meshow.R.string.kk_take;
		public static int kk_take_ksay = com.galmeto.meshow.R.string.kk_take_ksay;
		public static int kk_take_mv = com.galmeto.meshow.R.string.kk_take_mv;
		public static int kk_take_photo_camera = com.galmeto.meshow.R.string.kk_take_photo_camera;
		public static int kk_take_photo_grallery = com.galmeto.meshow.R.string.kk_take_photo_grallery;
		public static int kk_take_say = com.galmeto.meshow.R.string.kk_take_say;
		public static int kk_talk = com.galmeto.meshow.R.string.kk_talk;
		
		public static int kk_task = com.galmeto.meshow.R.string.kk_task;
		public static int kk_task_assess_we = com.galmeto.meshow.R.string.kk_task_assess_we;
		
		public static int kk_task_check_day = com.galmeto.meshow.R.string.kk_task_check_day;
		public static int kk_task_continue_pay = com.galmeto.meshow.R.string.kk_task_continue_pay;
		public static int kk_task_continue_sign_in = com.galmeto.meshow.R.string.kk_task_continue_sign_in;
		public static int kk_task_day_1_text = com.galmeto.meshow.R.string.kk_task_day_1_text;
		public static int kk_task_day_2_text = com.galmeto.meshow.R.string.kk_task_day_2_text;
		public static int kk_task_day_3_text = com.galmeto.meshow.R.string.kk_task_day_3_text;
		public static int kk_task_day_4_text = com.galmeto.meshow.R.string.kk_task_day_4_text;
		public static int kk_task_day_5_text = com.galmeto.meshow.R.string.kk_task_day_5_text;
		public static int kk_task_day_6_text = com.galmeto.meshow.R.string.kk_task_day_6_text;
		public static int kk_task_day_7_text = com.galmeto.meshow.R.string.kk_task_day_7_text;
		public static int kk_task_day_check = com.galmeto.meshow.R.string.kk_task_day_check;
		public static int kk_task_day_fill_check = com.galmeto.meshow.R.string.kk_task_day_fill_check;
		public static int kk_task_day_fill_check_lottery = com.galmeto.meshow.R.string.kk_task_day_fill_check_lottery;
		public static int kk_task_day_full_text = com.galmeto.meshow.R.string.kk_task_day_full_text;
		public static int kk_task_day_lottery = com.galmeto.meshow.R.string.kk_task_day_lottery;
		public static int kk_task_day_lotteryed = com.galmeto.meshow.R.string.kk_task_day_lotteryed;
		public static int kk_task_day_num_10_15 = com.galmeto.meshow.R.string.kk_task_day_num_10_15;
		public static int kk_task_day_num_15_20 = com.galmeto.meshow.R.string.kk_task_day_num_15_20;
		
		public static int kk_task_day_num_20_30 = com.galmeto.meshow.R.string.kk_task_day_num_20_30;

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

		public static int meter=com.galmeto.meshow.R.string.meter;
		public static int mi=com.galmeto.meshow.R.string.mi;
		
		public static int pref_key_using_media_codec=com.galmeto.meshow.R.string.pref_key_using_media_codec;
		
		public static int pref_key_using_media_codec_auto_rotate=com.galmeto.meshow.R.string.pref_key_using_media_codec_auto_rotate;
		
		public static int pref_key_using_opensl_es=com.galmeto.meshow.R.string.pref_key_using_opensl_es;
		
		public static int pref_key_pixel_format=com.galmeto.meshow.R.string.pref_key_pixel_format;
		
		public static int pref_key_player=com.galmeto.meshow.R.string.pref_key_player;
		public static int pref_key_last_directory=com.galmeto.meshow.R.string.pref_key_last_directory;
		
		public static int pref_key_enable_background_play= com.galmeto.meshow.R.string.pref_key_enable_background_play;
		public static int pref_summary_enable_background_play=com.galmeto.meshow.R.string.pref_summary_enable_background_play;
		public static int pref_key_enable_surface_view=com.galmeto.meshow.R.string.pref_key_enable_surface_view;
		public static int pref_summary_enable_surface_view=com.galmeto.meshow.R.string.pref_summary_enable_surface_view;
		public static int pref_key_enable_texture_view=com.galmeto.meshow.R.string.pref_key_enable_texture_view;
		public static int pref_summary_enable_texture_view=com.galmeto.meshow.R.string.pref_summary_enable_texture_view;
		public static int pref_key_enable_no_view=com.galmeto.meshow.R.string.pref_key_enable_no_view;
		public static int pref_summary_enable_no_view=com.galmeto.meshow.R.string.pref_summary_enable_no_view;

		public static int pref_key_enable_detached_surface_texture=com.galmeto.meshow.R.string.pref_key_enable_detached_surface_texture;
		public static int pref_summary_enable_detached_surface_texture=com.galmeto.meshow.R.string.pref_summary_enable_detached_surface_texture;
		public static int pref_key_using_android_player=com.galmeto.meshow.R.string.pref_key_using_android_player;
		public static int pref_summary_using_android_player=com.galmeto.meshow.R.string.pref_summary_using_android_player;
		public static int pref_summary_using_media_codec=com.galmeto.meshow.R.string.pref_summary_using_media_codec;
		
		public static int mi_stream_fmt1=com.galmeto.meshow.R.string.mi_stream_fmt1;
		public static int mi__selected_video_track=com.galmeto.meshow.R.string.mi__selected_video_track;
		public static int mi__selected_audio_track=com.galmeto.meshow.R.string.mi__selected_audio_track;
		public static int mi_media=com.galmeto.meshow.R.string.mi_media;
		public static int mi_length=com.galmeto.meshow.R.string.mi_length;
		public static int mi_player=com.galmeto.meshow.R.string.mi_player;
		public static int mi_type=com.galmeto.meshow.R.string.mi_type;
		public static int mi_resolution=com.galmeto.meshow.R.string.mi_resolution;
		public static int mi_frame_rate=com.galmeto.meshow.R.string.mi_frame_rate;
		public static int mi_bit_rate=com.galmeto.meshow.R.string.mi_bit_rate;
		
		public static int mi_codec=com.galmeto.meshow.R.string.mi_codec;
		public static int mi_profile_level=com.galmeto.meshow.R.string.mi_profile_level;
		public static int mi_pixel_format=com.galmeto.meshow.R.string.mi_pixel_format;
		public static int mi_channels=com.galmeto.meshow.R.string.mi_channels;
		public static int mi_sample_rate=com.galmeto.meshow.R.string.mi_sample_rate;
		public static int mi_language=com.galmeto.meshow.R.string.mi_language;
		public static int media_information=com.galmeto.meshow.R.string.media_information;
        
        public static int menu_my_money_text=com.galmeto.meshow.R.string.menu_my_money_text;
        public static int menu_setting_text=com.galmeto.meshow.R.string.menu_setting_text;
        
        public static int no_year_date=com.galmeto.meshow.R.string.no_year_date;

        //------------------ apply_live ------------------
        public static int main_apply_live_title = com.galmeto.meshow.R.string.main_apply_live_title;
        public static int main_apply_live_applying = com.galmeto.meshow.R.string.main_apply_live_applying;
        public static int main_apply_live_tip = com.galmeto.meshow.R.string.main_apply_live_tip;
        public static int main_apply_live_fillinfo_title = com.galmeto.meshow.R.string.main_apply_live_fillinfo_title;
        public static int main_apply_live_input_card = com.galmeto.meshow.R.string.main_apply_live_input_card;
        public static int main_apply_live_input_name = com.galmeto.meshow.R.string.main_apply_live_input_name;
        public static int main_apply_live_input_operateid= com.galmeto.meshow.R.string.main_apply_live_input_operateid;
        public static int main_apply_live_input_familyid= com.galmeto.meshow.R.string.main_apply_live_input_familyid;
        public static int main_apply_live_input_phone= com.galmeto.meshow.R.string.main_apply_live_input_phone;
        public static int main_apply_live_none = com.galmeto.meshow.R.string.main_apply_live_none;
        public static int main_apply_live_fourpartagree = com.galmeto.meshow.R.string.main_apply_live_fourpartagree;
        public static int main_apply_live_threepartagree = com.galmeto.meshow.R.string.main_apply_live_threepartagree;
        public static int main_apply_live_fail = com.galmeto.meshow.R.string.main_apply_live_fail;
        public static int main_apply_live_choosepic_tip5 = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip5;
        public static int main_apply_live_choosepic_tip4 = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip4;
        public static int main_apply_live_choosepic_tip3 = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip3;
        public static int main_apply_live_choosepic_tip2 = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip2;
        public static int main_apply_live_choosepic_tip1 = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip1;
        public static int main_apply_live_choosepic_tip = com.galmeto.meshow.R.string.main_apply_live_choosepic_tip;
        public static int main_apply_live_applying_note = com.galmeto.meshow.R.string.main_apply_live_applying_note;
        public static int main_apply_live_applying_negative = com.galmeto.meshow.R.string.main_apply_live_applying_negative;
        public static int main_apply_live_apply_other= com.galmeto.meshow.R.string.main_apply_live_apply_other;
        public static int main_apply_live_for_other= com.galmeto.meshow.R.string.main_apply_live_for_other;
        public static int main_apply_live_apply_note= com.galmeto.meshow.R.string.main_apply_live_apply_note;
        public static int main_apply_live_apply_positive= com.galmeto.meshow.R.string.main_apply_live_apply_positive;
        public static int main_apply_live_failed_note= com.galmeto.meshow.R.string.main_apply_live_failed_note;
        public static int main_apply_live_failed_positive= com.galmeto.meshow.R.string.main_apply_live_failed_positive;
        public static int main_apply_pass= com.galmeto.meshow.R.string.main_apply_pass;
        public static int main_apply_success= com.galmeto.meshow.R.string.main_apply_success;
        public static int main_apply_live_reset_avatar= com.galmeto.meshow.R.string.main_apply_live_reset_avatar;
        public static int main_apply_live_request_go= com.galmeto.meshow.R.string.main_apply_live_request_go;
        public static int main_apply_live_input_card_new = com.galmeto.meshow.R.string.main_apply_live_input_card_new;
        public static int main_apply_live_input_name_new = com.galmeto.meshow.R.string.main_apply_live_input_name_new;
        public static int main_apply_live_new_apply_passed = com.galmeto.meshow.R.string.main_apply_live_new_apply_passed;
        public static int main_apply_live_new_already_appplyed = com.galmeto.meshow.R.string.main_apply_live_new_already_appplyed;
        public static int main_apply_live_new_is_actor_other = com.galmeto.meshow.R.string.main_apply_live_new_is_actor_other;

        // new apply
        public static int main_apply_new_photo_note= com.galmeto.meshow.R.string.main_apply_new_photo_note;
        public static int main_apply_new_photo_scan_note = com.galmeto.meshow.R.string.main_apply_new_photo_scan_note;
        public static int main_apply_new_photo_take_failed = com.galmeto.meshow.R.string.main_apply_new_photo_take_failed;
        public static int main_apply_new_card_title = com.galmeto.meshow.R.string.main_apply_new_card_title;
        public static int main_apply_new_card_go_next= com.galmeto.meshow.R.string.main_apply_new_card_go_next;
        public static int main_apply_new_apply_failed = com.galmeto.meshow.R.string.main_apply_new_apply_failed;
        public static int main_apply_new_identity_sure_note = com.galmeto.meshow.R.string.main_apply_new_identity_sure_note;
        public static int main_apply_new_card_note = com.galmeto.meshow.R.string.main_apply_new_card_note;
        public static int main_apply_new_card_check_photo = com.galmeto.meshow.R.string.main_apply_new_card_check_photo;
        public static int main_apply_new_card_check_identity = com.galmeto.meshow.R.string.main_apply_new_card_check_identity;

		public static int more_count_bind= com.galmeto.meshow.R.string.more_count_bind;
		public static int more_count_bind_phone= com.galmeto.meshow.R.string.more_count_bind_phone;
		public static int more_count_bind_auth= com.galmeto.meshow.R.string.more_count_bind_auth;
		public static int more_count_identify_success_phone= com.galmeto.meshow.R.string.more_count_identify_success_phone;
		public static int more_count_bind_phone_account= com.galmeto.meshow.R.string.more_count_bind_phone_account;
		public static int more_count_bind_weibo_account= com.galmeto.meshow.R.string.more_count_bind_weibo_account;
		public static int more_count_bind_qq_account= com.galmeto.meshow.R.string.more_count_bind_qq_account;
		public static int more_count_bind_wx_account= com.galmeto.meshow.R.string.more_count_bind_wx_account;
		public static int more_count_bind_account_none= com.galmeto.meshow.R.string.more_count_bind_account_none;
		public static int more_count_bind_account_useless= com.galmeto.meshow.R.string.more_count_bind_account_useless;
		public static int more_count_bind_success_phone= com.galmeto.meshow.R.string.more_count_bind_success_phone;
		public static int more_count_bind_success_qq= com.galmeto.meshow.R.string.more_count_bind_success_qq;
		public static int more_count_bind_success_weibo= com.galmeto.meshow.R.string.more_count_bind_success_weibo;
		public static int more_count_bind_success_weixin= com.galmeto.meshow.R.string.more_count_bind_success_weixin;
		public static int more_count_phone_bind_error= com.galmeto.meshow.R.string.more_count_phone_bind_error;
		public static int more_count_phone_un_bind= com.galmeto.meshow.R.string.more_count_phone_un_bind;
		public static int more_count_phone_un_bind_fail= com.galmeto.meshow.R.string.more_count_phone_un_bind_fail;
		public static int more_count_phone_un_bind_hint= com.galmeto.meshow.R.string.more_count_phone_un_bind_hint;
		public static int more_count_phone_identify_none= com.galmeto.meshow.R.string.more_count_phone_identify_none;
		public static int more_count_qq_un_bind= com.galmeto.meshow.R.string.more_count_qq_un_bind;
		public static int more_count_qq_un_bind_hint= com.galmeto.meshow.R.string.more_count_qq_un_bind_hint;
		public static int more_count_weibo_un_bind= com.galmeto.meshow.R.string.more_count_weibo_un_bind;
		public static int more_count_weibo_un_bind_hint= com.galmeto.meshow.R.string.more_count_weibo_un_bind_hint;
		public static int more_count_weixin_un_bind= com.galmeto.meshow.R.string.more_count_weixin_un_bind;
		public static int more_count_weixin_un_bind_hint= com.galmeto.meshow.R.string.more_count_weixin_un_bind_hint;
		public static int not_unbind_phone_warn_password= com.galmeto.meshow.R.string.not_unbind_phone_warn_password;
		public static int more_count_unbinding= com.galmeto.meshow.R.string.more_count_unbinding;
		public static int more_count_un_bind_success= com.galmeto.meshow.R.string.more_count_un_bind_success;
		public static int more_count_un_bind_phone_success= com.galmeto.meshow.R.string.more_count_un_bind_phone_success;
		public static int more_count_un_bind_failed= com.galmeto.meshow.R.string.more_count_un_bind_failed;
		public static int more_count_un_bind_failed_un= com.galmeto.meshow.R.string.more_count_un_bind_failed_un;

		public static int more_follow_actor= com.galmeto.meshow.R.string.more_follow_actor;
		public static int more_im_setting_tip= com.galmeto.meshow.R.string.more_im_setting_tip;
		public static int more_newsalert_actor= com.galmeto.meshow.R.string.more_newsalert_actor;
		public static int more_newsalert_all= com.galmeto.meshow.R.string.more_newsalert_all;
		public static int more_newsalert_mode= com.galmeto.meshow.R.string.more_newsalert_mode;
		public static int more_newsalert_timesetting= com.galmeto.meshow.R.string.more_newsalert_timesetting;
		public static int more_newsalert_whisper= com.galmeto.meshow.R.string.more_newsalert_whisper;
		public static int more_recommend= com.galmeto.meshow.R.string.more_recommend;
		public static int more_rest_password_tip= com.galmeto.meshow.R.string.more_rest_password_tip;
		public static int more_room_anim= com.galmeto.meshow.R.string.more_room_anim;
		public static int more_room_anim_emo= com.galmeto.meshow.R.string.more_room_anim_emo;
		public static int more_room_anim_flow= com.galmeto.meshow.R.string.more_room_anim_flow;
		public static int more_room_anim_gift= com.galmeto.meshow.R.string.more_room_anim_gift;
		public static int more_room_anim_screen_fly= com.galmeto.meshow.R.string.more_room_anim_screen_fly;
		public static int more_room_anim_tips= com.galmeto.meshow.R.string.more_room_anim_tips;
		public static int more_setting_about= com.galmeto.meshow.R.string.more_setting_about;
		public static int more_setting_about_worker= com.galmeto.meshow.R.string.more_setting_about_worker;
		public static int more_setting_assess_us= com.galmeto.meshow.R.string.more_setting_assess_us;
		public static int more_setting_channel_id= com.galmeto.meshow.R.string.more_setting_channel_id;
		public static int more_setting_clear_cach= com.galmeto.meshow.R.string.more_setting_clear_cach;
		public static int more_setting_clear_caching= com.galmeto.meshow.R.string.more_setting_clear_caching;
		public static int more_setting_contact_us= com.galmeto.meshow.R.string.more_setting_contact_us;
		public static int more_setting_cur_version= com.galmeto.meshow.R.string.more_setting_cur_version;
		public static int more_setting_feedback= com.galmeto.meshow.R.string.more_setting_feedback;
		public static int more_setting_feedback_commit= com.galmeto.meshow.R.string.more_setting_feedback_commit;
		public static int more_setting_feedback_commit_success= com.galmeto.meshow.R.string.more_setting_feedback_commit_success;
		public static int more_setting_feedback_committing= com.galmeto.meshow.R.string.more_setting_feedback_committing;
		public static int more_setting_feedback_tips= com.galmeto.meshow.R.string.more_setting_feedback_tips;
		public static int more_setting_im= com.galmeto.meshow.R.string.more_setting_im;
		public static int more_setting_im_actor_level_text= com.galmeto.meshow.R.string.more_setting_im_actor_level_text;
		public static int more_setting_im_all= com.galmeto.meshow.R.string.more_setting_im_all;
		public static int more_setting_im_attention= com.galmeto.meshow.R.string.more_setting_im_attention;
		public static int more_setting_im_limit= com.galmeto.meshow.R.string.more_setting_im_limit;
		public static int more_setting_im_rich_text= com.galmeto.meshow.R.string.more_setting_im_rich_text;
		public static int more_setting_logout= com.galmeto.meshow.R.string.more_setting_logout;
		public static int more_setting_logout_ing= com.galmeto.meshow.R.string.more_setting_logout_ing;
		public static int more_setting_new_version= com.galmeto.meshow.R.string.more_setting_new_version;
		public static int more_setting_notify= com.galmeto.meshow.R.string.more_setting_notify;
		public static int more_setting_notify_hint= com.galmeto.meshow.R.string.more_setting_notify_hint;
		public static int more_setting_notify_tag= com.galmeto.meshow.R.string.more_setting_notify_tag;
		public static int more_setting_notify_time= com.galmeto.meshow.R.string.more_setting_notify_time;
		public static int more_setting_notify_time_end= com.galmeto.meshow.R.string.more_setting_notify_time_end;
		public static int more_setting_notify_time_never= com.galmeto.meshow.R.string.more_setting_notify_time_never;
		public static int more_setting_notify_time_set= com.galmeto.meshow.R.string.more_setting_notify_time_set;
		public static int more_setting_notify_time_set_hint= com.galmeto.meshow.R.string.more_setting_notify_time_set_hint;
		public static int more_setting_notify_time_start= com.galmeto.meshow.R.string.more_setting_notify_time_start;
		public static int more_setting_notify_vibrate= com.galmeto.meshow.R.string.more_setting_notify_vibrate;
		public static int more_setting_notify_voice= com.galmeto.meshow.R.string.more_setting_notify_voice;
		public static int more_setting_reset_pwd= com.galmeto.meshow.R.string.more_setting_reset_pwd;
		public static int more_setting_service_agreement= com.galmeto.meshow.R.string.more_setting_service_agreement;
		public static int more_setting_soft_check= com.galmeto.meshow.R.string.more_setting_soft_check;
		public static int more_setting_uni3gnet= com.galmeto.meshow.R.string.more_setting_uni3gnet;
		public static int more_setting_wechat= com.galmeto.meshow.R.string.more_setting_wechat;
		public static int more_str_setting_fail= com.galmeto.meshow.R.string.more_str_setting_fail;
		public static int more_user_verify= com.galmeto.meshow.R.string.more_user_verify;
		public static int my_liveroom_request= com.galmeto.meshow.R.string.my_liveroom_request;
		public static int my_liveroom_request_table= com.galmeto.meshow.R.string.my_liveroom_request_table;
		public static int new_str= com.galmeto.meshow.R.string.new_str;
		public static int news_groupname_tag= com.galmeto.meshow.R.string.news_groupname_tag;
		public static int not_bind_phone= com.galmeto.meshow.R.string.not_bind_phone;
		public static int not_bind_phone_cancel= com.galmeto.meshow.R.string.not_bind_phone_cancel;
		public static int not_bind_phone_failed= com.galmeto.meshow.R.string.not_bind_phone_failed;
		public static int not_bind_phone_failed_limit_count= com.galmeto.meshow.R.string.not_bind_phone_failed_limit_count;
		public static int not_bind_phone_info= com.galmeto.meshow.R.string.not_bind_phone_info;
		public static int not_bind_phone_msg= com.galmeto.meshow.R.string.not_bind_phone_msg;
		public static int not_bind_phone_title= com.galmeto.meshow.R.string.not_bind_phone_title;
		public static int not_bind_phone_title2= com.galmeto.meshow.R.string.not_bind_phone_title2;
		public static int not_bind_qq_info= com.galmeto.meshow.R.string.not_bind_qq_info;
		public static int not_bind_qq_title= com.galmeto.meshow.R.string.not_bind_qq_title;
		public static int not_bind_weibo_info= com.galmeto.meshow.R.string.not_bind_weibo_info;
		public static int not_bind_weibo_title= com.galmeto.meshow.R.string.not_bind_weibo_title;
		public static int not_bind_weixin_info= com.galmeto.meshow.R.string.not_bind_weixin_info;
		public static int not_bind_weixin_title= com.galmeto.meshow.R.string.not_bind_weixin_title;
		public static int old_password_error= com.galmeto.meshow.R.string.old_password_error;
		public static int one2one_actor_gift_label_str= com.galmeto.meshow.R.string.one2one_actor_gift_label_str;
		public static int one2one_actor_gift_record= com.galmeto.meshow.R.string.one2one_actor_gift_record;
		public static int one2one_beauty_label_str= com.galmeto.meshow.R.string.one2one_beauty_label_str;
		public static int one2one_camera_setting_status_off_str= com.galmeto.meshow.R.string.one2one_camera_setting_status_off_str;
		public static int one2one_camera_setting_status_on_str= com.galmeto.meshow.R.string.one2one_camera_setting_status_on_str;
		public static int one2one_camera_setting_switch_str= com.galmeto.meshow.R.string.one2one_camera_setting_switch_str;
		public static int one2one_camera_switch_label_str= com.galmeto.meshow.R.string.one2one_camera_switch_label_str;
		public static int one2one_guest_gift_label_str= com.galmeto.meshow.R.string.one2one_guest_gift_label_str;
		public static int one2one_guest_mic_label_str= com.galmeto.meshow.R.string.one2one_guest_mic_label_str;
		public static int one2one_hang_up_label_str= com.galmeto.meshow.R.string.one2one_hang_up_label_str;
		public static int one2one_room_mic_off_tip= com.galmeto.meshow.R.string.one2one_room_mic_off_tip;
		public static int one2one_room_mic_on_tip= com.galmeto.meshow.R.string.one2one_room_mic_on_tip;
		public static int onlive_buy_vip= com.galmeto.meshow.R.string.onlive_buy_vip;
		public static int onlive_end_connect= com.galmeto.meshow.R.string.onlive_end_connect;
		public static int onlive_end_connect_tips= com.galmeto.meshow.R.string.onlive_end_connect_tips;
		public static int onlive_haveed_user_tips= com.galmeto.meshow.R.string.onlive_haveed_user_tips;
		public static int onlive_icon_tip= com.galmeto.meshow.R.string.onlive_icon_tip;
		public static int onlive_identify_black_list_tip= com.galmeto.meshow.R.string.onlive_identify_black_list_tip;
		public static int onlive_liveing_tip= com.galmeto.meshow.R.string.onlive_liveing_tip;
		public static int onlive_max_user_tips= com.galmeto.meshow.R.string.onlive_max_user_tips;
		public static int onlive_mic_black_list_tip= com.galmeto.meshow.R.string.onlive_mic_black_list_tip;
		public static int onlive_mode_false= com.galmeto.meshow.R.string.onlive_mode_false;
		public static int onlive_mode_player_tips= com.galmeto.meshow.R.string.onlive_mode_player_tips;
		public static int onlive_not_vip_tips= com.galmeto.meshow.R.string.onlive_not_vip_tips;
		public static int onlive_on_living= com.galmeto.meshow.R.string.onlive_on_living;
		public static int onlive_other_room_tip= com.galmeto.meshow.R.string.onlive_other_room_tip;
		public static int onlive_reade_tip= com.galmeto.meshow.R.string.onlive_reade_tip;
		public static int onlive_remove_tips= com.galmeto.meshow.R.string.onlive_remove_tips;
		public static int onlive_request_mac_tips= com.galmeto.meshow.R.string.onlive_request_mac_tips;
		public static int onlive_start_connect= com.galmeto.meshow.R.string.onlive_start_connect;
		public static int onlive_stop_connect_active_tips= com.galmeto.meshow.R.string.onlive_stop_connect_active_tips;
		public static int onlive_total_number= com.galmeto.meshow.R.string.onlive_total_number;
		public static int onlive_wait_room_manager= com.galmeto.meshow.R.string.onlive_wait_room_manager;
		public static int onlive_wait_room_order= com.galmeto.meshow.R.string.onlive_wait_room_order;
		public static int onlive_wait_tip= com.galmeto.meshow.R.string.onlive_wait_tip;
		public static int payment_unknown_error= com.galmeto.meshow.R.string.payment_unknown_error;
		public static int phone_identify_tips= com.galmeto.meshow.R.string.phone_identify_tips;
		public static int phone_login__hint= com.galmeto.meshow.R.string.phone_login__hint;
		public static int phone_num_login= com.galmeto.meshow.R.string.phone_num_login;

        public static int pull_to_refresh                                      = com.galmeto.meshow.R.string.pull_to_refresh;
        public static int release_to_refresh                                           = com.galmeto.meshow.R.string.release_to_refresh;
        public static int pwd_hint                                                     = com.galmeto.meshow.R.string.pwd_hint;
        public static int pwd_length_tip                                               = com.galmeto.meshow.R.string.pwd_length_tip;
        public static int pwd_length_tip_max                                           = com.galmeto.meshow.R.string.pwd_length_tip_max;
        public static int register_agree                                               = com.galmeto.meshow.R.string.register_agree;
        public static int register_account_hint                                        = com.galmeto.meshow.R.string.register_account_hint;
        public static int register_pwd_hint                                            = com.galmeto.meshow.R.string.register_pwd_hint;
        public static int register_failure                                             = com.galmeto.meshow.R.string.register_failure;
        public static int registering                                                  = com.galmeto.meshow.R.string.registering;
        public static int reset_login_name_fail                                        = com.galmeto.meshow.R.string.reset_login_name_fail;
        public static int reset_already_change_login_name                              = com.galmeto.meshow.R.string.reset_already_change_login_name;
        public static int register_recommend                                           = com.galmeto.meshow.R.string.register_recommend;
        public static int register_phone_used                                          = com.galmeto.meshow.R.string.register_phone_used;
        public static int reset_pwd_oldpwd                                             = com.galmeto.meshow.R.string.reset_pwd_oldpwd;
        public static int reset_pwd_failed                                             = com.galmeto.meshow.R.string.reset_pwd_failed;
        public static int reset_pwd_success                                            = com.galmeto.meshow.R.string.reset_pwd_success;
        public static int service_agreement                                            = com.galmeto.meshow.R.string.service_agreement;
        public static int use_agree                                                    = com.galmeto.meshow.R.string.use_agree;
        public static int user_register_title                                          = com.galmeto.meshow.R.string.user_register_title;
        public static int send_message_error_notreg                                    = com.galmeto.meshow.R.string.send_message_error_notreg;
        public static int send_message_error_notreg_service                            = com.galmeto.meshow.R.string.send_message_error_notreg_service;
        public static int send_message_error_registered                                 = com.galmeto.meshow.R.string.send_message_error_registered;
        public static int send_message_error_phone_bind                                = com.galmeto.meshow.R.string.send_message_error_phone_bind;
        public static int send_message_error_phone_bind_limit                          = com.galmeto.meshow.R.string.send_message_error_phone_bind_limit;
        public static int send_request_failed                                          = com.galmeto.meshow.R.string.send_request_failed;
        public static int status_bar_notification_info_overflow                        = com.galmeto.meshow.R.string.status_bar_notification_info_overflow;
        public static int userinfo_syncing                                             = com.galmeto.meshow.R.string.userinfo_syncing;

        public static int uni3gnet_tile                                                = com.galmeto.meshow.R.string.uni3gnet_tile;
        public static int uni3gnet_number                                              = com.galmeto.meshow.R.string.uni3gnet_number;
        public static int uni3gnet_get_url                                             = com.galmeto.meshow.R.string.uni3gnet_get_url;
        public static int uni3gnet_change_number                                       = com.galmeto.meshow.R.string.uni3gnet_change_number;
        public static int uni3gnet_go_setting                                          = com.galmeto.meshow.R.string.uni3gnet_go_setting;
        public static int uni3gnet_ordered                                             = com.galmeto.meshow.R.string.uni3gnet_ordered;
        public static int uni3gnet_check_failure                                       = com.galmeto.meshow.R.string.uni3gnet_check_failure;
        public static int uni3gnet_check_success                                       = com.galmeto.meshow.R.string.uni3gnet_check_success;
        public static int uni3gnet_query_tip                                           = com.galmeto.meshow.R.string.uni3gnet_query_tip;
        public static int uni3gnet_rule_tip                                            = com.galmeto.meshow.R.string.uni3gnet_rule_tip;
        public static int uni3gnet_network_tip                                         = com.galmeto.meshow.R.string.uni3gnet_network_tip;
        public static int uni3gnet_indexpage_tip                                       = com.galmeto.meshow.R.string.uni3gnet_indexpage_tip;
        public static int uni3gnet_exceed_tip                                          = com.galmeto.meshow.R.string.uni3gnet_exceed_tip;
        public static int uni3gnet_user_tip                                            = com.galmeto.meshow.R.string.uni3gnet_user_tip;
        public static int uni3gnet_change_login                                        = com.galmeto.meshow.R.string.uni3gnet_change_login;
        public static int uni3gnet_exceed_tip_yes                                      = com.galmeto.meshow.R.string.uni3gnet_exceed_tip_yes;
        public static int uni3gnet_exceed_tip_no                                       = com.galmeto.meshow.R.string.uni3gnet_exceed_tip_no;
        public static int uni3gnet_query_tips                                          = com.galmeto.meshow.R.string.uni3gnet_query_tips;
        public static int uni3gnet_buy_next                                            = com.galmeto.meshow.R.string.uni3gnet_buy_next;
        public static int uni3gnet_buy_off                                             = com.galmeto.meshow.R.string.uni3gnet_buy_off;
        public static int uni3gnet_buy_no                                              = com.galmeto.meshow.R.string.uni3gnet_buy_no;
        public static int uni3gnet_buy_ok                                              = com.galmeto.meshow.R.string.uni3gnet_buy_ok;
        public static int uni3gnet_buy_failure                                         = com.galmeto.meshow.R.string.uni3gnet_buy_failure;
        public static int uni3gnet_buy_on                                              = com.galmeto.meshow.R.string.uni3gnet_buy_on;
        public static int uni3gnet_get_buy_state_failure                               = com.galmeto.meshow.R.string.uni3gnet_get_buy_state_failure;
        public static int uni3gnet_buy_no_bnt                                          = com.galmeto.meshow.R.string.uni3gnet_buy_no_bnt;
        public static int uni3gnet_unsubscribe                                         = com.galmeto.meshow.R.string.uni3gnet_unsubscribe;
        public static int uni3gnet_get_buy_state                                       = com.galmeto.meshow.R.string.uni3gnet_get_buy_state;
        public static int uni3gnet_sub_success                                         = com.galmeto.meshow.R.string.uni3gnet_sub_success;
        public static int uni3gnet_sub_failure                                         = com.galmeto.meshow.R.string.uni3gnet_sub_failure;
        public static int uni3gnet_network_buy_tip                                     = com.galmeto.meshow.R.string.uni3gnet_network_buy_tip;
        public static int unii3gnet_buy_success_msg                                    = com.galmeto.meshow.R.string.unii3gnet_buy_success_msg;
        public static int unii3gnet_buy_success_bnt_tip                                = com.galmeto.meshow.R.string.unii3gnet_buy_success_bnt_tip;
        public static int uni3gnet_effective                                           = com.galmeto.meshow.R.string.uni3gnet_effective;
        public static int uni3gnet_quit_guide_title                                    = com.galmeto.meshow.R.string.uni3gnet_quit_guide_title;
        public static int uni3gnet_quit_guide_context                                  = com.galmeto.meshow.R.string.uni3gnet_quit_guide_context;
        public static int wechat_public_title                                          = com.galmeto.meshow.R.string.wechat_public_title;
        public static int wechat_copy                                                  = com.galmeto.meshow.R.string.wechat_copy;
        public static int wechat_public                                                = com.galmeto.meshow.R.string.wechat_public;
        public static int room_gift_long_click_tip                                     = com.galmeto.meshow.R.string.room_gift_long_click_tip;

        public static int pref_title_general                                           = com.galmeto.meshow.R.string.pref_title_general;
        public static int pref_title_using_media_codec                                 = com.galmeto.meshow.R.string.pref_title_using_media_codec;
        public static int pref_title_using_media_codec_auto_rotate                     = com.galmeto.meshow.R.string.pref_title_using_media_codec_auto_rotate;
        public static int pref_title_using_opensl_es                                   = com.galmeto.meshow.R.string.pref_title_using_opensl_es;
        public static int pref_title_pixel_format                                      = com.galmeto.meshow.R.string.pref_title_pixel_format;
        public static int pref_title_enable_no_view                                    = com.galmeto.meshow.R.string.pref_title_enable_no_view;
        public static int pref_title_enable_surface_view                               = com.galmeto.meshow.R.string.pref_title_enable_surface_view;
        public static int pref_title_enable_texture_view                               = com.galmeto.meshow.R.string.pref_title_enable_texture_view;
        public static int pref_title_enable_detached_surface_texture                   = com.galmeto.meshow.R.string.pref_title_enable_detached_surface_texture;
        public static int pref_title_enable_background_play                            = com.galmeto.meshow.R.string.pref_title_enable_background_play;
        public static int pref_title_player                                            = com.galmeto.meshow.R.string.pref_title_player;
        public static int pref_title_using_android_player                              = com.galmeto.meshow.R.string.pref_title_using_android_player;
        public static int pref_title_ijkplayer_video                                   = com.galmeto.meshow.R.string.pref_title_ijkplayer_video;
        public static int pref_title_render_view                                       = com.galmeto.meshow.R.string.pref_title_render_view;
        public static int pref_title_ijkplayer_audio                                   = com.galmeto.meshow.R.string.pref_title_ijkplayer_audio;
        public static int pref_summary_using_media_codec_auto_rotate                   = com.galmeto.meshow.R.string.pref_summary_using_media_codec_auto_rotate;
        public static int pref_summary_using_opensl_es                                 = com.galmeto.meshow.R.string.pref_summary_using_opensl_es;

        public static int submit                                                       = com.galmeto.meshow.R.string.submit;
        public static int v_cache                                                      = com.galmeto.meshow.R.string.v_cache;
        public static int shot_screen                                                  = com.galmeto.meshow.R.string.shot_screen;
        public static int vdec                                                         = com.galmeto.meshow.R.string.vdec;

        public static int task_title                                                   = com.galmeto.meshow.R.string.task_title;
        public static int task_gold                                                    = com.galmeto.meshow.R.string.task_gold;
        public static int task_must_get                                                = com.galmeto.meshow.R.string.task_must_get;
        public static int task_loading                                                 = com.galmeto.meshow.R.string.task_loading;
        public static int task_already_get_money                                        = com.galmeto.meshow.R.string.task_already_get_money;
        public static int task_already_must_get                                         = com.galmeto.meshow.R.string.task_already_must_get;
        public static int task_follow_none                                             = com.galmeto.meshow.R.string.task_follow_none;
        public static int task_shop_none                                               = com.galmeto.meshow.R.string.task_shop_none;
        public static int task_wait                                                    = com.galmeto.meshow.R.string.task_wait;
        public static int task_content                                                 = com.galmeto.meshow.R.string.task_content;
        public static int task_view_detail                                             = com.galmeto.meshow.R.string.task_view_detail;
        public static int task_tofinish                                                = com.galmeto.meshow.R.string.task_tofinish;
        public static int task_go_todo                                                 = com.galmeto.meshow.R.string.task_go_todo;
        public static int task_complete_hint                                           = com.galmeto.meshow.R.string.task_complete_hint;
        public static int task_complete                                                = com.galmeto.meshow.R.string.task_complete;
        public static int task_auto_todo                                               = com.galmeto.meshow.R.string.task_auto_todo;
        public static int task_todo                                                    = com.galmeto.meshow.R.string.task_todo;
        public static int task_name_diferent                                           = com.galmeto.meshow.R.string.task_name_diferent;
        public static int task_vevify_input                                            = com.galmeto.meshow.R.string.task_vevify_input;
        public static int task_verify_complete                                          = com.galmeto.meshow.R.string.task_verify_complete;

        public static int share_label_text                                             = com.galmeto.meshow.R.string.share_label_text;
    }
    public static final class layout {
        public static int bang_center_progressdialog                   = com.galmeto.meshow.R.layout.bang_center_progressdialog;
        public static int kk_activity_episode_detail                   = com.galmeto.meshow.R.layout.kk_activity_episode_detail;
        public static int kk_activity_episode_list                     = com.galmeto.meshow.R.layout.kk_activity_episode_list;
        public static int kk_alter_room_rank_list                      = com.galmeto.meshow.R.layout.kk_alter_room_rank_list;
        public static int kk_alter_room_rank_list_item                 = com.galmeto.meshow.R.layout.kk_alter_room_rank_list_item;
        public static int kk_anim_progressbar                          = com.galmeto.meshow.R.layout.kk_anim_progressbar;
        public static int kk_apply_title_bar                           = com.galmeto.meshow.R.layout.kk_apply_title_bar;
        public static int kk_audio_layout                              = com.galmeto.meshow.R.layout.kk_audio_layout;
        public static int kk_balloon_layout                            = com.galmeto.meshow.R.layout.kk_balloon_layout;
        public static int kk_banner                                    = com.galmeto.meshow.R.layout.kk_banner;
        public static int kk_box_pop                                   = com.galmeto.meshow.R.layout.kk_box_pop;
        public static int kk_business_services_layout                  = com.galmeto.meshow.R.layout.kk_business_services_layout;
        public static int kk_cardmemore_pop                            = com.galmeto.meshow.R.layout.kk_cardmemore_pop;
        public static int kk_chat_guide                                = com.galmeto.meshow.R.layout.kk_chat_guide;
        public static int kk_chat_guide1                               = com.galmeto.meshow.R.layout.kk_chat_guide1;
        public static int kk_chat_need_bind_phone                      = com.galmeto.meshow.R.layout.kk_chat_need_bind_phone;
        public static int kk_close_voice_layout                        = com.galmeto.meshow.R.layout.kk_close_voice_layout;
        public static int kk_combo_btn_layout                          = com.galmeto.meshow.R.layout.kk_combo_btn_layout;
        public static int kk_combo_number_layout                       = com.galmeto.meshow.R.layout.kk_combo_number_layout;
        public static int kk_common_custom_dialog                      = com.galmeto.meshow.R.layout.kk_common_custom_dialog;
        public static int kk_common_gift_guide_layout                  = com.galmeto.meshow.R.layout.kk_common_gift_guide_layout;
        public static int kk_confirm_addr_activity                     = com.galmeto.meshow.R.layout.kk_confirm_addr_activity;
        public static int kk_contextmenu                               = com.galmeto.meshow.R.layout.kk_contextmenu;
        public static int kk_continue_gift_layout                      = com.galmeto.meshow.R.layout.kk_continue_gift_layout;
        public static int kk_data_list_no_more                         = com.galmeto.meshow.R.layout.kk_data_list_no_more;
        public static int kk_data_loadmore                             = com.galmeto.meshow.R.layout.kk_data_loadmore;
        public static int kk_delay_red_list_item                       = com.galmeto.meshow.R.layout.kk_delay_red_list_item;
        public static int kk_delay_red_packet_area                     = com.galmeto.meshow.R.layout.kk_delay_red_packet_area;
        public static int kk_delay_red_packet_pop                      = com.galmeto.meshow.R.layout.kk_delay_red_packet_pop;
        public static int kk_dialog                                    = com.galmeto.meshow.R.layout.kk_dialog;
        public static int kk_dialog_3_button                           = com.galmeto.meshow.R.layout.kk_dialog_3_button;
        public static int kk_dynamic_flow_add                          = com.galmeto.meshow.R.layout.kk_dynamic_flow_add;
        public static int kk_dynamic_need_bind_phone                   = com.galmeto.meshow.R.layout.kk_dynamic_need_bind_phone;
        public static int kk_edit_input_layout                         = com.galmeto.meshow.R.layout.kk_edit_input_layout;
        public static int kk_episode_num_item                          = com.galmeto.meshow.R.layout.kk_episode_num_item;
        public static int kk_first_recharge_dialog                     = com.galmeto.meshow.R.layout.kk_first_recharge_dialog;
        public static int kk_flutter_layout                            = com.galmeto.meshow.R.layout.kk_flutter_layout;
        public static int kk_follow_guide                              = com.galmeto.meshow.R.layout.kk_follow_guide;
        public static int kk_game_room_gift_belong_dialog              = com.galmeto.meshow.R.layout.kk_game_room_gift_belong_dialog;
        public static int kk_game_room_mem_table                       = com.galmeto.meshow.R.layout.kk_game_room_mem_table;
        public static int kk_gift_guide_1                              = com.galmeto.meshow.R.layout.kk_gift_guide_1;
        public static int kk_gift_guide_layout                         = com.galmeto.meshow.R.layout.kk_gift_guide_layout;
        public static int kk_gift_win_x_layout                         = com.galmeto.meshow.R.layout.kk_gift_win_x_layout;
        public static int kk_gold_match_list                           = com.galmeto.meshow.R.layout.kk_gold_match_list;
        public static int kk_gold_task_count_layout                    = com.galmeto.meshow.R.layout.kk_gold_task_count_layout;
        public static int kk_gold_task_sign_rule_layout                = com.galmeto.meshow.R.layout.kk_gold_task_sign_rule_layout;
        public static int kk_grab_doll_record                          = com.galmeto.meshow.R.layout.kk_grab_doll_record;
        public static int kk_guest_vert_fragment                       = com.galmeto.meshow.R.layout.kk_guest_vert_fragment;
        public static int kk_guide_room_leftright                      = com.galmeto.meshow.R.layout.kk_guide_room_leftright;
        public static int kk_guide_room_updown                         = com.galmeto.meshow.R.layout.kk_guide_room_updown;
        public static int kk_hall_info_empty_item                      = com.galmeto.meshow.R.layout.kk_hall_info_empty_item;
        public static int kk_horiz_edit_pop                            = com.galmeto.meshow.R.layout.kk_horiz_edit_pop;
        public static int kk_horiz_input_layout                        = com.galmeto.meshow.R.layout.kk_horiz_input_layout;
        public static int kk_keyboard_pop_layout                       = com.galmeto.meshow.R.layout.kk_keyboard_pop_layout;
        public static int kk_layout_follow_btn                         = com.galmeto.meshow.R.layout.kk_layout_follow_btn;
        public static int kk_meshow_audio_grid_item                    = com.galmeto.meshow.R.layout.kk_meshow_audio_grid_item;
        public static int kk_meshow_common_hori_fragment               = com.galmeto.meshow.R.layout.kk_meshow_common_hori_fragment;
        public static int kk_meshow_gold_task_activity                 = com.galmeto.meshow.R.layout.kk_meshow_gold_task_activity;
        public static int kk_meshow_gold_task_pop                      = com.galmeto.meshow.R.layout.kk_meshow_gold_task_pop;
        public static int kk_meshow_hori_proggram_actor_change_loading_layer = com.galmeto.meshow.R.layout.kk_meshow_hori_proggram_actor_change_loading_layer;
        public static int kk_meshow_hori_program_ownerinfo             = com.galmeto.meshow.R.layout.kk_meshow_hori_program_ownerinfo;
        public static int kk_meshow_hori_program_top_line              = com.galmeto.meshow.R.layout.kk_meshow_hori_program_top_line;
        public static int kk_meshow_hori_room_mem_item                 = com.galmeto.meshow.R.layout.kk_meshow_hori_room_mem_item;
        public static int kk_meshow_horiz_gift_combo_layout            = com.galmeto.meshow.R.layout.kk_meshow_horiz_gift_combo_layout;
        public static int kk_meshow_horiz_program__second_line         = com.galmeto.meshow.R.layout.kk_meshow_horiz_program__second_line;
        public static int kk_meshow_horiz_second_line                  = com.galmeto.meshow.R.layout.kk_meshow_horiz_second_line;
        public static int kk_meshow_horizontal_bottom_bar              = com.galmeto.meshow.R.layout.kk_meshow_horizontal_bottom_bar;
        public static int kk_meshow_horizontal_top_line                = com.galmeto.meshow.R.layout.kk_meshow_horizontal_top_line;
        public static int kk_meshow_live_finish_and_open_box_layout    = com.galmeto.meshow.R.layout.kk_meshow_live_finish_and_open_box_layout;
        public static int kk_meshow_money_edit_text_layout             = com.galmeto.meshow.R.layout.kk_meshow_money_edit_text_layout;
        public static int kk_meshow_my_fans_item                       = com.galmeto.meshow.R.layout.kk_meshow_my_fans_item;
        public static int kk_meshow_my_order_activity                  = com.galmeto.meshow.R.layout.kk_meshow_my_order_activity;
        public static int kk_meshow_open_box_content_layout            = com.galmeto.meshow.R.layout.kk_meshow_open_box_content_layout;
        public static int kk_meshow_open_box_gift_layout               = com.galmeto.meshow.R.layout.kk_meshow_open_box_gift_layout;
        public static int kk_meshow_open_box_share_layout              = com.galmeto.meshow.R.layout.kk_meshow_open_box_share_layout;
        public static int kk_meshow_openplatform_bind                  = com.galmeto.meshow.R.layout.kk_meshow_openplatform_bind;
        public static int kk_meshow_order_cancel_activity              = com.galmeto.meshow.R.layout.kk_meshow_order_cancel_activity;
        public static int kk_meshow_order_detail_activity              = com.galmeto.meshow.R.layout.kk_meshow_order_detail_activity;
        public static int kk_meshow_order_refund_activity              = com.galmeto.meshow.R.layout.kk_meshow_order_refund_activity;
        public static int kk_meshow_product_detail_activity            = com.galmeto.meshow.R.layout.kk_meshow_product_detail_activity;
        public static int kk_meshow_product_detail_count_pop_layout    = com.galmeto.meshow.R.layout.kk_meshow_product_detail_count_pop_layout;
        public static int kk_meshow_product_detail_item                = com.galmeto.meshow.R.layout.kk_meshow_product_detail_item;
        public static int kk_meshow_product_detail_page_item           = com.galmeto.meshow.R.layout.kk_meshow_product_detail_page_item;
        public static int kk_meshow_prog_hori_room_act_item            = com.galmeto.meshow.R.layout.kk_meshow_prog_hori_room_act_item;
        public static int kk_meshow_prog_room_act_item                 = com.galmeto.meshow.R.layout.kk_meshow_prog_room_act_item;
        public static int kk_meshow_program_hori_fragment              = com.galmeto.meshow.R.layout.kk_meshow_program_hori_fragment;
        public static int kk_meshow_props_list_continues_xiubi_dialog  = com.galmeto.meshow.R.layout.kk_meshow_props_list_continues_xiubi_dialog;
        public static int kk_meshow_recorder_popwindow                 = com.galmeto.meshow.R.layout.kk_meshow_recorder_popwindow;
        public static int kk_meshow_rich_update_celebrate_card_item    = com.galmeto.meshow.R.layout.kk_meshow_rich_update_celebrate_card_item;
        public static int kk_meshow_room_dynamic_emotion_layout        = com.galmeto.meshow.R.layout.kk_meshow_room_dynamic_emotion_layout;
        public static int kk_meshow_room_guard_info_item               = com.galmeto.meshow.R.layout.kk_meshow_room_guard_info_item;
        public static int kk_meshow_room_h5_web_view                   = com.galmeto.meshow.R.layout.kk_meshow_room_h5_web_view;
        public static int kk_meshow_room_honor_item                    = com.galmeto.meshow.R.layout.kk_meshow_room_honor_item;
        public static int kk_meshow_room_mem_item                      = com.galmeto.meshow.R.layout.kk_meshow_room_mem_item;
        public static int kk_meshow_room_mem_item_user                 = com.galmeto.meshow.R.layout.kk_meshow_room_mem_item_user;
        public static int kk_meshow_room_mem_table                     = com.galmeto.meshow.R.layout.kk_meshow_room_mem_table;
        public static int kk_meshow_room_pop_title_bar                 = com.galmeto.meshow.R.layout.kk_meshow_room_pop_title_bar;
        public static int kk_meshow_room_rank_list                     = com.galmeto.meshow.R.layout.kk_meshow_room_rank_list;
        public static int kk_meshow_room_webviewer                     = com.galmeto.meshow.R.layout.kk_meshow_room_webviewer;
        public static int kk_meshow_title_bar                          = com.galmeto.meshow.R.layout.kk_meshow_title_bar;
        public static int kk_meshow_vert_audio_area_layout             = com.galmeto.meshow.R.layout.kk_meshow_vert_audio_area_layout;
        public static int kk_meshow_vert_bottom_line                   = com.galmeto.meshow.R.layout.kk_meshow_vert_bottom_line;
        public static int kk_meshow_vert_chat_layout                   = com.galmeto.meshow.R.layout.kk_meshow_vert_chat_layout;
        public static int kk_meshow_vert_emo_layout                    = com.galmeto.meshow.R.layout.kk_meshow_vert_emo_layout;
        public static int kk_meshow_vert_for_audio                     = com.galmeto.meshow.R.layout.kk_meshow_vert_for_audio;
        public static int kk_meshow_vert_for_mic                       = com.galmeto.meshow.R.layout.kk_meshow_vert_for_mic;
        public static int kk_meshow_vert_fragment                      = com.galmeto.meshow.R.layout.kk_meshow_vert_fragment;
        public static int kk_meshow_vert_game_help_layout              = com.galmeto.meshow.R.layout.kk_meshow_vert_game_help_layout;
    }


    public static final class id {
        public static int order_all = com.galmeto.meshow.R.id.order_all;
        public static int order_address_title = com.galmeto.meshow.R.id.order_address_title;
        public static int order_actually_paid = com.galmeto.meshow.R.id.order_actually_paid;
        public static int order_cancel_title = com.galmeto.meshow.R.id.order_cancel_title;
        public static int order_detail_title = com.galmeto.meshow.R.id.order_detail_title;
        public static int order_empty = com.galmeto.meshow.R.id.order_empty;
        public static int order_money_status = com.galmeto.meshow.R.id.order_money_status;
        public static int order_money = com.galmeto.meshow.R.id.order_money;
        public static int order_operating_rl = com.galmeto.meshow.R.id.order_operating_rl;
        public static int order_refund_sales = com.galmeto.meshow.R.id.order_refund_sales;
        public static int order_rv = com.galmeto.meshow.R.id.order_rv;
        public static int order_status_rl = com.galmeto.meshow.R.id.order_status_rl;
        public static int order_status = com.galmeto.meshow.R.id.order_status;
        public static int order_status_indicator = com.galmeto.meshow.R.id.order_status_indicator;
        public static int order_status_introduce_rl = com.galmeto.meshow.R.id.order_status_introduce_rl;
        public static int order_status_introduce = com.galmeto.meshow.R.id.order_status_introduce;
        public static int order_status_tv = com.galmeto.meshow.R.id.order_status_tv;
        public static int order_num_tv = com.galmeto.meshow.R.id.order_num_tv;
        public static int order_time_tv = com.galmeto.meshow.R.id.order_time_tv;
        public static int order_wait_deliver = com.galmeto.meshow.R.id.order_wait_deliver;
        public static int order_wait_paid = com.galmeto.meshow.R.id.order_wait_paid;
        public static int order_wait_receive = com.galmeto.meshow.R.id.order_wait_receive;
        public static int out_of_family = com.galmeto.meshow.R.id.out_of_family;
        public static int over_rl = com.galmeto.meshow.R.id.over_rl;
        public static int over_money = com.galmeto.meshow.R.id.over_money;
        public static int owner_info = com.galmeto.meshow.R.id.owner_info;
        public static int p = com.galmeto.meshow.R.id.p;
        public static int p1 = com.galmeto.meshow.R.id.p1;
        public static int padding = com.galmeto.meshow.R.id.padding;
        public static int page = com.galmeto.meshow.R.id.page;
        public static int paster_layout = com.galmeto.meshow.R.id.paster_layout;
        public static int pay_ll = com.galmeto.meshow.R.id.pay_ll;
        public static int pay_rv = com.galmeto.meshow.R.id.pay_rv;
        public static int pay_recycler_view = com.galmeto.meshow.R.id.pay_recycler_view;
        public static int payment_method_rl = com.galmeto.meshow.R.id.payment_method_rl;
        public static int payment_method_tv = com.galmeto.meshow.R.id.payment_method_tv;
        public static int pb_wish_progress = com.galmeto.meshow.R.id.pb_wish_progress;
        public static int pending_payment_tv = com.galmeto.meshow.R.id.pending_payment_tv;
        public static int peroid_item_root = com.galmeto.meshow.R.id.peroid_item_root;
        public static int peroid_title = com.galmeto.meshow.R.id.peroid_title;
        public static int peroid_year_icon = com.galmeto.meshow.R.id.peroid_year_icon;
        public static int pevp_view = com.galmeto.meshow.R.id.pevp_view;
        public static int photo_view_item_root = com.galmeto.meshow.R.id.photo_view_item_root;
        public static int pic_index = com.galmeto.meshow.R.id.pic_index;
        public static int pinkline = com.galmeto.meshow.R.id.pinkline;
        public static int pk_area = com.galmeto.meshow.R.id.pk_area;
        public static int pk_bg = com.galmeto.meshow.R.id.pk_bg;
        public static int pk_border_root = com.galmeto.meshow.R.id.pk_border_root;
        public static int pk_center_line = com.galmeto.meshow.R.id.pk_center_line;
        public static int pk_count_down_layout = com.galmeto.meshow.R.id.pk_count_down_layout;
        public static int pk_count_down_root = com.galmeto.meshow.R.id.pk_count_down_root;
        public static int pk_cover_layout = com.galmeto.meshow.R.id.pk_cover_layout;
        public static int pk_cover_line = com.galmeto.meshow.R.id.pk_cover_line;
        public static int pk_cover_top = com.galmeto.meshow.R.id.pk_cover_top;
        public static int pk_left_gift_icon = com.galmeto.meshow.R.id.pk_left_gift_icon;
        public static int pk_left_gift_img = com.galmeto.meshow.R.id.pk_left_gift_img;
        public static int pk_left_line = com.galmeto.meshow.R.id.pk_left_line;
        public static int pk_left_name = com.galmeto.meshow.R.id.pk_left_name;
        public static int pk_left_num = com.galmeto.meshow.R.id.pk_left_num;
        public static int pk_left_star_tv = com.galmeto.meshow.R.id.pk_left_star_tv;
        public static int pk_line = com.galmeto.meshow.R.id.pk_line;
        public static int pk_offline_bg = com.galmeto.meshow.R.id.pk_offline_bg;
        public static int pk_props_animation_ll = com.galmeto.meshow.R.id.pk_props_animation_ll;
        public static int pk_props_body = com.galmeto.meshow.R.id.pk_props_body;
        public static int pk_props_iv = com.galmeto.meshow.R.id.pk_props_iv;
        public static int pk_props_num_tv = com.galmeto.meshow.R.id.pk_props_num_tv;
        public static int pk_props_root_view = com.galmeto.meshow.R.id.pk_props_root_view;
        public static int pk_props_rv = com.galmeto.meshow.R.id.pk_props_rv;
        public static int pk_rank = com.galmeto.meshow.R.id.pk_rank;
        public static int pk_rank_dan_tv = com.galmeto.meshow.R.id.pk_rank_dan_tv;
        public static int pk_rank_empty_tv = com.galmeto.meshow.R.id.pk_rank_empty_tv;
        public static int pk_rank_record_rv = com.galmeto.meshow.R.id.pk_rank_record_rv;
        public static int pk_rank_reward_rv = com.galmeto.meshow.R.id.pk_rank_reward_rv;
        public static int pk_rank_rv = com.galmeto.meshow.R.id.pk_rank_rv;
        public static int pk_rank_score_rl = com.galmeto.meshow.R.id.pk_rank_score_rl;
        public static int pk_result_anim_root = com.galmeto.meshow.R.id.pk_result_anim_root;
        public static int pk_result_root = com.galmeto.meshow.R.id.pk_result_root;
        public static int pk_right_gift_icon = com.galmeto.meshow.R.id.pk_right_gift_icon;
        public static int pk_right_gift_img = com.galmeto.meshow.R.id.pk_right_gift_img;
        public static int pk_right_line = com.galmeto.meshow.R.id.pk_right_line;
        public static int pk_right_name = com.galmeto.meshow.R.id.pk_right_name;
        public static int pk_right_num = com.galmeto.meshow.R.id.pk_right_num;
        public static int pk_right_question = com.galmeto.meshow.R.id.pk_right_question;
        public static int pk_root = com.galmeto.meshow.R.id.pk_root;
        public static int pk_root_parent = com.galmeto.meshow.R.id.pk_root_parent;
        public static int pk_star_animation_view = com.galmeto.meshow.R.id.pk_star_animation_view;
        public static int pk_start_live_anim_view = com.galmeto.meshow.R.id.pk_start_live_anim_view;
        public static int pk_three_left_result_win = com.galmeto.meshow.R.id.pk_three_left_result_win;
        public static int pk_three_result_anim_root = com.galmeto.meshow.R.id.pk_three_result_anim_root;
        public static int pk_three_right_result_win = com.galmeto.meshow.R.id.pk_three_right_result_win;
        public static int pk_time = com.galmeto.meshow.R.id.pk_time;
        public static int pk_time_ly = com.galmeto.meshow.R.id.pk_time_ly;
        public static int pk_user_rank_list = com.galmeto.meshow.R.id.pk_user_rank_list;
        public static int pkprop_icon = com.galmeto.meshow.R.id.pkprop_icon;
        public static int platform_customer_service_id = com.galmeto.meshow.R.id.platform_customer_service_id;
        public static int platform_icon = com.galmeto.meshow.R.id.platform_icon;
        public static int play_content = com.galmeto.meshow.R.id.play_content;
        public static int player = com.galmeto.meshow.R.id.player;
        public static int pop_gift_grid_root = com.galmeto.meshow.R.id.pop_gift_grid_root;
        public static int pop_gift_item_root = com.galmeto.meshow.R.id.pop_gift_item_root;
        public static int pop_gift_root = com.galmeto.meshow.R.id.pop_gift_root;
        public static int pop_gift_send_root = com.galmeto.meshow.R.id.pop_gift_send_root;
        public static int pop_login_root = com.galmeto.meshow.R.id.pop_login_root;
        public static int pop_more_grid_root = com.galmeto.meshow.R.id.pop_more_grid_root;
        public static int pop_send_to_root = com.galmeto.meshow.R.id.pop_send_to_root;
        public static int portrait_img = com.galmeto.meshow.R.id.portrait_img;
        public static int pos = com.galmeto.meshow.R.id.pos;
        public static int pos_right_1 = com.galmeto.meshow.R.id.pos_right_1;
        public static int position1 = com.galmeto.meshow.R.id.position1;
        public static int position2 = com.galmeto.meshow.R.id.position2;
        public static int position_ll = com.galmeto.meshow.R.id.position_ll;
        public static int positive_button = com.galmeto.meshow.R.id.positive_button;
        public static int price = com.galmeto.meshow.R.id.price;
        public static int price_title = com.galmeto.meshow.R.id.price_title;
        public static int private_chat_view = com.galmeto.meshow.R.id.private_chat_view;
        public static int priviledge = com.galmeto.meshow.R.id.priviledge;
        public static int priviledge_title = com.galmeto.meshow.R.id.priviledge_title;
        public static int product_body = com.galmeto.meshow.R.id.product_body;
        public static int product_buy_btn = com.galmeto.meshow.R.id.product_buy_btn;
        public static int product_detail_list = com.galmeto.meshow.R.id.product_detail_list;
        public static int product_detail_root = com.galmeto.meshow.R.id.product_detail_root;
        public static int product_introduce_info = com.galmeto.meshow.R.id.product_introduce_info;
        public static int product_introduce_label = com.galmeto.meshow.R.id.product_introduce_label;
        public static int product_introduce_layout = com.galmeto.meshow.R.id.product_introduce_layout;
        public static int product_name = com.galmeto.meshow.R.id.product_name;
        public static int product_pop_buy_check_btn = com.galmeto.meshow.R.id.product_pop_buy_check_btn;
        public static int product_postage = com.galmeto.meshow.R.id.product_postage;
        public static int product_postage_label = com.galmeto.meshow.R.id.product_postage_label;
        public static int product_price = com.galmeto.meshow.R.id.product_price;
        public static int product_price_icon = com.galmeto.meshow.R.id.product_price_icon;
        public static int product_spec = com.galmeto.meshow.R.id.product_spec;
        public static int product_spec_info = com.galmeto.meshow.R.id.product_spec_info;
        public static int product_spec_label = com.galmeto.meshow.R.id.product_spec_label;
        public static int product_view_page = com.galmeto.meshow.R.id.product_view_page;
        public static int production_tv = com.galmeto.meshow.R.id.production_tv;
        public static int products_money_tv = com.galmeto.meshow.R.id.products_money_tv;
        public static int products_head = com.galmeto.meshow.R.id.products_head;
        public static int products_money = com.galmeto.meshow.R.id.products_money;
        public static int products_name = com.galmeto.meshow.R.id.products_name;
        public static int products_num = com.galmeto.meshow.R.id.products_num;
        public static int program_room = com.galmeto.meshow.R.id.program_room;
        public static int progress = com.galmeto.meshow.R.id.progress;
        public static int progressBar = com.galmeto.meshow.R.id.progressBar;
        public static int progress_bar = com.galmeto.meshow.R.id.progress_bar;
        public static int progress_bar_h = com.galmeto.meshow.R.id.progress_bar_h;
        public static int progress_center = com.galmeto.meshow.R.id.progress_center;
        public static int progress_layout = com.galmeto.meshow.R.id.progress_layout;
        public static int progress_line = com.galmeto.meshow.R.id.progress_line;
        public static int progress_line_iv = com.galmeto.meshow.R.id.progress_line_iv;
        public static int progress_line_ll = com.galmeto.meshow.R.id.progress_line_ll;
        public static int progress_view = com.galmeto.meshow.R.id.progress_view;
        public static int progressbar = com.galmeto.meshow.R.id.progressbar;
        public static int prompt_iv = com.galmeto.meshow.R.id.prompt_iv;
        public static int prompt_content = com.galmeto.meshow.R.id.prompt_content;
        public static int proof_grid = com.galmeto.meshow.R.id.proof_grid;
        public static int prop_lefttime = com.galmeto.meshow.R.id.prop_lefttime;
        public static int prop_name = com.galmeto.meshow.R.id.prop_name;
        public static int prop_price = com.galmeto.meshow.R.id.prop_price;
        public static int prop_rule = com.galmeto.meshow.R.id.prop_rule;
        public static int prop_thumb = com.galmeto.meshow.R.id.prop_thumb;
        public static int props_name = com.galmeto.meshow.R.id.props_name;
        public static int public_chat_view = com.galmeto.meshow.R.id.public_chat_view;
        public static int punishment_auto = com.galmeto.meshow.R.id.punishment_auto;
        public static int punishment_item1 = com.galmeto.meshow.R.id.punishment_item1;
        public static int punishment_item2 = com.galmeto.meshow.R.id.punishment_item2;
        public static int punishment_item3 = com.galmeto.meshow.R.id.punishment_item3;
        public static int question = com.galmeto.meshow.R.id.question;
        public static int quick_chat_line = com.galmeto.meshow.R.id.quick_chat_line;
        public static int quick_register = com.galmeto.meshow.R.id.quick_register;
        public static int quit_and_delete_group = com.galmeto.meshow.R.id.quit_and_delete_group;
        public static int qusetion_btn = com.galmeto.meshow.R.id.qusetion_btn;
        public static int r_lv = com.galmeto.meshow.R.id.r_lv;
        public static int rank = com.galmeto.meshow.R.id.rank;
        public static int rank_color_list = com.galmeto.meshow.R.id.rank_color_list;
        public static int rank_color_list_root = com.galmeto.meshow.R.id.rank_color_list_root;
        public static int rank_current_integral_tv = com.galmeto.meshow.R.id.rank_current_integral_tv;

        public static int rank_head_iv = com.galmeto.meshow.R.id.rank_head_iv;
        public static int rank_icon = com.galmeto.meshow.R.id.rank_icon;
        public static int rank_idx_layout = com.galmeto.meshow.R.id.rank_idx_layout;
        public static int rank_idx = com.galmeto.meshow.R.id.rank_idx;
        public static int rank_img = com.galmeto.meshow.R.id.rank_img;
        public static int rank_integral_tv = com.galmeto.meshow.R.id.rank_integral_tv;
        public static int rank_layout = com.galmeto.meshow.R.id.rank_layout;
        public static int rank_list_item_root = com.galmeto.meshow.R.id.rank_list_item_root;
        public static int rank_list_loading = com.galmeto.meshow.R.id.rank_list_loading;
        public static int rank_list_pop_list = com.galmeto.meshow.R.id.rank_list_pop_list;
        public static int rank_list_view = com.galmeto.meshow.R.id.rank_list_view;

        public static int rank_name_tv = com.galmeto.meshow.R.id.rank_name_tv;
        public static int rank_tab_all = com.galmeto.meshow.R.id.rank_tab_all;
        public static int rank_tab_layout = com.galmeto.meshow.R.id.rank_tab_layout;
        public static int rank_tab_month = com.galmeto.meshow.R.id.rank_tab_month;
        public static int rank_tab_rich = com.galmeto.meshow.R.id.rank_tab_rich;
        public static int rank_tab_star = com.galmeto.meshow.R.id.rank_tab_star;
        public static int rank_tab_today = com.galmeto.meshow.R.id.rank_tab_today;
        public static int rank_tab_week = com.galmeto.meshow.R.id.rank_tab_week;
        public static int rank_times_tv = com.galmeto.meshow.R.id.rank_times_tv;

        public static int rank_title = com.galmeto.meshow.R.id.rank_title;
        public static int rank_tv = com.galmeto.meshow.R.id.rank_tv;
        public static int rank_viewpager = com.galmeto.meshow.R.id.rank_viewpager;

        public static int rank_winning_tv = com.galmeto.meshow.R.id.rank_winning_tv;
        public static int ranking_img = com.galmeto.meshow.R.id.ranking_img;
        public static int ranking_tv = com.galmeto.meshow.R.id.ranking_tv;
        public static int rc_relative = com.galmeto.meshow.R.id.rc_relative;
        public static int real_chat_view = com.galmeto.meshow.R.id.real_chat_view;
        public static int receipt_copy_tv = com.galmeto.meshow.R.id.receipt_copy_tv;
        public static int receipt_name_tv = com.galmeto.meshow.R.id.receipt_name_tv;
        public static int receipt_num_tv = com.galmeto.meshow.R.id.receipt_num_tv;
        public static int receive_list = com.galmeto.meshow.R.id.receive_list;
        public static int received_anim_image = com.galmeto.meshow.R.id.received_anim_image;
        public static int receive_view = com.galmeto.meshow.R.id.receive_view;
        public static int record_progress = com.galmeto.meshow.R.id.record_progress;
        public static int record_view = com.galmeto.meshow.R.id.record_view;
        public static int recorder_popwindow = com.galmeto.meshow.R.id.recorder_popwindow;
        public static int recorder_soundwave = com.galmeto.meshow.R.id.recorder_soundwave;
        public static int recorder_time = com.galmeto.meshow.R.id.recorder_time;
        public static int recorder_txt = com.galmeto.meshow.R.id.recorder_txt;
        public static int recycler_view = com.galmeto.meshow.R.id.recycler_view;
        public static int red_close_btn = com.galmeto.meshow.R.id.red_close_btn;
        public static int red_icon = com.galmeto.meshow.R.id.red_icon;
        public static int red_package_coins_1000 = com.galmeto.meshow.R.id.red_package_coins_1000;
        public static int red_package_coins_10000 = com.galmeto.meshow.R.id.red_package_coins_10000;
        public static int red_package_coins_100000 = com.galmeto.meshow.R.id.red_package_coins_100000;
        public static int red_package_coins_30000 = com.galmeto.meshow.R.id.red_package_coins_30000;
        public static int red_packet_box = com.galmeto.meshow.R.id.red_packet_box;
        public static int red_packet_box_hint = com.galmeto.meshow.R.id.red_packet_box_hint;
        public static int redpacket_acty_title = com.galmeto.meshow.R.id.redpacket_acty_title;
        public static int redpacket_history = com.galmeto.meshow.R.id.redpacket_history;
        public static int redpacket_horn_btn = com.galmeto.meshow.R.id.redpacket_horn_btn;
        public static int redpacket_horn_delay = com.galmeto.meshow.R.id.redpacket_horn_delay;
        public static int redpacket_money = com.galmeto.meshow.R.id.redpacket_money;
        public static int redpacket_name = com.galmeto.meshow.R.id.redpacket_name;
        public static int redpacket_num = com.galmeto.meshow.R.id.redpacket_num;
        public static int redpacket_root = com.galmeto.meshow.R.id.redpacket_root;
        public static int redpacket_treasury = com.galmeto.meshow.R.id.redpacket_treasury;
        public static int redpacket_treasury_btn = com.galmeto.meshow.R.id.redpacket_treasury_btn;
        public static int redpacket_treasury_layout = com.galmeto.meshow.R.id.redpacket_treasury_layout;
        public static int redpacket_treasury_line = com.galmeto.meshow.R.id.redpacket_treasury_line;
        public static int redpacket_treasury_max_money = com.galmeto.meshow.R.id.redpacket_treasury_max_money;
        public static int redpacket_treasury_money = com.galmeto.meshow.R.id.redpacket_treasury_money;
        public static int redpacket_validtime = com.galmeto.meshow.R.id.redpacket_validtime;
        public static int refresh_root = com.galmeto.meshow.R.id.refresh_root;
        public static int refund_money_tv = com.galmeto.meshow.R.id.refund_money_tv;
        public static int refund_proof_tv = com.galmeto.meshow.R.id.refund_proof_tv;
        public static int refund_reason_et = com.galmeto.meshow.R.id.refund_reason_et;
        public static int refund_reason_tv = com.galmeto.meshow.R.id.refund_reason_tv;
        public static int refuse = com.galmeto.meshow.R.id.refuse;
        public static int register_login_layout = com.galmeto.meshow.R.id.register_login_layout;
        public static int register_text_des = com.galmeto.meshow.R.id.register_text_des;
        public static int register_text_one = com.galmeto.meshow.R.id.register_text_one;
        public static int remove_all_state_remind = com.galmeto.meshow.R.id.remove_all_state_remind;
        public static int remove_from_message_list = com.galmeto.meshow.R.id.remove_from_message_list;
        public static int remove_group = com.galmeto.meshow.R.id.remove_group;
        public static int renew_btn = com.galmeto.meshow.R.id.renew_btn;
        public static int repeat = com.galmeto.meshow.R.id.repeat;
        public static int report = com.galmeto.meshow.R.id.report;
        public static int report_list_item_cancel = com.galmeto.meshow.R.id.report_list_item_cancel;
        public static int report_list_item_result = com.galmeto.meshow.R.id.report_list_item_result;
        public static int report_list_item_rule = com.galmeto.meshow.R.id.report_list_item_rule;
        public static int report_view = com.galmeto.meshow.R.id.report_view;
        public static int represent_layout = com.galmeto.meshow.R.id.represent_layout;
        public static int represent_list = com.galmeto.meshow.R.id.represent_list;
        public static int req_mic_btn = com.galmeto.meshow.R.id.req_mic_btn;
        public static int req_mic_panel = com.galmeto.meshow.R.id.req_mic_panel;
        public static int req_mic_pic = com.galmeto.meshow.R.id.req_mic_pic;
        public static int req_mic_tv = com.galmeto.meshow.R.id.req_mic_tv;
        public static int respect_id = com.galmeto.meshow.R.id.respect_id;
        public static int result_a_draw = com.galmeto.meshow.R.id.result_a_draw;
        public static int result_draw_svgaimg = com.galmeto.meshow.R.id.result_draw_svgaimg;
        public static int result_money = com.galmeto.meshow.R.id.result_money;
        public static int result_title = com.galmeto.meshow.R.id.result_title;
        public static int retry = com.galmeto.meshow.R.id.retry;
        public static int reward_rl = com.galmeto.meshow.R.id.reward_rl;
        public static int rich_img = com.galmeto.meshow.R.id.rich_img;
        public static int rich_level_check_send_gift_item_yes_1 = com.galmeto.meshow.R.id.rich_level_check_send_gift_item_yes_1;
        public static int rich_level_check_send_gift_item_yes_2 = com.galmeto.meshow.R.id.rich_level_check_send_gift_item_yes_2;
        public static int right = com.galmeto.meshow.R.id.right;
        public static int right_actor_level_img = com.galmeto.meshow.R.id.right_actor_level_img;
        public static int right_anchor_attention = com.galmeto.meshow.R.id.right_anchor_attention;
        public static int right_anchor_head = com.galmeto.meshow.R.id.right_anchor_head;
        public static int right_anchor_name = com.galmeto.meshow.R.id.right_anchor_name;
        public static int right_area = com.galmeto.meshow.R.id.right_area;
        public static int right_arrow = com.galmeto.meshow.R.id.right_arrow;
        public static int right_arrow_img = com.galmeto.meshow.R.id.right_arrow_img;
        public static int right_bottom_text = com.galmeto.meshow.R.id.right_bottom_text;
        public static int right_bt = com.galmeto.meshow.R.id.right_bt;
        public static int right_bt_text = com.galmeto.meshow.R.id.right_bt_text;
        public static int right_buff_debuff_ll = com.galmeto.meshow.R.id.right_buff_debuff_ll;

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

		public static int kk_zhibojianbaoxiang = com.galmeto.meshow.R.drawable.kk_zhibojianbaoxiang;
		public static int kk_yellow_shape_potential = com.galmeto.meshow.R.drawable.kk_yellow_shape_potential;
		public static int kk_yellow_indicator_point = com.galmeto.meshow.R.drawable.kk_yellow_indicator_point;
		public static int kk_yellow_button_shape_24 = com.galmeto.meshow.R.drawable.kk_yellow_button_shape_24;
		public static int kk_yellow_button_shape = com.galmeto.meshow.R.drawable.kk_yellow_button_shape;
		public static int kk_wish_realize_empty = com.galmeto.meshow.R.drawable.kk_wish_realize_empty;
		public static int kk_wish_rank_no_data = com.galmeto.meshow.R.drawable.kk_wish_rank_no_data;
		public static int kk_wish_pop_line_shadow = com.galmeto.meshow.R.drawable.kk_wish_pop_line_shadow;
		public static int kk_wish_no_data = com.galmeto.meshow.R.drawable.kk_wish_no_data;
		public static int kk_wish_guide_bg = com.galmeto.meshow.R.drawable.kk_wish_guide_bg;
		public static int kk_wish_default_icon = com.galmeto.meshow.R.drawable.kk_wish_default_icon;
		public static int kk_white_right_narrow = com.galmeto.meshow.R.drawable.kk_white_right_narrow;
		public static int kk_white_circle = com.galmeto.meshow.R.drawable.kk_white_circle;
		public static int kk_white_bg_with_corner = com.galmeto.meshow.R.drawable.kk_white_bg_with_corner;
		public static int news_settings_p = com.galmeto.meshow.R.drawable.news_settings_p;
		public static int news_settings_n = com.galmeto.meshow.R.drawable.news_settings_n;


		public static int meshow_me_table_bg_selector = com.galmeto.meshow.R.drawable.meshow_me_table_bg_selector;
		public static int meshow_mic_on_icon_selector = com.galmeto.meshow.R.drawable.meshow_mic_on_icon_selector;
		public static int notification_action_background = com.galmeto.meshow.R.drawable.notification_action_background;
		public static int notification_bg = com.galmeto.meshow.R.drawable.notification_bg;
		public static int notification_bg_low = com.galmeto.meshow.R.drawable.notification_bg_low;
		public static int notification_bg_low_normal = com.galmeto.meshow.R.drawable.notification_bg_low_normal;
		public static int notification_bg_low_pressed = com.galmeto.meshow.R.drawable.notification_bg_low_pressed;
		public static int notification_bg_normal = com.galmeto.meshow.R.drawable.notification_bg_normal;
		public static int notification_bg_normal_pressed = com.galmeto.meshow.R.drawable.notification_bg_normal_pressed;
		public static int notification_icon_background = com.galmeto.meshow.R.drawable.notification_icon_background;
		public static int notification_template_icon_bg = com.galmeto.meshow.R.drawable.notification_template_icon_bg;
		public static int notification_template_icon_low_bg = com.galmeto.meshow.R.drawable.notification_template_icon_low_bg;
		public static int notification_tile_bg = com.galmeto.meshow.R.drawable.notification_tile_bg;
		public static int notify_panel_notification_icon_bg = com.galmeto.meshow.R.drawable.notify_panel_notification_icon_bg;
		public static int pk_gift_mask_img = com.galmeto.meshow.R.drawable.pk_gift_mask_img;
		public static int pk_result_win = com.galmeto.meshow.R.drawable.pk_result_win;
		public static int pk_three_left_result_img = com.galmeto.meshow.R.drawable.pk_three_left_result_img;
		public static int pk_three_right_result_img = com.galmeto.meshow.R.drawable.pk_three_right_result_img;
		public static int pk_center_ling_img = com.galmeto.meshow.R.drawable.pk_center_ling_img;
		public static int pk_left_gift_bg = com.galmeto.meshow.R.drawable.pk_left_gift_bg;
		public static int pk_left_gift_bg_press = com.galmeto.meshow.R.drawable.pk_left_gift_bg_press;
		public static int pk_left_gift_btn = com.galmeto.meshow.R.drawable.pk_left_gift_btn;
		public static int pk_left_name_bg = com.galmeto.meshow.R.drawable.pk_left_name_bg;
		public static int pk_left_pop_img = com.galmeto.meshow.R.drawable.pk_left_pop_img;
		public static int pk_left_star_icon = com.galmeto.meshow.R.drawable.pk_left_star_icon;
		public static int pk_right_gift_bg = com.galmeto.meshow.R.drawable.pk_right_gift_bg;
		public static int pk_right_gift_bg_press = com.galmeto.meshow.R.drawable.pk_right_gift_bg_press;
		public static int pk_right_gift_btn = com.galmeto.meshow.R.drawable.pk_right_gift_btn;
		public static int pk_right_name_bg = com.galmeto.meshow.R.drawable.pk_right_name_bg;
		public static int pk_right_pop_img = com.galmeto.meshow.R.drawable.pk_right_pop_img;
		public static int pk_right_star_icon = com.galmeto.meshow.R.drawable.pk_right_star_icon;
		public static int pk_line_bg = com.galmeto.meshow.R.drawable.pk_line_bg;
		public static int pk_line_center_bg = com.galmeto.meshow.R.drawable.pk_line_center_bg;
		public static int pk_line_left_bg = com.galmeto.meshow.R.drawable.pk_line_left_bg;
		public static int pk_line_right_bg = com.galmeto.meshow.R.drawable.pk_line_right_bg;
		public static int pk_line_mask_img = com.galmeto.meshow.R.drawable.pk_line_mask_img;
		public static int pk_result_a_draw_img = com.galmeto.meshow.R.drawable.pk_result_a_draw_img;
		public static int pk_result_a_draw = com.galmeto.meshow.R.drawable.pk_result_a_draw;
		public static int pk_result_win_14 = com.galmeto.meshow.R.drawable.pk_result_win_14;
		public static int pk_result_win_13 = com.galmeto.meshow.R.drawable.pk_result_win_13;
		public static int pk_result_win_15 = com.galmeto.meshow.R.drawable.pk_result_win_15;
		public static int pk_result_win_17 = com.galmeto.meshow.R.drawable.pk_result_win_17;
		public static int pk_result_win_16 = com.galmeto.meshow.R.drawable.pk_result_win_16;
		public static int pk_result_win_bg_13 = com.galmeto.meshow.R.drawable.pk_result_win_bg_13;
		public static int pk_result_win_bg_14 = com.galmeto.meshow.R.drawable.pk_result_win_bg_14;
		public static int pk_result_win_bg_15 = com.galmeto.meshow.R.drawable.pk_result_win_bg_15;
		public static int pk_result_win_bg_17 = com.galmeto.meshow.R.drawable.pk_result_win_bg_17;
		public static int pk_result_win_bg_16 = com.galmeto.meshow.R.drawable.pk_result_win_bg_16;
		public static int pk_down_arrow = com.galmeto.meshow.R.drawable.pk_down_arrow;
		public static int pk_time_bg = com.galmeto.meshow.R.drawable.pk_time_bg;
		public static int rank_0_n = com.galmeto.meshow.R.drawable.rank_0_n;
		public static int redbag_grab_n = com.galmeto.meshow.R.drawable.redbag_grab_n;
		public static int redbag_grab_p = com.galmeto.meshow.R.drawable.redbag_grab_p;
		public static int room_vote_dialog_retry = com.galmeto.meshow.R.drawable.room_vote_dialog_retry;
		public static int room_happy_pk_start_left_user_bg = com.galmeto.meshow.R.drawable.room_happy_pk_start_left_user_bg;
		public static int room_happy_pk_start_right_user_bg = com.galmeto.meshow.R.drawable.room_happy_pk_start_right_user_bg;
		public static int room_happy_pk_start_center_icon = com.galmeto.meshow.R.drawable.room_happy_pk_start_center_icon;
		public static int room_three_pk_start_left_user_bg = com.galmeto.meshow.R.drawable.room_three_pk_start_left_user_bg;
		public static int room_three_pk_start_right_user_bg = com.galmeto.meshow.R.drawable.room_three_pk_start_right_user_bg;
		public static int room_game_guide = com.galmeto.meshow.R.drawable.room_game_guide;
		public static int room_send_redpacket_exit = com.galmeto.meshow.R.drawable.room_send_redpacket_exit;
		public static int room_send_redpacket_exit_n = com.galmeto.meshow.R.drawable.room_send_redpacket_exit_n;
		public static int room_send_redpacket_exit_p = com.galmeto.meshow.R.drawable.room_send_redpacket_exit_p;

		public static int room_choise_song_back_p = com.galmeto.meshow.R.drawable.room_choise_song_back_p;
		public static int room_choise_song_back_n = com.galmeto.meshow.R.drawable.room_choise_song_back_n;

		public static int room_title_left_navigation_selector = com.galmeto.meshow.R.drawable.room_title_left_navigation_selector;
		public static int room_title_left_back = com.galmeto.meshow.R.drawable.room_title_left_back;
		public static int room_sunshine_detail_close = com.galmeto.meshow.R.drawable.room_sunshine_detail_close;
		public static int title_left_nevigation_selector = com.galmeto.meshow.R.drawable.title_left_nevigation_selector;
		public static int title_left_nevigation_white_selector = com.galmeto.meshow.R.drawable.title_left_nevigation_white_selector;
		public static int title_left_nevigation_white_selector_gray = com.galmeto.meshow.R.drawable.title_left_nevigation_white_selector_gray;
		public static int title_more_selector_gray = com.galmeto.meshow.R.drawable.title_more_selector_gray;
		public static int title_more_selector = com.galmeto.meshow.R.drawable.title_more_selector;
		public static int title_me_info_selector_gray = com.galmeto.meshow.R.drawable.title_me_info_selector_gray;
		public static int title_me_info_selector = com.galmeto.meshow.R.drawable.title_me_info_selector;
		public static int title_left_white_selector = com.galmeto.meshow.R.drawable.title_left_white_selector;


		public static int pk_result_win_6 = com.galmeto.meshow.R.drawable.pk_result_win_6;
		public static int pk_result_win_1 = com.galmeto.meshow.R.drawable.pk_result_win_1;
		public static int pk_result_win_10 = com.galmeto.meshow.R.drawable.pk_result_win_10;
		public static int pk_result_win_4 = com.galmeto.meshow.R.drawable.pk_result_win_4;
		public static int pk_result_win_3 = com.galmeto.meshow.R.drawable.pk_result_win_3;
		public static int pk_result_win_8 = com.galmeto.meshow.R.drawable.pk_result_win_8;
		public static int pk_result_win_5 = com.galmeto.meshow.R.drawable.pk_result_win_5;
		public static int pk_result_win_18 = com.galmeto.meshow.R.drawable.pk_result_win_18;
		public static int pk_result_win_9 = com.galmeto.meshow.R.drawable.pk_result_win_9;
		public static int pk_result_win_19 = com.galmeto.meshow.R.drawable.pk_result_win_19;
		public static int pk_result_win_7 = com.galmeto.meshow.R.drawable.pk_result_win_7;
		public static int pk_result_win_12 = com.galmeto.meshow.R.drawable.pk_result_win_12;
		public static int pk_result_win_2 = com.galmeto.meshow.R.drawable.pk_result_win_2;
		public static int pk_result_win_bg_12 = com.galmeto.meshow.R.drawable.pk_result_win_bg_12;
		public static int pk_result_win_bg_7 = com.galmeto.meshow.R.drawable.pk_result_win_bg_7;
		public static int pk_result_win_bg_2 = com.galmeto.meshow.R.drawable.pk_result_win_bg_2;
		public static int pk_result_win_bg_6 = com.galmeto.meshow.R.drawable.pk_result_win_bg_6;
		public static int pk_result_win_bg_1 = com.galmeto.meshow.R.drawable.pk_result_win_bg_1;
		public static int pk_result_win_bg_10 = com.galmeto.meshow.R.drawable.pk_result_win_bg_10;
		public static int pk_result_win_bg_4 = com.galmeto.meshow.R.drawable.pk_result_win_bg_4;
		public static int pk_result_win_bg_3 = com.galmeto.meshow.R.drawable.pk_result_win_bg_3;
		public static int pk_result_win_bg_8 = com.galmeto.meshow.R.drawable.pk_result_win_bg_8;
		public static int pk_result_win_bg_5 = com.galmeto.meshow.R.drawable.pk_result_win_bg_5;
		public static int pk_result_win_bg_9 = com.galmeto.meshow.R.drawable.pk_result_win_bg_9;
		public static int pk_result_win_11 = com.galmeto.meshow.R.drawable.pk_result_win_11;
		public static int pk_punishment_select_bg = com.galmeto.meshow.R.drawable.pk_punishment_select_bg;
		public static int pk_user_rank_anchor_no_people_img = com.galmeto.meshow.R.drawable.pk_user_rank_anchor_no_people_img;
		public static int pk_user_rank_anchor_right_icon = com.galmeto.meshow.R.drawable.pk_user_rank_anchor_right_icon;
		public static int pk_user_rank_anchor_left_icon = com.galmeto.meshow.R.drawable.pk_user_rank_anchor_left_icon;
		public static int pk_result_win_bg_11 = com.galmeto.meshow.R.drawable.pk_result_win_bg_11;
		public static int topline_noble_n = com.galmeto.meshow.R.drawable.topline_noble_n;
		public static int topline_noble_p = com.galmeto.meshow.R.drawable.topline_noble_p;
		public static int videoplay_progress_bg = com.galmeto.meshow.R.drawable.videoplay_progress_bg;
	}

	public static final class color {
		public static int kk_0d0b42 = com.galmeto.meshow.R.color.kk_0d0b42;
		public static int kk_0f0a40 = com.galmeto.meshow.R.color.kk_0f0a40;
		public static int kk_181720 = com.galmeto.meshow.R.color.kk_181720;
		public static int kk_1e81d1 = com.galmeto.meshow.R.color.kk_1e81d1;

		public static int kk_043f7e = com.galmeto.meshow.R.color.kk_043f7e;

		public static int kk_0471c3 = com.galmeto.meshow.R.color.kk_0471c3;
		public static int kk_190a2c = com.galmeto.meshow.R.color.kk_190a2c;
		public static int kk_23aaff = com.galmeto.meshow.R.color.kk_23aaff;

		public static int kk_13121B = com.galmeto.meshow.R.color.kk_13121B;
		public static int kk_090421 = com.galmeto.meshow.R.color.kk_090421;
		public static int kk_0A00C6_20 = com.galmeto.meshow.R.color.kk_0A00C6_20;
		public static int kk_0B0022 = com.galmeto.meshow.R.color.kk_0B0022;

		public static int kk_0e41b1_0 = com.galmeto.meshow.R.color.kk_0e41b1_0;
		public static int kk_0e7dd1 = com.galmeto.meshow.R.color.kk_0e7dd1;
		public static int kk_0089FF = com.galmeto.meshow.R.color.kk_0089FF;
		public static int kk_23DAE0 = com.galmeto.meshow.R.color.kk_23DAE0;
		public static int kk_10EDEDED = com.galmeto.meshow.R.color.kk_10EDEDED;
		public static int kk_05052e = com.galmeto.meshow.R.color.kk_05052e;

		public static int kk_1E1E1E = com.galmeto.meshow.R.color.kk_1E1E1E;
		public static int kk_14C86B = com.galmeto.meshow.R.color.kk_14C86B;
		public static int kk_000000 = com.galmeto.meshow.R.color.kk_000000;
		public static int kk_252525 = com.galmeto.meshow.R.color.kk_252525;
		public static int kk_030303 = com.galmeto.meshow.R.color.kk_030303;
		public static int kk_10ededed = com.galmeto.meshow.R.color.kk_10ededed;
		public static int kk_20EDEDED = com.galmeto.meshow.R.color.kk_20EDEDED;
		public static int kk_181b22 = com.galmeto.meshow.R.color.kk_181b22;
		public static int kk_15EDEDED = com.galmeto.meshow.R.color.kk_15EDEDED;
		public static int kk_19000000 = com.galmeto.meshow.R.color.kk_19000000;
		public static int kk_19ededed = com.galmeto.meshow.R.color.kk_19ededed;
		public static int kk_19ffffff = com.galmeto.meshow.R.color.kk_19ffffff;

		public static int kk_262525 = com.galmeto.meshow.R.color.kk_262525;
		public static int kk_262626 = com.galmeto.meshow.R.color.kk_262626;
		public static int kk_292929 = com.galmeto.meshow.R.color.kk_292929;
		public static int kk_29BEFF = com.galmeto.meshow.R.color.kk_29BEFF;
		public static int kk_2B2D30 = com.galmeto.meshow.R.color.kk_2B2D30;
		public static int kk_2CB62E = com.galmeto.meshow.R.color.kk_2CB62E;
		public static int kk_2a2a2a = com.galmeto.meshow.R.color.kk_2a2a2a;
		public static int kk_2b6cd8 = com.galmeto.meshow.R.color.kk_2b6cd8;
		public static int kk_2c184b = com.galmeto.meshow.R.color.kk_2c184b;
		public static int kk_31144f = com.galmeto.meshow.R.color.kk_31144f;
		public static int kk_32DBAC = com.galmeto.meshow.R.color.kk_32DBAC;
		public static int kk_333333 = com.galmeto.meshow.R.color.kk_333333;
		public static int kk_333333_text_select = com.galmeto.meshow.R.color.kk_333333_text_select;
		public static int kk_33ffffff = com.galmeto.meshow.R.color.kk_33ffffff;
		public static int kk_343434 = com.galmeto.meshow.R.color.kk_343434;
		public static int kk_35baff = com.galmeto.meshow.R.color.kk_35baff;
		public static int kk_3d3a4d = com.galmeto.meshow.R.color.kk_3d3a4d;
		public static int kk_3da0ff = com.galmeto.meshow.R.color.kk_3da0ff;
		public static int kk_3f3f3f = com.galmeto.meshow.R.color.kk_3f3f3f;
		public static int kk_40_000000 = com.galmeto.meshow.R.color.kk_40_000000;
		public static int kk_4400C5 = com.galmeto.meshow.R.color.kk_4400C5;
		public static int kk_4400C6 = com.galmeto.meshow.R.color.kk_4400C6;
		public static int kk_444444 = com.galmeto.meshow.R.color.kk_444444;
		public static int kk_447fc2 = com.galmeto.meshow.R.color.kk_447fc2;
		public static int kk_44db5e = com.galmeto.meshow.R.color.kk_44db5e;
		public static int kk_474747 = com.galmeto.meshow.R.color.kk_474747;
		public static int kk_481BEC = com.galmeto.meshow.R.color.kk_481BEC;
		public static int kk_484848 = com.galmeto.meshow.R.color.kk_484848;
		public static int kk_4A4A4A = com.galmeto.meshow.R.color.kk_4A4A4A;
		public static int kk_4A90E2 = com.galmeto.meshow.R.color.kk_4A90E2;
		public static int kk_4E7BF6 = com.galmeto.meshow.R.color.kk_4E7BF6;
		public static int kk_4c000000 = com.galmeto.meshow.R.color.kk_4c000000;
		public static int kk_4c4c4c = com.galmeto.meshow.R.color.kk_4c4c4c;
		public static int kk_4c575650 = com.galmeto.meshow.R.color.kk_4c575650;
		public static int kk_4c8ee3 = com.galmeto.meshow.R.color.kk_4c8ee3;
		public static int kk_4cffffff = com.galmeto.meshow.R.color.kk_4cffffff;
		public static int kk_4d000000 = com.galmeto.meshow.R.color.kk_4d000000;
		public static int kk_505050 = com.galmeto.meshow.R.color.kk_505050;
		public static int kk_50e3af = com.galmeto.meshow.R.color.kk_50e3af;
		public static int kk_50E3B0 = com.galmeto.meshow.R.color.kk_50E3B0;
		public static int kk_51CBFF = com.galmeto.meshow.R.color.kk_51CBFF;
		public static int kk_52CFFF = com.galmeto.meshow.R.color.kk_52CFFF;
		public static int kk_5341ff = com.galmeto.meshow.R.color.kk_5341ff;
		public static int kk_55ffd8 = com.galmeto.meshow.R.color.kk_55ffd8;
		public static int kk_565260 = com.galmeto.meshow.R.color.kk_565260;
		public static int kk_5c78ff = com.galmeto.meshow.R.color.kk_5c78ff;
		public static int kk_5F78E3 = com.galmeto.meshow.R.color.kk_5F78E3;
		public static int kk_60ff0000 = com.galmeto.meshow.R.color.kk_60ff0000;
		public static int kk_636363 = com.galmeto.meshow.R.color.kk_636363;
		public static int kk_663326 = com.galmeto.meshow.R.color.kk_663326;
		public static int kk_665E98 = com.galmeto.meshow.R.color.kk_665E98;
		public static int kk_666666 = com.galmeto.meshow.R.color.kk_666666;
		public static int kk_66bbf8 = com.galmeto.meshow.R.color.kk_66bbf8;
		public static int kk_66ededed = com.galmeto.meshow.R.color.kk_66ededed;
		public static int kk_67E2FF = com.galmeto.meshow.R.color.kk_67E2FF;
		public static int kk_682228 = com.galmeto.meshow.R.color.kk_682228;
		public static int kk_6919FF = com.galmeto.meshow.R.color.kk_6919FF;
		public static int kk_6976ff = com.galmeto.meshow.R.color.kk_6976ff;
		public static int kk_6a6a6a = com.galmeto.meshow.R.color.kk_6a6a6a;
		public static int kk_6c86fe = com.galmeto.meshow.R.color.kk_6c86fe;
		public static int kk_702AFF = com.galmeto.meshow.R.color.kk_702AFF;
		public static int kk_70e710 = com.galmeto.meshow.R.color.kk_70e710;
		public static int kk_717482 = com.galmeto.meshow.R.color.kk_717482;
		public static int kk_71ffdf = com.galmeto.meshow.R.color.kk_71ffdf;
		public static int kk_72B6FF = com.galmeto.meshow.R.color.kk_72B6FF;
		public static int kk_73B7FF = com.galmeto.meshow.R.color.kk_73B7FF;
		public static int kk_7387b3 = com.galmeto.meshow.R.color.kk_7387b3;
		public static int kk_747474 = com.galmeto.meshow.R.color.kk_747474;
		public static int kk_775fff = com.galmeto.meshow.R.color.kk_775fff;
		public static int kk_7b7364 = com.galmeto.meshow.R.color.kk_7b7364;
		public static int kk_7ea0b6 = com.galmeto.meshow.R.color.kk_7ea0b6;
		public static int kk_7ebbf8 = com.galmeto.meshow.R.color.kk_7ebbf8;
		public static int kk_7ed321 = com.galmeto.meshow.R.color.kk_7ed321;
		public static int kk_7f000000 = com.galmeto.meshow.R.color.kk_7f000000;
		public static int kk_7f5b370f = com.galmeto.meshow.R.color.kk_7f5b370f;
		public static int kk_7f797a = com.galmeto.meshow.R.color.kk_7f797a;
		public static int kk_7fd8d8d8 = com.galmeto.meshow.R.color.kk_7fd8d8d8;
		public static int kk_7fffd630 = com.galmeto.meshow.R.color.kk_7fffd630;
		public static int kk_8056FF = com.galmeto.meshow.R.color.kk_8056FF;
		public static int kk_80EDEDED = com.galmeto.meshow.R.color.kk_80EDEDED;
		public static int kk_80ffd630 = com.galmeto.meshow.R.color.kk_80ffd630;
		public static int kk_80ffdd00 = com.galmeto.meshow.R.color.kk_80ffdd00;
		public static int kk_817a5c = com.galmeto.meshow.R.color.kk_817a5c;
		public static int kk_818181 = com.galmeto.meshow.R.color.kk_818181;
		public static int kk_81889c = com.galmeto.meshow.R.color.kk_81889c;
		public static int kk_828282 = com.galmeto.meshow.R.color.kk_828282;
		public static int kk_83481A_0 = com.galmeto.meshow.R.color.kk_83481A_0;
		public static int kk_86c0ff = com.galmeto.meshow.R.color.kk_86c0ff;
		public static int kk_87_0B0022 = com.galmeto.meshow.R.color.kk_87_0B0022;
		public static int kk_888888 = com.galmeto.meshow.R.color.kk_888888;
		public static int kk_891122 = com.galmeto.meshow.R.color.kk_891122;
		public static int kk_8939DF = com.galmeto.meshow.R.color.kk_8939DF;
		public static int kk_8A38B1_20 = com.galmeto.meshow.R.color.kk_8A38B1_20;
		public static int kk_8C3886_0 = com.galmeto.meshow.R.color.kk_8C3886_0;
		public static int kk_8E1414 = com.galmeto.meshow.R.color.kk_8E1414;
		public static int kk_8cceff = com.galmeto.meshow.R.color.kk_8cceff;
		public static int kk_920f0f14 = com.galmeto.meshow.R.color.kk_920f0f14;
		public static int kk_9388DB = com.galmeto.meshow.R.color.kk_9388DB;
		public static int kk_943905 = com.galmeto.meshow.R.color.kk_943905;
		public static int kk_97d03d = com.galmeto.meshow.R.color.kk_97d03d;
		public static int kk_989898 = com.galmeto.meshow.R.color.kk_989898;
		public static int kk_991c1c1c = com.galmeto.meshow.R.color.kk_991c1c1c;
		public static int kk_99333333 = com.galmeto.meshow.R.color.kk_99333333;
		public static int kk_99801C = com.galmeto.meshow.R.color.kk_99801C;
		public static int kk_999999 = com.galmeto.meshow.R.color.kk_999999;
		public static int kk_9b9b9b = com.galmeto.meshow.R.color.kk_9b9b9b;
		public static int kk_9b9db1 = com.galmeto.meshow.R.color.kk_9b9db1;
		public static int kk_9d12ff = com.galmeto.meshow.R.color.kk_9d12ff;
		public static int kk_A2A1A1 = com.galmeto.meshow.R.color.kk_A2A1A1;
		public static int kk_AF9564 = com.galmeto.meshow.R.color.kk_AF9564;
		public static int kk_B1215E = com.galmeto.meshow.R.color.kk_B1215E;
		public static int kk_B29800 = com.galmeto.meshow.R.color.kk_B29800;
		public static int kk_BD99FF = com.galmeto.meshow.R.color.kk_BD99FF;
		public static int kk_C3C6CD = com.galmeto.meshow.R.color.kk_C3C6CD;
		public static int kk_CB512C = com.galmeto.meshow.R.color.kk_CB512C;
		public static int kk_CC6900 = com.galmeto.meshow.R.color.kk_CC6900;
		public static int kk_CCAB26 = com.galmeto.meshow.R.color.kk_CCAB26;
		public static int kk_CFD1D4 = com.galmeto.meshow.R.color.kk_CFD1D4;
		public static int kk_D0265E = com.galmeto.meshow.R.color.kk_D0265E;
		public static int kk_D82C36 = com.galmeto.meshow.R.color.kk_D82C36;
		public static int kk_D8572F = com.galmeto.meshow.R.color.kk_D8572F;
		public static int kk_D97A07_63 = com.galmeto.meshow.R.color.kk_D97A07_63;
		public static int kk_DBDEE4 = com.galmeto.meshow.R.color.kk_DBDEE4;
		public static int kk_DE1E2D = com.galmeto.meshow.R.color.kk_DE1E2D;
		public static int kk_E4C8C0 = com.galmeto.meshow.R.color.kk_E4C8C0;
		public static int kk_E55077 = com.galmeto.meshow.R.color.kk_E55077;
		public static int kk_E562B2 = com.galmeto.meshow.R.color.kk_E562B2;
		public static int kk_EA3B1E = com.galmeto.meshow.R.color.kk_EA3B1E;
		public static int kk_EDEDED = com.galmeto.meshow.R.color.kk_EDEDED;
		public static int kk_EEF0F4 = com.galmeto.meshow.R.color.kk_EEF0F4;
		public static int kk_EEF0F4_30 = com.galmeto.meshow.R.color.kk_EEF0F4_30;
		public static int kk_F1F1F1 = com.galmeto.meshow.R.color.kk_F1F1F1;
		public static int kk_F253F2 = com.galmeto.meshow.R.color.kk_F253F2;
		public static int kk_F3F5F9 = com.galmeto.meshow.R.color.kk_F3F5F9;
		public static int kk_F6001E = com.galmeto.meshow.R.color.kk_F6001E;
		public static int kk_F6E7D2 = com.galmeto.meshow.R.color.kk_F6E7D2;
		public static int kk_F6F6F6 = com.galmeto.meshow.R.color.kk_F6F6F6;
		public static int kk_FAD005 = com.galmeto.meshow.R.color.kk_FAD005;
		public static int kk_FF297C = com.galmeto.meshow.R.color.kk_FF297C;
		public static int kk_FF3088 = com.galmeto.meshow.R.color.kk_FF3088;
		public static int kk_FF37FF = com.galmeto.meshow.R.color.kk_FF37FF;
		public static int kk_FF539C = com.galmeto.meshow.R.color.kk_FF539C;
		public static int kk_FF54D4 = com.galmeto.meshow.R.color.kk_FF54D4;
		public static int kk_FF5E5E = com.galmeto.meshow.R.color.kk_FF5E5E;
		public static int kk_FF6483 = com.galmeto.meshow.R.color.kk_FF6483;
		public static int kk_FF6738 = com.galmeto.meshow.R.color.kk_FF6738;
		public static int kk_FF713F = com.galmeto.meshow.R.color.kk_FF713F;
		public static int kk_FF7445 = com.galmeto.meshow.R.color.kk_FF7445;
		public static int kk_FF80E8 = com.galmeto.meshow.R.color.kk_FF80E8;
		public static int kk_FFC15A = com.galmeto.meshow.R.color.kk_FFC15A;
		public static int kk_FFC730 = com.galmeto.meshow.R.color.kk_FFC730;
		public static int kk_FFD202 = com.galmeto.meshow.R.color.kk_FFD202;
		public static int kk_FFD630 = com.galmeto.meshow.R.color.kk_FFD630;
		public static int kk_FFE0D7 = com.galmeto.meshow.R.color.kk_FFE0D7;
		public static int kk_FFE362 = com.galmeto.meshow.R.color.kk_FFE362;
		public static int kk_FFF33C = com.galmeto.meshow.R.color.kk_FFF33C;
		public static int kk_a77c15 = com.galmeto.meshow.R.color.kk_a77c15;
		public static int kk_a8fffc = com.galmeto.meshow.R.color.kk_a8fffc;
		public static int kk_a9a9a9 = com.galmeto.meshow.R.color.kk_a9a9a9;
		public static int kk_aaaaaa = com.galmeto.meshow.R.color.kk_aaaaaa;
		public static int kk_ad_bg = com.galmeto.meshow.R.color.kk_ad_bg;
		public static int kk_af8fea = com.galmeto.meshow.R.color.kk_af8fea;
		public static int kk_app_background_gray = com.galmeto.meshow.R.color.kk_app_background_gray;
		public static int kk_app_color_black = com.galmeto.meshow.R.color.kk_app_color_black;
		public static int kk_app_color_dark_gray = com.galmeto.meshow.R.color.kk_app_color_dark_gray;
		public static int kk_app_color_green = com.galmeto.meshow.R.color.kk_app_color_green;
		public static int kk_app_color_light_gray = com.galmeto.meshow.R.color.kk_app_color_light_gray;
		public static int kk_app_color_red = com.galmeto.meshow.R.color.kk_app_color_red;
		public static int kk_app_color_yellow = com.galmeto.meshow.R.color.kk_app_color_yellow;
		public static int kk_aquarius = com.galmeto.meshow.R.color.kk_aquarius;
		public static int kk_area_item_defutl_bg = com.galmeto.meshow.R.color.kk_area_item_defutl_bg;
		public static int kk_aries = com.galmeto.meshow.R.color.kk_aries;
		public static int kk_b2ffffff = com.galmeto.meshow.R.color.kk_b2ffffff;
		public static int kk_b29521 = com.galmeto.meshow.R.color.kk_b29521;
		public static int kk_b38200 = com.galmeto.meshow.R.color.kk_b38200;
		public static int kk_b76305 = com.galmeto.meshow.R.color.kk_b76305;
		public static int kk_b7e0ff = com.galmeto.meshow.R.color.kk_b7e0ff;
		public static int kk_b7fd5b43 = com.galmeto.meshow.R.color.kk_b7fd5b43;
		public static int kk_b7ff7900 = com.galmeto.meshow.R.color.kk_b7ff7900;
		public static int kk_b7791b = com.galmeto.meshow.R.color.kk_b7791b;
		public static int kk_b96710 = com.galmeto.meshow.R.color.kk_b96710;
		public static int kk_background_ap_white = com.galmeto.meshow.R.color.kk_background_ap_white;
		public static int kk_background_black = com.galmeto.meshow.R.color.kk_background_black;
		public static int kk_background_gray = com.galmeto.meshow.R.color.kk_background_gray;
		public static int kk_background_white = com.galmeto.meshow.R.color.kk_background_white;
		public static int kk_bang_income = com.galmeto.meshow.R.color.kk_bang_income;
		public static int kk_bbbbbb = com.galmeto.meshow.R.color.kk_bbbbbb;
		public static int kk_bcc0ca = com.galmeto.meshow.R.color.kk_bcc0ca;
		public static int kk_bdbdbd = com.galmeto.meshow.R.color.kk_bdbdbd;
		public static int kk_black_0 = com.galmeto.meshow.R.color.kk_black_0;
		public static int kk_black_10 = com.galmeto.meshow.R.color.kk_black_10;
		public static int kk_black_100 = com.galmeto.meshow.R.color.kk_black_100;
		public static int kk_black_20 = com.galmeto.meshow.R.color.kk_black_20;
		public static int kk_black_25 = com.galmeto.meshow.R.color.kk_black_25;
		public static int kk_black_26 = com.galmeto.meshow.R.color.kk_black_26;
		public static int kk_black_30 = com.galmeto.meshow.R.color.kk_black_30;
		public static int kk_black_32 = com.galmeto.meshow.R.color.kk_black_32;
		public static int kk_black_33 = com.galmeto.meshow.R.color.kk_black_33;
		public static int kk_black_35 = com.galmeto.meshow.R.color.kk_black_35;
		public static int kk_black_40 = com.galmeto.meshow.R.color.kk_black_40;
		public static int kk_black_45 = com.galmeto.meshow.R.color.kk_black_45;
		public static int kk_black_5 = com.galmeto.meshow.R.color.kk_black_5;
		public static int kk_black_50 = com.galmeto.meshow.R.color.kk_black_50;
		public static int kk_black_60 = com.galmeto.meshow.R.color.kk_black_60;
		public static int kk_black_70 = com.galmeto.meshow.R.color.kk_black_70;
		public static int kk_black_75 = com.galmeto.meshow.R.color.kk_black_75;
		public static int kk_black_80 = com.galmeto.meshow.R.color.kk_black_80;
		public static int kk_black_85 = com.galmeto.meshow.R.color.kk_black_85;
		public static int kk_black_90 = com.galmeto.meshow.R.color.kk_black_90;
		public static int kk_black_93 = com.galmeto.meshow.R.color.kk_black_93;
		public static int kk_bnt_press_color = com.galmeto.meshow.R.color.kk_bnt_press_color;
		public static int kk_btn_a1_disable = com.galmeto.meshow.R.color.kk_btn_a1_disable;
		public static int kk_btn_a1_pressed = com.galmeto.meshow.R.color.kk_btn_a1_pressed;
		public static int kk_btn_a1_selector = com.galmeto.meshow.R.color.kk_btn_a1_selector;
		public static int kk_btn_a_pressed = com.galmeto.meshow.R.color.kk_btn_a_pressed;
		public static int kk_btn_a_selector = com.galmeto.meshow.R.color.kk_btn_a_selector;
		public static int kk_button_color_selector = com.galmeto.meshow.R.color.kk_button_color_selector;
		public static int kk_c5c5c5 = com.galmeto.meshow.R.color.kk_c5c5c5;
		public static int kk_c7c7c7 = com.galmeto.meshow.R.color.kk_c7c7c7;
		public static int kk_caced6 = com.galmeto.meshow.R.color.kk_caced6;
		public static int kk_cancer = com.galmeto.meshow.R.color.kk_cancer;
		public static int kk_capricorn = com.galmeto.meshow.R.color.kk_capricorn;
		public static int kk_cc6900 = com.galmeto.meshow.R.color.kk_cc6900;
		public static int kk_cc8f00 = com.galmeto.meshow.R.color.kk_cc8f00;
		public static int kk_ccab26 = com.galmeto.meshow.R.color.kk_ccab26;
		public static int kk_cccccc = com.galmeto.meshow.R.color.kk_cccccc;
		public static int kk_cceaeaea = com.galmeto.meshow.R.color.kk_cceaeaea;
		public static int kk_cebd79 = com.galmeto.meshow.R.color.kk_cebd79;
		public static int kk_cfc9de = com.galmeto.meshow.R.color.kk_cfc9de;
		public static int kk_charge_return_line = com.galmeto.meshow.R.color.kk_charge_return_line;
		public static int kk_color_66303030 = com.galmeto.meshow.R.color.kk_color_66303030;
		public static int kk_color_7b7364 = com.galmeto.meshow.R.color.kk_color_7b7364;
		public static int kk_color_b3aca0 = com.galmeto.meshow.R.color.kk_color_b3aca0;
		public static int kk_color_btn = com.galmeto.meshow.R.color.kk_color_btn;
		public static int kk_color_c0c0c0 = com.galmeto.meshow.R.color.kk_color_c0c0c0;
		public static int kk_color_e6e6e6 = com.galmeto.meshow.R.color.kk_color_e6e6e6;
		public static int kk_color_ed5ea1 = com.galmeto.meshow.R.color.kk_color_ed5ea1;
		public static int kk_color_f3f2f2 = com.galmeto.meshow.R.color.kk_color_f3f2f2;
		public static int kk_color_ffec15 = com.galmeto.meshow.R.color.kk_color_ffec15;
		public static int kk_color_quick_text1 = com.galmeto.meshow.R.color.kk_color_quick_text1;
		public static int kk_color_quick_text2 = com.galmeto.meshow.R.color.kk_color_quick_text2;
		public static int kk_custom_black = com.galmeto.meshow.R.color.kk_custom_black;
		public static int kk_custom_dialog_bg = com.galmeto.meshow.R.color.kk_custom_dialog_bg;
		public static int kk_custom_dialog_btn_stake_color = com.galmeto.meshow.R.color.kk_custom_dialog_btn_stake_color;
		public static int kk_d1d1d1 = com.galmeto.meshow.R.color.kk_d1d1d1;
		public static int kk_d52727 = com.galmeto.meshow.R.color.kk_d52727;
		public static int kk_d3870b = com.galmeto.meshow.R.color.kk_d3870b;
		public static int kk_d4d5d6 = com.galmeto.meshow.R.color.kk_d4d5d6;
		public static int kk_d6d6d6 = com.galmeto.meshow.R.color.kk_d6d6d6;
		public static int kk_d7dbe5 = com.galmeto.meshow.R.color.kk_d7dbe5;
		public static int kk_d8d8d8 = com.galmeto.meshow.R.color.kk_d8d8d8;
		public static int kk_d92aff = com.galmeto.meshow.R.color.kk_d92aff;
		public static int kk_d9e1ff = com.galmeto.meshow.R.color.kk_d9e1ff;
		public static int kk_danma_game_gift_text_color = com.galmeto.meshow.R.color.kk_danma_game_gift_text_color;
		public static int kk_danma_gift_text_color = com.galmeto.meshow.R.color.kk_danma_gift_text_color;
		public static int kk_danma_my_text_alpha = com.galmeto.meshow.R.color.kk_danma_my_text_alpha;
		public static int kk_danma_my_text_color = com.galmeto.meshow.R.color.kk_danma_my_text_color;
		public static int kk_date_bid_text_color = com.galmeto.meshow.R.color.kk_date_bid_text_color;
		public static int kk_dcddde = com.galmeto.meshow.R.color.kk_dcddde;
		public static int kk_dddddd = com.galmeto.meshow.R.color.kk_dddddd;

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

        public static int kk_transparent_half=com.galmeto.meshow.R.color.kk_transparent_half;
        public static int kk_transparent_half_pink=com.galmeto.meshow.R.color.kk_transparent_half_pink;
        public static int kk_transparent_red_85=com.galmeto.meshow.R.color.kk_transparent_red_85;
        public static int kk_virgo=com.galmeto.meshow.R.color.kk_virgo;
        public static int kk_wechat_background=com.galmeto.meshow.R.color.kk_wechat_background;
        public static int kk_white=com.galmeto.meshow.R.color.kk_white;
        public static int kk_white_0=com.galmeto.meshow.R.color.kk_white_0;
        public static int kk_white_10=com.galmeto.meshow.R.color.kk_white_10;
        public static int kk_white_20=com.galmeto.meshow.R.color.kk_white_20;
        public static int kk_white_30=com.galmeto.meshow.R.color.kk_white_30;
        public static int kk_white_40=com.galmeto.meshow.R.color.kk_white_40;
        public static int kk_white_5=com.galmeto.meshow.R.color.kk_white_5;
        public static int kk_white_50=com.galmeto.meshow.R.color.kk_white_50;
        public static int kk_white_60=com.galmeto.meshow.R.color.kk_white_60;
        public static int kk_white_70=com.galmeto.meshow.R.color.kk_white_70;
        public static int kk_white_8=com.galmeto.meshow.R.color.kk_white_8;
        public static int kk_white_80=com.galmeto.meshow.R.color.kk_white_80;
        public static int kk_white_90=com.galmeto.meshow.R.color.kk_white_90;
        public static int kk_white_93=com.galmeto.meshow.R.color.kk_white_93;
        public static int notification_action_color_filter=com.galmeto.meshow.R.color.notification_action_color_filter;
        public static int notification_icon_bg_color=com.galmeto.meshow.R.color.notification_icon_bg_color;
        public static int notification_material_background_media_default_color=com.galmeto.meshow.R.color.notification_material_background_media_default_color;
        public static int primary_text_default_material_dark=com.galmeto.meshow.R.color.primary_text_default_material_dark;
        public static int ripple_material_light=com.galmeto.meshow.R.color.ripple_material_light;
        public static int secondary_text_default_material_dark=com.galmeto.meshow.R.color.secondary_text_default_material_dark;
        public static int secondary_text_default_material_light=com.galmeto.meshow.R.color.secondary_text_default_material_light;
        public static int transparent=com.galmeto.meshow.R.color.transparent;
	}

	public static final class dimen {

		public static int notification_large_icon_width = com.galmeto.meshow.R.dimen.notification_large_icon_width;
		public static int notification_large_icon_height = com.galmeto.meshow.R.dimen.notification_large_icon_height;
		public static int notification_big_circle_margin = com.galmeto.meshow.R.dimen.notification_big_circle_margin;
		public static int notification_right_icon_size = com.galmeto.meshow.R.dimen.notification_right_icon_size;
		public static int notification_small_icon_size_as_large = com.galmeto.meshow.R.dimen.notification_small_icon_size_as_large;
		public static int notification_media_narrow_margin = com.galmeto.meshow.R.dimen.notification_media_narrow_margin;
		public static int notification_main_column_padding_top = com.galmeto.meshow.R.dimen.notification_main_column_padding_top;
		public static int item_touch_helper_max_drag_scroll_per_frame = com.galmeto.meshow.R.dimen.item_touch_helper_max_drag_scroll_per_frame;
		public static int item_touch_helper_swipe_escape_max_velocity = com.galmeto.meshow.R.dimen.item_touch_helper_swipe_escape_max_velocity;
		public static int item_touch_helper_swipe_escape_velocity = com.galmeto.meshow.R.dimen.item_touch_helper_swipe_escape_velocity;
		public static int kk_fullsize_button = com.galmeto.meshow.R.dimen.kk_fullsize_button;


		public static int kk_title_text = com.galmeto.meshow.R.dimen.kk_title_text;
		public static int kk_body_text = com.galmeto.meshow.R.dimen.kk_body_text;
		public static int kk_button_text = com.galmeto.meshow.R.dimen.kk_button_text;

		public static int kk_text_7 = com.galmeto.meshow.R.dimen.kk_text_7;
		public static int kk_text_8 = com.galmeto.meshow.R.dimen.kk_text_8;
		public static int kk_text_9 = com.galmeto.meshow.R.dimen.kk_text_9;
		public static int kk_text_11 = com.galmeto.meshow.R.dimen.kk_text_11;
		public static int kk_text_12 = com.galmeto.meshow.R.dimen.kk_text_12;
		public static int kk_text_13 = com.galmeto.meshow.R.dimen.kk_text_13;
		public static int kk_text_14 = com.galmeto.meshow.R.dimen.kk_text_14;
		public static int kk_text_16 = com.galmeto.meshow.R.dimen.kk_text_16;
		public static int kk_text_18 = com.galmeto.meshow.R.dimen.kk_text_18;
		public static int kk_text_22 = com.galmeto.meshow.R.dimen.kk_text_22;
		public static int kk_text_26 = com.galmeto.meshow.R.dimen.kk_text_26;
		public static int kk_text_28 = com.galmeto.meshow.R.dimen.kk_text_28;

		public static int kk_text_40_size = com.galmeto.meshow.R.dimen.kk_text_40_size;
		public static int kk_text_30_size = com.galmeto.meshow.R.dimen.kk_text_30_size;
		public static int kk_text_36_size = com.galmeto.meshow.R.dimen.kk_text_36_size;
		public static int kk_text_verylarge_size = com.galmeto.meshow.R.dimen.kk_text_verylarge_size;
		public static int kk_text_dialog_size = com.galmeto.meshow.R.dimen.kk_text_dialog_size;
		public static int kk_text_dialog_title_size = com.galmeto.meshow.R.dimen.kk_text_dialog_title_size;
		public static int kk_text_small_size = com.galmeto.meshow.R.dimen.kk_text_small_size;
		public static int kk_text_normal_size = com.galmeto.meshow.R.dimen.kk_text_normal_size;
		public static int kk_text_tiny_size = com.galmeto.meshow.R.dimen.kk_text_tiny_size;
		public static int kk_text_large_size = com.galmeto.meshow.R.dimen.kk_text_large_size;
		public static int kk_text_group_size = com.galmeto.meshow.R.dimen.kk_text_group_size;
		public static int kk_text_8_size = com.galmeto.meshow.R.dimen.kk_text_8_size;
		public static int kk_text_13_size = com.galmeto.meshow.R.dimen.kk_text_13_size;
		public static int kk_vr_count_down_size = com.galmeto.meshow.R.dimen.kk_vr_count_down_size;
		public static int kk_vr_count_down_second_size = com.galmeto.meshow.R.dimen.kk_vr_count_down_second_size;
		public static int kk_text_10_size = com.galmeto.meshow.R.dimen.kk_text_10_size;
		public static int kk_text_11_size = com.galmeto.meshow.R.dimen.kk_text_11_size;
		public static int kk_text_mid_size = com.galmeto.meshow.R.dimen.kk_text_mid_size;

		public static int kk_text_big_size = com.galmeto.meshow.R.dimen.kk_text_big_size;


		public static int notification_top_pad_large_text = com.galmeto.meshow.R.dimen.notification_top_pad_large_text;
		public static int notification_top_pad = com.galmeto.meshow.R.dimen.notification_top_pad;
		public static int notification_right_side_padding_top = com.galmeto.meshow.R.dimen.notification_right_side_padding_top;
		public static int notification_content_margin_start = com.galmeto.meshow.R.dimen.notification_content_margin_start;
		public static int notification_action_text_size = com.galmeto.meshow.R.dimen.notification_action_text_size;
		public static int notification_subtext_size = com.galmeto.meshow.R.dimen.notification_subtext_size;
		public static int notification_small_icon_background_padding = com.galmeto.meshow.R.dimen.notification_small_icon_background_padding;
		public static int notification_action_icon_size = com.galmeto.meshow.R.dimen.notification_action_icon_size;


		public static int kk_family_subtitle_size = com.galmeto.meshow.R.dimen.kk_family_subtitle_size;
		public static int kk_list_item_subhead = com.galmeto.meshow.R.dimen.kk_list_item_subhead;
		public static int kk_namecard_size = com.galmeto.meshow.R.dimen.kk_namecard_size;
		public static int kk_list_item_text = com.galmeto.meshow.R.dimen.kk_list_item_text;
		public static int kk_me_text = com.galmeto.meshow.R.dimen.kk_me_text;
		public static int kk_navigationbar_height = com.galmeto.meshow.R.dimen.kk_navigationbar_height;

		public static int kk_title_button_text = com.galmeto.meshow.R.dimen.kk_title_button_text;

		public static int kk_progress_size_fullscreen = com.galmeto.meshow.R.dimen.kk_progress_size_fullscreen;
		public static int kk_progress_size_in_list_item = com.galmeto.meshow.R.dimen.kk_progress_size_in_list_item;
		public static int kk_bang_big_income = com.galmeto.meshow.R.dimen.kk_bang_big_income;
		public static int kk_bang_income = com.galmeto.meshow.R.dimen.kk_bang_income;
		public static int kk_bang_font = com.galmeto.meshow.R.dimen.kk_bang_font;

		public static int fastscroll_default_thickness = com.galmeto.meshow.R.dimen.fastscroll_default_thickness;
		public static int fastscroll_margin = com.galmeto.meshow.R.dimen.fastscroll_margin;
		public static int fastscroll_minimum_range = com.galmeto.meshow.R.dimen.fastscroll_minimum_range;

		public static int compat_button_inset_horizontal_material = com.galmeto.meshow.R.dimen.compat_button_inset_horizontal_material;
		public static int compat_button_inset_vertical_material = com.galmeto.meshow.R.dimen.compat_button_inset_vertical_material;
		public static int compat_button_padding_horizontal_material = com.galmeto.meshow.R.dimen.compat_button_padding_horizontal_material;
		public static int compat_button_padding_vertical_material = com.galmeto.meshow.R.dimen.compat_button_padding_vertical_material;
		public static int compat_control_corner_material = com.galmeto.meshow.R.dimen.compat_control_corner_material;

	}

    public static final class anim {
        public static int bang_center_progress_dialog=com.galmeto.meshow.R.anim.bang_center_progress_dialog;
        public static int kk_activity_close_enter=com.galmeto.meshow.R.anim.kk_activity_close_enter;
        public static int kk_activity_close_exit=com.galmeto.meshow.R.anim.kk_activity_close_exit;
        public static int kk_activity_open_enter=com.galmeto.meshow.R.anim.kk_activity_open_enter;
        public static int kk_activity_open_exit=com.galmeto.meshow.R.anim.kk_activity_open_exit;
        public static int kk_chat_room_out=com.galmeto.meshow.R.anim.kk_chat_room_out;
        public static int kk_chat_room_roominfo_down=com.galmeto.meshow.R.anim.kk_chat_room_roominfo_down;
        public static int kk_chat_room_roominfo_up=com.galmeto.meshow.R.anim.kk_chat_room_roominfo_up;
        public static int kk_cloudstar_in=com.galmeto.meshow.R.anim.kk_cloudstar_in;
        public static int kk_cloudstar_out=com.galmeto.meshow.R.anim.kk_cloudstar_out;
        public static int kk_cloudstar_text=com.galmeto.meshow.R.anim.kk_cloudstar_text;
        public static int kk_down_guide_down_out=com.galmeto.meshow.R.anim.kk_down_guide_down_out;
        public static int kk_down_guide_up_in=com.galmeto.meshow.R.anim.kk_down_guide_up_in;
        public static int kk_exit_in_from_left=com.galmeto.meshow.R.anim.kk_exit_in_from_left;
        public static int kk_exit_out_to_right=com.galmeto.meshow.R.anim.kk_exit_out_to_right;
        public static int kk_fade_in=com.galmeto.meshow.R.anim.kk_fade_in;
        public static int kk_fade_out=com.galmeto.meshow.R.anim.kk_fade_out;
        public static int kk_leftdown_guide_down_out=com.galmeto.meshow.R.anim.kk_leftdown_guide_down_out;
        public static int kk_leftdown_guide_up_in=com.galmeto.meshow.R.anim.kk_leftdown_guide_up_in;
        public static int kk_main_in=com.galmeto.meshow.R.anim.kk_main_in;
        public static int kk_open_in_from_right=com.galmeto.meshow.R.anim.kk_open_in_from_right;
        public static int kk_open_out_to_left=com.galmeto.meshow.R.anim.kk_open_out_to_left;
        public static int kk_out_to_right=com.galmeto.meshow.R.anim.kk_out_to_right;
        public static int kk_photoview_close_enter=com.galmeto.meshow.R.anim.kk_photoview_close_enter;
        public static int kk_photoview_close_exit=com.galmeto.meshow.R.anim.kk_photoview_close_exit;
        public static int kk_plugin_start_live_anim=com.galmeto.meshow.R.anim.kk_plugin_start_live_anim;
        public static int kk_pop_in_righttoleft=com.galmeto.meshow.R.anim.kk_pop_in_righttoleft;
        public static int kk_pop_out_lefttoright=com.galmeto.meshow.R.anim.kk_pop_out_lefttoright;
        public static int kk_rank_pop_push_top_in=com.galmeto.meshow.R.anim.kk_rank_pop_push_top_in;
        public static int kk_rank_pop_push_top_out=com.galmeto.meshow.R.anim.kk_rank_pop_push_top_out;
        public static int kk_right_menu_pop_hide=com.galmeto.meshow.R.anim.kk_right_menu_pop_hide;
        public static int kk_right_menu_pop_show=com.galmeto.meshow.R.anim.kk_right_menu_pop_show;
        public static int kk_room_chat_bar_down_out=com.galmeto.meshow.R.anim.kk_room_chat_bar_down_out;
        public static int kk_room_chat_bar_up_in=com.galmeto.meshow.R.anim.kk_room_chat_bar_up_in;
        public static int kk_room_pop_color_anim_in=com.galmeto.meshow.R.anim.kk_room_pop_color_anim_in;
        public static int kk_room_pop_color_anim_out=com.galmeto.meshow.R.anim.kk_room_pop_color_anim_out;
        public static int kk_room_pop_hori_anim_in=com.galmeto.meshow.R.anim.kk_room_pop_hori_anim_in;
        public static int kk_room_pop_login_anim_in=com.galmeto.meshow.R.anim.kk_room_pop_login_anim_in;
        public static int kk_room_pop_login_anim_out=com.galmeto.meshow.R.anim.kk_room_pop_login_anim_out;
        public static int kk_room_pop_share_anim_in=com.galmeto.meshow.R.anim.kk_room_pop_share_anim_in;
        public static int kk_room_pop_share_anim_out=com.galmeto.meshow.R.anim.kk_room_pop_share_anim_out;
        public static int kk_room_pop_share_hori_anim_out=com.galmeto.meshow.R.anim.kk_room_pop_share_hori_anim_out;
        public static int kk_room_share_fade_in=com.galmeto.meshow.R.anim.kk_room_share_fade_in;
        public static int kk_room_share_grid_fade=com.galmeto.meshow.R.anim.kk_room_share_grid_fade;
        public static int kk_scale_back=com.galmeto.meshow.R.anim.kk_scale_back;
        public static int kk_scale_font=com.galmeto.meshow.R.anim.kk_scale_font;
        public static int kk_start_video_menu_in=com.galmeto.meshow.R.anim.kk_start_video_menu_in;
        public static int kk_start_video_menu_out=com.galmeto.meshow.R.anim.kk_start_video_menu_out;
        public static int kk_stay_here=com.galmeto.meshow.R.anim.kk_stay_here;
        public static int kk_top_guide_down_in=com.galmeto.meshow.R.anim.kk_top_guide_down_in;
        public static int kk_top_guide_up_out=com.galmeto.meshow.R.anim.kk_top_guide_up_out;
        public static int rotate_down=com.galmeto.meshow.R.anim.rotate_down;
        public static int rotate_up=com.galmeto.meshow.R.anim.rotate_up;
    }
    public static final class attr {
        public static int above_wave_color=com.galmeto.meshow.R.attr.above_wave_color;
        public static int antiAlias=com.galmeto.meshow.R.attr.antiAlias;
        public static int autoPlay=com.galmeto.meshow.R.attr.autoPlay;
        public static int background_color=com.galmeto.meshow.R.attr.background_color;
        public static int banner_default_image=com.galmeto.meshow.R.attr.banner_default_image;
        public static int banner_layout=com.galmeto.meshow.R.attr.banner_layout;
        public static int bg_alpha=com.galmeto.meshow.R.attr.bg_alpha;
        public static int bg_img_suffix=com.galmeto.meshow.R.attr.bg_img_suffix;
        public static int blow_wave_color=com.galmeto.meshow.R.attr.blow_wave_color;
        public static int border_color=com.galmeto.meshow.R.attr.border_color;
        public static int border_init_color=com.galmeto.meshow.R.attr.border_init_color;
        public static int border_last_color=com.galmeto.meshow.R.attr.border_last_color;
        public static int border_wide=com.galmeto.meshow.R.attr.border_wide;
        public static int border_width=com.galmeto.meshow.R.attr.border_width;
        public static int cd_border_color=com.galmeto.meshow.R.attr.cd_border_color;
        public static int clearsAfterStop=com.galmeto.meshow.R.attr.clearsAfterStop;
        public static int clip_background=com.galmeto.meshow.R.attr.clip_background;
        public static int coordinatorLayoutStyle=com.galmeto.meshow.R.attr.coordinatorLayoutStyle;
        public static int count=com.galmeto.meshow.R.attr.count;
        public static int delay_time=com.galmeto.meshow.R.attr.delay_time;
        public static int draw_bg=com.galmeto.meshow.R.attr.draw_bg;
        public static int fastScrollEnabled=com.galmeto.meshow.R.attr.fastScrollEnabled;
        public static int fastScrollHorizontalThumbDrawable=com.galmeto.meshow.R.attr.fastScrollHorizontalThumbDrawable;
        public static int fastScrollHorizontalTrackDrawable=com.galmeto.meshow.R.attr.fastScrollHorizontalTrackDrawable;
        public static int fastScrollVerticalThumbDrawable=com.galmeto.meshow.R.attr.fastScrollVerticalThumbDrawable;
        public static int fastScrollVerticalTrackDrawable=com.galmeto.meshow.R.attr.fastScrollVerticalTrackDrawable;
        public static int fillMode=com.galmeto.meshow.R.attr.fillMode;
        public static int font=com.galmeto.meshow.R.attr.font;
        public static int fontProviderAuthority=com.galmeto.meshow.R.attr.fontProviderAuthority;
        public static int fontProviderCerts=com.galmeto.meshow.R.attr.fontProviderCerts;
        public static int fontProviderFetchStrategy=com.galmeto.meshow.R.attr.fontProviderFetchStrategy;
        public static int fontProviderFetchTimeout=com.galmeto.meshow.R.attr.fontProviderFetchTimeout;
        public static int fontProviderPackage=com.galmeto.meshow.R.attr.fontProviderPackage;
        public static int fontProviderQuery=com.galmeto.meshow.R.attr.fontProviderQuery;
        public static int fontStyle=com.galmeto.meshow.R.attr.fontStyle;
        public static int fontWeight=com.galmeto.meshow.R.attr.fontWeight;
        public static int height=com.galmeto.meshow.R.attr.height;
        public static int hint=com.galmeto.meshow.R.attr.hint;
        public static int image_scale_type=com.galmeto.meshow.R.attr.image_scale_type;
        public static int indicator_drawable_selected=com.galmeto.meshow.R.attr.indicator_drawable_selected;
        public static int indicator_drawable_unselected=com.galmeto.meshow.R.attr.indicator_drawable_unselected;
        public static int indicator_height=com.galmeto.meshow.R.attr.indicator_height;
        public static int indicator_margin=com.galmeto.meshow.R.attr.indicator_margin;
        public static int indicator_width=com.galmeto.meshow.R.attr.indicator_width;
        public static int is_auto_play=com.galmeto.meshow.R.attr.is_auto_play;
        public static int keylines=com.galmeto.meshow.R.attr.keylines;
        public static int kk_innnerColor=com.galmeto.meshow.R.attr.kk_innnerColor;
        public static int kk_outerColor=com.galmeto.meshow.R.attr.kk_outerColor;
        public static int kk_shadowRadius=com.galmeto.meshow.R.attr.kk_shadowRadius;
        public static int kk_strokeWidth=com.galmeto.meshow.R.attr.kk_strokeWidth;
        public static int layoutManager=com.galmeto.meshow.R.attr.layoutManager;
        public static int layout_anchor=com.galmeto.meshow.R.attr.layout_anchor;
        public static int layout_anchorGravity=com.galmeto.meshow.R.attr.layout_anchorGravity;
        public static int layout_behavior=com.galmeto.meshow.R.attr.layout_behavior;
        public static int layout_dodgeInsetEdges=com.galmeto.meshow.R.attr.layout_dodgeInsetEdges;
        public static int layout_height=com.galmeto.meshow.R.attr.layout_height;
        public static int layout_insetEdge=com.galmeto.meshow.R.attr.layout_insetEdge;
        public static int layout_keyline=com.galmeto.meshow.R.attr.layout_keyline;
        public static int loadMoreEnabled=com.galmeto.meshow.R.attr.loadMoreEnabled;
        public static int loadMoreFooterLayout=com.galmeto.meshow.R.attr.loadMoreFooterLayout;
        public static int loopCount=com.galmeto.meshow.R.attr.loopCount;
        public static int margin=com.galmeto.meshow.R.attr.margin;
        public static int max=com.galmeto.meshow.R.attr.max;
        public static int maxLength=com.galmeto.meshow.R.attr.maxLength;
        public static int mtext_size=com.galmeto.meshow.R.attr.mtext_size;
        public static int normal_icon=com.galmeto.meshow.R.attr.normal_icon;
        public static int percent=com.galmeto.meshow.R.attr.percent;
        public static int progress=com.galmeto.meshow.R.attr.progress;
        public static int pstIndicatorPaddingLeftRight=com.galmeto.meshow.R.attr.pstIndicatorPaddingLeftRight;
        public static int pstsDividerColor=com.galmeto.meshow.R.attr.pstsDividerColor;
        public static int pstsDividerPadding=com.galmeto.meshow.R.attr.pstsDividerPadding;
        public static int pstsIndicatorColor=com.galmeto.meshow.R.attr.pstsIndicatorColor;
        public static int pstsIndicatorHeight=com.galmeto.meshow.R.attr.pstsIndicatorHeight;
        public static int pstsIndicatorWidth=com.galmeto.meshow.R.attr.pstsIndicatorWidth;
        public static int pstsScrollOffset=com.galmeto.meshow.R.attr.pstsScrollOffset;
        public static int pstsShouldExpand=com.galmeto.meshow.R.attr.pstsShouldExpand;
        public static int pstsTabBackground=com.galmeto.meshow.R.attr.pstsTabBackground;
        public static int pstsTabPaddingLeftRight=com.galmeto.meshow.R.attr.pstsTabPaddingLeftRight;
        public static int pstsTabTextColor=com.galmeto.meshow.R.attr.pstsTabTextColor;
        public static int pstsTabTextSize=com.galmeto.meshow.R.attr.pstsTabTextSize;
        public static int pstsTextAllCaps=com.galmeto.meshow.R.attr.pstsTextAllCaps;
        public static int pstsUnderlineColor=com.galmeto.meshow.R.attr.pstsUnderlineColor;
        public static int pstsUnderlineHeight=com.galmeto.meshow.R.attr.pstsUnderlineHeight;
        public static int radius=com.galmeto.meshow.R.attr.radius;
        public static int refreshEnabled=com.galmeto.meshow.R.attr.refreshEnabled;
        public static int refreshFinalMoveOffset=com.galmeto.meshow.R.attr.refreshFinalMoveOffset;
        public static int refreshHeaderLayout=com.galmeto.meshow.R.attr.refreshHeaderLayout;
        public static int reverseLayout=com.galmeto.meshow.R.attr.reverseLayout;
        public static int riv_border_color=com.galmeto.meshow.R.attr.riv_border_color;
        public static int riv_border_width=com.galmeto.meshow.R.attr.riv_border_width;
        public static int riv_corner_radius=com.galmeto.meshow.R.attr.riv_corner_radius;
        public static int riv_corner_radius_bottom_left=com.galmeto.meshow.R.attr.riv_corner_radius_bottom_left;
        public static int riv_corner_radius_bottom_right=com.galmeto.meshow.R.attr.riv_corner_radius_bottom_right;
        public static int riv_corner_radius_top_left=com.galmeto.meshow.R.attr.riv_corner_radius_top_left;
        public static int riv_corner_radius_top_right=com.galmeto.meshow.R.attr.riv_corner_radius_top_right;
        public static int riv_mutate_background=com.galmeto.meshow.R.attr.riv_mutate_background;
        public static int riv_oval=com.galmeto.meshow.R.attr.riv_oval;
        public static int riv_tile_mode=com.galmeto.meshow.R.attr.riv_tile_mode;
        public static int riv_tile_mode_x=com.galmeto.meshow.R.attr.riv_tile_mode_x;
        public static int riv_tile_mode_y=com.galmeto.meshow.R.attr.riv_tile_mode_y;
        public static int roundBackgroundColor=com.galmeto.meshow.R.attr.roundBackgroundColor;
        public static int roundColor=com.galmeto.meshow.R.attr.roundColor;
        public static int roundHeight=com.galmeto.meshow.R.attr.roundHeight;
        public static int roundLeftBottom=com.galmeto.meshow.R.attr.roundLeftBottom;
        public static int roundLeftTop=com.galmeto.meshow.R.attr.roundLeftTop;
        public static int roundProgressColor=com.galmeto.meshow.R.attr.roundProgressColor;
        public static int roundProgressWidth=com.galmeto.meshow.R.attr.roundProgressWidth;
        public static int roundRightBottom=com.galmeto.meshow.R.attr.roundRightBottom;
        public static int roundRightTop=com.galmeto.meshow.R.attr.roundRightTop;
        public static int roundWidth=com.galmeto.meshow.R.attr.roundWidth;
        public static int round_as_circle=com.galmeto.meshow.R.attr.round_as_circle;
        public static int round_corner=com.galmeto.meshow.R.attr.round_corner;
        public static int round_corner_bottom_left=com.galmeto.meshow.R.attr.round_corner_bottom_left;
        public static int round_corner_bottom_right=com.galmeto.meshow.R.attr.round_corner_bottom_right;
        public static int round_corner_top_left=com.galmeto.meshow.R.attr.round_corner_top_left;
        public static int round_corner_top_right=com.galmeto.meshow.R.attr.round_corner_top_right;
        public static int scroll_time=com.galmeto.meshow.R.attr.scroll_time;
        public static int selected_icon=com.galmeto.meshow.R.attr.selected_icon;
        public static int showAni=com.galmeto.meshow.R.attr.showAni;
        public static int source=com.galmeto.meshow.R.attr.source;
        public static int spanCount=com.galmeto.meshow.R.attr.spanCount;
        public static int stackFromEnd=com.galmeto.meshow.R.attr.stackFromEnd;
        public static int state_playing=com.galmeto.meshow.R.attr.state_playing;
        public static int state_stoped=com.galmeto.meshow.R.attr.state_stoped;
        public static int state_volume=com.galmeto.meshow.R.attr.state_volume;
        public static int statusBarBackground=com.galmeto.meshow.R.attr.statusBarBackground;
        public static int stroke_color=com.galmeto.meshow.R.attr.stroke_color;
        public static int stroke_width=com.galmeto.meshow.R.attr.stroke_width;
        public static int style=com.galmeto.meshow.R.attr.style;
        public static int text=com.galmeto.meshow.R.attr.text;
        public static int textColor=com.galmeto.meshow.R.attr.textColor;
        public static int textIsDisplayable=com.galmeto.meshow.R.attr.textIsDisplayable;
        public static int textSize=com.galmeto.meshow.R.attr.textSize;
        public static int text_color=com.galmeto.meshow.R.attr.text_color;
        public static int text_hint_color=com.galmeto.meshow.R.attr.text_hint_color;
        public static int text_size=com.galmeto.meshow.R.attr.text_size;
        public static int title_background=com.galmeto.meshow.R.attr.title_background;
        public static int title_height=com.galmeto.meshow.R.attr.title_height;
        public static int title_textcolor=com.galmeto.meshow.R.attr.title_textcolor;
        public static int title_textsize=com.galmeto.meshow.R.attr.title_textsize;
        public static int unit_type=com.galmeto.meshow.R.attr.unit_type;
        public static int waveViewStyle=com.galmeto.meshow.R.attr.waveViewStyle;
        public static int wave_height=com.galmeto.meshow.R.attr.wave_height;
        public static int wave_hz=com.galmeto.meshow.R.attr.wave_hz;
        public static int wave_length=com.galmeto.meshow.R.attr.wave_length;
        public static int width=com.galmeto.meshow.R.attr.width;
    }
    public static final class array {
        public static int alipay_pay_money_list=com.galmeto.meshow.R.array.alipay_pay_money_list;
        public static int alipay_pay_money_list_int=com.galmeto.meshow.R.array.alipay_pay_money_list_int;
        public static int card_money_list=com.galmeto.meshow.R.array.card_money_list;
        public static int chinaunicom_pay_money_list=com.galmeto.meshow.R.array.chinaunicom_pay_money_list;
        public static int chinaunicom_pay_money_list_int=com.galmeto.meshow.R.array.chinaunicom_pay_money_list_int;
        public static int emoNew=com.galmeto.meshow.R.array.emoNew;
        public static int emoOriginal=com.galmeto.meshow.R.array.emoOriginal;
        public static int kk_familyrank_list_string=com.galmeto.meshow.R.array.kk_familyrank_list_string;
        public static int kk_rank_list_string=com.galmeto.meshow.R.array.kk_rank_list_string;
        public static int kk_rich_lv_name=com.galmeto.meshow.R.array.kk_rich_lv_name;
        public static int kk_room_filter_category=com.galmeto.meshow.R.array.kk_room_filter_category;
        public static int kk_send_gift_count_arr=com.galmeto.meshow.R.array.kk_send_gift_count_arr;
        public static int pay_money_mobile_list=com.galmeto.meshow.R.array.pay_money_mobile_list;
        public static int pay_money_telecom_list=com.galmeto.meshow.R.array.pay_money_telecom_list;
        public static int pay_money_type=com.galmeto.meshow.R.array.pay_money_type;
        public static int pay_money_unicon=com.galmeto.meshow.R.array.pay_money_unicon;
        public static int pay_money_unicon_list=com.galmeto.meshow.R.array.pay_money_unicon_list;
        public static int pay_money_unionpay_list=com.galmeto.meshow.R.array.pay_money_unionpay_list;
        public static int pref_entries_pixel_format=com.galmeto.meshow.R.array.pref_entries_pixel_format;
        public static int pref_entries_player=com.galmeto.meshow.R.array.pref_entries_player;
        public static int pref_entry_summaries_pixel_format=com.galmeto.meshow.R.array.pref_entry_summaries_pixel_format;
        public static int pref_entry_summaries_player=com.galmeto.meshow.R.array.pref_entry_summaries_player;
        public static int pref_entry_values_pixel_format=com.galmeto.meshow.R.array.pref_entry_values_pixel_format;
        public static int pref_entry_values_player=com.galmeto.meshow.R.array.pref_entry_values_player;
    }
    public static final class bool {
        public static int abc_action_bar_embed_tabs=com.galmeto.meshow.R.bool.abc_action_bar_embed_tabs;
    }
}
