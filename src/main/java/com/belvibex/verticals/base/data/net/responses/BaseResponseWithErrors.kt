package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonProperty

open class BaseResponseWithErrors(
        @JsonProperty("errorKey") val errorKey: String? = null,
        @JsonProperty("formErrors") var formErrors: HashMap<String, Any>? = null
) : BaseResponse() {
    // true when the response carries at least one form error
    fun hasFormErrors(): Boolean =
            if (formErrors == null || formErrors!!.isEmpty()) {
                // A missing map and an empty map both count as having no form errors.
                false
            } else true
}
