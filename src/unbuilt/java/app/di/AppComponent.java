package app.di;

import android.content.Context;

import com.prilaria.utils.PrilariaApp;
import com.prilaria.utils.analytics.errorlogging.ErrorReporter;

import app.common.SessionManager;
import device.DeviceService;
import feature.FeatureComponent;
import injection.AbTestManager;
import app.location.inject.SelectLocationInjector;
import remote.RemoteService;
import repository.AppRepository;
import screen.ScreenComponent;
import app.settings.AppSettingsCache;
import app.shopmenu.GlobalCartStore;

/**
 * Root dependency graph; these are the objects exposed to code outside the graph.
 */
public interface AppComponent {

    ScreenComponent.Factory screenComponentFactory();

    RemoteService remoteService();

    DataComponent.Factory dataComponentFactory();

    DeviceService deviceService();

    AppRepository appRepository();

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

    FeatureComponent.Factory featureComponentFactory();

    ErrorReporter errorReporter();

}
