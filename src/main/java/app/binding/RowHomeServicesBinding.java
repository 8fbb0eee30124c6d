/*
 * Binds the row_home_services layout: a ConstraintLayout root with two frames, four image views
 * and a name text. inflate builds the row and passes it to bind. bind takes the root as container
 * and resolves each child in a fixed order. It returns a binding only if all seven children were
 * found, and otherwise throws a NullPointerException naming the first missing id. The root is
 * stored privately for getRoot and again as container, and both hold the same view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RowHomeServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The same view as root, taken by the cast at the top of bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final FrameLayout discountFrame;

  @NonNull
  public final FrameLayout goldBarFrame;

  @NonNull
  public final AppCompatImageView goldBarIcon;

  @NonNull
  public final AppCompatImageView logoIcon;

  @NonNull
  public final AppCompatImageView offerIcon;

  @NonNull
  public final AppCompatImageView truePriceIcon;

  @NonNull
  public final AppCompatTextView nameText;

  private RowHomeServicesBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container, @NonNull FrameLayout discountFrame,
      @NonNull FrameLayout goldBarFrame, @NonNull AppCompatImageView goldBarIcon,
      @NonNull AppCompatImageView logoIcon, @NonNull AppCompatImageView offerIcon,
      @NonNull AppCompatImageView truePriceIcon, @NonNull AppCompatTextView nameText) {
    this.root = root;
    this.container = container;
    this.discountFrame = discountFrame;
    this.goldBarFrame = goldBarFrame;
    this.goldBarIcon = goldBarIcon;
    this.logoIcon = logoIcon;
    this.offerIcon = offerIcon;
    this.truePriceIcon = truePriceIcon;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowHomeServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. Attaching manually afterward keeps the value passed to
    // bind as the row's own root.
    View root = inflater.inflate(R.layout.row_home_services, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHomeServicesBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class fails with ClassCastException
      // before any missing-child error can be reported.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // With ivLogo and tvName both missing, lookups stop at ivLogo, and only that id is named.
      id = R.id.flDiscount;
      FrameLayout discountFrame = ViewBindings.findChildViewById(rootView, id);
      if (discountFrame == null) {
        break missingId;
      }

      id = R.id.flGoldBar;
      FrameLayout goldBarFrame = ViewBindings.findChildViewById(rootView, id);
      if (goldBarFrame == null) {
        break missingId;
      }

      id = R.id.ivGoldBar;
      AppCompatImageView goldBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (goldBarIcon == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      AppCompatImageView logoIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoIcon == null) {
        break missingId;
      }

      id = R.id.ivOffer;
      AppCompatImageView offerIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerIcon == null) {
        break missingId;
      }

      // The field name differs from the id: ivTrueMenuPrice is stored as truePriceIcon, so search
      // the layout by the id rather than the field.
      id = R.id.ivTrueMenuPrice;
      AppCompatImageView truePriceIcon = ViewBindings.findChildViewById(rootView, id);
      if (truePriceIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      // Arguments are positional, and four AppCompatImageView parameters run in a row, so swapping
      // two of them compiles but binds icons to the wrong fields.
      return new RowHomeServicesBinding((ConstraintLayout) rootView, container, discountFrame,
          goldBarFrame, goldBarIcon, logoIcon, offerIcon, truePriceIcon, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
