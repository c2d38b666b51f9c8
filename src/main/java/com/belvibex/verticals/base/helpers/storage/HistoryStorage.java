/*
 * Keeps up to ten recent search queries, newest first, in a static in-memory list. The list is
 * loaded lazily from history.dat and written back in full after each change. Every public method
 * is synchronized on the class, so the lazy load and list edits share one lock.
 */
package com.belvibex.verticals.base.helpers.storage;

import android.content.Context;

import com.belvibex.verticals.base.utils.util.SerializeUtils;

import java.io.InputStream;
import java.util.ArrayList;

@Deprecated
public class HistoryStorage {

    public static final String HISTORY_STORAGE_FILE_NAME = "history.dat";

    /**
     * Null until the first read, then the cached list that all public methods share.
     */
    public static ArrayList<String> searchHistory;

    private HistoryStorage() {
    }

    public static synchronized void addToSearchHistory(Context context, String query) {
        getSearchHistory(context);
        // Empty queries are ignored and leave the file untouched.
        if (!query.equals("")){
            // A repeated query moves to the front instead of being duplicated, e.g. [a,b,c] plus b
            // gives [b,a,c]; an eleventh entry pushes out index 10, the oldest.
            if (searchHistory.contains(query)) {
                searchHistory.remove(query);
            }
            searchHistory.add(0, query);
            if (searchHistory.size() > 10) {
                searchHistory.remove(10);
            }
            writeHistory(context, searchHistory);
        }
    }

    /**
     * Returns the shared cached list itself, so edits by callers change the history held in
     * memory.
     */
    public static synchronized ArrayList<String> getSearchHistory(Context context) {
        if (searchHistory == null) {
            searchHistory = readHistory(context);
        }
        return searchHistory;
    }

    public static synchronized ArrayList<String> getSearchHistoryCopy(Context context) {
        if (searchHistory == null) {
            searchHistory = readHistory(context);
        }
        return new ArrayList<>(searchHistory);
    }

    private static ArrayList<String> readHistory(Context context) {
        return readStringsList(context, HISTORY_STORAGE_FILE_NAME);
    }

    private static ArrayList<String> readStringsList(Context context, String fileName) {
        ArrayList<String> strings = new ArrayList<>();
        InputStream inputStream = SerializeUtils.readFileWithStream(context, fileName);
        // A missing file, or stored content that is not an ArrayList, yields an empty list.
        if (inputStream != null) {
            Object object = SerializeUtils.stringToObject(inputStream);
            if (object != null && object instanceof ArrayList<?>) {
                strings = (ArrayList<String>) object;
            }
        }
        return strings;
    }

    private static void writeHistory(Context context, ArrayList<String> history) {
        writeStringsList(context, HISTORY_STORAGE_FILE_NAME, history);
    }

    private static void writeStringsList(Context context, String fileName, ArrayList<String> strings) {
        String serialized = SerializeUtils.objectToString(strings);
        if (serialized == null || serialized.equalsIgnoreCase("")) {
            SerializeUtils.writeSettings(context, "", fileName);
        } else {
            SerializeUtils.writeSettings(context, serialized, fileName);
        }
    }
}
