/*
 * Models a value that is loading, idle, loaded with data, or failed.
 */
package ui

sealed class AsyncValue<out T> {
    object Loading : AsyncValue<Nothing>()
    object Idle : AsyncValue<Nothing>()
    data class Success<T>(val data: T) : AsyncValue<T>()
    object Failure : AsyncValue<Nothing>()

    @Suppress("UNCHECKED_CAST")
    fun <T> asSuccess(block: (data: T) -> Unit) {
        (this as? Success<T>)?.let { success ->
            block(success.data)
        }
    }

    /**
     * Only Success runs the block, whose result becomes the mapped value; the other states pass
     * through unchanged.
     */
    fun <R> map(block: (T) -> AsyncValue<R>) = when (this) {
        is Loading -> Loading
        is Idle -> Idle
        is Success -> block(data)
        is Failure -> Failure
    }
}
