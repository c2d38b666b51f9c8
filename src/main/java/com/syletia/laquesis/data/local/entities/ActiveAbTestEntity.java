/*
 * Room row of the active_tests table. Because the key is name, variation and channel together, one
 * test name stored with two variations or two channels gives two rows, and inserting an identical
 * triple through ActiveTestsDao replaces the earlier row.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** The variation of an active test on one channel, and whether its assignment was tracked. */
@Entity(tableName = "active_tests", primaryKeys = {"name", "variation", "channel"})
public class ActiveAbTestEntity {
    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "variation")
    private String variation;

    @NonNull
    @ColumnInfo(name = "channel")
    private String channel;

    // Cleared on every row at once by ActiveTestsDao.setNotExecuted; the key columns stay as they
    // were.
    @ColumnInfo(name = "executed")
    private boolean executed;

    public ActiveAbTestEntity(@NonNull String name, @NonNull String variation, @NonNull String channel, boolean executed) {
        this.name = name;
        this.variation = variation;
        this.channel = channel;
        this.executed = executed;
    }

    public String getName() {
        return name;
    }

    public String getVariation() {
        return variation;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isExecuted() {
        return executed;
    }
}
