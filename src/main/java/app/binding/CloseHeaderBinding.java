/*
 * Binds a header layout that has no inflate method, so callers must already hold its root view and
 * pass it to bind. bind finds three required children, reports the first absent one by resource
 * name in a NullPointerException, and casts the root to ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for a header layout with a close button, a header text and a title.
 */
public final class CloseHeaderBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageButton closeButton;

    public final AppCompatTextView headerText;

    public final AppCompatTextView titleText;

    private CloseHeaderBinding(ConstraintLayout rootView,
            ImageButton closeButton, AppCompatTextView headerText,
            AppCompatTextView titleText) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.headerText = headerText;
        this.titleText = titleText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CloseHeaderBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Field names differ from the ids here: closeButton comes from ivClose, headerText
            // from tvHeader and titleText from tvTitle. An error message therefore names the id,
            // not the field.
            id = R.id.ivClose;
            ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.tvHeader;
            // The view with this id must be an AppCompatTextView or a subclass. Otherwise the cast
            // throws ClassCastException instead of the missing-view error.
            AppCompatTextView headerText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new CloseHeaderBinding((ConstraintLayout) rootView, closeButton, headerText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
