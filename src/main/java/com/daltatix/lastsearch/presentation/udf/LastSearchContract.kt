/*
 * The single entry point through which the card passes its actions on.
 */
package com.daltatix.lastsearch.presentation.udf

interface LastSearchContract {
    fun invokeAction(action: LastSearchAction)
}
