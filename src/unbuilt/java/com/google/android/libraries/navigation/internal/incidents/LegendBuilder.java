/*
 * Turns route incidents and overlay label configs into map features. In legacy mode they are built
 * as provider labels; otherwise they become entities created on the navigation session. buildItems
 * makes one marker per RouteUpdate and one label per enabled OverlayConfig. Both fill a
 * ServiceStatus builder through an Accessor (position, icon group, text, extensions) and then
 * finish it. Every finished item goes into the public results list, and in direct mode each
 * marker's registered style handle is also kept in routes. flushPending later completes the
 * handles in queued and moves them into results; both methods guard these lists with this object's
 * monitor.
 */
package com.google.android.libraries.navigation.internal.incidents;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.base.Joiner;
import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.base.TextSplitters;
import com.google.android.libraries.navigation.internal.callouts.CalloutOptions;
import com.google.android.libraries.navigation.internal.messages6.ExtensionDescriptors;
import com.google.android.libraries.navigation.internal.callout2.CalloutUtil;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.entities.FeatureEntity;
import com.google.android.libraries.navigation.internal.proto.RouteEventSource;
import com.google.android.libraries.navigation.internal.ob.ProtoConverters;
import com.google.android.libraries.navigation.internal.zv.Maneuver;
import com.google.android.libraries.navigation.internal.icons.IconType;
import com.google.android.libraries.navigation.internal.icons.NumberedValue;
import com.google.android.libraries.navigation.internal.label.LabelConfig;
import com.google.android.libraries.navigation.internal.label.LabelConfigBuilder;
import com.google.android.libraries.navigation.internal.label.LabelHandle;
import com.google.android.libraries.navigation.internal.label.LabelProvider;
import com.google.android.libraries.navigation.internal.ny.Accessor;
import com.google.android.libraries.navigation.internal.ny.DelegatingImageFactory;
import com.google.android.libraries.navigation.internal.ny.DirectAccessor;
import com.google.android.libraries.navigation.internal.ny.ImageFactory;
import com.google.android.libraries.navigation.internal.labels.RenderedFeature;
import com.google.android.libraries.navigation.internal.qr.LegendMultiZoomStyle;
import com.google.android.libraries.navigation.internal.legend.LegendStyleRef;
import com.google.android.libraries.navigation.internal.mapfeatures.LegendStyleType;
import com.google.android.libraries.navigation.internal.messages5.MapLabel;
import com.google.android.libraries.navigation.internal.messages5.MapLabelBuilder;
import com.google.android.libraries.navigation.internal.mapfeatures.PointProto;
import com.google.android.libraries.navigation.internal.messages5.ResponseStatus;
import com.google.android.libraries.navigation.internal.mapfeatures.ResponseStatusBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteConfig;
import com.google.android.libraries.navigation.internal.messages5.RouteConfigBuilder;
import com.google.android.libraries.navigation.internal.mapfeatures.RouteFields;
import com.google.android.libraries.navigation.internal.messages5.RouteGuidance;
import com.google.android.libraries.navigation.internal.mapfeatures.RouteGuidanceBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteOptions;
import com.google.android.libraries.navigation.internal.messages5.RouteOptionsBuilder;
import com.google.android.libraries.navigation.internal.messages5.RouteStep;
import com.google.android.libraries.navigation.internal.messages5.RouteStepBuilder;
import com.google.android.libraries.navigation.internal.messages5.ServiceStatus;
import com.google.android.libraries.navigation.internal.mapfeatures.ServiceStatusBuilder;
import com.google.android.libraries.navigation.internal.mapfeatures.TextSegment;
import com.google.android.libraries.navigation.internal.mapfeatures.TextSegmentBuilder;
import com.google.android.libraries.navigation.internal.messages5.TextStyle;
import com.google.android.libraries.navigation.internal.messages5.TextStyleBuilder;
import com.google.android.libraries.navigation.internal.messages5.WorldEncoding;
import com.google.android.libraries.navigation.internal.navhints.NavigationHintBuilder;
import com.google.android.libraries.navigation.internal.navhints.NavigationHintProto;
import com.google.android.libraries.navigation.internal.proto.ExtensionField;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder;
import com.google.android.libraries.navigation.internal.rendering.IncidentRenderer;
import com.google.android.libraries.navigation.internal.nz.NavigationSession;
import com.google.android.libraries.navigation.internal.nz.ResourceHandle;
import com.google.android.libraries.navigation.internal.text.StringSplitter;
import com.google.android.libraries.navigation.internal.image.ImageDimensions;
import com.google.android.libraries.navigation.internal.guidance2.IncidentType;
import com.google.android.libraries.navigation.internal.tj.IncidentMappings;
import com.google.android.libraries.navigation.internal.trafficproto.RouteIncidentType;
import com.google.android.libraries.navigation.internal.routing.RouteUpdate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Builds map features for incident markers and legend labels, either through the label provider
 * or directly through the navigation session.
 */
public final class LegendBuilder {

    /**
     * Incidents to draw as markers; each yields exactly one result.
     */
    private final ImmutableList<RouteUpdate> inputs;
    /**
     * Label configs; only those whose isEnabled is true produce a result.
     */
    private final ImmutableList<OverlayConfig> labels;

    /**
     * Supplies the LabelProvider in legacy mode; get is called once per marker and once per label.
     */
    private final Lookup provider;
    private final NavigationSession service;
    public final IncidentRenderer renderTarget;
    /**
     * Wraps renderTarget. In direct mode it registers marker style requests and supplies label
     * icon and text styles by size.
     */
    private final ImageFactory converter;
    /**
     * True selects the provider-based path in buildItems, false the session-entity path.
     */
    private final boolean legacyMode;

    /**
     * Handles registered for marker styles in direct mode, one per incident, in input order.
     */
    public final List<ResourceHandle> routes = new ArrayList<>();

    /**
     * Raw list that mixes provider-built items, RenderedFeature wrappers and completed
     * LabelHandles; buildItems and flushPending append to it while holding this object's lock.
     */
    public final List results = new ArrayList<>();
    /**
     * Handles waiting for completion; flushPending drains it.
     */
    public final List<LabelHandle> queued = new ArrayList<>();

    public LegendBuilder(
            final ImmutableList<RouteUpdate> inputs,
            final ImmutableList<OverlayConfig> labels,
            final Lookup provider,
            final NavigationSession service,
            final IncidentRenderer renderTarget,
            final boolean legacyMode) {

        this.inputs = inputs;
        this.labels = labels;

        this.provider = provider;
        this.service = service;
        this.renderTarget = renderTarget;
        // Created once, so every registration in buildItems goes through the same factory tied to
        // renderTarget.
        this.converter = new DelegatingImageFactory(renderTarget);
        this.legacyMode = legacyMode;
    }

    /** Builds a style request holding the icon URL of the given incident. */
    static RouteGuidance buildRequest(final RouteUpdate input) {
        // Built bottom-up: the TextStyle is filled and added to the options, the options are built
        // and set on the config, then the config is added to the guidance.
        final RouteGuidanceBuilder guidance =
                (RouteGuidanceBuilder) RouteGuidance.DEFAULT_INSTANCE.createBuilder();
        final RouteConfigBuilder config = (RouteConfigBuilder) RouteConfig.DEFAULT_INSTANCE.createBuilder();
        final RouteOptionsBuilder options = (RouteOptionsBuilder) RouteOptions.DEFAULT_INSTANCE.createBuilder();
        final TextStyleBuilder textStyle = (TextStyleBuilder) TextStyle.DEFAULT_INSTANCE.createBuilder();
        final String iconUrl = input.iconUrl;
        // Fields are written directly on the builder's instance, so copyOnWrite must run first
        // whenever that instance is not mutable; otherwise a shared default message would be
        // changed.
        if (!textStyle.instance.isMutable()) {
            textStyle.copyOnWrite();
        }
        TextStyle style = (TextStyle) textStyle.instance;
        // getClass throws NullPointerException for a null icon URL before any field is set.
        iconUrl.getClass();
        // Each direct write also sets its presence bit in bitField0_; without it the field would
        // read as unset.
        style.bitField0_ |= 1;
        style.iconUrl = iconUrl;
        if (!textStyle.instance.isMutable()) {
            textStyle.copyOnWrite();
        }
        style = (TextStyle) textStyle.instance;
        style.bitField0_ |= 8;
        style.iconType = 4;
        options.addTextStyle(textStyle);
        if (!config.instance.isMutable()) {
            config.copyOnWrite();
        }
        final RouteConfig routeConfig = (RouteConfig) config.instance;
        final RouteOptions builtOptions = (RouteOptions) options.build();
        builtOptions.getClass();
        routeConfig.options = builtOptions;
        routeConfig.bitField0_ |= 4;
        guidance.addRouteConfig(config);
        return (RouteGuidance) guidance.build();
    }

    /** Fills in position, icon, text lines and label extensions for a legend label. */
    private static void populateLabel(
            final Accessor figure,
            final ImageFactory converter,
            final OverlayConfig config) {
        // A zero width or height in the label spec falls back to 168 or 166. For example, a spec
        // with width 0 and height 40 uses 168 for the icon style and 40 for the text style.
        final int width = config.labelSpec().width() != 0 ? config.labelSpec().width() : 168;
        final int height = config.labelSpec().height() != 0 ? config.labelSpec().height() : 166;
        final ServiceStatusBuilder feature = figure.builder();

        // set up the anchor position
        final RouteStepBuilder stepBuilder = (RouteStepBuilder) RouteStep.DEFAULT_INSTANCE.createBuilder();
        // The spec's position is converted to a PointProto, wrapped in a RouteStep and stored as
        // the feature's position.
        final PointProto point = ProtoConverters.toProto(config.labelSpec().position());
        if (!stepBuilder.instance.isMutable()) {
            stepBuilder.copyOnWrite();
        }
        final RouteStep step = (RouteStep) stepBuilder.instance;
        point.getClass();
        step.location = point;
        step.bitField0_ |= 1;
        if (!feature.instance.isMutable()) {
            feature.copyOnWrite();
        }
        ServiceStatus status = (ServiceStatus) feature.instance;
        final RouteStep builtStep = (RouteStep) stepBuilder.build();
        builtStep.getClass();
        status.position = builtStep;
        status.bitField0_ |= 8;

        final ResponseStatusBuilder iconGroup =
                (ResponseStatusBuilder) ResponseStatus.DEFAULT_INSTANCE.createBuilder();
        // A single icon segment whose style comes from converter.iconFor(width).
        iconGroup.addSegment(figure.newSegment(converter.iconFor(width)));
        if (!feature.instance.isMutable()) {
            feature.copyOnWrite();
        }
        status = (ServiceStatus) feature.instance;
        final ResponseStatus icons = (ResponseStatus) iconGroup.build();
        icons.getClass();
        status.iconGroup = icons;
        status.bitField0_ |= 1;

        final String text = config.labelSpec().text();
        // Wrapping only happens when the plain split gives more than two lines; otherwise the
        // split lines are used as they are.
        List<String> lines = StringSplitter.split(text);
        final int limit = 2;
        if (lines.size() > limit) {
            // re-wrap long segments at 20 characters and keep at most two lines
            final List<String> parts = new ArrayList<>();
            // Each segment longer than 20 characters is re-wrapped word by word: a word joins the
            // current line with a space while the running length, counting that space, stays at
            // most 20. For "the quick brown foxes jumped" the lengths run 3, 9, 15, then 21 for
            // "foxes", which starts a new line, giving "the quick brown" and "foxes jumped".
            for (final String part : (Iterable<String>) TextSplitters.SEGMENTS.split(text)) {
                parts.add(part);
            }
            final String[] segments = parts.toArray(new String[0]);
            final List<String> sequences = new ArrayList<>();
            for (final String segment : segments) {
                if (segment.length() > 20) {
                    final StringBuilder sb = new StringBuilder();
                    int length = 0;
                    for (final String token : (Iterable<String>) TextSplitters.WORDS.split(segment)) {
                        if (length == 0) {
                            length = token.length();
                        } else {
                            length = length + token.length() + 1;
                            if (length <= 20) {
                                sb.append(' ');
                            } else {
                                sb.append('\n');
                                length = token.length();
                            }
                        }
                        sb.append(token);
                    }
                    sequences.add(sb.toString());
                } else {
                    sequences.add(segment);
                }
            }

            final String output = Joiner.on('\n').join(sequences);
            final String[] lineSplit = output.split("\n");
            final StringBuilder buffer = new StringBuilder();
            // Only the first two wrapped lines are kept, each followed by a space, and the result
            // is split again.
            for (int i = 0; i < lineSplit.length && i < limit; i++) {
                buffer.append(lineSplit[i]);
                buffer.append(" ");
            }

            lines = StringSplitter.split(buffer.toString());
            // If that split still gives more than two lines, the first two wrapped lines are used
            // directly.
            if (lines.size() > limit) {
                lines = Arrays.asList(lineSplit).subList(0, limit);
            }

            if (!lines.isEmpty()) {
                // ellipsize last line
                final int index = Math.min(limit, lines.size()) - 1;
                final String last = lines.get(index);
                lines.set(
                        index,
                        ((last.length() > 1 && (last.length() == 20))
                                ? last.substring(0, last.length() - 1) : last)
                                + '\u2026');
            }
        }

        // one text segment per line, every line after the first starting a new line
        final Object textStyle = converter.iconFor(height);
        final ResponseStatusBuilder textGroup =
                (ResponseStatusBuilder) ResponseStatus.DEFAULT_INSTANCE.createBuilder();
        for (int i = 0; i < lines.size(); i++) {
            final TextSegmentBuilder segmentBuilder = figure.newSegment(textStyle);
            final String line = lines.get(i);
            if (!segmentBuilder.instance.isMutable()) {
                segmentBuilder.copyOnWrite();
            }
            TextSegment segment = (TextSegment) segmentBuilder.instance;
            line.getClass();
            segment.bitField0_ |= 1;
            segment.text = line;
            // The first segment continues the label and every later one is flagged to begin a new
            // line, so segment order must follow line order.
            final boolean startsNewLine = i > 0;
            if (!segmentBuilder.instance.isMutable()) {
                segmentBuilder.copyOnWrite();
            }
            segment = (TextSegment) segmentBuilder.instance;
            segment.bitField0_ |= 0x20;
            segment.startsNewLine = startsNewLine;
            textGroup.addSegment(segmentBuilder);
        }
        if (!feature.instance.isMutable()) {
            feature.copyOnWrite();
        }
        status = (ServiceStatus) feature.instance;
        final ResponseStatus textLines = (ResponseStatus) textGroup.build();
        textLines.getClass();
        status.textGroup = textLines;
        status.bitField0_ |= 2;

        // The MapLabel extension carries the full, unwrapped spec text plus the high and low
        // halves of the feature id.
        final ExtensionField labelField = RouteFields.MAP_LABEL;
        final MapLabelBuilder labelBuilder = (MapLabelBuilder) MapLabel.DEFAULT_INSTANCE.createBuilder();
        final String labelText = config.labelSpec().text();
        if (!labelBuilder.instance.isMutable()) {
            labelBuilder.copyOnWrite();
        }
        MapLabel label = (MapLabel) labelBuilder.instance;
        labelText.getClass();
        label.bitField0_ |= 0x200;
        label.text = labelText;
        final long idHigh = config.labelSpec().featureId().high;
        if (!labelBuilder.instance.isMutable()) {
            labelBuilder.copyOnWrite();
        }
        label = (MapLabel) labelBuilder.instance;
        label.bitField0_ |= 0x10;
        label.idHigh = idHigh;
        final long idLow = config.labelSpec().featureId().low;
        if (!labelBuilder.instance.isMutable()) {
            labelBuilder.copyOnWrite();
        }
        label = (MapLabel) labelBuilder.instance;
        label.bitField0_ |= 0x20;
        label.idLow = idLow;
        feature.setExtension(labelField, (MapLabel) labelBuilder.build());

        // Callout options start from CalloutUtil.optionsBuilder(feature), are marked pinned and
        // stored back, and the shared defaults extension is set alongside them.
        final MessageBuilder calloutBuilder = CalloutUtil.optionsBuilder(feature);
        if (!calloutBuilder.instance.isMutable()) {
            calloutBuilder.copyOnWrite();
        }
        final CalloutOptions callout = (CalloutOptions) calloutBuilder.instance;
        callout.bitField0_ |= 0x100;
        callout.pinned = true;
        feature.setExtension(ExtensionDescriptors.CALLOUT_OPTIONS, (CalloutOptions) calloutBuilder.build());
        feature.setExtension(ExtensionDescriptors.CALLOUT_DEFAULTS, CalloutUtil.DEFAULTS);

        // TURN maneuvers get priority 88; every other maneuver gets 112.
        if (config.maneuverType() == Maneuver.TURN) {
            if (!feature.instance.isMutable()) {
                feature.copyOnWrite();
            }
            status = (ServiceStatus) feature.instance;
            status.bitField0_ |= 0x200;
            status.priority = 88;
        } else {
            if (!feature.instance.isMutable()) {
                feature.copyOnWrite();
            }
            status = (ServiceStatus) feature.instance;
            status.bitField0_ |= 0x200;
            status.priority = 112;
        }

        // Enabled configs get anchor flags 17; buildItems, the only caller, already skips disabled
        // ones.
        if (config.isEnabled()) {
            if (!feature.instance.isMutable()) {
                feature.copyOnWrite();
            }
            status = (ServiceStatus) feature.instance;
            status.bitField0_ |= 0x80;
            status.anchorFlags = 17;
        }
    }

    /**
     * Adds a marker for the given incident, drawn with the given decoration.
     */
    private static void addMarker(
            final Accessor route,
            final RouteUpdate input,
            final Object decoration) {
        // A missing end point falls back to the default ImageDimensions, and its x and y are read
        // as E7 coordinates.
        ImageDimensions dims = input.endPoint;
        if (dims == null) {
            dims = ImageDimensions.DEFAULT_INSTANCE;
        }
        final IntPoint coords = IntPoint.fromE7(dims.x, dims.y);
        final Map types = IncidentMappings.INCIDENT_TYPES.map;
        // precision is read as a RouteIncidentType number; an unknown number gives null and is
        // treated as INCIDENT_OTHER. If the mapping has no IncidentType for it, checkNotNull
        // throws before the builder is touched.
        final RouteIncidentType incidentType = RouteIncidentType.forNumber(input.precision);
        final IncidentType type = (IncidentType) types.get(
                incidentType == null ? RouteIncidentType.INCIDENT_OTHER : incidentType);
        Preconditions.checkNotNull(type);
        final ServiceStatusBuilder feature = route.builder();

        final RouteStepBuilder stepBuilder = (RouteStepBuilder) RouteStep.DEFAULT_INSTANCE.createBuilder();
        final PointProto point = ProtoConverters.toProto(coords);
        if (!stepBuilder.instance.isMutable()) {
            stepBuilder.copyOnWrite();
        }
        final RouteStep step = (RouteStep) stepBuilder.instance;
        point.getClass();
        step.location = point;
        step.bitField0_ |= 1;
        if (!feature.instance.isMutable()) {
            feature.copyOnWrite();
        }
        ServiceStatus status = (ServiceStatus) feature.instance;
        final RouteStep builtStep = (RouteStep) stepBuilder.build();
        builtStep.getClass();
        status.position = builtStep;
        status.bitField0_ |= 8;

        final ResponseStatusBuilder iconGroup =
                (ResponseStatusBuilder) ResponseStatus.DEFAULT_INSTANCE.createBuilder();
        // The decoration is the multi-zoom style in legacy mode or the registered ResourceHandle
        // in direct mode; it styles the only icon segment.
        iconGroup.addSegment(route.newSegment(decoration));
        if (!feature.instance.isMutable()) {
            feature.copyOnWrite();
        }
        status = (ServiceStatus) feature.instance;
        final ResponseStatus icons = (ResponseStatus) iconGroup.build();
        icons.getClass();
        status.iconGroup = icons;
        status.bitField0_ |= 1;
        if (!feature.instance.isMutable()) {
            feature.copyOnWrite();
        }
        status = (ServiceStatus) feature.instance;
        status.bitField0_ |= 0x80;
        // Markers use anchor flags 1 and get no text group; the name travels only in the MapLabel
        // extension.
        status.anchorFlags = 1;

        final ExtensionField labelField = RouteFields.MAP_LABEL;
        final MapLabelBuilder labelBuilder = (MapLabelBuilder) MapLabel.DEFAULT_INSTANCE.createBuilder();
        final String name = input.name;
        if (!labelBuilder.instance.isMutable()) {
            labelBuilder.copyOnWrite();
        }
        final MapLabel label = (MapLabel) labelBuilder.instance;
        // A null incident name throws here.
        name.getClass();
        label.bitField0_ |= 0x200;
        label.text = name;
        feature.setExtension(labelField, (MapLabel) labelBuilder.build());

        final ExtensionField hintField = RouteFields.NAVIGATION_HINT;
        final NavigationHintBuilder hintBuilder =
                (NavigationHintBuilder) NavigationHintProto.DEFAULT_INSTANCE.createBuilder();
        // The icon number comes from the IconType mapped to the incident type; a type missing from
        // ICON_NUMBERS fails checkNotNull.
        final NumberedValue iconNumber = (IconType) IncidentMappings.ICON_NUMBERS.get(type);
        Preconditions.checkNotNull(iconNumber);
        final int number = iconNumber.getNumber();
        if (!hintBuilder.instance.isMutable()) {
            hintBuilder.copyOnWrite();
        }
        final NavigationHintProto hint = (NavigationHintProto) hintBuilder.instance;
        hint.bitField0_ |= 8;
        hint.iconNumber = number;
        feature.setExtension(hintField, (NavigationHintProto) hintBuilder.build());
    }

    /**
     * Synchronized, so results and routes are not appended to while flushPending holds the lock.
     * All markers are added before all labels, each group in input order.
     */
    public final synchronized void buildItems() {
        // generate route markers
        for (final RouteUpdate input : inputs) {
            // E7 latitude/longitude encoding, matching the E7 points written into the features.
            final WorldEncoding encoding = WorldEncoding.WORLD_ENCODING_LAT_LNG_E7;
            final Object item;
            // In legacy mode the style request is wrapped in a LegendMultiZoomStyle, and a
            // provider-backed accessor with no base style builds and finishes the feature.
            if (this.legacyMode) {
                final RouteGuidance request = buildRequest(input);
                final LegendMultiZoomStyle style = new LegendMultiZoomStyle(request);
                final LabelProvider labelProvider = (LabelProvider) this.provider.get();
                final LabelConfigBuilder labelConfig = LabelConfig.newBuilder();
                labelConfig.setWorldEncoding(encoding);
                final Accessor route = Accessor.forProvider(labelProvider, null, labelConfig.build());
                addMarker(route, input, style);
                item = route.finish();
            } else {
                final ImageFactory factory = this.converter;
                final RouteGuidance request = buildRequest(input);
                // In direct mode the request is registered first so its handle can decorate the
                // marker; the handle is also kept in routes.
                final ResourceHandle handle = ((DelegatingImageFactory) factory).register(request);
                this.routes.add(handle);
                final Accessor route = Accessor.forStyle(null);
                addMarker(route, input, handle);
                final ServiceStatus feature = ((DirectAccessor) route).finish();
                // The service must be a RouteEventSource. The entity is created from the finished
                // feature and prepared, then wrapped together with the service.
                final FeatureEntity entity = ((RouteEventSource) this.service).createEntity(feature, encoding);
                entity.prepare();
                item = new RenderedFeature(entity, this.service);
            }
            this.results.add(item);
        }

        // generate label markers
        for (final OverlayConfig config : labels) {
            // Disabled configs produce no result.
            if (!config.isEnabled()) {
                continue;
            }
            final WorldEncoding encoding = WorldEncoding.WORLD_ENCODING_LAT_LNG_E7;
            final Object item;
            if (this.legacyMode) {
                // Legacy labels use the micro landmark layout style through the provider and the
                // default image factory; direct labels take that style from renderTarget and use
                // converter.
                final LabelProvider labelProvider = (LabelProvider) this.provider.get();
                final LegendStyleRef style =
                        LegendStyleRef.of(LegendStyleType.LEGEND_STYLE_MICRO_LANDMARK_LABEL_LAYOUT);
                final LabelConfigBuilder labelConfig = LabelConfig.newBuilder();
                labelConfig.setWorldEncoding(encoding);
                final Accessor figure = Accessor.forProvider(labelProvider, style, labelConfig.build());
                populateLabel(figure, ImageFactory.DEFAULT, config);
                item = figure.finish();
            } else {
                final Accessor figure = Accessor.forStyle(
                        this.renderTarget.styleFor(LegendStyleType.LEGEND_STYLE_MICRO_LANDMARK_LABEL_LAYOUT));
                populateLabel(figure, this.converter, config);
                final ServiceStatus feature = ((DirectAccessor) figure).finish();
                final FeatureEntity entity = ((RouteEventSource) this.service).createEntity(feature, encoding);
                entity.prepare();
                item = new RenderedFeature(entity, this.service);
            }
            this.results.add(item);
        }
    }

    /** Completes the queued label handles and moves them into the results. */
    public final void flushPending() {
        // copy out while holding lock
        final List<LabelHandle> queuedImmediately;
        synchronized (this) {
            // Snapshot and clear under the lock, so handles queued later wait for the next flush
            // and concurrent flushes never share a handle.
            queuedImmediately = ImmutableList.copyOf(this.queued);
            this.queued.clear();
        }

        // complete outside the lock
        for (final LabelHandle next : queuedImmediately) {
            // complete runs without the lock, so it cannot block buildItems. If one handle throws,
            // the rest stay uncompleted and no handle from this snapshot reaches results.
            next.complete();
        }

        synchronized (this) {
            // Completed handles are appended after any items added while the lock was released.
            this.results.addAll(queuedImmediately);
        }
    }
}
