/*
 * Reduces two finished Boolean futures to one result: TRUE only when the first is TRUE and the
 * second is FALSE, so a null in either yields FALSE. createAlert runs it after whenAll over the
 * same two handles, since getDone reads futures that have already finished.
 */
package com.google.android.libraries.navigation.internal.playback;

import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;

import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class BothConditionsCheck implements Callable {

    public final Handle first;
    public final Handle second;

    public BothConditionsCheck(Handle first, Handle second) {
        this.first = first;
        this.second = second;
    }

    public final Boolean call() throws ExecutionException {
        return Objects.equals(FutureUtils.getDone(first), Boolean.TRUE) && Objects.equals(FutureUtils.getDone(second), Boolean.FALSE);
    }
}
