package cn.com.ralvazo.easymakelibrary;

public final class R {
    public static final class anim {
        public static final int frag_enter=0x7f01000b;
        public static final int frag_exit=0x7f01000c;
    }
    public static final class attr {
        public static final int BottomLine=0x7f020000;

        public static final int IndicatorColor=0x7f020001;

        public static final int IndicatorTextSize=0x7f020002;

        public static final int IndicatorTypeface=0x7f020003;

        public static final int LineAnim=0x7f020004;

        public static final int NormalColor=0x7f020005;

        public static final int NormalTextSize=0x7f020006;

        public static final int NormalTypeface=0x7f020007;

        public static final int TabSpace=0x7f020008;

        public static final int TextAnim=0x7f020009;

        public static final int border=0x7f020044;

        public static final int borderColor=0x7f020045;

        public static final int checkedColor=0x7f020055;

        public static final int focusPosition=0x7f02008c;

        public static final int gravity=0x7f02009a;

        public static final int horizontalSpacing=0x7f02009f;

        public static final int imageRadius=0x7f0200a5;

        public static final int percentWeight=0x7f0200fe;

        public static final int ptr_content=0x7f020105;

        public static final int ptr_duration_to_close=0x7f020106;

        public static final int ptr_duration_to_close_header=0x7f020107;

        public static final int ptr_header=0x7f020108;

        public static final int ptr_keep_header_when_refresh=0x7f020109;

        public static final int ptr_pull_to_fresh=0x7f02010a;

        public static final int ptr_ratio_of_header_height_to_refresh=0x7f02010b;

        public static final int ptr_resistance=0x7f02010c;

        public static final int ptr_rotate_ani_time=0x7f02010d;

        public static final int radius=0x7f020111;

        public static final int radiusType=0x7f020112;

        public static final int ready_video_layout_id=0x7f020116;

        public static final int roundType=0x7f020118;

        public static final int textColor=0x7f020140;

        public static final int textSize=0x7f020143;

        public static final int unCheckedColor=0x7f020160;

        public static final int verticalSpacing=0x7f020161;

        public static final int videoScale=0x7f020162;

        public static final int viewState=0x7f020163;
    }
    public static final class color {
        public static final int common_blue=0x7f040062;
        public static final int dark_gray=0x7f040063;
        public static final int gray=0x7f04006d;
        public static final int gray_lighter=0x7f04006e;
        public static final int letter_index_color=0x7f040080;
        public static final int popup_window_border_color=0x7f0400a4;
    }
    public static final class drawable {
        public static final int album_check=0x7f06005c;
        public static final int album_check_select=0x7f06005d;
        public static final int icon_material_del=0x7f06011d;
        public static final int img_btn_add=0x7f060161;
        public static final int img_check_btn=0x7f060162;
        public static final int popup_rv_background=0x7f0601bf;
        public static final int popup_window_nav_down=0x7f0601c0;
        public static final int popup_window_nav_up=0x7f0601c1;
        public static final int ptr_rotate_arrow=0x7f0601c6;
    }
    public static final class id {
        public static final int all=0x7f070029;

        public static final int bold=0x7f07003b;

        public static final int bottom=0x7f07003c;

        public static final int cb_img_check=0x7f070064;

        public static final int center_horizontal=0x7f070066;

        public static final int circle=0x7f070072;

        public static final int en_progress_video_loading=0x7f070085;

        public static final int en_video_bottom_layout=0x7f070086;

        public static final int en_video_fullscreen=0x7f070087;

        public static final int en_video_played_duration=0x7f070088;

        public static final int en_video_progress=0x7f070089;

        public static final int en_video_ready_play=0x7f07008a;

        public static final int en_video_ready_view=0x7f07008b;

        public static final int en_video_start=0x7f07008c;

        public static final int en_video_top_layout=0x7f07008d;

        public static final int en_video_total_duration=0x7f07008e;

        public static final int iv_cur_dot=0x7f070111;

        public static final int iv_del=0x7f070113;

        public static final int iv_img=0x7f07012f;

        public static final int iv_nav_down=0x7f070142;

        public static final int iv_nav_up=0x7f070143;

        public static final int left=0x7f070192;

        public static final int left_bottom=0x7f070193;

        public static final int left_right=0x7f070194;

        public static final int left_right_bottom=0x7f070195;

        public static final int left_top=0x7f070196;

        public static final int left_top_bottom=0x7f070197;

        public static final int left_top_right=0x7f070198;

        public static final int line_contain_dot=0x7f0701a9;

        public static final int line_horizontal_btns=0x7f0701b0;

        public static final int loadmore_default_footer_progressbar=0x7f0701f2;

        public static final int loadmore_default_footer_tv=0x7f0701f3;

        public static final int normal=0x7f070222;

        public static final int ptr_classic_header_rotate_view=0x7f070237;

        public static final int ptr_classic_header_rotate_view_header_last_update=0x7f070238;

        public static final int ptr_classic_header_rotate_view_header_text=0x7f070239;

        public static final int ptr_classic_header_rotate_view_header_title=0x7f07023a;

        public static final int ptr_classic_header_rotate_view_progressbar=0x7f07023b;

        public static final int rela_dot=0x7f070247;

        public static final int right=0x7f07025b;

        public static final int right_bottom=0x7f07025c;

        public static final int right_top=0x7f07025f;

        public static final int rigth=0x7f070260;

        public static final int rv_popup_item=0x7f070291;

        public static final int surface_container=0x7f0702bc;

        public static final int top=0x7f0702d0;

        public static final int top_bottom=0x7f0702d2;

        public static final int top_right_bottom=0x7f0702d3;

        public static final int underline_layout=0x7f0703c6;

        public static final int video=0x7f0703d5;

        public static final int view_header=0x7f0703d8;

        public static final int view_header_top=0x7f0703d9;

        public static final int vp_contain_dot=0x7f0703e0;

        public static final int web=0x7f0703e4;
    }
    public static final class layout {
        public static final int cube_ptr_classic_default_header=0x7f09008c;

        public static final int horizontal_btns=0x7f0900c1;

        public static final int item_add_btn=0x7f0900c6;

        public static final int item_img=0x7f0900d7;

        public static final int item_img_contain_check_btn=0x7f0900d8;

        public static final int layout_view_pager_contain_dot=0x7f090116;

        public static final int loadmore_default_footer=0x7f09013d;

        public static final int popup_window_contain_nav=0x7f09014d;
    }
    public static final class string {
        public static final int app_name=0x7f0c0028;

        public static final int cube_ptr_hours_ago=0x7f0c0075;

        public static final int cube_ptr_last_update=0x7f0c0076;

        public static final int cube_ptr_minutes_ago=0x7f0c0077;

        public static final int cube_ptr_pull_down=0x7f0c0078;

        public static final int cube_ptr_pull_down_to_refresh=0x7f0c0079;

        public static final int cube_ptr_refresh_complete=0x7f0c007a;

        public static final int cube_ptr_refreshing=0x7f0c007b;

        public static final int cube_ptr_release_to_refresh=0x7f0c007c;

        public static final int cube_ptr_seconds_ago=0x7f0c007d;
    }
    public static final class styleable {
        public static final int[] ColorIndicator={
                0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003,
                0x7f020004, 0x7f020005, 0x7f020006, 0x7f020007,
                0x7f020008, 0x7f020009
        };

        public static final int ColorIndicator_BottomLine=0;

        public static final int ColorIndicator_IndicatorColor=1;

        public static final int ColorIndicator_IndicatorTextSize=2;

        public static final int ColorIndicator_IndicatorTypeface=3;

        public static final int ColorIndicator_LineAnim=4;

        public static final int ColorIndicator_NormalColor=5;

        public static final int ColorIndicator_NormalTextSize=6;

        public static final int ColorIndicator_NormalTypeface=7;

        public static final int ColorIndicator_TabSpace=8;

        public static final int ColorIndicator_TextAnim=9;

        public static final int[] ENVideoReadyView={
                0x7f020116
        };
        public static final int ENVideoReadyView_ready_video_layout_id=0;

        public static final int[] EnableSimpleChangeBtnGroup={
                0x7f020044, 0x7f020045, 0x7f020055, 0x7f02008c,
                0x7f0200fe, 0x7f020111, 0x7f020112, 0x7f020143,
                0x7f020160
        };

        public static final int EnableSimpleChangeBtnGroup_border=0;

        public static final int EnableSimpleChangeBtnGroup_borderColor=1;

        public static final int EnableSimpleChangeBtnGroup_checkedColor=2;

        public static final int EnableSimpleChangeBtnGroup_focusPosition=3;

        public static final int EnableSimpleChangeBtnGroup_percentWeight=4;

        public static final int EnableSimpleChangeBtnGroup_radius=5;

        public static final int EnableSimpleChangeBtnGroup_radiusType=6;

        public static final int EnableSimpleChangeBtnGroup_textSize=7;

        public static final int EnableSimpleChangeBtnGroup_unCheckedColor=8;

        public static final int[] LettersSlideBar={
                0x7f020140, 0x7f020143
        };

        public static final int LettersSlideBar_textColor=0;

        public static final int LettersSlideBar_textSize=1;

        public static final int[] PtrClassicHeader={
                0x7f02010d
        };

        public static final int PtrClassicHeader_ptr_rotate_ani_time=0;

        public static final int[] PtrFrameLayout={
                0x7f020105, 0x7f020106, 0x7f020107, 0x7f020108,
                0x7f020109, 0x7f02010a, 0x7f02010b, 0x7f02010c
        };

        public static final int PtrFrameLayout_ptr_content=0;

        public static final int PtrFrameLayout_ptr_duration_to_close=1;

        public static final int PtrFrameLayout_ptr_duration_to_close_header=2;

        public static final int PtrFrameLayout_ptr_header=3;

        public static final int PtrFrameLayout_ptr_keep_header_when_refresh=4;

        public static final int PtrFrameLayout_ptr_pull_to_fresh=5;

        public static final int PtrFrameLayout_ptr_ratio_of_header_height_to_refresh=6;

        public static final int PtrFrameLayout_ptr_resistance=7;

        public static final int[] RecyclerViewMultiHeader={
                0x7f020162, 0x7f020163
        };

        public static final int RecyclerViewMultiHeader_videoScale=0;

        public static final int RecyclerViewMultiHeader_viewState=1;

        public static final int[] RoundRectImageView={
                0x7f0200a5, 0x7f020118
        };

        public static final int RoundRectImageView_imageRadius=0;

        public static final int RoundRectImageView_roundType=1;

        public static final int[] WordWrapLayout={
                0x7f02009a, 0x7f02009f, 0x7f020161
        };

        public static final int WordWrapLayout_gravity=0;

        public static final int WordWrapLayout_horizontalSpacing=1;

        public static final int WordWrapLayout_verticalSpacing=2;
    }
}
