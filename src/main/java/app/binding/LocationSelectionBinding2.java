/*
 * Holds typed references to the views of a layout whose root is a LinearLayout. Many of the fields
 * come in pairs whose names differ by a DropOff part or a Pickup suffix. bind is the only way to
 * build an instance. It looks up thirty-one child ids in a fixed order and throws on the first one
 * that has no view. Otherwise it passes every result plus the root to the private constructor. The
 * private rootView and the public rootLayout end up holding the same root object.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

/**
 * Implements ViewBinding, so getRoot exposes the root to code that only knows the interface.
 */
public final class LocationSelectionBinding2 implements ViewBinding {
    /**
     * Root passed to bind, narrowed to LinearLayout; the same object is also stored in the public
     * rootLayout field.
     */
    private final LinearLayout rootView;

    public final ConstraintLayout clDropOffLocation;

    public final ConstraintLayout clMenuLocationViewRoot;

    /**
     * Pairs up by name with flPickupImagesNew, as ivLocationMark does with ivLocationMarkPickup.
     * Nothing in this class ties the two members of a pair together, and flDropOffLocationWarning
     * has no Pickup-named FrameLayout partner.
     */
    public final FrameLayout flDropOffImagesNew;

    public final FrameLayout flDropOffLocationWarning;

    public final FrameLayout flPickupImagesNew;

    public final ImageView ivAddImageDropOffNew;

    public final ImageView ivAddImagePickupNew;

    public final ImageView ivChoseLocationAction;

    public final ImageView ivChoseLocationActionPickup;

    public final ImageView ivLocationMark;

    public final ImageView ivLocationMarkPickup;

    public final ImageView ivSaveBookmarkStar;

    public final ImageView ivSaveBookmarkStarPickup;

    public final LinearLayout llDropOffFloorNew;

    /**
     * Typed RelativeLayout despite the ll prefix, as is llPickUpLocation; callers get the declared
     * type, not what the prefix suggests.
     */
    public final RelativeLayout llDropOffLocation;

    public final RelativeLayout llPickUpLocation;

    /**
     * Also ll-prefixed, but typed ConstraintLayout.
     */
    public final ConstraintLayout llPickUpLocationRoot;

    /**
     * Spelled Pickup, while llPickUpLocation and llPickUpLocationRoot use PickUp. The ids in bind
     * follow the same spelling, so names must be copied exactly.
     */
    public final LinearLayout llPickupFloorNew;

    /**
     * A LinearLayoutCompat, not the platform LinearLayout used by llDropOffFloorNew.
     */
    public final LinearLayoutCompat llSelectLocationView;

    public final LinearLayoutCompat llSelectLocationViewPickup;

    public final TextView tvDropOffLocationFloorNew;

    /**
     * One of only two AppCompatTextView fields, along with tvPickUpLocationWarning. The other text
     * fields are plain TextView, so AppCompat-specific methods are reachable without a cast only
     * on these two.
     */
    public final AppCompatTextView tvDropOffLocationWarning;

    public final TextView tvLocationTitle;

    public final TextView tvNewLocationTitle;

    public final TextView tvPickUpLocationLbl;

    public final AppCompatTextView tvPickUpLocationWarning;

    public final TextView tvPickupLocationFloorNew;

    public final TextView tvSelectLocationLbl;

    public final TextView tvSelectLocationLblPickup;

    public final TextView tvSelectedDropOffLocation;

    public final TextView tvSelectedPickUpLocationNew;

    /**
     * Holds the root itself, not a child found by id: bind casts rootView and stores it here as
     * well as in rootView, so getRoot and this field return one object.
     */
    public final LinearLayout rootLayout;

    /**
     * Private, so only bind constructs it, after checking that every child is non-null. Arguments
     * are matched by position and many share a type such as ImageView or TextView, so a reordering
     * here or in the call in bind would still compile while wiring views to the wrong fields.
     */
    private LocationSelectionBinding2(LinearLayout rootView, ConstraintLayout clDropOffLocation,
            ConstraintLayout clMenuLocationViewRoot, FrameLayout flDropOffImagesNew,
            FrameLayout flDropOffLocationWarning, FrameLayout flPickupImagesNew,
            ImageView ivAddImageDropOffNew, ImageView ivAddImagePickupNew, ImageView ivChoseLocationAction,
            ImageView ivChoseLocationActionPickup, ImageView ivLocationMark, ImageView ivLocationMarkPickup,
            ImageView ivSaveBookmarkStar, ImageView ivSaveBookmarkStarPickup,
            LinearLayout llDropOffFloorNew, RelativeLayout llDropOffLocation, RelativeLayout llPickUpLocation,
            ConstraintLayout llPickUpLocationRoot, LinearLayout llPickupFloorNew,
            LinearLayoutCompat llSelectLocationView, LinearLayoutCompat llSelectLocationViewPickup,
            TextView tvDropOffLocationFloorNew, AppCompatTextView tvDropOffLocationWarning,
            TextView tvLocationTitle, TextView tvNewLocationTitle, TextView tvPickUpLocationLbl,
            AppCompatTextView tvPickUpLocationWarning, TextView tvPickupLocationFloorNew,
            TextView tvSelectLocationLbl, TextView tvSelectLocationLblPickup,
            TextView tvSelectedDropOffLocation, TextView tvSelectedPickUpLocationNew, LinearLayout rootLayout) {
        this.rootView = rootView;
        this.clDropOffLocation = clDropOffLocation;
        this.clMenuLocationViewRoot = clMenuLocationViewRoot;
        this.flDropOffImagesNew = flDropOffImagesNew;
        this.flDropOffLocationWarning = flDropOffLocationWarning;
        this.flPickupImagesNew = flPickupImagesNew;
        this.ivAddImageDropOffNew = ivAddImageDropOffNew;
        this.ivAddImagePickupNew = ivAddImagePickupNew;
        this.ivChoseLocationAction = ivChoseLocationAction;
        this.ivChoseLocationActionPickup = ivChoseLocationActionPickup;
        this.ivLocationMark = ivLocationMark;
        this.ivLocationMarkPickup = ivLocationMarkPickup;
        this.ivSaveBookmarkStar = ivSaveBookmarkStar;
        this.ivSaveBookmarkStarPickup = ivSaveBookmarkStarPickup;
        this.llDropOffFloorNew = llDropOffFloorNew;
        this.llDropOffLocation = llDropOffLocation;
        this.llPickUpLocation = llPickUpLocation;
        this.llPickUpLocationRoot = llPickUpLocationRoot;
        this.llPickupFloorNew = llPickupFloorNew;
        this.llSelectLocationView = llSelectLocationView;
        this.llSelectLocationViewPickup = llSelectLocationViewPickup;
        this.tvDropOffLocationFloorNew = tvDropOffLocationFloorNew;
        this.tvDropOffLocationWarning = tvDropOffLocationWarning;
        this.tvLocationTitle = tvLocationTitle;
        this.tvNewLocationTitle = tvNewLocationTitle;
        this.tvPickUpLocationLbl = tvPickUpLocationLbl;
        this.tvPickUpLocationWarning = tvPickUpLocationWarning;
        this.tvPickupLocationFloorNew = tvPickupLocationFloorNew;
        this.tvSelectLocationLbl = tvSelectLocationLbl;
        this.tvSelectLocationLblPickup = tvSelectLocationLblPickup;
        this.tvSelectedDropOffLocation = tvSelectedDropOffLocation;
        this.tvSelectedPickUpLocationNew = tvSelectedPickUpLocationNew;
        this.rootLayout = rootLayout;
    }

    /**
     * Returns the root typed as LinearLayout, the same object as rootLayout.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Walks the required ids in a fixed order inside the labelled block. Each lookup uses
     * ViewBindings.findChildViewById, which searches beneath the root and does not match the
     * root's own id. On the first null the block is left with id naming the absent view. When all
     * are present the method returns from inside the block, so the code after it runs only on
     * failure.
     */
    public static LocationSelectionBinding2 bind(View rootView) {
        // Reassigned before every lookup, so its value on a break is the id that just failed.
        int id;
        // Leaves the block with the id of the first child view that was not found.
        missingId: {
            // Lookups run in field-name order. If both clDropOffLocation and tvLocationTitle are
            // absent, only clDropOffLocation is reported, because the first miss ends the search.
            id = R.id.clDropOffLocation;
            ConstraintLayout clDropOffLocation = ViewBindings.findChildViewById(rootView, id);
            if (clDropOffLocation == null) {
                break missingId;
            }

            id = R.id.clMenuLocationViewRoot;
            ConstraintLayout clMenuLocationViewRoot = ViewBindings.findChildViewById(rootView, id);
            if (clMenuLocationViewRoot == null) {
                break missingId;
            }

            id = R.id.flDropOffImagesNew;
            FrameLayout flDropOffImagesNew = ViewBindings.findChildViewById(rootView, id);
            if (flDropOffImagesNew == null) {
                break missingId;
            }

            id = R.id.flDropOffLocationWarning;
            FrameLayout flDropOffLocationWarning = ViewBindings.findChildViewById(rootView, id);
            if (flDropOffLocationWarning == null) {
                break missingId;
            }

            id = R.id.flPickupImagesNew;
            FrameLayout flPickupImagesNew = ViewBindings.findChildViewById(rootView, id);
            if (flPickupImagesNew == null) {
                break missingId;
            }

            id = R.id.ivAddImageDropOffNew;
            ImageView ivAddImageDropOffNew = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImageDropOffNew == null) {
                break missingId;
            }

            id = R.id.ivAddImagePickupNew;
            ImageView ivAddImagePickupNew = ViewBindings.findChildViewById(rootView, id);
            if (ivAddImagePickupNew == null) {
                break missingId;
            }

            id = R.id.ivChoseLocationAction;
            ImageView ivChoseLocationAction = ViewBindings.findChildViewById(rootView, id);
            if (ivChoseLocationAction == null) {
                break missingId;
            }

            id = R.id.ivChoseLocationActionPickup;
            ImageView ivChoseLocationActionPickup = ViewBindings.findChildViewById(rootView, id);
            if (ivChoseLocationActionPickup == null) {
                break missingId;
            }

            id = R.id.ivLocationMark;
            ImageView ivLocationMark = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationMark == null) {
                break missingId;
            }

            id = R.id.ivLocationMarkPickup;
            ImageView ivLocationMarkPickup = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationMarkPickup == null) {
                break missingId;
            }

            id = R.id.ivSaveBookmarkStar;
            ImageView ivSaveBookmarkStar = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveBookmarkStar == null) {
                break missingId;
            }

            id = R.id.ivSaveBookmarkStarPickup;
            ImageView ivSaveBookmarkStarPickup = ViewBindings.findChildViewById(rootView, id);
            if (ivSaveBookmarkStarPickup == null) {
                break missingId;
            }

            id = R.id.llDropOffFloorNew;
            LinearLayout llDropOffFloorNew = ViewBindings.findChildViewById(rootView, id);
            if (llDropOffFloorNew == null) {
                break missingId;
            }

            id = R.id.llDropOffLocation;
            RelativeLayout llDropOffLocation = ViewBindings.findChildViewById(rootView, id);
            if (llDropOffLocation == null) {
                break missingId;
            }

            id = R.id.llPickUpLocation;
            RelativeLayout llPickUpLocation = ViewBindings.findChildViewById(rootView, id);
            if (llPickUpLocation == null) {
                break missingId;
            }

            id = R.id.llPickUpLocationRoot;
            ConstraintLayout llPickUpLocationRoot = ViewBindings.findChildViewById(rootView, id);
            if (llPickUpLocationRoot == null) {
                break missingId;
            }

            id = R.id.llPickupFloorNew;
            LinearLayout llPickupFloorNew = ViewBindings.findChildViewById(rootView, id);
            if (llPickupFloorNew == null) {
                break missingId;
            }

            id = R.id.llSelectLocationView;
            LinearLayoutCompat llSelectLocationView = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLocationView == null) {
                break missingId;
            }

            id = R.id.llSelectLocationViewPickup;
            LinearLayoutCompat llSelectLocationViewPickup = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLocationViewPickup == null) {
                break missingId;
            }

            id = R.id.tvDropOffLocationFloorNew;
            TextView tvDropOffLocationFloorNew = ViewBindings.findChildViewById(rootView, id);
            if (tvDropOffLocationFloorNew == null) {
                break missingId;
            }

            id = R.id.tvDropOffLocationWarning;
            AppCompatTextView tvDropOffLocationWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvDropOffLocationWarning == null) {
                break missingId;
            }

            id = R.id.tvLocationTitle;
            TextView tvLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvNewLocationTitle;
            TextView tvNewLocationTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNewLocationTitle == null) {
                break missingId;
            }

            id = R.id.tvPickUpLocationLbl;
            TextView tvPickUpLocationLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpLocationLbl == null) {
                break missingId;
            }

            id = R.id.tvPickUpLocationWarning;
            AppCompatTextView tvPickUpLocationWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvPickUpLocationWarning == null) {
                break missingId;
            }

            id = R.id.tvPickupLocationFloorNew;
            TextView tvPickupLocationFloorNew = ViewBindings.findChildViewById(rootView, id);
            if (tvPickupLocationFloorNew == null) {
                break missingId;
            }

            id = R.id.tvSelectLocationLbl;
            TextView tvSelectLocationLbl = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLocationLbl == null) {
                break missingId;
            }

            id = R.id.tvSelectLocationLblPickup;
            TextView tvSelectLocationLblPickup = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectLocationLblPickup == null) {
                break missingId;
            }

            id = R.id.tvSelectedDropOffLocation;
            TextView tvSelectedDropOffLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedDropOffLocation == null) {
                break missingId;
            }

            id = R.id.tvSelectedPickUpLocationNew;
            TextView tvSelectedPickUpLocationNew = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectedPickUpLocationNew == null) {
                break missingId;
            }

            // The root cast comes after every child lookup. A root of another type that also lacks
            // a child therefore fails with the NullPointerException below rather than
            // ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            // rootView is cast again for the first argument and rootLayout is passed last; both
            // are the same object.
            return new LocationSelectionBinding2((LinearLayout) rootView, clDropOffLocation,
                    clMenuLocationViewRoot, flDropOffImagesNew, flDropOffLocationWarning, flPickupImagesNew,
                    ivAddImageDropOffNew, ivAddImagePickupNew, ivChoseLocationAction,
                    ivChoseLocationActionPickup, ivLocationMark, ivLocationMarkPickup, ivSaveBookmarkStar,
                    ivSaveBookmarkStarPickup, llDropOffFloorNew, llDropOffLocation, llPickUpLocation,
                    llPickUpLocationRoot, llPickupFloorNew, llSelectLocationView,
                    llSelectLocationViewPickup, tvDropOffLocationFloorNew, tvDropOffLocationWarning,
                    tvLocationTitle, tvNewLocationTitle, tvPickUpLocationLbl, tvPickUpLocationWarning,
                    tvPickupLocationFloorNew, tvSelectLocationLbl, tvSelectLocationLblPickup,
                    tvSelectedDropOffLocation, tvSelectedPickUpLocationNew, rootLayout);
        }
        // Converts the numeric id into its resource name, so the exception message identifies the
        // view, for example naming tvSelectedPickUpLocationNew rather than printing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding fails here instead of returning an object that holds nulls, so callers can rely
        // on every public field being non-null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
