/*
 * Carries label candidate tile info, group bytes and a version id, with equals, hashCode and
 * toString over all three. Equality accepts any LabelCandidatesDataBase through its accessors, so
 * values from another subclass can be equal. The tile info hash is computed or cached on the
 * message itself, which hashCode may write back to.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.ado.z_2;
import com.google.android.libraries.navigation.internal.guidance.LabelCandidatesTileInfo;

/**
 * Value type of tile info, group bytes and an optional tile version id. A null version id adds 0
 * to hashCode.
 */
public final class LabelCandidatesData extends LabelCandidatesDataBase {
   private final LabelCandidatesTileInfo tileInfo;
   private final z_2 groupBytes;
   private final String tileVersionId;

   public LabelCandidatesData(LabelCandidatesTileInfo labelCandidatesTileInfo, z_2 labelGroupBytes, String tileVersionId) {
      this.tileInfo = labelCandidatesTileInfo;
      this.groupBytes = labelGroupBytes;
      // the given tile version id may be null
      this.tileVersionId = tileVersionId;
   }

   @Override
   public final LabelCandidatesTileInfo labelCandidatesTileInfo() {
      return this.tileInfo;
   }

   @Override
   public final z_2 labelGroupBytes() {
      return this.groupBytes;
   }

   @Override
   public final String tileVersionId() {
      return this.tileVersionId;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LabelCandidatesDataBase) {
         LabelCandidatesDataBase data = (LabelCandidatesDataBase)other;
         // Tile info and group bytes are compared first; the version id is read only when both
         // match.
         if (this.tileInfo.equals(data.labelCandidatesTileInfo()) && this.groupBytes.equals(data.labelGroupBytes())) {
            // The version ids must match as well, either both null or equal.
            String otherVersionId = data.tileVersionId();
            return this.tileVersionId == null ? otherVersionId == null : this.tileVersionId.equals(otherVersionId);
         }

         return false;
      } else {
         return false;
      }
   }

   /**
    * Hashes tile info, group bytes and version id in the same order equals compares them.
    */
   @Override
   public final int hashCode() {
      int h = 1;
      h *= 1000003;
      // the message's hash is memoized unless it is still mutable
      int tileInfoHash;
      if (this.tileInfo.G()) {
         tileInfoHash = this.tileInfo.n();
      } else {
         tileInfoHash = this.tileInfo.ak;
         if (tileInfoHash == 0) {
            tileInfoHash = this.tileInfo.n();
            this.tileInfo.ak = tileInfoHash;
         }
      }
      h ^= tileInfoHash;
      h *= 1000003;
      h ^= this.groupBytes.hashCode();
      h *= 1000003;
      return h ^ (this.tileVersionId == null ? 0 : this.tileVersionId.hashCode());
   }

   @Override
   public final String toString() {
      // String.valueOf and string concatenation print null fields as "null" instead of throwing.
      String tileInfoText = String.valueOf(this.tileInfo);
      String groupBytesText = String.valueOf(this.groupBytes);
      String versionText = this.tileVersionId;
      return "LabelCandidatesData{labelCandidatesTileInfo=" + tileInfoText + ", labelGroupBytes=" + groupBytesText + ", tileVersionId=" + versionText + "}";
   }
}
