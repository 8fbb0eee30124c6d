/*
 * Wraps a view that is itself an AppCompatTextView, exposing it as both root and textView; only
 * bind exists, so the caller inflates the view.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

public final class SingleTextViewBinding implements ViewBinding {
    private final AppCompatTextView root;

    public final AppCompatTextView textView;

    private SingleTextViewBinding(AppCompatTextView root,
            AppCompatTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    public AppCompatTextView getRoot() {
        return root;
    }

    public static SingleTextViewBinding bind(View rootView) {
        // A null view throws here; a view of another class throws ClassCastException at the cast
        // below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        AppCompatTextView textView = (AppCompatTextView) rootView;

        return new SingleTextViewBinding((AppCompatTextView) rootView, textView);
    }
}
