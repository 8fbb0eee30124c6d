/*
 * Binds one row of the row_recepit_items layout: a ConstraintLayout root that also serves as
 * container, a divider View, an AppCompatTextView label, an AmountCurrencyTextView and a second
 * AppCompatTextView. inflate creates the row and calls bind. bind resolves the four children and
 * throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class ReceiptItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final AppCompatTextView lblCost;

  @NonNull
  public final AmountCurrencyTextView tvCost;

  @NonNull
  public final AppCompatTextView tvCostStrike;

  private ReceiptItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull View dividerBottom,
      @NonNull AppCompatTextView lblCost, @NonNull AmountCurrencyTextView tvCost,
      @NonNull AppCompatTextView tvCostStrike) {
    this.rootView = rootView;
    this.container = container;
    this.dividerBottom = dividerBottom;
    this.lblCost = lblCost;
    this.tvCost = tvCost;
    this.tvCostStrike = tvCostStrike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiptItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceiptItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_recepit_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiptItemsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // container needs no lookup because it is the root, and findChildViewById only searches
      // descendants.
      ConstraintLayout container = (ConstraintLayout) rootView;
      // The field dividerBottom is filled from the id dividerBottom2, so renaming that id in the
      // layout must be matched here, and a failure at this step reports dividerBottom2.
      id = R.id.dividerBottom2;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.lblCost;
      AppCompatTextView lblCost = ViewBindings.findChildViewById(rootView, id);
      if (lblCost == null) {
        break missingId;
      }

      id = R.id.tvCost;
      AmountCurrencyTextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tvCostStrike;
      AppCompatTextView tvCostStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvCostStrike == null) {
        break missingId;
      }

      // The first two arguments are the same ConstraintLayout instance.
      return new ReceiptItemsBinding((ConstraintLayout) rootView, container, dividerBottom, lblCost,
          tvCost, tvCostStrike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
