/*
 * Holds the fields of one in-app rating sent by FeedbackRepository.
 */
package com.mivinor.store.domain

data class Feedback(
    val appInfo: String,
    val description: String,
    val deviceInfo: String,
    val email: String,
    val rating: Int
)
