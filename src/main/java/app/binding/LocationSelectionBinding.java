/*
 * Holds typed references to every view of a location selection layout whose root is a
 * LinearLayout, so callers can use fields instead of repeated findViewById calls. The static bind
 * method looks up each required child by resource ID and throws as soon as one is absent. Only
 * after every lookup succeeds does it cast the given view to LinearLayout and pass all results to
 * the private constructor. The constructor copies its arguments into final fields, so a binding
 * never changes after it is created. getRoot returns the same view that bind received, so callers
 * obtain or inflate the layout first and then call bind on its root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

/** View binding for the pickup and drop-off location selection layout. */
public final class LocationSelectionBinding implements ViewBinding {
  /**
   * Root of the bound tree: the exact View object passed to bind, cast to LinearLayout, and
   * returned as is by getRoot.
   */
  @NonNull private final LinearLayout rootView;

  /**
   * Filled from the view whose resource ID is clMenuLocationViewRoot, so the field name and the ID
   * name differ; when renaming that element in the layout, search for the ID, not for this field
   * name.
   */
  @NonNull public final ConstraintLayout menuLocationRoot;
  /**
   * Every public view field is final and assigned once in the constructor, and each is non-null
   * because bind throws before construction whenever any lookup returns null.
   */
  @NonNull public final FrameLayout flDropOffImages;
  @NonNull public final FrameLayout flDropOffImagesNew;
  @NonNull public final FrameLayout flPickupImages;
  /**
   * These fields are typed as ImageView, so the matching layout elements must be ImageView or a
   * subclass; findChildViewById infers its return type from the assignment, so a mismatched
   * element type shows up as a ClassCastException at that assignment in bind, not at compile time.
   */
  @NonNull public final ImageView ivAddImageDropOff;
  @NonNull public final ImageView ivAddImageDropOffNew;
  @NonNull public final ImageView ivAddImagePickup;
  @NonNull public final ImageView ivChoseLocationAction;
  @NonNull public final ImageView ivDotLine;
  @NonNull public final ImageView ivDropOffStar;
  @NonNull public final ImageView ivDropUp;
  @NonNull public final ImageView ivLocationMark;
  @NonNull public final ImageView ivPickLocationDropOff;
  @NonNull public final ImageView ivPickLocationPickup;
  @NonNull public final ImageView ivPickUp;
  @NonNull public final ImageView ivPickUpStar;
  @NonNull public final ImageView ivSaveBookmarkStar;
  /**
   * Fields with the New suffix refer to separate views with their own IDs and are looked up
   * independently of their counterparts without the suffix, so a layout must contain both forms.
   */
  @NonNull public final LinearLayout llDropOffFloor;
  @NonNull public final LinearLayout llDropOffFloorNew;
  @NonNull public final LinearLayout llDropOffLocation;
  @NonNull public final LinearLayout llDropOffLocationRoot;
  @NonNull public final LinearLayout llPickUpLocation;
  @NonNull public final LinearLayout llPickUpLocationRoot;
  @NonNull public final LinearLayout llPickupFloor;
  /**
   * This is the only field typed as LinearLayoutCompat; its layout element must be that class or a
   * subclass for the assignment in bind to succeed.
   */
  @NonNull public final LinearLayoutCompat llSelectLocationView;
  /**
   * bind requires both of these containers, so a layout variant that leaves out either one fails
   * with a NullPointerException instead of binding partially.
   */
  @NonNull public final RelativeLayout rlNewLocationSelectionView;
  @NonNull public final RelativeLayout rlOldLocationSelectionView;
  /**
   * Text fields are plain TextView, so any TextView subclass in the layout binds here, but a
   * non-text element with one of these IDs would fail the assignment in bind.
   */
  @NonNull public final TextView tvDeliverTo;
  @NonNull public final TextView tvDropOffLocation;
  @NonNull public final TextView tvDropOffLocationFloor;
  @NonNull public final TextView tvDropOffLocationFloorNew;
  @NonNull public final TextView tvLocationTitle;
  @NonNull public final TextView tvNewLocationTitle;
  @NonNull public final TextView tvPickLocationDropOff;
  @NonNull public final TextView tvPickLocationPickup;
  @NonNull public final TextView tvPickUpLocation;
  @NonNull public final TextView tvPickUpLocationFloor;
  @NonNull public final TextView tvPickupFrom;
  @NonNull public final TextView tvSelectLocationLbl;
  @NonNull public final TextView tvSelectedPickUpLocation;

  /**
   * Private, so instances come only from bind. The arguments are positional, and many of them
   * share a type, so swapping two ImageView, LinearLayout or TextView arguments in the call at the
   * end of bind would still compile and silently bind the wrong views to the wrong fields.
   */
  private LocationSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout menuLocationRoot,
      @NonNull FrameLayout flDropOffImages,
      @NonNull FrameLayout flDropOffImagesNew,
      @NonNull FrameLayout flPickupImages,
      @NonNull ImageView ivAddImageDropOff,
      @NonNull ImageView ivAddImageDropOffNew,
      @NonNull ImageView ivAddImagePickup,
      @NonNull ImageView ivChoseLocationAction,
      @NonNull ImageView ivDotLine,
      @NonNull ImageView ivDropOffStar,
      @NonNull ImageView ivDropUp,
      @NonNull ImageView ivLocationMark,
      @NonNull ImageView ivPickLocationDropOff,
      @NonNull ImageView ivPickLocationPickup,
      @NonNull ImageView ivPickUp,
      @NonNull ImageView ivPickUpStar,
      @NonNull ImageView ivSaveBookmarkStar,
      @NonNull LinearLayout llDropOffFloor,
      @NonNull LinearLayout llDropOffFloorNew,
      @NonNull LinearLayout llDropOffLocation,
      @NonNull LinearLayout llDropOffLocationRoot,
      @NonNull LinearLayout llPickUpLocation,
      @NonNull LinearLayout llPickUpLocationRoot,
      @NonNull LinearLayout llPickupFloor,
      @NonNull LinearLayoutCompat llSelectLocationView,
      @NonNull RelativeLayout rlNewLocationSelectionView,
      @NonNull RelativeLayout rlOldLocationSelectionView,
      @NonNull TextView tvDeliverTo,
      @NonNull TextView tvDropOffLocation,
      @NonNull TextView tvDropOffLocationFloor,
      @NonNull TextView tvDropOffLocationFloorNew,
      @NonNull TextView tvLocationTitle,
      @NonNull TextView tvNewLocationTitle,
      @NonNull TextView tvPickLocationDropOff,
      @NonNull TextView tvPickLocationPickup,
      @NonNull TextView tvPickUpLocation,
      @NonNull TextView tvPickUpLocationFloor,
      @NonNull TextView tvPickupFrom,
      @NonNull TextView tvSelectLocationLbl,
      @NonNull TextView tvSelectedPickUpLocation) {
    // Plain assignments with no checks of their own; the non-null guarantee on every field rests
    // entirely on the checks in bind.
    this.rootView = rootView;
    this.menuLocationRoot = menuLocationRoot;
    this.flDropOffImages = flDropOffImages;
    this.flDropOffImagesNew = flDropOffImagesNew;
    this.flPickupImages = flPickupImages;
    this.ivAddImageDropOff = ivAddImageDropOff;
    this.ivAddImageDropOffNew = ivAddImageDropOffNew;
    this.ivAddImagePickup = ivAddImagePickup;
    this.ivChoseLocationAction = ivChoseLocationAction;
    this.ivDotLine = ivDotLine;
    this.ivDropOffStar = ivDropOffStar;
    this.ivDropUp = ivDropUp;
    this.ivLocationMark = ivLocationMark;
    this.ivPickLocationDropOff = ivPickLocationDropOff;
    this.ivPickLocationPickup = ivPickLocationPickup;
    this.ivPickUp = ivPickUp;
    this.ivPickUpStar = ivPickUpStar;
    this.ivSaveBookmarkStar = ivSaveBookmarkStar;
    this.llDropOffFloor = llDropOffFloor;
    this.llDropOffFloorNew = llDropOffFloorNew;
    this.llDropOffLocation = llDropOffLocation;
    this.llDropOffLocationRoot = llDropOffLocationRoot;
    this.llPickUpLocation = llPickUpLocation;
    this.llPickUpLocationRoot = llPickUpLocationRoot;
    this.llPickupFloor = llPickupFloor;
    this.llSelectLocationView = llSelectLocationView;
    this.rlNewLocationSelectionView = rlNewLocationSelectionView;
    this.rlOldLocationSelectionView = rlOldLocationSelectionView;
    this.tvDeliverTo = tvDeliverTo;
    this.tvDropOffLocation = tvDropOffLocation;
    this.tvDropOffLocationFloor = tvDropOffLocationFloor;
    this.tvDropOffLocationFloorNew = tvDropOffLocationFloorNew;
    this.tvLocationTitle = tvLocationTitle;
    this.tvNewLocationTitle = tvNewLocationTitle;
    this.tvPickLocationDropOff = tvPickLocationDropOff;
    this.tvPickLocationPickup = tvPickLocationPickup;
    this.tvPickUpLocation = tvPickUpLocation;
    this.tvPickUpLocationFloor = tvPickUpLocationFloor;
    this.tvPickupFrom = tvPickupFrom;
    this.tvSelectLocationLbl = tvSelectLocationLbl;
    this.tvSelectedPickUpLocation = tvSelectedPickUpLocation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root itself, the same object the caller passed to bind, so changes made
    // through it affect the live view tree.
    return rootView;
  }

  /**
   * Performs 40 lookups in a fixed order, each followed at once by a null check, and builds the
   * binding only after all of them succeed. For example, if a layout lacks ivDropUp, the ten
   * lookups before it succeed, the ivDropUp check throws a NullPointerException naming that
   * resource, and no later view is searched. Only the first missing ID is ever reported, so fixing
   * a layout can reveal further missing views one at a time.
   */
  @NonNull
  public static LocationSelectionBinding bind(@NonNull View view) {
    // A single reused variable; each check reads it right after its own assignment, so the error
    // message always names the ID of the lookup that just failed.
    int id;
    id = R.id.clMenuLocationViewRoot;
    // findChildViewById searches the children of view and their descendants, not view itself, so
    // an ID placed on the root element would not be found here; if view is not a ViewGroup at all
    // it returns null, and this first check throws before any cast is tried.
    ConstraintLayout menuLocationRoot = ViewBindings.findChildViewById(view, id);
    // getResourceName turns the numeric ID into its full resource name for the message; throwing
    // here ends bind before any later lookup or the root cast runs.
    if (menuLocationRoot == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.flDropOffImages;
    FrameLayout flDropOffImages = ViewBindings.findChildViewById(view, id);
    if (flDropOffImages == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.flDropOffImagesNew;
    FrameLayout flDropOffImagesNew = ViewBindings.findChildViewById(view, id);
    if (flDropOffImagesNew == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.flPickupImages;
    FrameLayout flPickupImages = ViewBindings.findChildViewById(view, id);
    if (flPickupImages == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivAddImageDropOff;
    ImageView ivAddImageDropOff = ViewBindings.findChildViewById(view, id);
    if (ivAddImageDropOff == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivAddImageDropOffNew;
    ImageView ivAddImageDropOffNew = ViewBindings.findChildViewById(view, id);
    if (ivAddImageDropOffNew == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivAddImagePickup;
    ImageView ivAddImagePickup = ViewBindings.findChildViewById(view, id);
    if (ivAddImagePickup == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivChoseLocationAction;
    ImageView ivChoseLocationAction = ViewBindings.findChildViewById(view, id);
    if (ivChoseLocationAction == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivDotLine;
    ImageView ivDotLine = ViewBindings.findChildViewById(view, id);
    if (ivDotLine == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivDropOffStar;
    ImageView ivDropOffStar = ViewBindings.findChildViewById(view, id);
    if (ivDropOffStar == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivDropUp;
    ImageView ivDropUp = ViewBindings.findChildViewById(view, id);
    if (ivDropUp == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivLocationMark;
    ImageView ivLocationMark = ViewBindings.findChildViewById(view, id);
    if (ivLocationMark == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivPickLocationDropOff;
    ImageView ivPickLocationDropOff = ViewBindings.findChildViewById(view, id);
    if (ivPickLocationDropOff == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivPickLocationPickup;
    ImageView ivPickLocationPickup = ViewBindings.findChildViewById(view, id);
    if (ivPickLocationPickup == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivPickUp;
    ImageView ivPickUp = ViewBindings.findChildViewById(view, id);
    if (ivPickUp == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivPickUpStar;
    ImageView ivPickUpStar = ViewBindings.findChildViewById(view, id);
    if (ivPickUpStar == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.ivSaveBookmarkStar;
    ImageView ivSaveBookmarkStar = ViewBindings.findChildViewById(view, id);
    if (ivSaveBookmarkStar == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    // The floor and location containers are checked like every other view, so a layout that hides
    // a row must still keep its element in the tree, for example with a visibility setting, rather
    // than remove it.
    id = R.id.llDropOffFloor;
    LinearLayout llDropOffFloor = ViewBindings.findChildViewById(view, id);
    if (llDropOffFloor == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.llDropOffFloorNew;
    LinearLayout llDropOffFloorNew = ViewBindings.findChildViewById(view, id);
    if (llDropOffFloorNew == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.llDropOffLocation;
    LinearLayout llDropOffLocation = ViewBindings.findChildViewById(view, id);
    if (llDropOffLocation == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.llDropOffLocationRoot;
    LinearLayout llDropOffLocationRoot = ViewBindings.findChildViewById(view, id);
    if (llDropOffLocationRoot == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.llPickUpLocation;
    LinearLayout llPickUpLocation = ViewBindings.findChildViewById(view, id);
    if (llPickUpLocation == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.llPickUpLocationRoot;
    LinearLayout llPickUpLocationRoot = ViewBindings.findChildViewById(view, id);
    if (llPickUpLocationRoot == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.llPickupFloor;
    LinearLayout llPickupFloor = ViewBindings.findChildViewById(view, id);
    if (llPickupFloor == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    // The assignment target is LinearLayoutCompat, so a plain LinearLayout with this ID would be
    // found but fail the cast at this line.
    id = R.id.llSelectLocationView;
    LinearLayoutCompat llSelectLocationView = ViewBindings.findChildViewById(view, id);
    if (llSelectLocationView == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    // The new and old selection containers are looked up one after the other; if both are missing,
    // only the new one is named in the exception, because the check below throws first.
    id = R.id.rlNewLocationSelectionView;
    RelativeLayout rlNewLocationSelectionView = ViewBindings.findChildViewById(view, id);
    if (rlNewLocationSelectionView == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.rlOldLocationSelectionView;
    RelativeLayout rlOldLocationSelectionView = ViewBindings.findChildViewById(view, id);
    if (rlOldLocationSelectionView == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    // The remaining lookups are all TextView; the same rule holds for each, where a null result
    // stops bind with that view's resource name.
    id = R.id.tvDeliverTo;
    TextView tvDeliverTo = ViewBindings.findChildViewById(view, id);
    if (tvDeliverTo == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvDropOffLocation;
    TextView tvDropOffLocation = ViewBindings.findChildViewById(view, id);
    if (tvDropOffLocation == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvDropOffLocationFloor;
    TextView tvDropOffLocationFloor = ViewBindings.findChildViewById(view, id);
    if (tvDropOffLocationFloor == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvDropOffLocationFloorNew;
    TextView tvDropOffLocationFloorNew = ViewBindings.findChildViewById(view, id);
    if (tvDropOffLocationFloorNew == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvLocationTitle;
    TextView tvLocationTitle = ViewBindings.findChildViewById(view, id);
    if (tvLocationTitle == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvNewLocationTitle;
    TextView tvNewLocationTitle = ViewBindings.findChildViewById(view, id);
    if (tvNewLocationTitle == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvPickLocationDropOff;
    TextView tvPickLocationDropOff = ViewBindings.findChildViewById(view, id);
    if (tvPickLocationDropOff == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvPickLocationPickup;
    TextView tvPickLocationPickup = ViewBindings.findChildViewById(view, id);
    if (tvPickLocationPickup == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvPickUpLocation;
    TextView tvPickUpLocation = ViewBindings.findChildViewById(view, id);
    if (tvPickUpLocation == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvPickUpLocationFloor;
    TextView tvPickUpLocationFloor = ViewBindings.findChildViewById(view, id);
    if (tvPickUpLocationFloor == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvPickupFrom;
    TextView tvPickupFrom = ViewBindings.findChildViewById(view, id);
    if (tvPickupFrom == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    id = R.id.tvSelectLocationLbl;
    TextView tvSelectLocationLbl = ViewBindings.findChildViewById(view, id);
    if (tvSelectLocationLbl == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    // Last of the 40 lookups; once its check passes, every local passed to the constructor below
    // is known to be non-null.
    id = R.id.tvSelectedPickUpLocation;
    TextView tvSelectedPickUpLocation = ViewBindings.findChildViewById(view, id);
    if (tvSelectedPickUpLocation == null) throw new NullPointerException("Missing required view with ID: "+view.getResources().getResourceName(id));
    // The cast of view runs only after all lookups succeed, so a root that is a ViewGroup other
    // than LinearLayout throws ClassCastException even when every child was found. The arguments
    // must follow the constructor's parameter order exactly, because several neighbouring ones
    // share a type.
    return new LocationSelectionBinding((LinearLayout) view, menuLocationRoot, flDropOffImages,
        flDropOffImagesNew, flPickupImages, ivAddImageDropOff, ivAddImageDropOffNew,
        ivAddImagePickup, ivChoseLocationAction, ivDotLine, ivDropOffStar, ivDropUp, ivLocationMark,
        ivPickLocationDropOff, ivPickLocationPickup, ivPickUp, ivPickUpStar, ivSaveBookmarkStar,
        llDropOffFloor, llDropOffFloorNew, llDropOffLocation, llDropOffLocationRoot,
        llPickUpLocation, llPickUpLocationRoot, llPickupFloor, llSelectLocationView,
        rlNewLocationSelectionView, rlOldLocationSelectionView, tvDeliverTo, tvDropOffLocation,
        tvDropOffLocationFloor, tvDropOffLocationFloorNew, tvLocationTitle, tvNewLocationTitle,
        tvPickLocationDropOff, tvPickLocationPickup, tvPickUpLocation, tvPickUpLocationFloor,
        tvPickupFrom, tvSelectLocationLbl, tvSelectedPickUpLocation);
  }
}
