/*
 * Page kinds, whose value is given to the manager builder.
 */
package com.dorvabex

enum class BaxterPageTypes(val value: String) {
    HOME("home"), AD("ad"), LISTING("listing")
}
