package com.belvibex.infrastructure;

/**
 * The QA switch to the staging hosts, with the user agent suffix that picks a staging instance.
 */
public interface StagingHelper {

    boolean getStagingEnabled();

    void setStagingEnabled(boolean isStagingEnabled);

    String getStagingUserAgent();

    void setStagingUserAgent(String stagingEndpoint);

    String getLastUsedStagingUserAgent();

    void setLastUsedStagingUserAgent(String lastUsedStagingEndpoint);
}
