/*
 * Decides whether a failed request should be retried. A null input is never retried, and a failure
 * that is not a ResponseException is always retried. For a ResponseException the decision depends
 * on the ordinal of its status code, and one case also invalidates the network's auth tokens.
 */
package com.google.android.libraries.navigation.internal.network;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.api.ResponseException;
import com.google.android.libraries.navigation.internal.api.ResponseStatus;
import com.google.android.libraries.navigation.internal.util.Predicate;

/** A retry predicate. */
public final class RetryPredicate implements Predicate {

  public final NetworkImpl network;
  public final Account account;
  public final String accountType;

  public RetryPredicate(NetworkImpl network, Account account, String accountType) {
    this.network = network;
    this.account = account;
    this.accountType = accountType;
  }

  @Override
  public boolean apply(Object exception) {
    if (exception == null) {
      return false;
    }

    if (exception instanceof ResponseException) {
      ResponseException e = (ResponseException) exception;

      ResponseStatus status = e.status;

      // Cases are ordinals of the status code.
      switch (status.code.ordinal()) {
        case 0:
        case 1:
        case 2:
          return false;

        case 9:
          // Invalidating before returning true means the retried request cannot reuse the token
          // that just failed.
          this.network.authTokens.invalidate();
          return true;

        case 12:
        case 15:
          return false;

        default:
          return true;
      }
    } else {
      return true;
    }
  }
}
