package com.qw.curtain.lib;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int alpha_in = 2130771980;
        public static final int alpha_out = 2130771981;

        private anim() {
        }
    }

    public static final class color {
        public static final int bar = 2131099696;
        public static final int bar2 = 2131099697;
        public static final int black = 2131099715;
        public static final int white = 2131100205;

        private color() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755157;

        private string() {
        }
    }

    public static final class style {
        public static final int TransparentDialog = 2131821134;
        public static final int dialogWindowAnim = 2131821353;

        private style() {
        }
    }
}
