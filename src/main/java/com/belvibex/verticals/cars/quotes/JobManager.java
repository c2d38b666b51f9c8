package com.belvibex.verticals.cars.quotes;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps running jobs by key for the whole process, so a screen recreated after a configuration
 * change finds the job its earlier instance started.
 */
public final class JobManager {
    private static final JobManager INSTANCE = new JobManager();

    private final Map<String, Object> jobs = new HashMap<>();

    private JobManager() {
    }

    public static JobManager getInstance() {
        return INSTANCE;
    }

    public synchronized Object get(String key) {
        return jobs.get(key);
    }

    public synchronized void put(String key, Object job) {
        jobs.put(key, job);
    }

    public synchronized void remove(String key) {
        jobs.remove(key);
    }
}
