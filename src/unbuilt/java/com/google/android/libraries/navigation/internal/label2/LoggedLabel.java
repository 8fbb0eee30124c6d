/*
 * Value type wrapping one id inside a label snapshot; equality and hashing depend only on that id.
 */
package com.google.android.libraries.navigation.internal.label2;

final class LoggedLabel extends LoggedLabelBase {
   private final int snapshotId;

   public LoggedLabel(int snapshotId) {
      this.snapshotId = snapshotId;
   }

   @Override
   public final int idInsideLabelSnapshot() {
      return this.snapshotId;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof LoggedLabelBase) {
         LoggedLabelBase label = (LoggedLabelBase)other;
         // Any LoggedLabelBase with the same id is equal, whatever its subclass.
         return this.snapshotId == label.idInsideLabelSnapshot();
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Xors the id with 1000003, so id 0 hashes to 1000003 and id 1 to 1000002.
      return this.snapshotId ^ 1000003;
   }

   @Override
   public final String toString() {
      return "LoggedLabel{idInsideLabelSnapshot=" + this.snapshotId + "}";
   }
}
