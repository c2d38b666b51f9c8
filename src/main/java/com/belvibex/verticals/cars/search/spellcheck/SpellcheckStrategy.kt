/*
 * Chooses which spellcheck banner to show, based on the category id. A lookup table maps ids to
 * strategies. Ids that are not in the table do nothing, so the view keeps its current state.
 */
package com.belvibex.verticals.cars.search.spellcheck

class SpellcheckStrategy {

    fun applyStrategyOverThisCategory(categoryId: Int, behaviour: SpellCheckViewBehaviour) {
        // An unmapped id gives null, so no strategy runs and no view method is called.
        strategies[categoryId]?.applyStrategy(behaviour)
    }

    companion object {
        /**
         * One stateless instance is shared by every mapped id.
         */
        private val partsStrategy = PartsStrategy()

        // Category ids that use the parts spellcheck strategy
        val strategies: Map<Int, Strategies> = mapOf(
            67 to partsStrategy,
            661 to partsStrategy,
            161 to partsStrategy
        )

        interface Strategies {
            fun applyStrategy(behaviour: SpellCheckViewBehaviour)
        }

        class PartsStrategy : Strategies {
            override fun applyStrategy(behaviour: SpellCheckViewBehaviour) {
                val isOriginalResultsEmpty =
                    behaviour.spellcheck.hasOriginalQueryResults().not()
                val isCorrectlySpelled = behaviour.spellcheck.isCorrectlySpelled()
                val hasSuggestedResults = behaviour.spellcheck.hasMoreSuggestedThanOriginalQueryResults()
                // Order matters. With no original results and a misspelled query, the results
                // banner wins even when the suggestion has more results. Otherwise, more suggested
                // results show the suggestion banner, and anything else hides the view.
                when {
                    isOriginalResultsEmpty && isCorrectlySpelled.not() -> behaviour.showResultsBanner()
                    hasSuggestedResults -> behaviour.showSuggestedBanner()
                    else -> behaviour.hideBanner()
                }
            }
        }
    }
}
