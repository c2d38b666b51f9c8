/*
 * View contract tying legacy filter intents, state and effects together.
 */
package com.belvibex.messaging.ui.inbox.filters.legacy

import com.belvibex.messaging.utils.udf.StateView

interface FiltersView : StateView<FiltersIntent, FiltersState, FiltersEffects>
