/*
 * Builds AppManager instances from three injected e_2 values (app, settings and helper) as an
 * implementation of b_2<AppManager>. get() reads each e_2 in that order and passes the results to
 * newInstance. create wraps the constructor, and newInstance builds directly from ready values.
 */
package injection;

import com.prilaria.utils.PrilariaApp;

import app.common.Utils;

import settings.AppSettings;

import wy.b_2;

import wy.e_2;

public final class CountryListAdapterFactory
        implements b_2<AppManager> {
    private final e_2<PrilariaApp> appProvider;

    private final e_2<AppSettings> settingsProvider;

    private final e_2<Utils> helperProvider;

    public CountryListAdapterFactory(
            e_2<PrilariaApp> appProvider,
            e_2<AppSettings> settingsProvider,
            e_2<Utils> helperProvider) {
        this.appProvider = appProvider;
        this.settingsProvider = settingsProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public AppManager get() {
        // The three values are fetched again on every call and a new AppManager is created each
        // time. Nothing is cached here.
        return newInstance(
                appProvider.get(), settingsProvider.get(), helperProvider.get());
    }

    public static CountryListAdapterFactory create(
            e_2<PrilariaApp> appProvider,
            e_2<AppSettings> settingsProvider,
            e_2<Utils> helperProvider) {
        return new CountryListAdapterFactory(appProvider, settingsProvider, helperProvider);
    }

    /**
     * This path skips the e_2 fields entirely, for callers that already hold the values.
     */
    public static AppManager newInstance(
            PrilariaApp app, AppSettings settings, Utils helper) {
        return new AppManager(app, settings, helper);
    }
}
