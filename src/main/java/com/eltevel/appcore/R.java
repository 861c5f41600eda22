package com.eltevel.appcore;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static int fancy_img = 2130903461;
        public static int fancy_selected_img = 2130903462;
        public static int fancy_selected_text = 2130903463;
        public static int fancy_side = 2130903464;
        public static int fancy_text = 2130903465;
        public static int metaButtonBarButtonStyle = 2130903727;
        public static int metaButtonBarStyle = 2130903728;
    }

    public static final class color {
        private color() {
        }

        public static int white = 2131034333;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int btnSize = 2131099733;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int background = 2131165286;
        public static int bg1 = 2131165287;
        public static int category_backgound = 2131165296;
        public static int exit_background_button = 2131165323;
        public static int exit_background_circle = 2131165324;
        public static int exit_background_stars = 2131165325;
        public static int fancy_button_text_background = 2131165326;
        public static int ic_exit_borderless = 2131165333;
        public static int ic_exit_cancel = 2131165334;
        public static int ic_favorite_add = 2131165335;
        public static int ic_stars = 2131165349;
        public static int klepsydra = 2131165353;
        public static int new_exit_background = 2131165379;
        public static int splash = 2131165399;
        public static int splash_without_logo = 2131165400;
        public static int sucess_message_background = 2131165401;
    }

    public static final class id {
        private id() {
        }

        public static int body = 2131230817;
        public static int btnClose2 = 2131230829;
        public static int btnClose3 = 2131230830;
        public static int btn_cancel2 = 2131230837;
        public static int btn_cancel3 = 2131230838;
        public static int btn_exit2 = 2131230839;
        public static int btn_exit3 = 2131230840;
        public static int etb_page = 2131230935;
        public static int exit_view_container_with_rate = 2131230937;
        public static int exit_view_container_with_suggestion = 2131230938;
        public static int fancy_image = 2131230943;
        public static int fancy_text = 2131230944;
        public static int guideline = 2131230971;
        public static int imgAppAd1 = 2131230985;
        public static int imgAppAd2 = 2131230986;
        public static int imgAppAd3 = 2131230987;
        public static int ivBanner = 2131230996;
        public static int left = 2131231004;
        public static int right = 2131231124;
        public static int starsContainer = 2131231182;
        public static int suggestions = 2131231193;
        public static int title = 2131231232;
        public static int tvRateView = 2131231249;
        public static int tvTitle = 2131231250;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_splashscreen = 2131427362;
        public static int change_page_dialog = 2131427366;
        public static int exit_view = 2131427383;
        public static int exit_with_rate = 2131427384;
        public static int fancy_button = 2131427385;
        public static int fancy_button_left = 2131427386;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int ic_launcher = 2131492864;
    }

    public static final class string {
        private string() {
        }

        public static int after_download_snackbar_message = 2131689499;
        public static int app_name = 2131689501;
        public static int dialog_btn_cancel = 2131689530;
        public static int dialog_button_exit = 2131689531;
        public static int dialog_button_quit = 2131689532;
        public static int dialog_button_rate = 2131689533;
        public static int dialog_message_quit_question = 2131689534;
        public static int id_ad_fullscreen = 2131689553;
        public static int id_app = 2131689554;
        public static int load_ads = 2131689556;
        public static int menu_refresh = 2131689577;
        public static int no_favorites_message = 2131689616;
        public static int no_permission = 2131689617;
        public static int polecane_wyjdz = 2131689634;
        public static int przejdz_do_tapety = 2131689636;
        public static int server1 = 2131689645;
        public static int server2 = 2131689646;
        public static int setup_wifi = 2131689647;
        public static int share_text = 2131689648;
        public static int toast_added_to_favorites = 2131689650;
        public static int toast_after_set = 2131689651;
        public static int toast_internet_connection_resume = 2131689652;
        public static int toast_no_internet_connection = 2131689653;
        public static int toast_removed_from_favorites = 2131689654;
        public static int zglos_lubi = 2131689657;
        public static int zglos_pobierz = 2131689658;
        public static int zglos_set = 2131689659;
    }

    public static final class style {
        private style() {
        }

        public static int actionButton = 2131755733;
    }

    public static final class styleable {
        private styleable() {
        }

        public static int ButtonBarContainerTheme_metaButtonBarButtonStyle = 0;
        public static int ButtonBarContainerTheme_metaButtonBarStyle = 1;
        public static int[] ButtonBarContainerTheme = {
                R.attr.metaButtonBarButtonStyle, R.attr.metaButtonBarStyle
        };
        public static int[] FancyButton = {
                R.attr.fancy_img, R.attr.fancy_selected_img, R.attr.fancy_selected_text,
                R.attr.fancy_side, R.attr.fancy_text
        };
        public static int FancyButton_fancy_img = 0;
        public static int FancyButton_fancy_selected_img = 1;
        public static int FancyButton_fancy_selected_text = 2;
        public static int FancyButton_fancy_side = 3;
        public static int FancyButton_fancy_text = 4;
    }
}
