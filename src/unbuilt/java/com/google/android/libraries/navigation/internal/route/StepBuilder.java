/*
 * Turns route segment protos into step data and adjusts legs for display. buildStep reads a
 * RouteSegment and fills one StepBuilderResult. Before reading an optional field it checks that
 * field's presence bit in bitField0. It replaces null messages with their DEFAULT_INSTANCE and
 * unknown enum numbers with fixed fallbacks, so later code never handles null messages or enums.
 * applyDisplayText turns an existing leg into a phantom step that shows a stop count.
 * findUturnRoadName searches a leg, then its next leg, for a road name step, and uses
 * findToRoadNameStep for U-turns. Only immutable static constants are shared, so the methods keep
 * no state between calls.
 */
package com.google.android.libraries.navigation.internal.route;

import android.content.res.Resources;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.geo.mapcore.api.model.MapFeatureType;
import com.google.android.libraries.navigation.internal.base.Holders;
import com.google.android.libraries.navigation.internal.base.Strings;
import com.google.android.libraries.navigation.internal.zv.Maneuver;
import com.google.android.libraries.navigation.internal.directions.RoadTypeInfo;
import com.google.android.libraries.navigation.internal.guidance.GuidanceConstants;
import com.google.android.libraries.navigation.internal.guidance2.StepAction;
import com.google.android.libraries.navigation.internal.guidance2.NavigationPrefs;
import com.google.android.libraries.navigation.internal.guidance2.RouteStepProto;
import com.google.android.libraries.navigation.internal.guidance2.StepGroup;
import com.google.android.libraries.navigation.internal.guidance2.LocationHistory;
import com.google.android.libraries.navigation.internal.guidance2.LaneDirection;
import com.google.android.libraries.navigation.internal.guidance2.SegmentInfo;
import com.google.android.libraries.navigation.internal.guidance2.RouteAlert;
import com.google.android.libraries.navigation.internal.guidance2.Side;
import com.google.android.libraries.navigation.internal.guidance2.RoadSide;
import com.google.android.libraries.navigation.internal.guidance2.StepGeometry;
import com.google.android.libraries.navigation.internal.guidance2.InstructionPart;
import com.google.android.libraries.navigation.internal.guidance2.TurnVariant;
import com.google.android.libraries.navigation.internal.guidance2.FeatureIdProto;
import com.google.android.libraries.navigation.internal.guidance2.PointProto;
import com.google.android.libraries.navigation.internal.guidance2.WaypointBadge;
import com.google.android.libraries.navigation.internal.guidance2.LaneInfo;
import com.google.android.libraries.navigation.internal.guidance2.Side2;
import com.google.android.libraries.navigation.internal.guidance2.TurnType;
import com.google.android.libraries.navigation.internal.guidance2.RouteSegment;
import com.google.android.libraries.navigation.internal.guidance2.RouteStepDetailsProto;
import com.google.android.libraries.navigation.internal.guidance2.StepType;
import com.google.android.libraries.navigation.internal.guidance2.Details;
import com.google.android.libraries.navigation.internal.guidance2.TrackOptions;
import com.google.android.libraries.navigation.internal.guidance2.Measurement;
import com.google.android.libraries.navigation.internal.guidance2.TripStep;
import com.google.android.libraries.navigation.internal.guidance2.TripSegment;
import com.google.android.libraries.navigation.internal.guidance2.ShapeMessage;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableSet;
import com.google.android.libraries.navigation.internal.collect.EmptyImmutableList;
import com.google.android.libraries.navigation.internal.mapdata.MapBoxData;
import com.google.android.libraries.navigation.internal.res.PluralResources;
import com.google.android.libraries.navigation.internal.res.StringResources;
import com.google.android.libraries.navigation.internal.act.ParkingSummary;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds route steps from their underlying proto data.
 */
public final class StepBuilder {

  public static final int DEFAULT_FLAGS = 0;

  /**
   * The maneuvers a next leg may have for findUturnRoadName to use its road name. Any other
   * maneuver on the next leg makes that search return null.
   */
  private static final ImmutableSet<Maneuver> TURN_MANEUVERS =
      ImmutableSet.of(
          Maneuver.DEPART,
          Maneuver.TURN,
          Maneuver.NAME_CHANGE,
          Maneuver.STRAIGHT,
          Maneuver.UTURN,
          Maneuver.FORK,
          Maneuver.MERGE,
          Maneuver.ROUNDABOUT_EXIT,
          Maneuver.ROUNDABOUT_ENTER_AND_EXIT);
  /**
   * The only step types findUturnRoadName accepts as its final answer from the next leg.
   */
  private static final ImmutableSet<StepType> ROAD_NAME_TYPES =
      ImmutableSet.of(StepType.TYPE_TO_ROAD_NAME, StepType.TYPE_FOLLOW_ROAD_NAME);

  /** Used as the starting point when none is given. */
  private static final IntPoint ORIGIN_POINT = IntPoint.fromDegrees(0.0, 0.0);

  /** Build a step from the segment data in the given model. */
  public static StepBuilderResult buildStep(
      RouteSegment segment,
      int stepIndex,
      IntPoint stepOrigin,
      BaseRouteParams routeParams) {

    // Stays empty unless presence bit 2 is set. When it is set, the track option text of each
    // instruction part with its own bit 2 set is joined in order with no separator, so parts "Turn
    // " and "left" give "Turn left".
    String instruction = "";
    if ((segment.bitField0 & 2) != 0) {
      RouteStepDetailsProto details = segment.stepDetails;
      if (details == null) {
        details = RouteStepDetailsProto.DEFAULT_INSTANCE;
      }
      StringBuilder instructions = new StringBuilder();
      for (int i = 0; i < details.instructionParts.size(); i++) {
        InstructionPart routeStepDetail = details.instructionParts.get(i);
        if ((routeStepDetail.bitField0 & 2) != 0) {
          TrackOptions options = routeStepDetail.trackOptions;
          if (options == null) {
            options = TrackOptions.DEFAULT_INSTANCE;
          }
          instructions.append(options.text);
        }
      }
      instruction = instructions.toString();
    }
    // Zero when presence bit 8192 is clear, so zero cannot be told apart from an absent value.
    int metersToReroute = 0;
    if ((segment.bitField0 & 8192) != 0) {
      metersToReroute = segment.metersToReroute;
    }
    // Rerouting scale and road type are both read through the step details. Each becomes 0 when
    // the message is absent or its bit 1 is clear.
    Measurement reroutingMeasurement =
        (segment.stepDetails == null ? RouteStepDetailsProto.DEFAULT_INSTANCE : segment.stepDetails)
            .reroutingMeasurement;
    if (reroutingMeasurement == null) {
      reroutingMeasurement = Measurement.DEFAULT_INSTANCE;
    }
    int reroutingScale = 0;
    if ((reroutingMeasurement.bitField0 & 1) != 0) {
      reroutingScale = reroutingMeasurement.scale;
    }
    RoadTypeInfo roadTypeProto =
        (segment.stepDetails == null ? RouteStepDetailsProto.DEFAULT_INSTANCE : segment.stepDetails)
            .roadTypeInfo;
    if (roadTypeProto == null) {
      roadTypeProto = RoadTypeInfo.DEFAULT_INSTANCE;
    }
    int roadType = 0;
    if ((roadTypeProto.bitField0 & 1) != 0) {
      roadType = roadTypeProto.roadType;
    }
    // Unknown numbers fall back to MANEUVER_UNKNOWN, SIDE_UNSPECIFIED and TURN_UNKNOWN. This keeps
    // the identity comparisons further down free of null.
    Maneuver maneuver = Maneuver.forNumber(segment.maneuverNumber);
    if (maneuver == null) {
      maneuver = Maneuver.MANEUVER_UNKNOWN;
    }
    Side2 turnSide = Side2.forNumber(segment.sideNumber);
    if (turnSide == null) {
      turnSide = Side2.SIDE_UNSPECIFIED;
    }

    TurnType turnType = TurnType.forNumber(segment.turnTypeNumber);
    if (turnType == null) {
      turnType = TurnType.TURN_UNKNOWN;
    }

    // exitNumber and speedLimitMph both stay -1 unless the maneuver is ROUNDABOUT_ENTER_AND_EXIT
    // and the field's own presence bit (2048 or 1024) is set. The maneuver is decoded again here
    // with the same fallback, so it equals maneuver.
    int exitNumber = -1;
    if (Maneuver.ROUNDABOUT_ENTER_AND_EXIT ==
        (Maneuver.forNumber(segment.maneuverNumber) != null
            ? Maneuver.forNumber(segment.maneuverNumber)
            : Maneuver.MANEUVER_UNKNOWN)
        && (segment.bitField0 & 2048) != 0) {
      exitNumber = segment.exitNumber;
    }
    int speedLimitMph = -1;
    if (Maneuver.ROUNDABOUT_ENTER_AND_EXIT ==
        (Maneuver.forNumber(segment.maneuverNumber) != null
            ? Maneuver.forNumber(segment.maneuverNumber)
            : Maneuver.MANEUVER_UNKNOWN)
        && (segment.bitField0 & 1024) != 0) {
      speedLimitMph = segment.speedLimitMph;
    }

    // The same list is searched in the destination branch and then stored in the result.
    List<RouteAlert> routeAlerts =
        (segment.stepDetails == null ? RouteStepDetailsProto.DEFAULT_INSTANCE : segment.stepDetails)
            .routeAlerts;

    Side side = Side.forNumber(segment.drivingSideNumber);
    if (side == null) {
      side = Side.NONE;
    }

    // Stored in the result in non-null form, unlike the raw message field.
    RouteStepDetailsProto stepDetails = segment.stepDetails;
    if (stepDetails == null) {
      stepDetails = RouteStepDetailsProto.DEFAULT_INSTANCE;
    }

    // Fall back to the origin when no starting point is given.
    IntPoint effectiveOrigin;
    if (stepOrigin == null) {
      effectiveOrigin = ORIGIN_POINT;
    } else {
      effectiveOrigin = stepOrigin;
    }

    // A suppressed lane info entry yields an empty string instead of its text.
    String dynamicCircleColor = null;
    // Left null when bit 8 is clear, which distinguishes "no lane info" from the empty string of a
    // suppressed entry.
    if ((segment.bitField0 & 8) != 0) {
      LaneInfo laneInfo =
          segment.laneInfo == null
              ? LaneInfo.DEFAULT_INSTANCE
              : segment.laneInfo;
      if (laneInfo.suppressed) {
        dynamicCircleColor = "";
      } else {
        dynamicCircleColor = laneInfo.text;
      }
    }

    // Each transit proto uses up one step index whether or not it is mapped, and protos without
    // bit 1 are skipped. For example, a starting stepIndex of 5 with protos [set, unset, set]
    // gives steps numbered 5 and 7.
    List<RouteStepProto> transitSteps = segment.transitSteps;
    List<RouteStep> mappedTransitSteps =
        new ArrayList<>(transitSteps.size());
    for (RouteStepProto step : transitSteps) {
      RouteStep mappedStep = null;
      if ((step.bitField0 & 1) != 0) {
        RouteStepBuilder stepBuilder = new RouteStepBuilder();
        StepAction action = StepAction.forNumber(step.actionNumber);
        if (action == null) {
          // Unknown action numbers become PREPARE.
          action = StepAction.PREPARE;
        }
        stepBuilder.action = action;
        stepBuilder.text = step.text;
        stepBuilder.startDistance = step.startDistance;
        stepBuilder.endDistance = step.endDistance;
        stepBuilder.priority = step.priority;
        stepBuilder.stepIndex = stepIndex;
        // Null unless bit 32 marks extra details as present.
        stepBuilder.extraDetails = (step.bitField0 & 32) != 0 ? step.extraDetails : null;
        for (NavigationPrefs pref : step.prefs) {
          stepBuilder.addItem(Holders.of(new NavigationPrefsItem(pref)));
        }
        mappedStep = new RouteStep(stepBuilder);
      }
      stepIndex++;
      if (mappedStep != null) {
        mappedTransitSteps.add(mappedStep);
      }
    }

    // Convert the lane groups; a group with an unreadable segment is skipped.
    int originalLaneCount = segment.lanes.size();
    List<Lane> lanes = new ArrayList<>(originalLaneCount);
    for (int i = 0; i < originalLaneCount; i++) {
      LocationHistory proto = segment.lanes.get(i);
      Lane lane = null;
      // A lane is built only when its bit 1 is set, it has at least one segment, and every segment
      // has bit 1 set. Any failing segment stops the loop and rejects the whole group.
      if ((proto.bitField0 & 1) != 0) {
        int segmentCount = proto.segments.size();
        if (segmentCount != 0) {
          List<LaneTurn> turns = new ArrayList<>(segmentCount);
          boolean complete = true;
          for (int j = 0; j < segmentCount; j++) {
            SegmentInfo info = proto.segments.get(j);
            if ((info.bitField0 & 1) == 0) {
              complete = false;
              break;
            }
            LaneDirection direction = LaneDirection.forNumber(info.directionNumber);
            if (direction == null) {
              // Unknown lane directions are shown as straight.
              direction = LaneDirection.STRAIGHT;
            }
            turns.add(new LaneTurn(direction, info.highlighted));
          }
          if (complete) {
            int groupType = StepGroup.forNumber(proto.groupType);
            // A group type of 0 is replaced with the default value.
            if (groupType == 0) {
              groupType = StepGroup.DEFAULT_VALUE;
            }
            lane = new Lane(groupType, turns);
          }
        }
      }
      if (lane != null) {
        lanes.add(lane);
      }
    }
    // Drop all lanes if any of them could not be converted.
    if (originalLaneCount != lanes.size()) {
      // For example, three groups with one rejected give two lanes against a count of three. The
      // result then gets no lanes at all rather than a partial set.
      lanes.clear();
    }

    MapBoxData mapBox = segment.mapBox;

    // Collect the road name details of the step.
    List<Details> detailsArray = segment.details;
    List<RoadNameStep> details = new ArrayList<>();
    for (Details detailsProto : detailsArray) {
      // The side is decoded from the segment again, so it equals turnSide here, before the
      // destination branch may change turnSide. Details for which fromDetails returns null are
      // dropped.
      Side2 turningSide = Side2.forNumber(segment.sideNumber);
      if (turningSide == null) {
        turningSide = Side2.SIDE_UNSPECIFIED;
      }
      RoadNameStep detail =
          RoadNameStep.fromDetails(
              detailsProto, turningSide);
      if (detail != null) {
        details.add(detail);
      }
    }

    List<WaypointBadge> waypointBadgeInfos = segment.waypointBadges;
    ListBuilder<LayerEntry> layerEntryListBuilder = new ListBuilder<>();
    for (WaypointBadge badge : waypointBadgeInfos) {
      // A badge becomes a layer entry only when bits 1, 2 and 4 are all set. A null feature id or
      // position falls back to its default instance, the position is read as fixed-point
      // coordinates, and zoom bounds are taken as they are.
      var layerEntry =
          ((badge.bitField0 & 1) != 0 && (badge.bitField0 & 2) != 0 && (badge.bitField0 & 4) != 0)
              ? new LayerEntry(
                  badge.label,
                  new MapFeatureType(
                      badge.featureId == null
                          ? FeatureIdProto.DEFAULT_INSTANCE.high
                          : badge.featureId.high,
                      badge.featureId == null
                          ? FeatureIdProto.DEFAULT_INSTANCE.low
                          : badge.featureId.low),
                  IntPoint.fromFixed(
                      badge.position == null
                          ? PointProto.DEFAULT_INSTANCE.latitude
                          : badge.position.latitude,
                      badge.position == null
                          ? PointProto.DEFAULT_INSTANCE.longitude
                          : badge.position.longitude),
                  badge.minZoom,
                  badge.maxZoom)
              : null;
      if (layerEntry != null) {
        layerEntryListBuilder.add(layerEntry);
      }
    }
    ImmutableList<LayerEntry> waypointBadgeLayers = layerEntryListBuilder.build();


    // A destination step without an instruction takes its text from the title and address
    // details, falling back to the route parameters.
    String territoryName = null;
    // Becomes true only when a destination instruction has to be rebuilt. It does not depend on
    // which side the alerts report.
    boolean isArrivingOnLeft = false;
    if (maneuver == Maneuver.DESTINATION) {
      if (Strings.isNullOrEmpty(instruction)) {
        // The first title detail with non-empty text supplies the name. Address details with
        // non-empty text are joined by newlines.
        String routingName = "";
        for (RoadNameStep detail : details) {
          if (detail.getType() == StepType.TYPE_TITLE &&
              !Strings.isNullOrEmpty(detail.getText())) {
            routingName = detail.getText();
            break;
          }
        }
        StringBuilder addresses = new StringBuilder();
        for (RoadNameStep detail : details) {
          if (detail.getType() == StepType.TYPE_ADDRESS &&
              !Strings.isNullOrEmpty(detail.getText())) {
            if (addresses.length() > 0) {
              addresses.append('\n');
            }
            addresses.append(detail.getText());
          }
        }
        // With a title, the title becomes the instruction and the addresses become the territory.
        // Without one, the addresses are the instruction and territory is null. For example, title
        // "Cafe" with addresses "A" and "B" gives instruction "Cafe" and territory "A\nB".
        instruction = addresses.toString();
        territoryName = routingName.length() > 0 ? instruction : null;
        instruction = routingName.length() > 0 ? routingName : instruction;

        // Only when both title and addresses are empty does the display name replace them, and the
        // territory is then cleared. A null routeParams leaves the instruction empty.
        if (routeParams != null && Strings.isNullOrEmpty(instruction)) {
          instruction = routeParams.getDisplayName();
          territoryName = null;
        }
        isArrivingOnLeft = true;
      }

      var unusedSideMapping = GuidanceConstants.SIDE_MAPPING;
      // The side of the road the destination is on decides the turn side.
      Side destinationSideOfDrivingOp = Side.NONE;
      // The first alert with bit 8 set, road side SIDE_OF_ROAD and bit 262144 set decides the
      // side. Later alerts are not examined.
      if (routeAlerts != null) {
        for (RouteAlert alert : routeAlerts) {
          if ((alert.bitField0 & 8) != 0) {
            RoadSide roadSide = RoadSide.forNumber(alert.roadSideNumber);
            if (roadSide == null) {
              roadSide = RoadSide.UNKNOWN;
            }
            if (roadSide == RoadSide.SIDE_OF_ROAD && (alert.bitField0 & 262144) != 0) {
              Side sideOfDrivingOp = Side.forNumber(alert.sideNumber);
              if (sideOfDrivingOp == null) {
                sideOfDrivingOp = Side.NONE;
              }
              destinationSideOfDrivingOp = sideOfDrivingOp;
              break;
            }
          }
        }
      }
      // Side ordinals 1 and 2 force the left or right turn side. Any other ordinal keeps the side
      // decoded from the segment.
      int ordinal = destinationSideOfDrivingOp.ordinal();
      if (ordinal == 1) {
        turnSide = Side2.SIDE_LEFT;
      } else if (ordinal == 2) {
        turnSide = Side2.SIDE_RIGHT;
      }
    }

    ParkingSummary parkingSummary = null;
    // Null unless bit 4096 is set. A set bit with a null message yields the default summary rather
    // than null.
    if ((segment.bitField0 & 4096) != 0) {
      parkingSummary =
          segment.parkingSummary != null
              ? segment.parkingSummary
              : ParkingSummary.DEFAULT_INSTANCE;
    }
    String drivingLaneInstructions = segment.drivingLaneInstructions;

    // Piece together the text for the accessibility description
    StringBuilder talkbackTextBuilder = new StringBuilder();
    // Parts are appended with no separator in this order: lane info text (lane info bit 2),
    // maneuver label (bit 64), turn type label (bit 128), turn variant minus one (bit 512), then
    // each detail's type label and text.
    LaneInfo possibleLaneInfo =
        (segment.laneInfo == null ? LaneInfo.DEFAULT_INSTANCE : segment.laneInfo);
    if ((possibleLaneInfo.bitField0 & 2) != 0) {
      talkbackTextBuilder.append(
          (segment.laneInfo == null ? LaneInfo.DEFAULT_INSTANCE : segment.laneInfo).text);
    }
    if ((segment.bitField0 & 64) != 0) {
      talkbackTextBuilder.append(
          (Maneuver.forNumber(segment.maneuverNumber) != null
              ? Maneuver.forNumber(segment.maneuverNumber)
              : Maneuver.MANEUVER_UNKNOWN)
              .label);
    }
    if ((segment.bitField0 & 128) != 0) {
      talkbackTextBuilder.append(
          (TurnType.forNumber(segment.turnTypeNumber) != null
              ? TurnType.forNumber(segment.turnTypeNumber)
              : TurnType.TURN_UNKNOWN)
              .label);
    }
    if ((segment.bitField0 & 512) != 0) {
      int roundAboutNumber =
          TurnVariant.forNumber(segment.turnVariantNumber);
      // A looked-up value of 0 is replaced with the default before one is subtracted. For example,
      // a variant of 3 appends "2".
      if (roundAboutNumber == 0) {
        roundAboutNumber = TurnVariant.DEFAULT_VALUE;
      }
      talkbackTextBuilder.append(roundAboutNumber - 1);
    }
    for (Details detailsProto : segment.details) {
      if ((detailsProto.bitField0 & 1) != 0) {
        StepType stepType = StepType.forNumber(detailsProto.typeNumber);
        if (stepType == null) {
          // Unknown detail types are spoken with the to-road-name label.
          stepType = StepType.TYPE_TO_ROAD_NAME;
        }
        talkbackTextBuilder.append(stepType.label);
      }
      if ((detailsProto.bitField0 & 2) != 0) {
        talkbackTextBuilder.append(detailsProto.text);
      }
    }
    String talkbackDescription = talkbackTextBuilder.toString();

    // For any step that is not DESTINATION, territory stays null, territoryOnLeft stays false, and
    // the side is the one decoded from the segment.
    StepBuilderResult result = new StepBuilderResult();
    result.startingPoint = effectiveOrigin;
    result.maneuver = maneuver;
    result.side = turnSide;
    result.turnType = turnType;
    result.exitNumber = exitNumber;
    result.speedLimitMph = speedLimitMph;
    result.reroutingDistance = metersToReroute;
    result.reroutingDistanceScale = reroutingScale;
    result.roadType = roadType;
    result.instruction = instruction;
    result.territory = territoryName;
    result.territoryOnLeft = isArrivingOnLeft;
    result.extraInstructions = details;
    result.routeAlerts = routeAlerts;
    result.transitSteps = mappedTransitSteps;
    result.laneInfo = lanes;
    result.mapBox = mapBox;
    result.stepDetails = stepDetails;
    result.parkingSummary = parkingSummary;
    result.drivingLaneInstructions = drivingLaneInstructions;
    result.dynamicCircleColor = dynamicCircleColor;
    result.drivingSide = side;
    result.sharedId = segment.sharedId;
    result.lastTurnPrompt = segment.lastTurnPrompt;
    result.waypointIdHash = ImmutableList.copyOf(segment.waypointIdHashes);
    result.videoUuid = segment.videoUuid;
    result.waypointBadgeLayers = waypointBadgeLayers;
    result.talkbackDescription = talkbackDescription;
    return result;
  }

  /**
   * Rebuilds routeLeg as a phantom step. The instruction becomes the stops label, " · " and the
   * pluralised stop count from the trip segment. The territory is cleared, the polyline comes from
   * the trip step's geometry shape, and route alerts are emptied. For example, a stopCount of 3
   * selects the plural form for 3 and formats 3 into it.
   */
  static RouteLeg2 applyDisplayText(
      Resources resources, TripStep tripStep, RouteLeg2 routeLeg) {
    final StepBuilderResult builder = routeLeg.toBuilder();
    TripSegment segmentDisplay =
        tripStep.segment == null ? TripSegment.DEFAULT_INSTANCE : tripStep.segment;
    final int remainingSegments = segmentDisplay.stopCount;
    String additionalStops =
        resources.getString(StringResources.STOPS_LABEL)
            + " · "
            + resources.getQuantityString(
                PluralResources.STOP_COUNT, remainingSegments, new Object[] {remainingSegments});
    builder.instruction = additionalStops;
    builder.territory = null;

    // A missing geometry or shape falls back to default instances, so the polyline field is always
    // read from a non-null message.
    ShapeMessage shape = (tripStep.geometry == null ? StepGeometry.DEFAULT_INSTANCE
      : tripStep.geometry).shape;
    if (shape == null) {
      shape = ShapeMessage.DEFAULT_INSTANCE;
    }
    builder.encodedPolyline = shape.encodedPolyline;
    int unusedFlags = ImmutableList.FLAGS;
    builder.routeAlerts = EmptyImmutableList.INSTANCE;
    builder.isPhantomStep = true;
    return new RouteLeg2(builder);
  }

  /**
   * Return the road name step of the given leg, or of the following leg when the leg itself has
   * none.
   */
  public static RoadNameStep findUturnRoadName(RouteLeg2 leg) {
    if (leg == null) {
      return null;
    }

    // A departing leg with a road name is answered from its own road name step.
    if (leg.maneuver == Maneuver.DEPART &&
        leg.hasRoadName) {
      return leg.roadNameStep();
    }

    // A U-turn leg uses its first TO_ROAD_NAME step. If it has none, the search falls through to
    // the next leg.
    if (leg.maneuver == Maneuver.UTURN) {
      RoadNameStep step = findToRoadNameStep(leg);
      if (step != null) {
        return step;
      }
    }

    // Otherwise look at the road name of the next leg.
    RouteLeg2 nextLeg = leg.nextLeg;
    // The next leg must exist, have a maneuver in TURN_MANEUVERS and carry a road name; otherwise
    // the answer is null.
    if (nextLeg == null ||
        !TURN_MANEUVERS.contains(nextLeg.maneuver) ||
        !nextLeg.hasRoadName) {
      return null;
    }

    RoadNameStep step;
    // A U-turn on the next leg again takes its first TO_ROAD_NAME step instead of its road name
    // step.
    if (nextLeg.maneuver == Maneuver.UTURN) {
      step = findToRoadNameStep(nextLeg);
    } else {
      step = nextLeg.roadNameStep();
    }
    // The chosen step is returned only when its type is TO_ROAD_NAME or FOLLOW_ROAD_NAME.
    if (step == null || !ROAD_NAME_TYPES.contains(step.getType())) {
      return null;
    }

    return step;
  }

  /** Return true if the maneuver is a turn or u-turn. */
  public static boolean isTurnOrUturn(Maneuver maneuver) {
    return maneuver == Maneuver.TURN ||
        maneuver == Maneuver.UTURN;
  }

  /** Return the first step for the leg with type TO_ROAD_NAME. */
  private static RoadNameStep findToRoadNameStep(RouteLeg2 leg) {
    // Scans roadNames in order and returns null when no step matches, including when the list is
    // empty.
    for (RoadNameStep step : leg.roadNames) {
      if (step.getType() == StepType.TYPE_TO_ROAD_NAME) {
        return step;
      }
    }
    return null;
  }
}
