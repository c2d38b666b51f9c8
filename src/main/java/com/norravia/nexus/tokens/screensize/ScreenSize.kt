package com.norravia.nexus.tokens.screensize

/** The screen-size class that responsive tokens pick their value by. */
enum class ScreenSize {
    SMALL,
    MEDIUM,
    LARGE
}
