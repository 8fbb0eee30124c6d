/*
 * Abstract contract for session-state builders: three setters record the required steps, then
 * build() produces a GammaProvider.
 */
package com.google.android.libraries.navigation.internal.session5;

abstract class StateBuilderBase {

    public StateBuilderBase() {}

    public abstract GammaProvider build();

    public abstract void markReady();

    public abstract void setState(SessionPhase state);

    public abstract void setPaused(boolean paused);
}
