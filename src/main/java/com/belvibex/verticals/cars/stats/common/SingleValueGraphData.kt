/*
 * Ordered string-to-string map whose iteration follows insertion order, as LinkedHashMap does.
 */
package com.belvibex.verticals.cars.stats.common

class SingleValueGraphData : LinkedHashMap<String, String>()
