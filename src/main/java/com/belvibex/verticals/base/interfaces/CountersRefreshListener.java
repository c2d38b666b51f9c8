package com.belvibex.verticals.base.interfaces;

/**
 * An activity that shows the account counters and reloads them when told the stored ones changed.
 */
public interface CountersRefreshListener {

    void refreshCounters();
}
