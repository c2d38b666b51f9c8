/*
 * Exposes a LoaderManager to whoever implements this interface.
 */
package com.belvibex.verticals.base.fragments;

import androidx.loader.app.LoaderManager;

public interface LoaderManagerProvider {
    LoaderManager getLoaderManager();
}
