package android.arch.persistence.room.guava;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968747;

        public static final int fontProviderAuthority = 2130968749;

        public static final int fontProviderCerts = 2130968750;

        public static final int fontProviderFetchStrategy = 2130968751;

        public static final int fontProviderFetchTimeout = 2130968752;

        public static final int fontProviderPackage = 2130968753;

        public static final int fontProviderQuery = 2130968754;

        public static final int fontStyle = 2130968755;

        public static final int fontWeight = 2130968756;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099744;

        public static final int notification_icon_bg_color = 2131099745;

        public static final int ripple_material_light = 2131099756;

        public static final int secondary_text_default_material_light = 2131099758;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165264;

        public static final int compat_button_inset_vertical_material = 2131165265;

        public static final int compat_button_padding_horizontal_material = 2131165266;

        public static final int compat_button_padding_vertical_material = 2131165267;

        public static final int compat_control_corner_material = 2131165268;

        public static final int notification_action_icon_size = 2131165329;

        public static final int notification_action_text_size = 2131165330;

        public static final int notification_big_circle_margin = 2131165331;

        public static final int notification_content_margin_start = 2131165332;

        public static final int notification_large_icon_height = 2131165333;

        public static final int notification_large_icon_width = 2131165334;

        public static final int notification_main_column_padding_top = 2131165335;

        public static final int notification_media_narrow_margin = 2131165336;

        public static final int notification_right_icon_size = 2131165337;

        public static final int notification_right_side_padding_top = 2131165338;

        public static final int notification_small_icon_background_padding = 2131165339;

        public static final int notification_small_icon_size_as_large = 2131165340;

        public static final int notification_subtext_size = 2131165341;

        public static final int notification_top_pad = 2131165342;

        public static final int notification_top_pad_large_text = 2131165343;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131230900;

        public static final int notification_bg = 2131230901;

        public static final int notification_bg_low = 2131230902;

        public static final int notification_bg_low_normal = 2131230903;

        public static final int notification_bg_low_pressed = 2131230904;

        public static final int notification_bg_normal = 2131230905;

        public static final int notification_bg_normal_pressed = 2131230906;

        public static final int notification_icon_background = 2131230907;

        public static final int notification_template_icon_bg = 2131230908;

        public static final int notification_template_icon_low_bg = 2131230909;

        public static final int notification_tile_bg = 2131230910;

        public static final int notify_panel_notification_icon_bg = 2131230911;
    }

    public static final class id {
        private id() {}

        public static final int action_container = 2131296270;

        public static final int action_divider = 2131296272;

        public static final int action_image = 2131296273;

        public static final int action_text = 2131296279;

        public static final int actions = 2131296280;

        public static final int async = 2131296290;

        public static final int blocking = 2131296295;

        public static final int chronometer = 2131296318;

        public static final int forever = 2131296360;

        public static final int icon = 2131296377;

        public static final int icon_group = 2131296378;

        public static final int info = 2131296386;

        public static final int italic = 2131296388;

        public static final int line1 = 2131296408;

        public static final int line3 = 2131296409;

        public static final int normal = 2131296443;

        public static final int notification_background = 2131296444;

        public static final int notification_main_column = 2131296445;

        public static final int notification_main_column_container = 2131296446;

        public static final int right_icon = 2131296468;

        public static final int right_side = 2131296469;

        public static final int text = 2131296519;

        public static final int text2 = 2131296520;

        public static final int time = 2131296530;

        public static final int title = 2131296531;
    }

    public static final class integer {
        private integer() {}

        public static final int status_bar_notification_info_maxnum = 2131361803;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131427403;

        public static final int notification_action_tombstone = 2131427404;

        public static final int notification_template_custom_big = 2131427411;

        public static final int notification_template_icon_group = 2131427412;

        public static final int notification_template_part_chronometer = 2131427416;

        public static final int notification_template_part_time = 2131427417;
    }

    public static final class string {
        private string() {}

        public static final int status_bar_notification_info_overflow = 2131689590;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131755251;

        public static final int TextAppearance_Compat_Notification_Info = 2131755252;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131755254;

        public static final int TextAppearance_Compat_Notification_Time = 2131755257;

        public static final int TextAppearance_Compat_Notification_Title = 2131755259;

        public static final int Widget_Compat_NotificationActionContainer = 2131755377;

        public static final int Widget_Compat_NotificationActionText = 2131755378;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = { 2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754 };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968747, 2130968755, 2130968756 };

        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;

        public static final int FontFamilyFont_android_fontWeight = 1;

        public static final int FontFamilyFont_font = 3;

        public static final int FontFamilyFont_fontStyle = 4;

        public static final int FontFamilyFont_fontWeight = 5;
    }
}
