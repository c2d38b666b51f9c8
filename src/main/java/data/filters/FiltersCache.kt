/*
 * Mutable hash map that stores filter data under a category-and-screen key.
 */
package data.filters

class FiltersCache : HashMap<FiltersKey, FiltersData>()
