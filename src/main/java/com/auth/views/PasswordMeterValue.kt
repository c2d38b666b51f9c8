/*
 * Ranks password strength in five levels, ordinal 0 for VERY_WEAK up to 4 for VERY_STRONG.
 */
package com.auth.views

enum class PasswordMeterValue {
	VERY_WEAK,
	WEAK,
	GOOD,
	STRONG,
	VERY_STRONG,
}
