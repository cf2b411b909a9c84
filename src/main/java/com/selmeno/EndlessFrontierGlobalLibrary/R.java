package com.selmeno.EndlessFrontierGlobalLibrary;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int ic_stat_elsarix_embedded = 2131165310;
        public static int notification_icon2 = 2131165321;

        private drawable() {
        }
    }

    public static final class string {
        public static int default_web_client_id = 2131624014;
        public static int firebase_database_url = 2131624023;
        public static int gcm_defaultSenderId = 2131624029;
        public static int google_api_key = 2131624030;
        public static int google_app_id = 2131624031;
        public static int google_crash_reporting_api_key = 2131624032;
        public static int google_storage_bucket = 2131624033;
        public static int project_id = 2131624040;

        private string() {
        }
    }
}
