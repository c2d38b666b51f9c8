/*
 * Turns the raw typography accessors into Compose TextStyle values, grouped into headline,
 * paragraph and label sets. The outer class hands each raw group to its own wrapper, and each
 * wrapper reads every style's composeUi once, at construction. An instance therefore keeps the
 * styles it read then, and new raw values need a new instance.
 */
package com.norravia.nexus.foundations.composetheme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle
import com.norravia.nexus.theme.raw.TypographyAccessors

/** The theme's font tokens as Compose text styles for the current screen size. */
@Immutable
class NexusTypography(raw: TypographyAccessors) {
    /**
     * Each wrapper gets only its own raw group, and raw is a plain constructor parameter, so no
     * instance keeps the raw accessors.
     */
    val headlineTypography = NexusHeadlineTypography(raw.headlineTypography)
    val paragraphTypography = NexusParagraphTypography(raw.paragraphTypography)
    val labelTypography = NexusLabelTypography(raw.labelTypography)
}

@Immutable
class NexusHeadlineTypography(raw: com.norravia.nexus.theme.raw.HeadlineTypography) {
    val h1Bold: TextStyle = raw.h1Bold.composeUi
    val h2Bold: TextStyle = raw.h2Bold.composeUi
    val h3Regular: TextStyle = raw.h3Regular.composeUi
    val h3Bold: TextStyle = raw.h3Bold.composeUi
    val h4Regular: TextStyle = raw.h4Regular.composeUi
    val h4Bold: TextStyle = raw.h4Bold.composeUi
}

@Immutable
class NexusParagraphTypography(raw: com.norravia.nexus.theme.raw.ParagraphTypography) {
    val p1Regular: TextStyle = raw.p1Regular.composeUi
    val p1Bold: TextStyle = raw.p1Bold.composeUi
    val p1Link: TextStyle = raw.p1Link.composeUi
    val p2Regular: TextStyle = raw.p2Regular.composeUi
    val p2Bold: TextStyle = raw.p2Bold.composeUi
    val p2Link: TextStyle = raw.p2Link.composeUi
    val p3Regular: TextStyle = raw.p3Regular.composeUi
    val p3Bold: TextStyle = raw.p3Bold.composeUi
    val p3Link: TextStyle = raw.p3Link.composeUi
    val p4Regular: TextStyle = raw.p4Regular.composeUi
    val p4Bold: TextStyle = raw.p4Bold.composeUi
    val p4Link: TextStyle = raw.p4Link.composeUi
    val p5Regular: TextStyle = raw.p5Regular.composeUi
    val p5Bold: TextStyle = raw.p5Bold.composeUi
    val p5Link: TextStyle = raw.p5Link.composeUi
}

@Immutable
class NexusLabelTypography(raw: com.norravia.nexus.theme.raw.LabelTypography) {
    /**
     * Only two label styles exist, both bold, so any caller asking for another label weight needs
     * a new field here and in the raw group.
     */
    val ln1Bold: TextStyle = raw.ln1Bold.composeUi
    val ln2Bold: TextStyle = raw.ln2Bold.composeUi
}
