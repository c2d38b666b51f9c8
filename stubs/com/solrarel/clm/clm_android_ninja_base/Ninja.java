// Stand-in for the Ninja tracking SDK's entry point. Each event gets the default and session params,
// is mirrored to every registered tracker and queued in the hydra queue (TracksDB), and the queue is
// sent to the hydra endpoint in the background (kept when sending fails; the oldest rows rotate out
// past MAX_QUEUE). The endpoint is app.domain's h/v2/ when that property is set (the local backend).
package com.solrarel.clm.clm_android_ninja_base;

import android.app.Activity;
import android.net.Uri;

import com.solrarel.clm.clm_android_ninja_base.listener.NinjaEvent;
import com.solrarel.clm.clm_android_ninja_base.params.DefaultParams;
import com.solrarel.clm.clm_android_ninja_base.preferences.PreferencesManager;
import com.solrarel.clm.clm_android_ninja_base.trackers.Tracker;
import com.solrarel.clm.clm_android_ninja_base.utils.Logger;
import com.solrarel.clm.clm_android_ninja_base.utils.StringUtils;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TrackEntry;
import com.solrarel.clm.clm_android_ninja_hydra.queue.TracksDB;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Ninja {
    public static final String STREAM = "hydra";
    static final long MAX_QUEUE = 1000;
    static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;
    private static final String TAG = "Ninja";

    public interface SessionRefreshedListener {
        void onSessionRefreshed();
    }

    private static final List<Tracker> trackers = new CopyOnWriteArrayList<>();
    private static DefaultParams defaultParams;
    private static TracksDB queue;
    private static SessionRefreshedListener sessionRefreshedListener;
    private static boolean started;
    private static final ExecutorService sender = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "ninja-sender");
        thread.setDaemon(true);
        return thread;
    });

    private Ninja() {
    }

    public static synchronized void init(ClientConfig config) {
        defaultParams = new DefaultParams(config);
        PreferencesManager.setContext(config.getContext());
        queue = new TracksDB(config.getContext().getApplicationContext());
        trackers.clear();
        started = false;
    }

    public static void registerTracker(Tracker tracker) {
        trackers.add(tracker);
    }

    public static void setSessionRefreshedListener(SessionRefreshedListener listener) {
        sessionRefreshedListener = listener;
    }

    public static void start() {
        for (Tracker tracker : trackers) {
            if (tracker.isInitialized) tracker.start();
        }
        started = true;
    }

    public static boolean isStarted() {
        return started;
    }

    public static List<Tracker> getTrackers() {
        return new ArrayList<>(trackers);
    }

    /** The hydra queue, or null before init. */
    public static TracksDB getQueue() {
        return queue;
    }

    public static void trackEvent(String name, Map<String, ?> params) {
        track("event", name, params);
    }

    public static void trackView(String name, Map<String, ?> params) {
        track("pv", name, params);
    }

    public static void trackSurvey(String name, Map<String, ?> params) {
        track("survey", name, params);
    }

    public static void trackError(String message, String code, String trackedBy, String trackerName) {
        if (defaultParams == null) return;
        track("error", "error", defaultParams.getErrorParams(message, code + " " + trackedBy, trackerName));
    }

    /** Tracks the link the activity was opened with; an activity without one tracks nothing. */
    public static void sendDeepLinkData(Activity activity) {
        Uri data = activity.getIntent() != null ? activity.getIntent().getData() : null;
        if (data == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("deeplink", data.toString());
        track("event", "deeplink", params);
    }

    private static void track(String type, String name, Map<String, ?> params) {
        if (defaultParams == null) {
            Logger.w(TAG, "Ninja is not initialised; dropped " + name);
            return;
        }
        NinjaEvent event = new NinjaEvent();
        Map<String, Object> all = new HashMap<>(defaultParams.getDefaultParams());
        all.putAll(defaultParams.getParams());
        if (params != null) all.putAll(params);
        event.setParams(all);
        event.setType(type);
        event.setEventName(name);
        String[] session = session();
        event.setSessionLong(session[0]);
        event.setSessionLongCounter(Long.parseLong(session[1]));
        event.setSession(session[2]);
        event.setSessionCounter(Long.parseLong(session[3]));
        event.setTimeStamp(String.valueOf(System.currentTimeMillis()));

        for (Tracker tracker : trackers) {
            if (!tracker.isInitialized) continue;
            try {
                tracker.track(name, event);
            } catch (Exception e) {
                Logger.e(TAG, tracker.getTrackerName() + ": " + StringUtils.getErrorString(e));
            }
        }
        queue.addTrack(STREAM, false, event.toString());
        long size = queue.size(STREAM);
        if (size > MAX_QUEUE) queue.rotateEldest(STREAM, size - MAX_QUEUE);
        sender.execute(Ninja::flush);
    }

    /** Posts up to 100 queued events, one a line, to the hydra endpoint and drops them from the queue once sent. */
    public static synchronized void flush() {
        List<TrackEntry> entries = queue.getTracks(STREAM, 100);
        if (entries.isEmpty()) return;
        StringBuilder body = new StringBuilder();
        for (TrackEntry entry : entries) body.append(entry.getTrack()).append('\n');
        String domain = System.getProperty("app.domain");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(domain != null && !domain.isEmpty() ? domain + "h/v2/" : BuildConfig.HYDRA_LIVE_URL).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "text/plain; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() / 100 == 2) queue.removeDoneTracks(entries);
            connection.disconnect();
        } catch (Exception e) {
            Logger.w(TAG, "Events kept in the queue: " + StringUtils.getErrorString(e));
        }
    }

    /** Returns {sessionLong, sessionLongCounter, session, counter} and counts this event. */
    private static String[] session() {
        boolean refreshed = false;
        String[] parts;
        synchronized (Ninja.class) {
            long now = System.currentTimeMillis();
            String value = PreferencesManager.getSessionValue();
            parts = value == null ? new String[0] : value.split("-");
            if (parts.length != 4) {
                parts = new String[]{newId(), "0", newId(), "0"};
                refreshed = true;
            } else if (now - PreferencesManager.getLastEventTime() > SESSION_TIMEOUT_MS) {
                parts = new String[]{parts[0], parts[1], newId(), "0"};
                refreshed = true;
            }
            if (refreshed) parts[1] = String.valueOf(Long.parseLong(parts[1]) + 1);
            parts[3] = String.valueOf(Long.parseLong(parts[3]) + 1);
            PreferencesManager.setSessionValue(parts[0] + "-" + parts[1] + "-" + parts[2] + "-" + parts[3]);
            PreferencesManager.setLastEventTime(now);
        }
        if (refreshed && sessionRefreshedListener != null) sessionRefreshedListener.onSessionRefreshed();
        return parts;
    }

    private static String newId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
