package com.zaldenix.headnews;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int translate_in=2130772075;

    public static int translate_out=2130772076;
  }

  public static final class array {
    private array() {}

    public static int category_icon=2130903043;

    public static int category_id=2130903044;

    public static int category_title=2130903045;

    public static int language=2130903084;

    public static int permissions=2130903097;

    public static int reading_level=2130903103;
  }

  public static final class attr {
    private attr() {}

    public static int border_color=2130968690;

    public static int border_width=2130968694;

    public static int btnTextSize=2130968714;

    public static int btnWidth=2130968715;

    public static int lcborder_color=2130969433;

    public static int lcborder_width=2130969434;

    public static int lcradius=2130969435;

    public static int pstsDividerColor=2130969689;

    public static int pstsDividerPadding=2130969690;

    public static int pstsIndicatorColor=2130969691;

    public static int pstsIndicatorHeight=2130969692;

    public static int pstsScrollOffset=2130969693;

    public static int pstsShouldExpand=2130969694;

    public static int pstsTabBackground=2130969695;

    public static int pstsTabPaddingLeftRight=2130969696;

    public static int pstsTextAllCaps=2130969697;

    public static int pstsUnderlineColor=2130969698;

    public static int pstsUnderlineHeight=2130969699;

    public static int tvTextSize=2130970199;

    public static int tvWidth=2130970200;
  }

  public static final class color {
    private color() {}

    public static int aliceblue=2131099675;

    public static int antiquewhite=2131099678;

    public static int aqua=2131099681;

    public static int aquamarine=2131099682;

    public static int azure=2131099683;

    public static int background_color=2131099684;

    public static int background_color_black=2131099685;

    public static int basic_dl_divider_color=2131099698;

    public static int basic_favor_action_mode_bg=2131099699;

    public static int basic_favor_divider_color=2131099700;

    public static int beige=2131099708;

    public static int bisque=2131099709;

    public static int black=2131099710;

    public static int blanchedalmond=2131099713;

    public static int blue=2131099714;

    public static int blue_comment=2131099716;

    public static int blueviolet=2131099718;

    public static int brown=2131099726;

    public static int burlywood=2131099727;

    public static int cadetblue=2131099732;

    public static int chartreuse=2131099739;

    public static int chocolate=2131099741;

    public static int colorAccent=2131099742;

    public static int colorPrimary=2131099744;

    public static int colorPrimaryDark=2131099745;

    public static int colorText=2131099748;

    public static int coral=2131099753;

    public static int cornflowerblue=2131099754;

    public static int cornsilk=2131099755;

    public static int crimson=2131099756;

    public static int cyan=2131099757;

    public static int dark_gray=2131099760;

    public static int darkblue=2131099761;

    public static int darkcyan=2131099762;

    public static int darkgoldenrod=2131099763;

    public static int darkgray=2131099764;

    public static int darkgreen=2131099765;

    public static int darkkhaki=2131099766;

    public static int darkmagenta=2131099767;

    public static int darkolivegreen=2131099768;

    public static int darkorange=2131099769;

    public static int darkorchid=2131099770;

    public static int darkred=2131099771;

    public static int darksalmon=2131099772;

    public static int darkseagreen=2131099773;

    public static int darkslateblue=2131099774;

    public static int darkslategray=2131099775;

    public static int darkslategrey=2131099776;

    public static int darkturquoise=2131099777;

    public static int darkviolet=2131099778;

    public static int deeppink=2131099779;

    public static int deepskyblue=2131099780;

    public static int dimgray=2131099845;

    public static int dimgrey=2131099846;

    public static int divider=2131099847;

    public static int dodgerblue=2131099850;

    public static int firebrick=2131099859;

    public static int floralwhite=2131099860;

    public static int forestgreen=2131099868;

    public static int fuchsia=2131099869;

    public static int gainsboro=2131099870;

    public static int ghostwhite=2131099871;

    public static int gold=2131099872;

    public static int goldenrod=2131099873;

    public static int gray=2131099874;

    public static int green=2131099883;

    public static int greenyellow=2131099885;

    public static int grey=2131099886;

    public static int honeydew=2131099917;

    public static int hotpink=2131099918;

    public static int imooc_course_bg_focused=2131099923;

    public static int imooc_course_bg_normal=2131099924;

    public static int imooc_course_content_title=2131099925;

    public static int imooc_main_color=2131099926;

    public static int indianred=2131099939;

    public static int indigo=2131099940;

    public static int ivory=2131099943;

    public static int khaki=2131099946;

    public static int lavender=2131099983;

    public static int lavenderblush=2131099984;

    public static int lawngreen=2131099985;

    public static int lemonchiffon=2131099987;

    public static int light_black=2131099988;

    public static int lightblue=2131099993;

    public static int lightcoral=2131099994;

    public static int lightcyan=2131099995;

    public static int lightgoldenrodyellow=2131099996;

    public static int lightgray=2131099997;

    public static int lightgreen=2131099998;

    public static int lightgrey=2131099999;

    public static int lightpink=2131100000;

    public static int lightsalmon=2131100001;

    public static int lightseagreen=2131100002;

    public static int lightskyblue=2131100003;

    public static int lightslategray=2131100004;

    public static int lightslategrey=2131100005;

    public static int lightsteelblue=2131100006;

    public static int lightyellow=2131100007;

    public static int lime=2131100008;

    public static int limegreen=2131100009;

    public static int linen=2131100010;

    public static int magenta=2131100330;

    public static int maroon=2131100332;

    public static int mediumaquamarine=2131100437;

    public static int mediumblue=2131100438;

    public static int mediumorchid=2131100439;

    public static int mediumpurple=2131100440;

    public static int mediumseagreen=2131100441;

    public static int mediumslateblue=2131100442;

    public static int mediumspringgreen=2131100443;

    public static int mediumturquoise=2131100444;

    public static int mediumvioletred=2131100445;

    public static int midnightblue=2131100446;

    public static int mintcream=2131100447;

    public static int mistyrose=2131100448;

    public static int moccasin=2131100449;

    public static int navajowhite=2131100503;

    public static int navpage=2131100504;

    public static int navy=2131100505;

    public static int oldlace=2131100509;

    public static int olive=2131100510;

    public static int olivedrab=2131100511;

    public static int orange=2131100512;

    public static int orangered=2131100514;

    public static int orchid=2131100515;

    public static int palegoldenrod=2131100516;

    public static int palegreen=2131100517;

    public static int paleturquoise=2131100518;

    public static int palevioletred=2131100519;

    public static int papayawhip=2131100520;

    public static int peachpuff=2131100521;

    public static int peru=2131100523;

    public static int pink=2131100524;

    public static int plum=2131100525;

    public static int powderblue=2131100526;

    public static int purple=2131100535;

    public static int red=2131100542;

    public static int rosybrown=2131100548;

    public static int royalblue=2131100549;

    public static int saddlebrown=2131100550;

    public static int salmon=2131100551;

    public static int sandybrown=2131100552;

    public static int seaShell=2131100558;

    public static int seagreen=2131100559;

    public static int sec_verify_demo_main_color=2131100562;

    public static int sec_verify_demo_text_color_blue=2131100563;

    public static int sec_verify_demo_text_color_common_gray=2131100564;

    public static int sec_verify_demo_text_color_common_white=2131100565;

    public static int sienna=2131100581;

    public static int silver=2131100582;

    public static int skyblue=2131100583;

    public static int slateblue=2131100584;

    public static int slategray=2131100585;

    public static int slategrey=2131100586;

    public static int snow=2131100610;

    public static int springgreen=2131100612;

    public static int steelblue=2131100613;

    public static int tan=2131100621;

    public static int teal=2131100622;

    public static int theme_color=2131100634;

    public static int thistle=2131100635;

    public static int tomato=2131100637;

    public static int transparent=2131100641;

    public static int transparent_activity=2131100642;

    public static int turquoise=2131100717;

    public static int violet=2131100719;

    public static int vip_statusbar=2131100722;

    public static int wheat=2131100728;

    public static int whitesmoke=2131100735;

    public static int yellow=2131100737;
  }

  public static final class dimen {
    private dimen() {}

    public static int about_page_header_height=2131165265;

    public static int activity_horizontal_margin=2131165271;

    public static int activity_vertical_margin=2131165274;

    public static int basic_dl_divider_size=2131165277;

    public static int basic_favor_divider_size=2131165278;

    public static int divide_height=2131165372;

    public static int elevation_height=2131165377;

    public static int historyscore_tb=2131165396;

    public static int item_text_size_medium=2131165401;

    public static int margin=2131165809;

    public static int margin_30=2131165810;

    public static int nav_header_height=2131166052;

    public static int padding=2131166068;

    public static int sec_verify_demo_common_10=2131166092;

    public static int sec_verify_demo_common_100=2131166093;

    public static int sec_verify_demo_common_50=2131166094;

    public static int sec_verify_demo_common_80=2131166095;

    public static int sec_verify_demo_text_size_m=2131166096;

    public static int sec_verify_demo_text_size_s=2131166097;

    public static int sec_verify_demo_text_size_xs=2131166098;

    public static int text10=2131166172;

    public static int text11=2131166173;

    public static int text12=2131166174;

    public static int text13=2131166175;

    public static int text14=2131166176;

    public static int text15=2131166177;

    public static int text16=2131166178;

    public static int text17=2131166179;

    public static int text18=2131166180;

    public static int text19=2131166181;

    public static int text20=2131166182;

    public static int text21=2131166183;

    public static int text22=2131166184;

    public static int text23=2131166185;

    public static int text24=2131166186;

    public static int text25=2131166187;

    public static int text26=2131166188;

    public static int titlebar_height=2131166191;

    public static int type_image_height=2131166206;

    public static int view_margin=2131166236;

    public static int view_padding=2131166237;
  }

  public static final class drawable {
    private drawable() {}

    public static int against_normal=2131230810;

    public static int agree=2131230811;

    public static int agree_solid=2131230814;

    public static int agreed=2131230815;

    public static int ani_player=2131230826;

    public static int anim_wd_adapter_player=2131230828;

    public static int anim_word_audio=2131230829;

    public static int anim_word_eval=2131230830;

    public static int anim_word_player=2131230831;

    public static int arrow_01=2131230836;

    public static int aycode=2131230843;

    public static int aycode_button=2131230844;

    public static int bg_amount_layout=2131230958;

    public static int bg_jump_btn=2131230973;

    public static int bg_sign_today=2131230983;

    public static int bg_translate_white=2131230985;

    public static int bg_white=2131230991;

    public static int booksend=2131230994;

    public static int border_edittext=2131230996;

    public static int bottom_banner=2131230998;

    public static int bottom_banner_close=2131230999;

    public static int btn_amount=2131231001;

    public static int btn_circle_bg=2131231006;

    public static int btn_circle_bg_transparent=2131231007;

    public static int btn_shape_bg_blue=2131231015;

    public static int btn_shape_circle_yellow=2131231016;

    public static int btn_shape_corner_yellow=2131231017;

    public static int btn_sign_bg_enable=2131231018;

    public static int btn_sign_bg_selector=2131231019;

    public static int btn_sign_bg_unable=2131231020;

    public static int button_bj=2131231026;

    public static int button_gray=2131231029;

    public static int calendar_bg_tag=2131231033;

    public static int calendar_date_focused=2131231034;

    public static int calendar_day_bg=2131231035;

    public static int champion=2131231038;

    public static int chuzhong=2131231065;

    public static int clanguage_icon=2131231070;

    public static int clear_normal_list=2131231071;

    public static int close_bg=2131231072;

    public static int cloud_note=2131231073;

    public static int collect_select=2131231074;

    public static int collect_unselect=2131231075;

    public static int comment=2131231076;

    public static int comment_circle=2131231078;

    public static int comment_edittext=2131231079;

    public static int comment_sendbtn=2131231081;

    public static int compose=2131231087;

    public static int copyright_grey=2131231089;

    public static int customer_service=2131231094;

    public static int delete=2131231106;

    public static int dialog_article=2131231112;

    public static int dialog_close=2131231113;

    public static int diff_num=2131231115;

    public static int discover_gift=2131231118;

    public static int discover_grey=2131231119;

    public static int divider=2131231120;

    public static int erweima_headnews=2131231131;

    public static int eval_icon=2131231132;

    public static int f047=2131231143;

    public static int failed_image=2131231144;

    public static int fankui_icon=2131231145;

    public static int fanyi_icon=2131231146;

    public static int favor=2131231147;

    public static int feedback_icon=2131231148;

    public static int fontsize_btn=2131231151;

    public static int fontsize_normal=2131231152;

    public static int fontsize_press=2131231153;

    public static int front_icon=2131231158;

    public static int gaozhong=2131231159;

    public static int gifts_icon=2131231163;

    public static int go_arrow=2131231167;

    public static int green_bg=2131231176;

    public static int headline_ic_search=2131231280;

    public static int headnew_pause = 2131231464;

    public static int headnew_play=2131231465;

    public static int headnew_voice=2131231466;

    public static int headnews_comment_icon=2131231467;

    public static int headnews_pdf=2131231468;

    public static int history=2131231469;

    public static int history_delete=2131231470;

    public static int ic_app_start1=2131231490;

    public static int ic_audio_0=2131231496;

    public static int ic_audio_1=2131231497;

    public static int ic_audio_2=2131231498;

    public static int ic_book_send=2131231500;

    public static int ic_btn_error_normal=2131231504;

    public static int ic_btn_error_press=2131231505;

    public static int ic_drag=2131231534;

    public static int ic_english_book=2131231538;

    public static int ic_english_books=2131231539;

    public static int ic_eval_0=2131231540;

    public static int ic_eval_1=2131231541;

    public static int ic_eval_2=2131231542;

    public static int ic_eval_3=2131231543;

    public static int ic_fab_add=2131231548;

    public static int ic_headnews_campus=2131231556;

    public static int ic_headnews_clanguage=2131231557;

    public static int ic_headnews_collect=2131231558;

    public static int ic_headnews_culture=2131231560;

    public static int ic_headnews_economy=2131231561;

    public static int ic_headnews_entertainment=2131231562;

    public static int ic_headnews_eval=2131231563;

    public static int ic_headnews_feedback=2131231564;

    public static int ic_headnews_front=2131231565;

    public static int ic_headnews_game=2131231566;

    public static int ic_headnews_headline=2131231567;

    public static int ic_headnews_inews=2131231568;

    public static int ic_headnews_life=2131231569;

    public static int ic_headnews_movie=2131231570;

    public static int ic_headnews_note=2131231571;

    public static int ic_headnews_pdf=2131231572;

    public static int ic_headnews_politics=2131231573;

    public static int ic_headnews_select_word=2131231574;

    public static int ic_headnews_share=2131231575;

    public static int ic_headnews_speed=2131231576;

    public static int ic_headnews_sports=2131231577;

    public static int ic_headnews_technology=2131231578;

    public static int ic_headnews_tourism=2131231579;

    public static int ic_headnews_workplace=2131231580;

    public static int ic_launcher=2131231584;

    public static int ic_launcher_background=2131231585;

    public static int ic_launcher_news=2131231586;

    public static int ic_launcher_red=2131231587;

    public static int ic_listen_s=2131231588;

    public static int ic_main2me=2131231594;

    public static int ic_main2me2=2131231595;

    public static int ic_main_course_normal=2131231598;

    public static int ic_main_course_press=2131231599;

    public static int ic_main_discover_nomal2=2131231600;

    public static int ic_main_discover_normal=2131231601;

    public static int ic_main_discover_pres=2131231602;

    public static int ic_main_discover_press2=2131231603;

    public static int ic_main_home_nomal2=2131231604;

    public static int ic_main_home_press2=2131231605;

    public static int ic_main_main_normal=2131231606;

    public static int ic_main_main_pres=2131231607;

    public static int ic_main_me_nomal2=2131231608;

    public static int ic_main_me_nor=2131231609;

    public static int ic_main_me_pres=2131231610;

    public static int ic_main_me_press2=2131231611;

    public static int ic_main_more=2131231612;

    public static int ic_main_search_normal=2131231613;

    public static int ic_main_search_press=2131231614;

    public static int ic_main_video_normal=2131231616;

    public static int ic_main_video_press=2131231617;

    public static int ic_more_function_bg=2131231622;

    public static int ic_new_subscribe_cancle=2131231630;

    public static int ic_news_subscribe_sure=2131231631;

    public static int ic_official_account=2131231632;

    public static int ic_official_normal=2131231633;

    public static int ic_pass_score=2131231634;

    public static int ic_player_0=2131231638;

    public static int ic_player_1=2131231639;

    public static int ic_player_2=2131231640;

    public static int ic_read_degree=2131231648;

    public static int ic_s_background=2131231650;

    public static int ic_s_course=2131231651;

    public static int ic_s_detail=2131231652;

    public static int ic_s_eval=2131231653;

    public static int ic_s_listen=2131231654;

    public static int ic_s_read=2131231655;

    public static int ic_s_test=2131231656;

    public static int ic_s_word=2131231657;

    public static int ic_score_60=2131231658;

    public static int ic_speak_circle=2131231663;

    public static int ic_speaker_anim0=2131231664;

    public static int ic_speaker_anim1=2131231665;

    public static int ic_speaker_anim2=2131231666;

    public static int ic_speaker_pause=2131231667;

    public static int ic_study_report=2131231669;

    public static int ic_tab_home_normal=2131231680;

    public static int ic_tab_home_press=2131231681;

    public static int ic_tab_me_normal=2131231682;

    public static int ic_tab_me_press=2131231683;

    public static int ic_tab_video_normal=2131231684;

    public static int ic_tab_video_press=2131231685;

    public static int ic_video_pause=2131231692;

    public static int ic_video_play=2131231694;

    public static int ic_wd_player_0=2131231729;

    public static int ic_wd_player_1=2131231730;

    public static int ic_wd_player_2=2131231731;

    public static int ic_word_eavl_start=2131231734;

    public static int icon_famous_dub=2131231765;

    public static int icon_note_ad=2131231766;

    public static int icon_note_close=2131231767;

    public static int icon_note_send=2131231768;

    public static int icon_speak=2131231772;

    public static int icon_speak_agree=2131231773;

    public static int icon_speak_bg=2131231774;

    public static int icon_speak_play_bg=2131231775;

    public static int icon_speak_score_bg=2131231776;

    public static int icon_speak_score_fail_bg=2131231777;

    public static int icon_speak_text_bg=2131231778;

    public static int icon_speak_unagree=2131231779;

    public static int icon_speak_vip=2131231780;

    public static int icon_video=2131231781;

    public static int image_isplay=2131231913;

    public static int image_more=2131231914;

    public static int image_pause = 2131231915;

    public static int image_play=2131231917;

    public static int img_ch_en=2131231918;

    public static int img_en_ch=2131231919;

    public static int img_login_sigin=2131231920;

    public static int img_no_data=2131231921;

    public static int img_word_eval=2131231922;

    public static int iyubi1=2131232027;

    public static int iyubi2=2131232028;

    public static int iyubi3=2131232029;

    public static int iyubi4=2131232030;

    public static int iyubi5=2131232031;

    public static int iyum_intel_wave_circle_bg=2131232062;

    public static int iyum_intel_wave_long_rectangle_bg=2131232063;

    public static int iyum_intel_wave_rectangle_bg=2131232064;

    public static int kaiping=2131232069;

    public static int kaoyan=2131232070;

    public static int layerlist_progress=2131232317;

    public static int list_gray_line=2131232324;

    public static int liuji=2131232325;

    public static int logo_new=2131232347;

    public static int logo_old=2131232348;

    public static int market_aiyubi=2131232362;

    public static int market_book=2131232363;

    public static int market_vip=2131232364;

    public static int me=2131232377;

    public static int me_p=2131232378;

    public static int message_center=2131232381;

    public static int mic_1=2131232382;

    public static int mic_10=2131232383;

    public static int mic_2=2131232384;

    public static int mic_3=2131232385;

    public static int mic_4=2131232386;

    public static int mic_5=2131232387;

    public static int mic_6=2131232388;

    public static int mic_7=2131232389;

    public static int mic_8=2131232390;

    public static int mic_9=2131232391;

    public static int microclass_press=2131232393;

    public static int mm_title_functionframe_line=2131232405;

    public static int mm_title_functionframe_pressed=2131232406;

    public static int mode_rotate=2131232424;

    public static int more_normal=2131232427;

    public static int more_press=2131232428;

    public static int movies_icon=2131232429;

    public static int my_space_title=2131232441;

    public static int mydownload=2131232442;

    public static int myspace_setting_icon=2131232443;

    public static int nandu=2131232444;

    public static int new_front=2131232452;

    public static int newfront=2131232453;

    public static int news_favorate=2131232454;

    public static int note_icon=2131232464;

    public static int olive_leaf=2131232480;

    public static int oval=2131232484;

    public static int overflow=2131232485;

    public static int pay_widget_input=2131232511;

    public static int personalcenter=2131232601;

    public static int play_ok=2131232612;

    public static int po_seekbar=2131232616;

    public static int position=2131232617;

    public static int qing_rectangle=2131232626;

    public static int qrcode=2131232627;

    public static int rank=2131232633;

    public static int rank_blue=2131232634;

    public static int rank_button=2131232635;

    public static int rank_button_enable=2131232636;

    public static int rank_button_selected=2131232637;

    public static int rank_copper=2131232638;

    public static int rank_gold=2131232639;

    public static int rank_green=2131232640;

    public static int rank_silvery=2131232641;

    public static int rctg_famous_bg_green=2131232642;

    public static int read_count=2131232643;

    public static int read_history=2131232644;

    public static int read_more_function=2131232645;

    public static int read_sort=2131232646;

    public static int read_statistical=2131232647;

    public static int read_words_count=2131232648;

    public static int read_wpm=2131232649;

    public static int readbg1=2131232650;

    public static int readcount02=2131232651;

    public static int readstatistics=2131232652;

    public static int recently_read=2131232653;

    public static int refresh=2131232658;

    public static int return02=2131232668;

    public static int roundrect=2131232670;

    public static int sanji=2131232682;

    public static int search_border=2131232685;

    public static int searchbysearch=2131232691;

    public static int sec_verify_demo_back=2131232694;

    public static int sec_verify_demo_close=2131232695;

    public static int sec_verify_demo_common_progress_dialog_bg=2131232696;

    public static int sec_verify_demo_customized_checkbox_selector=2131232697;

    public static int sec_verify_demo_customized_toggle_button_checked=2131232698;

    public static int sec_verify_demo_customized_toggle_button_uncheck=2131232699;

    public static int sec_verify_demo_shape_rectangle=2131232700;

    public static int select=2131232712;

    public static int selector_btn_error_report=2131232716;

    public static int sen_i_read=2131232718;

    public static int sen_i_stop=2131232719;

    public static int sen_index_bkg=2131232720;

    public static int sen_play=2131232721;

    public static int sen_read_backborder=2131232722;

    public static int sen_read_play2=2131232723;

    public static int sen_read_send=2131232724;

    public static int sen_score_60_80=2131232725;

    public static int sen_score_higher_80=2131232726;

    public static int sen_score_lower60=2131232727;

    public static int sen_stop=2131232728;

    public static int send_book_pop_bg=2131232729;

    public static int sendbook_image=2131232733;

    public static int setting_grey=2131232735;

    public static int setting_white=2131232736;

    public static int shadow_left=2131232738;

    public static int shangwu=2131232740;

    public static int shape_green_button=2131232758;

    public static int shape_line_famouts=2131232759;

    public static int shape_list_item_background=2131232760;

    public static int shape_news_type=2131232761;

    public static int shape_rctg_famous_bg=2131232764;

    public static int shape_rctg_famous_mrpy=2131232765;

    public static int shape_rctg_word_answer_common=2131232766;

    public static int shape_rctg_word_answer_red=2131232767;

    public static int shape_rctg_word_answer_right=2131232768;

    public static int shape_wxlogin_bg=2131232771;

    public static int share=2131232772;

    public static int share_icon=2131232773;

    public static int share_press=2131232774;

    public static int share_read=2131232775;

    public static int share_white=2131232776;

    public static int shop_cart=2131232778;

    public static int shoucang_icon=2131232779;

    public static int shoucang_select_icon=2131232780;

    public static int sign_background=2131232782;

    public static int sign_bg=2131232783;

    public static int sign_bg_yellow=2131232784;

    public static int sign_icon=2131232785;

    public static int sign_in=2131232786;

    public static int sign_in_after_read=2131232787;

    public static int sign_in_score=2131232788;

    public static int siji=2131232789;

    public static int sound_bg_black=2131232836;

    public static int space_10dp=2131232837;

    public static int speed_icon=2131232839;

    public static int start_360=2131232931;

    public static int studybystudy=2131232932;

    public static int testlib_qq=2131232952;

    public static int title_function_bg=2131232965;

    public static int title_list_selector=2131232966;

    public static int tuofu=2131233129;

    public static int tx_icon=2131233130;

    public static int user_checked=2131233158;

    public static int user_checkin=2131233159;

    public static int user_checkin_blue=2131233160;

    public static int user_daka=2131233161;

    public static int user_set_icon_ask=2131233164;

    public static int user_set_icon_bought=2131233165;

    public static int user_set_icon_commenrcenter=2131233166;

    public static int user_set_icon_dicsover=2131233167;

    public static int user_set_icon_interest=2131233168;

    public static int user_set_icon_level=2131233169;

    public static int user_set_icon_mediumbook=2131233170;

    public static int user_set_icon_ranking=2131233171;

    public static int user_set_icon_trans=2131233172;

    public static int user_set_icon_user=2131233173;

    public static int user_word=2131233174;

    public static int userimg=2131233175;

    public static int vector_audio=2131233178;

    public static int vector_drawable_main_video=2131233179;

    public static int vector_drawable_small_video=2131233180;

    public static int vector_famous_choose=2131233181;

    public static int vip_small=2131233192;

    public static int voa_ranking_divider=2131233199;

    public static int watchbywatch=2131233212;

    public static int welcom_top=2131233217;

    public static int welcome_syyd=2131233219;

    public static int welcome_yyyd=2131233220;

    public static int wndbook122=2131233224;

    public static int word_background=2131233227;

    public static int wordnote=2131233237;

    public static int wpm_more=2131233238;

    public static int wpm_read=2131233239;

    public static int write_comment=2131233240;

    public static int writer_grey=2131233241;

    public static int xiaoxue=2131233242;

    public static int yasi=2131233244;

    public static int yingyu=2131233258;

    public static int youdao=2131233259;

    public static int zhuanba=2131233285;

    public static int zhuansi=2131233286;

    public static int zonghe=2131233287;
  }

  public static final class id {
    private id() {}

    public static int aandq_icon=2131296326;

    public static int about_titlebar=2131296328;

    public static int about_tv_record=2131296329;

    public static int add_goods=2131296396;

    public static int address=2131296397;

    public static int agree=2131296399;

    public static int agree_1=2131296400;

    public static int agree_checkbox=2131296401;

    public static int agreed_text=2131296405;

    public static int agreed_text_0=2131296406;

    public static int agreed_text_1=2131296407;

    public static int all=2131296410;

    public static int alphaIndicator=2131296433;

    public static int altv_table_course=2131296434;

    public static int altv_table_discover=2131296435;

    public static int altv_table_main=2131296436;

    public static int altv_table_me=2131296437;

    public static int altv_table_small_video=2131296438;

    public static int altv_table_video=2131296439;

    public static int am_pron_right=2131296441;

    public static int am_speaker_right=2131296442;

    public static int amount_solid=2131296443;

    public static int amount_view=2131296444;

    public static int analysis_iv_x=2131296445;

    public static int analysis_tv_pron=2131296446;

    public static int analysis_tv_sentence=2131296447;

    public static int analysis_tv_sentencech=2131296448;

    public static int analysis_tv_word=2131296449;

    public static int analysis_tv_wordch=2131296450;

    public static int anim_spread=2131296452;

    public static int answer_tv_content=2131296467;

    public static int app=2131296471;

    public static int app_img=2131296475;

    public static int app_introduction=2131296476;

    public static int article_desc=2131296485;

    public static int article_source=2131296486;

    public static int article_title=2131296487;

    public static int article_updatetime=2131296488;

    public static int audio_author=2131296495;

    public static int audio_image=2131296496;

    public static int author_img=2131296501;

    public static int author_name=2131296502;

    public static int average=2131296508;

    public static int ay_desc=2131296509;

    public static int ay_img=2131296510;

    public static int ay_name=2131296511;

    public static int aycode_focus=2131296512;

    public static int ayicon=2131296513;

    public static int back_button=2131296516;

    public static int back_ground=2131296517;

    public static int backlayout=2131296520;

    public static int banner_iv_photoImage=2131296527;

    public static int banner_tv_close=2131296528;

    public static int banner_tv_title=2131296529;

    public static int black_skin_checkbox=2131296539;

    public static int black_skin_text=2131296540;

    public static int blue_skin_checkbox=2131296549;

    public static int blue_skin_text=2131296550;

    public static int book=2131296553;

    public static int book_content=2131296554;

    public static int book_img=2131296555;

    public static int book_introduction=2131296556;

    public static int book_list=2131296557;

    public static int book_logo=2131296558;

    public static int book_name=2131296559;

    public static int book_now_price=2131296560;

    public static int book_origin_price=2131296561;

    public static int book_press=2131296562;

    public static int book_scroll=2131296563;

    public static int book_type=2131296564;

    public static int bottom_view=2131296571;

    public static int bt_foot=2131296579;

    public static int bt_more_comment=2131296580;

    public static int bt_share=2131296581;

    public static int btnDecrease=2131296583;

    public static int btnIncrease=2131296584;

    public static int btn_close=2131296593;

    public static int btn_rank_refresh_rank=2131296608;

    public static int btn_report_submit=2131296609;

    public static int btn_signIn=2131296613;

    public static int button=2131296616;

    public static int button_back=2131296621;

    public static int button_complete=2131296631;

    public static int button_show_searchlayout=2131296645;

    public static int button_to_login=2131296647;

    public static int buy_now=2131296653;

    public static int calendar_new=2131296666;

    public static int cancel=2131296669;

    public static int cardView=2131296674;

    public static int card_view=2131296683;

    public static int cb_cart_all=2131296703;

    public static int cb_choice=2131296704;

    public static int cb_error_oldtext=2131296705;

    public static int cb_error_other=2131296706;

    public static int cb_error_title=2131296707;

    public static int cb_error_translation=2131296708;

    public static int cb_error_wordexp=2131296709;

    public static int cb_error_words=2131296710;

    public static int champion_read_words=2131296729;

    public static int change_name=2131296730;

    public static int change_name_toolbar=2131296731;

    public static int change_tips=2131296732;

    public static int change_title=2131296733;

    public static int choose_date=2131296759;

    public static int chosn_degree=2131296777;

    public static int class_img=2131296785;

    public static int clear=2131296786;

    public static int clear_cancel=2131296787;

    public static int clear_confirm=2131296788;

    public static int clock_average=2131296805;

    public static int clock_count=2131296806;

    public static int clock_layout=2131296807;

    public static int clock_recycler_view=2131296808;

    public static int clock_score=2131296809;

    public static int clock_uid=2131296810;

    public static int close=2131296812;

    public static int cloud_note=2131296815;

    public static int collect=2131296817;

    public static int collect_word=2131296819;

    public static int comment_circle_list=2131296821;

    public static int comment_et=2131296826;

    public static int comment_image=2131296827;

    public static int comment_item_commentinfo=2131296830;

    public static int comment_item_commentinfo_1=2131296831;

    public static int comment_item_content=2131296832;

    public static int comment_item_content_1=2131296833;

    public static int comment_item_sendtime=2131296835;

    public static int comment_item_sendtime_1=2131296836;

    public static int comment_item_user_image=2131296838;

    public static int comment_item_user_image_1=2131296839;

    public static int comment_item_username=2131296840;

    public static int comment_item_username_1=2131296841;

    public static int comment_name=2131296845;

    public static int comment_recycler_view=2131296849;

    public static int comment_reply=2131296850;

    public static int comment_score=2131296851;

    public static int comment_text=2131296854;

    public static int comment_time=2131296855;

    public static int comment_title=2131296856;

    public static int comment_user_vip=2131296860;

    public static int comment_user_vip_1=2131296861;

    public static int commit=2131296867;

    public static int compose_image=2131296876;

    public static int confirm=2131296878;

    public static int container_tl_tab=2131296883;

    public static int content=2131296884;

    public static int content_img=2131296889;

    public static int content_info=2131296890;

    public static int content_video=2131296896;

    public static int control_bar=2131296904;

    public static int control_layout=2131296905;

    public static int copy=2131296907;

    public static int count=2131296909;

    public static int courier_fee=2131296912;

    public static int course_difflist=2131296922;

    public static int course_diffnum=2131296923;

    public static int course_icon=2131296924;

    public static int course_name=2131296926;

    public static int curarticle_title=2131296947;

    public static int customer_service=2131296955;

    public static int date_day=2131296960;

    public static int date_week=2131296964;

    public static int days_count=2131296965;

    public static int decrease_note=2131296969;

    public static int desc=2131296976;

    public static int diff_text=2131296990;

    public static int discover_exchange_gift=2131297000;

    public static int discover_icon=2131297001;

    public static int discover_latest_activity=2131297002;

    public static int discover_myq=2131297003;

    public static int discover_mysub=2131297004;

    public static int discover_qnotice=2131297005;

    public static int discover_search_certeacher=2131297007;

    public static int discover_search_circlefriend=2131297008;

    public static int discover_search_friend=2131297009;

    public static int discover_search_teacher=2131297010;

    public static int discover_vibrate=2131297011;

    public static int editText_Contact=2131297078;

    public static int editText_info=2131297081;

    public static int editText_search=2131297083;

    public static int edit_img=2131297091;

    public static int edit_info=2131297092;

    public static int edit_note=2131297094;

    public static int edit_search=2131297099;

    public static int edit_user=2131297101;

    public static int email=2131297114;

    public static int empty_text=2131297121;

    public static int en_pron=2131297123;

    public static int en_speaker=2131297124;

    public static int et_email=2131297133;

    public static int et_error_info=2131297134;

    public static int exam=2131297142;

    public static int fail_rela_rank=2131297178;

    public static int fail_text=2131297179;

    public static int feedback=2131297184;

    public static int feedback_submit=2131297186;

    public static int feedback_titlebar=2131297187;

    public static int fl_rv_list=2131297223;

    public static int fl_tv_choose=2131297226;

    public static int fl_tv_person=2131297227;

    public static int floor_no=2131297233;

    public static int font_size_tv=2131297238;

    public static int fp_iv_choose=2131297241;

    public static int fp_iv_icon=2131297242;

    public static int fp_tv_text=2131297243;

    public static int friend_comment=2131297253;

    public static int from_tv=2131297258;

    public static int front_view=2131297259;

    public static int gesture_bright_layout=2131297267;

    public static int gesture_iv_player_bright=2131297268;

    public static int gesture_iv_player_volume=2131297269;

    public static int gesture_volume_layout=2131297275;

    public static int geture_tv_bright_percentage=2131297277;

    public static int geture_tv_volume_percentage=2131297278;

    public static int go=2131297282;

    public static int goods_amount=2131297288;

    public static int green_skin_checkbox=2131297292;

    public static int green_skin_text=2131297293;

    public static int have_read_num=2131297320;

    public static int history_content=2131297339;

    public static int history_delete=2131297340;

    public static int history_delete_layout=2131297341;

    public static int hot_content=2131297348;

    public static int ht_video_title=2131297349;

    public static int hvrdSize=2131297350;

    public static int ib_sort_news=2131297354;

    public static int ib_sort_news_up=2131297355;

    public static int ibtn_setting=2131297358;

    public static int icon=2131297360;

    public static int im_banner=2131297370;

    public static int im_erweima=2131297371;

    public static int im_head=2131297372;

    public static int im_sound=2131297373;

    public static int im_video_more=2131297374;

    public static int image=2131297375;

    public static int imageView2=2131297378;

    public static int image_comment_agree=2131297399;

    public static int image_iv=2131297430;

    public static int image_more=2131297437;

    public static int image_play_control=2131297447;

    public static int img_eval=2131297488;

    public static int img_f_agree=2131297489;

    public static int img_f_trans=2131297490;

    public static int img_f_user=2131297491;

    public static int img_f_vip=2131297492;

    public static int img_history=2131297493;

    public static int img_no_data=2131297494;

    public static int img_play=2131297495;

    public static int img_pro_am=2131297496;

    public static int img_pro_en=2131297497;

    public static int img_score=2131297498;

    public static int img_speak=2131297500;

    public static int img_translate=2131297501;

    public static int img_type=2131297502;

    public static int img_user=2131297503;

    public static int imv_current_time=2131297515;

    public static int imv_play_state_info=2131297532;

    public static int imv_seekbar_player=2131297536;

    public static int imv_total_time=2131297542;

    public static int include=2131297547;

    public static int include_tilte=2131297548;

    public static int intel_goal=2131297559;

    public static int intel_result=2131297562;

    public static int intel_test_result=2131297564;

    public static int intel_word_result=2131297567;

    public static int iv=2131297578;

    public static int iv_Pic=2131297580;

    public static int iv_Pic_play=2131297581;

    public static int iv_adapter_list_pic=2131297583;

    public static int iv_app_group=2131297590;

    public static int iv_back=2131297606;

    public static int iv_change_language=2131297613;

    public static int iv_chat=2131297614;

    public static int iv_clock=2131297618;

    public static int iv_close_ed=2131297620;

    public static int iv_close_note=2131297621;

    public static int iv_collect=2131297622;

    public static int iv_comment=2131297623;

    public static int iv_complain=2131297625;

    public static int iv_content=2131297628;

    public static int iv_discover_myq=2131297632;

    public static int iv_discover_mysub=2131297633;

    public static int iv_discover_qnotice=2131297634;

    public static int iv_download=2131297636;

    public static int iv_error_report=2131297641;

    public static int iv_feedback=2131297644;

    public static int iv_fontsize=2131297646;

    public static int iv_fullscreen=2131297647;

    public static int iv_gonote=2131297648;

    public static int iv_intel_result=2131297665;

    public static int iv_intel_test_result=2131297666;

    public static int iv_intel_word_result=2131297667;

    public static int iv_item_sort_add=2131297669;

    public static int iv_item_sort_btn=2131297670;

    public static int iv_middle=2131297680;

    public static int iv_mine_intel_goal=2131297681;

    public static int iv_more=2131297685;

    public static int iv_new_letter=2131297687;

    public static int iv_note=2131297688;

    public static int iv_p_all=2131297689;

    public static int iv_p_circlefriend=2131297690;

    public static int iv_p_exam=2131297691;

    public static int iv_p_news=2131297692;

    public static int iv_p_saying=2131297693;

    public static int iv_p_search_word=2131297694;

    public static int iv_p_searchfriends=2131297695;

    public static int iv_p_teacher_cert=2131297696;

    public static int iv_p_teacher_find=2131297697;

    public static int iv_p_wordsbook=2131297698;

    public static int iv_play_sound=2131297705;

    public static int iv_qq=2131297708;

    public static int iv_satting=2131297711;

    public static int iv_save_note=2131297712;

    public static int iv_search_group=2131297713;

    public static int iv_search_search=2131297714;

    public static int iv_sentence_pic=2131297715;

    public static int iv_share=2131297717;

    public static int iv_summary=2131297721;

    public static int iv_title_back=2131297734;

    public static int iv_type=2131297738;

    public static int iv_userimg=2131297740;

    public static int iv_userinfo_complete=2131297741;

    public static int iv_video_back=2131297744;

    public static int iv_video_center=2131297745;

    public static int iv_video_flag=2131297747;

    public static int iv_vip=2131297751;

    public static int jion_author_text=2131297765;

    public static int l1=2131298432;

    public static int l2=2131298433;

    public static int languagemode_tv=2131298437;

    public static int linear_data=2131298470;

    public static int linear_layout=2131298473;

    public static int linear_news_info=2131298476;

    public static int linear_news_time=2131298477;

    public static int linear_push=2131298478;

    public static int list=2131298480;

    public static int listView1=2131298482;

    public static int listView_cart=2131298483;

    public static int ll=2131298488;

    public static int ll2=2131298489;

    public static int ll_am_word=2131298493;

    public static int ll_article_detai=2131298494;

    public static int ll_become_author=2131298497;

    public static int ll_bottom=2131298499;

    public static int ll_cart=2131298500;

    public static int ll_emptyView=2131298506;

    public static int ll_en_speaker=2131298507;

    public static int ll_en_word=2131298508;

    public static int ll_footer=2131298509;

    public static int ll_indicator=2131298511;

    public static int ll_intel_userinfo=2131298513;

    public static int ll_item=2131298514;

    public static int ll_logout=2131298515;

    public static int ll_me_attention = 2131298516;
    public static int ll_me_fans = 2131298517;
    public static int ll_me_notice = 2131298518;
    public static int ll_me_score = 2131298519;
    public static int ll_middle = 2131298520;
    public static int ll_myspace_userinfo = 2131298521;

    public static int ll_pron_am=2131298528;

    public static int ll_pron_en=2131298529;

    public static int ll_pron_type=2131298530;

    public static int ll_reply_user=2131298533;

    public static int ll_report=2131298534;

    public static int ll_resginorlog=2131298535;

    public static int ll_root=2131298536;

    public static int ll_second=2131298538;

    public static int ll_srot_view=2131298541;

    public static int ll_title=2131298545;

    public static int ll_top=2131298546;

    public static int ll_user_comment=2131298547;

    public static int ll_video_control=2131298550;

    public static int lne_but_pswlogin=2131298556;

    public static int lne_iv_logo=2131298557;

    public static int lne_ll_login=2131298558;

    public static int lne_ll_pri=2131298559;

    public static int lne_rb_pri=2131298560;

    public static int lne_tv_login=2131298561;

    public static int lne_tv_phone=2131298562;

    public static int lne_tv_pri=2131298563;

    public static int loading_circle=2131298570;

    public static int loading_layout=2131298571;

    public static int logo_iv=2131298584;

    public static int ls_tv_content=2131298595;

    public static int lv_common_ques=2131298600;

    public static int lv_details=2131298601;

    public static int lv_recent=2131298604;

    public static int lv_server=2131298605;

    public static int lv_vip_testlib=2131298606;

    public static int mViewPager=2131298608;

    public static int main_play=2131298609;

    public static int media_book_icon=2131298648;

    public static int mess_icon=2131298655;

    public static int micro_class=2131298671;

    public static int micro_class_introduction=2131298672;

    public static int mob=2131298677;

    public static int my_comment=2131298752;

    public static int my_image=2131298753;

    public static int my_note=2131298754;

    public static int myspace_aandq=2131298756;

    public static int myspace_aycode=2131298757;

    public static int myspace_circle=2131298758;

    public static int myspace_complain=2131298759;

    public static int myspace_diffdegree=2131298760;

    public static int myspace_discover=2131298761;

    public static int myspace_favor=2131298762;

    public static int myspace_feedback=2131298763;

    public static int myspace_hasread=2131298764;

    public static int myspace_iv_vip=2131298765;

    public static int myspace_login_resgin=2131298766;

    public static int myspace_logout=2131298767;

    public static int myspace_me=2131298768;

    public static int myspace_messages=2131298769;

    public static int myspace_mico_course=2131298770;

    public static int myspace_rank=2131298771;

    public static int myspace_readstatistics=2131298772;

    public static int myspace_resginorllog=2131298773;

    public static int myspace_signin=2131298774;

    public static int myspace_study=2131298775;

    public static int myspace_study_icon=2131298776;

    public static int myspace_title=2131298777;

    public static int myspace_username11=2131298778;

    public static int myspace_wbyw=2131298779;

    public static int myspace_wordcollection=2131298780;

    public static int mywallet_rv=2131298781;

    public static int mywallet_srl=2131298782;

    public static int mywallet_tv_date=2131298783;

    public static int mywallet_tv_money=2131298784;

    public static int mywallet_tv_type=2131298785;

    public static int name=2131298786;

    public static int name_change=2131298787;

    public static int name_input=2131298788;

    public static int name_submit=2131298790;

    public static int name_title=2131298792;

    public static int name_tv=2131298793;

    public static int native_main_image=2131298797;

    public static int native_title=2131298798;

    public static int nav_iv_img=2131298799;

    public static int nav_tv_title=2131298801;

    public static int newApp=2131298814;

    public static int new_comment=2131298815;

    public static int news=2131298817;

    public static int news_class_list=2131298818;

    public static int news_degree=2131298819;

    public static int news_domestic=2131298820;

    public static int news_info=2131298821;

    public static int news_international=2131298822;

    public static int news_read_num=2131298824;

    public static int news_source=2131298825;

    public static int news_type=2131298826;

    public static int nightmode_checkbox=2131298832;

    public static int notify_close=2131298846;

    public static int notify_formmer=2131298847;

    public static int notify_img=2131298848;

    public static int notify_latter=2131298849;

    public static int notify_pic_layout=2131298850;

    public static int notify_play=2131298851;

    public static int notify_singer=2131298852;

    public static int notify_title=2131298853;

    public static int noviplaba=2131298854;

    public static int nwi_head=2131298861;

    public static int official_layout=2131298866;

    public static int official_recycler_view=2131298867;

    public static int open=2131298872;

    public static int order_detail_icon=2131298873;

    public static int order_gift_icon=2131298874;

    public static int order_list=2131298875;

    public static int origin_price=2131298877;

    public static int origin_title=2131298878;

    public static int p_tv_confirm=2131298894;

    public static int pass_word=2131298913;

    public static int password_confirm=2131298914;

    public static int password_forget=2131298915;

    public static int password_input=2131298916;

    public static int password_submit=2131298917;

    public static int password_tip=2131298918;

    public static int password_title=2131298919;

    public static int payorder_methods_lv=2131298931;

    public static int payorder_submit_btn=2131298934;

    public static int pdf_url=2131298938;

    public static int permission_tv_conent=2131298944;

    public static int person_icon=2131298946;

    public static int person_icon_course=2131298947;

    public static int picSize=2131298972;

    public static int play_control=2131298975;

    public static int play_seekbar=2131298977;

    public static int play_title_info=2131298979;

    public static int popupwindow_calendar=2131298982;

    public static int popupwindow_calendar_month=2131298983;

    public static int praise=2131298987;

    public static int press_name=2131298988;

    public static int price=2131298993;

    public static int profile_image11=2131298996;

    public static int progressBar=2131298998;

    public static int progressBar_eval=2131298999;

    public static int progressBar_note=2131299001;

    public static int progress_bar=2131299003;

    public static int prompt_layout=2131299015;

    public static int pron_type=2131299016;

    public static int push_checkbox=2131299036;

    public static int qq=2131299037;

    public static int r1=2131299058;

    public static int rank=2131299070;

    public static int rank_icon=2131299071;

    public static int rank_info=2131299072;

    public static int rank_list=2131299073;

    public static int rank_listen=2131299074;

    public static int rank_logo_image=2131299075;

    public static int rank_logo_text=2131299076;

    public static int rank_note=2131299077;

    public static int rank_olive=2131299078;

    public static int rank_read=2131299079;

    public static int rank_speak=2131299080;

    public static int rank_study=2131299081;

    public static int rank_test=2131299082;

    public static int rank_user_image=2131299083;

    public static int rank_user_image_text=2131299084;

    public static int rank_user_info=2131299085;

    public static int rank_user_name=2131299086;

    public static int rank_user_words=2131299087;

    public static int ranking_layout=2131299088;

    public static int ranking_tv=2131299089;

    public static int re_audio=2131299110;

    public static int re_bottom=2131299111;

    public static int re_empty=2131299113;

    public static int re_image=2131299118;

    public static int re_img=2131299119;

    public static int re_my_space_qq=2131299121;

    public static int re_myself=2131299122;

    public static int re_no_data=2131299123;

    public static int re_not_root=2131299124;

    public static int re_pc=2131299125;

    public static int re_root=2131299127;

    public static int re_score=2131299128;

    public static int re_source=2131299129;

    public static int re_speak=2131299130;

    public static int re_top=2131299131;

    public static int re_video=2131299132;

    public static int re_video_top=2131299133;

    public static int read_all_time=2131299135;

    public static int read_audio_mode=2131299136;

    public static int read_bottom_lin=2131299137;

    public static int read_current_time=2131299138;

    public static int read_data_record=2131299139;

    public static int read_ll_footer=2131299140;

    public static int read_nsv=2131299141;

    public static int read_play_seekbar=2131299142;

    public static int read_play_sound=2131299143;

    public static int read_sb_audio=2131299144;

    public static int read_titlebar=2131299145;

    public static int read_tv_famous=2131299146;

    public static int read_view_1=2131299147;

    public static int readed_article_sum_tv=2131299148;

    public static int readed_article_word_sum_tv=2131299149;

    public static int recycler=2131299153;

    public static int recyclerView=2131299154;

    public static int recyclerview=2131299164;

    public static int recycleview=2131299166;

    public static int recyclrview=2131299167;

    public static int red_skin_checkbox=2131299168;

    public static int red_skin_text=2131299169;

    public static int refresh_layout=2131299171;

    public static int relativeLayout_search=2131299187;

    public static int relativeLayout_title_and_back=2131299189;

    public static int remindText=2131299210;

    public static int rer_bottom=2131299211;

    public static int resgin=2131299212;

    public static int rl_discover_gift=2131299234;

    public static int rl_discover_media_book=2131299235;

    public static int rl_discover_order_detail=2131299236;

    public static int rl_discover_trans_circle=2131299237;

    public static int rl_f_comment=2131299242;

    public static int rl_more=2131299255;

    public static int rl_myspace_trans_circle=2131299256;

    public static int rl_news_item=2131299258;

    public static int rl_titlebar=2131299269;

    public static int rl_user_comment_1=2131299271;

    public static int root=2131299273;

    public static int rotate_image_layout=2131299279;

    public static int roundProgressBar=2131299287;

    public static int rr_app_group=2131299293;

    public static int rr_chat=2131299294;

    public static int rr_clock=2131299295;

    public static int rr_download=2131299296;

    public static int rr_ll_head=2131299297;

    public static int rr_search_group=2131299298;

    public static int rr_summary=2131299299;

    public static int rr_vip_buy_log=2131299302;

    public static int rr_vip_center=2131299303;

    public static int rv_sort_list=2131299307;

    public static int s1=2131299312;

    public static int sales_volume=2131299356;

    public static int saying=2131299363;

    public static int sb_audio=2131299364;

    public static int score=2131299368;

    public static int score_detail=2131299369;

    public static int score_shop=2131299370;

    public static int search_history=2131299387;

    public static int search_info=2131299389;

    public static int search_list=2131299391;

    public static int search_search=2131299394;

    public static int search_word=2131299398;

    public static int seekbar_video=2131299429;

    public static int sen_en=2131299440;

    public static int sen_i_read=2131299441;

    public static int sen_index=2131299442;

    public static int sen_play=2131299443;

    public static int sen_re=2131299444;

    public static int sen_read_button=2131299445;

    public static int sen_read_play=2131299446;

    public static int sen_read_result=2131299449;

    public static int sen_read_send=2131299450;

    public static int sen_read_share=2131299451;

    public static int sen_zh=2131299452;

    public static int send=2131299453;

    public static int send_btn=2131299454;

    public static int send_fee=2131299456;

    public static int send_way=2131299458;

    public static int sep_line=2131299459;

    public static int setting=2131299465;

    public static int setting_aboutiyuba=2131299466;

    public static int setting_agree=2131299467;

    public static int setting_applanguage=2131299468;

    public static int setting_async=2131299469;

    public static int setting_cancellation=2131299471;

    public static int setting_change_name=2131299472;

    public static int setting_clearhvrdcache=2131299473;

    public static int setting_clearpiccache=2131299474;

    public static int setting_copyright=2131299475;

    public static int setting_domain=2131299476;

    public static int setting_fontsize=2131299477;

    public static int setting_improve=2131299478;

    public static int setting_myspace_diffdegree=2131299479;

    public static int setting_nightmode=2131299480;

    public static int setting_permission=2131299481;

    public static int setting_phone=2131299482;

    public static int setting_protocol=2131299483;

    public static int setting_push=2131299484;

    public static int setting_recommend=2131299485;

    public static int setting_split=2131299486;

    public static int setting_title_language=2131299487;

    public static int setting_titlebar=2131299488;

    public static int setting_usage=2131299489;

    public static int share=2131299495;

    public static int shop_cart=2131299501;

    public static int single_line_subtitle_bottom=2131299512;

    public static int smart_refresh_layout=2131299537;

    public static int song_image=2131299552;

    public static int song_info_layout=2131299553;

    public static int space=2131299556;

    public static int swipe_refresh_widget=2131299629;

    public static int swiperefresh=2131299630;

    public static int t1=2131299631;

    public static int t2=2131299632;

    public static int tabs=2131299639;

    public static int telephone=2131299672;

    public static int text=2131299684;

    public static int textView=2131299691;

    public static int textView2=2131299692;

    public static int textView3=2131299693;

    public static int textView4=2131299694;

    public static int textView5=2131299695;

    public static int textView6=2131299696;

    public static int textView_search_info=2131299700;

    public static int text_agree=2131299704;

    public static int text_content=2131299726;

    public static int text_detail=2131299742;

    public static int text_index=2131299778;

    public static int text_no_agree=2131299804;

    public static int text_note=2131299805;

    public static int text_title=2131299849;

    public static int textview=2131299877;

    public static int time_tv=2131299890;

    public static int title=2131299892;

    public static int title_bar=2131299896;

    public static int title_language_tv=2131299901;

    public static int title_list=2131299903;

    public static int title_re=2131299906;

    public static int titlebar_edit=2131299910;

    public static int titlebar_overflow_button=2131299911;

    public static int titlebar_refresh=2131299912;

    public static int titlebar_spinner=2131299913;

    public static int titlebar_title=2131299914;

    public static int toolbar=2131299918;

    public static int toolbar_iv_back=2131299921;

    public static int toolbar_iv_right=2131299922;

    public static int toolbar_tv_title=2131299925;

    public static int topbar=2131299931;

    public static int total_price=2131299932;

    public static int total_wpm_tv=2131299933;

    public static int tp_Sentence=2131299936;

    public static int trans_icon=2131299937;

    public static int tv1=2131299976;

    public static int tv2=2131299977;

    public static int tv3=2131299978;

    public static int tv4=2131299979;

    public static int tv5=2131299980;

    public static int tv_Sentence_cn=2131299995;

    public static int tv_Title=2131299996;

    public static int tv_Title_cn=2131299997;

    public static int tv_all_time=2131300007;

    public static int tv_appname=2131300016;

    public static int tv_article_source=2131300020;

    public static int tv_audio_mode=2131300022;

    public static int tv_author=2131300023;

    public static int tv_bottom=2131300027;

    public static int tv_cart_Allprice=2131300030;

    public static int tv_cart_buy_or_del=2131300031;

    public static int tv_content=2131300041;

    public static int tv_content_cn=2131300043;

    public static int tv_createtime=2131300056;

    public static int tv_current_time=2131300057;

    public static int tv_day=2131300059;

    public static int tv_def=2131300060;

    public static int tv_detail=2131300064;

    public static int tv_eval=2131300075;

    public static int tv_f_comment=2131300077;

    public static int tv_f_name=2131300078;

    public static int tv_f_num=2131300079;

    public static int tv_f_time=2131300080;

    public static int tv_f_user=2131300081;

    public static int tv_finish=2131300083;

    public static int tv_hot=2131300111;

    public static int tv_index=2131300113;

    public static int tv_left_1=2131300121;

    public static int tv_left_2=2131300122;

    public static int tv_line=2131300124;

    public static int tv_me_attention=2131300133;

    public static int tv_me_fans=2131300134;

    public static int tv_me_notice=2131300135;

    public static int tv_me_score=2131300136;

    public static int tv_middle_1=2131300139;

    public static int tv_middle_2=2131300140;

    public static int tv_month=2131300150;

    public static int tv_my=2131300151;

    public static int tv_my_space_qq=2131300152;

    public static int tv_myspace_user_grade=2131300153;

    public static int tv_new_message=2131300156;

    public static int tv_num=2131300160;

    public static int tv_num_agree=2131300163;

    public static int tv_play=2131300168;

    public static int tv_pron_am=2131300175;

    public static int tv_pron_en=2131300176;

    public static int tv_pup_callphone=2131300180;

    public static int tv_qrcode=2131300181;

    public static int tv_read_mix=2131300186;

    public static int tv_read_share=2131300188;

    public static int tv_read_sore=2131300189;

    public static int tv_recently=2131300190;

    public static int tv_reply_content=2131300193;

    public static int tv_reply_time=2131300194;

    public static int tv_reply_user=2131300195;

    public static int tv_right_1=2131300199;

    public static int tv_right_2=2131300200;

    public static int tv_score=2131300209;

    public static int tv_send=2131300215;

    public static int tv_share1=2131300221;

    public static int tv_share2=2131300222;

    public static int tv_share3=2131300223;

    public static int tv_sharemsg=2131300226;

    public static int tv_sign=2131300227;

    public static int tv_sound=2131300230;

    public static int tv_source=2131300231;

    public static int tv_summary=2131300236;

    public static int tv_tip=2131300250;

    public static int tv_title=2131300251;

    public static int tv_title_cn=2131300253;

    public static int tv_title_en=2131300254;

    public static int tv_titlebar_right=2131300255;

    public static int tv_type=2131300258;

    public static int tv_user=2131300267;

    public static int tv_user_mode=2131300268;

    public static int tv_usercomment_title=2131300271;

    public static int tv_username=2131300272;

    public static int tv_video_cur_time=2131300275;

    public static int tv_video_total_time=2131300278;

    public static int tv_week=2131300287;

    public static int tv_word=2131300289;

    public static int tv_word_num=2131300291;

    public static int tv_write=2131300296;

    public static int txt_name=2131300308;

    public static int type_text=2131300310;

    public static int update=2131300318;

    public static int user_address=2131300322;

    public static int user_display=2131300324;

    public static int user_image=2131300326;

    public static int user_image_text=2131300327;

    public static int user_image_text_1=2131300328;

    public static int user_name=2131300330;

    public static int user_phone=2131300333;

    public static int username=2131300337;

    public static int version=2131300343;

    public static int video_view=2131300356;

    public static int view=2131300359;

    public static int viewPager=2131300365;

    public static int view_pager=2131300372;

    public static int viewpager=2131300380;

    public static int vip_deadline=2131300382;

    public static int wa_but_analysis=2131300400;

    public static int wa_but_next=2131300401;

    public static int wa_ll_button=2131300402;

    public static int wa_pb_index=2131300403;

    public static int wa_rv_answers=2131300404;

    public static int wa_tv_index=2131300405;

    public static int wa_tv_question=2131300406;

    public static int wbyw_icon=2131300409;

    public static int wbyw_layout=2131300410;

    public static int wbyw_line=2131300411;

    public static int wbyw_text=2131300412;

    public static int we_official=2131300415;

    public static int we_official_id=2131300416;

    public static int we_official_name=2131300417;

    public static int webview_line=2131300422;

    public static int webview_pie=2131300423;

    public static int welcome_base=2131300424;

    public static int welcome_changepic=2131300425;

    public static int wl_iv_audio=2131300432;

    public static int wl_pb_index=2131300433;

    public static int wl_tv_index=2131300434;

    public static int word_def=2131300439;

    public static int word_key=2131300440;

    public static int wordcard=2131300456;

    public static int wordcollection_icon=2131300457;

    public static int writer_article=2131300471;

    public static int writer_cnt=2131300472;

    public static int writer_detail=2131300473;

    public static int writer_face=2131300474;

    public static int writer_name=2131300475;

    public static int writer_play=2131300476;

    public static int youdao_ad=2131300481;
  }

  public static final class integer {
    private integer() {}

    public static int product_id_app_vip=2131361943;

    public static int product_id_golden_vip_bbc=2131361944;

    public static int product_id_golden_vip_csvoa=2131361945;

    public static int product_id_golden_vip_news=2131361946;

    public static int product_id_golden_vip_ted=2131361947;

    public static int product_id_golden_vip_voa=2131361948;

    public static int product_id_iyubi=2131361949;

    public static int product_id_site_vip=2131361950;
  }

  public static final class layout {
    private layout() {}

    public static int act_discover=2131492892;

    public static int act_headline_errorreport=2131492893;

    public static int act_headline_newsort=2131492894;

    public static int act_headnews_mydynamic=2131492895;

    public static int activity_about=2131492900;

    public static int activity_become_author=2131492903;

    public static int activity_calendar=2131492908;

    public static int activity_change_name=2131492909;

    public static int activity_comment_read=2131492910;

    public static int activity_login_number_equipment=2131492919;

    public static int activity_login_permission=2131492920;

    public static int activity_main=2131492922;

    public static int activity_main_container=2131492923;

    public static int activity_my_wallet=2131492925;

    public static int activity_official=2131492926;

    public static int activity_rank=2131492932;

    public static int activity_read_audio=2131492933;

    public static int activity_read_eva=2131492934;

    public static int activity_read_share=2131492935;

    public static int activity_readstatistics=2131492936;

    public static int activity_search=2131492938;

    public static int activity_search_article=2131492939;

    public static int activity_sendbook=2131492941;

    public static int activity_setting=2131492942;

    public static int activity_sign=2131492943;

    public static int activity_speak_circle=2131492945;

    public static int activity_statistics=2131492946;

    public static int activity_statistics_list=2131492947;

    public static int activity_tab_container=2131492948;

    public static int activity_text=2131492949;

    public static int activity_top=2131492950;

    public static int activity_top_container=2131492951;

    public static int activity_video=2131492953;

    public static int activity_welcome=2131492956;

    public static int activity_word_answer=2131492957;

    public static int activity_word_detail=2131492958;

    public static int activity_word_eval=2131492959;

    public static int activity_word_listen=2131492960;

    public static int adapter_listview_cart=2131492961;

    public static int adapter_popwindow=2131492962;

    public static int article_comment_item=2131492965;

    public static int article_list_activity=2131492966;

    public static int ay_code=2131492968;

    public static int aycode_item=2131492969;

    public static int banner_youdao=2131492972;

    public static int book_detail=2131492979;

    public static int book_item=2131492980;

    public static int book_market=2131492981;

    public static int clock_report=2131492991;

    public static int clock_report_list=2131492992;

    public static int cloud_note=2131492993;

    public static int collect=2131492994;

    public static int comment_circle=2131492995;

    public static int comment_circle_item=2131492996;

    public static int comment_input_dialog=2131492998;

    public static int comment_item=2131492999;

    public static int course_diff=2131493001;

    public static int course_diff_detail=2131493002;

    public static int details_item=2131493021;

    public static int dialog_clear_user=2131493025;

    public static int dialog_fragment_permission=2131493027;

    public static int dialog_privacy=2131493030;

    public static int ex_word_item=2131493045;

    public static int feedback=2131493054;

    public static int footerview=2131493060;

    public static int fragment_layout_video=2131493065;

    public static int fragment_layout_voice=2131493066;

    public static int fragment_rank=2131493067;

    public static int fragment_read_eva=2131493068;

    public static int fragment_read_rank=2131493069;

    public static int fragment_search=2131493071;

    public static int fragment_speak_circle=2131493072;

    public static int fragment_statistics=2131493073;

    public static int fragmentcontainer=2131493078;

    public static int good_dlalog=2131493082;

    public static int headview=2131493175;

    public static int headview2=2131493176;

    public static int input_dialog=2131493221;

    public static int item_answer=2131493237;

    public static int item_comment=2131493246;

    public static int item_famous_person=2131493255;

    public static int item_live_sentence=2131493262;

    public static int item_more_search=2131493269;

    public static int item_my_wallet=2131493270;

    public static int item_official=2131493272;

    public static int item_search_sentence=2131493281;

    public static int item_speak_circle=2131493286;

    public static int item_statistics_list=2131493287;

    public static int item_title_pop=2131493291;

    public static int item_title_pop2=2131493292;

    public static int item_type_edit=2131493293;

    public static int item_vip2_right=2131493297;

    public static int item_word_search=2131493301;

    public static int layout_divider_line=2131493499;

    public static int layout_go=2131493500;

    public static int layout_line=2131493501;

    public static int layout_my_space2=2131493504;

    public static int layout_myspace=2131493505;

    public static int layout_nav_titlebar=2131493506;

    public static int layout_popupwindow=2131493508;

    public static int main_fragment=2131493543;

    public static int mainbar_popup=2131493544;

    public static int my_subspace=2131493594;

    public static int native_ad_row=2131493595;

    public static int nav=2131493596;

    public static int news_headline=2131493597;

    public static int news_item=2131493598;

    public static int news_item1=2131493599;

    public static int news_item_grid=2131493600;

    public static int note_read=2131493601;

    public static int notification=2131493602;

    public static int order_confirm=2131493609;

    public static int order_result=2131493610;

    public static int pay_books=2131493612;

    public static int pay_result=2131493613;

    public static int pdf_dialog_layout=2131493614;

    public static int popup_analysis=2131493654;

    public static int popup_famous_list=2131493655;

    public static int popup_loading=2131493656;

    public static int popwindow_layout=2131493657;

    public static int rank=2131493662;

    public static int rank_info_item=2131493663;

    public static int read_activity=2131493664;

    public static int read_viedo_view=2131493665;

    public static int recently=2131493666;

    public static int search_history_item=2131493689;

    public static int search_newlist=2131493690;

    public static int sec_verify_demo_common_progress_dialog=2131493696;

    public static int shop_cart=2131493707;

    public static int sign_in=2131493708;

    public static int sign_in_after_read=2131493709;

    public static int sign_in_score=2131493710;

    public static int sound_dialog=2131493723;

    public static int titlebar=2131493749;

    public static int titlebar_popup=2131493750;

    public static int titlebar_popup2=2131493751;

    public static int toolbar_common=2131493752;

    public static int user_addr_modify=2131493765;

    public static int view_amount=2131493769;

    public static int writer_circle=2131493784;

    public static int writer_detail=2131493785;

    public static int youdao_ad_row_small=2131493796;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int bg_explain=2131623936;

    public static int icon_close=2131623947;

    public static int icon_famous_dub=2131623948;

    public static int icon_left_vip=2131623949;
  }

  public static final class string {
    private string() {}

    public static int about_market_error=2131820571;

    public static int about_praise=2131820572;

    public static int about_title=2131820573;

    public static int about_update=2131820574;

    public static int about_update_alert_1=2131820575;

    public static int about_update_alert_2=2131820576;

    public static int about_update_isnew=2131820577;

    public static int agree_protocol=2131820591;

    public static int app_name=2131820617;

    public static int article_from=2131820621;

    public static int article_hare_level=2131820622;

    public static int article_wordcount=2131820623;

    public static int author_circle=2131820627;

    public static int auto_night_mode=2131820628;

    public static int basic_dl_delete_confirmation=2131820641;

    public static int basic_dl_delete_hint=2131820642;

    public static int basic_dl_download=2131820643;

    public static int basic_favor_accomplish=2131820644;

    public static int basic_favor_cancel_hint=2131820645;

    public static int basic_favor_check_network_first=2131820646;

    public static int basic_favor_collection=2131820647;

    public static int basic_favor_data_init_failed=2131820648;

    public static int basic_favor_data_synchronize_failed=2131820649;

    public static int basic_favor_data_synchronize_succeed=2131820650;

    public static int basic_favor_data_synchronized=2131820651;

    public static int basic_favor_data_synchronizing_hint=2131820652;

    public static int basic_favor_delete_confirmation=2131820653;

    public static int buy_app_vip_body_info=2131820666;

    public static int buy_app_vip_with_month_body_info=2131820667;

    public static int cancel_collect_hint=2131820681;

    public static int category_check_network=2131820685;

    public static int category_no_search_result=2131820686;

    public static int category_no_search_text=2131820687;

    public static int category_search_info_1=2131820688;

    public static int category_search_info_2=2131820689;

    public static int category_title=2131820690;

    public static int clear_user_alert=2131820703;

    public static int clear_user_tip=2131820704;

    public static int clearcache=2131820705;

    public static int clearhvrdcache=2131820706;

    public static int clearpiccache=2131820707;

    public static int collect_hint=2131820708;

    public static int collect_login_hint=2131820709;

    public static int collect_title=2131820710;

    public static int comment_hint=2131820715;

    public static int comment_lengthlimit=2131820718;

    public static int comment_newest=2131820720;

    public static int comment_nomore=2131820722;

    public static int comment_replay=2131820725;

    public static int comment_send=2131820727;

    public static int comment_title=2131820729;

    public static int comments=2131820731;

    public static int complain_title=2131820734;

    public static int continue_cancel=2131820737;

    public static int copyright=2131820738;

    public static int copyrightdeclare=2131820739;

    public static int custom_phone=2131820752;

    public static int da_ka=2131820754;

    public static int diffdegree=2131820773;

    public static int discover_cyc=2131820779;

    public static int discover_gift=2131820784;

    public static int discover_sbs=2131820801;

    public static int discover_sys=2131820807;

    public static int discover_title=2131820808;

    public static int discover_wbw=2131820811;

    public static int discover_wyw=2131820813;

    public static int dynamic_comments=2131820827;

    public static int dynamic_complete_info=2131820828;

    public static int dynamic_intel_achievements=2131820829;

    public static int dynamic_intel_goal=2131820830;

    public static int dynamic_intel_result=2131820831;

    public static int dynamic_intel_words=2131820832;

    public static int dynamic_my_answer=2131820833;

    public static int dynamic_myquestion=2131820834;

    public static int dynamic_new_replay=2131820835;

    public static int dynamic_quesion_answer=2131820836;

    public static int edit_failure=2131820838;

    public static int edit_success=2131820839;

    public static int favouritearticles=2131820957;

    public static int feedback_contact=2131820958;

    public static int feedback_contact_title=2131820959;

    public static int feedback_effective_email=2131820960;

    public static int feedback_email_null=2131820961;

    public static int feedback_info=2131820962;

    public static int feedback_info_null=2131820963;

    public static int feedback_info_title=2131820964;

    public static int feedback_network_error=2131820965;

    public static int feedback_submit_success=2131820966;

    public static int feedback_submitting=2131820967;

    public static int feedback_title=2131820968;

    public static int file_provider_name_personal=2131820990;

    public static int finish_reading=2131820994;

    public static int font_size_setting=2131820996;

    public static int functionalitysetting=2131820998;

    public static int hello_blank_fragment=2131821305;

    public static int huawei_id=2131821314;

    public static int huawei_key=2131821315;

    public static int imooc_accomplish=2131821329;

    public static int imooc_all_data_fetched=2131821330;

    public static int imooc_brev_download=2131821331;

    public static int imooc_brev_listen=2131821332;

    public static int imooc_cancel=2131821333;

    public static int imooc_check_network=2131821334;

    public static int imooc_comment_hint=2131821335;

    public static int imooc_content_slogan=2131821337;

    public static int imooc_course_comment=2131821338;

    public static int imooc_course_desc=2131821339;

    public static int imooc_course_file_error=2131821340;

    public static int imooc_course_introduction=2131821341;

    public static int imooc_course_list=2131821342;

    public static int imooc_course_pdf=2131821343;

    public static int imooc_course_suit_people=2131821344;

    public static int imooc_course_teacher_introduction=2131821345;

    public static int imooc_course_view_counts_info=2131821346;

    public static int imooc_courseware=2131821347;

    public static int imooc_download=2131821348;

    public static int imooc_endtime_at_info=2131821349;

    public static int imooc_exercise=2131821350;

    public static int imooc_faq=2131821351;

    public static int imooc_fetch_data_fail=2131821352;

    public static int imooc_give_mark=2131821353;

    public static int imooc_is_loading=2131821354;

    public static int imooc_later=2131821355;

    public static int imooc_load_accomplished=2131821356;

    public static int imooc_load_courseware_fail=2131821357;

    public static int imooc_load_failed=2131821358;

    public static int imooc_load_type_failed=2131821359;

    public static int imooc_loading=2131821360;

    public static int imooc_login_hint=2131821361;

    public static int imooc_micro_class_download=2131821362;

    public static int imooc_my_mark=2131821363;

    public static int imooc_no_comment=2131821364;

    public static int imooc_no_data=2131821365;

    public static int imooc_payed_info=2131821366;

    public static int imooc_please_check_network=2131821367;

    public static int imooc_point_info=2131821368;

    public static int imooc_purchase_course=2131821369;

    public static int imooc_purchase_directly=2131821370;

    public static int imooc_purchase_directly_succeed_hint=2131821371;

    public static int imooc_purchase_error=2131821372;

    public static int imooc_purchase_fail_hint=2131821373;

    public static int imooc_purchase_iyubi=2131821374;

    public static int imooc_purchase_message=2131821375;

    public static int imooc_purchase_records=2131821376;

    public static int imooc_purchase_succeed_hint=2131821377;

    public static int imooc_purchase_vip=2131821378;

    public static int imooc_qq_consultation=2131821379;

    public static int imooc_qq_not_installed=2131821380;

    public static int imooc_rating_hint=2131821381;

    public static int imooc_refresh_courseware_fail=2131821382;

    public static int imooc_refresh_courseware_succeed=2131821383;

    public static int imooc_send_fail=2131821384;

    public static int imooc_send_succeed=2131821385;

    public static int imooc_study_input_comment=2131821386;

    public static int imooc_study_login_hint=2131821387;

    public static int imooc_upload_add_score=2131821389;

    public static int imooc_upload_failed=2131821390;

    public static int imooc_upload_success=2131821391;

    public static int interfacelanguage=2131821426;

    public static int keep_unlogin_state=2131821475;

    public static int languagesetting=2131821519;

    public static int lastupdatetime_label=2131821520;

    public static int latestdata_hint=2131821521;

    public static int line_graph_title=2131821522;

    public static int login_hint=2131821542;

    public static int main_tab_read=2131821571;

    public static int main_table_account=2131821572;

    public static int main_table_course=2131821573;

    public static int main_table_discover=2131821574;

    public static int main_table_main=2131821575;

    public static int main_table_me=2131821576;

    public static int main_table_medium=2131821577;

    public static int main_table_search=2131821578;

    public static int me=2131821604;

    public static int me_signed=2131821621;

    public static int month=2131821730;

    public static int month_to_zero=2131821732;

    public static int my_news=2131821771;

    public static int my_news_domestic=2131821772;

    public static int my_news_international=2131821773;

    public static int my_reading_rank=2131821774;

    public static int network_ungeilivable=2131821777;

    public static int nightmodesetting=2131821783;

    public static int no_data=2131821785;

    public static int nomoredata_hint=2131821792;

    public static int not_login=2131821793;

    public static int now_login=2131821800;

    public static int oppo_id=2131821804;

    public static int oppo_key=2131821805;

    public static int oppo_push_secret=2131821806;

    public static int oppo_secret=2131821807;

    public static int pass_change=2131821812;

    public static int permission_access_coarse_location_hint=2131821822;

    public static int permission_access_fine_location_hint=2131821823;

    public static int permission_call_phone_hint=2131821824;

    public static int permission_camera_hint=2131821825;

    public static int permission_cancel=2131821826;

    public static int permission_get_accounts_hint=2131821827;

    public static int permission_ok=2131821828;

    public static int permission_read_external_hint=2131821829;

    public static int permission_read_phone_hint=2131821830;

    public static int permission_recode_audio_hint=2131821831;

    public static int permission_white_external_hint=2131821832;

    public static int personal_center_nav_news_collection=2131821893;

    public static int personal_center_nav_news_words=2131821894;

    public static int personal_center_nav_reading_history=2131821895;

    public static int personal_center_nav_reading_statistics=2131821896;

    public static int personal_center_nav_study_report=2131821897;

    public static int personalcenter=2131821940;

    public static int pie_graph_title=2131821946;

    public static int press_exit_hint=2131821950;

    public static int privacy_protocol=2131821954;

    public static int promotion=2131821955;

    public static int pulldown=2131821971;

    public static int pulldown_refreshing=2131821972;

    public static int pulldown_release=2131821973;

    public static int pullup=2131821974;

    public static int pullup_loading=2131821975;

    public static int pullup_release=2131821976;

    public static int push_service=2131821977;

    public static int qq_group=2131821982;

    public static int rank=2131821997;

    public static int rank_list=2131821998;

    public static int read_eval_rank=2131822000;

    public static int read_hint=2131822001;

    public static int readed_article_sum=2131822003;

    public static int readed_article_word_sum=2131822004;

    public static int reading_ok=2131822005;

    public static int readspeed_hint1=2131822006;

    public static int readspeed_hint2=2131822007;

    public static int readspeed_hint3=2131822008;

    public static int readstatistics=2131822009;

    public static int readtime_unit_minute=2131822010;

    public static int readtime_unit_second=2131822011;

    public static int recent_title=2131822013;

    public static int recentlyreadarticles=2131822014;

    public static int record_number=2131822016;

    public static int register_check_pwd_1=2131822046;

    public static int register_check_username_1=2131822047;

    public static int register_pwd_hint=2131822048;

    public static int register_username_hint=2131822049;

    public static int review_circle=2131822054;

    public static int sec_verify_demo_agreement_text_all=2131822077;

    public static int sec_verify_demo_agreement_text_end=2131822078;

    public static int sec_verify_demo_agreement_text_start=2131822079;

    public static int sec_verify_demo_mob_service=2131822080;

    public static int sec_verify_demo_one_key_login=2131822081;

    public static int sec_verify_demo_other_login=2131822082;

    public static int send_comment_failed=2131822194;

    public static int send_comment_success=2131822195;

    public static int server_error=2131822199;

    public static int setting=2131822201;

    public static int setting_about=2131822202;

    public static int setting_aboutiyuba=2131822205;

    public static int setting_change_screen=2131822211;

    public static int setting_deleting=2131822215;

    public static int setting_recommend=2131822224;

    public static int setting_screen_obsidianblack=2131822225;

    public static int setting_screen_readchina=2131822226;

    public static int setting_screen_skyblue=2131822227;

    public static int setting_screen_watergreen=2131822228;

    public static int setting_share1=2131822229;

    public static int setting_share2=2131822230;

    public static int setting_share_ways=2131822231;

    public static int setting_title=2131822232;

    public static int share_app_info=2131822238;

    public static int speed_toofast=2131822506;

    public static int study_data_circle=2131822705;

    public static int study_info=2131822706;

    public static int submit=2131822707;

    public static int title_chinese=2131822742;

    public static int title_english=2131822743;

    public static int title_language_setting=2131822744;

    public static int today=2131822745;

    public static int today_to_zero=2131822746;

    public static int toolbar_menu_changelanguage=2131822749;

    public static int toolbar_menu_comment=2131822750;

    public static int toolbar_menu_fankui=2131822751;

    public static int toolbar_menu_front=2131822752;

    public static int toolbar_menu_note=2131822753;

    public static int toolbar_menu_share=2131822754;

    public static int toolbar_menu_shoucang=2131822755;

    public static int toolbar_title_video=2131822756;

    public static int total_wpm=2131822758;

    public static int unlogin_message=2131822980;

    public static int update_permission=2131822982;

    public static int update_study_record=2131822984;

    public static int user_cancel_fail=2131823008;

    public static int user_cancellation=2131823009;

    public static int user_change=2131823010;

    public static int user_comment=2131823011;

    public static int user_name=2131823012;

    public static int user_rank_info=2131823013;

    public static int view_more_comments=2131823018;

    public static int week=2131823040;

    public static int week_to_zero=2131823042;

    public static int wordnote=2131823073;

    public static int write_comment=2131823076;

    public static int writers=2131823079;

    public static int ya_si=2131823080;
  }

  public static final class style {
    private style() {}

    public static int AppBaseTheme=2131886094;

    public static int AppTheme=2131886095;

    public static int AppTheme_personal=2131886096;

    public static int BasicDLTheme=2131886360;

    public static int BasicFavorActionMode=2131886361;

    public static int BasicFavorTheme=2131886362;

    public static int DefaultTheme=2131886377;

    public static int DialogTheme=2131886388;

    public static int HeadlineTheme=2131886406;

    public static int HeadlineVideoTheme=2131886407;

    public static int ImoocRatingBar=2131886412;

    public static int ImoocTheme=2131886413;

    public static int ImoocToolbar=2131886414;

    public static int ImoocToolbarTitle=2131886415;

    public static int MyDialogStyle=2131886439;

    public static int NavPage=2131886445;

    public static int NightTheme=2131886448;

    public static int NtTheme=2131886449;

    public static int StartAppTheme=2131886549;

    public static int StatisticsText=2131886550;

    public static int Theme=2131886689;

    public static int TopicDetailTheme=2131886906;

    public static int noAnimation=2131887282;

    public static int translucent=2131887287;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] AmountView=new int[] {
      2130968714, 2130968715, 2130970199, 2130970200
    };

    public static int AmountView_btnTextSize = 0;

    public static int AmountView_btnWidth = 1;

    public static int AmountView_tvTextSize = 2;

    public static int AmountView_tvWidth = 3;

    public static int[] CircleImageView={
      2130968690, 2130968694, 2130968806, 2130968807, 2130968808, 2130968809
    };

    public static int CircleImageView_border_color = 0;

    public static int CircleImageView_border_width = 1;

    public static int CircleImageView_civ_border_color = 2;

    public static int CircleImageView_civ_border_overlay = 3;

    public static int CircleImageView_civ_border_width = 4;

    public static int CircleImageView_civ_circle_background_color = 5;

    public static int[] LoadingCircle={
      2130969433, 2130969434, 2130969435
    };

    public static int LoadingCircle_lcborder_color = 0;

    public static int LoadingCircle_lcborder_width = 1;

    public static int LoadingCircle_lcradius = 2;

    public static int[] PagerSlidingTabStrip={
      2130969689, 2130969690, 2130969691, 2130969692, 2130969693, 2130969694,
      2130969695, 2130969696, 2130969697, 2130969698, 2130969699
    };

    public static int PagerSlidingTabStrip_pstsDividerColor = 0;

    public static int PagerSlidingTabStrip_pstsDividerPadding = 1;

    public static int PagerSlidingTabStrip_pstsIndicatorColor = 2;

    public static int PagerSlidingTabStrip_pstsIndicatorHeight = 3;

    public static int PagerSlidingTabStrip_pstsScrollOffset = 4;

    public static int PagerSlidingTabStrip_pstsShouldExpand = 5;

    public static int PagerSlidingTabStrip_pstsTabBackground = 6;

    public static int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 7;

    public static int PagerSlidingTabStrip_pstsTextAllCaps = 8;

    public static int PagerSlidingTabStrip_pstsUnderlineColor = 9;

    public static int PagerSlidingTabStrip_pstsUnderlineHeight = 10;
  }

  public static final class xml {
    private xml() {}

    public static int file_paths=2132017156;

    public static int network_security_config=2132017161;
  }
}
