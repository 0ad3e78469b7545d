package com.soltazo.drawerlayout;

public final class R {
    private R() {}

    public static final class id {
        private id() {}
        public static final int content_frame = 2131230840;
        public static final int drawer_layout = 2131230876;
        public static final int main_container = 2131230946;
        public static final int toolbar = 2131231173;
    }

    public static final class layout {
        private layout() {}
        public static final int drawer_main = 2131427375;
    }

    public static final class string {
        private string() {}
        public static final int drawer_close = 2131558625;
        public static final int drawer_open = 2131558628;
    }
}
