package app.base;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * Holds the view weakly and tracks Retrofit calls so detach() can cancel them.
 */
public abstract class BasePresenter<V extends ViewScreen> {

    private WeakReference<V> viewRef;

    private List<Call<?>> calls;

    public BasePresenter() {
        calls = new ArrayList<>();
    }

    /**
     * Called when the view is attached with Presenter
     *
     * @param view Views where data is load
     */
    public void attach(V view) {
        viewRef = new WeakReference<>(view);
    }

    /**
     * Obtain a reference for the view
     *
     * @return reference of {@link V} type
     */
    public V getView() {
        // Null before attach(), after detach(), or once the view has been garbage collected.
        return viewRef != null ? viewRef.get() : null;
    }

    protected void addCall(Call<?> call) {
        calls.add(call);
    }

    /**
     * Cancels the tracked calls and releases the view reference.
     */
    public void detach() {
        for (Call<?> call : calls) {
            // Only calls already executed are cancelled; the list is cleared either way.
            if (call.isExecuted()) {
                call.cancel();
            }
        }
        calls.clear();
        // If the view was already collected, viewRef is left set and only its target is gone.
        if (viewRef != null && viewRef.get() != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
