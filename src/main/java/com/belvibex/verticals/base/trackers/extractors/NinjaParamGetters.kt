/*
 * Turns an ad, the logged-in user and category lookups into plain strings and numbers for tracking
 * events. Ad details such as mileage, year, brand and model are read from the ad's key/value
 * params under translated keys. Price and currency are split out of the ad's label text. The
 * category helpers go from an ad's category up to its parent to get level-1 and level-2 ids, then
 * look each name up again by that id. Most missing data falls back to 0, "" or null.
 */
package com.belvibex.verticals.base.trackers.extractors

import android.text.TextUtils
import com.SeparateDigitsFromText
import com.common.InfrastructureProvider
import com.belvibex.verticals.base.config.Translator
import com.belvibex.verticals.base.data.ParamFieldsController
import com.belvibex.verticals.base.data.ad.Ad
import com.belvibex.verticals.base.logic.CategoriesController
import com.belvibex.verticals.base.logic.UserManager
import com.belvibex.verticals.base.trackers.ninja.NinjaFields
import com.belvibex.verticals.base.utils.util.CarsStringUtils
import java.util.regex.Pattern

object NinjaParamGetters {
    /**
     * Splits a label into runs of digits and spaces, lowercase letters or uppercase letters, so
     * "12 500 PLN" gives "12 500 " (with its trailing space) and "PLN".
     */
    private val PRICE_PATTERN = Pattern.compile("[0-9 ]+|[a-z]+|[A-Z]+")
    /**
     * This is a negated character class, so replacing its matches with "" keeps only digits and
     * dots: "120 000 km" becomes "120000".
     */
    private const val ONLY_NUMBERS = "[^\\.0123456789]"
    private val translator = Translator.getInstance()

    fun getUserId(userManager: UserManager): Long {
        val auth = userManager.loggedInUserManager
        val idUser: String? = auth.numericUserId
        // A null or empty id gives 0, but a non-numeric id still throws from toLong.
        return if (!TextUtils.isEmpty(idUser)) {
            idUser!!.toLong()
        } else 0
    }

    val userStatus: String
        get() {
            val loginType = InfrastructureProvider.keyValueStorage.get("auth_key_logged_with")
            return loginType ?: "unlogged"
        }

    fun getProvince(paramFieldsController: ParamFieldsController): String? {
        return if (paramFieldsController.fieldExistsAndHasDisplayValue("region_id")) {
            paramFieldsController.region.displayValue
        } else null
    }

    private fun getCategoryName(categoryId: String, categoriesController: CategoriesController): String {
        return categoriesController.findCategory(categoryId)?.nameEn ?: ""
    }

    fun getBusinessUser(userManager: UserManager): String {
        return when {
            // The dealer flag is nullable, so there are three results: null gives "unknown", true
            // gives "business" and false gives "private".
            userManager.loggedInUserManager.isDealer == null -> "unknown"
            userManager.loggedInUserManager.isDealer!! -> "business"
            else -> "private"
        }
    }

    fun getBusinessModel(ad: Ad): String {
        return NinjaFields.BusinessModel.CLASSIFIEDS.toString()
    }

    fun getPosterType(ad: Ad): String {
        // A null isCompany counts as private, the same as false.
        return if (ad.isCompany == true) "business" else "private"
    }

    /**
     * Bad input such as "12a" prints the stack trace and returns 0, which a caller cannot tell
     * apart from a real zero.
     */
    fun safeParseLong(value: String): Long {
        return try {
            value.toLong()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            0
        }
    }

    fun getAdPartnerCode(ad: Ad): String {
        return ad.externalPartnerCode ?: ""
    }

    fun getL1CategoryId(ad: Ad, categoriesController: CategoriesController): Int {
        return getL1CategoryId(ad.categoryId, categoriesController)
    }

    fun getAdPrice(ad: Ad): String? {
        return getAdPrice(ad.label)
    }

    fun getAdCurrency(ad: Ad): String {
        // A label made only of digits has no currency part, so it yields "".
        if (!TextUtils.isDigitsOnly(ad.label)) {
            val pureValueCurrencySymbol = ArrayList<String>()
            val adPrice = ad.label
            val m = PRICE_PATTERN.matcher(adPrice)
            while (m.find()) {
                pureValueCurrencySymbol.add(m.group())
            }
            // The currency is the first run of letters. For "12 500 PLN" this is "PLN".
            return pureValueCurrencySymbol.firstOrNull { run -> run.any { it.isLetter() } } ?: ""
        }
        return ""
    }

    fun getAdMileage(ad: Ad): String {
        // The value found under the translated key is reduced to digits and dots; a missing param
        // gives "".
        val mileage = getAdParamFor(ad.params, translator.getTranslationForKey("mileage"))
        return mileage.replace(ONLY_NUMBERS.toRegex(), "")
    }

    fun getAdPackages(ad: Ad): String? {
        return ad.adPackages
    }

    fun getAdYear(ad: Ad): String {
        // Trims every leading and trailing character up to and including the space, which covers
        // control characters as well as spaces.
        return getAdParamFor(ad.params, translator.getTranslationForKey("year")).trim { it <= ' ' }
    }

    fun getAdModel(ad: Ad): String {
        return getAdParamFor(ad.params, translator.getTranslationForKey("model"))
    }

    fun getAdBrand(ad: Ad): String {
        return getAdParamFor(ad.params, translator.getTranslationForKey("brand"))
    }

    private fun getAdParamFor(params: List<Array<String>>, key: String): String {
        for (param in params) {
            // Each param is a [key, value] array. The first entry whose key matches the given key,
            // ignoring case, wins. Arrays shorter than two elements are skipped, and if nothing
            // matches the result is "".
            if (param.size > 1 && param[0].equals(key, ignoreCase = true)) {
                return param[1]
            }
        }
        return ""
    }

    fun getAdPrice(adLabel: String?): String? {
        // A mixed label such as "12 500 PLN" takes the digits part from SeparateDigitsFromText
        // before it is stripped. Labels that are all digits, or have no digits at all, are
        // stripped directly, so a label with no digits gives "" and a null label stays null.
        return if (adLabel != null && !TextUtils.isDigitsOnly(adLabel) && CarsStringUtils.checkIfStringHasDigits(adLabel)) {
            SeparateDigitsFromText(adLabel).digitsPart?.replace(ONLY_NUMBERS.toRegex(), "")
        } else adLabel?.replace(ONLY_NUMBERS.toRegex(), "")
    }

    fun getL2CategoryId(ad: Ad, categoriesController: CategoriesController): Int {
        return getL2CategoryId(ad.categoryId, categoriesController)
    }

    fun getL1CategoryName(ad: Ad, categoriesController: CategoriesController): String {
        return getL1CategoryName(ad.categoryId, categoriesController)
    }

    fun getL2CategoryName(ad: Ad, categoriesController: CategoriesController): String {
        return getL2CategoryName(ad.categoryId, categoriesController)
    }

    fun getL1CategoryId(categoryId: String?, categoriesController: CategoriesController): Int {
        var topmostParentCategoryId = 0 // Fallback in case of error - this will send 0 as level1Category.ID on tracders
        if (categoryId != null) {
            // Find top most parent for ad list item clicked - this has the lowest level ID, value of "id" in result obj
            val targetCategory = categoriesController.findCategory(
                categoryId
            )
            // A found top-level category reports its own id. A child category, or one that was not
            // found, reports its parent's id if it has a parent, otherwise its own id. For
            // example, child 84 under parent 5 gives 5. When neither id is available, the result
            // stays 0.
            if (targetCategory == null || targetCategory.isChildCategory()) {
                val parentCategory = categoriesController.getParentCategory(targetCategory)
                val parentCategoryId = parentCategory?.id
                val targetCategoryId = targetCategory?.id
                if (parentCategoryId != null) {
                    topmostParentCategoryId = parentCategoryId.toInt()
                } else if (targetCategoryId != null) {
                    topmostParentCategoryId = targetCategoryId.toInt()
                }
            } else {
                topmostParentCategoryId = targetCategory.id!!.toInt()
            }
        }
        return topmostParentCategoryId
    }

    fun getL2CategoryId(categoryId: String?, categoriesController: CategoriesController): Int {
        var childCategoryId = 0 // Fallback in case of error - this will send 0 as level2Category.ID on tracders
        if (categoryId != null) {
            val targetCategory = categoriesController.findCategory(
                categoryId
            )
            // Only child categories have a level-2 id, so a top-level or unknown category gives 0.
            if (targetCategory != null && targetCategory.isChildCategory()) {
                childCategoryId = targetCategory.id!!.toInt()
            }
        }
        return childCategoryId
    }

    fun getL1CategoryName(categoryId: String?, categoriesController: CategoriesController): String {
        // The numeric id is turned back into a string for the lookup, so the fallback 0 is looked
        // up as "0" and gives "" when no category has that id.
        return getCategoryName(getL1CategoryId(categoryId, categoriesController).toString(), categoriesController)
    }

    fun getL2CategoryName(categoryId: String?, categoriesController: CategoriesController): String {
        return getCategoryName(getL2CategoryId(categoryId, categoriesController).toString(), categoriesController)
    }

}
