/*
 * Supplies the label info message of the polyline given at construction. The field is read anew on
 * each provide call rather than cached.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.styling2.StyledPolyline;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.nz.Provider2;
import com.google.android.libraries.navigation.internal.tileproto.LabelInfoData;

public final class TileIndexProvider implements Provider2 {
   public final StyledPolyline tile;

   public TileIndexProvider(StyledPolyline tile) {
      this.tile = tile;
   }

   @Override
   public final ProtoMessage provide() {
      LabelInfoData labelInfo = this.tile.labelInfo;
      // A null field fails this not-null precondition instead of being returned.
      Preconditions.checkNotNull(labelInfo);
      return labelInfo;
   }
}
