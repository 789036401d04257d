package com.lzf.easyfloat;

public final class R {

    public static final class attr {
        public static final int arcWidth = 2130968678;
        public static final int circleColor = 2130968839;
        public static final int closeShapeType = 2130968868;
        public static final int dotAngle = 2130968996;
        public static final int dotSize = 2130969000;
        public static final int durationTime = 2130969021;
        public static final int inRangeColor = 2130969170;
        public static final int loadingColor = 2130969335;
        public static final int normalColor = 2130969446;
        public static final int progressBgColor = 2130969540;
        public static final int progressColor = 2130969541;
        public static final int progressText = 2130969542;
        public static final int progressTextColor = 2130969543;
        public static final int progressTextSize = 2130969544;
        public static final int progressWidth = 2130969545;
        public static final int radius = 2130969562;
        public static final int zoomSize = 2130969979;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int add_normal = 2131230806;
        public static final int add_selected = 2131230809;
        public static final int icon_delete_normal = 2131231108;
        public static final int icon_delete_selected = 2131231109;

        private drawable() {
        }
    }

    public static final class id {
        public static final int circle = 2131296476;
        public static final int iv_add = 2131296796;
        public static final int iv_delete = 2131296821;
        public static final int oval = 2131297128;
        public static final int rect = 2131297218;
        public static final int tv_add = 2131297526;
        public static final int tv_delete = 2131297581;

        private id() {
        }
    }

    public static final class layout {
        public static final int default_add_layout = 2131492974;
        public static final int default_close_layout = 2131492975;

        private layout() {
        }
    }

    public static final class string {
        public static final int add_floating_window = 2131755039;
        public static final int app_name = 2131755157;
        public static final int delete_floating_window = 2131755202;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] CircleLoadingView = {attr.arcWidth, attr.dotAngle, attr.dotSize, attr.durationTime, attr.loadingColor};
        public static final int CircleLoadingView_arcWidth = 0;
        public static final int CircleLoadingView_dotAngle = 1;
        public static final int CircleLoadingView_dotSize = 2;
        public static final int CircleLoadingView_durationTime = 3;
        public static final int CircleLoadingView_loadingColor = 4;
        public static final int[] DefaultCloseView = {attr.closeShapeType, attr.inRangeColor, attr.normalColor, attr.zoomSize};
        public static final int DefaultCloseView_closeShapeType = 0;
        public static final int DefaultCloseView_inRangeColor = 1;
        public static final int DefaultCloseView_normalColor = 2;
        public static final int DefaultCloseView_zoomSize = 3;
        public static final int[] TasksCompletedView = {attr.circleColor, attr.progressBgColor, attr.progressColor, attr.progressText, attr.progressTextColor, attr.progressTextSize, attr.progressWidth, attr.radius};
        public static final int TasksCompletedView_circleColor = 0;
        public static final int TasksCompletedView_progressBgColor = 1;
        public static final int TasksCompletedView_progressColor = 2;
        public static final int TasksCompletedView_progressText = 3;
        public static final int TasksCompletedView_progressTextColor = 4;
        public static final int TasksCompletedView_progressTextSize = 5;
        public static final int TasksCompletedView_progressWidth = 6;
        public static final int TasksCompletedView_radius = 7;

        private styleable() {
        }
    }

    private R() {
    }
}
