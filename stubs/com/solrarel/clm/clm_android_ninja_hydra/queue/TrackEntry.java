// Stand-in for the Ninja tracking SDK (hydra): one queued track row of TracksDB.
package com.solrarel.clm.clm_android_ninja_hydra.queue;

import android.content.ContentValues;

public class TrackEntry {
    private final long id;
    private final String stream;
    private final boolean rt;
    private final String track;

    public TrackEntry(String stream, boolean rt, String track) {
        this(-1, stream, rt, track);
    }

    public TrackEntry(long id, String stream, boolean rt, String track) {
        this.id = id;
        this.stream = stream;
        this.rt = rt;
        this.track = track;
    }

    public long getId() {
        return id;
    }

    public String getStream() {
        return stream;
    }

    public boolean isRt() {
        return rt;
    }

    public String getTrack() {
        return track;
    }

    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        values.put("stream", stream);
        values.put("rt", rt);
        values.put("track", track);
        return values;
    }
}
