package com.mimerel.mobliekopt.towerexper;

public final class R {

    public static final class anim {
        public static final int left_in = 2130968576;
        public static final int left_out = 2130968577;
        public static final int push_left_in = 2130968578;
        public static final int push_left_out = 2130968579;
        public static final int push_right_in = 2130968580;
        public static final int push_right_out = 2130968581;
        public static final int right_in = 2130968582;
        public static final int right_out = 2130968583;
    }

    public static final class attr {
    }

    public static final class color {
        public static final int link_color = 2131099649;
        public static final int listview_text = 2131099650;
        public static final int simiple_button_color = 2131099648;
    }

    public static final class drawable {
        public static final int background_login = 2130837504;
        public static final int background_login_div_bg = 2130837505;
        public static final int blue_button = 2130837506;
        public static final int correct = 2130837507;
        public static final int icon = 2130837508;
        public static final int img_icon = 2130837509;
        public static final int left = 2130837510;
        public static final int listview_bg = 2130837511;
        public static final int right = 2130837512;
        public static final int tower_exper_0 = 2130837513;
        public static final int tower_exper_1 = 2130837514;
        public static final int tower_exper_10 = 2130837515;
        public static final int tower_exper_11 = 2130837516;
        public static final int tower_exper_12 = 2130837517;
        public static final int tower_exper_13 = 2130837518;
        public static final int tower_exper_14 = 2130837519;
        public static final int tower_exper_15 = 2130837520;
        public static final int tower_exper_16 = 2130837521;
        public static final int tower_exper_17 = 2130837522;
        public static final int tower_exper_2 = 2130837523;
        public static final int tower_exper_3 = 2130837524;
        public static final int tower_exper_4 = 2130837525;
        public static final int tower_exper_5 = 2130837526;
        public static final int tower_exper_6 = 2130837527;
        public static final int tower_exper_7 = 2130837528;
        public static final int tower_exper_8 = 2130837529;
        public static final int tower_exper_9 = 2130837530;
        public static final int wrong = 2130837531;
    }

    public static final class id {
        public static final int imageView = 2131296262;
        public static final int login_div = 2131296256;
        public static final int login_password_input = 2131296259;
        public static final int login_user_input = 2131296257;
        public static final int next = 2131296264;
        public static final int password_edit = 2131296260;
        public static final int previous = 2131296263;
        public static final int signin_button = 2131296261;
        public static final int username_edit = 2131296258;
    }

    public static final class layout {
        public static final int login = 2130903040;
        public static final int play = 2130903041;
    }

    public static final class raw {
        public static final int correct = 2131034112;
        public static final int tower_exper_0 = 2131034113;
        public static final int tower_exper_1 = 2131034114;
        public static final int tower_exper_10 = 2131034115;
        public static final int tower_exper_11 = 2131034116;
        public static final int tower_exper_12 = 2131034117;
        public static final int tower_exper_13 = 2131034118;
        public static final int tower_exper_14 = 2131034119;
        public static final int tower_exper_15 = 2131034120;
        public static final int tower_exper_16 = 2131034121;
        public static final int tower_exper_2 = 2131034122;
        public static final int tower_exper_3 = 2131034123;
        public static final int tower_exper_4 = 2131034124;
        public static final int tower_exper_5 = 2131034125;
        public static final int tower_exper_6 = 2131034126;
        public static final int tower_exper_7 = 2131034127;
        public static final int tower_exper_8 = 2131034128;
        public static final int tower_exper_9 = 2131034129;
        public static final int turn_page = 2131034130;
        public static final int wrong = 2131034131;
    }

    public static final class string {
        public static final int app_name = 2131165196;
        public static final int login_dialog_msg = 2131165195;
        public static final int login_dialog_title = 2131165194;
        public static final int login_error_404 = 2131165192;
        public static final int login_error_fail = 2131165193;
        public static final int login_error_name = 2131165190;
        public static final int login_error_pwd = 2131165191;
        public static final int login_label_password = 2131165185;
        public static final int login_label_signin = 2131165186;
        public static final int login_label_username = 2131165184;
        public static final int login_ok = 2131165188;
        public static final int login_url = 2131165189;
        public static final int login_username_hint = 2131165187;
        public static final int software_type = 2131165197;
        public static final int story_name = 2131165199;
        public static final int swId = 2131165198;
    }

    public static final class style {
        public static final int normalText = 2131230720;
    }
}
