/*
 * Holds five pieces of label logging data in final fields and exposes them through the five d_2
 * accessors, with value-based equals, hashCode and toString. The constructor rejects a null
 * mapsMetadataContainer and leaves loggedLabel nullable; e_2.b builds instances when its extension
 * flag does not suppress logging.
 */
package com.google.android.libraries.navigation.internal.qq;

import com.google.android.libraries.geo.mapcore.api.model.j_2;
import com.google.android.libraries.navigation.internal.messages5.ed_2;
import com.google.android.libraries.navigation.internal.messages5.fq_2;
import com.google.android.libraries.navigation.internal.label2.dm_2;

final class a_2 extends d_2 {
    private final j_2 featureId;
    private final boolean isClientInjected;
    private final dm_2 loggedLabel;
    private final ed_2 labelRenderOp;
    private final fq_2 mapsMetadataContainer;

    /**
     * Only mapsMetadataContainer is null-checked here, but equals, hashCode and toString call
     * methods on labelRenderOp and featureId directly, so those must be non-null too; loggedLabel
     * may be null.
     */
    public a_2(ed_2 labelRenderOp, fq_2 mapsMetadataContainer, boolean isClientInjected, dm_2 loggedLabel, j_2 featureId) {
        this.labelRenderOp = labelRenderOp;
        if (mapsMetadataContainer == null) {
            throw new NullPointerException("Null mapsMetadataContainer");
        }
        this.mapsMetadataContainer = mapsMetadataContainer;
        this.isClientInjected = isClientInjected;
        this.loggedLabel = loggedLabel;
        this.featureId = featureId;
    }

    @Override // com.google.android.libraries.navigation.internal.qq.d_2
    public final j_2 a() {
        return this.featureId;
    }

    @Override // com.google.android.libraries.navigation.internal.qq.d_2
    public final dm_2 b() {
        return this.loggedLabel;
    }

    @Override // com.google.android.libraries.navigation.internal.qq.d_2
    public final ed_2 c() {
        return this.labelRenderOp;
    }

    @Override // com.google.android.libraries.navigation.internal.qq.d_2
    public final fq_2 d() {
        return this.mapsMetadataContainer;
    }

    @Override // com.google.android.libraries.navigation.internal.qq.d_2
    public final boolean e() {
        return this.isClientInjected;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any d_2, not only a_2, and compares through its accessors, so another d_2
        // subclass with matching values counts as equal.
        if (!(o instanceof d_2)) {
            return false;
        }
        d_2 loggingInfo = (d_2) o;
        // loggedLabel is the one field compared null-aware: two null labels match, while a null
        // and a non-null label do not.
        return this.labelRenderOp.equals(loggingInfo.c()) && this.mapsMetadataContainer.equals(loggingInfo.d()) && this.isClientInjected == loggingInfo.e() && (this.loggedLabel == null ? loggingInfo.b() == null : this.loggedLabel.equals(loggingInfo.b())) && this.featureId.equals(loggingInfo.a());
    }

    @Override
    public final int hashCode() {
        int hashCode = this.labelRenderOp.hashCode();
        int hashCode2 = this.mapsMetadataContainer.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i = true != this.isClientInjected ? 1237 : 1231;
        dm_2 labelInfo = this.loggedLabel;
        // Each field's hash is XORed in and then multiplied by 1000003, in the same order that
        // equals compares the fields, and a null loggedLabel contributes 0. For a first hash h the
        // running value starts as (h ^ 1000003) * 1000003, wrapping on int overflow.
        return ((((((((hashCode ^ 1000003) * 1000003) ^ hashCode2) * 1000003) ^ i) * 1000003) ^ (labelInfo == null ? 0 : labelInfo.hashCode())) * 1000003) ^ this.featureId.hashCode();
    }

    @Override
    public final String toString() {
        String obj = this.labelRenderOp.toString();
        String obj2 = this.mapsMetadataContainer.toString();
        boolean z = this.isClientInjected;
        String valueOf = String.valueOf(this.loggedLabel);
        // featureId is printed through f() rather than toString, and String.valueOf above prints a
        // null loggedLabel as "null".
        String f = this.featureId.f();
        StringBuilder sb = new StringBuilder();
        sb.append("LoggingInfoInternal{labelRenderOp=");
        sb.append(obj);
        sb.append(", mapsMetadataContainer=");
        sb.append(obj2);
        sb.append(", isClientInjected=");
        sb.append(z);
        sb.append(", loggedLabel=");
        sb.append(valueOf);
        sb.append(", featureId=");
        sb.append(f);
        sb.append("}");
        return sb.toString();
    }
}
