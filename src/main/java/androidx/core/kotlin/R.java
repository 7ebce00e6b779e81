package androidx.core.kotlin;

public final class R {
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131624195;
        public static final int TextAppearance_Compat_Notification_Info = 2131624196;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131624198;
        public static final int TextAppearance_Compat_Notification_Time = 2131624201;
        public static final int TextAppearance_Compat_Notification_Title = 2131624203;
        public static final int Widget_Compat_NotificationActionContainer = 2131624324;
        public static final int Widget_Compat_NotificationActionText = 2131624325;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131558531;
    }

    public static final class layout {
        public static final int notification_action = 2131361856;
        public static final int notification_action_tombstone = 2131361857;
        public static final int notification_template_custom_big = 2131361864;
        public static final int notification_template_icon_group = 2131361865;
        public static final int notification_template_part_chronometer = 2131361869;
        public static final int notification_template_part_time = 2131361870;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296266;
    }

    public static final class id {
        public static final int action_container = 2131230737;
        public static final int action_divider = 2131230739;
        public static final int action_image = 2131230740;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int async = 2131230756;
        public static final int blocking = 2131230761;
        public static final int chronometer = 2131230790;
        public static final int forever = 2131230842;
        public static final int icon = 2131230869;
        public static final int icon_group = 2131230870;
        public static final int info = 2131230881;
        public static final int italic = 2131230884;
        public static final int line1 = 2131230891;
        public static final int line3 = 2131230892;
        public static final int normal = 2131230907;
        public static final int notification_background = 2131230908;
        public static final int notification_main_column = 2131230909;
        public static final int notification_main_column_container = 2131230910;
        public static final int right_icon = 2131230933;
        public static final int right_side = 2131230934;
        public static final int tag_transition_group = 2131230980;
        public static final int text = 2131230986;
        public static final int text2 = 2131230987;
        public static final int time = 2131230993;
        public static final int title = 2131230994;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165371;
        public static final int notification_bg = 2131165372;
        public static final int notification_bg_low = 2131165373;
        public static final int notification_bg_low_normal = 2131165374;
        public static final int notification_bg_low_pressed = 2131165375;
        public static final int notification_bg_normal = 2131165376;
        public static final int notification_bg_normal_pressed = 2131165377;
        public static final int notification_icon_background = 2131165378;
        public static final int notification_template_icon_bg = 2131165379;
        public static final int notification_template_icon_low_bg = 2131165380;
        public static final int notification_tile_bg = 2131165381;
        public static final int notify_panel_notification_icon_bg = 2131165382;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131099742;
        public static final int compat_button_inset_vertical_material = 2131099743;
        public static final int compat_button_padding_horizontal_material = 2131099744;
        public static final int compat_button_padding_vertical_material = 2131099745;
        public static final int compat_control_corner_material = 2131099746;
        public static final int notification_action_icon_size = 2131099800;
        public static final int notification_action_text_size = 2131099801;
        public static final int notification_big_circle_margin = 2131099802;
        public static final int notification_content_margin_start = 2131099803;
        public static final int notification_large_icon_height = 2131099804;
        public static final int notification_large_icon_width = 2131099805;
        public static final int notification_main_column_padding_top = 2131099806;
        public static final int notification_media_narrow_margin = 2131099807;
        public static final int notification_right_icon_size = 2131099808;
        public static final int notification_right_side_padding_top = 2131099809;
        public static final int notification_small_icon_background_padding = 2131099810;
        public static final int notification_small_icon_size_as_large = 2131099811;
        public static final int notification_subtext_size = 2131099812;
        public static final int notification_top_pad = 2131099813;
        public static final int notification_top_pad_large_text = 2131099814;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034223;
        public static final int notification_icon_bg_color = 2131034224;
        public static final int ripple_material_light = 2131034235;
        public static final int secondary_text_default_material_light = 2131034237;
    }

    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2130968576;
    }

    public static final class attr {
        public static final int font = 2130903253;
        public static final int fontProviderAuthority = 2130903255;
        public static final int fontProviderCerts = 2130903256;
        public static final int fontProviderFetchStrategy = 2130903257;
        public static final int fontProviderFetchTimeout = 2130903258;
        public static final int fontProviderPackage = 2130903259;
        public static final int fontProviderQuery = 2130903260;
        public static final int fontStyle = 2130903261;
        public static final int fontWeight = 2130903262;
    }

    public static final class styleable {
        public static final int[] FontFamily = {2130903255, 2130903256, 2130903257, 2130903258, 2130903259, 2130903260};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 2130903253, 2130903261, 2130903262};
    }
}
