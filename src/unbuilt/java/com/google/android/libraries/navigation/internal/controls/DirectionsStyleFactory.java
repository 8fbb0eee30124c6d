/*
 * Builds a fixed set of turn-card step dimensions as a TurnCardStepDimensions. format fills a
 * DimensionsBuilder with icon sizes and six paddings, converting sizes to pixels for the given
 * Context, then passes them to the TurnCardStepDimensions constructor. The builder records which
 * size properties were set in its setProperties bit mask. The result is returned only when all
 * nine bits are set (511) and every padding is non-null. Otherwise an IllegalStateException lists
 * each missing property by name.
 */
package com.google.android.libraries.navigation.internal.controls;

import android.content.Context;

import com.google.android.libraries.navigation.internal.binding.EvalContext;
import com.google.android.libraries.navigation.internal.binding.TextFormatter;
import com.google.android.libraries.navigation.internal.resource.DimensionValue;
import com.google.android.libraries.navigation.internal.turncard.DimensionsBuilder;
import com.google.android.libraries.navigation.internal.turncard.TurnCardStepDimensions;
import com.google.android.libraries.navigation.internal.turncard.TurnCardUnits;
import com.google.android.libraries.navigation.internal.turncard.TurnCardViewPaddingBuilder;
import com.google.android.libraries.navigation.internal.turncard.TurnCardViewPaddingBuilderImpl;
import com.google.android.libraries.navigation.internal.turncard.TurnCardViewPaddingSpec;

public final class DirectionsStyleFactory implements TextFormatter {

   @Override
   public final Object format(EvalContext evalContext, Context context) {
      // The cast requires a NavigationUiState context; any other EvalContext fails here with a
      // ClassCastException.
      NavigationUiState state = (NavigationUiState)evalContext;
      DimensionsBuilder builder = new DimensionsBuilder();
      // buttonSheetPadding is never reassigned after this, so it reaches the result as this empty
      // spec. The other five paddings are replaced below with built ones.
      builder.minStepInstructionContainerPadding = TurnCardViewPaddingSpec.empty();
      builder.stepInstructionContentContainerPadding = TurnCardViewPaddingSpec.empty();
      builder.buttonSheetPadding = TurnCardViewPaddingSpec.empty();
      builder.laneGuidanceListViewPadding = TurnCardViewPaddingSpec.empty();
      builder.longCueTextViewPadding = TurnCardViewPaddingSpec.empty();
      builder.nextStepInstructionViewPadding = TurnCardViewPaddingSpec.empty();
      builder.setNextStepIconHeight(30);
      builder.setNextStepIconWidth(30);
      // Multi-line maneuver icons are 72 on each side and single-line ones are 36, each converted
      // to pixels for this context. These fields are written directly rather than through a
      // setter, so each assignment is followed by an OR of its own setProperties bit: 8 and 0x10
      // for multi-line width and height, 0x20 and 0x40 for single-line.
      builder.multiLineManeuverIconWidth = DimensionValue.of(72).toPixelSize(context);
      builder.setProperties |= 8;
      builder.multiLineManeuverIconHeight = DimensionValue.of(72).toPixelSize(context);
      builder.setProperties |= 0x10;
      builder.singleLineManeuverIconWidth = DimensionValue.of(36).toPixelSize(context);
      builder.setProperties |= 0x20;
      builder.singleLineManeuverIconHeight = DimensionValue.of(36).toPixelSize(context);
      // Also marks the step instruction minimum height (bit 1) as set.
      builder.setProperties |= 0x41;
      // Bit 0x80 records the lane guidance icon height, which is set directly like the maneuver
      // sizes above.
      builder.laneGuidanceIconHeight = TurnCardUnits.toPixels(37, context);
      builder.setProperties |= 0x80;
      builder.setLaneGuidanceDividerTickHeight(TurnCardUnits.toPixels(6, context));
      // Minimum container padding uses PRIMARY_PADDING on start and end, and nothing at top and
      // bottom.
      TurnCardViewPaddingBuilder containerPadding = new TurnCardViewPaddingBuilderImpl();
      DimensionValue primaryPadding = GuidanceDefaults.PRIMARY_PADDING;
      containerPadding.setStart(primaryPadding.toPixelOffset(context));
      containerPadding.setTop(0);
      containerPadding.setEnd(primaryPadding.toPixelOffset(context));
      containerPadding.setBottom(0);
      builder.minStepInstructionContainerPadding = containerPadding.build();
      builder.setLaneGuidanceDividerTickHeight(GuidanceDefaults.DIVIDER_TICK_HEIGHT.toPixelOffset(context));
      // The lane guidance list gets zero padding on all four sides.
      TurnCardViewPaddingBuilder lanePadding = new TurnCardViewPaddingBuilderImpl();
      lanePadding.setStart(0);
      lanePadding.setTop(0);
      lanePadding.setEnd(0);
      lanePadding.setBottom(0);
      builder.laneGuidanceListViewPadding = lanePadding.build();
      // Long cue text uses SECONDARY_PADDING on start and end and PRIMARY_PADDING on top and
      // bottom.
      TurnCardViewPaddingBuilder longCuePadding = new TurnCardViewPaddingBuilderImpl();
      DimensionValue secondaryPadding = GuidanceDefaults.SECONDARY_PADDING;
      longCuePadding.setStart(secondaryPadding.toPixelOffset(context));
      longCuePadding.setTop(primaryPadding.toPixelOffset(context));
      longCuePadding.setEnd(secondaryPadding.toPixelOffset(context));
      longCuePadding.setBottom(primaryPadding.toPixelOffset(context));
      builder.longCueTextViewPadding = longCuePadding.build();
      // Step content padding is vertical only: PRIMARY_PADDING at top and bottom, zero at start
      // and end.
      TurnCardViewPaddingBuilder contentPadding = new TurnCardViewPaddingBuilderImpl();
      contentPadding.setStart(0);
      contentPadding.setTop(primaryPadding.toPixelOffset(context));
      contentPadding.setEnd(0);
      contentPadding.setBottom(primaryPadding.toPixelOffset(context));
      builder.stepInstructionContentContainerPadding = contentPadding.build();
      // Next-step instruction padding uses SECONDARY_PADDING horizontally and
      // NEXT_STEP_VERTICAL_PADDING vertically.
      TurnCardViewPaddingBuilder nextStepPadding = new TurnCardViewPaddingBuilderImpl();
      nextStepPadding.setStart(secondaryPadding.toPixelOffset(context));
      DimensionValue nextStepVerticalPadding = GuidanceDefaults.NEXT_STEP_VERTICAL_PADDING;
      nextStepPadding.setTop(nextStepVerticalPadding.toPixelOffset(context));
      nextStepPadding.setEnd(secondaryPadding.toPixelOffset(context));
      nextStepPadding.setBottom(nextStepVerticalPadding.toPixelOffset(context));
      builder.nextStepInstructionViewPadding = nextStepPadding.build();
      builder.setNextStepIconWidth(GuidanceDefaults.NEXT_STEP_ICON_WIDTH.toPixelSize(context));
      builder.setNextStepIconHeight(GuidanceDefaults.NEXT_STEP_ICON_HEIGHT.toPixelSize(context));
      // 511 is 0x1FF, which means all nine property bits are set. This method ORs in bits 1, 8,
      // 0x10, 0x20, 0x40 and 0x80 itself. Bits 2, 4 and 0x100 are not ORed in here, so reaching
      // the return depends on the next-step icon and divider tick setters having recorded them.
      if(builder.setProperties == 511) {
         TurnCardViewPaddingSpec minContainerPadding = builder.minStepInstructionContainerPadding;
         if(minContainerPadding != null) {
            TurnCardViewPaddingSpec stepContentPadding = builder.stepInstructionContentContainerPadding;
            if(stepContentPadding != null) {
               TurnCardViewPaddingSpec buttonSheetPadding = builder.buttonSheetPadding;
               if(buttonSheetPadding != null) {
                  TurnCardViewPaddingSpec laneListPadding = builder.laneGuidanceListViewPadding;
                  if(laneListPadding != null) {
                     TurnCardViewPaddingSpec longCueViewPadding = builder.longCueTextViewPadding;
                     if(longCueViewPadding != null) {
                        TurnCardViewPaddingSpec nextStepViewPadding = builder.nextStepInstructionViewPadding;
                        if(nextStepViewPadding != null) {
                           // The icon sizes are passed as next-step height then width, but
                           // maneuver width then height; keep this exact order when adding or
                           // moving arguments.
                           return new TurnCardStepDimensions(minContainerPadding, stepContentPadding, buttonSheetPadding,
                                 laneListPadding, longCueViewPadding, nextStepViewPadding, builder.nextStepIconHeight,
                                 builder.nextStepIconWidth, builder.multiLineManeuverIconWidth,
                                 builder.multiLineManeuverIconHeight, builder.singleLineManeuverIconWidth,
                                 builder.singleLineManeuverIconHeight, builder.laneGuidanceIconHeight,
                                 builder.laneGuidanceDividerTickHeight);
                        }
                     }
                  }
               }
            }
         }
      }
      // This is reached only when a check above failed. Each null padding or clear bit appends its
      // name with a leading space. For example, a builder missing only bit 0x100 throws "Missing
      // required properties: laneGuidanceDividerTickHeight".
      StringBuilder missing = new StringBuilder();
      if(builder.minStepInstructionContainerPadding == null) {
         missing.append(" minStepInstructionContainerPadding");
      }
      if(builder.stepInstructionContentContainerPadding == null) {
         missing.append(" stepInstructionContentContainerPadding");
      }
      if(builder.buttonSheetPadding == null) {
         missing.append(" buttonSheetPadding");
      }
      if(builder.laneGuidanceListViewPadding == null) {
         missing.append(" laneGuidanceListViewPadding");
      }
      if(builder.longCueTextViewPadding == null) {
         missing.append(" longCueTextViewPadding");
      }
      if(builder.nextStepInstructionViewPadding == null) {
         missing.append(" nextStepInstructionViewPadding");
      }
      // Bit to name: 1 is step instruction min height, 2 and 4 are next-step icon height and
      // width, 8 through 0x40 are the maneuver icons, 0x80 is lane icon height, 0x100 is divider
      // tick height.
      if((builder.setProperties & 1) == 0) {
         missing.append(" stepInstructionMinHeight");
      }
      if((builder.setProperties & 2) == 0) {
         missing.append(" nextStepIconHeight");
      }
      if((builder.setProperties & 4) == 0) {
         missing.append(" nextStepIconWidth");
      }
      if((builder.setProperties & 8) == 0) {
         missing.append(" multiLineManeuverIconWidth");
      }
      if((builder.setProperties & 0x10) == 0) {
         missing.append(" multiLineManeuverIconHeight");
      }
      if((builder.setProperties & 0x20) == 0) {
         missing.append(" singleLineManeuverIconWidth");
      }
      if((builder.setProperties & 0x40) == 0) {
         missing.append(" singleLineManeuverIconHeight");
      }
      if((builder.setProperties & 0x80) == 0) {
         missing.append(" laneGuidanceIconHeight");
      }
      if((builder.setProperties & 0x100) == 0) {
         missing.append(" laneGuidanceDividerTickHeight");
      }
      throw new IllegalStateException("Missing required properties:".concat(missing.toString()));
   }
}
