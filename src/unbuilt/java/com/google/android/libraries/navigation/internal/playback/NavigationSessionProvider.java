/*
 * Builds a new Timer2 from nine dependency sources on each call of a(). The constructor stores the
 * sources under field names that do not follow their parameter numbering. a() passes the player,
 * route-state and guidance sources through e_2.c. It calls a() at once on the mute controller,
 * event bus, prompt settings, settings store, route store and executor sources and casts the
 * results. Timer2 then receives everything in its own constructor order.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.navlisteners.RouteStore;
import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.audioprompt.PromptSettings;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class NavigationSessionProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 routeStateProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 muteControllerProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 locationProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 timerProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 guidanceProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 executorProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 eventBusProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 playerProvider;


    public NavigationSessionProvider(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2, com.google.android.libraries.navigation.internal.afp.a_2 configSource3, com.google.android.libraries.navigation.internal.afp.a_2 configSource4, com.google.android.libraries.navigation.internal.afp.a_2 configSource5, com.google.android.libraries.navigation.internal.afp.a_2 configSource6, com.google.android.libraries.navigation.internal.afp.a_2 configSource7, com.google.android.libraries.navigation.internal.afp.a_2 configSource8, com.google.android.libraries.navigation.internal.afp.a_2 configSource9) {
        // Mapping is by position: configSource is the player, 2 route state, 3 mute controller, 4
        // event bus, 5 prompt settings (timerProvider), 6 guidance, 7 settings store, 8 route
        // store (locationProvider) and 9 executor. Swapped arguments still compile but break the
        // casts in a().
        this.playerProvider = configSource;
        this.routeStateProvider = configSource2;
        this.muteControllerProvider = configSource3;
        this.eventBusProvider = configSource4;
        this.timerProvider = configSource5;
        this.guidanceProvider = configSource6;
        this.settingsProvider = configSource7;
        this.locationProvider = configSource8;
        this.executorProvider = configSource9;
    }

    @Override
    public final Object a() {
        // The e_2.c results are kept by Timer2, which calls a() on them itself; for example,
        // getRouteState calls a() on each use.
        com.google.android.libraries.navigation.internal.aep.a_2 playerProvider = com.google.android.libraries.navigation.internal.aes.e_2.c(this.playerProvider);
        com.google.android.libraries.navigation.internal.aep.a_2 routeStateProvider = com.google.android.libraries.navigation.internal.aes.e_2.c(this.routeStateProvider);
        // Each cast throws ClassCastException if its source yields a different type.
        MuteSettings muteController = (MuteSettings) this.muteControllerProvider.a();
        EventBus eventBus = (EventBus) this.eventBusProvider.a();
        PromptSettings sessionTimer = (PromptSettings) this.timerProvider.a();
        com.google.android.libraries.navigation.internal.aep.a_2 guidanceProvider = com.google.android.libraries.navigation.internal.aes.e_2.c(this.guidanceProvider);
        SettingsStore settingsStore = (SettingsStore) this.settingsProvider.a();
        RouteStore locationUpdates = (RouteStore) this.locationProvider.a();
        // Here the source itself, not a value taken from it, is cast to MethodRefTaskCombiner, so
        // the argument passed in must be of that type.
        com.google.android.libraries.navigation.internal.zk.bl_2 executor2 = ((MethodRefTaskCombiner) this.executorProvider).a();
        return new Timer2(playerProvider, routeStateProvider, muteController, eventBus, sessionTimer, guidanceProvider, settingsStore, locationUpdates, executor2);
    }
}
