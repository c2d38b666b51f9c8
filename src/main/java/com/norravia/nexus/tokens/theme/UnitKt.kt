@file:JvmName("UnitKt")

package com.norravia.nexus.tokens.theme

import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Converts [Unit] to [Dp]
 */
@Stable
val Unit.dp: Dp
  get() = this.valueType.dp

/**
 * Converts [Unit] to [TextUnit]
 */
@Stable
val Unit.sp: TextUnit
  get() = this.valueType.sp
