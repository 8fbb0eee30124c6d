/*
 * Returns the repository's main-bookmark flow for a delivery type, handing the sync flag straight
 * through.
 */
package location.domain

import app.location5.DeliveryType
import com.prilaria.bean.BookmarkMainBean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

class GetBookmarkMainByLocationMode(
    private val repo: LocationRepository,
    private val dispatcher: CoroutineDispatcher
) {
    operator fun invoke(
        locationMode: DeliveryType,
        shouldSync: Boolean
    ): Flow<BookmarkMainBean?> {
        // Null values from the repository reach collectors unchanged.
        return repo.getBookmarkMainLocation(locationMode, shouldSync)
    }
}
