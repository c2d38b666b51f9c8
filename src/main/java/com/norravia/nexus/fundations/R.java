package com.norravia.nexus.fundations;

public final class R {
    private R() {
    }

    public static final class font {
        public static final int geomanist = 2131296256;
        public static final int geomanist_medium = 2131296257;
        public static final int sf_pro_display_bold = 2131296258;
        public static final int sf_pro_display_regular = 2131296259;
        public static final int sfprotext_bold = 2131296260;
        public static final int sfprotext_regular = 2131296261;

        private font() {
        }
    }
}
