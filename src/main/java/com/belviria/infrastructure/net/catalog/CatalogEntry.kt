/*
 * Holds one catalog option: a raw value and an optional display label.
 */
package com.belviria.infrastructure.net.catalog

data class CatalogEntry(val label: String?, val value: String)
