/*
 * Handles completion of an asynchronous chevron model load. On success the delivered object must
 * be a ChevronModel, and its load() is called; on failure only an error is logged.
 */
package com.google.android.libraries.navigation.internal.mylocation;

import com.google.android.libraries.navigation.internal.chevron.ChevronModel;
import com.google.android.libraries.navigation.internal.concurrent.Callback;
import com.google.android.libraries.navigation.internal.log.LogUtil;

final class ChevronModelCallback implements Callback {
    public ChevronModelCallback() {
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.Callback
    public final void onError(Throwable th) {
        LogUtil.logError("Error loading custom chevron model.", '\u0183');
    }

    @Override // com.google.android.libraries.navigation.internal.concurrent.Callback
    public final void onSuccess(Object obj) {
        ((ChevronModel) obj).load();
    }
}
