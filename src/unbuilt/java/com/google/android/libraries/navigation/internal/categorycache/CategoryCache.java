/*
 * Caches notification categories in two immutable maps held in AtomicReferences, both starting
 * empty and each replaced by refresh: categories, keyed by id with CategoryEntry values built from
 * the registry's category map plus CategoryDefaults, and sourceIds, mapping source ids to section
 * indexes. resolve reads categories without locking; when that map is empty it refreshes on the
 * calling thread, then schedules a RefreshTask on the executor if the supplied flag was still
 * true. That task asks the format lookup to update and refreshes again when the update event
 * fires.
 */
package com.google.android.libraries.navigation.internal.categorycache;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.base.Providers;
import com.google.android.libraries.navigation.internal.base.Supplier2;
import com.google.android.libraries.navigation.internal.categorydefaults.CategoryDefaults;
import com.google.android.libraries.navigation.internal.categoryentries.CategoryEntry;
import com.google.android.libraries.navigation.internal.categoryentries.CategoryHolder;
import com.google.android.libraries.navigation.internal.clientparameters.EnumFormatLookupI;
import com.google.android.libraries.navigation.internal.collect.EmptyMap;
import com.google.android.libraries.navigation.internal.collect.FormatterKey;
import com.google.android.libraries.navigation.internal.collect.ImmutableListBuilder;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;
import com.google.android.libraries.navigation.internal.collect.InformationSectionAdapter;
import com.google.android.libraries.navigation.internal.collect.InformationSections;
import com.google.android.libraries.navigation.internal.prompt.NotificationCategoryMap;
import com.google.android.libraries.navigation.internal.registry.RegistryFacade;
import com.google.android.libraries.navigation.internal.services.ServiceHolder;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A cache of {@link NotificationCategoryMap}s indexed by category id, together with the mapping
 * from source ids to category ids. Both are rebuilt from the registry on refresh.
 */
public final class CategoryCache {

  /**
   * Runs the background RefreshTask and the RefreshListener callback it registers.
   */
  public final Executor executor;
  /**
   * Source id to section index map from buildSourceIds; empty until the first refresh.
   */
  public final AtomicReference sourceIds = new AtomicReference<>(EmptyMap.INSTANCE);

  private final RegistryFacade registry;
  /**
   * Memoized supplier of the AtomicBoolean that gates scheduling of the background refresh in
   * resolve.
   */
  private final Supplier2 supplier;

  /**
   * Category id to CategoryEntry map; while it is empty, resolve triggers a refresh.
   */
  public final AtomicReference categories = new AtomicReference<>(EmptyMap.INSTANCE);

  public final CategoryDefaults defaults;

  /**
   * Read by RefreshTask, which calls update on it.
   */
  public final EnumFormatLookupI formatLookup;

  public CategoryCache(
      RegistryFacade registry,
      CategoryDefaults defaults,
      ServiceHolder serviceHolder,
      EnumFormatLookupI formatLookup2,
      Executor executor) {
    this.registry = registry;
    this.defaults = defaults;
    this.formatLookup = formatLookup2;
    this.executor = executor;
    this.supplier = Providers.memoize(new AtomicBooleanSupplier(serviceHolder));
  }

  public NotificationCategoryMap resolve(int requestedCategory) {
    ImmutableMap categoryMap = (ImmutableMap) categories.get();
    if (categoryMap.isEmpty()) {
      // In the case this we are unable to resolve the category from cache,
      // rebuild the cache and attempt to resolve.
      refresh();

      // Schedule a single background refresh.
      AtomicBoolean localSupplier = (AtomicBoolean) supplier.get();
      // getAndSet(false) returns the old value and clears it, so among callers sharing this
      // AtomicBoolean only the first sees true and schedules the task.
      boolean shouldSetSupplier = localSupplier.getAndSet(false);
      if (shouldSetSupplier) {
        executor.execute(new RefreshTask(this));
      }

      // Re-read because refresh stored a new map while categoryMap still points at the old empty
      // one; if the registry had nothing, this map can still be empty and the lookup below yields
      // null.
      categoryMap = (ImmutableMap) categories.get();
    }

    CategoryHolder resolved = (CategoryHolder) categoryMap.get(requestedCategory);
    return resolved != null ? resolved.getCategory() : null;
  }

  /**
   * Maps source ids to section indexes for every index found in the registry sections or in
   * defaults; a default source id replaces the section's own ids. Example: sections {3: [10, 11]}
   * with defaults {5: 20} gives {10=3, 11=3, 20=5}, while defaults {3: 20} gives only {20=3}.
   */
  public ImmutableMap buildSourceIds(HashMap defaults) {
    InformationSections builtInCategories = this.registry.getSections();
    ImmutableListBuilder immutableListBuilder = new ImmutableListBuilder();
    immutableListBuilder.addAll(builtInCategories.keySet());
    immutableListBuilder.addAll(defaults.keySet());
    FormatterKey usedInformationSection = immutableListBuilder.build();

    HashMap categorySourceIds = new HashMap();
    Iterator it = usedInformationSection.unmodifiableIterator();
    while (it.hasNext()) {
      Integer index = (Integer) it.next();
      InformationSectionAdapter section = builtInCategories.get(index);

      Integer sourceId = (Integer) defaults.get(index);
      if (sourceId != null) {
        categorySourceIds.put(sourceId, index);
      } else {
        // No default source id, so every id of the section maps to this category.
        Iterator it2 = section.unmodifiableIterator();
        while (it2.hasNext()) {
          Integer categoryId = (Integer) it2.next();
          categorySourceIds.put(categoryId, index);
        }
      }
    }

    return ImmutableMap.copyOf(categorySourceIds);
  }

  /**
   * Adds an entry for each key of sourceIds not already in categoryMap, so entries from
   * CategoryDefaults win; null values are skipped, and categoryMap itself is modified before being
   * copied.
   */
  public ImmutableMap fillCategories(ImmutableMap sourceIds, HashMap categoryMap) {
    int sourceId;
    Iterator it = sourceIds.immutableKeySet().unmodifiableIterator();
    while (it.hasNext()) {
      sourceId = (int) it.next();
      if (!categoryMap.containsKey(sourceId)) {
        NotificationCategoryMap category = (NotificationCategoryMap) sourceIds.get(sourceId);
        if (category == null) {
          continue;
        } else {
          boolean isCategoryCollapsable = RegistryFacade.isCollapsable(sourceId);
          boolean isCategoryCommute = RegistryFacade.isCommute(sourceId);
          boolean isTrustedCategory = RegistryFacade.isTrusted(sourceId);
          CategoryEntry categoryEntry =
              new CategoryEntry(category, isCategoryCollapsable, isCategoryCommute, isTrustedCategory);
          categoryMap.put(sourceId, categoryEntry);
        }
      }
    }
    return ImmutableMap.copyOf(categoryMap);
  }

  public void refresh() {
    // The two sets are separate, so a reader can briefly see new categories with old sourceIds; a
    // null registry map becomes an empty map.
    categories.set(
        fillCategories(
            (ImmutableMap) Lookup.fromNullable(this.registry.getCategoryMap()).or(EmptyMap.INSTANCE),
            CategoryDefaults.newCategoryMap()));
    sourceIds.set(buildSourceIds(CategoryDefaults.getDefaultSourceIds()));
  }
}
