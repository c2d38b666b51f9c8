/*
 * Shares one static list of ads across the process, and the private constructor blocks instances.
 */
package com.belvibex.verticals.base.data.bus;

import com.belvibex.verticals.base.data.ad.Ad;

import java.util.List;

public class CurrentAdsController {

    public static List<Ad> ads;

    private CurrentAdsController() {
    }
}
