/*
 * Supplies an Authorization header from the token held by the AccountStats mapped to the
 * configured account. The first getAuthorizationHeader call registers two AuthEventHandlers on the
 * event bus. After that, a NetStatsEvent runs onTokenChanged, which completes the pending value
 * that getHeader hands out while no token is known. Before returning that handle, getHeader asks
 * the AccountStats to request a token. complete clears pending, so a later miss gets a fresh
 * value.
 */
package com.google.android.libraries.navigation.internal.cookies;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.base.Lookup;
import com.google.android.libraries.navigation.internal.collect.EventHandlerMapBuilder;
import com.google.android.libraries.navigation.internal.concurrent.FutureUtils;
import com.google.android.libraries.navigation.internal.concurrent.Handle;
import com.google.android.libraries.navigation.internal.concurrent.SettableValue;
import com.google.android.libraries.navigation.internal.eventbus.EventBus;
import com.google.android.libraries.navigation.internal.headers.Header;
import com.google.android.libraries.navigation.internal.headers.HeaderSource;
import com.google.android.libraries.navigation.internal.headers.HeaderValue;
import com.google.android.libraries.navigation.internal.netstats.AccountStats;
import com.google.android.libraries.navigation.internal.netstats.NetStatsEvent;
import com.google.android.libraries.navigation.internal.stubs.DeprecatedStub;
import com.google.android.libraries.navigation.internal.threading.ThreadChecker;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthorizationProvider implements HeaderSource {
    /**
     * Guarded by this. It is null until a request finds no token and is reset to null by complete,
     * so all callers in one waiting round share the same value.
     */
    private SettableValue pending;
    public final AtomicBoolean registered = new AtomicBoolean(false);
    /**
     * Looked up by the account value; a missing entry means no token is returned and no token is
     * requested.
     */
    private volatile Map statsByAccount = new HashMap();
    public final EventBus eventBus;
    private volatile Lookup account;

    public AuthorizationProvider(EventBus eventBus, Account account) {
        this.eventBus = eventBus;
        this.account = Lookup.of(account);
    }

    /**
     * Takes and clears pending under the lock, then sets it outside the lock, so a second call in
     * the same round finds null and does nothing.
     */
    private final void complete(String str) {
        SettableValue settableValue = null;
        synchronized (this) {
            if (this.pending != null) {
                settableValue = this.pending;
                this.pending = null;
            }
        }
        if (settableValue != null) {
            settableValue.set(new HeaderValue("Authorization", str));
        }
    }

    @Override
    public final Handle getHeader() {
        synchronized (this) {
            Header header = getAuthorizationHeader();
            if (header != null) {
                return FutureUtils.immediateFuture(header);
            }
            // Asks the account's stats for a token so that a later onTokenChanged can find one and
            // complete the value returned below.
            if (this.account.isPresent()) {
                AccountStats accountStats = (AccountStats) this.statsByAccount.get(this.account.get());
                if (accountStats != null) {
                    accountStats.requestToken();
                }
            }
            synchronized (this) {
                if (this.pending == null) {
                    this.pending = new SettableValue();
                }
                return FutureUtils.asFuture(this.pending);
            }
        }
    }

    /**
     * Returns null when the lookup holds no account.
     */
    final synchronized Account getAccount() {
        if (this.account.isPresent()) {
            return (Account) this.account.get();
        }
        return null;
    }

    public final Header getAuthorizationHeader() {
        // getAndSet lets only the first caller, from any thread, register the handlers, and this
        // happens before the token lookup.
        if (!this.registered.getAndSet(true)) {
            EventBus eventBus = this.eventBus;
            EventHandlerMapBuilder builder = new EventHandlerMapBuilder();
            builder.put(DeprecatedStub.class, new AuthEventHandler(0, DeprecatedStub.class, this, ThreadChecker.DEFAULT));
            builder.put(NetStatsEvent.class, new AuthEventHandler(1, NetStatsEvent.class, this, ThreadChecker.DEFAULT));
            eventBus.register(this, builder.build());
        }
        synchronized (this) {
            if (this.account.isPresent()) {
                AccountStats accountStats = (AccountStats) this.statsByAccount.get(this.account.get());
                if (accountStats != null) {
                    String token = accountStats.getToken();
                    if (token != null) {
                        return new HeaderValue("Authorization", token);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Shares the lock with getHeader, so a token cannot be published between getHeader's miss and
     * its creation of pending; a null token leaves pending waiting.
     */
    public final synchronized void onTokenChanged() {
        if (this.account.isPresent()) {
            AccountStats accountStats = (AccountStats) this.statsByAccount.get(this.account.get());
            if (accountStats != null) {
                String token = accountStats.getToken();
                if (token != null) {
                    complete(token);
                }
            }
        }
    }
}
