/*
 * Android Handler that runs result callbacks on a Looper, the main looper by default. Message code
 * 1 delivers a result to its callback. Code 2 forces a PendingResult into the Status.FAILURE
 * state. Other codes deliver nothing.
 */
package com.google.android.libraries.navigation.internal.apiimpl;

import android.os.Looper;
import android.os.Message;
import android.util.Pair;

import com.google.android.libraries.navigation.internal.api.LabelAdapter2;
import com.google.android.libraries.navigation.internal.api.ResultCallback;
import com.google.android.libraries.navigation.internal.api.Status;

public final class CallbackHandler extends com.google.android.libraries.navigation.internal.handler.BaseHandler {

    public CallbackHandler() {

        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // msg.obj must be a Pair of ResultCallback and LabelAdapter2 in that order, or the
                // casts throw.
                Pair pair = (Pair) msg.obj;
                ResultCallback receiver = (ResultCallback) pair.first;
                LabelAdapter2 arg = (LabelAdapter2) pair.second;
                try {
                    receiver.onResult();
                    return;
                } catch (RuntimeException e) {
                    // If the callback throws, the result is released before the exception is
                    // rethrown on the handler's thread.
                    PendingResult.releaseQuietly(arg);
                    throw e;
                }
            case 2:
                ((PendingResult) msg.obj).setFailedResult(Status.FAILURE);
                return;
            default:
                Exception exc = new Exception();
        }
    }

    public CallbackHandler(Looper looper) {
        super(looper);
    }

}
