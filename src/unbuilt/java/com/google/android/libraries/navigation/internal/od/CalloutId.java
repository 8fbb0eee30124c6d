package com.google.android.libraries.navigation.internal.od;

/** A reference to a callout. */
public abstract class CalloutId {

    /** Returns the opaque value of this ID. */
    public abstract long getValue();
}
