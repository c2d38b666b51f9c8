/*
 * String-to-string map that keeps insertion order, inherited from LinkedHashMap.
 */
package com.belvibex.verticals.cars.stats.common

import java.util.LinkedHashMap

class CallsRanking : LinkedHashMap<String, String>()
