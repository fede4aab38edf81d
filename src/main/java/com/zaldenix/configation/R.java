package com.zaldenix.configation;

/**
 * 自动生成
 * 
 * 
 */
public final class R {
	private R() {
	}

	public static final class color {
		private color() {
		}

		public static int background_color = 2131099684;
		public static int item_select_color = 2131099942;
		public static int black = 2131099710;
		public static int blue = 2131099714;
		public static int navy = 2131100505;
		public static int selectgray = 2131100578;
		public static int gray = 2131099874;
		public static int text_gray_color = 2131100630;
		public static int gray_white = 2131099882;
		public static int text_highlight = 2131100632;
		public static int text_light_gray_color = 2131100633;
		public static int layout_color = 2131099986;
		public static int zhihublue = 2131100743;
		public static int light_red = 2131099991;
		public static int white = 2131100729;
		public static int grey = 2131099886;
		public static int name_blue = 2131100502;
		public static int lightgray = 2131099997;
		public static int darkgray = 2131099764;
		public static int gainsboro = 2131099870;
		public static int snow = 2131100610;
		public static int ghostwhite = 2131099871;
		public static int whitesmoke = 2131100735;
		public static int seaShell = 2131100558;
		public static int oldlace = 2131100509;
		public static int antiquewhite = 2131099678;
		public static int papayawhip = 2131100520;
		public static int floralwhite = 2131099860;
		public static int ivory = 2131099943;
		public static int cornsilk = 2131099755;
		public static int linen = 2131100010;
		public static int lavenderblush = 2131099984;
		public static int lavender = 2131099983;
		public static int aliceblue = 2131099675;
		public static int azure = 2131099683;
		public static int mintcream = 2131100447;
		public static int honeydew = 2131099917;
		public static int mistyrose = 2131100448;
		public static int lightyellow = 2131100007;
		public static int beige = 2131099708;
		public static int lightgoldenrodyellow = 2131099996;
		public static int palegreen = 2131100517;
		public static int lightgreen = 2131099998;
		public static int lightcyan = 2131099995;
		public static int paleturquoise = 2131100518;
		public static int powderblue = 2131100526;
		public static int lightblue = 2131099993;
		public static int skyblue = 2131100583;
		public static int lightskyblue = 2131100003;
		public static int thistle = 2131100635;
		public static int plum = 2131100525;
		public static int violet = 2131100719;
		public static int purple = 2131100535;
		public static int orchid = 2131100515;
		public static int pink = 2131100524;
		public static int lightpink = 2131100000;
		public static int hotpink = 2131099918;
		public static int lightcoral = 2131099994;
		public static int indianred = 2131099939;
		public static int sienna = 2131100581;
		public static int seagreen = 2131100559;
		public static int tan = 2131100621;
		public static int palevioletred = 2131100519;
		public static int blueviolet = 2131099718;
		public static int navajowhite = 2131100503;
		public static int moccasin = 2131100449;
		public static int peru = 2131100523;
		public static int bisque = 2131099709;
		public static int tomato = 2131100637;
		public static int deeppink = 2131099779;
		public static int olive = 2131100510;
		public static int crimson = 2131099756;
		public static int darkorchid = 2131099770;
		public static int indigo = 2131099940;
		public static int coral = 2131099753;
		public static int darkkhaki = 2131099766;
		public static int aquamarine = 2131099682;
		public static int lightseagreen = 2131100002;
		public static int palegoldenrod = 2131100516;
		public static int darkgoldenrod = 2131099763;
		public static int gold = 2131099872;
		public static int darksalmon = 2131099772;
		public static int blanchedalmond = 2131099713;
		public static int lightsalmon = 2131100001;
		public static int cornflowerblue = 2131099754;
		public static int khaki = 2131099946;
		public static int lemonchiffon = 2131099987;
		public static int mediumspringgreen = 2131100443;
		public static int darkseagreen = 2131099773;
		public static int orange = 2131100512;
		public static int yellow = 2131100737;
		public static int teal = 2131100622;
		public static int fuchsia = 2131099869;
		public static int green = 2131099883;
		public static int darkviolet = 2131099778;
		public static int darkorange = 2131099769;
		public static int lightslategray = 2131100004;
		public static int rosybrown = 2131100548;
		public static int slategray = 2131100585;
		public static int darkred = 2131099771;
		public static int cyan = 2131099757;
		public static int darkblue = 2131099761;
		public static int darkmagenta = 2131099767;
		public static int darkslateblue = 2131099774;
		public static int maroon = 2131100332;
		public static int darkgreen = 2131099765;
		public static int darkslategray = 2131099775;
		public static int darkcyan = 2131099762;
		public static int magenta = 2131100330;
		public static int saddlebrown = 2131100550;
		public static int chartreuse = 2131099739;
		public static int dodgerblue = 2131099850;
		public static int darkturquoise = 2131099777;
		public static int mediumblue = 2131100438;
		public static int mediumvioletred = 2131100445;
		public static int olivedrab = 2131100511;
		public static int sandybrown = 2131100552;
		public static int goldenrod = 2131099873;
		public static int limegreen = 2131100009;
		public static int lawngreen = 2131099985;
		public static int forestgreen = 2131099868;
		public static int slateblue = 2131100584;
		public static int lime = 2131100008;
		public static int mediumseagreen = 2131100441;
		public static int darkslategrey = 2131099776;
		public static int orangered = 2131100514;
		public static int mediumorchid = 2131100439;
		public static int transparent = 2131100641;
		public static int aqua = 2131099681;
		public static int brown = 2131099726;
		public static int burlywood = 2131099727;
		public static int cadetblue = 2131099732;
		public static int chocolate = 2131099741;
		public static int darkolivegreen = 2131099768;
		public static int deepskyblue = 2131099780;
		public static int dimgray = 2131099845;
		public static int dimgrey = 2131099846;
		public static int firebrick = 2131099859;
		public static int greenyellow = 2131099885;
		public static int lightgrey = 2131099999;
		public static int lightslategrey = 2131100005;
		public static int lightsteelblue = 2131100006;
		public static int mediumaquamarine = 2131100437;
		public static int mediumpurple = 2131100440;
		public static int mediumslateblue = 2131100442;
		public static int mediumturquoise = 2131100444;
		public static int midnightblue = 2131100446;
		public static int peachpuff = 2131100521;
		public static int red = 2131100542;
		public static int royalblue = 2131100549;
		public static int salmon = 2131100551;
		public static int silver = 2131100582;
		public static int slategrey = 2131100586;
		public static int springgreen = 2131100612;
		public static int steelblue = 2131100613;
		public static int turquoise = 2131100717;
		public static int wheat = 2131100728;
	}

	public static final class dimen {
		private dimen() {
		}

		public static int activity_vertical_margin = 2131165274;
		public static int activity_horizontal_margin = 2131165271;
		public static int activity_horizontal_margin_big = 2131165272;
		public static int activity_horizontal_margin_large = 2131165273;
		public static int title_padding = 2131166189;
		public static int extreme_large_text = 2131165383;
		public static int very_large_text = 2131166235;
		public static int big_text = 2131165283;
		public static int large_text = 2131165644;
		public static int medium_text = 2131165853;
		public static int default_text = 2131165312;
		public static int small_text = 2131166149;
		public static int title_text = 2131166190;
		public static int line_default = 2131165645;
		public static int line_thin = 2131165647;
		public static int line_thick = 2131165646;
		public static int list_divider_margin = 2131165648;
		public static int list_height = 2131165649;
		public static int row_space_default = 2131166071;
		public static int row_space_small = 2131166074;
		public static int row_space_large = 2131166072;
		public static int row_space_medium = 2131166073;
		public static int row_space_very_large = 2131166075;
		public static int row_space_big = 2131166070;
		public static int mm_up_arrow_margin = 2131165857;
		public static int corner_radius_big = 2131165300;
		public static int corner_radius_default = 2131165301;
		public static int corner_radius_medium = 2131165302;
		public static int corner_radius_small = 2131165303;
	}

	public static final class drawable {
		private drawable() {
		}
		
		public static int button_background = 2131231023;

		public static int button_background_normal = 2131231024;

		public static int button_background_press = 2131231025;

		public static int ic_launcher = 2131231584;
		
		public static int icon = 2131231735;

		public static int nearby_no_icon = 2131232449;

		public static int nearby_no_icon2 = 2131232450;

		public static int title_button_background_normal = 2131232961;

		public static int title_button_background_normal01 = 2131232962;

		public static int title_button_background_press = 2131232963;

		public static int title_button_background_press01 = 2131232964;

		public static int titlebar_lightgray_bg = 2131232967;

		public static int titlebar_lightgray_bg01 = 2131232968;
	}
}
