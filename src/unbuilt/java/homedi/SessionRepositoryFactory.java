package homedi;

import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import app.common.SessionManager;
import app.data.repository.SessionRepository;
import network.ApiClient;

/**
 * Builds the home screen's SessionRepository from the user's session, the REST API and the error
 * reporter; a new one per call.
 */
public final class SessionRepositoryFactory {

    private SessionRepositoryFactory() {
    }

    public static SessionRepository provide(SessionManager sessionManager, ErrorReporter errorReporter) {
        return new SessionRepository(sessionManager, ApiClient.getApiService(), errorReporter);
    }
}
