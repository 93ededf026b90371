package com.torvavo.smallReading;

public final class R {
  private R() {
  }

  public static final class color {
    private color() {
    }

    public static final int black = 2131034145;

    public static final int color_ffeb3b = 2131034161;

    public static final int nav_text_style = 2131034855;

    public static final int purple_200 = 2131034909;

    public static final int purple_500 = 2131034910;

    public static final int purple_700 = 2131034911;

    public static final int teal_200 = 2131034925;

    public static final int teal_700 = 2131034926;

    public static final int transparent = 2131034929;

    public static final int white = 2131034958;
  }

  public static final class dimen {
    private dimen() {
    }

    public static final int activity_horizontal_margin = 2131099729;

    public static final int activity_vertical_margin = 2131099730;
  }

  public static final class drawable {
    private drawable() {
    }

    public static final int detail_appreciation_selector = 2131165319;

    public static final int detail_note_selector = 2131165320;

    public static final int detail_text_selector = 2131165321;

    public static final int detail_translate_selector = 2131165322;

    public static final int ic_dashboard_black_24dp = 2131165326;

    public static final int ic_detail_note_selected = 2131165327;

    public static final int ic_detail_note_unselected = 2131165328;

    public static final int ic_detail_shang_selected = 2131165329;

    public static final int ic_detail_shang_unselected = 2131165330;

    public static final int ic_detail_text_selected = 2131165331;

    public static final int ic_detail_text_unselected = 2131165332;

    public static final int ic_detail_translate_selected = 2131165333;

    public static final int ic_detail_translate_unselected = 2131165334;

    public static final int ic_home_black_24dp = 2131165335;

    public static final int ic_launcher_background = 2131165337;

    public static final int ic_launcher_foreground = 2131165338;

    public static final int ic_notifications_black_24dp = 2131165346;
  }

  public static final class id {
    private id() {
    }

    public static final int agree = 2131230798;

    public static final int author = 2131230811;

    public static final int backImageView = 2131230818;

    public static final int bnv = 2131230826;

    public static final int commit = 2131230862;

    public static final int container = 2131230866;

    public static final int content = 2131230867;

    public static final int detail_appreciation = 2131230894;

    public static final int detail_note = 2131230895;

    public static final int detail_text = 2131230896;

    public static final int detail_translate = 2131230897;

    public static final int exit = 2131230927;

    public static final int feedBack = 2131230932;

    public static final int mineImage = 2131231166;

    public static final int mobile_navigation = 2131231168;

    public static final int name = 2131231201;

    public static final int navigation_dashboard = 2131231208;

    public static final int navigation_home = 2131231210;

    public static final int navigation_notifications = 2131231211;

    public static final int privacyPolicy = 2131231249;

    public static final int rightIv = 2131231281;

    public static final int root = 2131231287;

    public static final int rootView = 2131231288;

    public static final int rv = 2131231294;

    public static final int tableLayout = 2131231383;

    public static final int text_dashboard = 2131231411;

    public static final int text_home = 2131231412;

    public static final int text_notifications = 2131231416;

    public static final int title = 2131231427;

    public static final int titleLayout = 2131231429;

    public static final int update = 2131231470;

    public static final int userAgreement = 2131231472;

    public static final int webLayout = 2131231491;
  }

  public static final class layout {
    private layout() {
    }

    public static final int activity_detail_layout = 2131427356;

    public static final int activity_feed_back_layout = 2131427357;

    public static final int activity_main = 2131427358;

    public static final int activity_mine = 2131427359;

    public static final int activity_web = 2131427360;

    public static final int dialog_statement_layout = 2131427378;

    public static final int fragment_dashboard = 2131427379;

    public static final int fragment_home = 2131427380;

    public static final int fragment_notifications = 2131427381;

    public static final int include_common_title = 2131427382;

    public static final int item_poetry_layout = 2131427383;
  }

  public static final class menu {
    private menu() {
    }

    public static final int bottom_detail_menu = 2131558400;

    public static final int bottom_nav_menu = 2131558401;
  }

  public static final class mipmap {
    private mipmap() {
    }

    public static final int home_bg = 2131623936;

    public static final int ic_arrow_left = 2131623937;

    public static final int ic_launcher = 2131623938;

    public static final int ic_launcher_foreground = 2131623939;

    public static final int ic_launcher_round = 2131623940;

    public static final int ic_right = 2131623941;

    public static final int icon_head = 2131623942;

    public static final int icon_mine = 2131623943;
  }

  public static final class navigation {
    private navigation() {
    }

    public static final int mobile_navigation = 2131689472;
  }

  public static final class string {
    private string() {
    }

    public static final int app_name = 2131886135;

    public static final int detail_appreciation = 2131886147;

    public static final int detail_note = 2131886148;

    public static final int detail_text = 2131886149;

    public static final int detail_translate = 2131886150;

    public static final int feedback_hint = 2131886165;

    public static final int title_dashboard = 2131886446;

    public static final int title_home = 2131886447;

    public static final int title_notifications = 2131886448;

    public static final int tv_commit = 2131886450;
  }

  public static final class style {
    private style() {
    }

    public static final int TableLayoutTextSize = 2131952027;

    public static final int Theme_ChangWen = 2131952170;
  }

  public static final class xml {
    private xml() {
    }

    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082689;

    public static final int network_security_config = 2132082691;
  }
}
