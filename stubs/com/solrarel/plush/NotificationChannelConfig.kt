// Stand-in for the plush push SDK: what a notification channel is made of.
package com.solrarel.plush

data class NotificationChannelConfig(
    val id: String,
    val name: String,
    val importance: Int,
    val description: String? = null,
)
