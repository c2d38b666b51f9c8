/*
 * Ordered map of string keys to ordered string-to-string inner maps.
 */
package com.belvibex.verticals.cars.stats.common

class MultiValueGraphData : LinkedHashMap<String, LinkedHashMap<String, String>>()
