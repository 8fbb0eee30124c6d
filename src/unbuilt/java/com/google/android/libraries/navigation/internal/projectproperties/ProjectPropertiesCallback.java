/*
 * Receives the fetch result that ProjectPropertiesManager requested and, under the manager's lock,
 * clears its fetch flag and settles all waiting listeners. onResponse treats its call as a failure
 * and forwards the given status. onError reads the response body and, on an OK code, builds the
 * properties, stores them on the manager and in settings, then notifies listeners; any other code
 * is reported as FAILURE.
 */
package com.google.android.libraries.navigation.internal.projectproperties;

import com.google.android.libraries.navigation.internal.apiproto.ProjectFlag;
import com.google.android.libraries.navigation.internal.apiproto.ProjectPropertiesResponse;
import com.google.android.libraries.navigation.internal.apiproto.ResponseCodes;
import com.google.android.libraries.navigation.internal.protoutil.FilteredList;
import com.google.android.libraries.navigation.internal.requests3.FrozenRequest;
import com.google.android.libraries.navigation.internal.requests3.Listener;
import com.google.android.libraries.navigation.internal.requests3.ResponseStatus;
import com.google.android.libraries.navigation.internal.settings4.SettingKey;
import com.google.android.libraries.navigation.internal.settings4.SettingsStore;

import java.util.List;

final class ProjectPropertiesCallback implements Listener {
  final ProjectPropertiesManager owner;

  public ProjectPropertiesCallback(ProjectPropertiesManager owner) {
    this.owner = owner;
  }

  @Override
  public void onResponse(FrozenRequest request, ResponseStatus status) {
    // Locks the same monitor that the manager's synchronized blocks use, so the flag reset and the
    // notification cannot interleave with addListenerWithExecutor.
    synchronized (owner) {
      ProjectPropertiesManager.resetFetchInProgress(owner);
      owner.notifyFailure(status);
    }
  }

  @Override
  public void onError(FrozenRequest request, Object response) {
    ProjectPropertiesResponse responseImpl = (ProjectPropertiesResponse) response;
    synchronized (owner) {
      int responseCode = ResponseCodes.fromNumber(responseImpl.statusCode);
      if (responseCode == 0) {
        responseCode = ResponseCodes.DEFAULT;
      }
      if (responseCode == ResponseCodes.OK) {
        // lastUpdated takes the response's projectNumber, and that same value, read back as date,
        // becomes the new properties' project number.
        owner.lastUpdated = responseImpl.projectNumber;
        List flags = new FilteredList(responseImpl.flags, ProjectPropertiesResponse.FLAG_MAPPER);
        long date = owner.lastUpdated;
        // Argument order matters: CONTRACT_HAPPY_MEAL sets isHappyMeal and ALLOWLIST_TOS sets
        // canSkipToS.
        owner.projectProperties = new ProjectPropertiesImpl(
                flags.contains(ProjectFlag.CONTRACT_HAPPY_MEAL),
                flags.contains(ProjectFlag.ALLOWLIST_TOS),
                date);
        ProjectPropertiesManager.resetFetchInProgress(owner);

        /** Save the values to persistent storage. */
        SettingsStore storage = owner.store;
        ProjectProperties properties = owner.projectProperties;

        // These three keys are the ones getProjectProperties reads back when no properties are
        // cached in memory.
        storage.putBoolean(SettingKey.navApiContractHappyMeal, ((ProjectPropertiesImpl) properties).isHappyMeal);
        storage.putBoolean(SettingKey.navApiAllowlistTos, ((ProjectPropertiesImpl) properties).canSkipToS);
        storage.putLong(SettingKey.navApiProjectNumber, ((ProjectPropertiesImpl) properties).projectNumber);

        owner.notifyListeners(owner.projectProperties);
      } else {
        // Any non-OK code is reported as ResponseStatus.FAILURE; the code from the response is not
        // passed on.
        ProjectPropertiesManager.resetFetchInProgress(owner);
        owner.notifyFailure(ResponseStatus.FAILURE);
      }
    }
  }
}
