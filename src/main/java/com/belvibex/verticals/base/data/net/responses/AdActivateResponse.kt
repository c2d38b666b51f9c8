/*
 * Ad activation response holding an optional data URL besides the inherited status fields.
 */
package com.belvibex.verticals.base.data.net.responses

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
class AdActivateResponse(val dataUrl: String? = null) : BaseResponse()
