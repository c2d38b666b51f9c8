/*
 * Enumerates ad types, each carrying a lowercase string in value.
 */
package com.dorvabex

enum class BaxterAdTypes(val value: String) {
    HOME("home"), AD("ad"), LISTING("listing")
}
