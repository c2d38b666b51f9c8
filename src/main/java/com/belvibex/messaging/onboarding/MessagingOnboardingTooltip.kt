/*
 * Gives a tooltip name string its own type, usually unboxed at runtime.
 */
package com.belvibex.messaging.onboarding

import kotlin.jvm.JvmInline

@JvmInline
value class MessagingOnboardingTooltip(val name: String)
