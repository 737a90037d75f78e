package com.plugin;

public final class R {

    public static final class drawable{

        /**
         * 游戏图标，
         * res/drawable/ic_launcher.png，
         */
        public static final int ic_launcher = 2130837709;
    }

    /**
     * res/values/styles.xml
     */
    public static final class style {

        public static final int AppBaseTheme = 2131165184;

        public static final int AppTheme = 2131165185;
    }
}
