/*
 * Loads the signed-in user's Viewer for the given credentials or the stored session.
 */
package com.belvibex.auth.viewer

import com.belvibex.domain.Result
import com.norravia.authentication.OlxAuthCredentials

interface ViewerService {
    suspend fun getViewer(credentials: OlxAuthCredentials?): Result<Viewer>
}
