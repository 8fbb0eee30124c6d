/*
 * Wraps an already-inflated layout whose root is a ConstraintLayout and exposes six child views
 * found by id, plus the root again as rootLayout. bind checks the ids in a fixed order and casts
 * the root partway through. It either constructs the object or throws with the name of the first
 * absent id. There is no inflate method.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilaria.R;

public final class SearchBarBinding3 implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout found by id under the root, whereas rootLayout is the root itself.
     */
    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final MaterialCardView searchCard;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText searchEditText;

    @NonNull
    public final AppCompatImageView backImage;

    @NonNull
    public final AppCompatImageView closeImage;

    @NonNull
    public final AppCompatImageView searchImage;

    private SearchBarBinding3(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout searchLayout,
        @NonNull MaterialCardView searchCard,
        @NonNull ConstraintLayout rootLayout,
        @NonNull EditText searchEditText,
        @NonNull AppCompatImageView backImage,
        @NonNull AppCompatImageView closeImage,
        @NonNull AppCompatImageView searchImage
    ) {
        this.rootView = rootView;
        this.searchLayout = searchLayout;
        this.searchCard = searchCard;
        this.rootLayout = rootLayout;
        this.searchEditText = searchEditText;
        this.backImage = backImage;
        this.closeImage = closeImage;
        this.searchImage = searchImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchBarBinding3 bind(@NonNull View rootView) {
        // Each lookup stores its id first so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.clSearch;
            ConstraintLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.cvSearch;
            MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
            if (searchCard == null) {
                break missingId;
            }

            // Cast after two lookups have passed; a root of another class fails here with a
            // ClassCastException, not with the missing-view exception.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.edSearch;
            // The field is a plain EditText, so any EditText subclass under edSearch is accepted.
            EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
            if (searchEditText == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView backImage = ViewBindings.findChildViewById(rootView, id);
            if (backImage == null) {
                break missingId;
            }

            id = R.id.ivClose;
            AppCompatImageView closeImage = ViewBindings.findChildViewById(rootView, id);
            if (closeImage == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            AppCompatImageView searchImage = ViewBindings.findChildViewById(rootView, id);
            if (searchImage == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order; the three AppCompatImageView
            // arguments share a type, so swapping them would compile but mislabel the icons.
            return new SearchBarBinding3((ConstraintLayout) rootView, searchLayout, searchCard,
                rootLayout, searchEditText, backImage, closeImage, searchImage);
        }
        // If clSearch and cvSearch exist but edSearch does not, id holds R.id.edSearch and the
        // message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
