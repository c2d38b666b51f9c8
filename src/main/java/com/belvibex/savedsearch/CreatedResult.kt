/*
 * Reports whether creating a saved search succeeded, using a single boolean flag.
 */
package com.belvibex.savedsearch

data class CreatedResult(val isSuccess: Boolean)
