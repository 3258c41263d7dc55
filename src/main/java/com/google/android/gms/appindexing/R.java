package com.google.android.gms.appindexing;

public final class R {
    public static final class attr {
        public static final int adSize=0x7f01001f;
        public static final int adSizes=0x7f010020;
        public static final int adUnitId=0x7f010021;
        public static final int circleCrop=0x7f010035;
        public static final int imageAspectRatio=0x7f010034;
        public static final int imageAspectRatioAdjust=0x7f010033;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f0a0013;
        public static final int common_signin_btn_dark_text_default=0x7f0a0014;
        public static final int common_signin_btn_dark_text_disabled=0x7f0a0015;
        public static final int common_signin_btn_dark_text_focused=0x7f0a0016;
        public static final int common_signin_btn_dark_text_pressed=0x7f0a0017;
        public static final int common_signin_btn_default_background=0x7f0a0018;
        public static final int common_signin_btn_light_text_default=0x7f0a0019;
        public static final int common_signin_btn_light_text_disabled=0x7f0a001a;
        public static final int common_signin_btn_light_text_focused=0x7f0a001b;
        public static final int common_signin_btn_light_text_pressed=0x7f0a001c;
        public static final int common_signin_btn_text_dark=0x7f0a0047;
        public static final int common_signin_btn_text_light=0x7f0a0048;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone=0x7f020040;
        public static final int common_ic_googleplayservices=0x7f020041;
    }
    public static final class id {
        public static final int adjust_height=0x7f0c0016;
        public static final int adjust_width=0x7f0c0017;
        public static final int none=0x7f0c000e;
        public static final int normal=0x7f0c000a;
        public static final int wrap_content=0x7f0c001f;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f0d0004;
    }
    public static final class string {
        public static final int accept=0x7f0e0019;
        public static final int auth_google_play_services_client_facebook_display_name=0x7f0e001f;
        public static final int auth_google_play_services_client_google_display_name=0x7f0e0020;
        public static final int common_android_wear_notification_needs_update_text=0x7f0e0028;
        public static final int common_android_wear_update_text=0x7f0e0029;
        public static final int common_android_wear_update_title=0x7f0e002a;
        public static final int common_google_play_services_api_unavailable_text=0x7f0e002b;
        public static final int common_google_play_services_enable_button=0x7f0e002c;
        public static final int common_google_play_services_enable_text=0x7f0e002d;
        public static final int common_google_play_services_enable_title=0x7f0e002e;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f0e002f;
        public static final int common_google_play_services_install_button=0x7f0e0030;
        public static final int common_google_play_services_install_text_phone=0x7f0e0031;
        public static final int common_google_play_services_install_text_tablet=0x7f0e0032;
        public static final int common_google_play_services_install_title=0x7f0e0033;
        public static final int common_google_play_services_invalid_account_text=0x7f0e0034;
        public static final int common_google_play_services_invalid_account_title=0x7f0e0035;
        public static final int common_google_play_services_needs_enabling_title=0x7f0e0036;
        public static final int common_google_play_services_network_error_text=0x7f0e0037;
        public static final int common_google_play_services_network_error_title=0x7f0e0038;
        public static final int common_google_play_services_notification_needs_update_title=0x7f0e0039;
        public static final int common_google_play_services_notification_ticker=0x7f0e003a;
        public static final int common_google_play_services_sign_in_failed_text=0x7f0e003b;
        public static final int common_google_play_services_sign_in_failed_title=0x7f0e003c;
        public static final int common_google_play_services_unknown_issue=0x7f0e003d;
        public static final int common_google_play_services_unsupported_text=0x7f0e003e;
        public static final int common_google_play_services_unsupported_title=0x7f0e003f;
        public static final int common_google_play_services_update_button=0x7f0e0040;
        public static final int common_google_play_services_update_text=0x7f0e0041;
        public static final int common_google_play_services_update_title=0x7f0e0042;
        public static final int common_google_play_services_updating_text=0x7f0e0043;
        public static final int common_google_play_services_updating_title=0x7f0e0044;
        public static final int common_open_on_phone=0x7f0e0045;
        public static final int create_calendar_message=0x7f0e004c;
        public static final int create_calendar_title=0x7f0e004d;
        public static final int decline=0x7f0e004e;
        public static final int store_picture_message=0x7f0e0073;
        public static final int store_picture_title=0x7f0e0074;
    }
    public static final class style {
        public static final int Theme_IAPTheme=0x7f0f00d4;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f01001f, 0x7f010020, 0x7f010021
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView={
            0x7f010033, 0x7f010034, 0x7f010035
        };
        public static final int LoadingImageView_circleCrop=2;
        public static final int LoadingImageView_imageAspectRatio=1;
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
    }
    public static final class raw {
    }
}
