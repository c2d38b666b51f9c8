/*
 * Supplies the ad details photo list as a read-only state flow, set once during construction to
 * four fixed image URLs.
 */
package com.ad.detail.ui.viewmodel

import androidx.lifecycle.ViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AdDetailsViewModel @Inject constructor() : ViewModel() {

    private val _dummyPhotos = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view of the mutable flow, so only this class can change the list.
     */
    val dummyPhotos = _dummyPhotos.asStateFlow()

    init {
        // Runs in the constructor, so any collector already sees the four URLs instead of the
        // empty start value.
        _dummyPhotos.value = listOf(
            "https://images.example/v1/files/eyJmbiI6Im9hMDd5dDg2NnlzaTEtU1REVlRMUFQifQ.fY4v4Yj21n8XSLPeuJkXp5dZkj0tgKWj-3SAGsM6-4E/image;s=1280x800",
            "https://images.example/v1/files/eyJmbiI6InVsaGN4aHRzemI3ODEtU1REVlRMUFQifQ._n1nl2ZE0l_JyqLStgeNbZ2ofOVUG2uSW1L0egUL14E/image;s=1280x800",
            """https://images.example/v1/files/eyJmbiI6IjI0ZTExNHd5bDQzaDEtU1REVlRMUFQifQ.9SPm8i6uCil4s8nLoTXprPVWKsuZl_XiOZRlbqNq0qI/image;s=1280x800""",
            "https://images.example/v1/files/eyJmbiI6IjZxaHl6OW1vZm44MDMtU1REVlRMUFQifQ.axNVtLf46iJU1qvYcgDdrqYM0z-SxzwZtOLtn-ckeYA/image;s=1280x800",
        )
    }
}
