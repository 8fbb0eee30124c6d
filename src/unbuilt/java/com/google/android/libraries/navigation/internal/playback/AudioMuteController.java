/*
 * Holds the prompt mute level by combining a persisted full-mute flag with a persisted level that
 * counts only while the controller is enabled. The constructor loads both values from
 * SettingsStore. setMinMuteLevel writes them back, and setEnabled opens or closes the gate.
 * setEnabled notifies every registered listener through the executor when the flag actually flips,
 * and setMinMuteLevel does so when the request differs from the effective level. The public
 * methods synchronize on the instance, so getMinMuteLevel and isHigherPriority read the flags and
 * level together.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.audioprompt.AudioStateImpl;
import com.google.android.libraries.navigation.internal.audioprompt.MuteLevel;
import com.google.android.libraries.navigation.internal.audioprompt.MuteSettings;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executor;

public final class AudioMuteController implements MuteSettings {
    static final MuteLevel mutedState = MuteLevel.MUTED;
    static final MuteLevel unmutedState = MuteLevel.UNMUTED;
    private boolean active;
    
    private final Executor executor;
    private final Set listeners = new HashSet();
    /**
     * Level used while enabled and not fully muted. It is written only by a non-muted request made
     * while active.
     */
    private MuteLevel savedMuteState;
    private final SettingsStore settings;
    private boolean userMuted;

    public AudioMuteController(SettingsStore settingsStore, Executor executor) {
        this.settings = settingsStore;
        this.executor = executor;
        this.userMuted = settingsStore.getBooleanOrDefault(SettingKey.binaryMuteLevel, false);
        MuteLevel fromCode = MuteLevel.fromCode(settingsStore.getInt(SettingKey.multiMuteLevel, MuteLevel.UNMUTED.code));
        // A stored code that MuteLevel.fromCode does not recognise yields null, which falls back
        // to UNMUTED.
        this.savedMuteState = fromCode != null ? fromCode : MuteLevel.UNMUTED;
    }

    private final synchronized void notifyListeners() {
        Iterator listenerIterator = this.listeners.iterator();
        while (listenerIterator.hasNext()) {
            // Each callback is handed to the executor, so when it runs depends on that executor.
            // The raw set's entries are cast to DebugLogger.
            this.executor.execute(((DebugLogger) listenerIterator.next())::onMuteStateChanged);
        }
    }

    private final void persistUserMuted(boolean isMuted) {
        this.userMuted = isMuted;
        this.settings.putBoolean(SettingKey.binaryMuteLevel, isMuted);
    }

    // A persisted full mute wins; otherwise the saved level applies only while enabled.
    @Override
    public final synchronized MuteLevel getMinMuteLevel() {
        if (!this.userMuted) {
            return this.active ? this.savedMuteState : unmutedState;
        }
        return mutedState;
    }

    @Override
    public final synchronized void setEnabled(boolean isEnabled) {
        if (this.active != isEnabled) {
            this.active = isEnabled;
            notifyListeners();
        }
    }

    @Override
    public final synchronized void setMinMuteLevel(MuteLevel newMuteLevel) {
        // Compares with the effective level, not the stored fields, so a request equal to what
        // getMinMuteLevel reports writes nothing and sends no notification.
        if (newMuteLevel == getMinMuteLevel()) {
            return;
        }
        // MUTED only sets the full-mute flag and keeps savedMuteState for later. Any other level
        // clears the flag but is saved only while active. For example, while disabled a non-muted
        // request just clears the flag, so getMinMuteLevel then returns UNMUTED.
        if (newMuteLevel.equals(mutedState)) {
            persistUserMuted(true);
        } else {
            persistUserMuted(false);
            if (this.active) {
                MuteLevel muteLevel = newMuteLevel;
                this.savedMuteState = muteLevel;
                this.settings.putInt(SettingKey.multiMuteLevel, muteLevel.code);
            }
        }
        notifyListeners();
    }

    final boolean isHigherPriority(PromptOptions promptOptions) {
        int duckLevel;
        int duckLevel2;
        synchronized (this) {
            // The cast requires the prompt's audioState to be an AudioStateImpl. The method
            // returns true only when the prompt's duckLevel is strictly greater than the effective
            // level's, so equal values give false.
            duckLevel = ((AudioStateImpl) promptOptions.audioState).minMuteLevel.duckLevel;
            duckLevel2 = getMinMuteLevel().duckLevel;
        }
        return duckLevel > duckLevel2;
    }

    public final synchronized void addListener(DebugLogger debugLogger) {
        this.listeners.add(debugLogger);
    }
}
