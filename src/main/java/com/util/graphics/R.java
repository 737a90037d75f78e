package com.util.graphics;

public final class R {
    public static final class drawable {
        public static final int ic_launcher = 0x7f0200cd;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
}
