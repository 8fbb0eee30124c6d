/*
 * Holds typed references to the views of the fragment_add_location_bottom layout, whose root is a
 * NestedScrollView. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order. It either returns a binding holding all of them or throws on the
 * first id it cannot find. The child under layout_location_name is wrapped in its own
 * LocationCustomNameBinding, and the private constructor stores every result in a final field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.prilaria.R;

public final class AddLocationBottomBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton saveLocationButton;

  @NonNull
  public final Group group;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final AppCompatImageView topImage;

  @NonNull
  public final ConstraintLayout grayLayout;

  /**
   * A nested binding that LocationCustomNameBinding.bind builds from the view under
   * layout_location_name, not that view itself.
   */
  @NonNull
  public final LocationCustomNameBinding locationName;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final SwitchCompat onOffSwitch;

  @NonNull
  public final AppCompatTextView addressText;

  @NonNull
  public final AppCompatTextView cameraText;

  @NonNull
  public final AppCompatEditText extraAddressInput;

  @NonNull
  public final AppCompatTextView extraDetailsText;

  @NonNull
  public final AppCompatTextView saveLocationText;

  @NonNull
  public final View divider;

  private AddLocationBottomBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatButton saveLocationButton, @NonNull Group group,
      @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
      @NonNull AppCompatImageView topImage, @NonNull ConstraintLayout grayLayout,
      @NonNull LocationCustomNameBinding locationName,
      @NonNull CircularProgressIndicator progressIndicator, @NonNull RecyclerView imageRecycler,
      @NonNull SwitchCompat onOffSwitch, @NonNull AppCompatTextView addressText,
      @NonNull AppCompatTextView cameraText, @NonNull AppCompatEditText extraAddressInput,
      @NonNull AppCompatTextView extraDetailsText, @NonNull AppCompatTextView saveLocationText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.saveLocationButton = saveLocationButton;
    this.group = group;
    this.endGuideline = endGuideline;
    this.startGuideline = startGuideline;
    this.topImage = topImage;
    this.grayLayout = grayLayout;
    this.locationName = locationName;
    this.progressIndicator = progressIndicator;
    this.imageRecycler = imageRecycler;
    this.onOffSwitch = onOffSwitch;
    this.addressText = addressText;
    this.cameraText = cameraText;
    this.extraAddressInput = extraAddressInput;
    this.extraDetailsText = extraDetailsText;
    this.saveLocationText = saveLocationText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AddLocationBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent supply the root's layout
    // params while leaving the actual add to the next step. When attachToParent is true, parent
    // must be non-null because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_add_location_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child id is missing, the exception comes after the root
    // has already been attached to the parent.
    return bind(root);
  }

  @NonNull
  public static AddLocationBottomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed and can be named in the exception.
    int id;
    // Any null lookup breaks out of this block. Reaching the return means all sixteen views were
    // found. The lookups run in a fixed order, so when several ids are absent only the first is
    // reported.
    missingId: {
      id = R.id.btnSaveLocation;
      // findChildViewById returns null when nothing matches. A view of another class under this id
      // is not treated as missing: the typed assignment throws ClassCastException instead.
      AppCompatButton saveLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationButton == null) {
        break missingId;
      }

      id = R.id.group1;
      Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.imageviewTop;
      AppCompatImageView topImage = ViewBindings.findChildViewById(rootView, id);
      if (topImage == null) {
        break missingId;
      }

      id = R.id.layoutGray;
      ConstraintLayout grayLayout = ViewBindings.findChildViewById(rootView, id);
      if (grayLayout == null) {
        break missingId;
      }

      id = R.id.layout_location_name;
      View locationName = ViewBindings.findChildViewById(rootView, id);
      if (locationName == null) {
        break missingId;
      }
      // The nested bind runs as soon as the included view is found and before the remaining
      // lookups, so anything it throws surfaces ahead of any later missing id.
      LocationCustomNameBinding binding_locationName = LocationCustomNameBinding.bind(locationName);

      id = R.id.progressBarSaveLocation;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.recyclerviewImage;
      RecyclerView imageRecycler = ViewBindings.findChildViewById(rootView, id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.swOnOff;
      SwitchCompat onOffSwitch = ViewBindings.findChildViewById(rootView, id);
      if (onOffSwitch == null) {
        break missingId;
      }

      id = R.id.textViewAddress;
      AppCompatTextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.textViewCamera;
      AppCompatTextView cameraText = ViewBindings.findChildViewById(rootView, id);
      if (cameraText == null) {
        break missingId;
      }

      id = R.id.textViewExtraAddress;
      AppCompatEditText extraAddressInput = ViewBindings.findChildViewById(rootView, id);
      if (extraAddressInput == null) {
        break missingId;
      }

      id = R.id.textViewExtraDetails;
      AppCompatTextView extraDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (extraDetailsText == null) {
        break missingId;
      }

      id = R.id.textViewSaveLocation;
      AppCompatTextView saveLocationText = ViewBindings.findChildViewById(rootView, id);
      if (saveLocationText == null) {
        break missingId;
      }

      id = R.id.view;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a NestedScrollView. Any other root class throws
      // ClassCastException here, even after all lookups passed.
      return new AddLocationBottomBinding((NestedScrollView) rootView, saveLocationButton, group,
          endGuideline, startGuideline, topImage, grayLayout, binding_locationName, progressIndicator,
          imageRecycler, onOffSwitch, addressText, cameraText, extraAddressInput, extraDetailsText,
          saveLocationText, divider);
    }
    // For example, if textViewCamera is absent, the lookups stop there and id still holds
    // R.id.textViewCamera. getResourceName yields a name such as com.prilaria:id/textViewCamera,
    // which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
