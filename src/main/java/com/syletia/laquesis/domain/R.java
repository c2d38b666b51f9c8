package com.syletia.laquesis.domain;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 2132017352;

        private string() {
        }
    }
}
