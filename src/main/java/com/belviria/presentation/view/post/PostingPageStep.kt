/*
 * Numbers the two posting page steps, starting at 1.
 */
package com.belviria.presentation.view.post

enum class PostingPageStep (val value: Int) {
    ONE (1),
    TWO (2)
}
