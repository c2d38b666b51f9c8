/*
 * Keeps a persistent queue of tracking entries in the SQLite table hydra_tracks, where each row
 * holds an id, a stream name, an rt flag and the track text. addTrack appends rows, getTracks
 * reads the oldest rows of one stream, and removeDoneTracks deletes those same rows by id once
 * they are handled. rotateEldest trims the lowest ids, per stream or across all streams, to bound
 * the queue. Each public operation catches SQLiteException and logs it instead of throwing, so a
 * failure yields nothing done, an empty or partial list, or a size of 0.
 */
package com.solrarel.clm.clm_android_ninja_hydra.queue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@Instrumented
public class TracksDB extends SQLiteOpenHelper {

    private static final String DB_NAME = "hydraDB.sqlite";
    /**
     * Raising this number makes onUpgrade drop the table, so every queued entry is lost on the
     * next open.
     */
    private static final int DB_VERSION = 3;

    public TracksDB(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * Deletes up to max rows of one stream, lowest id first. For example, if the stream holds ids
     * 3, 5 and 9 and max is 2, rows 3 and 5 are removed. If max is zero or negative, the method
     * returns without opening the database.
     */
    public void rotateEldest(final String stream, final long max) {
        if (max <= 0) {
            return;
        }

        String[] whereArgs = {stream};
        Logger.w("HYDRATRACK-DB",
                String.format(Locale.ROOT, "Rotating %d oldest entries on queue database, from stream %s",
                        max, stream));
        try {
            SQLiteDatabase db = getWritableDatabase();
            // max is a long written in with %d, so only digits reach the SQL text; the stream name
            // is bound through the ? placeholder.
            String querySql = String.format(Locale.ROOT,
                    "delete from hydra_tracks where id in " +
                            "(select id from hydra_tracks where stream = ? order by id asc limit %d)",
                    max);
            if(db instanceof SQLiteDatabase){
                SQLiteInstrumentation.execSQL(db, querySql, whereArgs);
            }else{
                db.execSQL(querySql, whereArgs);
            }

        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error rotating queue database", e);
        }
    }

    /**
     * Same trimming as above, but it ignores the stream, so the oldest rows of any stream go
     * first.
     */
    public void rotateEldest(final long max) {
        if (max <= 0) {
            return;
        }
        Logger.w("HYDRATRACK-DB",
                String.format(Locale.ROOT, "Rotating %d oldest entries on queue database, from any stream",
                        max));
        try {

            SQLiteDatabase db = getWritableDatabase();
            String querySql = String.format(Locale.ROOT,
                    "delete from hydra_tracks where id in (select id from hydra_tracks order by id asc " +
                            "limit %d)",
                    max);
            if(db instanceof SQLiteDatabase){
                SQLiteInstrumentation.execSQL(db,querySql);
            }else{
                db.execSQL(querySql);
            }


        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error rotating queue database", e);
        }
    }

    /**
     * Because id is an integer primary key, SQLite assigns it. New rows normally get one more than
     * the largest id, which is why ordering by id gives insertion order.
     */
    public void addTrack(final String stream, final boolean rt, final String track) {
        try {
            SQLiteDatabase db = getWritableDatabase();
            ContentValues values = new TrackEntry(stream, rt, track).getContentValues();
            long result = (db instanceof SQLiteDatabase)?SQLiteInstrumentation.insert(db,"hydra_tracks", null, values):db.insert("hydra_tracks", null, values);
            // insert reports failure with -1 rather than throwing, so this case needs its own log
            // line.
            if (result == -1) {
                Logger.e("HYDRATRACK-DB","Couldn't insert into queue database.");
            }
        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error inserting into queue database", e);
        }
    }

    /**
     * Builds a where clause such as "id in (4, 7, 12)" from the entries' ids and deletes those
     * rows. Ids that are already gone simply match nothing. A null or empty list returns before
     * any query is built.
     */
    public void removeDoneTracks(final List<TrackEntry> entries) {
        if (entries == null || entries.isEmpty()) {
            return;
        }

        StringBuilder where = new StringBuilder("id in (");
        for (Iterator<TrackEntry> it = entries.iterator(); it.hasNext(); ) {
            where.append(it.next().getId());
            if (it.hasNext()) {
                where.append(", ");
            }
        }
        where.append(")");

        try {
            SQLiteDatabase db = getWritableDatabase();
            long result = (db instanceof SQLiteDatabase)?SQLiteInstrumentation.delete(db,"hydra_tracks", where.toString(), null) : db.delete("hydra_tracks", where.toString(), null);
            if (result == -1) {
                Logger.e("HYDRATRACK-DB","Error removing tracks from queue database");
            }
        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error removing tracks from queue database", e);
        }
    }

    /**
     * Returns at most limit entries of the stream, oldest id first, so the caller can send them
     * and then pass the same list to removeDoneTracks.
     */
    public List<TrackEntry> getTracks(final String stream, final int limit) {
        String[] columns = {"id", "stream", "rt", "track"};
        String[] whereArgs = {stream};
        List<TrackEntry> result = new ArrayList<>();

        try {
            SQLiteDatabase db = getReadableDatabase();
            Cursor c = (db instanceof  SQLiteDatabase)?SQLiteInstrumentation.query(db,"hydra_tracks", columns, "stream = ?", whereArgs, null, null, "id asc", Integer.toString(limit)):db.query("hydra_tracks", columns, "stream = ?", whereArgs, null, null, "id asc", Integer.toString(limit));
            TrackEntry entry = null;
            try {
            c.moveToFirst();
            while (!c.isAfterLast()) {
                // rt is stored as an integer column; any non-zero value reads as true.
                entry = new TrackEntry(c.getLong(0), c.getString(1), (c.getInt(2) == 0) ? false : true, c.getString(3));
                result.add(entry);
                c.moveToNext();
            }
            } finally {
                // The cursor is closed even if reading a row throws, and rows read before the
                // error stay in the returned list.
                c.close();
            }
        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error reading from queue database", e);
        }
        return result;
    }

    /**
     * Counts rows in every stream. An error also returns 0, so the caller cannot tell it apart
     * from an empty queue.
     */
    public long size() {
        try {
            SQLiteDatabase db = getReadableDatabase();
            return DatabaseUtils.queryNumEntries(db, "hydra_tracks");
        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error reading count(*) from queue database", e);
            return 0;
        }
    }

    public long size(String stream) {
        String[] whereArgs = {stream};
        try {
            SQLiteDatabase db = getReadableDatabase();
            return DatabaseUtils.queryNumEntries(db, "hydra_tracks", "stream = ?", whereArgs);
        } catch (SQLiteException e) {
            Logger.e("HYDRATRACK-DB","Error reading count(*) from queue database", e);
            return 0;
        }
    }

    /**
     * Runs when the database file is first created; "if not exists" keeps it harmless if the table
     * is already there.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String create = "create table if not exists '" + "hydra_tracks" + "' (" +
                "id integer not null primary key," +
                "stream varchar(255) not null," +
                "rt boolean not null," +
                "track text not null)";
        if(db instanceof SQLiteDatabase){
            SQLiteInstrumentation.execSQL(db,create);
        }else{
            db.execSQL(create);
        }
        Logger.i("HYDRATRACK-DB","Created queue database.");
    }

    /**
     * Ignores both version numbers: every upgrade drops the table and rebuilds it empty through
     * onCreate.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if(sqLiteDatabase instanceof SQLiteDatabase){
            SQLiteInstrumentation.execSQL(sqLiteDatabase,"drop table if exists 'hydra_tracks'");
        }else{
            sqLiteDatabase.execSQL("drop table if exists 'hydra_tracks'");
        }
        Logger.i("HYDRATRACK-DB","Upgrade forced queue database drop.");
        onCreate(sqLiteDatabase);
    }
}
