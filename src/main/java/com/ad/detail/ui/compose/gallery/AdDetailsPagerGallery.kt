/*
 * Shows a list of image URLs as a swipeable pager of cropped images, with a one-based page counter
 * over the bottom-right corner.
 */
package com.ad.detail.ui.compose.gallery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage

/**
 * Photos of one ad, swiped left and right, with the position of the shown photo in a corner.
 */
@Composable
fun AdDetailsPagerGallery(photos: List<String>, modifier: Modifier = Modifier) {
    // The page count is read through a lambda, so the pager follows the current size of photos
    // when the list changes.
    val pagerState = rememberPagerState(pageCount = { photos.size })
    // Height follows width at 4:3; for example, a 360dp wide gallery is 270dp tall.
    Box(modifier.fillMaxWidth().aspectRatio(4f / 3f)) {
        HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize()) { page ->
            AsyncImage(
                model = photos[page],
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize(),
            )
        }
        // With no photos the pager has no pages, and the counter is left out instead of reading
        // "1/0".
        if (photos.isNotEmpty()) {
            Text(
                text = "${pagerState.currentPage + 1}/${photos.size}",
                modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp),
            )
        }
    }
}
