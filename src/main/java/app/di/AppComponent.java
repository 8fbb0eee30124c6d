package app.di;

import android.content.Context;

import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import app.common.SessionManager;
import connectivity.ConnectivityObserver;
import heatmapdi.HeatmapComponent;
import homedi.HomeComponent;
import prefs.PrefsStore;
import session.Session;
import tracking.EventTracker;
import injection.AbTestManager;
import app.location.inject.SelectLocationInjector;
import app.settings.AppSettingsCache;
import app.shopmenu.GlobalCartStore;

/**
 * Root dependency graph; these are the objects exposed to code outside the graph.
 */
public interface AppComponent {

    DataComponent.Factory dataComponentFactory();

    GlobalCartStore globalCartStore();

    AppSettingsCache appSettingsCache();

    SelectLocationInjector.Factory selectLocationInjectorFactory();

    SessionManager sessionManager();

    AbTestManager abTestManager();

    /**
     * The Context and the application are both given when the graph is created.
     */
    interface Factory {
        AppComponent create(
                Context context,
                PrilariaApp application);


    }

    ErrorReporter errorReporter();

    EventTracker tracker();

    PrefsStore prefs();

    Session session();

    HomeComponent.Factory apiBuilder();

    HeatmapComponent.Factory heatmapBuilder();

    ConnectivityObserver connectivityObserver();

}
