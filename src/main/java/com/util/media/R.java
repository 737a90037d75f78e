package com.util.media;

public final class R {
    public static final class raw {
        public static final int arrow = 0x7f060000;
        public static final int attack1 = 0x7f060001;
        public static final int battle = 0x7f060002;
        public static final int big_arrow = 0x7f060003;
        public static final int box = 0x7f060004;
        public static final int building_complete = 0x7f060005;
        public static final int building_construction = 0x7f060006;
        public static final int click = 0x7f060007;
        public static final int dead_house = 0x7f060008;
        public static final int effect1 = 0x7f060009;
        public static final int equip_up = 0x7f06000a;
        public static final int fight = 0x7f06000b;
        public static final int login = 0x7f06000c;
        public static final int lose = 0x7f06000d;
        public static final int move_house = 0x7f06000e;
        public static final int rock = 0x7f06000f;
        public static final int stage_switch = 0x7f060010;
        public static final int town = 0x7f060011;
        public static final int win = 0x7f060012;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
}
