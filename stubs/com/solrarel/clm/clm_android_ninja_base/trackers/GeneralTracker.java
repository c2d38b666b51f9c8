// Stand-in for the Ninja tracking SDK: base of the trackers of other SDKs (Firebase, New Relic).
package com.solrarel.clm.clm_android_ninja_base.trackers;

public abstract class GeneralTracker extends Tracker {
}
