/*
 * Base map event that carries an optional payload object.
 */
package com.google.android.libraries.navigation.internal.ov;

public class MapEvent {
    private final Object payload;

    protected MapEvent(Object obj) {
        this.payload = obj;
    }

    /**
     * Returns the payload cast to type, or null when there is no payload or it is not an instance
     * of type.
     */
    public final Object getPayloadAs(Class type) {
        Object obj = this.payload;
        if (obj == null || !type.isInstance(obj)) {
            return null;
        }
        return type.cast(this.payload);
    }
}
