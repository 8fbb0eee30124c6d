/*
 * Creates a new AudioMuteController from a SettingsStore and an executor on each call of a(). Each
 * new controller reads the persisted mute flag and level when it is constructed.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.scheduler.MethodRefTaskCombiner;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

public final class SoundModeControllerProvider implements com.google.android.libraries.navigation.internal.aes.f_2 {
    private final com.google.android.libraries.navigation.internal.afp.a_2 settingsProvider;
    private final com.google.android.libraries.navigation.internal.afp.a_2 executorProvider;

    public SoundModeControllerProvider(com.google.android.libraries.navigation.internal.afp.a_2 configSource, com.google.android.libraries.navigation.internal.afp.a_2 configSource2) {
        this.settingsProvider = configSource;
        this.executorProvider = configSource2;
    }

    @Override
    public final Object a() {
        SettingsStore settingsStore = (SettingsStore) this.settingsProvider.a();
        // The executor source itself must be a MethodRefTaskCombiner, because it is cast before
        // a() is called.
        com.google.android.libraries.navigation.internal.zk.bl_2 executor2 = ((MethodRefTaskCombiner) this.executorProvider).a();
        return new AudioMuteController(settingsStore, executor2);
    }
}
