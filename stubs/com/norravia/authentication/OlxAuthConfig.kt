// Stand-in for the hosted login SDK: configuration (fields as OlxAuthModule names them).
package com.norravia.authentication

data class OlxAuthConfig(
    val client_id: String,
    val scheme: String,
    val host: String,
    val callback: String,
    val logout: String,
    val api_url: String,
    val enableLogs: Boolean,
    val useCustomTabs: Boolean,
)
