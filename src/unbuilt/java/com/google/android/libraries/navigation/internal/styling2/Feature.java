/*
 * Builds stroke styles, mostly from a NavigationStep. fromProto and fromProtoWithTextures read the
 * step's bit flags and numeric fields into colors, width, dash pattern, offset, length range and
 * up to three texture keys. They then pass everything to the full constructor. That constructor
 * also works out dashGcd and dashLength once, so readers get them as plain fields. isVisible,
 * equals, hashCode and toString all read the stored values. The three texture fields are public
 * and not final, so they can be replaced after construction.
 */
package com.google.android.libraries.navigation.internal.styling2;

import android.graphics.Color;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.Sprite;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.TextureKey;
import com.google.android.libraries.geo.mapcore.internal.vector.gl.WrapMode;
import com.google.android.libraries.navigation.internal.messages5.NavigationStep;
import com.google.android.libraries.navigation.internal.messages5.StepInfo;
import com.google.android.libraries.navigation.internal.tiles.TileBuffer;
import com.google.android.libraries.navigation.internal.util.MathUtil;

import java.util.Arrays;

/**
 * Describes how to draw a stroke.
 *
 * Every {@link Feature} holds these attributes:
 * <ul>
 * <li> color, endColor: The colors of the stroke.
 * <li> dashes: The lengths of the dash pattern.
 * <li> width: The width of the stroke.
 * <li> offset: The offset of the stroke.
 * <li> stampTexture: An optional texture stamped along the stroke.
 * <li> startCapMask, endCapMask: Optional mask textures for the caps.
 * </ul>
 */
public final class Feature {

    /**
     * Shared zero-length array for steps without segments, so an empty pattern allocates nothing.
     */
    private static final int[] EMPTY_DASHES = {};

    /**
     * Transparent color, width 1, no dashes and no textures, so isVisible is false for it.
     */
    public static final Feature DEFAULT = new Feature(0, 1, new int[0], 0);

    public final int color;

    public final int endColor;

    public final int[] dashes;

    public final float offset;

    public Sprite stampTexture;

    public final float lengthStart;

    public final float lengthEnd;

    public Sprite startCapMask;

    public Sprite endCapMask;

    /**
     * Uses one color for both start and end, zero offset and length range, and Sprite.EMPTY for
     * all three textures.
     */
    public Feature(int color, float width, int[] dashes, float lengthScale) {
        this(
                color,
                color,
                width,
                dashes,
                0,
                Sprite.EMPTY,
                0,
                0,
                Sprite.EMPTY,
                Sprite.EMPTY);
    }

    /**
     * Same as fromProtoWithTextures with no explicit textures, so any texture comes only from the
     * step's flags.
     */
    public static Feature fromProto(NavigationStep proto, TileBuffer context) {
        return fromProtoWithTextures(
                proto,
                context,
                Sprite.EMPTY,
                Sprite.EMPTY,
                Sprite.EMPTY);
    }

    public static Feature fromProtoWithTextures(
            NavigationStep proto,
            TileBuffer context,
            Sprite stampTextureKey,
            Sprite startCapMaskTextureKey,
            Sprite endCapMaskTextureKey) {
        // Null texture arguments become Sprite.EMPTY, so the later identity checks against
        // Sprite.EMPTY and the isEmpty calls in isVisible and toString never see null.
        if (stampTextureKey == null) {
            stampTextureKey = Sprite.EMPTY;
        }
        if (startCapMaskTextureKey == null) {
            startCapMaskTextureKey = Sprite.EMPTY;
        }
        if (endCapMaskTextureKey == null) {
            endCapMaskTextureKey = Sprite.EMPTY;
        }

        // Flag bit 0x40 forces the stroke to white; otherwise the color is read from
        // proto.distance.
        final int color = (proto.code & 0x40) != 0 ? Color.WHITE : proto.distance;
        final float width = StyleMath.toFloat(proto.speed);
        // Copies the step's segment list into a new array, so later changes to the list do not
        // reach the stroke.
        final int[] dashes =
                proto.segments.size() > 0
                        ? new int[proto.segments.size()]
                        : EMPTY_DASHES;
        for (int i = 0; i < proto.segments.size(); i++) {
            dashes[i] = proto.segments.getInt(i);
        }
        final float offset = StyleMath.toFloat(proto.heading);
        final float lengthStart = StyleMath.toFloat(proto.lane);
        final float lengthEnd = StyleMath.toFloat(proto.direction);

        // An explicitly given stamp texture wins; with flag 0x40 and none given, one is built from
        // proto.label, wrapping along T.
        if (stampTextureKey == Sprite.EMPTY && (proto.code & 0x40) != 0) {
            stampTextureKey = new TextureKey(proto.label, WrapMode.WRAP_T);
        }
        // Flag bit 1024 builds a start cap mask from the step's start info, falling back to
        // StepInfo.DEFAULT when start is null; bit 2 of its flags is passed to the decoder along
        // with the context.
        if (startCapMaskTextureKey == Sprite.EMPTY && (proto.code & 1024) != 0) {
            final StepInfo startInfo = proto.start != null ? proto.start : StepInfo.DEFAULT;
            startCapMaskTextureKey = new TextureKey(
                    PrefixedStringDecoder.decodeString(startInfo.text, (startInfo.flags & 2) != 0,
                            startInfo.index, context),
                    WrapMode.NO_WRAP);
        }
        // Same as the start cap, but driven by flag bit 2048 and the step's end info.
        if (endCapMaskTextureKey == Sprite.EMPTY && (proto.code & 2048) != 0) {
            final StepInfo endInfo = proto.end != null ? proto.end : StepInfo.DEFAULT;
            endCapMaskTextureKey = new TextureKey(
                    PrefixedStringDecoder.decodeString(endInfo.text, (endInfo.flags & 2) != 0,
                            endInfo.index, context),
                    WrapMode.NO_WRAP);
        }

        // Flag bit 0x4 takes the end color from proto.duration; without it the stroke has one
        // solid color.
        final int endColor = (proto.code & 0x4) != 0 ? proto.duration : color;

        return new Feature(
                color,
                endColor,
                width,
                dashes,
                offset,
                stampTextureKey,
                lengthStart,
                lengthEnd,
                startCapMaskTextureKey,
                endCapMaskTextureKey);
    }

    public Feature(
            int color,
            int endColor,
            float width,
            int[] dashes,
            float offset,
            Sprite stampTexture,
            float lengthStart,
            float lengthEnd,
            Sprite startCapMask,
            Sprite endCapMask) {
        this.color = color;
        this.endColor = endColor;
        this.width = width;
        this.dashes = dashes;
        this.offset = offset;
        this.lengthStart = lengthStart;
        this.lengthEnd = lengthEnd;
        this.stampTexture = stampTexture;
        this.startCapMask = startCapMask;
        this.endCapMask = endCapMask;
        // Greatest common divisor of the positive dash lengths; 1 when there is none.
        int gcd = 1;
        if (dashes.length != 0) {
            int running = 0;
            // A zero running value takes the current dash as its seed, and non-positive dashes are
            // skipped; for {4, 6} the value goes 4, 4, 2, and for {0, 0} it stays 0, so the
            // default of 1 is kept.
            for (int dash : dashes) {
                if (running == 0) {
                    running = dash;
                }
                if (dash > 0) {
                    running = MathUtil.gcd(running, dash);
                }
            }
            if (running != 0) {
                gcd = running;
            }
        }
        this.dashGcd = gcd;
        // Total length of one pattern repeat, summing every entry, so {4, 6} gives 10 and an empty
        // pattern gives 0.
        int total = 0;
        for (int dash : dashes) {
            total += dash;
        }
        this.dashLength = total;
    }

    public final int dashGcd;

    public final int dashLength;

    public final float width;

    public final boolean hasDashes() {
        return dashes.length > 0;
    }

    /**
     * Requires a positive width and something to draw: either color with nonzero alpha, or any
     * non-empty texture. A width-2 stroke with both colors transparent and no textures is
     * therefore invisible.
     */
    public final boolean isVisible() {
        return width > 0
                && (Color.alpha(color) > 0
                || Color.alpha(endColor) > 0
                || !stampTexture.isEmpty()
                || !startCapMask.isEmpty()
                || !endCapMask.isEmpty());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (!(obj instanceof Feature)) return false;
        Feature other = (Feature) obj;
        // Colors and dashes are compared by value, and floats by their bit pattern, so NaN matches
        // NaN but 0.0f and -0.0f differ.
        if (color != other.color || endColor != other.endColor) return false;
        if (!Arrays.equals(dashes, other.dashes)) return false;
        if (Float.floatToIntBits(offset) != Float.floatToIntBits(other.offset)) return false;
        if (!startCapMask.equals(other.startCapMask)) return false;
        if (!endCapMask.equals(other.endCapMask)) return false;
        if (!stampTexture.equals(other.stampTexture)) return false;
        if (Float.floatToIntBits(width) != Float.floatToIntBits(other.width)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only fields that equals also compares, so equal strokes always hash alike; the
        // textures are left out of the hash.
        final int prime = 31;
        int result = 1;
        result = prime * result + color;
        result = prime * result + endColor;
        result = prime * result + Arrays.hashCode(dashes);
        result = prime * result + Float.floatToIntBits(offset);
        result = prime * result + Float.floatToIntBits(width);
        return result;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Stroke{");
        sb.append("color=");
        sb.append(Integer.toHexString(color));
        // endColor and the textures are printed only when they add information: a differing end
        // color or a non-empty texture.
        if (color != endColor) {
            sb.append(", endColor=");
            sb.append(Integer.toHexString(endColor));
        }
        sb.append(", width=");
        sb.append(width);
        sb.append(", offset=");
        sb.append(offset);
        sb.append(", dashes=");
        sb.append(Arrays.toString(dashes));
        if (!stampTexture.isEmpty()) {
            sb.append(", stampTextureKey=");
            sb.append(stampTexture);
        }
        if (!startCapMask.isEmpty()) {
            sb.append(", startCapMaskTextureKey=");
            sb.append(startCapMask);
        }
        if (!endCapMask.isEmpty()) {
            sb.append(", endCapMaskTextureKey=");
            sb.append(endCapMask);
        }
        sb.append("}");
        return sb.toString();
    }
}
