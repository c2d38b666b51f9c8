/*
 * Turns the theme's raw colour tokens into Compose Color values, with one holder class per token
 * group. NexusColors takes the raw accessor and builds each group from the matching raw group.
 * Each group class reads every token's composeUi value once, in its constructor, into a plain val.
 * Components then read a colour as NexusTheme.colors, then the group, then the token. The
 * @Immutable mark tells Compose that these values do not change after construction, which holds
 * because each val is set only once.
 */
package com.norravia.nexus.foundations.composetheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.norravia.nexus.theme.raw.ColorsAccessors

/**
 * The theme's colour tokens as Compose colours, each resolved for the light/dark mode that was
 * current when [NexusTheme] built it.
 */
@Immutable
class NexusColors(raw: ColorsAccessors) {
    /**
     * All groups are built once, when NexusColors is constructed; to pick up a different raw
     * accessor, a new NexusColors has to be built.
     */
    val globalColors = NexusGlobalColors(raw.globalColors)
    val miscColors = NexusMiscColors(raw.miscColors)
    val fieldsColors = NexusFieldsColors(raw.fieldsColors)
    val notificationsColors = NexusNotificationsColors(raw.notificationsColors)
    val confirmationColors = NexusConfirmationColors(raw.confirmationColors)
    val textColors = NexusTextColors(raw.textColors)
    val iconColors = NexusIconColors(raw.iconColors)
    val borderColors = NexusBorderColors(raw.borderColors)
}

/**
 * Background fills: the global surfaces and the brand fills, several of them with a lighter
 * partner. Badges, buttons and chips take their fills from this group.
 */
@Immutable
class NexusGlobalColors(raw: com.norravia.nexus.theme.raw.GlobalColors) {
    /**
     * Every token in these classes follows the same pattern: the raw token's composeUi value, read
     * once.
     */
    val backgroundGlobalPrimary: Color = raw.backgroundGlobalPrimary.composeUi
    val backgroundGlobalSecondary: Color = raw.backgroundGlobalSecondary.composeUi
    val backgroundGlobalInverse: Color = raw.backgroundGlobalInverse.composeUi
    val backgroundBrandPrimary: Color = raw.backgroundBrandPrimary.composeUi
    val backgroundBrandPrimaryLight: Color = raw.backgroundBrandPrimaryLight.composeUi
    val backgroundBrandSecondary: Color = raw.backgroundBrandSecondary.composeUi
    val backgroundBrandSecondaryLight: Color = raw.backgroundBrandSecondaryLight.composeUi
    val backgroundBrandAlternative: Color = raw.backgroundBrandAlternative.composeUi
    val backgroundBrandAlternativeLight: Color = raw.backgroundBrandAlternativeLight.composeUi
    val backgroundBrandTertiary: Color = raw.backgroundBrandTertiary.composeUi
    val backgroundBrandChatHighlight: Color = raw.backgroundBrandChatHighlight.composeUi
    val backgroundBrandHighlightPrimary: Color = raw.backgroundBrandHighlightPrimary.composeUi
}

/**
 * Further fills outside the global group; a disabled primary button takes its fill from
 * backgroundBrandDisabled.
 */
@Immutable
class NexusMiscColors(raw: com.norravia.nexus.theme.raw.MiscColors) {
    val backgroundBrandDisabled: Color = raw.backgroundBrandDisabled.composeUi
    val backgroundBrandError: Color = raw.backgroundBrandError.composeUi
    val backgroundBrandHighlightSecondary: Color = raw.backgroundBrandHighlightSecondary.composeUi
    val backgroundBrandToolTip: Color = raw.backgroundBrandToolTip.composeUi
    val backgroundBrandDiscount: Color = raw.backgroundBrandDiscount.composeUi
    val backgroundBrandInverse: Color = raw.backgroundBrandInverse.composeUi
    /**
     * globalTransparent is a theme token, separate from Color.Transparent, which the button and
     * chip code use directly.
     */
    val globalTransparent: Color = raw.globalTransparent.composeUi
}

/**
 * Fills for input fields in their active, disabled and inverse states.
 */
@Immutable
class NexusFieldsColors(raw: com.norravia.nexus.theme.raw.FieldsColors) {
    val backgroundBrandFieldsActive: Color = raw.backgroundBrandFieldsActive.composeUi
    val backgroundBrandFieldsDisabled: Color = raw.backgroundBrandFieldsDisabled.composeUi
    val backgroundBrandFieldsInverse: Color = raw.backgroundBrandFieldsInverse.composeUi
}

/**
 * Fills for notification markers, one for each kind of notice.
 */
@Immutable
class NexusNotificationsColors(raw: com.norravia.nexus.theme.raw.NotificationsColors) {
    val backgroundBrandNotificationDot: Color = raw.backgroundBrandNotificationDot.composeUi
    val backgroundBrandNotificationWarning: Color = raw.backgroundBrandNotificationWarning.composeUi
    val backgroundBrandNotificationError: Color = raw.backgroundBrandNotificationError.composeUi
    val backgroundBrandNotificationSuccess: Color = raw.backgroundBrandNotificationSuccess.composeUi
    val backgroundBrandNotificationNeutral: Color = raw.backgroundBrandNotificationNeutral.composeUi
}

/**
 * Fills for confirmation screens, one for each outcome.
 */
@Immutable
class NexusConfirmationColors(raw: com.norravia.nexus.theme.raw.ConfirmationColors) {
    val backgroundBrandConfirmationscreenSuccess: Color = raw.backgroundBrandConfirmationscreenSuccess.composeUi
    val backgroundBrandConfirmationscreenWarning: Color = raw.backgroundBrandConfirmationscreenWarning.composeUi
    val backgroundBrandConfirmationscreenError: Color = raw.backgroundBrandConfirmationscreenError.composeUi
}

/**
 * Text colours. Components also use textGlobalDisabled for parts that are not text, such as a
 * disabled check box and the border of a disabled secondary button.
 */
@Immutable
class NexusTextColors(raw: com.norravia.nexus.theme.raw.TextColors) {
    /**
     * Secondary and flat buttons draw their label and icon in textBrandPrimary.
     */
    val textBrandPrimary: Color = raw.textBrandPrimary.composeUi
    val textBrandAlternative: Color = raw.textBrandAlternative.composeUi
    val textBrandHighlight: Color = raw.textBrandHighlight.composeUi
    val textGlobalPrimary: Color = raw.textGlobalPrimary.composeUi
    val textGlobalSecondary: Color = raw.textGlobalSecondary.composeUi
    val textGlobalDisabled: Color = raw.textGlobalDisabled.composeUi
    val textGlobalInverse: Color = raw.textGlobalInverse.composeUi
    val textGlobalHighlight: Color = raw.textGlobalHighlight.composeUi
    val textGlobalError: Color = raw.textGlobalError.composeUi
}

/**
 * Icon tints. Chip icons switch between iconGlobalPrimary and iconGlobalDisabled. The check box
 * draws its unchecked box in iconGlobalPrimary and its checkmark in iconGlobalInverse.
 */
@Immutable
class NexusIconColors(raw: com.norravia.nexus.theme.raw.IconColors) {
    val iconBrandPrimary: Color = raw.iconBrandPrimary.composeUi
    val iconBrandAlternative: Color = raw.iconBrandAlternative.composeUi
    val iconGlobalPrimary: Color = raw.iconGlobalPrimary.composeUi
    val iconGlobalSecondary: Color = raw.iconGlobalSecondary.composeUi
    val iconGlobalDisabled: Color = raw.iconGlobalDisabled.composeUi
    val iconGlobalInverse: Color = raw.iconGlobalInverse.composeUi
    val iconGlobalHighlighted: Color = raw.iconGlobalHighlighted.composeUi
    val iconGlobalError: Color = raw.iconGlobalError.composeUi
    val iconGlobalChatHighlighted: Color = raw.iconGlobalChatHighlighted.composeUi
}

/**
 * Border colours; the outline chip uses bordersGlobalPrimary, or bordersGlobalHighlight when it is
 * selected.
 */
@Immutable
class NexusBorderColors(raw: com.norravia.nexus.theme.raw.BorderColors) {
    val bordersBrandPrimary: Color = raw.bordersBrandPrimary.composeUi
    val bordersBrandSecondary: Color = raw.bordersBrandSecondary.composeUi
    val bordersBrandAlternative: Color = raw.bordersBrandAlternative.composeUi
    val bordersGlobalPrimary: Color = raw.bordersGlobalPrimary.composeUi
    val bordersGlobalSecondary: Color = raw.bordersGlobalSecondary.composeUi
    val bordersGlobalTertiary: Color = raw.bordersGlobalTertiary.composeUi
    val bordersGlobalInverse: Color = raw.bordersGlobalInverse.composeUi
    val bordersGlobalHighlight: Color = raw.bordersGlobalHighlight.composeUi
    val bordersGlobalError: Color = raw.bordersGlobalError.composeUi
}
