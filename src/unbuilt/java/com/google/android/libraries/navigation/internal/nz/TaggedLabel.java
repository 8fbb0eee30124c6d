/*
 * An immutable label record. It combines a ServiceStatus message, a Polyline message, a paint
 * flag, an integer id, a visibility code and three ao_2 values. It is normally built through
 * TaggedLabelBuilder, which enforces the required fields. toBuilder returns a builder pre-filled
 * from this instance, so an altered copy can be built without touching the original. equals
 * accepts any Options and compares through its getters, and hashCode folds all eight parts with
 * the 1000003 multiply-and-XOR pattern.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class TaggedLabel extends Options {
    public final ServiceStatus proto;
    public final Polyline mapsMetadataContainer;
    public final boolean isFromPaint;
    public final int id;
    public final int visibility;
    public final ao_2 point;
    public final ao_2 labelAttentionData;
    public final ao_2 renderedBounds;

    /**
     * The constructor checks nothing. equals and hashCode call methods on proto,
     * mapsMetadataContainer, point, labelAttentionData and renderedBounds, so those must be
     * non-null. TaggedLabelBuilder rejects a null proto or container and starts the last three at
     * a_2.a.
     */
    public TaggedLabel(ServiceStatus proto, Polyline mapsMetadataContainer, boolean isFromPaint, int id, int visibility, ao_2 point, ao_2 labelAttentionData, ao_2 renderedBounds) {
        this.proto = proto;
        this.mapsMetadataContainer = mapsMetadataContainer;
        this.isFromPaint = isFromPaint;
        this.id = id;
        this.visibility = visibility;
        this.point = point;
        this.labelAttentionData = labelAttentionData;
        this.renderedBounds = renderedBounds;
    }

    @Override
    public final int getId() {
        return this.id;
    }

    @Override
    public final OptionsBuilder toBuilder() {
        return new TaggedLabelBuilder(this);
    }

    @Override
    public final ao_2 getLabelAttentionData() {
        return this.labelAttentionData;
    }

    @Override
    public final ao_2 getPoint() {
        return this.point;
    }

    @Override
    public final ao_2 getRenderedBounds() {
        return this.renderedBounds;
    }

    @Override
    public final ServiceStatus getProto() {
        return this.proto;
    }

    @Override
    public final Polyline getMapsMetadataContainer() {
        return this.mapsMetadataContainer;
    }

    @Override
    public final boolean isFromPaint() {
        return this.isFromPaint;
    }

    @Override
    public final int getVisibility() {
        return this.visibility;
    }

    @Override
    public final boolean equals(Object o) {
        label64:
        {
            if (o == this) {
                return true;
            } else {
                // The && chain compares parts in declaration order and stops at the first
                // mismatch. Primitives are compared with ==, and everything else with equals.
                if (o instanceof Options) {
                    Options that = (Options) o;
                    if (this.proto.equals(that.getProto()) &&
                            this.mapsMetadataContainer.equals(that.getMapsMetadataContainer()) &&
                            this.isFromPaint == that.isFromPaint() &&
                            this.id == that.getId() &&
                            this.visibility == that.getVisibility() &&
                            this.point.equals(that.getPoint()) &&
                            this.labelAttentionData.equals(that.getLabelAttentionData()) &&
                            this.renderedBounds.equals(that.getRenderedBounds())) {
                        break label64;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        ServiceStatus protoMessage = this.proto;
        int protoHash;
        // Mutable messages are hashed directly; immutable ones cache their hash.
        if (protoMessage.G()) {
            protoHash = protoMessage.n();
        } else {
            protoHash = protoMessage.ak;
            if (protoHash == 0) {
                protoHash = protoMessage.n();
                protoMessage.ak = protoHash;
            }
        }

        Polyline container = this.mapsMetadataContainer;
        int containerHash;
        if (container.G()) {
            containerHash = container.n();
        } else {
            containerHash = container.ak;
            if (containerHash == 0) {
                containerHash = container.n();
                container.ak = containerHash;
            }
        }

        // These are the values Boolean.hashCode returns for true and false, so this step matches
        // hashing a boxed boolean.
        int fromPaintHash = this.isFromPaint ? 1231 : 1237;
        // Each step is h = (h * 1000003) ^ next, starting from protoHash ^ 1000003. Int overflow
        // wraps silently, which does no harm for a hash.
        return (((((((protoHash ^ 1000003) * 1000003 ^ containerHash) * 1000003 ^ fromPaintHash) * 1000003
                ^ this.id) * 1000003 ^ this.visibility) * 1000003 ^ this.point.hashCode()) * 1000003
                ^ this.labelAttentionData.hashCode()) * 1000003 ^ this.renderedBounds.hashCode();
    }

    @Override
    public final String toString() {
        int visibilityCode = this.visibility;
        // Maps the visibility code to a name: 1 is PLACED_FULLY, 2 is SECONDARY_HIDDEN, 3 is
        // TERTIARY_HIDDEN, 4 is SECONDARY_AND_TERTIARY_HIDDEN and 5 is REPRESSED. Any other value,
        // for example 0 or 6, prints as TRUMPED.
        String visibilityName = visibilityCode != 1
                ? (visibilityCode != 2
                ? (visibilityCode != 3
                ? (visibilityCode != 4
                ? (visibilityCode != 5
                ? "TRUMPED"
                : "REPRESSED")
                : "SECONDARY_AND_TERTIARY_HIDDEN")
                : "TERTIARY_HIDDEN")
                : "SECONDARY_HIDDEN")
                : "PLACED_FULLY";
        // String.valueOf prints "null" instead of throwing if either message is null.
        String protoText = String.valueOf(this.proto);
        String containerText = String.valueOf(this.mapsMetadataContainer);
        return (new StringBuilder("TaggedLabel{proto=")).append(protoText)
                .append(", mapsMetadataContainer=").append(containerText)
                .append(", isFromPaint=").append(this.isFromPaint).append(", id=").append(this.id)
                .append(", visibility=").append(visibilityName).append(", point=").append(this.point)
                .append(", labelAttentionData=").append(this.labelAttentionData)
                .append(", renderedBounds=").append(this.renderedBounds)
                .append("}").toString();
    }
}
