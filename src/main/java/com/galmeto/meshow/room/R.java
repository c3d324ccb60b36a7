package com.galmeto.meshow.room;

/*
 * Mirrors the attribute arrays and their index constants from the app's main R class.
 */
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
}
