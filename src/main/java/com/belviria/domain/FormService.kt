/*
 * Builds form steps and field metadata for a posting category by creating that category's strategy
 * on every call and delegating to it. The suspend methods use categoryStrategyCo, while getStep
 * and getStepThree use categoryStrategyFactory. Each Step wraps the strategy's run output as its
 * sections, and no state is kept between calls.
 */
package com.belviria.domain

import com.belvibex.domain.posting.TaxonomyCondition
import com.belviria.domain.entities.Field
import com.belviria.domain.entities.PostCategory
import com.belviria.domain.entities.Step
import io.reactivex.Observable
import javax.inject.Inject

class FormService @Inject constructor(
    private val categoryStrategyFactory: CategoryStrategyFactory,
    private val categoryStrategyCo: PostingCategoryStrategyFactory
) {

    suspend fun getFields(categoryId: Int, keys: List<String>): List<Field> =
        categoryStrategyCo.create(categoryId).getFields(categoryId, keys)

    suspend fun getFieldsWithParentCode(categoryId: Int, code: String): List<String> =
        categoryStrategyCo.create(categoryId)
            .getFieldsWithParentCode(categoryId, code)

    suspend fun getMaxImagesFromGraphQL(categoryId: Int): Int =
            categoryStrategyCo.create(categoryId).getMaxImages(categoryId)

    /**
     * The strategy is created and run only when the Observable is subscribed, not when getStep is
     * called. It emits one Step, and a thrown exception goes to onError.
     */
    fun getStep(categoryId: Int, stepNr: Int): Observable<Step> {
        return Observable.fromCallable {
            categoryStrategyFactory.create(categoryId).run(stepNr).let {
                Step(sections = it)
            }
        }
    }

    suspend fun getStepFor(categoryId: Int, stepNr: Int): Step {
        return categoryStrategyCo.create(categoryId).run(stepNr).let {
            Step(sections = it)
        }
    }

    /**
     * Blocks the calling thread and always runs step 3.
     */
    fun getStepThree(categoryId: Int): Step {
        return categoryStrategyFactory.create(categoryId).run(3).let {
            Step(sections = it)
        }
    }

    /**
     * Example: the CARS or MOTORBIKES id gives 2, and any other id, including an unknown one,
     * gives 1.
     */
    fun getStepsNr(categoryId: Int): Int  = when(categoryId) {
         PostCategory.Ids.CARS.value -> 2
         PostCategory.Ids.MOTORBIKES.value -> 2
          else -> 1
    }

    suspend fun getTaxonomyCondition(categoryId: Int): TaxonomyCondition =
        categoryStrategyCo.create(categoryId).getTaxonomyCondition(categoryId)

}
