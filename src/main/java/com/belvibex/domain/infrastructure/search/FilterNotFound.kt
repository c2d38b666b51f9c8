/*
 * Exception whose message includes both the category id and the filter id.
 */
package com.belvibex.domain.infrastructure.search

class FilterNotFound(categoryId: String, filterId: String) :
    Exception("Filter not found (categoryId: $categoryId, filterId:$filterId)")
