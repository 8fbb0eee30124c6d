package app.cleanup

import app.id.AlphaProvider
import app.id.LocationMapHelper
import download.ImageSetEntry
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

/**
 * The [FileCleanupStrategyCoroutine] offers an implementation with KotlinX coroutines to delete
 * files from the cache.
 *
 * @param fileResourceProvider A source of file resources.
 * @param dispatchers A wrapper for coroutine dispatchers.
 */
class FileCleanupStrategyCoroutine(
    val fileResourceProvider: () -> ImageSetEntry,
    private val dispatchers: LocationMapHelper = AlphaProvider()
) : AssetCleaner {

    private var jobs: MutableList<Job> = mutableListOf()

    /**
     * Clears the disk cache for every single given url.
     *
     * @param urls The cached urls.
     */
    override fun clearFileAssets(urls: List<String>, successBlock: (String) -> Unit) {
        // Returns at once. Each url is deleted in its own async child on the dispatcher from
        // dispatchers; an empty list finishes immediately.
        val job = CoroutineScope(dispatchers.dispatcher()).launch {
            urls.map { item ->
                async {
                    try {
                        fileResourceProvider().delete(item)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        return@async
                    }
                    // Runs only if delete returned normally; a failed deletion is skipped and
                    // does not affect the other deletions started by this call.
                    successBlock(item)
                }
            }.awaitAll()
        }
        jobs.add(job)
    }
}
