package com.zallerio.recyclerlibrary;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int pv_divideHorizontalPadding = 0x7f0403cd;
        public static final int pv_divideVerticalPadding = 0x7f0403ce;
        public static final int pv_listDivide = 0x7f0403cf;
        public static final int pv_listDivideHeight = 0x7f0403d0;
        public static final int pv_refreshMode = 0x7f0403d1;
        public static final int wev_contourMode = 0x7f040560;
        public static final int wev_innerContourColor = 0x7f040561;
        public static final int wev_innerContourSize = 0x7f040562;
        public static final int wev_innerPaddingMode = 0x7f040563;
        public static final int wev_outContourColor = 0x7f040564;
        public static final int wev_outContourWidth = 0x7f040565;
        public static final int wev_outerBoundsColor = 0x7f040566;
        public static final int wev_text = 0x7f040567;
        public static final int wev_textColor = 0x7f040568;
        public static final int wev_textMode = 0x7f040569;
        public static final int wev_textSize = 0x7f04056a;
        public static final int wev_wheelMode = 0x7f04056b;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] PullToRefreshRecyclerView = {
                0x7f0403cd, 0x7f0403ce, 0x7f0403cf, 0x7f0403d0,
                0x7f0403d1
        };
        public static final int PullToRefreshRecyclerView_pv_divideHorizontalPadding = 0;
        public static final int PullToRefreshRecyclerView_pv_divideVerticalPadding = 1;
        public static final int PullToRefreshRecyclerView_pv_listDivide = 2;
        public static final int PullToRefreshRecyclerView_pv_listDivideHeight = 3;
        public static final int PullToRefreshRecyclerView_pv_refreshMode = 4;
        public static final int[] WheelView = {
                0x7f040560, 0x7f040561, 0x7f040562,
                0x7f040563, 0x7f040564, 0x7f040565, 0x7f040566,
                0x7f040567, 0x7f040568, 0x7f040569, 0x7f04056a,
                0x7f04056b
        };

        public static final int WheelView_wev_contourMode = 0;
        public static final int WheelView_wev_innerContourColor = 1;
        public static final int WheelView_wev_innerContourSize = 2;
        public static final int WheelView_wev_innerPaddingMode = 3;
        public static final int WheelView_wev_outContourColor = 4;
        public static final int WheelView_wev_outContourWidth = 5;
        public static final int WheelView_wev_outerBoundsColor = 6;
        public static final int WheelView_wev_text = 7;
        public static final int WheelView_wev_textColor = 8;
        public static final int WheelView_wev_textMode = 9;
        public static final int WheelView_wev_textSize =10;
        public static final int WheelView_wev_wheelMode = 11;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int btn_try_selector = 0x7f080139;
    }

    public static final class layout {
        private layout() {
        }

        public static final int listview_horizontal_footer = 0x7f0c0120;
        public static final int listview_horizontal_header = 0x7f0c0121;
        public static final int listview_vertical_footer = 0x7f0c0122;
        public static final int listview_vertical_header = 0x7f0c0123;

    }

    public static final class string {
        private string() {
        }

        public static final int check_net_info = 0x7f1000a9;
        public static final int listview_header_hint_normal = 0x7f1000f6;
        public static final int listview_header_hint_release = 0x7f1000f7;
        public static final int listview_header_last_time = 0x7f1000f8;
        public static final int listview_loading = 0x7f1000f9;
        public static final int load_complete = 0x7f1000fa;
        public static final int loading = 0x7f1000fb;
        public static final int look = 0x7f100106;
        public static final int nomore_loading = 0x7f100147;
        public static final int re_try = 0x7f10019f;
        public static final int refresh_done = 0x7f1001a0;
        public static final int refreshing = 0x7f1001a1;

    }

    public static final class color {
        private color() {
        }

        public static final int app_bg = 0x7f06001f;
        public static final int black = 0x7f060043;
        public static final int blue = 0x7f060045;
        public static final int brown = 0x7f06004d;
        public static final int dark_gray = 0x7f06006f;
        public static final int dark_red = 0x7f060070;
        public static final int divide = 0x7f0600b4;
        public static final int gray = 0x7f0600db;
        public static final int green = 0x7f0600dd;
        public static final int light_black = 0x7f06010b;
        public static final int light_green = 0x7f06010c;
        public static final int light_yellow = 0x7f06010e;
        public static final int lt_gray = 0x7f060123;
        public static final int orange = 0x7f06019b;
        public static final int red = 0x7f0601e1;
        public static final int transparent = 0x7f060222;
        public static final int white = 0x7f06022d;
        public static final int yellow = 0x7f06022f;

    }

    public static final class id {
        private id() {
        }

        public static final int all_contour = 0x7f090060;
        public static final int auto_progress = 0x7f090084;
        public static final int both = 0x7f090096;
        public static final int bottom = 0x7f090097;
        public static final int contour_padding = 0x7f090127;
        public static final int contour_width = 0x7f090128;
        public static final int custom_text = 0x7f090133;
        public static final int empty_text = 0x7f09016e;
        public static final int footer_error_layout = 0x7f0901b1;
        public static final int footer_error_text = 0x7f0901b2;
        public static final int footer_hint_textview = 0x7f0901b3;
        public static final int footer_load_layout = 0x7f0901b4;
        public static final int footer_progressbar = 0x7f0901b5;
        public static final int header = 0x7f0901d4;
        public static final int inner_contour = 0x7f090200;
        public static final int matrix_progress = 0x7f0902fc;
        public static final int none = 0x7f09034b;
        public static final int out_contour = 0x7f090365;
        public static final int progress_text = 0x7f090391;
        public static final int pull_to_refresh_progress = 0x7f0903a3;
        public static final int refresh_status_textview = 0x7f0903cb;
        public static final int rl_list_footer = 0x7f0903ed;
        public static final int rvs_contour = 0x7f09041f;
        public static final int set_progress = 0x7f090443;
        public static final int tv_error_try = 0x7f090541;
        public static final int tv_load_complete = 0x7f090586;
    }
}
