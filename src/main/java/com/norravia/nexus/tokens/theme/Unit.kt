/*
 * Holds one float per screen size and, on each read of valueType, returns the one matching what
 * ScreenSizeContainer reports. Description, equality and the composeUi view all go through that
 * read.
 */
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
    /**
     * Shared mutable instance: changing its sizes changes them for every caller.
     */
    val DEFAULT = Unit()
  }

  /**
   * Never set by the constructor; equals treats an unassigned name as equal only to another unassigned one.
   */
  override lateinit var tokenGroup: String
  override lateinit var tokenName: String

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

  /**
   * The text depends on the screen size at call time.
   */
  override fun resolveDescription(): String {
    return "Unit = $valueType"
  }

  override val composeUi: Unit
    get() = this

  override fun equals(other: Any?): Boolean {
    other as Unit
    // Names match when both are unset, or when both are set and equal; valueType follows the
    // current screen size.
    return this::tokenGroup.isInitialized == other::tokenGroup.isInitialized &&
      (!this::tokenGroup.isInitialized || tokenGroup == other.tokenGroup) &&
      this::tokenName.isInitialized == other::tokenName.isInitialized &&
      (!this::tokenName.isInitialized || tokenName == other.tokenName) &&
      valueType == other.valueType &&
      small == other.small &&
      medium == other.medium &&
      large == other.large
  }

  /**
   * Names are left out of the hash, so tokens that are equal still hash the same.
   */
  override fun hashCode(): Int {
    return 31 * (31 * small.hashCode() + medium.hashCode()) + large.hashCode()
  }
}
