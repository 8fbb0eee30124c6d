/*
 * Caches one ProjectProperties, fetches it when a listener is added and nothing is cached, and
 * hands the result to each listener on that listener's own executor. Listeners are one-shot: both
 * notify methods clear the map after dispatch, so a listener must be added again to hear a later
 * result. ProjectPropertiesCallback fills the cache, writes it to the SettingsStore and clears
 * fetchInProgress, while getProjectProperties falls back to that store when nothing is cached.
 * Shared state is read and written under this object's monitor.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.apiproto.ProjectPropertiesRequest;
import com.google.android.libraries.navigation.internal.fetch.ProjectFetcher;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ProjectPropertiesManager implements ProjectPropertiesProvider {
  private final ProjectFetcher fetcher;
  private final Executor callbackExecutor;
  private final Executor executor;

  /**
   * Keyed by listener, so adding the same listener again keeps one entry with the latest executor;
   * notification order follows HashMap iteration and is unspecified.
   */
  private final Map<ProjectPropertiesListener, Executor> listeners = new HashMap<>();
  /**
   * Set before fetching and cleared only by the callback, so at most one fetch runs at a time
   * while listeners wait in the map.
   */
  private boolean fetchInProgress = false;

  public ProjectProperties projectProperties;
  public final SettingsStore store;
  public long lastUpdated = 0;

  private final Listener callback = new ProjectPropertiesCallback(this);

  public ProjectPropertiesManager(ProjectFetcher fetcher, Executor callbackExecutor, Executor executor, SettingsStore store) {
    this.fetcher = fetcher;
    this.callbackExecutor = callbackExecutor;
    this.executor = executor;
    this.store = store;
  }

  /**
   * Static so that the callback, which holds only the manager, can clear the private flag.
   */
  static void resetFetchInProgress(ProjectPropertiesManager manager) {
    manager.fetchInProgress = false;
  }

  @Override
  public ProjectProperties getProjectProperties() {
    synchronized (this) {
      ProjectProperties stashed = projectProperties;
      // When nothing is cached, rebuilds properties from the store only if all three keys exist,
      // and otherwise returns null; the rebuilt value is not cached and no fetch is started.
      if (stashed == null) {
        SettingsStore storage = this.store;
        boolean hasValue = storage.containsSetting(SettingKey.navApiContractHappyMeal)
                && storage.containsSetting(SettingKey.navApiAllowlistTos)
                && storage.containsSetting(SettingKey.navApiProjectNumber);
        if (hasValue) {
          stashed = new ProjectPropertiesImpl(
                  storage.getBooleanOrDefault(SettingKey.navApiContractHappyMeal, false),
                  storage.getBooleanOrDefault(SettingKey.navApiAllowlistTos, false),
                  storage.getLong(SettingKey.navApiProjectNumber, 0L));
        } else {
          stashed = null;
        }
      }
      return stashed;
    }
  }

  @Override
  public void addListener(ProjectPropertiesListener listener) {
    addListenerWithExecutor(listener, executor);
  }

  @Override
  public void addListenerWithExecutor(ProjectPropertiesListener listener, Executor executor) {
    synchronized (this) {
      if (listener != null) {
        listeners.put(listener, executor);
      }
      // If a fetch is running, the listener just waits in the map; otherwise cached properties go
      // at once to every waiting listener, or a fetch is started. A null listener is not stored
      // but can still trigger either path.
      if (!fetchInProgress) {
        ProjectProperties properties = this.projectProperties;
        if (properties != null) {
          notifyListeners(properties);
        } else {
          fetchInProgress = true;
          this.fetcher.fetch(
                  ProjectPropertiesRequest.DEFAULT_REQUEST, this.callback, this.callbackExecutor);
        }
      }
    }
  }

  public void notifyFailure(ResponseStatus status) {
    synchronized (this) {
      for (ProjectPropertiesListener listener : this.listeners.keySet()) {
        ((Executor) this.listeners.get(listener)).execute(new ListenerNotifier(listener, status));
      }
      this.listeners.clear();
    }
  }

  public void notifyListeners(ProjectProperties provider) {
    synchronized (this) {
      for (ProjectPropertiesListener listener : this.listeners.keySet()) {
        ((Executor) this.listeners.get(listener))
            .execute(new Runnable() {
              @Override
              public void run() {
                listener.onProjectPropertiesChanged(provider);
              }
            });
      }
      this.listeners.clear();
    }
  }
}
