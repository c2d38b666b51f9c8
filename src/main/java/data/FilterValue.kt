/*
 * The input, location, range and select value classes extend this sealed base.
 */
package data

sealed class FilterValue
