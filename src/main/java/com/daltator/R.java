package com.daltator;

public final class R {
    public static final class attr {
        public static final int cameraBearing = 0x7f010001;
        public static final int cameraTargetLat = 0x7f010002;
        public static final int cameraTargetLng = 0x7f010003;
        public static final int cameraTilt = 0x7f010004;
        public static final int cameraZoom = 0x7f010005;
        public static final int mapType = 0x7f010000;
        public static final int uiCompass = 0x7f010006;
        public static final int uiRotateGestures = 0x7f010007;
        public static final int uiScrollGestures = 0x7f010008;
        public static final int uiTiltGestures = 0x7f010009;
        public static final int uiZoomControls = 0x7f01000a;
        public static final int uiZoomGestures = 0x7f01000b;
        public static final int useViewLifecycle = 0x7f01000c;
        public static final int zOrderOnTop = 0x7f01000d;
    }
    public static final class drawable {
        public static final int add_favorite_disable = 0x7f020000;
        public static final int add_favorite_enable = 0x7f020001;
        public static final int airport_big = 0x7f020002;
        public static final int app_icon_final = 0x7f020003;
        public static final int arrow = 0x7f020004;
        public static final int back_edittext_inukshk_final = 0x7f020005;
        public static final int balloon_disclosure = 0x7f020006;
        public static final int balloon_overlay_bg_selector = 0x7f020007;
        public static final int balloon_overlay_close = 0x7f020008;
        public static final int balloon_overlay_focused = 0x7f020009;
        public static final int balloon_overlay_unfocused = 0x7f02000a;
        public static final int bar_big = 0x7f02000b;
        public static final int bg_bottom_navigation_left_disable = 0x7f02000c;
        public static final int bg_bottom_navigation_left_enable = 0x7f02000d;
        public static final int bg_bottom_navigation_right_disable = 0x7f02000e;
        public static final int bg_bottom_navigation_right_enable = 0x7f02000f;
        public static final int bg_detail_screen = 0x7f020010;
        public static final int bg_navigation = 0x7f020011;
        public static final int bg_splashscreen = 0x7f020012;
        public static final int car_repair_big = 0x7f020013;
        public static final int close_btn_blck = 0x7f020014;
        public static final int coffee_big = 0x7f020015;
        public static final int company_big = 0x7f020016;
        public static final int custom_info_bubble = 0x7f020017;
        public static final int default_big = 0x7f020018;
        public static final int default_icon_list = 0x7f020019;
        public static final int entertainment_big = 0x7f02001a;
        public static final int gas_big = 0x7f02001b;
        public static final int golf_course_big = 0x7f02001c;
        public static final int home_big = 0x7f02001d;
        public static final int hospital_big = 0x7f02001e;
        public static final int hotel_big = 0x7f02001f;
        public static final int ic_launcher = 0x7f020020;
        public static final int img_all_disable = 0x7f020021;
        public static final int img_all_enable = 0x7f020022;
        public static final int img_app_icon_final = 0x7f020023;
        public static final int img_arrow = 0x7f020024;
        public static final int img_favourite_disable = 0x7f020025;
        public static final int img_favourite_enable = 0x7f020026;
        public static final int img_fb_logo = 0x7f020027;
        public static final int img_find_wifi = 0x7f020028;
        public static final int img_info = 0x7f020029;
        public static final int img_logo_mdevelopment = 0x7f02002a;
        public static final int img_logo_nutec = 0x7f02002b;
        public static final int img_map_navigation = 0x7f02002c;
        public static final int img_nutec_app_icon = 0x7f02002d;
        public static final int img_refresh_disable = 0x7f02002e;
        public static final int img_refresh_enable = 0x7f02002f;
        public static final int img_wifi_navigation = 0x7f020030;
        public static final int juice_bar_big = 0x7f020031;
        public static final int mapicon = 0x7f020032;
        public static final int mekr = 0x7f020033;
        public static final int repeat = 0x7f020034;
        public static final int restaurant_big = 0x7f020035;
        public static final int shopping_big = 0x7f020036;
        public static final int starbucks_big = 0x7f020037;
        public static final int top_header = 0x7f020038;
        public static final int yelp_logo = 0x7f020039;
    }
    public static final class id {
        public static final int ad = 0x7f050014;
        public static final int add = 0x7f050024;
        public static final int add3 = 0x7f050013;
        public static final int balloon_close = 0x7f050020;
        public static final int balloon_disclosure = 0x7f05001f;
        public static final int balloon_inner_layout = 0x7f05001c;
        public static final int balloon_item_snippet = 0x7f05001e;
        public static final int balloon_item_title = 0x7f05001d;
        public static final int balloon_main_layout = 0x7f05001b;
        public static final int detail_ch_view = 0x7f050038;
        public static final int detail_ch_view2 = 0x7f05003a;
        public static final int detail_img = 0x7f050026;
        public static final int detail_img_rating = 0x7f050029;
        public static final int detail_rel_child = 0x7f050025;
        public static final int detail_rel_child1 = 0x7f050032;
        public static final int detail_txt_add = 0x7f050036;
        public static final int detail_txt_catagory = 0x7f05002b;
        public static final int detail_txt_dirc = 0x7f050039;
        public static final int detail_txt_find = 0x7f05003c;
        public static final int detail_txt_name = 0x7f050027;
        public static final int detail_txt_ph = 0x7f050031;
        public static final int detail_txt_read = 0x7f05002e;
        public static final int detail_txt_revw = 0x7f05002a;
        public static final int detail_view = 0x7f05002c;
        public static final int detail_view2 = 0x7f050030;
        public static final int dialog_img_close = 0x7f05003d;
        public static final int dialog_txt_desc = 0x7f05003e;
        public static final int imagview = 0x7f05005b;
        public static final int img_Add_Favourite = 0x7f050023;
        public static final int img_All = 0x7f05001a;
        public static final int img_ChangeNavigation = 0x7f05000a;
        public static final int img_Favourite = 0x7f050018;
        public static final int img_Refresh = 0x7f050016;
        public static final int img_arrow = 0x7f05002f;
        public static final int img_arrow_below = 0x7f050037;
        public static final int img_company_logo = 0x7f050056;
        public static final int img_find_wifi = 0x7f050021;
        public static final int img_info = 0x7f050007;
        public static final int img_logo = 0x7f050044;
        public static final int img_map = 0x7f050035;
        public static final int img_yelp_logo = 0x7f050022;
        public static final int l_about = 0x7f050050;
        public static final int l_address = 0x7f050034;
        public static final int l_background = 0x7f05005f;
        public static final int l_company_logo = 0x7f050055;
        public static final int l_copyright = 0x7f050057;
        public static final int l_header = 0x7f050006;
        public static final int l_header_bottom = 0x7f050051;
        public static final int l_header_top = 0x7f05003f;
        public static final int l_img_app_logo = 0x7f050043;
        public static final int l_learn_more = 0x7f050053;
        public static final int l_listview_all = 0x7f05000f;
        public static final int l_listview_favourite = 0x7f05000b;
        public static final int l_listview_map = 0x7f050011;
        public static final int l_main = 0x7f050005;
        public static final int l_settings = 0x7f050049;
        public static final int l_version_text = 0x7f050045;
        public static final int listview_all = 0x7f050010;
        public static final int listview_favourite = 0x7f05000e;
        public static final int main_list = 0x7f050004;
        public static final int map = 0x7f050012;
        public static final int map_mapView = 0x7f050059;
        public static final int none = 0x7f050000;
        public static final int normal = 0x7f050001;
        public static final int r_detail_txt_add = 0x7f050033;
        public static final int r_detail_txt_find = 0x7f05003b;
        public static final int r_detail_txt_read = 0x7f05002d;
        public static final int r_feature_support_request = 0x7f05004e;
        public static final int r_rate_this_app = 0x7f05004a;
        public static final int r_rating_reviews = 0x7f050028;
        public static final int r_tell_a_friend = 0x7f05004c;
        public static final int rl_bottom = 0x7f050015;
        public static final int rl_bottom_navigation_left = 0x7f050017;
        public static final int rl_bottom_navigation_right = 0x7f050019;
        public static final int rl_done = 0x7f050041;
        public static final int rl_header_favourite = 0x7f05000c;
        public static final int rl_navigation_view = 0x7f050009;
        public static final int satellite = 0x7f050002;
        public static final int terrain = 0x7f050003;
        public static final int txt_Header = 0x7f050008;
        public static final int txt_Header_favourite = 0x7f05000d;
        public static final int txt_add = 0x7f05005d;
        public static final int txt_also_available = 0x7f050052;
        public static final int txt_app_name = 0x7f050046;
        public static final int txt_company_name = 0x7f050048;
        public static final int txt_copyright = 0x7f050058;
        public static final int txt_dist = 0x7f05005e;
        public static final int txt_done = 0x7f050042;
        public static final int txt_feature_support_request = 0x7f05004f;
        public static final int txt_learn_more = 0x7f050054;
        public static final int txt_name = 0x7f05005c;
        public static final int txt_rate_this_app = 0x7f05004b;
        public static final int txt_settings = 0x7f050040;
        public static final int txt_tell_a_friend = 0x7f05004d;
        public static final int txt_version = 0x7f050047;
        public static final int webview = 0x7f05005a;
    }
    public static final class layout {
        public static final int activity_wi_fi_finder = 0x7f030000;
        public static final int activity_wi_fi_finder2 = 0x7f030001;
        public static final int balloon_overlay = 0x7f030002;
        public static final int detail_screen = 0x7f030003;
        public static final int dialog_text = 0x7f030004;
        public static final int info = 0x7f030005;
        public static final int map_screen = 0x7f030006;
        public static final int marker_demo = 0x7f030007;
        public static final int near_by_wifi_hotspots = 0x7f030008;
        public static final int nutec_apps_facebook = 0x7f030009;
        public static final int raw_list = 0x7f03000a;
        public static final int splashscreen = 0x7f03000b;
    }
    public static final class raw {
        public static final int wifimngbizcaticon = 0x7f040000;
    }
    public static final class string {
        public static final int app_name = 0x7f06000b;
        public static final int common_google_play_services_enable_button = 0x7f060006;
        public static final int common_google_play_services_enable_text = 0x7f060005;
        public static final int common_google_play_services_enable_title = 0x7f060004;
        public static final int common_google_play_services_install_button = 0x7f060003;
        public static final int common_google_play_services_install_text_phone = 0x7f060001;
        public static final int common_google_play_services_install_text_tablet = 0x7f060002;
        public static final int common_google_play_services_install_title = 0x7f060000;
        public static final int common_google_play_services_unknown_issue = 0x7f060009;
        public static final int common_google_play_services_update_button = 0x7f06000a;
        public static final int common_google_play_services_update_text = 0x7f060008;
        public static final int common_google_play_services_update_title = 0x7f060007;
        public static final int hello_world = 0x7f06000c;
        public static final int menu_settings = 0x7f06000d;
        public static final int tell_a_friend_body_first_half = 0x7f060010;
        public static final int tell_a_friend_body_second_half = 0x7f060011;
        public static final int tell_a_friend_body_third_half = 0x7f060012;
        public static final int txt_copyright = 0x7f06000e;
        public static final int txt_rights_reserved = 0x7f06000f;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f070000;
        public static final int AppTheme = 0x7f070001;
    }
    public static final class styleable {
        public static final int[] MapAttrs = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007,
            0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d
        };
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#cameraBearing}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#cameraTargetLat}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#cameraTargetLng}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#cameraTilt}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#cameraZoom}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#mapType}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_mapType = 0;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#uiCompass}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiCompass = 6;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#uiRotateGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#uiScrollGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#uiTiltGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#uiZoomControls}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#uiZoomGestures}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#useViewLifecycle}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**
         * <p>This symbol is the offset where the {@link com.daltator.R.attr#zOrderOnTop}
         * attribute's value can be found in the {@link #MapAttrs} array.
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    }
}
