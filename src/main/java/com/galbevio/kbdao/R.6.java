package com.galbevio.kbdao;

/**
 * This file is an excerpt of the R resource class. It holds the style, styleable and xml
 * resource identifier constants. The other parts of the class hold the remaining resource types.
 */
public final class R {

    public static final class styleable {
        public static final int AITextView_ui_type2 = 0;
        public static final int CalcEraseButton_calcEraseAllOnHold = 0;
        public static final int CalcEraseButton_calcEraseBtnHoldDelay = 1;
        public static final int CalcEraseButton_calcEraseBtnHoldSpeed = 2;
        public static final int ChatListView_ui_type = 0;
        public static final int CircleProgressBar_animTime = 0;
        public static final int CircleProgressBar_animTime2 = 1;
        public static final int CircleProgressBar_antiAlias = 2;
        public static final int CircleProgressBar_arcColors = 3;
        public static final int CircleProgressBar_arcColors2 = 4;
        public static final int CircleProgressBar_arcWidth = 5;
        public static final int CircleProgressBar_arcWidth2 = 6;
        public static final int CircleProgressBar_bgArcColor = 7;
        public static final int CircleProgressBar_bgArcWidth = 8;
        public static final int CircleProgressBar_dottedLineCount = 9;
        public static final int CircleProgressBar_dottedLineWidth = 10;
        public static final int CircleProgressBar_foreEndColor = 11;
        public static final int CircleProgressBar_foreStartColor = 12;
        public static final int CircleProgressBar_hint = 13;
        public static final int CircleProgressBar_hint2 = 14;
        public static final int CircleProgressBar_hint2Color = 15;
        public static final int CircleProgressBar_hint2Size = 16;
        public static final int CircleProgressBar_hint3 = 17;
        public static final int CircleProgressBar_hint3Color = 18;
        public static final int CircleProgressBar_hint3Size = 19;
        public static final int CircleProgressBar_hintColor = 20;
        public static final int CircleProgressBar_hintSize = 21;
        public static final int CircleProgressBar_lineDistance = 22;
        public static final int CircleProgressBar_maxValue = 23;
        public static final int CircleProgressBar_maxValue2 = 24;
        public static final int CircleProgressBar_precision = 25;
        public static final int CircleProgressBar_startAngle = 26;
        public static final int CircleProgressBar_startAngle2 = 27;
        public static final int CircleProgressBar_sweepAngle = 28;
        public static final int CircleProgressBar_sweepAngle2 = 29;
        public static final int CircleProgressBar_textOffsetPercentInRadius = 30;
        public static final int CircleProgressBar_unit = 31;
        public static final int CircleProgressBar_unitColor = 32;
        public static final int CircleProgressBar_unitSize = 33;
        public static final int CircleProgressBar_value = 34;
        public static final int CircleProgressBar_value2 = 35;
        public static final int CircleProgressBar_value2Color = 36;
        public static final int CircleProgressBar_value2Size = 37;
        public static final int CircleProgressBar_valueColor = 38;
        public static final int CircleProgressBar_valueSize = 39;
        public static final int CircularProgress_circular_progress_border_width = 0;
        public static final int CircularProgress_circular_progress_color = 1;
        public static final int CircularProgress_circular_progress_duration = 2;
        public static final int CircularProgress_circular_progress_indeterminate = 3;
        public static final int CircularProgress_circular_progress_max = 4;
        public static final int CircularProgress_circular_progress_size = 5;
        public static final int IndicatorDotView_dotColor = 0;
        public static final int IndicatorDotView_dotRadius = 1;
        public static final int ItemInfo5_ItemInfo5_content1 = 0;
        public static final int ItemInfo5_ItemInfo5_des = 1;
        public static final int ItemInfo5_ItemInfo5_rt_image = 2;
        public static final int ItemInfo5_ItemInfo5_title = 3;
        public static final int ItemInfo5_ItemInfo5_title_image = 4;
        public static final int KeyValueItemOne_content_left = 0;
        public static final int KeyValueItemOne_content_text = 1;
        public static final int KeyValueItemOne_content_text_color = 2;
        public static final int KeyValueItemOne_is_view_arrow = 3;
        public static final int KeyValueItemOne_is_view_heng = 4;
        public static final int KeyValueItemOne_title_text = 5;
        public static final int KeyValueItemOne_title_text_color = 6;
        public static final int KeyValueItemOne_title_tip_isVisible = 7;
        public static final int KeyValueItemOne_title_tip_text = 8;
        public static final int KeyValueItemOne_title_tip_textcolor = 9;
        public static final int LiveRootItemAction_status = 0;
        public static final int RatingBar_clickable = 0;
        public static final int RatingBar_star3_1 = 1;
        public static final int RatingBar_star3_2 = 2;
        public static final int RatingBar_starCount = 3;
        public static final int RatingBar_starEmpty = 4;
        public static final int RatingBar_starFill = 5;
        public static final int RatingBar_starHalf = 6;
        public static final int RatingBar_starImageSize = 7;
        public static final int RatingBar_starPadding = 8;
        public static final int RatingBar_starStep = 9;
        public static final int RatingBar_stepSize = 10;
        public static final int SelectableRoundedImageView_android_scaleType = 0;
        public static final int SelectableRoundedImageView_sriv_border_color = 1;
        public static final int SelectableRoundedImageView_sriv_border_width = 2;
        public static final int SelectableRoundedImageView_sriv_left_bottom_corner_radius = 3;
        public static final int SelectableRoundedImageView_sriv_left_top_corner_radius = 4;
        public static final int SelectableRoundedImageView_sriv_oval = 5;
        public static final int SelectableRoundedImageView_sriv_right_bottom_corner_radius = 6;
        public static final int SelectableRoundedImageView_sriv_right_top_corner_radius = 7;
        public static final int ShadowBorderView_borderColor = 0;
        public static final int ShadowBorderView_borderWidth = 1;
        public static final int ShadowBorderView_shadowRadius = 2;
        public static final int ToolbarOne_toolbar_one_back_allow = 0;
        public static final int ToolbarOne_toolbar_one_bg = 1;
        public static final int ToolbarOne_toolbar_one_image = 2;
        public static final int ToolbarOne_toolbar_one_title = 3;
        public static final int VGItemInfoChoose_vgc_content_hint_text = 0;
        public static final int VGItemInfoChoose_vgc_content_hint_text_color = 1;
        public static final int VGItemInfoChoose_vgc_content_left = 2;
        public static final int VGItemInfoChoose_vgc_content_text = 3;
        public static final int VGItemInfoChoose_vgc_content_text_color = 4;
        public static final int VGItemInfoChoose_vgc_icon = 5;
        public static final int VGItemInfoChoose_vgc_is_view_heng = 6;
        public static final int VGItemInfoChoose_vgc_is_view_right_image = 7;
        public static final int VGItemInfoChoose_vgc_paddingVertical = 8;
        public static final int VGItemInfoChoose_vgc_right_image = 9;
        public static final int VGItemInfoChoose_vgc_title_prefix = 10;
        public static final int VGItemInfoChoose_vgc_title_prefix_color = 11;
        public static final int VGItemInfoChoose_vgc_title_text = 12;
        public static final int VGItemInfoChoose_vgc_title_text_color = 13;
        public static final int VGItemInfoChoose_vgc_visible_icon = 14;
        public static final int VGItemInfoInput_vg_item_info_input_content_hint = 0;
        public static final int VGItemInfoInput_vg_item_info_input_content_hint_color_normal = 1;
        public static final int VGItemInfoInput_vg_item_info_input_content_hint_color_warn = 2;
        public static final int VGItemInfoInput_vg_item_info_input_content_icon = 3;
        public static final int VGItemInfoInput_vg_item_info_input_content_icon_visible = 4;
        public static final int VGItemInfoInput_vg_item_info_input_content_left = 5;
        public static final int VGItemInfoInput_vg_item_info_input_have_unit = 6;
        public static final int VGItemInfoInput_vg_item_info_input_paddingVertical = 7;
        public static final int VGItemInfoInput_vg_item_info_input_title = 8;
        public static final int VGItemInfoInput_vg_item_info_input_title_prefix = 9;
        public static final int VGItemInfoInput_vg_item_info_input_title_prefix_color = 10;
        public static final int VGItemInfoInput_vg_item_info_input_unit = 11;
        public static final int VGRadioGroup_vgrg_choose_icon = 0;
        public static final int VGRadioGroup_vgrg_normal_icon = 1;
        public static final int VGRadioGroup_vgrg_paddingVertical = 2;
        public static final int VerCodeEditText_bottomLineHeight = 0;
        public static final int VerCodeEditText_bottomLineNormalColor = 1;
        public static final int VerCodeEditText_bottomLineSelectedColor = 2;
        public static final int VerCodeEditText_cursorColor = 3;
        public static final int VerCodeEditText_cursorDuration = 4;
        public static final int VerCodeEditText_cursorWidth = 5;
        public static final int VerCodeEditText_figures = 6;
        public static final int VerCodeEditText_normalBackgroundColor = 7;
        public static final int VerCodeEditText_normalBackgroundRes = 8;
        public static final int VerCodeEditText_selectedBackgroundColor = 9;
        public static final int VerCodeEditText_selectedBackgroundRes = 10;
        public static final int VerCodeEditText_verCodeMargin = 11;
        public static final int ViewPagerIndicator_android_gravity = 0;
        public static final int ViewPagerIndicator_dotPadding = 1;
        public static final int ViewPagerIndicator_dotRadius = 2;
        public static final int ViewPagerIndicator_selectedDotColor = 3;
        public static final int ViewPagerIndicator_unselectedDotColor = 4;
        public static final int ViewPagerIndicator_viewPagerId = 5;
        public static final int[] AITextView = { 2130969886 };
        public static final int[] CalcEraseButton = { 2130968786, 2130968787, 2130968788 };
        public static final int[] ChatListView = { 2130969885 };
        public static final int[] CircleProgressBar = {
                2130968667, 2130968668, 2130968672, 2130968675, 2130968676, 2130968678,
                2130968679, 2130968746, 2130968747, 2130969001, 2130969002, 2130969114,
                2130969115, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139,
                2130969140, 2130969141, 2130969143, 2130969145, 2130969316, 2130969379,
                2130969380, 2130969523, 2130969690, 2130969691, 2130969727, 2130969728,
                2130969803, 2130969887, 2130969888, 2130969889, 2130969897, 2130969898,
                2130969899, 2130969900, 2130969901, 2130969902
        };
        public static final int[] CircularProgress = {
                2130968842, 2130968843, 2130968844, 2130968845, 2130968846, 2130968847
        };
        public static final int[] IndicatorDotView = { 2130968997, 2130968999 };
        public static final int[] ItemInfo5 = {
                2130968608, 2130968609, 2130968610, 2130968611, 2130968612
        };
        public static final int[] KeyValueItemOne = {
                2130968924, 2130968925, 2130968926, 2130969185, 2130969186, 2130969847,
                2130969848, 2130969849, 2130969850, 2130969851
        };
        public static final int[] LiveRootItemAction = { 2130969703 };
        public static final int[] RatingBar = {
                2130968855, 2130969681, 2130969682, 2130969683, 2130969684, 2130969685,
                2130969686, 2130969687, 2130969688, 2130969689, 2130969707
        };
        public static final int[] SelectableRoundedImageView = {
                16843037, 2130969672, 2130969673, 2130969674, 2130969675, 2130969676, 2130969677,
                2130969678
        };
        public static final int[] ShadowBorderView = { 2130968749, 2130968752, 2130969619 };
        public static final int[] ToolbarOne = {
                2130969855, 2130969856, 2130969857, 2130969858
        };
        public static final int[] VGItemInfoChoose = {
                2130969919, 2130969920, 2130969921, 2130969922, 2130969923, 2130969924, 2130969925,
                2130969926, 2130969927, 2130969928, 2130969929, 2130969930, 2130969931, 2130969932,
                2130969933
        };
        public static final int[] VGItemInfoInput = {
                2130969907, 2130969908, 2130969909, 2130969910, 2130969911, 2130969912, 2130969913,
                2130969914, 2130969915, 2130969916, 2130969917, 2130969918
        };
        public static final int[] VGRadioGroup = {
                2130969934, 2130969935, 2130969936
        };
        public static final int[] VerCodeEditText = {
                2130968755, 2130968756, 2130968757, 2130968949, 2130968950, 2130968951, 2130969077,
                2130969444, 2130969445, 2130969612, 2130969613, 2130969904
        };
        public static final int[] ViewPagerIndicator = {
                16842927, 2130968998, 2130968999, 2130969614, 2130969890, 2130969938
        };

        private styleable() {
        }
    }

    public static final class style {
        public static final int Animation_Left = 2131820553;
        public static final int Animation_Right = 2131820554;
        public static final int AppTheme = 2131820555;
        public static final int AppTheme_TabLayout_TextAppearance = 2131820556;
        public static final int AppTheme_TabLayout_TextAppearance2 = 2131820557;
        public static final int AppTheme_TabLayout_TextAppearance3 = 2131820558;
        public static final int AppTheme_TabLayout_TextAppearance4 = 2131820559;
        public static final int BaseToolBarTheme = 2131820781;
        public static final int CommonProgressDialog = 2131820786;
        public static final int DialogStyle = 2131820787;
        public static final int FilterTag_Check = 2131820789;
        public static final int FilterTag_NoCheck = 2131820790;
        public static final int ImmersiveTheme = 2131820791;
        public static final int ImmersiveTheme2 = 2131820792;
        public static final int MaterialDialogSheet = 2131820805;
        public static final int MaterialDialogSheet3 = 2131820806;
        public static final int MaterialDialogSheetAnimation = 2131820807;
        public static final int MaterialDialogSheet_Right = 2131820808;
        public static final int MyAppPhotosTheme = 2131820809;
        public static final int TabTextSize = 2131820900;
        public static final int Theme_CustomDialog = 2131821023;
        public static final int Theme_CustomDialog2 = 2131821024;
        public static final int Theme_CustomDialog3 = 2131821025;
        public static final int Theme_CustomDialog4 = 2131821026;
        public static final int TranslucentTheme = 2131821133;
        public static final int authsdk_activity_dialog_this = 2131821347;
        public static final int dialog = 2131821352;
        public static final int rb_main_navigation_item = 2131821354;
        public static final int style_progressbar = 2131821355;

        private style() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131951616;
        public static final int provider_paths = 2131951617;

        private xml() {
        }
    }
}
