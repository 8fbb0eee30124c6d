/*
 * Lazily builds one shared set of services (a UuidHolder, the app's SessionManager, a Utils, a
 * Gson, a ButlerApi and an AnalyticsTracker) and assembles ViewModelProvider factories from them.
 * Each value is built the first time its property is read, and that same value is returned
 * afterwards; Kotlin's default lazy synchronizes that first build. The Butler chat, feedback and
 * search repositories share the cached ButlerApi and Utils, but each factory call builds a new
 * repository. The location factory takes its collaborators straight from ServiceProvidersModule
 * and LocationModule instead of from these cached values.
 */
package app.di2

import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.PrilariaApp
import app.common.Utils
import app.common.SessionManager
import app.analytics.Analytics
import app.analytics.AnalyticsTracker
import app.di.ServiceLocator
import app.butler.BookmarkSheetViewModelFactory
import app.butler.ButlerChatViewModelFactory
import app.butler.ButlerOnboardingViewModelFactory
import app.butler.FeedbackSheetViewModelFactory
import butler.ButlerApi
import butler.repository.ButlerAiSheetRepository
import butler.repository.ButlerChatRepository
import butler.repository.ButlerFeedbackRepository
import butler.repository.DefaultButlerAiSheetRepository
import butler.repository.DefaultButlerChatRepository
import butler.repository.DefaultButlerFeedbackRepository
import app.session.UuidHolder
import app.di3.ServiceProvidersModule
import app.location.inject.LocationModule

object DependencyProvider {

    /**
     * Nothing is built when the object loads, so the calls into PrilariaApp, ServiceLocator and
     * ServiceProvidersModule happen on the first read of each property, not at startup.
     */
    private val sessionManagerLazy = lazy { createSessionManager() }
    private val restServiceLazy = lazy { createRestService() }
    private val accountLazy = lazy { createAccount() }
    private val gsonLazy = lazy { createGson() }
    private val localStoreLazy = lazy { createLocalStore() }

    private fun createLocalStore(): ButlerApi = ServiceLocator.getService().pricingRepo()

    val socketClient: AnalyticsTracker
        get() = socketClientLazy.value

    /**
     * This is declared below the socketClient getter, which still works because the getter reads
     * it only when called, after the object has finished initialising.
     */
    private val socketClientLazy = lazy { createSocketClient() }

    private fun createSessionManager() = UuidHolder()
    private fun createRestService() = PrilariaApp.getInstance().sessionManager
    private fun createSocketClient() = AnalyticsTracker(PrilariaApp.getInstance())
    private fun createGson() = Gson()
    private fun createAccount() = ServiceProvidersModule.provideUtils()

    private val sessionManager: UuidHolder
        get() = sessionManagerLazy.value
    private val restService: SessionManager
        get() = restServiceLazy.value
    private val account: Utils
        get() = accountLazy.value
    val gson: Gson
        get() = gsonLazy.value
    private val localStore: ButlerApi
        get() = localStoreLazy.value

    fun createLocationFactory(): ViewModelProvider.Factory {
        // This calls provideUtils again instead of reading the cached account, and the same
        // appUtils feeds both the remote data source and its user session store.
        val appUtils = ServiceProvidersModule.provideUtils()
        val remoteDataSource = LocationModule.createRemoteLocationDataSource(
            appUtils,
            LocationModule.createUserSessionStore(appUtils)
        )
        val locationService = ServiceProvidersModule.provideLocationService(PrilariaApp.getInstance())
        val locationCache = LocationModule.createLocationCache()
        val locInfo = appUtils.locInfo
        // createGetBookmarks wraps the repository, so the bookmark sheet factory receives that
        // wrapper rather than the bare repository.
        val locationRepository = LocationModule.createGetBookmarks(
            LocationModule.createLocationRepository(remoteDataSource, locInfo, locationService, locationCache)
        )
        return BookmarkSheetViewModelFactory(locationRepository, AppPrefs)
    }
    fun createSearchRepository() : ButlerAiSheetRepository {
        return DefaultButlerAiSheetRepository(localStore, account)
    }
    private fun createFeedbackRepository(): ButlerFeedbackRepository {
        return DefaultButlerFeedbackRepository(
            localStore,
            account
        )
    }
    /**
     * Defaults are evaluated on each call, so leaving out the repository builds a new
     * DefaultButlerChatRepository that uses the cached UuidHolder, and the factory and repository
     * then share one holder. navigationSource has no default and comes after defaulted parameters,
     * so callers pass it by name, e.g. createButlerChatFactory(navigationSource = source).
     */
    fun createButlerChatFactory(butlerChatRepository: ButlerChatRepository = createButlerChatRepository(),
                                sessionManager: UuidHolder = this.sessionManager,
                                navigationSource: Analytics.NavigationSource?): ViewModelProvider.Factory {
        return ButlerChatViewModelFactory(
            butlerChatRepository = butlerChatRepository,
            sessionManager = sessionManager,
            utils = account,
            userUtils = AppPrefs,
            navigationSource = navigationSource
        )
    }
    private fun createButlerChatRepository(): ButlerChatRepository {
        return DefaultButlerChatRepository(
            api = localStore,
            butlerSessionManager = sessionManager,
            appUtils = account,
            userUtils = AppPrefs
        )
    }
    /**
     * sessionId comes after a defaulted parameter, so it must be passed by name to get the default
     * repository; the factory also receives the cached SessionManager taken from PrilariaApp.
     */
    fun createFeedbackFactory(butlerFeedbackRepository: ButlerFeedbackRepository = createFeedbackRepository(),
                              sessionId: String): ViewModelProvider.Factory {
        return FeedbackSheetViewModelFactory(
            sessionId = sessionId,
            butlerFeedbackRepository = butlerFeedbackRepository,
            prilariaSessionManager = restService
        )
    }
    fun createDefaultFactory(): ViewModelProvider.Factory {
        return ButlerOnboardingViewModelFactory()
    }

}
