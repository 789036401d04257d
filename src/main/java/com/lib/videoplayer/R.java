package com.lib.videoplayer;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099715;
        public static final int main_color = 2131099941;
        public static final int white = 2131100205;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_0_vip_lock_meng_heng = 2131230837;
        public static final int bg_0_vip_lock_meng_shu = 2131230838;
        public static final int bg_1234_large_2_high = 2131230843;
        public static final int bg_1234_large_dark = 2131230844;
        public static final int bg_1234_large_haveside_1 = 2131230850;
        public static final int bg_1234_large_noside_high = 2131230870;
        public static final int bg_1234_large_noside_high2 = 2131230871;
        public static final int bg_1234_large_noside_vip2 = 2131230876;
        public static final int bg_radius_4 = 2131231005;
        public static final int bg_retry = 2131231006;
        public static final int ic_palyer_share = 2131231087;
        public static final int ic_player_back = 2131231088;
        public static final int ic_player_center_start = 2131231089;
        public static final int ic_player_enlarge = 2131231090;
        public static final int ic_player_pause = 2131231091;
        public static final int ic_player_replay = 2131231092;
        public static final int ic_player_shrink = 2131231093;
        public static final int ic_player_start = 2131231094;
        public static final int img_default = 2131231123;
        public static final int loading00 = 2131231142;
        public static final int loading01 = 2131231143;
        public static final int loading02 = 2131231144;
        public static final int loading03 = 2131231145;
        public static final int loading04 = 2131231146;
        public static final int loading05 = 2131231147;
        public static final int loading06 = 2131231148;
        public static final int loading07 = 2131231149;
        public static final int loading08 = 2131231150;
        public static final int loading09 = 2131231151;
        public static final int loading10 = 2131231152;
        public static final int loading11 = 2131231153;
        public static final int loading12 = 2131231154;
        public static final int loading13 = 2131231155;
        public static final int loading14 = 2131231156;
        public static final int loading15 = 2131231157;
        public static final int loading16 = 2131231158;
        public static final int loading17 = 2131231159;
        public static final int loading18 = 2131231160;
        public static final int loading19 = 2131231161;
        public static final int loading20 = 2131231162;
        public static final int loading21 = 2131231163;
        public static final int loading22 = 2131231164;
        public static final int loading23 = 2131231165;
        public static final int loading24 = 2131231166;
        public static final int loading25 = 2131231167;
        public static final int loading26 = 2131231168;
        public static final int loading27 = 2131231169;
        public static final int loading28 = 2131231170;
        public static final int loading29 = 2131231171;
        public static final int pb_change = 2131231220;
        public static final int player_mask_bottom = 2131231223;
        public static final int player_mask_top = 2131231224;
        public static final int seek_progress = 2131231296;
        public static final int seek_thumb = 2131231299;
        public static final int seek_thumb_normal = 2131231300;
        public static final int seek_thumb_pressed = 2131231301;
        public static final int shape_tv_child_id_choosed = 2131231360;
        public static final int shape_tv_child_id_default = 2131231361;
        public static final int video_loading = 2131231385;

        private drawable() {
        }
    }

    public static final class id {
        public static final int back = 2131296389;
        public static final int bottom = 2131296407;
        public static final int center_start = 2131296450;
        public static final int change_brightness = 2131296455;
        public static final int change_brightness_progress = 2131296456;
        public static final int change_position = 2131296457;
        public static final int change_position_current = 2131296458;
        public static final int change_volume = 2131296459;
        public static final int change_volume_progress = 2131296460;
        public static final int cl_2speed = 2131296481;
        public static final int cl_event = 2131296493;
        public static final int cl_net_state = 2131296501;
        public static final int completed = 2131296535;
        public static final int completed_back = 2131296536;
        public static final int completed_video_title = 2131296537;
        public static final int duration = 2131296612;
        public static final int error = 2131296630;
        public static final int full_screen = 2131296700;
        public static final int image = 2131296750;
        public static final int iv_ai = 2131296799;
        public static final int iv_collect = 2131296813;
        public static final int iv_fangxiang = 2131296829;
        public static final int iv_next = 2131296856;
        public static final int iv_setting = 2131296874;
        public static final int iv_suo = 2131296880;
        public static final int iv_volume = 2131296898;
        public static final int ll_bottom_left = 2131296941;
        public static final int ll_bottom_right = 2131296942;
        public static final int load_text = 2131296981;
        public static final int loading = 2131296982;
        public static final int next = 2131297091;
        public static final int position = 2131297162;
        public static final int replay = 2131297230;
        public static final int restart_or_pause = 2131297233;
        public static final int retry = 2131297234;
        public static final int rl_play_state_controller = 2131297268;
        public static final int rl_seek = 2131297275;
        public static final int seek = 2131297337;
        public static final int share = 2131297350;
        public static final int title = 2131297465;
        public static final int top = 2131297481;
        public static final int tv_continue_video = 2131297568;
        public static final int tv_definition = 2131297579;
        public static final int tv_definition2 = 2131297580;
        public static final int tv_hint = 2131297634;
        public static final int tv_open_vip = 2131297701;
        public static final int tv_open_vip_hint = 2131297702;
        public static final int tv_quite_video = 2131297752;
        public static final int tv_speed = 2131297780;
        public static final int tv_speed2 = 2131297781;
        public static final int tv_title1 = 2131297799;
        public static final int tv_video_title = 2131297825;
        public static final int tv_xuanji = 2131297842;
        public static final int vg_vip_lock_meng = 2131297869;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_tv_child = 2131493134;
        public static final int nice_video_palyer_controller = 2131493202;
        public static final int vg_vip_lock_meng = 2131493315;
        public static final int video_palyer_controller = 2131493319;
        public static final int video_palyer_controller2 = 2131493320;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ai_fullscreen = 2131558404;
        public static final int bofang = 2131558416;
        public static final int collect_checked = 2131558458;
        public static final int collect_unchecked = 2131558460;
        public static final int fanhuibai = 2131558505;
        public static final int feiquanping = 2131558507;
        public static final int ic_palyer_brightness = 2131558525;
        public static final int ic_palyer_volume = 2131558526;
        public static final int ic_palyer_volume0 = 2131558527;
        public static final int jiesuo = 2131558557;
        public static final int quanpingmu = 2131558623;
        public static final int suoping = 2131558644;
        public static final int suopingdibu = 2131558645;
        public static final int video_next = 2131558668;
        public static final int video_replay = 2131558669;
        public static final int video_setting = 2131558670;
        public static final int xianghou = 2131558693;
        public static final int xiangqian = 2131558694;
        public static final int xiayiji = 2131558695;
        public static final int zanting = 2131558696;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131755157;
        public static final int global_open_vip = 2131755219;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_CustomDialog2 = 2131821024;

        private style() {
        }
    }
}
