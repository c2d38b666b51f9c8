/*
 * Mutable ad record in which only id must be given and every other text field defaults to an empty
 * string.
 */
package com.belvibex.domain.model.buyerad

data class Ad(
    var id: String,
    var title: String = "",
    var subTitle: String = "",
    var price: String = "",
    var currency: String = "",
    var image: String = ""
)
