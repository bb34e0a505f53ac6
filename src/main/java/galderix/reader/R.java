package galderix.reader;

public final class R {
    private R() { }

    public static final class anim {
        private anim() { }

        public static final int grow_fade_in = 0x7f010020;
        public static final int grow_fade_in_from_bottom = 0x7f010021;
        public static final int shrink_fade_out = 0x7f010034;
        public static final int shrink_fade_out_from_bottom = 0x7f010035;
    }

    public static final class array {
        private array() { }

        public static final int fonts = 0x7f030002;
    }

    public static final class color {
        private color() { }

        public static final int menu_background = 0x7f0602d9;
        public static final int menu_separator = 0x7f0602da;
        public static final int menu_theme_selection = 0x7f0602db;
        public static final int theme_dark_background = 0x7f060336;
        public static final int theme_dark_text = 0x7f060337;
        public static final int theme_grey_background = 0x7f060338;
        public static final int theme_grey_text = 0x7f060339;
        public static final int theme_sepia_background = 0x7f06033a;
        public static final int theme_sepia_text = 0x7f06033b;
        public static final int theme_white_background = 0x7f06033c;
        public static final int theme_white_text = 0x7f06033d;
    }

    public static final class dimen {
        private dimen() { }

        public static final int reader_padding = 0x7f070372;
        public static final int reader_settings_buttons_size = 0x7f070373;
        public static final int reader_settings_colors_block_margin_right = 0x7f070374;
        public static final int reader_settings_colors_block_weight = 0x7f070375;
        public static final int reader_settings_colors_line_height = 0x7f070376;
        public static final int reader_settings_colors_margins = 0x7f070377;
        public static final int reader_settings_divider_margin_top_bottom = 0x7f070378;
        public static final int reader_settings_font_arrow_margin_sides = 0x7f070379;
        public static final int reader_settings_font_select = 0x7f07037a;
        public static final int reader_settings_font_size_block_margin_right = 0x7f07037b;
        public static final int reader_settings_font_size_block_weight = 0x7f07037c;
        public static final int reader_settings_font_size_indent = 0x7f07037d;
        public static final int reader_settings_font_spinner_block_weight = 0x7f07037e;
        public static final int reader_settings_font_spinner_height = 0x7f07037f;
        public static final int reader_settings_orientation_block_weight = 0x7f070380;
        public static final int reader_settings_orientation_divider_margin_right_left = 0x7f070381;
        public static final int reader_settings_orientation_first_item_margin_left = 0x7f070382;
        public static final int reader_settings_orientation_line_height = 0x7f070383;
        public static final int reader_settings_orientation_margin_right = 0x7f070384;
        public static final int reader_settings_orientation_second_item_margin_right_left = 0x7f070385;
        public static final int reader_settings_padding_top_bottom = 0x7f070386;
        public static final int reader_settings_separator_paddings_weight = 0x7f070387;
        public static final int reader_settings_separators_height = 0x7f070388;
        public static final int reader_settings_separators_thickness = 0x7f070389;
        public static final int reader_settings_theme_fill_radius = 0x7f07038a;
        public static final int reader_settings_theme_select_border_size = 0x7f07038b;
        public static final int reader_settings_theme_selection_thickness = 0x7f07038c;
        public static final int reader_settings_theme_size = 0x7f07038d;
    }

    public static final class drawable {
        private drawable() { }

        public static final int menu_dropdown_panel_reader = 0x7f0800f5;
        public static final int reader_settings_font_bigger = 0x7f08012e;
        public static final int reader_settings_font_bigger_disabled = 0x7f08012f;
        public static final int reader_settings_font_bigger_onclick = 0x7f080130;
        public static final int reader_settings_font_smaller = 0x7f080131;
        public static final int reader_settings_font_smaller_disabled = 0x7f080132;
        public static final int reader_settings_font_smaller_onclick = 0x7f080133;
        public static final int reader_settings_orientation_auto_normal = 0x7f080134;
        public static final int reader_settings_orientation_fixed_selected = 0x7f080135;
        public static final int reader_settings_orientation_landscape_normal = 0x7f080136;
        public static final int reader_settings_orientation_landscape_selected = 0x7f080137;
        public static final int reader_settings_orientation_portrait_normal = 0x7f080138;
        public static final int reader_settings_orientation_portrait_selected = 0x7f080139;
        public static final int selector_font_size_decrease = 0x7f08013a;
        public static final int selector_font_size_increase = 0x7f08013b;
        public static final int selector_orientation_auto = 0x7f08013d;
        public static final int selector_orientation_landscape = 0x7f08013e;
        public static final int selector_orientation_portrait = 0x7f08013f;
        public static final int selector_spinner_dropdown_item = 0x7f080141;
        public static final int selector_theme_dark = 0x7f080142;
        public static final int selector_theme_grey = 0x7f080143;
        public static final int selector_theme_sepia = 0x7f080144;
        public static final int selector_theme_white = 0x7f080145;
    }

    public static final class id {
        private id() { }

        public static final int button_orientation_auto = 0x7f090075;
        public static final int button_orientation_landscape = 0x7f090076;
        public static final int button_orientation_portrait = 0x7f090077;
        public static final int button_text_size_bigger = 0x7f090078;
        public static final int button_text_size_smaller = 0x7f090079;
        public static final int reader_menu_container = 0x7f0901c3;
        public static final int reader_settings_menu = 0x7f0901c4;
        public static final int reader_webview = 0x7f0901c5;
        public static final int spinner_fonts = 0x7f090201;
        public static final int theme_dark = 0x7f09023e;
        public static final int theme_grey = 0x7f09023f;
        public static final int theme_sepia = 0x7f090241;
        public static final int theme_white = 0x7f090242;
    }

    public static final class integer {
        private integer() { }

        public static final int config_activityDefaultDur = 0x7f0a0006;
        public static final int config_activityShortDur = 0x7f0a0007;
    }

    public static final class interpolator {
        private interpolator() { }

        public static final int decelerate_cubic = 0x7f0b0006;
        public static final int decelerate_quint = 0x7f0b0007;
    }

    public static final class layout {

        public static final int layout_reader = 0x7f0c0049;
        public static final int layout_reader_menu = 0x7f0c004a;
        public static final int layout_reader_menu_vertical_separator = 0x7f0c004b;
        public static final int layout_theme = 0x7f0c004e;
        public static final int reader_menu = 0x7f0c00bb;
        public static final int spinner_dropdown_item = 0x7f0c00c1;
        public static final int spinner_item = 0x7f0c00c2;

        private layout() { }
    }

    public static final class string {
        private string() { }

        public static final int app_name = 0x7f120028;
        public static final int text_size_big = 0x7f12011a;
        public static final int text_size_small = 0x7f12011b;
    }

    public static final class style {
        private style() { }

        public static final int Dialog = 0x7f130127;
        public static final int DropDownDown = 0x7f130128;
        public static final int DropDownUp = 0x7f130129;
        public static final int theme_view = 0x7f1304a1;
    }
}
