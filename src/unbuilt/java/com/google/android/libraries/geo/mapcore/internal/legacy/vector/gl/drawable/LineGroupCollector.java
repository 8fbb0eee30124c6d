/*
 * Gathers styled polylines from a render-item stream into batches of LineEntry, then turns the
 * batches into LineGroup drawables. collectEntries appends to the last batch until it peeks an
 * item that is not a polyline or that breaks the batch; startNewGroup opens a batch only when the
 * last one holds entries. buildGroups walks each batch. It splits multi-count entries into runs
 * that share attributes, each with a ZoomScaledLineStyle. It splits single entries into runs
 * bounded by the texture layer limit, each with an IndexedLineStyle. Afterwards groups is reset to
 * one empty batch, which keeps getLast valid.
 */
package com.google.android.libraries.geo.mapcore.internal.legacy.vector.gl.drawable;

import com.google.android.libraries.geo.mapcore.internal.vector.gl.GeometryUtil;
import com.google.android.libraries.geo.mapcore.renderer.GlCapabilities;
import com.google.android.libraries.geo.mapcore.renderer.ProgramUser;
import com.google.android.libraries.geo.mapcore.renderer.RenderFactory;
import com.google.android.libraries.geo.mapcore.renderer.RenderStyle;
import com.google.android.libraries.geo.mapcore.renderer.DradeLinAdapter;
import com.google.android.libraries.navigation.internal.collect.ListUtils;
import com.google.android.libraries.navigation.internal.common.ResolveOptions;
import com.google.android.libraries.navigation.internal.common.ResolveOptionsDefaults;
import com.google.android.libraries.navigation.internal.entities.RenderEntity;
import com.google.android.libraries.navigation.internal.pf.IndoorTileRunnable;
import com.google.android.libraries.navigation.internal.maps.LinkedStringMap;
import com.google.android.libraries.navigation.internal.maps.ObjectIntHashMap;
import com.google.android.libraries.navigation.internal.resolver.StyleResolver;
import com.google.android.libraries.navigation.internal.styling2.LabelStyle;
import com.google.android.libraries.navigation.internal.styling2.PeekingRenderItemIterator;
import com.google.android.libraries.navigation.internal.styling2.RenderItem;
import com.google.android.libraries.navigation.internal.styling2.RenderParams;
import com.google.android.libraries.navigation.internal.styling2.StyledPolyline;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Chops down a moving set of {@link LineEntry} entries into an optimized set of {@link LineGroup}
 * instances.
 */
public final class LineGroupCollector {
  private final RenderParams config;
  private final BufferPair context;
  private final GeometryUtil geometryUtil;
  /**
   * After construction and after each buildGroups, this holds at least one list, and the last list
   * receives new entries.
   */
  public final ArrayList<List<LineEntry>> groups;
  private final DradeLinAdapter options;
  /**
   * When set, one IndexedLineStyle is shared across all batches where it fits, and
   * ZoomScaledLineStyle is reused per identity within a call.
   */
  private final boolean useCache;

  public LineGroupCollector(
      RenderParams config,
      BufferPair context,
      GeometryUtil geometryUtil,
      DradeLinAdapter options,
      boolean useCache) {
    ArrayList<List<LineEntry>> groups = new ArrayList<>();
    this.groups = groups;
    this.config = config;
    this.context = context;
    this.geometryUtil = geometryUtil;
    this.options = options;
    this.useCache = useCache;
    groups.add(new ArrayList<>());
  }

  /** Builds line groups from all collected entries and then resets the collector. */
  public final void buildGroups(
      RenderFactory renderFactory,
      IndoorTileRunnable indoorTileRunnable,
      ProgramUser programUser,
      List acceptedBuildings,
      List lineDrawables,
      List tags) {
    IndexedLineStyle indexedLineStyle;
    if (!hasEntries()) {
      return;
    }
    int layerLimit = GlCapabilities.get().maxTextureLayers;
    // The limit is rounded down to a power of two, for example 300 to 256. A reported limit of 0
    // or 1 falls back to 256.
    int maxArrayTextureLayers = layerLimit > 1 ? Integer.highestOneBit(layerLimit) : 256;
    if (useCache) {
      // The shared index covers only non-multi keys from every batch, with the widest extent among
      // them.
      ObjectIntHashMap groupId = new ObjectIntHashMap();
      float maxExtent = 1.0f;
      for (List list : groups) {
        int size = list.size();
        for (int entryIndex = 0; entryIndex < size; entryIndex++) {
          LineEntry lineEntry = (LineEntry) list.get(entryIndex);
          if (!lineEntry.key.isMulti()) {
            maxExtent = Math.max(maxExtent, lineEntry.extent);
            if (!groupId.containsKey(lineEntry.key)) {
              groupId.put(lineEntry.key, groupId.size);
            }
          }
        }
      }
      // Each key needs two texture rows. Example with limit 256: 100 keys need 200 and share one
      // style, while 129 keys need 258, so each run builds its own.
      if (groupId.size + groupId.size <= maxArrayTextureLayers) {
        IndexedLineStyle fromIndex = IndexedLineStyle.fromIndex(groupId, maxExtent);
        indexedLineStyle = fromIndex;
      } else {
        indexedLineStyle = null;
      }
    } else {
      indexedLineStyle = null;
    }
    // Per-call cache of ZoomScaledLineStyle, keyed by identity.
    LinkedStringMap lineEntry2 = new LinkedStringMap();
    // lineEntry3 is the current run of single entries, shiftGroup the current run of multi
    // entries, and styleGroup the distinct keys in lineEntry3.
    List lineEntry3 = new ArrayList<>();
    ArrayList shiftGroup = new ArrayList<>();
    HashSet styleGroup = new HashSet<>();
    int groupCount = groups.size();
    int groupIndex = 0;
    while (groupIndex < groupCount) {
      List group = (List) groups.get(groupIndex);
      int entryCount = group.size();
      // Reset per batch, so multi runs never span batches.
      LabelStyle labelStyle = null;
      for (int entryIndex = 0; entryIndex < entryCount; entryIndex++) {
        LineEntry lineEntry4 = (LineEntry) group.get(entryIndex);
        int type = ((DrawableGroup) lineEntry4.key).type;
        LabelStyle attributes = lineEntry4.getAttributes();
        // Type 1 entries are always taken; others only when their attributes support and enable
        // type 2.
        if (type == 1
            || (LineTypeChecks.supportsType(attributes, 2)
                && LineTypeChecks.isEnabledForType(attributes, 2))) {
          if (lineEntry4.key.isMulti()) {
            LabelStyle attributes2 = lineEntry4.getAttributes();
            // A change of attributes flushes the pending multi run. shiftGroup is non-empty here
            // because labelStyle is set only right after an add.
            if (labelStyle != null && !attributes2.equals(labelStyle)) {
              ZoomScaledLineStyle fromEntry;
              LineEntry lineEntry5 = (LineEntry) shiftGroup.get(0);
              if (!useCache) {
                fromEntry = ZoomScaledLineStyle.fromEntry(lineEntry5, config);
              } else {
                LineIdentity lineIdentity = lineEntry5.key;
                // LineIdentity equality compares feature arrays, so identities with equal features
                // share one cached texture.
                if (lineEntry2.containsKey(lineIdentity)) {
                  fromEntry = (ZoomScaledLineStyle) lineEntry2.get(lineIdentity);
                } else {
                  ZoomScaledLineStyle zoomScaledLineStyle =
                      ZoomScaledLineStyle.fromEntry(lineEntry5, config);
                  lineEntry2.put(lineIdentity, zoomScaledLineStyle);
                  fromEntry = zoomScaledLineStyle;
                }
              }
              lineDrawables.add(
                  LineGroup.build(
                      geometryUtil,
                      config,
                      context,
                      options,
                      shiftGroup,
                      fromEntry,
                      renderFactory,
                      indoorTileRunnable,
                      programUser,
                      lineEntry5.style,
                      acceptedBuildings,
                      tags));
              // A fresh list is made so the LineGroup just built keeps its own entries.
              shiftGroup = new ArrayList();
            }
            shiftGroup.add(lineEntry4);
            labelStyle = attributes2;
          } else {
            // The run is flushed before adding once its distinct keys fill the limit, for example
            // 128 keys with limit 256. styleGroup counts keys, not entries.
            if (styleGroup.size() + styleGroup.size() >= maxArrayTextureLayers) {
              LineGroup build =
                  LineGroup.build(
                      geometryUtil,
                      config,
                      context,
                      options,
                      lineEntry3,
                      indexedLineStyle != null
                          ? indexedLineStyle
                          : IndexedLineStyle.fromEntries(lineEntry3),
                      renderFactory,
                      indoorTileRunnable,
                      programUser,
                      ((LineEntry) lineEntry3.get(0)).style,
                      acceptedBuildings,
                      tags);
              lineDrawables.add(build);
              lineEntry3.clear();
              styleGroup.clear();
            }
            lineEntry3.add(lineEntry4);
            styleGroup.add(lineEntry4.key);
          }
        }
      }
      // At the end of a batch both pending runs are flushed, singles before multis, so no run
      // crosses into the next batch.
      styleGroup.clear();
      if (!lineEntry3.isEmpty()) {
        LineGroup build2 =
            LineGroup.build(
                geometryUtil,
                config,
                context,
                options,
                lineEntry3,
                indexedLineStyle != null
                    ? indexedLineStyle
                    : IndexedLineStyle.fromEntries(lineEntry3),
                renderFactory,
                indoorTileRunnable,
                programUser,
                ((LineEntry) lineEntry3.get(0)).style,
                acceptedBuildings,
                tags);
        lineDrawables.add(build2);
        lineEntry3.clear();
      }
      if (!shiftGroup.isEmpty()) {
        ZoomScaledLineStyle fromEntry2;
        LineEntry lineEntry6 = (LineEntry) shiftGroup.get(0);
        if (!useCache) {
          fromEntry2 = ZoomScaledLineStyle.fromEntry(lineEntry6, config);
        } else {
          LineIdentity lineIdentity2 = lineEntry6.key;
          if (lineEntry2.containsKey(lineIdentity2)) {
            fromEntry2 = (ZoomScaledLineStyle) lineEntry2.get(lineIdentity2);
          } else {
            ZoomScaledLineStyle zoomScaledLineStyle2 =
                ZoomScaledLineStyle.fromEntry(lineEntry6, config);
            lineEntry2.put(lineIdentity2, zoomScaledLineStyle2);
            fromEntry2 = zoomScaledLineStyle2;
          }
        }
        lineDrawables.add(
            LineGroup.build(
                geometryUtil,
                config,
                context,
                options,
                shiftGroup,
                fromEntry2,
                renderFactory,
                indoorTileRunnable,
                programUser,
                lineEntry6.style,
                acceptedBuildings,
                tags));
        shiftGroup.clear();
      }
      groupIndex++;
    }
    // Inner lists are emptied before groups is reset to a single empty batch.
    Iterator it = groups.iterator();
    while (it.hasNext()) {
      ((List) it.next()).clear();
    }
    groups.clear();
    ArrayList arrayList2 = groups;
    arrayList2.add(new ArrayList<>());
    arrayList2.trimToSize();
  }

  public final void startNewGroup() {
    // An empty last batch is reused instead of adding another.
    if (!((ArrayList) ListUtils.getLast(groups)).isEmpty()) {
      groups.add(new ArrayList<>());
    }
  }

  /**
   * Returns true when any batch holds an entry; buildGroups returns early otherwise.
   */
  public final boolean hasEntries() {
    List<List<LineEntry>> groups2 = groups;
    int size = groups2.size();
    for (int i = 0; i < size; i++) {
      if (!groups2.get(i).isEmpty()) {
        return true;
      }
    }
    return false;
  }

  /**
   * The next item is peeked before consuming, so the item that stops collection stays in the
   * iterator for the caller.
   */
  public final void collectEntries(PeekingRenderItemIterator items, StyleResolver styleResolver) {
    while (items.hasNext()) {
      RenderItem item = items.peek();
      ResolveOptions defaults = ResolveOptionsDefaults.DEFAULT;
      LabelStyle itemStyle = styleResolver.resolveStyle(item, defaults);
      // Only type 8 items are taken; the first other type ends collection without being consumed.
      if (item.getType() != 8) {
        return;
      }
      if (!StyledPolyline.breaksBatch(item, itemStyle)) {
        if (!StyledPolyline.isRenderable(item, itemStyle)) {
          // Unrenderable polylines are consumed and dropped.
          items.next();
        } else {
          StyledPolyline styledPolyline = (StyledPolyline) item;
          ArrayList list = (ArrayList) ListUtils.getLast(groups);
          RenderStyle renderStyle =
              RenderEntity.styleFor(
                  styledPolyline, styleResolver.resolveStyle(styledPolyline, defaults));
          // Entries created here always carry type 1.
          list.add(new LineEntry(styledPolyline, itemStyle, renderStyle, 1));
          items.next();
        }
      } else {
        return;
      }
    }
  }
}
