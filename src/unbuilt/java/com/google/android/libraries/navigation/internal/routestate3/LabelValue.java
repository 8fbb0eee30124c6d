/*
 * An immutable RouteDescriptor value made of a name, two ints, a Config and a RelevanceState.
 * getStartIndex returns height and getEndIndex returns width. equals matches each value against
 * the corresponding getter of any RouteDescriptor. hashCode and toString use the order name,
 * width, height, anchor, color.
 */
package com.google.android.libraries.navigation.internal.routestate3;

import com.google.android.libraries.navigation.internal.zw.Config;
import com.google.android.libraries.navigation.internal.abl.RelevanceState;

public final class LabelValue extends RouteDescriptor {
    private final String name;
    private final int width;
    private final int height;
    private final Config anchor;
    private final RelevanceState color;

    /**
     * name and newStyle must be non-null because equals and hashCode call methods on them
     * directly; only anchor may be null.
     */
    public LabelValue(String newName, int newWidth, int newHeight, Config newType, RelevanceState newStyle) {
        this.name = newName;
        this.width = newWidth;
        this.height = newHeight;
        this.anchor = newType;
        this.color = newStyle;
    }

    @Override
    public final int getStartIndex() {
        return this.height;
    }


    @Override
    public final int getEndIndex() {
        return this.width;
    }


    @Override
    public final Config getType() {
        return this.anchor;
    }


    @Override
    public final RelevanceState getStyle() {
        return this.color;
    }


    @Override
    public final String getName() {
        return this.name;
    }


    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // anchor is the only value compared null-safely: a null anchor matches only a null
            // getType().
            return obj instanceof RouteDescriptor && (name.equals(((RouteDescriptor)obj).getName()) && width == ((RouteDescriptor)obj).getEndIndex() && height == ((RouteDescriptor)obj).getStartIndex() && ((anchor == null ? ((RouteDescriptor)obj).getType() == null : anchor.equals(((RouteDescriptor)obj).getType())) && color.equals(((RouteDescriptor)obj).getStyle())));
        }
    }


    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode();
        int widthValue = this.width;
        int heightValue = this.height;
        int hashCode2;
        // When anchor is null it contributes 0 to the hash.
        if (this.anchor == null) {
            hashCode2 = 0;
        } else if (this.anchor.G()) {
            hashCode2 = this.anchor.n();
        } else {
            if (this.anchor.ak == 0) {
                this.anchor.ak = this.anchor.n();
            }
            hashCode2 = this.anchor.ak;
        }
        int hashCode3 = this.color.hashCode();
        // The values are folded as ((((name ^ 1000003) * 1000003 ^ width) * 1000003 ^ height) *
        // 1000003 ^ anchor) * 1000003 ^ color.
        return (((((((hashCode ^ 1000003) * 1000003 ^ widthValue) * 1000003) ^ heightValue) * 1000003) ^ hashCode2) * 1000003) ^ hashCode3;
    }


    @Override
    public final String toString() {
        String valueOf = String.valueOf(anchor);
        String valueOf2 = String.valueOf(color);
        return "{" + name + ", " + width + ", " + height + ", " + valueOf + ", " + valueOf2 + "}";
    }
}
