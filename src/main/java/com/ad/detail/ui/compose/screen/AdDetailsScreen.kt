/*
 * Renders the ad details screen as a full-size, top-aligned column holding only the photo pager
 * gallery, with a themed preview.
 */
package com.ad.detail.ui.compose.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.ad.detail.ui.compose.gallery.AdDetailsPagerGallery
import com.obrovan.MotorsTheme

@Composable
fun AdDetailsScreen(photos: List<String>) {
    Column(
        Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        // The list goes to the gallery unchanged, so an empty list reaches it as is.
        AdDetailsPagerGallery(photos = photos)
    }
}

@Composable
@Preview(showBackground = true)
private fun PreviewAdDetailsScreen() {
    MotorsTheme {
        AdDetailsScreen(listOf("1", "2", "3", "4"))
    }
}
