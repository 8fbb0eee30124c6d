/*
 * Binds one promotional item: a ConstraintLayout holding a shaped background image, an icon and a
 * title. inflate hands the new view to bind. bind finds the three children by id in order and
 * throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionalComponentBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind casts rootView to ConstraintLayout when it builds the
     * object.
     */
    private final ConstraintLayout root;

    public final ShapeableImageView backgroundImage;

    public final ImageView icon;

    public final TextView title;

    private PromotionalComponentBinding(ConstraintLayout root,
            ShapeableImageView backgroundImage, ImageView icon,
            TextView title) {
        this.root = root;
        this.backgroundImage = backgroundImage;
        this.icon = icon;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Only the three-argument overload exists; pass the parent so the root's layout params are
     * resolved against it, and note that attachToParent true adds the view at once and requires a
     * non-null parent.
     */
    public static PromotionalComponentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_promotional_component, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PromotionalComponentBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.imageViewBackground;
            // Cast to ShapeableImageView, so a plain ImageView at this id throws
            // ClassCastException instead of the missing-view exception.
            ShapeableImageView backgroundImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.imageViewIcon;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Built only when all three lookups succeed; the root cast happens here, last.
            return new PromotionalComponentBinding((ConstraintLayout) rootView, backgroundImage,
                    icon, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
