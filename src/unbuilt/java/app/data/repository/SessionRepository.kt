package app.data.repository

import app.base.BasePresenter
import app.base.ViewScreen
import app.common.SessionManager
import app.network.api.MainApi
import com.prilaria.utils.analytics.errorlogging.ErrorReporter

/**
 * This declares no members of its own; its behaviour comes from BasePresenter.
 */
class SessionRepository(
    private val sessionManager: SessionManager,
    private val prilariaAPI: MainApi,
    private val errorReporter: ErrorReporter
) : BasePresenter<ViewScreen>(),
    SessionDataSource
