package com.brinono.falldownlite;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back=0x7f020000;
        public static final int ball_settings=0x7f020001;
        public static final int close=0x7f020002;
        public static final int f_share=0x7f020003;
        public static final int game_over=0x7f020004;
        public static final int high_score=0x7f020005;
        public static final int icon=0x7f020006;
        public static final int level_select_1=0x7f020007;
        public static final int main_menu=0x7f020008;
        public static final int menu=0x7f020009;
        public static final int more=0x7f02000a;
        public static final int news=0x7f02000b;
        public static final int pause=0x7f02000c;
        public static final int paused=0x7f02000d;
        public static final int play=0x7f02000e;
        public static final int rate_us=0x7f02000f;
        public static final int restart=0x7f020010;
        public static final int resume=0x7f020011;
        public static final int score=0x7f020012;
        public static final int settings=0x7f020013;
        public static final int slider=0x7f020014;
        public static final int sounds_fx=0x7f020015;
    }
    public static final class id {
        public static final int back=0x7f050004;
        public static final int besttime=0x7f050017;
        public static final int besttimelayout=0x7f050016;
        public static final int feedButton=0x7f050008;
        public static final int game=0x7f050000;
        public static final int imageView1=0x7f05000d;
        public static final int label=0x7f050006;
        public static final int level=0x7f050003;
        public static final int linearLayout1=0x7f050002;
        public static final int linearLayout2=0x7f050009;
        public static final int login=0x7f050005;
        public static final int mainmenu=0x7f050014;
        public static final int more=0x7f050010;
        public static final int news=0x7f05000a;
        public static final int pauselayout=0x7f050011;
        public static final int permissionButton=0x7f050007;
        public static final int play=0x7f05000b;
        public static final int rate=0x7f05000f;
        public static final int rendersurfaceview=0x7f050001;
        public static final int restart=0x7f050013;
        public static final int resume=0x7f050012;
        public static final int scorelayout=0x7f050015;
        public static final int settings=0x7f05000c;
        public static final int share=0x7f050018;
        public static final int time=0x7f05000e;
        public static final int volume=0x7f050019;
    }
    public static final class layout {
        public static final int game=0x7f030000;
        public static final int level=0x7f030001;
        public static final int main=0x7f030002;
        public static final int menu=0x7f030003;
        public static final int pause=0x7f030004;
        public static final int settings=0x7f030005;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
}
