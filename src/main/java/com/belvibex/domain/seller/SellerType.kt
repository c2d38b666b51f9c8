/*
 * Whether a seller is a private person or a professional.
 */
package com.belvibex.domain.seller

enum class SellerType { PRIVATE, PROFESSIONAL }
