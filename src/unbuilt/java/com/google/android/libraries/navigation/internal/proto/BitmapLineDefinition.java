/*
 * Holds a line's stroke style, a NavigationStep message, together with three optional sprite keys:
 * one for the line's body and one for each end cap. Equality and hashing compare values against
 * any BitmapLineDefinitionInternal, so objects of another implementation are equal when all four
 * parts match. The stroke style must be non-null, but each sprite key may be null and then matches
 * only another null.
 */
package com.google.android.libraries.navigation.internal.proto;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.Sprite;
import com.google.android.libraries.navigation.internal.messages5.NavigationStep;

final class BitmapLineDefinition extends BitmapLineDefinitionInternal {
    /**
     * Must be non-null, because equals, hashCode and toString dereference it without a check.
     */
    private final NavigationStep strokeStyle;
    private final Sprite lineTextureKey;
    private final Sprite startCapTextureKey;
    private final Sprite endCapTextureKey;

    /**
     * Stores the arguments as given, with no null checks.
     */
    public BitmapLineDefinition(NavigationStep navigationStep, Sprite lineTextureKey, Sprite startCapTextureKey, Sprite endCapTextureKey) {
        this.strokeStyle = navigationStep;
        this.lineTextureKey = lineTextureKey;
        this.startCapTextureKey = startCapTextureKey;
        this.endCapTextureKey = endCapTextureKey;
    }

    @Override
    public final Sprite getEndCapTextureKey() {
        return this.endCapTextureKey;
    }

    @Override
    public final Sprite getLineTextureKey() {
        return this.lineTextureKey;
    }

    @Override
    public final Sprite getStartCapTextureKey() {
        return this.startCapTextureKey;
    }

    @Override
    public final NavigationStep getStrokeStyle() {
        return this.strokeStyle;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Accepts any BitmapLineDefinitionInternal, not only this class, and compares through its
        // getters.
        if (other instanceof BitmapLineDefinitionInternal) {
            BitmapLineDefinitionInternal internal = (BitmapLineDefinitionInternal) other;
            // The style is compared with equals, and each sprite key is compared null-safely, so
            // null equals only null.
            if (this.strokeStyle.equals(internal.getStrokeStyle()) && ((this.lineTextureKey == null ? internal.getLineTextureKey() == null : this.lineTextureKey.equals(internal.getLineTextureKey())) && (this.startCapTextureKey == null ? internal.getStartCapTextureKey() == null : this.startCapTextureKey.equals(internal.getStartCapTextureKey())))) {
                Sprite sprite = this.endCapTextureKey;
                Sprite endCapTextureKey = internal.getEndCapTextureKey();
                return sprite == null ? endCapTextureKey == null : sprite.equals(endCapTextureKey);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode;
        int hashCode2;
        int hashCode3;
        NavigationStep navigationStep = this.strokeStyle;
        // A mutable message can change, so its hash is recomputed every time; otherwise the cached
        // value is used, and it is filled in on first use.
        if (navigationStep.isMutable()) {
            hashCode = navigationStep.computeHashCode();
        } else {
            hashCode = navigationStep.memoizedHashCode;
            // Zero means the hash is not yet computed, so a message whose real hash is zero is
            // recomputed on every call; the result is still correct, just never cached.
            if (hashCode == 0) {
                hashCode = navigationStep.computeHashCode();
                navigationStep.memoizedHashCode = hashCode;
            }
        }
        if (this.lineTextureKey == null) {
            hashCode2 = 0;
        } else {
            hashCode2 = this.lineTextureKey.hashCode();
        }
        // Folds the fields in order with XOR and the multiplier 1000003, and a null sprite
        // contributes 0. For a style hash of 1 with all sprites null, the result is 1000002 *
        // 1000003 * 1000003 * 1000003 in int arithmetic, wrapping on overflow.
        int i = (((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003;
        if (this.startCapTextureKey == null) {
            hashCode3 = 0;
        } else {
            hashCode3 = this.startCapTextureKey.hashCode();
        }
        int i2 = (i ^ hashCode3) * 1000003;
        Sprite endCapTextureKey = this.endCapTextureKey;
        return i2 ^ (endCapTextureKey == null ? 0 : endCapTextureKey.hashCode());
    }

    @Override
    public final String toString() {
        String navigationStep = this.strokeStyle.toString();
        String valueOf = String.valueOf(this.lineTextureKey);
        String valueOf2 = String.valueOf(this.startCapTextureKey);
        String valueOf3 = String.valueOf(this.endCapTextureKey);
        // Presizes the builder from the lengths of the parts plus 112, which covers the 99
        // characters of label text, so the builder does not have to grow; null sprites print as
        // "null" through String.valueOf.
        return new StringBuilder(navigationStep.length() + 112 + valueOf.length() + valueOf2.length() + valueOf3.length()).append("BitmapLineDefinitionInternal{strokeStyle=").append(navigationStep).append(", lineTextureKey=").append(valueOf).append(", startCapTextureKey=").append(valueOf2).append(", endCapTextureKey=").append(valueOf3).append("}").toString();
    }
}
