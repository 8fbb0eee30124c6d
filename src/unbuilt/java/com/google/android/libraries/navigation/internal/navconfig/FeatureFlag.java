/*
 * Represents a named feature switch whose identity is its name alone: equals and hashCode compare
 * only the name string, while toString adds the identity hash, so equal but distinct objects print
 * differently. The public constants are not created here. The static initializer copies references
 * from FeatureRegistry, ExtendedFeatures and CameraFeatures, so each constant is whatever object
 * those classes hold when FeatureFlag is initialized.
 */
package com.google.android.libraries.navigation.internal.navconfig;

public final class FeatureFlag {
   public static final FeatureFlag ROUTE_PREVIEW;
   public static final FeatureFlag ROUTE_SELECTION;
   public static final FeatureFlag ROUTE_STEPS;
   public static final FeatureFlag ROUTE_SUMMARY;
   public static final FeatureFlag TRAFFIC_LAYER;
   public static final FeatureFlag TURN_BY_TURN;
   public static final FeatureFlag LANE_GUIDANCE;
   public static final FeatureFlag SPEED_LIMITS;
   public static final FeatureFlag TOLL_PRICES;
   public static final FeatureFlag VOICE_GUIDANCE;
   public static final FeatureFlag FOLLOW_MODE;
   /**
    * Must be non-null for equals and hashCode to work, since both call methods on it without a
    * check.
    */
   public final String name;

   public FeatureFlag(String name) {
      this.name = name;
   }

   @Override
   public final boolean equals(Object other) {
      // A null argument fails instanceof and yields false, so no separate null check is needed.
      if (!(other instanceof FeatureFlag)) {
         return false;
      } else {
         FeatureFlag flag = (FeatureFlag)other;
         return this.name.equals(flag.name);
      }
   }

   @Override
   public final int hashCode() {
      return this.name.hashCode();
   }

   @Override
   public final String toString() {
      Class<FeatureFlag> flagClass = FeatureFlag.class;
      String className = flagClass.getName();
      // The hex part comes from System.identityHashCode, not from hashCode. So new
      // FeatureFlag("x") made twice gives two equal objects whose strings differ only in that
      // part.
      int identityHash = System.identityHashCode(this);
      String hexHash = Integer.toHexString(identityHash);
      String flagName = this.name;
      return "<" + className + "@" + hexHash + " name=" + flagName + ">";
   }

   static {
      ROUTE_PREVIEW = FeatureRegistry.ROUTE_PREVIEW;
      ROUTE_SELECTION = FeatureRegistry.ROUTE_SELECTION;
      ROUTE_STEPS = FeatureRegistry.ROUTE_STEPS;
      ROUTE_SUMMARY = FeatureRegistry.ROUTE_SUMMARY;
      TRAFFIC_LAYER = FeatureRegistry.TRAFFIC_LAYER;
      TURN_BY_TURN = FeatureRegistry.TURN_BY_TURN;
      FeatureFlag baseFlag = BaseFeatures.BASE_FLAG;
      LANE_GUIDANCE = ExtendedFeatures.LANE_GUIDANCE;
      SPEED_LIMITS = ExtendedFeatures.SPEED_LIMITS;
      TOLL_PRICES = ExtendedFeatures.TOLL_PRICES;
      VOICE_GUIDANCE = ExtendedFeatures.VOICE_GUIDANCE;
      FOLLOW_MODE = CameraFeatures.FOLLOW_MODE;
      FeatureFlag defaultFlag = DefaultFeatures.DEFAULT_FLAG;
   }
}
