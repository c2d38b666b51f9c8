/*
 * Lists ad posting statuses, each tied to the lowercase string held in value.
 */
package com.belvibex.domain.posting

enum class PostingAdStatus(val value: String) {
  ACTIVE("active"),
  DRAFT("draft"),
  MODERATED("moderated"),
  UNPAID("unpaid"),
  NEW("new");
}
