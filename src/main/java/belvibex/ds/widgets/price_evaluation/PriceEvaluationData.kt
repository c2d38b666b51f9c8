/*
 * Text, optional image id and optional warnings carried by a successful price evaluation result.
 */
package belvibex.ds.widgets.price_evaluation

data class PriceEvaluationData(
    val rangePriceText: String? = null,
    val platformName: String,
    val imageId: Int? = null,
    val description: String,
    val priceRangeWarning: String? = null,
    val resultWarning: String? = null,
)
