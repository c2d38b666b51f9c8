package com.mivinor

import nexus.components.starsRating.DefaultRatingRules

/**
 * The star rules seller ratings are drawn with: the design system's default half-star rounding.
 */
typealias StarsRatingRules = DefaultRatingRules
