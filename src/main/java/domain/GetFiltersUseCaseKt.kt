/*
 * Replaces each element of a mutable list with the mutator's result, writing back only when a
 * different instance is returned.
 */
@file:JvmName("GetFiltersUseCaseKt")

package domain

inline fun <T> MutableList<T>.mapInPlace(mutator: (T) -> T) {
    this.listIterator().run {
        while (hasNext()) {
            val oldValue = next()
            val newValue = mutator(oldValue)
            if (newValue !== oldValue) {
                set(newValue)
            }
        }
    }
}
