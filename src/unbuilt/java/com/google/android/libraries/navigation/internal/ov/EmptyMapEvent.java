/*
 * Map event with no payload, so getPayloadAs always returns null.
 */
package com.google.android.libraries.navigation.internal.ov;

public final class EmptyMapEvent extends MapEvent {
    protected EmptyMapEvent() {
        super(null);
    }
}
