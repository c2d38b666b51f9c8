package ui.selection

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SearchBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norravia.nexus.text.NexusText

/**
 * The search field over the value list: each typed change reaches [onValueChange]; the filter's
 * [title] is the placeholder while [query] is empty.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchBarSample(
    modifier: Modifier,
    onValueChange: (String) -> Unit,
    query: String,
    title: String
) {
    SearchBar(
        query = query,
        onQueryChange = onValueChange,
        onSearch = onValueChange,
        active = false,
        onActiveChange = {},
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        placeholder = { NexusText(text = title) },
        leadingIcon = SearchBarLambdas.searchIcon,
        content = SearchBarLambdas.emptyContent
    )
}
