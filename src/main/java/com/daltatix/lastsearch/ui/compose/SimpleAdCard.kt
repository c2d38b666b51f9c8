/*
 * Holds a small ad card model and draws it as a fixed-width clickable column of title, parameters
 * and price. A tap sends back the action stored in the model.
 */
package com.daltatix.lastsearch.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.daltatix.lastsearch.presentation.udf.LastSearchAction
import com.norravia.nexus.text.NexusText

data class SimpleAdCardModel(
    val imageUrl: String,
    val title: String,
    val params: String,
    val price: String,
    val action: LastSearchAction,
)

/** One ad of the last search: title, parameters and price; a tap sends its action. */
@Composable
fun SimpleAdCard(adUiModel: SimpleAdCardModel, onAdAction: (LastSearchAction) -> Unit) {
    /**
     * clickable comes before padding, so taps on the padding area count too.
     */
    Column(modifier = Modifier.width(200.dp).clickable { onAdAction(adUiModel.action) }.padding(8.dp)) {
        NexusText(text = adUiModel.title)
        NexusText(text = adUiModel.params)
        NexusText(text = adUiModel.price)
    }
}
