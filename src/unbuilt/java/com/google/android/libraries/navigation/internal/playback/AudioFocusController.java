/*
 * Coordinates Android audio focus and alert state for prompts. Tasks queued on serialExecutor,
 * built over mainExecutor, write alertState and focusState, and callables on that same executor
 * read them back, so every state check returns a future. createAlert and setAlertMode each start
 * two checks, checkAlertAllowed (voice focus non-idle and recent) and isProcessingResponse (a
 * response prompt being processed), and combine their results. Focus loss reported to
 * onAudioFocusChange abandons focus and resets alertState to NEVER_PLAY_ALERT.
 */
package com.google.android.libraries.navigation.internal.playback;

import android.app.Application;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.libraries.navigation.internal.audioprompt.AudioStateImpl;
import com.google.android.libraries.navigation.internal.audioprompt.PromptOptions;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.config.SettingsSource;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.sessions.EventDispatcher;
import com.google.android.libraries.navigation.internal.sessions.ListProvider;
import com.google.android.libraries.navigation.internal.voice.VoiceState;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.concurrent.Executor2;
import com.google.android.libraries.navigation.internal.concurrent.FutureCombiner;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SerialExecutor;

import compat.AudioFocusRequestBuilders;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class AudioFocusController implements AudioManager.OnAudioFocusChangeListener, AlertHandler {
    public final Application application;

    public final Executor serialExecutor;
    public volatile long lastUpdateTime;
    public final Executor2 mainExecutor;

    private static final Logger LOGGER;
    private final SettingsSource settings;
    public final AudioManager audioManager;
    private final EventDispatcher networkState;

    public final Clock clock;

    /**
     * Pending music-stream volume change. AudioFocusHandler.restoreVolume applies it and zeroes
     * it, and AlertRequestFunction lets a zero-volume alert proceed while it is nonzero.
     */
    public final AtomicInteger volumeDelta;
    private final ListProvider deviceState;

    public final EventBus eventBus;
    public final SettingsStore flags;
    public final Executor2 backgroundExecutor;
    public final AudioRouteCondition playerWrapper;
    final AudioFocusHandler volumeHandler;
    /**
     * Null until setFocusState is applied; FocusStateFunction treats null like IDLE.
     */
    public VoiceState focusState;
    /**
     * May be null; each use here copies it to a local and null-checks it first.
     */
    public PlaybackListener2 listener;
    public AlertState alertState;
    /**
     * Changed together only in updateState; AudioSessionCallable reports the state only when both
     * are nonzero.
     */
    public int currentReason;
    public int currentState;
    /**
     * Last request built on API 26+, kept so abandonFocus abandons that same request.
     */
    private AudioFocusRequest focusRequest;
    public int generation;
    public static final int NO_VALUE;
    static final long TIMEOUT_MILLIS;

    public AudioFocusController(Application application, SettingsSource settingsSource, SettingsStore flags, EventBus eventBus, Clock clock, AudioRouteCondition playerWrapper, EventDispatcher eventDispatcher, ListProvider listProvider, Executor2 backgroundExecutor, Executor2 mainExecutor) {
        this.volumeDelta = new AtomicInteger(0);
        this.volumeHandler = new AudioFocusHandler(this);
        this.application = application;
        this.settings = settingsSource;
        this.flags = flags;
        this.eventBus = eventBus;
        this.clock = clock;
        this.playerWrapper = playerWrapper;
        this.audioManager = (AudioManager) application.getSystemService("audio");
        this.networkState = eventDispatcher;
        this.deviceState = listProvider;
        this.backgroundExecutor = backgroundExecutor;
        this.serialExecutor = new SerialExecutor(mainExecutor);
        this.mainExecutor = mainExecutor;
        this.alertState = AlertState.NEVER_PLAY_ALERT;
        this.generation = 1;
    }

    /**
     * Reads focusState on serialExecutor, queued behind earlier setFocusState tasks.
     */
    private final Handle getFocusState() {
        return FutureUtils.submit(new FocusStateCallable(this), this.serialExecutor);
    }

    /**
     * With no listener the options are null, which ProcessingResponseFunction maps to false.
     */
    private final Handle isProcessingResponse() {
        PlaybackListener2 playbackListener2 = this.listener;
        PromptOptions promptOptions = playbackListener2 == null ? null : playbackListener2.getSource();
        return FutureCombiner.transform(this.getFocusState(), new ProcessingResponseFunction(promptOptions), this.mainExecutor);
    }

    @Override 
    public final Handle createAlert(PromptOptions promptOptions) {
        Handle handle = this.checkAlertAllowed();
        Handle handle2 = this.isProcessingResponse();
        return FutureCombiner.transformAsync(FutureUtils.whenAll(handle, handle2).call(new BothConditionsCheck(handle, handle2), this.mainExecutor), new AlertPlayFunction(this, promptOptions), this.mainExecutor);
    }

    @Override 
    public final void setAlertMode(int n) {
        this.serialExecutor.execute(new ModeSetter(this, n));
        Handle handle = this.checkAlertAllowed();
        Handle handle2 = this.isProcessingResponse();
        FutureUtils.addCallback(FutureUtils.whenAll(handle, handle2).call(new ConditionCheck(handle, handle2), this.mainExecutor), new VolumeChangeCallback(this, n), this.serialExecutor);
    }

    /**
     * FALSE at once for a null or IDLE focus state. Otherwise the result is TRUE only when the
     * StateSupplier timestamp is under TIMEOUT_MILLIS old, and focus is reset to IDLE when it is
     * not.
     */
    public final Handle checkAlertAllowed() {
        Handle handle = this.getFocusState();
        return FutureCombiner.transformAsync(handle, new FocusStateFunction(this), this.mainExecutor);
    }

    public final void abandonFocus() {
        // Below API 26, or before any request has been built, falls back to the listener-based
        // call.
        if (Build.VERSION.SDK_INT >= 26 && this.focusRequest != null) {
            this.audioManager.abandonAudioFocusRequest(this.focusRequest);
        } else {
            this.audioManager.abandonAudioFocus(this);
        }
        this.setAlertState(AlertState.NEVER_PLAY_ALERT);
    }

    public final void setAlertState(AlertState alertState) {
        this.serialExecutor.execute(new SetAlertStateTask(this, alertState));
    }

    public final void setFocusState(VoiceState voiceState) {
        this.serialExecutor.execute(new StateUpdateTask(this, voiceState));
    }

    /**
     * n is the focus duration hint, 3 or 4 from AlertRequestFunction. Only
     * AUDIOFOCUS_REQUEST_GRANTED (1) returns true; a failed or delayed result is false.
     */
    public final boolean requestAudioFocus(PromptOptions promptOptions, int n) {
        int n2;
        if (Build.VERSION.SDK_INT >= 26) {
            AudioManager audioManager = this.audioManager;
            android.media.AudioFocusRequest.Builder builder = AudioFocusRequestBuilders.create(n);
            // focusContext is 1-based. 1 maps to navigation-guidance usage (12), 2 to assistant
            // usage (16), 3 to usage 10 and anything else to unknown usage; all but the last use
            // speech content.
            AudioAttributes audioAttributes = switch (((AudioStateImpl) promptOptions.audioState).focusContext - 1) {
                case 0 -> new AudioAttributes.Builder().setUsage(12).setContentType(1).build();
                case 1 -> {
                    if (Build.VERSION.SDK_INT >= 26) {
                        yield new AudioAttributes.Builder().setUsage(16).setContentType(1).build();
                    }
                    yield new AudioAttributes.Builder().setUsage(0).setContentType(0).build();
                }
                case 2 -> new AudioAttributes.Builder().setUsage(10).setContentType(1).build();
                default -> new AudioAttributes.Builder().setUsage(0).setContentType(0).build();
            };
            // Each call replaces focusRequest, so only the latest request is later abandoned.
            n2 = audioManager.requestAudioFocus(this.focusRequest = builder.setAudioAttributes(audioAttributes).setOnAudioFocusChangeListener(this).build());
        } else {
            n2 = this.audioManager.requestAudioFocus(this, 3, n);
        }
        return n2 == 1;
    }

    public final void updateState(int n, int n2) {
        // Repeats of the current state are dropped, and the reason is kept only from the call that
        // changed the state.
        if (n != this.currentState) {
            this.currentState = n;
            this.currentReason = n2;
            this.mainExecutor.execute(new StateChangeTask(this, n, n2));
        }
    }

    @Override
    public final void onAudioFocusChange(int n) {
        // Only AUDIOFOCUS_LOSS (-1) and AUDIOFOCUS_LOSS_TRANSIENT (-2) are acted on; duckable
        // losses and gains are ignored.
        if (n != -1 && n != -2) {
            return;
        }
        PlaybackListener2 playbackListener2 = this.listener;
        if (playbackListener2 != null) {
            playbackListener2.onStart();
        }
        this.abandonFocus();
    }

    static {
        NO_VALUE = 0;
        LOGGER = Logger.forName("com.google.android.libraries.navigation.internal.rz.at");
        TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(1L);
    }
}
