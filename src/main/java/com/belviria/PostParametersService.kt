/*
 * Builds the posting parameter fields for a category and adjusts them for one category id.
 * getParametersForCategory asks the helper to build the map from the country's post-ad config,
 * then may change the VIN field inside it. The map it returns is the same one that was changed, so
 * the caller sees those changes.
 */
package com.belviria

import com.common.AppProvider
import com.belvibex.verticals.base.data.fields.ParameterField
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.PostAdHelper
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig

class PostParametersService(
    private val userManager: UserManager,
    private val appConfig: AppConfig,
    private val categoriesController: CategoriesController)
{

    fun getParametersForCategory(postAdHelper: PostAdHelper,
                                 categoryId: String): Map<String, ParameterField> {
        val parametersMap = postAdHelper.buildPostParameterFieldsForCategory(categoryId, appConfig.country.postAdConfig, categoriesController)
        when (categoryId) {
            // Cars category
            "29" -> handlerCarsCategory(parametersMap)
        }
        return parametersMap
    }

    private fun handlerCarsCategory(parameters: Map<String, ParameterField>) {
        // If the map has no "param_vin" entry, this returns without changing anything.
        handlerVin(parameters["param_vin"] ?: return)
    }

    private fun handlerVin(parameter: ParameterField) {
        val hasFlag = AppProvider.featureFlag.isOn("CARS-17160")
        val isDealer = userManager.loggedInUserManager.isDealer
        parameter.apply {
            collapsedInHomepage = false
            order = 1f
            // This swaps in a fresh map, so any validators the helper had already set on this
            // field are dropped.
            validators = hashMapOf()
            // With the flag on, required is "0" for everyone. With it off, dealers get "1" and
            // non-dealers get no "required" key at all.
            if (hasFlag) {
                validators["required"] = "0"
            } else when {
                isDealer -> validators["required"] = "1"
            }
            // The vin validator is added in every case, after the required rule.
            validators["vin"] = "1"
        }
    }
}
