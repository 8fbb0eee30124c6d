package com.google.android.libraries.navigation.internal.vx;

import java.util.concurrent.Callable;

/**
 * A unit of work submitted to a {@link TaskScheduler}.
 */
public interface Task2 extends Callable {}
