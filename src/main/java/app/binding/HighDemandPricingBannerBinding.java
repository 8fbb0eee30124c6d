/*
 * Binds the high-demand pricing banner: an icon, a nested ConstraintLayout, a title and a
 * TopCurveLineView border inside a ConstraintLayout root. inflate passes the new root to bind,
 * which checks each child by id in order and throws, naming the first missing one. The root is
 * exposed twice, through getRoot() and through contentLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.shopmenu.TopCurveLineView;

public final class HighDemandPricingBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout subLayHighDemandPricing;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TopCurveLineView viewBottomBorder;

  private HighDemandPricingBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ConstraintLayout contentLayout,
      @NonNull ConstraintLayout subLayHighDemandPricing, @NonNull AppCompatTextView tvTitle,
      @NonNull TopCurveLineView viewBottomBorder) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.contentLayout = contentLayout;
    this.subLayHighDemandPricing = subLayHighDemandPricing;
    this.tvTitle = tvTitle;
    this.viewBottomBorder = viewBottomBorder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HighDemandPricingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; when attachToParent is true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.view_high_demand_pricing_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HighDemandPricingBannerBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each null lookup breaks to the throw after this block.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // contentLayout is the root itself, so there is no lookup. If the root is not a
      // ConstraintLayout, the cast fails here: after ivIcon was found but before the other
      // children are searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.subLayHighDemandPricing;
      // subLayHighDemandPricing is a child layout distinct from the root and is found by its own
      // id.
      ConstraintLayout subLayHighDemandPricing = ViewBindings.findChildViewById(rootView, id);
      if (subLayHighDemandPricing == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBottomBorder;
      TopCurveLineView viewBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomBorder == null) {
        break missingId;
      }

      return new HighDemandPricingBannerBinding((ConstraintLayout) rootView, ivIcon, contentLayout,
          subLayHighDemandPricing, tvTitle, viewBottomBorder);
    }
    // For a banner missing only viewBottomBorder, id is R.id.viewBottomBorder and the message ends
    // with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
