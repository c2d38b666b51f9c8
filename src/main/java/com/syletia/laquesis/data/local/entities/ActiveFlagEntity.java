/*
 * Room row of the active_flags table holding only its two key columns, so a flag name appears at
 * most once per channel and a repeated pair inserted through ActiveFlagsDao leaves one row.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** An active flag of one channel; the pair is the key. */
@Entity(tableName = "active_flags", primaryKeys = {"name", "channel"})
public class ActiveFlagEntity {
    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "channel")
    private String channel;

    public ActiveFlagEntity(@NonNull String name, @NonNull String channel) {
        this.name = name;
        this.channel = channel;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }
}
