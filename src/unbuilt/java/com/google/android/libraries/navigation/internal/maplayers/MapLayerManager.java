/*
 * Keeps the set of enabled map layers both in memory and in a settings store, and pushes it to an
 * overlay renderer. The constructor loads the stored set, drops REALTIME and each unavailable
 * layer, and writes the cleaned set back. setEnabled builds a candidate set with withLayer and
 * lets each registered LayerListener veto it. It then always calls applyLayers, and persists only
 * when the layer ended up in the requested state. applyLayers syncs the renderer types of each
 * renderable layer, picks the base map, posts a snapshot event when logging is on and the set
 * changed, and logs the stored layer names.
 */
package com.google.android.libraries.navigation.internal.maplayers;

import com.google.android.libraries.navigation.internal.appevents.SegmentListCache;
import com.google.android.libraries.navigation.internal.config.ExperimentConfig;
import com.google.android.libraries.navigation.internal.events.EventDispatcher;
import com.google.android.libraries.navigation.internal.layerconfig.LayerConfig;
import com.google.android.libraries.navigation.internal.layers.LayerController;
import com.google.android.libraries.navigation.internal.layers.LayerListener;
import com.google.android.libraries.navigation.internal.layers.MapLayer;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.mapui.LayerType;
import com.google.android.libraries.navigation.internal.rendering.OverlayController;
import com.google.android.libraries.navigation.internal.settings4.PreferenceKey;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;
import com.google.android.libraries.navigation.internal.clock.Clock;
import com.google.android.libraries.navigation.internal.yg.Preconditions;
import com.google.android.libraries.navigation.internal.yi.ImmutableEnumSet;
import com.google.android.libraries.navigation.internal.yi.ImmutableList;
import com.google.android.libraries.navigation.internal.yi.ImmutableSet;
import com.google.android.libraries.navigation.internal.yi.RegularImmutableList;
import com.google.android.libraries.navigation.internal.yi.RegularImmutableSet;
import com.google.android.libraries.navigation.internal.yi.SetView;
import com.google.android.libraries.navigation.internal.yi.Sets;
import com.google.android.libraries.navigation.internal.yi.em_2;
import com.google.android.libraries.navigation.internal.yi.ev_2;
import com.google.android.libraries.navigation.internal.yi.mf_2;

import java.util.Collection;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class MapLayerManager implements LayerController {
	/**
	 * Nine layers in a fixed public order, built once in the static block; REALTIME is not among
	 * them.
	 */
	public static final ImmutableList ALL_LAYERS;
	private final LayerConfig config;
	/**
	 * Live set of enabled layers; setEnabled replaces it with a new copy rather than editing it in
	 * place, and isEnabled and applyLayers read it.
	 */
	public EnumSet enabledLayers;
	private final OverlayController renderer;
	public final LayerMarker listener;
	/**
	 * Maps a layer to the layers that withLayer removes when that layer is turned on; a layer with
	 * no key removes nothing.
	 */
	public final Map layerExclusions;
	private final Clock source;
	private final EventDispatcher dispatcher;
	/**
	 * Snapshot last posted to the dispatcher; because it starts empty, an empty enabled set never
	 * posts at first, since the two sets compare equal.
	 */
	private ImmutableSet lastEnabledLayers;
	/**
	 * Listeners that can veto setEnabled; it starts empty, so until it is replaced every change is
	 * accepted.
	 */
	public ImmutableList layerListeners;
	private final ExperimentConfig settings;
	/**
	 * Holds the persisted layer set under SettingKey.layersState, which is edited apart from
	 * enabledLayers.
	 */
	public final SettingsStore preferences;

	public MapLayerManager(LayerConfig layerConfig, SettingsStore settingsStore, OverlayController overlayController,
			EventDispatcher eventDispatcher, Clock clock, ExperimentConfig settings, Map map, LayerMarker layerMarker) {
		this.config = layerConfig;
		this.preferences = Preconditions.checkNotNull(settingsStore);
		this.renderer = Preconditions.checkNotNull(overlayController);
		this.settings = settings;
		this.source = clock;
		this.dispatcher = eventDispatcher;
		this.layerExclusions = map;
		this.listener = layerMarker;
		EnumSet copyOf = settingsStore.getEnumSet(SettingKey.layersState, MapLayer.class);
		// REALTIME is always dropped from the stored set at startup, whatever was saved.
		if (copyOf.contains(MapLayer.REALTIME)) {
			copyOf.remove(MapLayer.REALTIME);
		}
		// Layers whose available flag is false are dropped too, so a stored layer that is no
		// longer available stays off.
		for (MapLayer mapLayer : MapLayer.values()) {
			if (!mapLayer.available) {
				copyOf.remove(mapLayer);
			}
		}
		// Writing the cleaned set back makes the store and enabledLayers start out equal.
		settingsStore.putEnumSet(SettingKey.layersState, copyOf);
		// A separate copy, so later edits to enabledLayers never change the local set handed to
		// putEnumSet.
		this.enabledLayers = EnumSet.copyOf(copyOf);
		this.lastEnabledLayers = RegularImmutableSet.EMPTY;
		this.layerListeners = RegularImmutableList.EMPTY;
	}

	static {
		ev_2 dependencyMapBuilder = new ev_2();
		ALL_LAYERS = ImmutableList.m(new Object[] { MapLayer.TRAFFIC, MapLayer.TRANSIT,
				MapLayer.BICYCLING, MapLayer.SATELLITE, MapLayer.TERRAIN, MapLayer.COVID19, MapLayer.STREETVIEW,
				MapLayer.THREE_DIMENSIONAL, MapLayer.AIR_QUALITY });
		dependencyMapBuilder.f(MapLayer.BICYCLING,
				ImmutableSet.of(MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19, MapLayer.AIR_QUALITY));
		dependencyMapBuilder.f(MapLayer.TRAFFIC,
				ImmutableSet.of(MapLayer.TRANSIT, MapLayer.COVID19, MapLayer.AIR_QUALITY));
		dependencyMapBuilder.f(MapLayer.TRANSIT, ImmutableSet.of(MapLayer.TRAFFIC, MapLayer.THREE_DIMENSIONAL,
				MapLayer.COVID19, MapLayer.AIR_QUALITY));
		dependencyMapBuilder.f(MapLayer.SATELLITE,
				ImmutableSet.of(MapLayer.TERRAIN, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19));
		dependencyMapBuilder.f(MapLayer.TERRAIN,
				ImmutableSet.of(MapLayer.SATELLITE, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19));
		dependencyMapBuilder.f(MapLayer.STREETVIEW,
				ImmutableSet.of(MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19, MapLayer.AIR_QUALITY));
		dependencyMapBuilder.f(MapLayer.THREE_DIMENSIONAL,
				ImmutableSet.of(MapLayer.BICYCLING, MapLayer.TRANSIT, MapLayer.SATELLITE, MapLayer.TERRAIN,
						MapLayer.STREETVIEW, MapLayer.COVID19, new MapLayer[] { MapLayer.AIR_QUALITY }));
		dependencyMapBuilder.f(MapLayer.COVID19,
				ImmutableSet.of(MapLayer.BICYCLING, MapLayer.TRAFFIC, MapLayer.TRANSIT, MapLayer.TERRAIN,
						MapLayer.SATELLITE, MapLayer.STREETVIEW,
						new MapLayer[] { MapLayer.THREE_DIMENSIONAL, MapLayer.AIR_QUALITY }));
		dependencyMapBuilder.f(MapLayer.AIR_QUALITY,
				ImmutableSet.of(MapLayer.BICYCLING, MapLayer.TRAFFIC, MapLayer.TRANSIT,
						MapLayer.STREETVIEW, MapLayer.THREE_DIMENSIONAL, MapLayer.COVID19, new MapLayer[0]));
		dependencyMapBuilder.e();
	}

	/**
	 * Can run after any change. Layer flags are written only where they differ from the
	 * renderer's, while the branch with neither satellite nor terrain calls showDefaultMap on
	 * every call.
	 */
	public final void applyLayers() {
		for (int i = 0; i < MapLayer.values().length; i++) {
			List list;
			MapLayer mapLayer = MapLayer.values()[i];
			// Whether this layer should be on; every renderer type it maps to is set to this
			// value.
			boolean bl = this.enabledLayers.contains(mapLayer);
			// Renderer layer types for each map layer, by declaration position.
			switch (mapLayer.ordinal()) {
				case 0: {
					list = ImmutableList.of(LayerType.TRAFFIC);
					break;
				}
				case 1: {
					list = ImmutableList.of(LayerType.BICYCLING);
					break;
				}
				case 2: {
					list = ImmutableList.of(LayerType.TRANSIT);
					break;
				}
				case 3: {
					list = ImmutableList.of(LayerType.SATELLITE);
					break;
				}
				case 4: {
					list = ImmutableList.of(LayerType.TERRAIN);
					break;
				}
				case 5: {
					list = ImmutableList.of(LayerType.REALTIME);
					break;
				}
				case 6: {
					list = ImmutableList.of(LayerType.STREETVIEW);
					break;
				}
				case 7: {
					list = ImmutableList.of(LayerType.THREE_DIMENSIONAL);
					break;
				}
				case 8: {
					list = ImmutableList.of(LayerType.COVID19);
					break;
				}
				// Ordinal 9 drives two renderer types together, so both turn on or off as one.
				case 9: {
					em_2 listBuilder = new em_2();
					listBuilder.h(LayerType.AIR_QUALITY);
					listBuilder.h(LayerType.AIR_QUALITY_HEATMAP);
					list = listBuilder.g();
					break;
				}
				case 10: {
					list = ImmutableList.of(LayerType.WILDFIRES);
					break;
				}
				// Ordinals without a case get an empty list, so such layers never change the
				// renderer.
				default: {
					list = RegularImmutableList.EMPTY;
				}
			}
			// Non-renderable layers are skipped even when enabled, and their renderer types are
			// left as they are.
			if (mapLayer.renderable) {
				int n = list.size();
				for (int j = 0; j < n; ++j) {
					LayerType layerType = (LayerType) list.get(j);
					// Reading the flag first avoids a setLayerEnabled call when the renderer
					// already matches.
					if (this.renderer.isLayerEnabled(layerType) == bl)
						continue;
					this.renderer.setLayerEnabled(layerType, bl);
				}
			}
		}
		// Satellite wins over terrain when both are enabled; with neither, the default map is
		// shown.
		if (this.enabledLayers.contains(MapLayer.SATELLITE)) {
			if (!this.renderer.isLayerEnabled(LayerType.SATELLITE)) {
				this.renderer.showSatellite();
			}
		} else if (this.enabledLayers.contains(MapLayer.TERRAIN)) {
			if (!this.renderer.isLayerEnabled(LayerType.TERRAIN)) {
				this.renderer.showTerrain();
			}
		} else {
			this.renderer.showDefaultMap();
		}
		// Posts only when logging is on and the set differs from the last snapshot. For example,
		// an accepted TRAFFIC on and then off posts {TRAFFIC} and then the empty set.
		if (this.settings.getLogging().enabled && !this.enabledLayers.equals(this.lastEnabledLayers)) {
			EnumSet layers = this.enabledLayers;
			// The snapshot is an immutable copy of a fresh set, so later changes to enabledLayers
			// cannot alter what was posted or the next comparison.
			this.lastEnabledLayers = layers.isEmpty() ? RegularImmutableSet.EMPTY
					: ImmutableEnumSet.asImmutable(EnumSet.copyOf(layers));
			this.dispatcher.post(new SegmentListCache(this.lastEnabledLayers, this.source));
		}
		StringBuilder stringBuilder = new StringBuilder();
		// Reads the stored set, not enabledLayers, so the log shows what is persisted; names
		// appear in ordinal order, each followed by a space.
		Iterator iterator2 = this.preferences.getEnumSet(SettingKey.layersState, MapLayer.class).iterator();
		while (iterator2.hasNext()) {
			MapLayer mapLayer = (MapLayer) iterator2.next();
			stringBuilder.append(mapLayer.name());
			stringBuilder.append(" ");
		}
		Logger.log("enabledLayers", stringBuilder.toString());
	}

	/**
	 * Returns a changed copy and never edits the given set. For example, with TRAFFIC mapped to
	 * {TRANSIT}, enabling TRAFFIC on {TRANSIT, BICYCLING} gives {TRAFFIC, BICYCLING}. Turning a
	 * layer off only removes that layer.
	 */
	private final EnumSet withLayer(EnumSet enumSet, MapLayer mapLayer, boolean bl) {
		EnumSet<MapLayer> enumSet2 = EnumSet.copyOf(enumSet);
		if (bl) {
			if (this.layerExclusions.containsKey(mapLayer)) {
				enumSet2.removeAll((Collection<?>) this.layerExclusions.get(mapLayer));
			}
			// Adding after the removal keeps the layer on even if its own exclusions list it.
			enumSet2.add(mapLayer);
		} else {
			enumSet2.remove(mapLayer);
		}
		return enumSet2;
	}

	@Override
	public final boolean isEnabled(MapLayer mapLayer) {
		return this.enabledLayers.contains(mapLayer);
	}

	/**
	 * The candidate is built from the live set; a vetoed request leaves enabledLayers as it is but
	 * still re-runs applyLayers.
	 */
	@Override
	public final void setEnabled(MapLayer layer, boolean on) {
		EnumSet enumSet = this.withLayer(this.enabledLayers, layer, on);
		List list = this.layerListeners;
		int n2 = list.size();
		boolean accepted = true;
		// The change is only taken when every listener's layer keeps the state the listener expects.
		for (int i = 0; i < n2; ++i) {
			LayerListener layerListener = (LayerListener) list.get(i);
			// A listener on TRAFFIC that reports enabled blocks turning TRAFFIC off, and also
			// blocks turning on any layer whose exclusions hold TRAFFIC.
			if (enumSet.contains(layerListener.getLayer()) != layerListener.isEnabled()) {
				accepted = false;
				break;
			}
		}
		if (accepted) {
			// Copied before the replacement so dispatchDiff receives the old set alongside the new
			// field.
			EnumSet previous = EnumSet.copyOf(this.enabledLayers);
			this.enabledLayers = EnumSet.copyOf(enumSet);
			this.dispatchDiff(previous);
		}
		this.applyLayers();
		// Persists when the layer now has the requested state. This also holds when a vetoed
		// request asked for the state the layer already had, so the store is rewritten then too.
		if (this.enabledLayers.contains(layer) == on) {
			SettingsStore store = this.preferences;
			PreferenceKey key = SettingKey.layersState;
			// The same edit, exclusions included, is applied to the stored set rather than copying
			// enabledLayers over it, so the two can differ if they already did.
			store.putEnumSet(key, this.withLayer(store.getEnumSet(key, MapLayer.class), layer, on));
		}
	}

	public final void dispatchDiff(EnumSet enumSet) {
		// The views below are built over this fresh copy, so later edits to enabledLayers cannot
		// change them.
		EnumSet current = EnumSet.copyOf(this.enabledLayers);
		SetView previousAgainstCurrent = Sets.c(enumSet, current);
		SetView currentAgainstPrevious = Sets.c(current, enumSet);
		new mf_2(previousAgainstCurrent, currentAgainstPrevious);
	}
}
