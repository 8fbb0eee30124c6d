/*
 * Urgency levels whose declaration order, from PREFETCH lowest to NOW highest, drives
 * PrefetchRequest ordering.
 */
package com.google.android.libraries.navigation.internal.tts2;

public enum Priority {
    PREFETCH,
    SOON,
    NOW
}
