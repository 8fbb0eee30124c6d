/*
 * Wraps one view as a ViewBinding whose root and sole field are the same object, built only
 * through bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Binding whose root is also its only bound view.
 */
public final class SingleViewBinding implements ViewBinding {

    @NonNull
    private final View rootView;
    @NonNull
    public final View view;

    private SingleViewBinding(@NonNull View rootView, @NonNull View view) {
        this.rootView = rootView;
        this.view = view;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    public static SingleViewBinding bind(@NonNull View itemView) {
        // Fails at runtime on null, because the @NonNull annotation by itself is not enforced.
        if (itemView == null) {
            throw new NullPointerException("rootView");
        }
        return new SingleViewBinding(itemView, itemView);
    }
}
