/*
 * Builds one Session per create call by reading the shared ComponentBundle's providers at that
 * moment. Each session gets whatever instances those providers return then, plus its own new
 * BindingHelper.
 */
package com.google.android.libraries.navigation.internal.incident2;

import com.google.android.libraries.navigation.internal.binding.BindingHelper;
import com.google.android.libraries.navigation.internal.concurrent.ListeningScheduledExecutorService;
import com.google.android.libraries.navigation.internal.dagger.Lazy;
import com.google.android.libraries.navigation.internal.daggerinternal.DoubleCheck;
import com.google.android.libraries.navigation.internal.incidenttypes.IncidentIconType;
import com.google.android.libraries.navigation.internal.incidentui.IncidentBundle;
import com.google.android.libraries.navigation.internal.ee.IncidentStyleProvider;
import com.google.android.libraries.navigation.internal.session3.NavigationSessionListener;
import com.google.android.libraries.navigation.internal.prompt3.PromptController;
import com.google.android.libraries.navigation.internal.resource.StringRef;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.scheduler.StateProvider;

public final class SessionFactoryImpl extends SessionFactory {
    private final ComponentBundle bundle;

    public SessionFactoryImpl(ComponentBundle componentBundle) {
        this.bundle = componentBundle;
    }

    @Override // com.google.android.libraries.navigation.internal.incident2.SessionFactory
    public final Session create(PromptController promptController, IncidentIconType incidentIconType, IncidentBundle incidentBundle, StringRef stringRef, StringRef stringRef2) {
        ComponentBundle componentBundle = this.bundle;
        // Slots one and two must hold MethodRefTaskCombiner and StateProvider providers, or these
        // casts throw ClassCastException. The first result becomes the session's scheduler and the
        // second its executor.
        ListeningScheduledExecutorService scheduler = ((MethodRefTaskCombiner) componentBundle.slot1).get();
        ListeningScheduledExecutorService executor = ((StateProvider) componentBundle.slot2).get();
        NavigationSessionListener navigationSessionListener = (NavigationSessionListener) componentBundle.slot3.get();
        // DoubleCheck.lazy defers the slot-four lookup until the Lazy is first read, then reuses
        // that value for this session.
        Lazy contextProvider = DoubleCheck.lazy(componentBundle.slot4);
        // Slot five's IncidentStyleProvider creates a fresh helper for each session, and a new
        // BindingHelper is made here so that no two sessions share one.
        return new Session(promptController, incidentIconType, incidentBundle, stringRef, stringRef2, scheduler, executor, navigationSessionListener, contextProvider, ((IncidentStyleProvider) componentBundle.slot5).create(), new BindingHelper());
    }
}
