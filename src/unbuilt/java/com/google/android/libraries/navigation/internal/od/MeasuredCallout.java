/*
 * Pairs a callout ID with its measured screen bounds as an immutable value. Because the
 * constructor rejects null for either part, equals, hashCode and toString can use both fields
 * without checks. equals accepts any Callout and compares both parts.
 */
package com.google.android.libraries.navigation.internal.od;

import com.google.android.libraries.navigation.internal.yi.ez_2;

/**
 * A callout that has been measured.
 */
public final class MeasuredCallout extends Callout {

    private final CalloutId id;

    private final ez_2 screenBounds;

    public MeasuredCallout(CalloutId matId, ez_2 screenBounds) {
        // A null argument fails here with the field named in the message, not later inside equals
        // or hashCode.
        if (matId == null) {
            throw new NullPointerException("Null id");
        }
        this.id = matId;
        if (screenBounds == null) {
            throw new NullPointerException("Null screenBounds");
        }
        this.screenBounds = screenBounds;
    }

    @Override
    public final CalloutId getId() {
        return this.id;
    }

    @Override
    public final ez_2 getScreenBounds() {
        return this.screenBounds;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Callout) {
            Callout that = (Callout) obj;
            return this.id.equals(that.getId()) && this.screenBounds.equals(that.getScreenBounds());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the id hash first and the bounds hash second, multiplying by 1000003 before each
        // XOR, so equal callouts get equal hashes.
        int h = 1;
        h *= 1000003;
        h ^= this.id.hashCode();
        h *= 1000003;
        h ^= this.screenBounds.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "MeasuredCallout{"
                + "id=" + this.id.toString() + ", "
                + "screenBounds=" + this.screenBounds.toString()
                + "}";
    }
}
