/*
 * A mutable builder for TaggedLabel that tracks which required fields have been set and refuses to
 * build until all of them are present. The bits in initFlags record the two primitive fields that
 * have no natural unset value. proto and mapsMetadataContainer are checked for null, and
 * visibility is checked for zero. The builder can start empty or be seeded from an existing
 * TaggedLabel through toBuilder.
 */
package com.google.android.libraries.navigation.internal.nz;

import com.google.android.libraries.navigation.internal.messages5.Polyline;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.yg.a_2;
import com.google.android.libraries.navigation.internal.yg.ao_2;

public final class TaggedLabelBuilder extends OptionsBuilder {
    public ao_2 point;
    public ao_2 labelAttentionData;
    public ao_2 renderedBounds;
    public ServiceStatus proto;
    private Polyline mapsMetadataContainer;
    private boolean isFromPaint;
    private int id;
    private int visibility;
    // Bit 1: isFromPaint set, bit 2: id set.
    private byte initFlags;

    /**
     * The three ao_2 fields start at a_2.a, so they are optional; they become null only if null is
     * assigned directly to the public fields.
     */
    public TaggedLabelBuilder() {
        a_2 absent = a_2.a;
        this.point = absent;
        this.labelAttentionData = absent;
        this.renderedBounds = absent;
    }

    @Override
    public final Options build() {
        // A value of 3 means both the isFromPaint bit (1) and the id bit (2) are set. proto has no
        // setter here and must be assigned through its public field.
        if (this.initFlags == 3 && this.proto != null && this.mapsMetadataContainer != null && this.visibility != 0) {
            return new TaggedLabel(this.proto, this.mapsMetadataContainer, this.isFromPaint, this.id, this.visibility, this.point, this.labelAttentionData, this.renderedBounds);
        } else {
            // Every missing field is listed. For example, a fresh builder that has had only
            // setId(5) fails with "Missing required properties: proto mapsMetadataContainer
            // isFromPaint visibility".
            StringBuilder missing = new StringBuilder();
            if (this.proto == null) {
                missing.append(" proto");
            }

            if (this.mapsMetadataContainer == null) {
                missing.append(" mapsMetadataContainer");
            }

            if ((this.initFlags & 1) == 0) {
                missing.append(" isFromPaint");
            }

            if ((this.initFlags & 2) == 0) {
                missing.append(" id");
            }

            String visibilityPart;
            if (this.visibility == 0) {
                visibilityPart = " visibility";
            } else {
                visibilityPart = "";
            }

            missing.append(visibilityPart);
            throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
        }
    }

    @Override
    public final void setId(int id) {
        this.id = id;
        // Marks id as set even when it is 0, because 0 is a valid id here.
        this.initFlags |= 2;
    }

    @Override
    public final void setFromPaint(boolean isFromPaint) {
        this.isFromPaint = isFromPaint;
        this.initFlags |= 1;
    }

    @Override
    public final void setMapsMetadataContainer(Polyline mapsMetadataContainer) {
        if (mapsMetadataContainer == null) {
            throw new NullPointerException("Null mapsMetadataContainer");
        } else {
            this.mapsMetadataContainer = mapsMetadataContainer;
        }
    }

    @Override
    public final void setVisibility(int visibility) {
        // Passing 0 leaves visibility counted as missing, because build treats 0 as unset.
        this.visibility = visibility;
    }

    /**
     * Only a TaggedLabel is accepted; any other Options type fails the cast with
     * ClassCastException. Every field is copied, and initFlags is set to 3 because the source
     * already held every required value.
     */
    public TaggedLabelBuilder(Options paramOptions) {
        a_2 absent = a_2.a;
        this.point = absent;
        this.labelAttentionData = absent;
        this.renderedBounds = absent;
        TaggedLabel taggedLabel = (TaggedLabel) paramOptions;
        this.proto = taggedLabel.proto;
        this.mapsMetadataContainer = taggedLabel.mapsMetadataContainer;
        this.isFromPaint = taggedLabel.isFromPaint;
        this.id = taggedLabel.id;
        this.visibility = taggedLabel.visibility;
        this.point = taggedLabel.point;
        this.labelAttentionData = taggedLabel.labelAttentionData;
        this.renderedBounds = taggedLabel.renderedBounds;
        this.initFlags = (byte)3;
    }
}
