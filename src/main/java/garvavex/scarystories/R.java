package garvavex.scarystories;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int design_bottom_sheet_slide_in=0x7f010019;
        public static final int fade_in=0x7f01001d;
        public static final int fade_out=0x7f01001e;
        public static final int reader_text_in=0x7f010033;
        public static final int slide_in_left=0x7f010036;
        public static final int slide_in_right=0x7f010037;
        public static final int slide_out_left=0x7f010038;
        public static final int slide_out_right=0x7f010039;
    }

    public static final class array {
        private array() {}

        public static final int date_formats=0x7f030000;
        public static final int date_formats_values=0x7f030001;
        public static final int share_options=0x7f030003;
        public static final int statistics_export_dialog_types=0x7f030004;
        public static final int support_project=0x7f030005;
    }

    public static final class color {
        private color() {}

        public static final int accent=0x7f060019;
        public static final int accent_2=0x7f06001a;
        public static final int accent_secondary=0x7f06001d;
        public static final int divider=0x7f060076;
        public static final int ic_launcher_background=0x7f06007d;
        public static final int primary=0x7f060317;
        public static final int primary_background=0x7f060318;
        public static final int primary_background_dark=0x7f060319;
        public static final int primary_dark=0x7f06031a;
        public static final int reading_screen_menu_selected=0x7f060323;
        public static final int secondary_element=0x7f060327;
        public static final int selected_item=0x7f06032c;
        public static final int text_disabled=0x7f060333;
        public static final int text_primary=0x7f060334;
        public static final int text_secondary=0x7f060335;
    }

    public static final class dimen {
        private dimen() {}

        public static final int abc_config_prefDialogWidth=0x7f070017;
        public static final int about_app_name_text_size=0x7f070051;
        public static final int about_app_version_text_size=0x7f070052;
        public static final int about_button_height=0x7f070053;
        public static final int about_button_width=0x7f070054;
        public static final int about_buttons_text_size=0x7f070055;
        public static final int about_main_text_extra_spacing=0x7f070056;
        public static final int about_main_text_size=0x7f070057;
        public static final int about_padding_main_text_top=0x7f070058;
        public static final int about_padding_sides=0x7f070059;
        public static final int about_padding_support_button=0x7f07005a;
        public static final int about_padding_support_text=0x7f07005b;
        public static final int about_padding_thanks_text=0x7f07005c;
        public static final int about_padding_top=0x7f07005d;
        public static final int about_padding_version_top=0x7f07005e;
        public static final int about_pudding_top_rating_button=0x7f07005f;
        public static final int body_1=0x7f070061;
        public static final int body_2=0x7f070062;
        public static final int caption=0x7f070069;
        public static final int divider=0x7f0700b6;
        public static final int headline=0x7f0700ba;
        public static final int list_item_huge=0x7f0700c5;
        public static final int match_parent=0x7f070244;
        public static final int nav_header_height=0x7f07035a;
        public static final int nav_header_vertical_spacing=0x7f07035b;
        public static final int size_1=0x7f070390;
        public static final int size_10=0x7f070391;
        public static final int size_12=0x7f070392;
        public static final int size_16=0x7f070393;
        public static final int size_18=0x7f070394;
        public static final int size_2=0x7f070395;
        public static final int size_24=0x7f070396;
        public static final int size_32=0x7f070397;
        public static final int size_36=0x7f070398;
        public static final int size_4=0x7f070399;
        public static final int size_40=0x7f07039a;
        public static final int size_48=0x7f07039b;
        public static final int size_56=0x7f07039c;
        public static final int size_6=0x7f07039d;
        public static final int size_64=0x7f07039e;
        public static final int size_8=0x7f07039f;
        public static final int spacing_big=0x7f0703a4;
        public static final int spacing_double=0x7f0703a5;
        public static final int spacing_double_responsive=0x7f0703a6;
        public static final int spacing_huge=0x7f0703a8;
        public static final int spacing_micro=0x7f0703aa;
        public static final int spacing_nano=0x7f0703ab;
        public static final int spacing_normal=0x7f0703ac;
        public static final int statistics_bottom_bar_counters=0x7f0703ad;
        public static final int statistics_bottom_bar_divider_height=0x7f0703ae;
        public static final int statistics_bottom_bar_height=0x7f0703af;
        public static final int statistics_bottom_bar_subheaders=0x7f0703b0;
        public static final int statistics_bottom_bar_subheaders_margin_bottom=0x7f0703b1;
        public static final int statistics_bottom_bar_subheaders_margin_top=0x7f0703b2;
        public static final int statistics_circular_progress_all_stories=0x7f0703b3;
        public static final int statistics_circular_progress_container_height=0x7f0703b4;
        public static final int statistics_circular_progress_diameter=0x7f0703b5;
        public static final int statistics_circular_progress_story_counter_margin_bottom=0x7f0703b6;
        public static final int statistics_circular_progress_story_counter_thin=0x7f0703b7;
        public static final int statistics_circular_progress_thickness=0x7f0703b8;
        public static final int statistics_probanner_button_height=0x7f0703b9;
        public static final int statistics_probanner_button_margin_top=0x7f0703ba;
        public static final int statistics_probanner_button_medium=0x7f0703bb;
        public static final int statistics_probanner_button_width=0x7f0703bc;
        public static final int statistics_probanner_height=0x7f0703bd;
        public static final int statistics_probanner_padding_top=0x7f0703be;
        public static final int statistics_probanner_title_medium=0x7f0703bf;
        public static final int stories_list_width=0x7f0703c0;
        public static final int stories_menu_side_padding=0x7f0703c1;
        public static final int subheading_1=0x7f0703c2;
        public static final int subheading_2=0x7f0703c3;
        public static final int title_1=0x7f0703cc;
        public static final int title_2=0x7f0703cd;
        public static final int wrap_content=0x7f0703d6;
    }

    public static final class drawable {
        private drawable() {}

        public static final int buy_app_manual_synch=0x7f080083;
        public static final int buy_app_no_ads=0x7f080084;
        public static final int buy_app_time=0x7f080085;
        public static final int ic_action_clear=0x7f0800a6;
        public static final int ic_action_clear_all=0x7f0800a7;
        public static final int ic_action_filter=0x7f0800a8;
        public static final int ic_action_search=0x7f0800ad;
        public static final int ic_check_read=0x7f0800b2;
        public static final int ic_list_check=0x7f0800b6;
        public static final int ic_list_sort_ascending=0x7f0800b7;
        public static final int ic_list_sort_descending=0x7f0800b8;
        public static final int ic_menu_camera=0x7f0800bc;
        public static final int ic_menu_gallery=0x7f0800bd;
        public static final int ic_menu_manage=0x7f0800be;
        public static final int ic_menu_send=0x7f0800bf;
        public static final int ic_menu_share=0x7f0800c0;
        public static final int ic_menu_slideshow=0x7f0800c1;
        public static final int ic_navdrawer_about=0x7f0800c6;
        public static final int ic_navdrawer_all_stories=0x7f0800c7;
        public static final int ic_navdrawer_categories=0x7f0800c8;
        public static final int ic_navdrawer_favorites=0x7f0800c9;
        public static final int ic_navdrawer_settings=0x7f0800ca;
        public static final int ic_navdrawer_statistics=0x7f0800cb;
        public static final int ic_pumpkin=0x7f0800cc;
        public static final int ic_pumpkin_selected=0x7f0800cd;
        public static final int ic_statistic_fave=0x7f0800cf;
        public static final int ic_statistic_read=0x7f0800d0;
        public static final int list_divider=0x7f0800d2;
        public static final int navdrawer=0x7f08011f;
        public static final int selector_list_item=0x7f08013c;
        public static final int selector_reader_menu_list=0x7f080140;
        public static final int shape_circle=0x7f080146;
        public static final int shape_circle_solid=0x7f080147;
        public static final int shape_progress=0x7f080148;
        public static final int shape_round_corners=0x7f080149;
        public static final int side_nav_bar=0x7f08014a;
        public static final int story_settings_favored=0x7f08014b;
        public static final int story_settings_read=0x7f08014c;
        public static final int story_settings_share=0x7f08014d;
        public static final int story_settings_unfavored=0x7f08014e;
        public static final int story_settings_unread=0x7f08014f;
        public static final int textview_menu_selector=0x7f080151;
        public static final int toolbar_reader_setting=0x7f080152;
        public static final int toolbar_story_setting=0x7f080153;
    }

    public static final class id {
        private id() {}

        public static final int action_clear=0x7f090038;
        public static final int action_reader_settings=0x7f090043;
        public static final int action_search=0x7f090044;
        public static final int action_sort_filter=0x7f090045;
        public static final int action_story_actions=0x7f090046;
        public static final int activity_buy=0x7f09004b;
        public static final int activity_settings=0x7f09004d;
        public static final int adView=0x7f09004e;
        public static final int appbar=0x7f090058;
        public static final int asc=0x7f09005b;
        public static final int background=0x7f090062;
        public static final int buy=0x7f09007a;
        public static final int categories=0x7f09007d;
        public static final int category=0x7f09007e;
        public static final int content_frame=0x7f09009a;
        public static final int date=0x7f0900a6;
        public static final int desc=0x7f0900af;
        public static final int drawer=0x7f0900c5;
        public static final int empty=0x7f0900cf;
        public static final int favorite=0x7f0900d9;
        public static final int favorites=0x7f0900da;
        public static final int fragment=0x7f0900e8;
        public static final int functional=0x7f0900eb;
        public static final int helpers=0x7f0900f4;
        public static final int length=0x7f090110;
        public static final int menu_item_icon=0x7f090154;
        public static final int menu_item_title=0x7f090155;
        public static final int nav_view=0x7f090179;
        public static final int navigation_about=0x7f09017a;
        public static final int navigation_all_stories=0x7f09017b;
        public static final int navigation_categories=0x7f090182;
        public static final int navigation_favorites=0x7f090183;
        public static final int navigation_history=0x7f09017c;
        public static final int navigation_settings=0x7f090185;
        public static final int navigation_statistics=0x7f090186;
        public static final int privacypolicy=0x7f0901b2;
        public static final int progress=0x7f0901b3;
        public static final int progressBar=0x7f0901b4;
        public static final int progressBar1=0x7f0901b5;
        public static final int progress_all=0x7f0901b6;
        public static final int progress_read=0x7f0901b9;
        public static final int promotion=0x7f0901ba;
        public static final int rate_us=0x7f0901bc;
        public static final int rating=0x7f0901bd;
        public static final int ratingbar=0x7f0901be;
        public static final int read=0x7f0901c0;
        public static final int reader=0x7f0901c1;
        public static final int reader_menu_anchor=0x7f0901c2;
        public static final int rv_stories=0x7f0901d0;
        public static final int search_view=0x7f0901e7;
        public static final int sort_container=0x7f0901fa;
        public static final int sort_filter_menu=0x7f0901fb;
        public static final int sort_filter_menu_anchor=0x7f0901fc;
        public static final int sort_order_container=0x7f0901fd;
        public static final int stories=0x7f090213;
        public static final int stories_all=0x7f090214;
        public static final int stories_read=0x7f090215;
        public static final int support_us=0x7f09021c;
        public static final int test=0x7f09022c;
        public static final int test1=0x7f09022d;
        public static final int title=0x7f090244;
        public static final int toolbar=0x7f090248;
        public static final int toolbar_container=0x7f090249;
        public static final int version=0x7f09025c;
        public static final int viewpager=0x7f090262;
        public static final int viewpagertab=0x7f090263;
        public static final int votes=0x7f090266;
    }

    public static final class integer {
        private integer() {}

        public static final int animation_time=0x7f0a0002;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_billing=0x7f0c001c;
        public static final int activity_navigation=0x7f0c001d;
        public static final int activity_reader=0x7f0c001e;
        public static final int activity_settings=0x7f0c001f;
        public static final int app_bar_main=0x7f0c0021;
        public static final int content_main=0x7f0c0026;
        public static final int fragment_about=0x7f0c0038;
        public static final int fragment_categories=0x7f0c0039;
        public static final int fragment_history=0x7f0c003a;
        public static final int fragment_reader=0x7f0c003b;
        public static final int fragment_statistics=0x7f0c003c;
        public static final int fragment_stories=0x7f0c003d;
        public static final int item_category=0x7f0c003e;
        public static final int item_statisitcs_category=0x7f0c003f;
        public static final int item_story=0x7f0c0040;
        public static final int layout_empty=0x7f0c0045;
        public static final int layout_separator_dot=0x7f0c004c;
        public static final int navigation_header=0x7f0c009b;
        public static final int view_empty=0x7f0c00c7;
        public static final int view_reader_menu_item_layout=0x7f0c00c8;
        public static final int view_reader_menu_separator=0x7f0c00c9;
        public static final int view_sort_filter_menu=0x7f0c00ca;
        public static final int view_sort_filter_menu_content=0x7f0c00cb;
        public static final int view_toolbar=0x7f0c00cc;
    }

    public static final class menu {
        private menu() {}

        public static final int menu_history=0x7f0e0000;
        public static final int menu_navigation=0x7f0e0001;
        public static final int menu_reader=0x7f0e0002;
        public static final int menu_stories=0x7f0e0003;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_launcher=0x7f0f0000;
        public static final int ic_launcher_foreground=0x7f0f0001;
        public static final int ic_launcher_round=0x7f0f0002;
    }

    public static final class string {
        private string() {}

        public static final int about_button_rate_us=0x7f12001b;
        public static final int about_button_support_us=0x7f12001c;
        public static final int about_contact=0x7f12001d;
        public static final int about_main_text=0x7f12001e;
        public static final int about_privacy_policy=0x7f12001f;
        public static final int about_support_text=0x7f120020;
        public static final int about_support_thanks=0x7f120021;
        public static final int about_version=0x7f120022;
        public static final int action_settings=0x7f120023;
        public static final int activity_settings=0x7f120024;
        public static final int ad_banner_list=0x7f120025;
        public static final int ad_banner_reader=0x7f120026;
        public static final int app_name=0x7f120028;
        public static final int buy_button_buy_for=0x7f120031;
        public static final int default_date_format=0x7f120049;
        public static final int default_web_client_id=0x7f12004c;
        public static final int filter_all=0x7f12005a;
        public static final int filter_read=0x7f12005b;
        public static final int filter_unread=0x7f12005c;
        public static final int firebase_database_url=0x7f12005d;
        public static final int gcm_defaultSenderId=0x7f12005e;
        public static final int google_api_key=0x7f12005f;
        public static final int google_app_id=0x7f120060;
        public static final int google_crash_reporting_api_key=0x7f120061;
        public static final int google_storage_bucket=0x7f120062;
        public static final int navigation_about=0x7f1200d5;
        public static final int navigation_all_stories=0x7f1200d6;
        public static final int navigation_categories=0x7f1200d7;
        public static final int navigation_drawer_close=0x7f1200d8;
        public static final int navigation_drawer_open=0x7f1200d9;
        public static final int navigation_favorites=0x7f1200da;
        public static final int navigation_history=0x7f1200dd;
        public static final int navigation_settings=0x7f1200db;
        public static final int navigation_statistics=0x7f1200dc;
        public static final int project_id=0x7f1200ed;
        public static final int rate_ask_later=0x7f1200ee;
        public static final int rate_content=0x7f1200ef;
        public static final int rate_never_ask=0x7f1200f0;
        public static final int rate_now=0x7f1200f1;
        public static final int rate_title=0x7f1200f2;
        public static final int reader_menu_story_make_favorite=0x7f1200f3;
        public static final int reader_menu_story_make_not_favorite=0x7f1200f4;
        public static final int reader_menu_story_make_read=0x7f1200f5;
        public static final int reader_menu_story_make_unread=0x7f1200f6;
        public static final int reader_menu_story_share=0x7f1200f7;
        public static final int reader_share_link=0x7f1200f8;
        public static final int reader_share_text=0x7f1200f9;
        public static final int reader_share_title=0x7f1200fa;
        public static final int reader_story_marked_favorite=0x7f1200fb;
        public static final int reader_story_marked_not_favorite=0x7f1200fc;
        public static final int reader_story_marked_read=0x7f1200fd;
        public static final int reader_story_marked_unread=0x7f1200fe;
        public static final int statistics_export_dialog_title=0x7f12010d;
        public static final int statistics_import_dialog_title=0x7f12010e;
        public static final int statistics_import_error_no_files=0x7f12010f;
        public static final int statistics_label_small=0x7f120110;
        public static final int stories_list_duration=0x7f120112;
        public static final int stories_list_rating=0x7f120113;
        public static final int stories_list_votes=0x7f120114;
        public static final int stories_list_votes_responsive=0x7f120115;
        public static final int title_activity_settings=0x7f12011c;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme=0x7f13000b;
        public static final int AppTheme_AppBarOverlay=0x7f13000c;
        public static final int AppTheme_NoActionBar=0x7f13000d;
        public static final int MyCircularProgressBar=0x7f130147;
        public static final int button_raised=0x7f13049c;
        public static final int separator=0x7f13049f;
        public static final int textview_sort_menu=0x7f1304a0;
    }

    public static final class xml {
        private xml() {}

        public static final int preference_main=0x7f150003;
    }
}
