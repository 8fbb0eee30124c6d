package app.di;

import android.content.Context;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.prilaria.utils.AppPrefs;
import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.Secrets;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;
import com.prilaria.utils.analytics.errorlogging.SentryErrorReporter;

import java.util.Locale;

import app.common.SessionManager;
import app.common.Utils;
import com.amplitude.android.Amplitude;
import device.DeviceService;
import device.DeviceServiceImpl;
import injection.AbTestManager;
import injection.AbTestManagerImpl;
import remote.RemoteService;
import remote.RemoteServiceImpl;
import repository.AppRepository;
import repository.AppRepositoryImpl;
import app.settings.AppSettingsCache;
import app.shopmenu.GlobalCartStore;

/**
 * Provides app-wide services, API keys and Places setup.
 */
public class ServiceModule {

    DeviceService provideDeviceService(Context context) {
        return new DeviceServiceImpl(context);
    }

    ErrorReporter provideErrorReporter() {
        return new SentryErrorReporter();
    }

    String provideButlerGoogleServicesApiKey() {
        // Both API keys come from Secrets and are requested with the same argument.
        return new Secrets().getButlerGoogleServicesApiProductionKey("yeDeD9ydSVEo");
    }

    RemoteService provideRemoteService() {
        return new RemoteServiceImpl();
    }

    AppSettingsCache provideAppSettingsCache(SessionManager sessionManager) {
        return new AppSettingsCache(sessionManager);
    }

    GlobalCartStore provideGlobalCartStore() {
        return new GlobalCartStore();
    }

    Amplitude provideAppSettings(PrilariaApp application) {
        return application.getAmplitude();
    }

    String providePlacesApiKey() {
        return new Secrets().getPlacesApiProductionKey("yeDeD9ydSVEo");
    }

    AbTestManager provideAbTestManager(AbTestManagerImpl abTestManager) {
        return abTestManager;
    }

    /**
     * Places is initialised with the application context and the current locale before the client
     * is created.
     */
    PlacesClient providePlacesClient(
            Context context,
            String apiKey
    ) {
        Locale locale = AppPrefs.getLocale();
        Places.initializeWithNewPlacesApiEnabled(context.getApplicationContext(), apiKey, locale);
        return Places.createClient(context);
    }

    SessionManager provideSessionManager(Context context) {
        return new SessionManager(context);
    }

    AppRepository provideAppRepository(RemoteService remoteService, AppSettingsCache appSettingsCache) {
        return new AppRepositoryImpl(remoteService, appSettingsCache);
    }

    Utils provideUtils(Context context) {
        return new Utils(context);
    }
}
