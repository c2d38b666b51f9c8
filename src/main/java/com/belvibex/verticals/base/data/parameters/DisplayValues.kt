/*
 * Turns parameter maps and raw range values into display text using localized strings, and builds
 * the map sent for a price. Price maps use key "0" for the price type, "1" for the amount and "2"
 * for an arranged flag, while range maps use "from" and "to". The public decoders format numbers,
 * replace keyword prices with resource strings, join the parts and trim the result.
 */
package com.belvibex.verticals.base.data.parameters

import android.content.Context
import android.text.TextUtils
import com.belvibex.verticals.base.data.ParametersController
import com.belvibex.verticals.base.helpers.Helpers
import com.belvibex.verticals.cars.crashlytics.reports.CrashlyticsCrashReports
import java.math.BigInteger
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.HashMap
import java.util.Locale
import kotlin.jvm.JvmStatic
import pl.otomoto.R

object DisplayValues {
    private fun decodeFirstValue(value: HashMap<String, String>): String? {
        return when {
            value.containsKey("") -> value[""]
            else -> ""
        }
    }

    /**
     * Example: "A", "5", "to" gives "A  to 5". A blank value gives "A " when prefix is non-empty, so
     * callers trim the result.
     */
    private fun appendWithPrefix(prefix: String, theValue: String?, glue: String?): String {
        val separator = when (prefix) {
            "" -> ""
            else -> " "
        }
        val theValueVoid = theValue ?: ""
        // Trimming with it <= ' ' strips control characters as well as spaces, as Java's
        // String.trim does.
        val theValueTrim = theValueVoid.trim { it <= ' ' }
        val sanitizedValue = when (theValueTrim) {
            "" -> ""
            else -> " " + glue + " " + theValueTrim
        }
        return prefix + separator + sanitizedValue
    }

    /**
     * Picks the text by which ends are present: both gives from_to, a numeric from alone gives
     * from_and_over, a non-numeric from alone is shown as is, a to alone gives under_to, and
     * neither gives an empty string.
     */
    @JvmStatic
    fun decodeFromTo(context: Context, fromValue: String?, toValue: String?): String {
        val fromValueStr: String? = when {
            !TextUtils.isEmpty(fromValue) && !TextUtils.isEmpty(toValue) -> context.getString(R.string.from_to, fromValue, toValue)
            !TextUtils.isEmpty(fromValue) -> when {
                isNumeric(fromValue) -> context.getString(R.string.from_and_over, fromValue)
                else -> fromValue
            }
            !TextUtils.isEmpty(toValue) -> context.getString(R.string.under_to, toValue)
            else -> ""
        }
        return fromValueStr!!.trim { it <= ' ' }
    }

    /**
     * Key "0" selects the price type: "price" formats the amount, while free, exchange and
     * arranged become localized words. Any other or missing type falls back to the raw value under
     * "1", which may be null.
     */
    @JvmStatic
    fun decodePrice(context: Context, value: HashMap<String, String>): String? = when {
        value.containsKey("0") && value["0"] == "price" -> decodePriceValue(value, context)
        value.containsKey("0") && value["0"] == "free" -> context.getString(R.string.free)
        value.containsKey("0") && value["0"] == "exchange" -> context.getString(R.string.exchange)
        value.containsKey("0") && value["0"] == "arranged" -> context.getString(R.string.arranged)
        else -> value["1"]
    }

    @JvmStatic
    fun decodePriceFromTo(context: Context, value: HashMap<String, String>): String {
        // Null or empty ends pass through unchanged. Non-empty ends are reformatted in the default
        // locale, so "1500" may read "1,500" or "1 500".
        val fromValue = if (TextUtils.isEmpty(value["from"])) value["from"] else DisplayValues.formatDecode(value["from"])
        val toValue = if (value["to"] != null && value["to"]!!.isNotEmpty()) DisplayValues.formatDecode(value["to"]) else value["to"]
        return decodePriceFromTo(context, fromValue, toValue)
    }

    /**
     * Only the from end has its keywords replaced. Example: from "free" and to "900" become " from
     * Free" and then " from Free  to 900", which is trimmed to "from Free  to 900", where from,
     * Free and to are localized strings.
     */
    private fun decodePriceFromTo(context: Context, fromPrice: String?, toPrice: String?): String {
        val fromPriceDecoded = when {
            fromPrice != null && fromPrice == "free" -> context.getString(R.string.free)
            fromPrice != null && fromPrice == "exchange" -> context.getString(R.string.exchange)
            fromPrice != null && fromPrice == "arranged" -> context.getString(R.string.arranged)
            else -> fromPrice
        }

        var value: String = ""
        value = appendWithPrefix(value, fromPriceDecoded, context.getString(R.string.from))
        value = appendWithPrefix(value, toPrice, context.getString(R.string.to))
        return value.trim { it <= ' ' }
    }

    /**
     * Example: "1500000" with "2" set to "1" gives "1 500 000, " followed by the arranged text.
     * The suffix is added only when the formatted amount is non-empty.
     */
    private fun decodePriceValue(values: HashMap<String, String>, context: Context): String {
        val priceValue = "" + formatEuropeanNumber(values["1"]!!).trim { it <= ' ' }
        return if (values.containsKey("2") && (values["2"] == "1" || values["2"] == "arranged") && priceValue.isNotEmpty())
            priceValue + ", " + context.getString(R.string.arranged)
        else
            priceValue
    }

    private fun formatEuropeanNumber(number: String): String {
        var value = number
        val symbolsFormat = DecimalFormatSymbols()
        symbolsFormat.groupingSeparator = ' '
        try {
            // The pattern groups integer digits in threes with a space separator. Any input that
            // BigInteger rejects, such as "12.5" or "", is returned unchanged.
            val decimalFormat = DecimalFormat("###,###,###", symbolsFormat)
            value = decimalFormat.format(BigInteger(number))
        } catch (e: NumberFormatException) {
        } catch (e: Exception) {
        }
        return value
    }

    private fun formatDecode(value: String?): String {
        var valueFormatted: String? = value
        if (!TextUtils.isEmpty(valueFormatted)) {
            try {
                // Parses the value as a double and reformats it with the default locale's number
                // format. An unparsable value is logged and yields an empty string, and null or
                // empty input also yields an empty string.
                valueFormatted = NumberFormat.getInstance(Locale.getDefault()).format(valueFormatted!!.toDouble())
            } catch (e: NumberFormatException) {
                // Logging failures are caught so that a reporting problem cannot stop the
                // empty-string return.
                try {
                    CrashlyticsCrashReports.log("Value to format: $valueFormatted")
                    CrashlyticsCrashReports.log(e)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return ""
            }

        }
        return valueFormatted ?: ""
    }

    /**
     * Builds the map that decodePrice reads: "0" is arranged or price, "1" is the raw amount, and
     * "gross_net" is gross or net.
     */
    @JvmStatic
    fun encodePrice(price: String, priceCurrency: String, isPriceTypeArranged: Boolean, isPriceGross: Boolean, parametersController: ParametersController): HashMap<String, String> {
        val priceHash = HashMap<String, String>()
        priceHash["0"] = if (isPriceTypeArranged) {
            "arranged"
        } else {
            "price"
        }

        priceHash["1"] = price

        priceHash["gross_net"] = if (isPriceGross) {
            "gross"
        } else {
            "net"
        }
        // The currency key is added only when currencies exist and the lookup for priceCurrency
        // returns a non-null key.
        if(parametersController.currencies.size > 0) {
            val key = Helpers.getKeyByValue(parametersController.currenciesAsHashMap, priceCurrency)
            if (key != null)
                priceHash["currency"] = key
        }
        return priceHash
    }

    private fun isNumeric(possibleNumeric: String?): Boolean {
        // Accepts an optional sign, optional digits and an optional point, then requires at least
        // one digit: "5", "-2.5" and ".5" pass, while "5." and "1,000" fail.
        return possibleNumeric != null && possibleNumeric.matches("[-+]?\\d*\\.?\\d+".toRegex())
    }

    /**
     * Returns an empty string directly only when both entries are missing. Otherwise it defers to
     * the three-argument overload, which also handles a single missing end.
     */
    @JvmStatic
    fun decodeFromTo(context: Context, value: HashMap<String, String>): String {
        val fromValue: String? = value["from"]
        val toValue: String? = value["to"]
        return if (fromValue == null && toValue == null)
            ""
        else
            decodeFromTo(context, fromValue, toValue)
    }
}
