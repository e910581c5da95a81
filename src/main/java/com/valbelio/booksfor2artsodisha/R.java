package com.valbelio.booksfor2artsodisha;

public final class R {
    private R() {}

    public static final class color {
        public static final int Holo_orange_light = 2131034112;
        public static final int accentColor = 2131034138;
        public static final int black = 2131034147;
        public static final int blue = 2131034148;
        public static final int brown = 2131034155;
        public static final int cyan = 2131034179;
        public static final int gold = 2131034226;
        public static final int green = 2131034227;
        public static final int grey = 2131034228;
        public static final int ic_back_background = 2131034231;
        public static final int ic_luncher_background = 2131034232;
        public static final int indigo = 2131034233;
        public static final int lime = 2131034234;
        public static final int magenta = 2131034670;
        public static final int maroon = 2131034671;
        public static final int native_ad_background = 2131034891;
        public static final int navy = 2131034892;
        public static final int olive = 2131034895;
        public static final int orange = 2131034896;
        public static final int orchid = 2131034897;
        public static final int peru = 2131034898;
        public static final int pink = 2131034899;
        public static final int primaryColor = 2131034900;
        public static final int primaryDarkColor = 2131034901;
        public static final int primery = 2131034910;
        public static final int progressBarBackground = 2131034911;
        public static final int progressBarColor = 2131034912;
        public static final int purple_200 = 2131034913;
        public static final int purple_500 = 2131034914;
        public static final int purple_700 = 2131034915;
        public static final int red = 2131034916;
        public static final int rosy_brown = 2131034919;
        public static final int silver = 2131034924;
        public static final int sponsored_label_background = 2131034925;
        public static final int sponsored_label_color = 2131034926;
        public static final int switchTrackColor = 2131034927;
        public static final int teal_200 = 2131034934;
        public static final int teal_700 = 2131034935;
        public static final int violet = 2131034938;
        public static final int white = 2131034939;
        public static final int yellow = 2131034940;

        private color() {}
    }

    public static final class drawable {
        public static final int artsbook = 2131165307;
        public static final int artsheader = 2131165308;
        public static final int artsqb1 = 2131165309;
        public static final int book = 2131165312;
        public static final int bookimage = 2131165313;
        public static final int download2 = 2131165350;
        public static final int facebook = 2131165351;
        public static final int facebookg = 2131165352;
        public static final int ic_back = 2131165356;
        public static final int ic_contact_us = 2131165365;
        public static final int ic_disclaimer = 2131165366;
        public static final int ic_download = 2131165367;
        public static final int ic_exit = 2131165368;
        public static final int ic_group = 2131165369;
        public static final int ic_home = 2131165370;
        public static final int ic_launcher_background = 2131165372;
        public static final int ic_launcher_foreground = 2131165373;
        public static final int ic_menu = 2131165377;
        public static final int ic_policy = 2131165382;
        public static final int ic_rate = 2131165383;
        public static final int ic_share = 2131165385;
        public static final int instagram = 2131165387;
        public static final int lenear_item = 2131165388;
        public static final int main_background = 2131165400;
        public static final int qb_logo = 2131165464;
        public static final int teligram = 2131165465;
        public static final int youtube = 2131165469;
        public static final int youtubeg = 2131165470;

        private drawable() {}
    }

    public static final class id {
        public static final int Constaint = 2131230724;
        public static final int about = 2131230735;
        public static final int aboutTextView = 2131230736;
        public static final int aboutuslogo = 2131230737;
        public static final int adView = 2131230794;
        public static final int ad_headline = 2131230795;
        public static final int ad_media = 2131230796;
        public static final int ad_sponsored_label = 2131230797;
        public static final int address = 2131230799;
        public static final int back = 2131230818;
        public static final int bannerAdView = 2131230819;
        public static final int books = 2131230824;
        public static final int btnNo = 2131230836;
        public static final int btnRate = 2131230837;
        public static final int btnYes = 2131230838;
        public static final int catImage = 2131230844;
        public static final int catName = 2131230845;
        public static final int contact = 2131230867;
        public static final int contactTextView = 2131230868;
        public static final int disclaimer = 2131230902;
        public static final int disclaimerWebView = 2131230903;
        public static final int download = 2131230905;
        public static final int drawerLayout = 2131230914;
        public static final int emailTV = 2131230924;
        public static final int emailTextView = 2131230925;
        public static final int facebook = 2131230935;
        public static final int group_id = 2131230959;
        public static final int group_more = 2131230960;
        public static final int group_social_media = 2131230961;
        public static final int header_text = 2131230964;
        public static final int header_title = 2131230965;
        public static final int home = 2131230968;
        public static final int imageView2 = 2131230979;
        public static final int imageView_logo = 2131230980;
        public static final int imbse = 2131230981;
        public static final int instagram = 2131230986;
        public static final int menu = 2131231030;
        public static final int native_ad_placeholder = 2131231065;
        public static final int navmenu = 2131231073;
        public static final int openPdfButton = 2131231091;
        public static final int optionD = 2131231106;
        public static final int pdfView = 2131231119;
        public static final int percentageTextView = 2131231122;
        public static final int policy = 2131231124;
        public static final int privacyPolicyWebView = 2131231128;
        public static final int progressBar = 2131231129;
        public static final int qb = 2131231131;
        public static final int rate = 2131231133;
        public static final int recyclerView = 2131231136;
        public static final int share = 2131231168;
        public static final int social = 2131231183;
        public static final int teligram = 2131231222;
        public static final int textView = 2131231230;
        public static final int toolbar = 2131231245;
        public static final int youtube = 2131231284;

        private id() {}
    }

    public static final class layout {
        public static final int activity_about_us = 2131427356;
        public static final int activity_books = 2131427357;
        public static final int activity_contact_us = 2131427358;
        public static final int activity_disclaimer = 2131427359;
        public static final int activity_download = 2131427360;
        public static final int activity_main = 2131427361;
        public static final int activity_privacy_policy = 2131427362;
        public static final int activity_qb = 2131427363;
        public static final int activity_qb1 = 2131427364;
        public static final int activity_qb2 = 2131427365;
        public static final int activity_read = 2131427366;
        public static final int activity_splash = 2131427367;
        public static final int activity_year1 = 2131427368;
        public static final int activity_year2 = 2131427369;
        public static final int category_item = 2131427373;
        public static final int exit_dialog = 2131427390;
        public static final int header = 2131427391;
        public static final int lenear_item = 2131427394;
        public static final int native_ad_layout = 2131427446;
        public static final int progressbar_dialog = 2131427454;

        private layout() {}
    }

    public static final class menu {
        public static final int menu = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131623936;
        public static final int ic_luncher_foreground = 2131623937;
        public static final int ic_luncher_round = 2131623938;

        private mipmap() {}
    }

    public static final class string {
        public static final int _0 = 2131820544;
        public static final int about = 2131820572;
        public static final int aboutus = 2131820573;
        public static final int app_id = 2131820575;
        public static final int app_name = 2131820576;
        public static final int chse_2_science_books = 2131820594;
        public static final int contact_us = 2131820614;
        public static final int download = 2131820616;
        public static final int email = 2131820617;
        public static final int facebook_page = 2131820623;
        public static final int gcm_defaultSenderId = 2131820628;
        public static final int google_api_key = 2131820629;
        public static final int google_app_id = 2131820630;
        public static final int google_crash_reporting_api_key = 2131820631;
        public static final int google_storage_bucket = 2131820632;
        public static final int home = 2131820634;
        public static final int main_banner_id = 2131820653;
        public static final int privacy_policy = 2131820757;
        public static final int privacy_policy_content = 2131820758;
        public static final int project_id = 2131820759;
        public static final int rate_app = 2131820760;
        public static final int read_int_ad = 2131820761;
        public static final int recycler_native = 2131820762;
        public static final int share = 2131820774;
        public static final int youtube_channel = 2131820779;

        private string() {}
    }

    public static final class style {
        public static final int SponsoredLabel = 2131886483;
        public static final int Theme_BooksFor2ArtsOdisha = 2131886626;

        private style() {}
    }

    public static final class xml {
        public static final int backup_rules = 2132017152;
        public static final int data_extraction_rules = 2132017153;
        public static final int files_paths = 2132017154;

        private xml() {}
    }
}
