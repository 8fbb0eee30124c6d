/*
 * Binds the row_tags_filter_item layout: a LinearLayoutCompat root holding an ImageView and a
 * TextView. Both inflate overloads lead to bind, and the one-argument form passes a null parent
 * and never attaches. bind takes container from the root itself, then requires ivTagIcon and
 * tvTagName, and reports the first absent one by resource name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code row_tags_filter_item}.
 */
public final class RowTagsFilterItemBinding implements ViewBinding {

    private final LinearLayoutCompat rootView;

    /**
     * Refers to the same object as rootView, so getRoot and container are interchangeable.
     */
    public final LinearLayoutCompat container;

    public final ImageView ivTagIcon;

    public final TextView tvTagName;

    private RowTagsFilterItemBinding(LinearLayoutCompat rootView,
            LinearLayoutCompat container, ImageView ivTagIcon,
            TextView tvTagName) {
        this.rootView = rootView;
        this.container = container;
        this.ivTagIcon = ivTagIcon;
        this.tvTagName = tvTagName;
    }

    @Override
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    public static RowTagsFilterItemBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflater creates no layout params from a parent, and passing
        // false means parent.addView is never reached.
        return inflate(inflater, null, false);
    }

    public static RowTagsFilterItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_tags_filter_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RowTagsFilterItemBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // A cast, not a lookup: a root of another type throws ClassCastException before
            // ivTagIcon is searched.
            LinearLayoutCompat container = (LinearLayoutCompat) rootView;

            id = R.id.ivTagIcon;
            ImageView ivTagIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTagIcon == null) {
                break missingId;
            }

            id = R.id.tvTagName;
            TextView tvTagName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTagName == null) {
                break missingId;
            }

            return new RowTagsFilterItemBinding((LinearLayoutCompat) rootView, container, ivTagIcon,
                    tvTagName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
