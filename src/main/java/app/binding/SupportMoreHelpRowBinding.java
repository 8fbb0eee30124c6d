/*
 * Wraps a row layout whose root is itself a single TextView, so no children are looked up and
 * rootView and textView refer to the same object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.prilaria.R;

public final class SupportMoreHelpRowBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView textView;

    private SupportMoreHelpRowBinding(@NonNull TextView rootView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportMoreHelpRowBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // Inflated without attaching, so the TextView itself is returned for bind; a true
        // attachToParent then needs a non-null parent.
        View root = inflater.inflate(R.layout.row_support_more_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportMoreHelpRowBinding bind(@NonNull View rootView) {
        // With no child lookups there is no missing-id path, so a null root is reported here by
        // name; a root that is not a TextView fails at the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        TextView textView = (TextView) rootView;

        return new SupportMoreHelpRowBinding((TextView) rootView, textView);
    }
}
