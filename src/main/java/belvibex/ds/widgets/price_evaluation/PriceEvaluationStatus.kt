/*
 * The three states a price evaluation can be in; only Success carries data.
 */
package belvibex.ds.widgets.price_evaluation

sealed class PriceEvaluationStatus {
    object Loading : PriceEvaluationStatus()
    object Error : PriceEvaluationStatus()
    data class Success(val data: PriceEvaluationData) : PriceEvaluationStatus()
}
