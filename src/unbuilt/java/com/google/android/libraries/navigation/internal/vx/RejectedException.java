package com.google.android.libraries.navigation.internal.vx;

/**
 * Cause for Futures that could not be accepted because the work queue is full.
 */
public final class RejectedException extends Exception {}
