/*
 * Binding that builds a CompositeModel from three dependencies: content taken from a RenderSource,
 * a CompositeManager, and a SettingsStore. Each get call resolves all three again and returns a
 * new model.
 */
package com.google.android.libraries.navigation.internal.injection;

import com.google.android.libraries.navigation.internal.binding.BindingFactory;
import com.google.android.libraries.navigation.internal.composite.CompositeManager;
import com.google.android.libraries.navigation.internal.composite.CompositeManagerFactory;
import com.google.android.libraries.navigation.internal.composite.CompositeModel;
import com.google.android.libraries.navigation.internal.provider.Provider2;
import com.google.android.libraries.navigation.internal.render.RenderSource;
import com.google.android.libraries.navigation.internal.render.RenderSourceFactory;
import com.google.android.libraries.navigation.internal.settings.SettingsStore;

public final class CompositeProvider implements BindingFactory {
    private final Provider2 sourceProvider;
    private final Provider2 managerProvider;
    private final Provider2 settingsProvider;

    public CompositeProvider(Provider2 injector, Provider2 app, Provider2 provider2){
        sourceProvider = injector;
        managerProvider = app;
        settingsProvider = provider2;
    }

    @Override
    public final Object get(){
        // The first two providers are cast to their concrete factory types and called directly, so
        // they must be a RenderSourceFactory and a CompositeManagerFactory or get throws
        // ClassCastException; only the third goes through the plain Provider2 interface.
        RenderSource source = ((RenderSourceFactory)sourceProvider).get();
        CompositeManager manager = ((CompositeManagerFactory)managerProvider).get();
        SettingsStore settingsStore = (SettingsStore)settingsProvider.get();
        // The RenderSource supplies the content, and the resolved settings store supplies the
        // configuration.
        return new CompositeModel(
                source.content(),
                manager,
                settingsStore
        );
    }
}
