package com.huawei.android.hms.push;

public final class R {

    private R() {}

    public static final class style {
        public static final int upsdkDlDialog = 2131821273;

        private style() {}
    }

    public static final class string {
        public static final int connect_server_fail_prompt_toast = 2131755185;
        public static final int getting_message_fail_prompt_toast = 2131755303;
        public static final int hms_abort = 2131755324;
        public static final int hms_abort_message = 2131755325;
        public static final int hms_bindfaildlg_message = 2131755326;
        public static final int hms_bindfaildlg_title = 2131755327;
        public static final int hms_cancel = 2131755328;
        public static final int hms_check_failure = 2131755329;
        public static final int hms_check_no_update = 2131755330;
        public static final int hms_checking = 2131755331;
        public static final int hms_confirm = 2131755332;
        public static final int hms_download_failure = 2131755333;
        public static final int hms_download_no_space = 2131755334;
        public static final int hms_download_retry = 2131755335;
        public static final int hms_downloading = 2131755336;
        public static final int hms_downloading_loading = 2131755337;
        public static final int hms_downloading_new = 2131755338;
        public static final int hms_gamebox_name = 2131755339;
        public static final int hms_install = 2131755340;
        public static final int hms_install_message = 2131755341;
        public static final int hms_push_channel = 2131755342;
        public static final int hms_retry = 2131755343;
        public static final int hms_update = 2131755344;
        public static final int hms_update_message = 2131755345;
        public static final int hms_update_message_new = 2131755346;
        public static final int hms_update_title = 2131755347;
        public static final int no_available_network_prompt_toast = 2131755496;
        public static final int third_app_dl_cancel_download_prompt_ex = 2131755873;
        public static final int third_app_dl_install_failed = 2131755874;
        public static final int third_app_dl_sure_cancel_download = 2131755875;
        public static final int upsdk_app_dl_installing = 2131755921;
        public static final int upsdk_app_download_info_new = 2131755922;
        public static final int upsdk_app_size = 2131755923;
        public static final int upsdk_app_version = 2131755924;
        public static final int upsdk_cancel = 2131755925;
        public static final int upsdk_checking_update_prompt = 2131755926;
        public static final int upsdk_choice_update = 2131755927;
        public static final int upsdk_detail = 2131755928;
        public static final int upsdk_install = 2131755929;
        public static final int upsdk_ota_app_name = 2131755930;
        public static final int upsdk_ota_cancel = 2131755931;
        public static final int upsdk_ota_force_cancel_new = 2131755932;
        public static final int upsdk_ota_notify_updatebtn = 2131755933;
        public static final int upsdk_ota_title = 2131755934;
        public static final int upsdk_update_check_no_new_version = 2131755935;
        public static final int upsdk_updating = 2131755936;

        private string() {}
    }

    public static final class layout {
        public static final int hms_download_progress = 2131493078;
        public static final int hwpush_buttons_layout = 2131493079;
        public static final int hwpush_icons_layout = 2131493080;
        public static final int hwpush_layout2 = 2131493081;
        public static final int hwpush_layout4 = 2131493082;
        public static final int hwpush_layout7 = 2131493083;
        public static final int hwpush_layout8 = 2131493084;
        public static final int upsdk_app_dl_progress_dialog = 2131493369;
        public static final int upsdk_ota_update_view = 2131493370;

        private layout() {}
    }

    public static final class id {
        public static final int action = 2131296308;
        public static final int appsize_textview = 2131296361;
        public static final int big_pic = 2131296428;
        public static final int cancel_imageview = 2131296484;
        public static final int content_layout = 2131296545;
        public static final int content_textview = 2131296547;
        public static final int divider = 2131296591;
        public static final int download_info_progress = 2131296598;
        public static final int hms_message_text = 2131297022;
        public static final int hms_progress_bar = 2131297023;
        public static final int hms_progress_text = 2131297024;
        public static final int icon = 2131297030;
        public static final int line1 = 2131297223;
        public static final int line3 = 2131297224;
        public static final int linear_buttons = 2131297225;
        public static final int linear_icons = 2131297226;
        public static final int name = 2131297731;
        public static final int name_layout = 2131297732;
        public static final int name_textview = 2131297733;
        public static final int right_btn = 2131297895;
        public static final int size = 2131298019;
        public static final int size_layout = 2131298020;
        public static final int small_btn = 2131298023;
        public static final int smallicon = 2131298026;
        public static final int status_bar_latest_event_content = 2131298055;
        public static final int text = 2131298143;
        public static final int third_app_dl_progress_text = 2131298162;
        public static final int third_app_dl_progressbar = 2131298163;
        public static final int third_app_warn_text = 2131298164;
        public static final int title = 2131298175;
        public static final int version = 2131298487;
        public static final int version_layout = 2131298490;
        public static final int version_textview = 2131298491;

        private id() {}
    }

    public static final class drawable {
        public static final int upsdk_btn_emphasis_normal_layer = 2131231998;
        public static final int upsdk_cancel_normal = 2131231999;
        public static final int upsdk_cancel_pressed = 2131232000;
        public static final int upsdk_third_download_bg = 2131232001;
        public static final int upsdk_update_all_button = 2131232002;

        private drawable() {}
    }

    public static final class dimen {
        public static final int upsdk_dialog_content_size = 2131165682;
        public static final int upsdk_dialog_subtitle_size = 2131165683;

        private dimen() {}
    }

    public static final class color {
        public static final int upsdk_black = 2131100038;
        public static final int upsdk_blue_text_007dff = 2131100039;
        public static final int upsdk_category_button_select_pressed = 2131100040;
        public static final int upsdk_category_button_select_stroke = 2131100041;
        public static final int upsdk_white = 2131100042;

        private color() {}
    }
}
