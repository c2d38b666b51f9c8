/*
 * Keeps the analytics bundles waiting to be sent in a private file. The constructor loads the
 * saved list, add merges or appends, the dispatcher removes sent bundles or reports failures, and
 * save prunes expired entries and rewrites the whole file. Every public method synchronizes on the
 * instance, and getBundles hands out a copy so callers can iterate while the list changes. Read
 * and write errors are logged and not rethrown, so an unreadable file gives an empty list.
 */
package com.belvibex.verticals.base.logic.stats.offline;

import android.content.Context;

import com.belvibex.verticals.base.utils.util.Logger2;
import com.belvibex.verticals.base.utils.util.SerializeUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The bundles that wait to be sent, kept in one file between app runs. A new bundle joins a stored
 * one with the same key until that one is full.
 */
public class AnalyticsBundleStorage {
    private static final String TAG = AnalyticsBundleStorage.class.getSimpleName();
    private static final String FILE_NAME = "analytics_bundles.dat";
    /**
     * Bundles older than this are dropped unsent.
     */
    private static final long MAX_AGE_MILLIS = 7L * 24 * 60 * 60 * 1000;

    private final List<AnalyticsBundleFile> bundles;

    public AnalyticsBundleStorage(Context context) {
        bundles = read(context);
    }

    public synchronized void add(AnalyticsBundleFile bundleFile) {
        for (AnalyticsBundleFile stored : bundles) {
            // The first stored bundle with the same key and room left wins. If every such bundle
            // is full, the new one is appended as a separate entry.
            if (stored.hasSameKey(bundleFile) && !stored.isFull()) {
                stored.mergeIds(bundleFile);
                return;
            }
        }
        bundles.add(bundleFile);
    }

    public synchronized List<AnalyticsBundleFile> getBundles() {
        return new ArrayList<>(bundles);
    }

    public synchronized void remove(AnalyticsBundleFile bundleFile) {
        bundles.remove(bundleFile);
    }

    /**
     * Counts a failed send; the bundle is dropped once it has no retries left.
     */
    public synchronized void failed(AnalyticsBundleFile bundleFile) {
        // The bundle is removed only when the value that decrementRetries returns is below zero.
        if (bundleFile.decrementRetries() < 0) {
            bundles.remove(bundleFile);
        }
    }

    public synchronized void save(Context context) {
        long now = System.currentTimeMillis();
        Iterator<AnalyticsBundleFile> iterator = bundles.iterator();
        while (iterator.hasNext()) {
            // Example: a bundle stamped eight days before now exceeds 604,800,000 ms and is
            // removed before writing. One stamped six days ago stays.
            if (now - iterator.next().getTimestamp() > MAX_AGE_MILLIS) {
                iterator.remove();
            }
        }
        try {
            // The list is copied into a fresh ArrayList before serializing, so the object written
            // is a plain list snapshot.
            SerializeUtils.writeFileWithStream(context, FILE_NAME, SerializeUtils.objectToStream(new ArrayList<>(bundles)));
        } catch (Exception e) {
            Logger2.error(TAG, "save() - Unable to store analytics bundles", e);
        }
    }

    private static List<AnalyticsBundleFile> read(Context context) {
        InputStream stream = SerializeUtils.readFileWithStream(context, FILE_NAME);
        // A null stream gives an empty list, the same as an unreadable file.
        if (stream == null) {
            return new ArrayList<>();
        }
        // try-with-resources closes the stream on every path, including a failed deserialization.
        try (InputStream input = stream) {
            List<AnalyticsBundleFile> stored = SerializeUtils.stringToObject(input);
            if (stored != null) {
                return new ArrayList<>(stored);
            }
        } catch (Exception e) {
            Logger2.error(TAG, "read() - Unable to read analytics bundles", e);
        }
        return new ArrayList<>();
    }
}
