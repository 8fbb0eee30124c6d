/*
 * Runnable that stores the result, passed through UrlUtil.orDefault, as the card's content and
 * then dispatches the card. It reaches the card through the callback that created it.
 */
package com.google.android.libraries.navigation.internal.incident;

import com.google.android.libraries.navigation.internal.jj.UrlUtil;
import com.google.android.libraries.navigation.internal.results.ProtoResult;

public final class ResultUpdateTask implements Runnable {

    public final ResultCallback callback;
    public final ProtoResult result;

    public ResultUpdateTask(ResultCallback resultCallback, ProtoResult protoResult) {
        this.callback = resultCallback;
        this.result = protoResult;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Content is assigned before dispatch, so whatever the dispatcher notifies sees the new
        // value.
        this.callback.card.cardContent = UrlUtil.orDefault(this.result);
        this.callback.card.dispatcher.dispatch(this.callback.card);
    }
}
