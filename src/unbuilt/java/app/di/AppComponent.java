package app.di;

import android.content.Context;

import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import app.common.SessionManager;
import connectivity.ConnectivityObserver;
import heatmapdi.HeatmapComponent;
import homedi.HomeComponent;
import device.DeviceService;
import remote.RemoteService;
import repository.AppRepository;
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

    /** The same factory under the name the location screens ask for. */
    default SelectLocationInjector.Factory selectLocationComponent() {
        return selectLocationInjectorFactory();
    }

    SessionManager sessionManager();

    AbTestManager abTestManager();

    /** The same manager under the getter name the location module asks for. */
    default AbTestManager getAbTestManager() {
        return abTestManager();
    }

    /**
     * The Context and the application are both given when the graph is created.
     */
    interface Factory {
        AppComponent create(
                Context context,
                PrilariaApp application);


    }

    ErrorReporter errorReporter();

    RemoteService tracker();

    DeviceService prefs();

    AppRepository session();

    HomeComponent.Factory apiBuilder();

    HeatmapComponent.Factory heatmapBuilder();

    ConnectivityObserver connectivityObserver();

}
