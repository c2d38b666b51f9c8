/*
 * Room row of banned_flags keyed by name and channel, so a flag can be banned on several channels,
 * and banning it again on one channel replaces that row.
 */
package com.syletia.laquesis.data.local.entities;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

/** A flag the backend banned, with the time it was banned (for its expiry). */
@Entity(tableName = "banned_flags", primaryKeys = {"name", "channel"})
public class BannedFlagEntity {
    @NonNull
    @ColumnInfo(name = "name")
    private String name;

    @NonNull
    @ColumnInfo(name = "channel")
    private String channel;

    // A nullable Long, so a row can be stored with no time; this class does not fix its unit.
    @ColumnInfo(name = "created_at")
    private Long createdAt;

    public BannedFlagEntity(@NonNull String name, @NonNull String channel, Long createdAt) {
        this.name = name;
        this.channel = channel;
        this.createdAt = createdAt;
    }

    public String getName() {
        return name;
    }

    public String getChannel() {
        return channel;
    }

    public Long getCreatedAt() {
        return createdAt;
    }
}
