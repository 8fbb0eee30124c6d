/*
 * Hands callers an AlgoliaSearch, always a SearchRepositoryImplV2 built from the passed Utils and
 * SearchEventsTracker.
 */
package app.service

import app.common.Utils
import app.search2.SearchEventsTracker
import data.repo.SearchRepositoryImplV2

object SearchRepositoryFactory{
    fun createSearchRepository(objUtils: Utils, searchEventsTracker: SearchEventsTracker): AlgoliaSearch{
        return SearchRepositoryImplV2(objUtils = objUtils, searchEventsTracker = searchEventsTracker)
    }
}
