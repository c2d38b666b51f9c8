/*
 * Checks whether an inbox data result is anything other than Loading.
 */
package com.belvibex.messaging.ui.inbox.paging

import com.belvibex.messaging.inbox.InboxResponse
import com.belvibex.messaging.utils.udf.DataResult

internal fun isNotLoadingResponse(result: DataResult<InboxResponse>) =
    result !is DataResult.Loading
