/*
 * Holds, per ResponseStatus, default zoom level sets and location-specific override rules, rebuilt
 * from the client zoom parameters on each onParametersChanged call. The rebuild computes both maps
 * and swaps them in together under the object lock, so findZoomLevels sees either the old pair or
 * the new pair. After a rebuild, parametersLoaded is set and queued callbacks are run in order.
 * findZoomLevels prefers the first override area containing the location, then the status default,
 * then ZoomLevelSet.DEFAULT.
 */
package com.google.android.libraries.navigation.internal.styling2;

import com.google.android.libraries.geo.mapcore.api.model.IntPoint;
import com.google.android.libraries.navigation.internal.collect.ListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableList;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.ImmutableMaps;
import com.google.android.libraries.navigation.internal.collect.EmptyMap;
import com.google.android.libraries.navigation.internal.settings.ConfigHolder;
import com.google.android.libraries.navigation.internal.routeoverlay.Callback;
import com.google.android.libraries.navigation.internal.flags.IntFlag;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.routeproto2.ResponseStatus;
import com.google.android.libraries.navigation.internal.routeproto2.Trip;
import com.google.android.libraries.navigation.internal.routeproto2.ZoomLevelRule;
import com.google.android.libraries.navigation.internal.parameters.ZoomParameters;
import com.google.android.libraries.navigation.internal.trace.TraceSpan;
import com.google.android.libraries.navigation.internal.trace.Tracer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Allows other classes to query zoom level tables when determining the zoom level of a feature. */
public final class ZoomTableManager {

  /**
   * Callbacks waiting for parameters; they are guarded by this list's own lock and drained in
   * insertion order by onParametersChanged.
   */
  public final List<Callback> pendingCallbacks = new ArrayList<>();
  private final Provider<ConfigHolder> configProvider;

  /**
   * Set to true under the pendingCallbacks lock at the end of onParametersChanged; nothing in this
   * class resets it.
   */
  public boolean parametersLoaded = false;

  public ZoomTableManager(Provider<ConfigHolder> configProvider) {
    this.configProvider = configProvider;
  }

  private ImmutableMap<ResponseStatus, ImmutableList<ZoomLevelEntry>> tables = EmptyMap.INSTANCE;

  private ImmutableMap<ResponseStatus, ZoomLevelSet> defaultTables = EmptyMap.INSTANCE;

  /**
   * Both maps are replaced in one synchronized call, so readers never pair new defaults with old
   * overrides.
   */
  private synchronized void setTables(
      ImmutableMap<ResponseStatus, ZoomLevelSet> defaultTables,
      ImmutableMap<ResponseStatus, ImmutableList<ZoomLevelEntry>> tables) {
    this.defaultTables = defaultTables;
    this.tables = tables;
  }

  public synchronized ZoomLevelSet findZoomLevels(IntPoint location, ResponseStatus status) {
    ZoomLevelSet result = null;

    ImmutableList<ZoomLevelEntry> entries = tables.get(status);

    if (entries != null) {
      // Entries keep the order of the trip's rules, and the first entry with any area whose bounds
      // contain the location wins.
      entries_loop:
      for (int i = 0; i < entries.size(); i++) {
        ZoomLevelEntry zoomLevelEntry = entries.get(i);
        for (int p = 0; p < zoomLevelEntry.areas.size(); p++) {
          if (zoomLevelEntry.areas.get(p).getBounds().contains(location)) {
            result = zoomLevelEntry.zoomLevels;
            break entries_loop;
          }
        }
      }
    }

    // Falls back to the status default and then to ZoomLevelSet.DEFAULT, so the result is never
    // null.
    if (result == null) {
      result = defaultTables.get(status);
    }

    if (result == null) {
      result = ZoomLevelSet.DEFAULT;
    }

    return result;
  }

  /** Starts loading zoom level information. */
  public void initialize() {
    try (TraceSpan span = Tracer.beginSpan("init ZoomTableManager")) {
      onParametersChanged();
    }
  }

  public void onParametersChanged() {
    try (TraceSpan span = Tracer.beginSpan("ZoomTableManager.onParametersChanged")) {
      synchronized (this) {
        // Counts trips that carry zoom levels, including those whose type maps to UNKNOWN; zero
        // means the defaults map stays empty.
        int maxRules = 0;

        {
          ZoomParameters parameters = configProvider.get().getClientParameters().zoomParameters;
          List<Trip> trips =
              (parameters == null ? ZoomParameters.DEFAULT_INSTANCE : parameters).trips;
          int flagValue = IntFlag.value;

          Map<ResponseStatus, ZoomLevelSet> defaultTables = new HashMap<>(trips.size(), 1f);

          for (Trip trip : trips) {
            if (trip.zoomLevels.size() > 0) {
              maxRules++;

              int[] values = new int[trip.zoomLevels.size()];
              for (int i = 0; i < trip.zoomLevels.size(); i++) {
                values[i] = trip.zoomLevels.getInt(i);
              }

              ZoomLevelSet zoomLevelSet = new ZoomLevelSet(values);

              // An unmapped type number becomes UNKNOWN, which is never stored.
              ResponseStatus status = ResponseStatus.forNumber(trip.type);
              if (status == null) {
                status = ResponseStatus.UNKNOWN;
              }

              if (status != ResponseStatus.UNKNOWN) {
                // For duplicate statuses the first trip's levels are kept and later ones are
                // ignored.
                if (defaultTables.containsKey(status)) {
                  status.name();
                } else {
                  defaultTables.put(status, zoomLevelSet);
                }
              }
            } else {
              ResponseStatus status = ResponseStatus.forNumber(trip.type);
              if (status == null) {
                status = ResponseStatus.UNKNOWN;
              }
              if (status != ResponseStatus.GMM_LABELS_ONLY) {
                status = ResponseStatus.forNumber(trip.type);
                if (status == null) {
                  status = ResponseStatus.UNKNOWN;
                }
                if (status != ResponseStatus.GMM_ROAD_GRAPH) {
                  status = ResponseStatus.forNumber(trip.type);
                  if (status == null) {
                    status = ResponseStatus.UNKNOWN;
                  }
                  if (status != ResponseStatus.GMM_SPOTLIGHT_PERSONALIZED_SMARTMAPS_PER_TILE) {
                    status = ResponseStatus.forNumber(trip.type);
                    if (status == null) {
                      status = ResponseStatus.UNKNOWN;
                    }
                    status.name();
                  }
                }
              }
            }
          }

          final ImmutableMap<ResponseStatus, ZoomLevelSet> finalDefaults;

          if (maxRules == 0) {
            finalDefaults = EmptyMap.INSTANCE;
          } else {
            // The API tile overlay set is added only when at least one trip had zoom levels, and
            // it overwrites any trip entry for that status.
            defaultTables.put(ResponseStatus.GMM_API_TILE_OVERLAY, ZoomLevelSet.API_TILE_OVERLAY);
            finalDefaults = ImmutableMaps.copyOf(defaultTables);
          }

          // The config is fetched a second time for the override pass.
          ZoomParameters tripParameters =
              configProvider.get().getClientParameters().zoomParameters;
          List<Trip> tripList =
              (tripParameters == null ? ZoomParameters.DEFAULT_INSTANCE : tripParameters).trips;
          Map<ResponseStatus, ImmutableList<ZoomLevelEntry>> tripEntries =
              new HashMap<>(tripList.size(), 1f);

          for (Trip trip : tripList) {
            // Overrides are built only for trips with top-level zoom levels and a known status,
            // using the first trip per status; each rule becomes one entry with its own levels and
            // areas.
            if (trip.zoomLevels.size() > 0) {
              ResponseStatus status = ResponseStatus.forNumber(trip.type);
              if (status == null) {
                status = ResponseStatus.UNKNOWN;
              }
              if (status != ResponseStatus.UNKNOWN) {
                if (!tripEntries.containsKey(status)) {

                  ListBuilder<ZoomLevelEntry> entryList = new ListBuilder<>();

                  for (ZoomLevelRule rule : trip.rules) {

                    int[] values = new int[rule.zoomLevels.size()];
                    for (int i = 0; i < rule.zoomLevels.size(); i++) {
                      values[i] = rule.zoomLevels.getInt(i);
                    }

                    ZoomLevelSet zoomLevelSet = new ZoomLevelSet(values);
                    ZoomLevelEntry entry = new ZoomLevelEntry(zoomLevelSet, rule.areas);

                    entryList.add(entry);
                  }

                  tripEntries.put(status, entryList.build());
                }
              }
            }
          }

          ImmutableMap<ResponseStatus, ImmutableList<ZoomLevelEntry>> finalOverrides =
              ImmutableMaps.copyOf(tripEntries);

          setTables(finalDefaults, finalOverrides);
        }
      }

      // Callbacks run while the pendingCallbacks lock is held. A callback that adds to
      // pendingCallbacks on the same thread is run in this same loop. Each callback is removed
      // only after it returns, so a callback that throws stays at the head of the list.
      synchronized (pendingCallbacks) {
        parametersLoaded = true;

        while (pendingCallbacks.size() > 0) {
          pendingCallbacks.get(0).run();
          pendingCallbacks.remove(0);
        }
      }
    }
  }

  public boolean hasTables() {
    synchronized (this) {
      // True once a rebuild saw at least one trip with zoom levels, since the defaults map then
      // holds at least the API tile overlay entry.
      return !defaultTables.isEmpty();
    }
  }
}
