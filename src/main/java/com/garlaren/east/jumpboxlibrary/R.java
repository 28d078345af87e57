package com.garlaren.east.jumpboxlibrary;

public final class R {
    public static final class anim {
        public static final int pop_enter_anim=0x7f050019;
        public static final int pop_exit_anim=0x7f05001a;
        public static final int screen_enter_anim=0x7f05001f;
        public static final int screen_exit_anim=0x7f050020;
        public static final int update_loading_progressbar_anim=0x7f050025;
    }
    public static final class attr {
        public static final int border_color1=0x7f0100b3;
        public static final int border_width1=0x7f0100b2;
        public static final int loadingText=0x7f0100e7;
        public static final int loadingTextAppearance=0x7f0100e8;
        public static final int progress=0x7f010103;
        public static final int progressBackground=0x7f010102;
        public static final int pstsDividerColor=0x7f0100f7;
        public static final int pstsDividerPadding=0x7f0100fa;
        public static final int pstsIndicatorColor=0x7f0100f5;
        public static final int pstsIndicatorHeight=0x7f0100f8;
        public static final int pstsScrollOffset=0x7f0100fc;
        public static final int pstsShouldExpand=0x7f0100fe;
        public static final int pstsTabBackground=0x7f0100fd;
        public static final int pstsTabPaddingLeftRight=0x7f0100fb;
        public static final int pstsTextAllCaps=0x7f0100ff;
        public static final int pstsUnderlineColor=0x7f0100f6;
        public static final int pstsUnderlineHeight=0x7f0100f9;
    }
    public static final class color {
        public static final int background_tab_pressed=0x7f0c000b;
        public static final int bg=0x7f0c000d;
        public static final int black=0x7f0c0012;
        public static final int blue=0x7f0c0014;
        public static final int blue2=0x7f0c0015;
        public static final int circle=0x7f0c0025;
        public static final int dialog_bg=0x7f0c003a;
        public static final int geraldine=0x7f0c004a;
        public static final int gray=0x7f0c005a;
        public static final int gray2=0x7f0c005b;
        public static final int gray3=0x7f0c005c;
        public static final int green=0x7f0c005e;
        public static final int green2=0x7f0c005f;
        public static final int green3=0x7f0c0060;
        public static final int mainbg=0x7f0c0076;
        public static final int orange=0x7f0c0085;
        public static final int possible_result_points=0x7f0c0087;
        public static final int province_line_border=0x7f0c0090;
        public static final int rect=0x7f0c0093;
        public static final int red=0x7f0c0094;
        public static final int red2=0x7f0c0095;
        public static final int red3=0x7f0c0096;
        public static final int result_view=0x7f0c0097;
        public static final int shadow=0x7f0c00b0;
        public static final int spinners_bg=0x7f0c00b2;
        public static final int transparent=0x7f0c00d9;
        public static final int triangle=0x7f0c00dc;
        public static final int user_text_color=0x7f0c00de;
        public static final int view_bg=0x7f0c00e8;
        public static final int viewfinder_mask=0x7f0c00e9;
        public static final int white=0x7f0c00ea;
    }
    public static final class string {
        public static final int action_settings=0x7f060041;
        public static final int app_name=0x7f060045;
        public static final int hello_world=0x7f060075;
        public static final int picture_image_loading=0x7f060014;
        public static final int picture_load_image_failed=0x7f060015;
        public static final int pull_to_refresh_footer_hint_ready=0x7f060016;
        public static final int pull_to_refresh_header_hint_loading=0x7f060017;
        public static final int pull_to_refresh_header_hint_normal=0x7f060018;
        public static final int pull_to_refresh_header_hint_normal2=0x7f060019;
        public static final int pull_to_refresh_header_hint_ready=0x7f06001a;
        public static final int pull_to_refresh_header_last_time=0x7f06001b;
        public static final int pull_to_refresh_network_error=0x7f06001c;
        public static final int pull_to_refresh_no_more_data=0x7f06001d;
        public static final int pull_to_refresh_refreshing_label=0x7f06001e;
        public static final int pushmsg_center_load_more_ongoing_text=0x7f06001f;
        public static final int pushmsg_center_no_more_msg=0x7f060020;
        public static final int pushmsg_center_pull_down_text=0x7f060021;
        public static final int pushmsg_center_pull_down_update_time=0x7f060022;
        public static final int pushmsg_center_pull_release_text=0x7f060023;
        public static final int pushmsg_center_pull_up_text=0x7f060024;
        public static final int unknown_error=0x7f060108;
        public static final int xsearch_loading=0x7f060025;
    }
    public static final class layout {
        public static final int activity_clipimage=0x7f040026;
        public static final int city_choose_dialog=0x7f040057;
        public static final int layout_date=0x7f040098;
        public static final int load_view=0x7f0400a9;
        public static final int loading_dialog=0x7f0400aa;
        public static final int pull_to_load_footer=0x7f0400b4;
        public static final int pull_to_refresh_header=0x7f0400b5;
        public static final int pull_to_refresh_header2=0x7f0400b6;
        public static final int spiner_item_layout=0x7f0400bb;
        public static final int spiner_window_layout=0x7f0400bc;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070019;
        public static final int activity_vertical_margin=0x7f070050;
        public static final int base_text_size=0x7f070054;
        public static final int picture_pull_to_refresh_footer_height=0x7f0700f7;
        public static final int picture_pull_to_refresh_last_update_time_text_size=0x7f0700f8;
        public static final int picture_pull_to_refresh_last_update_time_top_margin=0x7f0700f9;
        public static final int picture_pull_to_refresh_loading_text_size=0x7f0700fa;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080094;
        public static final int AppTheme=0x7f080095;
        public static final int PopupAnimation=0x7f0800de;
        public static final int ScreenAnimation=0x7f0800e2;
        public static final int custom_dialog=0x7f080188;
    }
    public static final class styleable {
        public static final int[] CircleImageView={
                0x7f0100b2, 0x7f0100b3
        };
        public static final int CircleImageView_border_color1=1;
        public static final int CircleImageView_border_width1=0;
        /** Attributes that can be used with a LoadingView.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #LoadingView_loadingText loadingText}</code></td><td></td></tr>
         * <tr><td><code>{@link #LoadingView_loadingTextAppearance loadingTextAppearance}</code></td><td></td></tr>
         * </table>
         * @see #LoadingView_loadingText
         * @see #LoadingView_loadingTextAppearance
         */
        public static final int[] LoadingView={
                0x7f0100e7, 0x7f0100e8
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#loadingText}
         * attribute's value can be found in the {@link #LoadingView} array.
         */
        public static final int LoadingView_loadingText=0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#loadingTextAppearance}
         * attribute's value can be found in the {@link #LoadingView} array.
         */
        public static final int LoadingView_loadingTextAppearance=1;
        /** Attributes that can be used with a PagerSlidingTabStrip.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerColor pstsDividerColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsDividerPadding pstsDividerPadding}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorColor pstsIndicatorColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsIndicatorHeight pstsIndicatorHeight}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsScrollOffset pstsScrollOffset}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsShouldExpand pstsShouldExpand}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabBackground pstsTabBackground}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTabPaddingLeftRight pstsTabPaddingLeftRight}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsTextAllCaps pstsTextAllCaps}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineColor pstsUnderlineColor}</code></td><td></td></tr>
         * <tr><td><code>{@link #PagerSlidingTabStrip_pstsUnderlineHeight pstsUnderlineHeight}</code></td><td></td></tr>
         * </table>
         * @see #PagerSlidingTabStrip_pstsDividerColor
         * @see #PagerSlidingTabStrip_pstsDividerPadding
         * @see #PagerSlidingTabStrip_pstsIndicatorColor
         * @see #PagerSlidingTabStrip_pstsIndicatorHeight
         * @see #PagerSlidingTabStrip_pstsScrollOffset
         * @see #PagerSlidingTabStrip_pstsShouldExpand
         * @see #PagerSlidingTabStrip_pstsTabBackground
         * @see #PagerSlidingTabStrip_pstsTabPaddingLeftRight
         * @see #PagerSlidingTabStrip_pstsTextAllCaps
         * @see #PagerSlidingTabStrip_pstsUnderlineColor
         * @see #PagerSlidingTabStrip_pstsUnderlineHeight
         */
        public static final int[] PagerSlidingTabStrip={
                0x7f0100f5, 0x7f0100f6, 0x7f0100f7, 0x7f0100f8,
                0x7f0100f9, 0x7f0100fa, 0x7f0100fb, 0x7f0100fc,
                0x7f0100fd, 0x7f0100fe, 0x7f0100ff
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsDividerColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsDividerColor=2;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsDividerPadding}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsDividerPadding=5;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsIndicatorColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorColor=0;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsIndicatorHeight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight=3;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsScrollOffset}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsScrollOffset=7;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsShouldExpand}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsShouldExpand=9;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsTabBackground}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsTabBackground=8;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsTabPaddingLeftRight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight=6;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsTextAllCaps}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsTextAllCaps=10;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsUnderlineColor}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineColor=1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#pstsUnderlineHeight}
         * attribute's value can be found in the {@link #PagerSlidingTabStrip} array.
         */
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight=4;
        /** Attributes that can be used with a ProgressLayout.
         * <p>Includes the following attributes:</p>
         * <table>
         * <colgroup align="left" />
         * <colgroup align="left" />
         * <tr><th>Attribute</th><th>Description</th></tr>
         * <tr><td><code>{@link #ProgressLayout_progress progress}</code></td><td></td></tr>
         * <tr><td><code>{@link #ProgressLayout_progressBackground progressBackground}</code></td><td></td></tr>
         * </table>
         * @see #ProgressLayout_progress
         * @see #ProgressLayout_progressBackground
         */
        public static final int[] ProgressLayout={
                0x7f010102, 0x7f010103
        };
        /**
         * <p>This symbol is the offset where the {@link R.attr#progress}
         * attribute's value can be found in the {@link #ProgressLayout} array.
         */
        public static final int ProgressLayout_progress=1;
        /**
         * <p>This symbol is the offset where the {@link R.attr#progressBackground}
         * attribute's value can be found in the {@link #ProgressLayout} array.
         */
        public static final int ProgressLayout_progressBackground=0;
    }
    public static final class id {
        public static final int action_settings=0x7f0d0225;
        public static final int end_time=0x7f0d01af;
        public static final int id_clipImageLayout=0x7f0d00a2;
        public static final int indication=0x7f0d01f7;
        public static final int listview=0x7f0d021f;
        public static final int loadView=0x7f0d01fa;
        public static final int promptTV=0x7f0d01f8;
        public static final int pull_to_load_footer_content=0x7f0d020c;
        public static final int pull_to_load_footer_hint_textview=0x7f0d020e;
        public static final int pull_to_load_footer_progressbar=0x7f0d020d;
        public static final int pull_to_refresh_header_arrow=0x7f0d0214;
        public static final int pull_to_refresh_header_content=0x7f0d020f;
        public static final int pull_to_refresh_header_hint_textview=0x7f0d0211;
        public static final int pull_to_refresh_header_progressbar=0x7f0d0215;
        public static final int pull_to_refresh_header_text=0x7f0d0210;
        public static final int pull_to_refresh_header_time=0x7f0d0213;
        public static final int pull_to_refresh_last_update_time_text=0x7f0d0212;
        public static final int rl_botom_clip=0x7f0d00a4;
        public static final int rl_cancel=0x7f0d00a5;
        public static final int shapeLoadingView=0x7f0d01f9;
        public static final int start_time=0x7f0d01ae;
        public static final int textView=0x7f0d021e;
        public static final int title_bar=0x7f0d00a3;
        public static final int tv_cancel=0x7f0d0146;
        public static final int tv_commit=0x7f0d009a;
        public static final int wv_city=0x7f0d0148;
        public static final int wv_country=0x7f0d0147;
    }
    public static final class drawable {
        public static final int aa_dialog_bg=0x7f020000;
        public static final int background_tab=0x7f020056;
        public static final int default_ptr_rotate=0x7f020062;
        public static final int ic_launcher=0x7f02006f;
        public static final int icon_clear=0x7f020071;
        public static final int my_self_single_normal=0x7f02008b;
        public static final int my_self_single_pressed=0x7f02008c;
        public static final int my_self_single_selector=0x7f02008d;
        public static final int my_self_top_normal=0x7f02008e;
        public static final int selector_greentored=0x7f0200ab;
        public static final int shadow=0x7f0200b2;
        public static final int shape_green_solid=0x7f0200b7;
        public static final int shape_red_solid=0x7f0200c4;
        public static final int wheel_bg=0x7f0200e2;
        public static final int wheel_val=0x7f0200e3;
        public static final int xsearch_loading=0x7f0200e4;
        public static final int xsearch_msg_pull_arrow_down=0x7f0200e5;
    }
    public static final class menu {
        public static final int main=0x7f0e0000;
    }
}
