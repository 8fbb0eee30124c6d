// Stand-in for the Google Navigation SDK's ListenableResultFuture (not served): a result already known, handed to the
// listener when it is set.
package com.google.android.libraries.navigation;

public class ListenableResultFuture<T> {

    public interface OnResultListener<T> {
        void onResult(T result);
    }

    private final T result;

    ListenableResultFuture(T result) {
        this.result = result;
    }

    public void setOnResultListener(OnResultListener<T> listener) {
        listener.onResult(result);
    }
}
