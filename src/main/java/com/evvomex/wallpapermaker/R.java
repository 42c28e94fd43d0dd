package com.evvomex.wallpapermaker;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int black = 0x7f050021;
        public static final int ic_launcher_background = 0x7f05006e;
        public static final int purple_200 = 0x7f050252;
        public static final int purple_500 = 0x7f050253;
        public static final int purple_700 = 0x7f050254;
        public static final int teal_200 = 0x7f050262;
        public static final int teal_700 = 0x7f050263;
        public static final int white = 0x7f050269;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_foreground = 0x7f070084;
        public static final int ic_launcher_surface = 0x7f070085;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0c0000;
        public static final int ic_launcher_round = 0x7f0c0001;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0f001c;
        public static final int default_web_client_id = 0x7f0f0038;
        public static final int gcm_defaultSenderId = 0x7f0f0040;
        public static final int google_api_key = 0x7f0f0041;
        public static final int google_app_id = 0x7f0f0042;
        public static final int google_crash_reporting_api_key = 0x7f0f0043;
        public static final int google_storage_bucket = 0x7f0f0044;
        public static final int project_id = 0x7f0f009c;
    }

    public static final class style {
        private style() {
        }

        public static final int Theme_WallpaperMaker_A = 0x7f10028f;
        public static final int Theme_WallpaperMaker_B = 0x7f100290;
    }
}
