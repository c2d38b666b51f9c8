package com.syletia.laquesis.domain.entities;

/**
 * Entity that contains the configuration of intervals, caches and timings for Laquesis eExperiment module
 */
public class AbTestDataConfig {

    /**
     * The interval in minutes to query the remote AB test data while the app is in BACKGROUND
     */
    private int nextUpdateInMinutes;
    /**
     * The interval in minutes to query the remote AB test data while the app is in FOREGROUND
     */
    private int nextForegroundUpdateInMinutes;

    /**
     * Defines the time after which a banned flag expires
     */
    private int expireBannedFlagsInMinutes;

    /**
     * Loads the required intervals for Laquesis eExperiment module to work.
     *
     * @param nextUpdateInMinutes            The interval in minutes to query the remote AB test data while the app is in BACKGROUND
     * @param nextForegroundUpdateInMinutes  The interval in minutes to query the remote AB test data while the app is in FOREGROUND
     * @param expireBannedFlagsInMinutes     Time to expire banned flags in minutes
     */
    public AbTestDataConfig(int nextUpdateInMinutes, int nextForegroundUpdateInMinutes,
                            int expireBannedFlagsInMinutes) {
        // Argument order is background interval, foreground interval, then banned-flag expiry. All
        // three are plain ints with no range check, so a swapped pair still compiles and zero or
        // negative values are kept.
        this.nextUpdateInMinutes = nextUpdateInMinutes;
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }

    /**
     * The interval in minutes to query the remote AB test data while the app is in FOREGROUND
     *
     * @return the interval in minutes to query the remote AB test data while the app is in FOREGROUND
     */
    public int getNextForegroundUpdateInMinutes() {
        return nextForegroundUpdateInMinutes;
    }

    /**
     * The interval in minutes to query the remote AB test data while the app is in BACKGROUND
     *
     * @return the interval in minutes to query the remote AB test data while the app is in BACKGROUND
     */
    public int getNextUpdateInMinutes() {
        return nextUpdateInMinutes;
    }

    /**
     * Time to expire banned flags in minutes
     *
     * @return Time to expire banned flags in minutes
     */
    public int getExpireBannedFlagsInMinutes() {
        // The value is in minutes, not milliseconds: 30 here is 30 × 60,000 = 1,800,000 ms.
        return expireBannedFlagsInMinutes;
    }

    /**
     * Sets the time to expire banned flags in minutes
     *
     * @param expireBannedFlagsInMinutes the time to expire banned flags in minutes
     */
    public void setExpireBannedFlagsInMinutes(int expireBannedFlagsInMinutes) {
        this.expireBannedFlagsInMinutes = expireBannedFlagsInMinutes;
    }

    /**
     * Sets the interval in minutes to query the remote AB test data while the app is in FOREGROUND
     *
     * @param nextForegroundUpdateInMinutes the interval in minutes to query the remote AB test data while the app is in FOREGROUND
     */
    public void setNextForegroundUpdateInMinutes(int nextForegroundUpdateInMinutes) {
        // Stored unchecked, like the other setters here.
        this.nextForegroundUpdateInMinutes = nextForegroundUpdateInMinutes;
    }

    /**
     * Sets the interval in minutes to query the remote AB test data while the app is in BACKGROUND
     *
     * @param nextUpdateInMinutes the interval in minutes to query the remote AB test data while the app is in BACKGROUND
     */
    public void setNextUpdateInMinutes(int nextUpdateInMinutes) {
        this.nextUpdateInMinutes = nextUpdateInMinutes;
    }
}
