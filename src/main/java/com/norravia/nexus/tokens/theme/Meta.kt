/*
 * Holds the display name and optional description used by resolveDescription.
 */
package com.norravia.nexus.tokens.theme

data class Meta(val displayName: String, val description: String? = null)
