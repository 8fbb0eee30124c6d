/*
 * Builds a SessionRepository from a caller-supplied SessionManager and ErrorReporter.
 */
package app.home

import app.common.SessionManager
import app.data.repository.SessionRepository
import com.prilaria.utils.analytics.errorlogging.ErrorReporter
import network.ApiClient

abstract class HomeModule {

    companion object {
        /**
         * The API service comes from ApiClient.getApiService() on each call.
         */
        fun createService(
            sessionManager: SessionManager,
            errorReporter: ErrorReporter
        ): SessionRepository = SessionRepository(
            sessionManager,
            ApiClient.getApiService(),
            errorReporter,
        )
    }
}
