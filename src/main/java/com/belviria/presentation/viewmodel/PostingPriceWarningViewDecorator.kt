/*
 * Turns a price-warning response into the text shown to the user. Each success variant picks its
 * own string resource and fills it with the fee and max values through the translator, while the
 * error variant yields an empty string. Any exception thrown while building the text is passed to
 * the logger.
 */
package com.belviria.presentation.viewmodel

import androidx.annotation.StringRes
import com.Translator
import com.belvibex.domain.posting.PostingPriceWarningDataResponse
import com.belvibex.infrastructure.Logger
import javax.inject.Inject
import pl.otomoto.R

class PostingPriceWarningViewDecorator @Inject constructor(private val translator: Translator) {

    private fun buildTextForDiscount(
        price: String,
        min: String,
    ): String = getText(R.string.posting_warning_message_android, price, min)

    private fun buildTextForSubCharge(
        price: String,
        min: String,
    ): String = getText(R.string.posting_warning_message_android_surcharge, price, min)

    /**
     * Tags the error with the posting domain and a fixed message before handing it to the logger.
     */
    private fun dispatchLogger(error: Exception) {
        Logger.logAndThrowException(
            error,
            mapOf(
                "domain" to "posting",
                "message" to "we were not able to show the message",
            )
        )
    }

    private fun getText(@StringRes stringRes: Int, price: String, min: String): String {
        return translator.getString(
            stringRes,
            price,
            min
        )
    }

    /**
     * Text stays empty for the Error variant, and also when building the text throws, because text
     * is only assigned inside the success branches.
     */
    fun decorate(result: PostingPriceWarningDataResponse): String {
        var text = ""
        try {
            when (result) {
                is PostingPriceWarningDataResponse.Error -> {
                    // DO NOTHING
                }
                is PostingPriceWarningDataResponse.SuccessDiscount -> {
                    // The fee fills the price argument and max fills the min argument of the
                    // discount message, and the surcharge branch below does the same.
                    text = buildTextForDiscount(result.fee, result.max)
                }
                is PostingPriceWarningDataResponse.SuccessSubCharge -> {
                    text = buildTextForSubCharge(result.fee, result.max)
                }
            }
        } catch (e: Exception) {
            dispatchLogger(e)
        }

        return text
    }
}
