package com.google.android.libraries.navigation.internal.km;

/** Event with a tag to help identify it. */
public interface NamedEvent extends Event2 {

    /**
     * Tag that helps identify the event, separate from getName.
     */
    String getTag();
}
