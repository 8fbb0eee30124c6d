/*
 * Binds the landing_benefits_single_item layout, a ConstraintLayout root holding a TextView and an
 * ImageView; inflate creates the tree and bind checks both children before it constructs the
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class LandingBenefitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView benefitTv;

  @NonNull
  public final ImageView thumbnail;

  private LandingBenefitItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView benefitTv,
      @NonNull ImageView thumbnail) {
    this.rootView = rootView;
    this.benefitTv = benefitTv;
    this.thumbnail = thumbnail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingBenefitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the inflated root's layout params; the view is added by hand below,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.landing_benefits_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingBenefitItemBinding bind(@NonNull View rootView) {
    // id keeps the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.benefitTv;
      TextView benefitTv = ViewBindings.findChildViewById(rootView, id);
      if (benefitTv == null) {
        break missingId;
      }

      // Checked second, so if both children are missing the exception names benefitTv, not
      // thumbnail.
      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of the wrong class throws
      // ClassCastException instead of the missing-view error.
      return new LandingBenefitItemBinding((ConstraintLayout) rootView, benefitTv, thumbnail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
