/*
 * Defines four ad kinds, crossing normal or promoted with highlighting.
 */
package com.belvibex.verticals.base.data.ad

enum class AdType {
    Normal,
    Promoted,
    PromotedWithHighlight,
    NormalWithHighlight
}
