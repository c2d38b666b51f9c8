/*
 * Fetches categories from the API on the first request, drops entries whose id is "0", and keeps
 * the list in memory for later calls; fetches run on the injected dispatcher, and exceptions are
 * logged and returned as Result.Error.
 */
package data.categories

import com.belvibex.domain.Result
import com.belvibex.infrastructure.Logger

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CategoriesRepository(
    private val api: CategoriesApi,
    private val dispatcher: CoroutineDispatcher,
) {
    /**
     * Stays null until a fetch returns a list, so only then are network calls skipped.
     */
    private var cache: List<Category>? = null

    private suspend fun fetchFromNetwork(): Result<List<Category>> =
        try {
            api
                .categories()
                .categories
                ?.filter { it.id != "0" }
                .also { cache = it }
                .let { Result.Success(it!!) }
        } catch (e: Exception) {
            Logger.logException(e)
            Result.Error(e)
        }

    suspend fun getAll(): Result<List<Category>> =
        cache?.let { Result.Success(it) } ?: withContext(dispatcher) {
            fetchFromNetwork()
        }
}
