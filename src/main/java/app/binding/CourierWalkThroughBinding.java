/*
 * Holds typed references to the seven views of the courier walk-through screen, rooted at a
 * ConstraintLayout. Callers can inflate the layout through either inflate overload, which then
 * delegates to bind. They can also pass an existing view tree straight to bind. bind looks up each
 * child by id in a fixed order and builds the object only once every lookup succeeds. The first
 * missing id stops the search and is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CourierWalkThroughBinding implements ViewBinding {
    /**
     * The layout's top view, returned by getRoot; it is the same object bind received, cast to
     * ConstraintLayout.
     */
    private final ConstraintLayout root;

    public final CircularProgressButton nextButton;

    public final AppCompatImageView bottomWavesImage;

    public final Guideline coverGuideline;

    public final AppCompatImageView onBoardingImage;

    public final ProgressBar progressBar;

    public final AppCompatTextView descriptionText;

    public final AppCompatTextView welcomeText;

    /**
     * Private, so instances come only from bind, which passes a non-null value for every argument.
     */
    private CourierWalkThroughBinding(ConstraintLayout root,
            CircularProgressButton nextButton,
            AppCompatImageView bottomWavesImage, Guideline coverGuideline,
            AppCompatImageView onBoardingImage, ProgressBar progressBar,
            AppCompatTextView descriptionText, AppCompatTextView welcomeText) {
        this.root = root;
        this.nextButton = nextButton;
        this.bottomWavesImage = bottomWavesImage;
        this.coverGuideline = coverGuideline;
        this.onBoardingImage = onBoardingImage;
        this.progressBar = progressBar;
        this.descriptionText = descriptionText;
        this.welcomeText = welcomeText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container; the caller must add it to a container or set it as content.
     */
    public static CourierWalkThroughBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CourierWalkThroughBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from parent
        // while leaving the add to the next step; parent may be null only when attachToParent is
        // false, because it is dereferenced below.
        View root = inflater.inflate(R.layout.activity_courier_walk_through, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's root ConstraintLayout; a different root type throws
     * ClassCastException at construction, and a child of an unexpected class throws at its own
     * cast.
     */
    public static CourierWalkThroughBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // Lookups stop at the first failure: if btnNext is found but ivBottomWaves is not, the
            // break leaves id at R.id.ivBottomWaves and only that name is reported.
            id = R.id.btnNext;
            CircularProgressButton nextButton = (CircularProgressButton) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.ivBottomWaves;
            AppCompatImageView bottomWavesImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (bottomWavesImage == null) {
                break missingId;
            }

            id = R.id.ivCoverGuideline;
            Guideline coverGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
            if (coverGuideline == null) {
                break missingId;
            }

            id = R.id.ivOnBoarding;
            AppCompatImageView onBoardingImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (onBoardingImage == null) {
                break missingId;
            }

            id = R.id.pbProgress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tvDescriptionMsg;
            AppCompatTextView descriptionText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tvWelcomeText;
            AppCompatTextView welcomeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (welcomeText == null) {
                break missingId;
            }

            // Reached only when all seven lookups return non-null, so every public field of a
            // returned binding is set.
            return new CourierWalkThroughBinding((ConstraintLayout) rootView, nextButton,
                    bottomWavesImage, coverGuideline, onBoardingImage, progressBar,
                    descriptionText, welcomeText);
        }
        // Reached only via a break; getResourceName turns the int id into its readable
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
