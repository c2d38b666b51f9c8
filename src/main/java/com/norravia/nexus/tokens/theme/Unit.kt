package com.norravia.nexus.tokens.theme

import com.norravia.nexus.tokens.ComposeUIProviding
import com.norravia.nexus.tokens.designtoken.DesignTokenDescribing
import com.norravia.nexus.tokens.designtoken.ResponsiveDesignToken
import com.norravia.nexus.tokens.screensize.ScreenSize
import com.norravia.nexus.tokens.screensize.ScreenSizeContainer

class Unit :
  ResponsiveDesignToken<Float>,
  DesignTokenDescribing,
  ComposeUIProviding<Unit> {

  companion object {
    val DEFAULT = Unit()
  }

  /**
   * Never set by the constructor; equals reads both, so it throws until they are assigned.
   */
  override lateinit var tokenGroup: String
  override lateinit var tokenName: String

  /**
   * Each initializer reads valueType while the backing fields still hold 0f, so all three start at
   * 0f.
   */
  override var small: Float = valueType
  override var medium: Float = valueType
  override var large: Float = valueType

  // Picks the value matching the current screen size
  override val valueType: Float
    get() = when (ScreenSizeContainer.getDisplayMetrics()) {
      ScreenSize.SMALL -> small
      ScreenSize.MEDIUM -> medium
      ScreenSize.LARGE -> large
    }

  override fun resolveDescription(): String {
    // Reports only the value for the current screen size.
    return "Unit = $valueType"
  }

  override val composeUi: Unit
    get() = this

  override fun equals(other: Any?): Boolean {
    other as Unit
    return tokenGroup == other.tokenGroup &&
      tokenName == other.tokenName &&
      valueType == other.valueType &&
      small == other.small &&
      medium == other.medium &&
      large == other.large
  }

  override fun hashCode(): Int {
    return super.hashCode()
  }
}
