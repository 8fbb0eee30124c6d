/*
 * Reacts to account-change events. It builds a LoadedData from the event's Account payload and
 * compares it with the account the UserEventReporter holds. It then stores the new account on the
 * reporter and calls switchAccount with arguments chosen by the old and new states. Repeated
 * events for the same account are ignored.
 */
package com.google.android.libraries.navigation.internal.impressions;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.accounts.Event2;
import com.google.android.libraries.navigation.internal.accounts.EventListener2;
import com.google.android.libraries.navigation.internal.accountstate.LoadedData;
import com.google.android.libraries.navigation.internal.bushost.EventBusHost;
import com.google.android.libraries.navigation.internal.common.Preconditions;
import com.google.android.libraries.navigation.internal.protos.NamedEnumValue;

public final class AccountChangeListener implements EventListener2 {

  public final UserEventReporter reporter;

  public AccountChangeListener(UserEventReporter reporter) {
    this.reporter = reporter;
  }

  @Override
  public final void onAccountChanged(Event2 event) {
    LoadedData newAccount = LoadedData.fromAccount((Account) event.getPayload());
    UserEventReporter reporter = this.reporter;
    // An equal account means nothing changed. Returning early keeps switchAccount from running
    // twice for one account.
    if (newAccount.equals(reporter.account)) {
      return;
    }
    // The incoming account must already be resolved. A pending one fails this check before
    // reporter.account is overwritten.
    Preconditions.checkState(!newAccount.isPending());
    LoadedData oldAccount = reporter.account;
    reporter.account = newAccount;
    boolean newSignedOut = newAccount.isSignedOut();
    boolean oldPending = oldAccount.isPending();
    boolean oldSignedOut = oldAccount.isSignedOut();
    // The old state is tested for signed out before pending, so the SWITCHED_FROM_SIGNED_OUT path
    // wins whenever the old account is signed out.
    if (oldPending || oldSignedOut) {
      if (oldSignedOut) {
        reporter.switchAccount(LoadedData.EMPTY, newAccount, true, true,
            NamedEnumValue.SWITCHED_FROM_SIGNED_OUT);
        return;
      } else {
        Preconditions.checkState(oldPending);
        if (newSignedOut) {
          reporter.switchAccount(LoadedData.EMPTY, LoadedData.SIGNED_OUT, true, false, null);
          return;
        } else if (newAccount.isIncognito()) {
          reporter.switchAccount(newAccount, LoadedData.SIGNED_OUT, false, false, null);
          return;
        } else {
          ((EventBusHost) reporter.eventBusHostProvider.get()).reset();
          reporter.switchAccount(LoadedData.EMPTY, newAccount, true, true,
              NamedEnumValue.RESOLVED_PENDING_ACCOUNT);
          return;
        }
      }
    }
    // Coming from a resolved, signed-in account, both calls pass the old account in both positions
    // and differ only in the reason value.
    if (newSignedOut) {
      reporter.switchAccount(oldAccount, oldAccount, true, true,
          NamedEnumValue.SWITCHED_TO_SIGNED_OUT);
    } else {
      reporter.switchAccount(oldAccount, oldAccount, true, true, NamedEnumValue.SWITCHED_ACCOUNT);
    }
  }
}
