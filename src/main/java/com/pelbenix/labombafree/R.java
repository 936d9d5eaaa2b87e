package com.pelbenix.labombafree;

public final class R {

    /**
     * Attribute and style constants.
     */
    public static final class styleable {
        /**
         * Theme!
         */
        public static final int[] ButtonBarContainerTheme = {
                0x7f010000, 0x7f010001
        };
        /**
         * Style for buttons within a button bar
         */
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        /**
         * Style for a button bar
         */
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
    }

    /**
     * Style constants.
     */
    public static final class style {
        public static final int AppBaseTheme = 0x7f090000;
        public static final int AppTheme = 0x7f090001;
        public static final int ButtonBar = 0x7f090002;
        public static final int ButtonBarButton = 0x7f090003;
        public static final int FullscreenActionBarStyle = 0x7f09000a;
        public static final int FullscreenTheme = 0x7f090004;
        public static final int PageTitleStyle = 0x7f090005;
        public static final int TitleTextStyle = 0x7f090006;
        public static final int btnLabombaEx = 0x7f090007;
        public static final int btnLabombaLargeEx = 0x7f090008;
        public static final int btnLabombaQuestion = 0x7f090009;
    }

    /**
     * String constants.
     */
    public static final class string {
        public static final int andtheloseris = 0x7f080000;
        public static final int andthewinneris = 0x7f080001;
        public static final int app_name = 0x7f080002;
        public static final int done = 0x7f080003;
        public static final int downloaderror = 0x7f080004;
        public static final int eliminationmode = 0x7f080005;
        public static final int entername = 0x7f080006;
        public static final int gamelength = 0x7f080007;
        public static final int gamesettings = 0x7f080008;
        public static final int getready = 0x7f080009;
        public static final int lastmanstanding = 0x7f08000a;
        public static final int letsgo = 0x7f08000b;
        public static final int loading = 0x7f08000c;
        public static final int longtext = 0x7f08000d;
        public static final int mainmenu = 0x7f08000e;
        public static final int mediumtext = 0x7f08000f;
        public static final int playnow = 0x7f080010;
        public static final int replay = 0x7f080011;
        public static final int selectgametype = 0x7f080012;
        public static final int selectplayers = 0x7f080013;
        public static final int shorttext = 0x7f080014;
        public static final int startgame = 0x7f080015;
        public static final int tagline = 0x7f080016;
        public static final int twototenplayers = 0x7f080017;
        public static final int whostheloser = 0x7f080018;
        public static final int winnertakesitall = 0x7f080019;
    }

    /**
     * Raw elements
     */
    public static final class raw {
        public static final int applause = 0x7f050000;
        public static final int button = 0x7f050001;
        public static final int correct = 0x7f050002;
        public static final int explosion = 0x7f050003;
        public static final int loser = 0x7f050004;
        public static final int music = 0x7f050005;
        public static final int silent30sec = 0x7f050006;
        public static final int wrong = 0x7f050007;
    }

    /**
     * Layout resources
     */
    public static final class layout {
        public static final int activity_change_name = 0x7f030000;
        public static final int activity_game_round = 0x7f030001;
        public static final int activity_game_settings = 0x7f030002;
        public static final int activity_game_winner = 0x7f030003;
        public static final int activity_main = 0x7f030004;
        public static final int activity_select_avatar = 0x7f030005;
        public static final int activity_select_game_type = 0x7f030006;
        public static final int avatar_cell = 0x7f030007;
        public static final int dialog_wait = 0x7f030008;
        public static final int player_add_cell = 0x7f030009;
        public static final int player_cell = 0x7f03000a;
        public static final int player_ingame_cell = 0x7f03000b;
        public static final int player_row = 0x7f03000c;
    }

    /**
     * Access to View ID's
     */
    public static final class id {
        public static final int btnAnswerX1 = 0x7f0a0005;
        public static final int btnAnswerX2 = 0x7f0a0006;
        public static final int btnAnswerX3 = 0x7f0a0007;
        public static final int btnAnswerX4 = 0x7f0a0008;
        public static final int btnClose = 0x7f0a0001;
        public static final int btnGameTypeElimination = 0x7f0a001d;
        public static final int btnGameTypeLoserMode = 0x7f0a001f;
        public static final int btnImReady = 0x7f0a0029;
        public static final int btnReplay = 0x7f0a0013;
        public static final int btnStartGame = 0x7f0a000d;
        public static final int btnWinnerBackToMain = 0x7f0a0012;
        public static final int buttonRemovePlayer = 0x7f0a0037;
        public static final int buttonStartGame = 0x7f0a0016;
        public static final int etPlayerName = 0x7f0a0000;
        public static final int gridview = 0x7f0a001c;
        public static final int hsvPlayers = 0x7f0a000b;
        public static final int ibSound = 0x7f0a0018;
        public static final int ivAddBtn = 0x7f0a002d;
        public static final int ivAvatarCell = 0x7f0a0027;
        public static final int ivBomb = 0x7f0a0002;
        public static final int ivLogo = 0x7f0a0014;
        public static final int ivPlayerAvatar = 0x7f0a0035;
        public static final int ivPlayerDead = 0x7f0a0034;
        public static final int ivWaitAvatar = 0x7f0a002a;
        public static final int ivWinnerAvatar = 0x7f0a0010;
        public static final int ivgdRemovePlayer = 0x7f0a0032;
        public static final int ivgvAvatar = 0x7f0a0030;
        public static final int linearLayout = 0x7f0a0020;
        public static final int llAddPlayer = 0x7f0a002c;
        public static final int llPlayerCell = 0x7f0a0033;
        public static final int llPlayers = 0x7f0a000c;
        public static final int lvInGamePlayers = 0x7f0a0009;
        public static final int rlAvatarWinner = 0x7f0a000f;
        public static final int rlCellContainer = 0x7f0a002b;
        public static final int sbGameLength = 0x7f0a001e;
        public static final int textView = 0x7f0a0019;
        public static final int textView2 = 0x7f0a001a;
        public static final int textView3 = 0x7f0a001b;
        public static final int textViewPlayerName = 0x7f0a0036;
        public static final int tvAddPlayerText = 0x7f0a002e;
        public static final int tvGameLength = 0x7f0a0025;
        public static final int tvInGamePlayerName = 0x7f0a0003;
        public static final int tvInGameQuestion = 0x7f0a0004;
        public static final int tvMainLoadingText = 0x7f0a0017;
        public static final int tvPMDesc1 = 0x7f0a0021;
        public static final int tvPMDesc1_1 = 0x7f0a0022;
        public static final int tvPMDesc2 = 0x7f0a0023;
        public static final int tvPMDesc2_1 = 0x7f0a0024;
        public static final int tvSelectPlayersTitle = 0x7f0a000a;
        public static final int tvSelectedGameLength = 0x7f0a0026;
        public static final int tvTagLine = 0x7f0a0015;
        public static final int tvWaitTitle = 0x7f0a0028;
        public static final int tvWinnerHeader = 0x7f0a000e;
        public static final int tvWinnerName = 0x7f0a0011;
        public static final int tvgvPlayerName = 0x7f0a0031;
        public static final int tvgvPlayerNameHolder = 0x7f0a002f;
    }

    /**
     * Access to Drawables (static images)
     */
    public static final class drawable {
        public static final int addbtn = 0x7f020000;
        public static final int av0001 = 0x7f020001;
        public static final int av0002 = 0x7f020002;
        public static final int av0003 = 0x7f020003;
        public static final int av0004 = 0x7f020004;
        public static final int av0005 = 0x7f020005;
        public static final int av0006 = 0x7f020006;
        public static final int av0007 = 0x7f020007;
        public static final int av0008 = 0x7f020008;
        public static final int av0009 = 0x7f020009;
        public static final int av0010 = 0x7f02000a;
        public static final int av0011 = 0x7f02000b;
        public static final int av0012 = 0x7f02000c;
        public static final int av0013 = 0x7f02000d;
        public static final int av0014 = 0x7f02000e;
        public static final int av0015 = 0x7f02000f;
        public static final int av0016 = 0x7f020010;
        public static final int av0017 = 0x7f020011;
        public static final int av0018 = 0x7f020012;
        public static final int av0019 = 0x7f020013;
        public static final int av0020 = 0x7f020014;
        public static final int av0021 = 0x7f020015;
        public static final int av0022 = 0x7f020016;
        public static final int av0023 = 0x7f020017;
        public static final int av0024 = 0x7f020018;
        public static final int av0025 = 0x7f020019;
        public static final int av0026 = 0x7f02001a;
        public static final int av0027 = 0x7f02001b;
        public static final int av0028 = 0x7f02001c;
        public static final int av0029 = 0x7f02001d;
        public static final int av0030 = 0x7f02001e;
        public static final int av0031 = 0x7f02001f;
        public static final int av0032 = 0x7f020020;
        public static final int av0033 = 0x7f020021;
        public static final int av0034 = 0x7f020022;
        public static final int av0035 = 0x7f020023;
        public static final int av0036 = 0x7f020024;
        public static final int av0037 = 0x7f020025;
        public static final int av0038 = 0x7f020026;
        public static final int av0039 = 0x7f020027;
        public static final int av0040 = 0x7f020028;
        public static final int av0041 = 0x7f020029;
        public static final int av0042 = 0x7f02002a;
        public static final int av0043 = 0x7f02002b;
        public static final int av0044 = 0x7f02002c;
        public static final int av0045 = 0x7f02002d;
        public static final int av0046 = 0x7f02002e;
        public static final int av0047 = 0x7f02002f;
        public static final int av0048 = 0x7f020030;
        public static final int av0049 = 0x7f020031;
        public static final int av0050 = 0x7f020032;
        public static final int av0051 = 0x7f020033;
        public static final int av0052 = 0x7f020034;
        public static final int av0053 = 0x7f020035;
        public static final int av0054 = 0x7f020036;
        public static final int av0055 = 0x7f020037;
        public static final int av0056 = 0x7f020038;
        public static final int av0057 = 0x7f020039;
        public static final int av0058 = 0x7f02003a;
        public static final int av0059 = 0x7f02003b;
        public static final int av0060 = 0x7f02003c;
        public static final int av0061 = 0x7f02003d;
        public static final int av0062 = 0x7f02003e;
        public static final int av0063 = 0x7f02003f;
        public static final int av0064 = 0x7f020040;
        public static final int av0065 = 0x7f020041;
        public static final int av0066 = 0x7f020042;
        public static final int av0067 = 0x7f020043;
        public static final int av0068 = 0x7f020044;
        public static final int av0069 = 0x7f020045;
        public static final int av0070 = 0x7f020046;
        public static final int av0071 = 0x7f020047;
        public static final int av0072 = 0x7f020048;
        public static final int av0073 = 0x7f020049;
        public static final int av0074 = 0x7f02004a;
        public static final int av0075 = 0x7f02004b;
        public static final int av0076 = 0x7f02004c;
        public static final int av0077 = 0x7f02004d;
        public static final int av0078 = 0x7f02004e;
        public static final int av0079 = 0x7f02004f;
        public static final int av0080 = 0x7f020050;
        public static final int av0081 = 0x7f020051;
        public static final int av0082 = 0x7f020052;
        public static final int av0083 = 0x7f020053;
        public static final int av0084 = 0x7f020054;
        public static final int av0085 = 0x7f020055;
        public static final int av0086 = 0x7f020056;
        public static final int av0087 = 0x7f020057;
        public static final int av0088 = 0x7f020058;
        public static final int av0089 = 0x7f020059;
        public static final int av0090 = 0x7f02005a;
        public static final int av0091 = 0x7f02005b;
        public static final int av0092 = 0x7f02005c;
        public static final int av0093 = 0x7f02005d;
        public static final int av0094 = 0x7f02005e;
        public static final int av0095 = 0x7f02005f;
        public static final int av0096 = 0x7f020060;
        public static final int av0097 = 0x7f020061;
        public static final int av0098 = 0x7f020062;
        public static final int av0099 = 0x7f020063;
        public static final int av0100 = 0x7f020064;
        public static final int av0101 = 0x7f020065;
        public static final int av0102 = 0x7f020066;
        public static final int av0103 = 0x7f020067;
        public static final int av0104 = 0x7f020068;
        public static final int av0105 = 0x7f020069;
        public static final int av0106 = 0x7f02006a;
        public static final int av0107 = 0x7f02006b;
        public static final int av0108 = 0x7f02006c;
        public static final int av0109 = 0x7f02006d;
        public static final int av0110 = 0x7f02006e;
        public static final int av0111 = 0x7f02006f;
        public static final int av0112 = 0x7f020070;
        public static final int av0113 = 0x7f020071;
        public static final int av0114 = 0x7f020072;
        public static final int av0115 = 0x7f020073;
        public static final int bomb = 0x7f020074;
        public static final int btn_pressed_shadow = 0x7f020075;
        public static final int btn_shadow = 0x7f020076;
        public static final int btn_white = 0x7f020077;
        public static final int button_round = 0x7f020078;
        public static final int dlg_bg = 0x7f020079;
        public static final int edt_bg = 0x7f02007a;
        public static final int ic_launcher = 0x7f02007b;
        public static final int im_btn = 0x7f02007c;
        public static final int logo = 0x7f02007d;
        public static final int nosound = 0x7f02007e;
        public static final int player_bg = 0x7f02007f;
        public static final int player_bg_selected = 0x7f020080;
        public static final int player_dead = 0x7f020081;
        public static final int player_ingame = 0x7f020082;
        public static final int player_pane = 0x7f020083;
        public static final int player_pane_add = 0x7f020084;
        public static final int player_pane_bg = 0x7f020085;
        public static final int progress = 0x7f020086;
        public static final int progress_thumb = 0x7f020087;
        public static final int removebtn = 0x7f020088;
        public static final int scrubber_control_disabled_holo = 0x7f020089;
        public static final int scrubber_control_focused_holo = 0x7f02008a;
        public static final int scrubber_control_normal_holo = 0x7f02008b;
        public static final int scrubber_control_pressed_holo = 0x7f02008c;
        public static final int sound = 0x7f02008d;
        public static final int textcolor_selector = 0x7f02008e;
        public static final int winnerplupp = 0x7f02008f;
    }

    /**
     * Access to Dimensions
     */
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f070000;
        public static final int activity_vertical_margin = 0x7f070001;
        public static final int avatar_ingame_img_size = 0x7f070002;
        public static final int avatar_ingame_size = 0x7f070003;
        public static final int avatar_min_size = 0x7f070004;
        public static final int avatar_min_size_800 = 0x7f070005;
        public static final int dlg_offset = 0x7f070006;
        public static final int dlg_padding = 0x7f070007;
    }

    /**
     * Access to Colors
     */
    public static final class color {
        public static final int avatar_bg = 0x7f060000;
        public static final int black_overlay = 0x7f060001;
        public static final int btn_text = 0x7f060002;
        public static final int default_screen_bg = 0x7f060003;
        public static final int desc_text = 0x7f060004;
        public static final int dim_bg_color = 0x7f060005;
        public static final int light_gray_header_color = 0x7f060006;
        public static final int orange_bg = 0x7f060007;
        public static final int player_name = 0x7f060008;
        public static final int rounded_container_bg = 0x7f060009;
        public static final int rounded_container_border = 0x7f06000a;
    }

    /**
     * Attributes.
     */
    public static final class attr {
        /**
         * Style for buttons within a button bar
         */
        public static final int buttonBarButtonStyle = 0x7f010001;
        /**
         * Style for a button bar
         */
        public static final int buttonBarStyle = 0x7f010000;
    }

    /**
     * Animations
     */
    public static final class anim {
        public static final int anim_answer_button = 0x7f040000;
        public static final int anim_bomb = 0x7f040001;
        public static final int anim_disable_player = 0x7f040002;
        public static final int anim_enable_player = 0x7f040003;
        public static final int anim_fadein_avatar = 0x7f040004;
        public static final int anim_fadein_control = 0x7f040005;
        public static final int anim_fadein_long = 0x7f040006;
        public static final int anim_fadein_player = 0x7f040007;
        public static final int anim_fadein_spot = 0x7f040008;
        public static final int anim_fadein_text = 0x7f040009;
        public static final int anim_fadeout_player = 0x7f04000a;
        public static final int anim_fadeout_spot = 0x7f04000b;
        public static final int anim_hide_control = 0x7f04000c;
        public static final int anim_logo_main = 0x7f04000d;
    }
}
