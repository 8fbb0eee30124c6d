/*
 * Holds typed references to the thirty-nine child views of a layout whose root is a
 * CoordinatorLayout. These are the row containers, dividers, labels, progress bars, and amount,
 * currency and Strike text views for the estimated, item and total cost rows. This class has no
 * inflate, so the caller inflates the layout itself and passes its root to bind. bind resolves
 * every child in field order, then passes them all to the private constructor. The first id that
 * cannot be found stops the lookups and is reported in a NullPointerException.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

/**
 * Views are public final fields that callers read directly; none is null once bind returns,
 * because each lookup is checked before the constructor runs.
 */
public final class EstimatedCostBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The ten ConstraintLayout fields, clEstimatedCost through clTotalCostView, include three whose
   * names end in Strike, one each for the estimated, item and total rows.
   */
  @NonNull
  public final ConstraintLayout clEstimatedCost;

  @NonNull
  public final ConstraintLayout clEstimatedCostMain;

  @NonNull
  public final ConstraintLayout clEstimatedCostStrike;

  @NonNull
  public final ConstraintLayout clEstimatedItemCostMain;

  @NonNull
  public final ConstraintLayout clEstimatedTotalCostMain;

  @NonNull
  public final ConstraintLayout clItemCost;

  @NonNull
  public final ConstraintLayout clItemCostStrike;

  @NonNull
  public final ConstraintLayout clTotalCost;

  @NonNull
  public final ConstraintLayout clTotalCostStrike;

  @NonNull
  public final ConstraintLayout clTotalCostView;

  /**
   * These three dividers are typed as plain View, so their lookups can only fail on a missing id,
   * never on the view's class.
   */
  @NonNull
  public final View dividerItemCost;

  @NonNull
  public final View dividerItemStrike;

  /**
   * The field keeps the spelling of the id it is bound from, R.id.divierTotalStrike.
   */
  @NonNull
  public final View divierTotalStrike;

  @NonNull
  public final AppCompatTextView lblChooseLocation;

  @NonNull
  public final AppCompatTextView lblEstimatedCost;

  @NonNull
  public final AppCompatTextView lblEstimatedCostNote;

  @NonNull
  public final AppCompatTextView lblItemCost;

  @NonNull
  public final AppCompatTextView lblTotal;

  @NonNull
  public final AppCompatTextView lblVatIncl;

  @NonNull
  public final LinearLayout llChooseLocation;

  @NonNull
  public final LinearLayout llItemTotal;

  /**
   * Four progress bars, bound like the rest; bind only checks that they exist and leaves their
   * state as the layout defines it.
   */
  @NonNull
  public final ProgressBar pbChooseLocation;

  @NonNull
  public final ProgressBar pbEstimatedCost;

  @NonNull
  public final ProgressBar pbItemCost;

  @NonNull
  public final ProgressBar pbTotalCost;

  /**
   * Amount, currency and Strike text views come four per row, for the estimated, item and total
   * rows, twelve fields in all.
   */
  @NonNull
  public final AppCompatTextView tvEstimatedCostAmount;

  @NonNull
  public final AppCompatTextView tvEstimatedCostCurrency;

  @NonNull
  public final AppCompatTextView tvEstimatedCostStrike;

  @NonNull
  public final AppCompatTextView tvEstimatedCurrencyStrike;

  @NonNull
  public final AppCompatTextView tvItemCostAmount;

  @NonNull
  public final AppCompatTextView tvItemCostCurrency;

  @NonNull
  public final AppCompatTextView tvItemCostStrike;

  @NonNull
  public final AppCompatTextView tvItemCurrencyStrike;

  @NonNull
  public final AppCompatTextView tvTotalAmount;

  @NonNull
  public final AppCompatTextView tvTotalAmountStrike;

  @NonNull
  public final AppCompatTextView tvTotalCurrency;

  @NonNull
  public final AppCompatTextView tvTotalCurrencyStrike;

  /**
   * Declared as View, like the dividers, so a widget of any class with these ids satisfies the
   * lookup.
   */
  @NonNull
  public final View viewDivider;

  @NonNull
  public final View viewSlide;

  /**
   * Parameter order must match the argument list of the call at the end of bind; most parameters
   * share a type, so swapping two of the same type would still compile and bind the wrong view to
   * a field.
   */
  private EstimatedCostBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clEstimatedCost, @NonNull ConstraintLayout clEstimatedCostMain,
      @NonNull ConstraintLayout clEstimatedCostStrike,
      @NonNull ConstraintLayout clEstimatedItemCostMain,
      @NonNull ConstraintLayout clEstimatedTotalCostMain, @NonNull ConstraintLayout clItemCost,
      @NonNull ConstraintLayout clItemCostStrike, @NonNull ConstraintLayout clTotalCost,
      @NonNull ConstraintLayout clTotalCostStrike, @NonNull ConstraintLayout clTotalCostView,
      @NonNull View dividerItemCost, @NonNull View dividerItemStrike,
      @NonNull View divierTotalStrike, @NonNull AppCompatTextView lblChooseLocation,
      @NonNull AppCompatTextView lblEstimatedCost, @NonNull AppCompatTextView lblEstimatedCostNote,
      @NonNull AppCompatTextView lblItemCost, @NonNull AppCompatTextView lblTotal,
      @NonNull AppCompatTextView lblVatIncl, @NonNull LinearLayout llChooseLocation,
      @NonNull LinearLayout llItemTotal, @NonNull ProgressBar pbChooseLocation,
      @NonNull ProgressBar pbEstimatedCost, @NonNull ProgressBar pbItemCost,
      @NonNull ProgressBar pbTotalCost, @NonNull AppCompatTextView tvEstimatedCostAmount,
      @NonNull AppCompatTextView tvEstimatedCostCurrency,
      @NonNull AppCompatTextView tvEstimatedCostStrike,
      @NonNull AppCompatTextView tvEstimatedCurrencyStrike,
      @NonNull AppCompatTextView tvItemCostAmount, @NonNull AppCompatTextView tvItemCostCurrency,
      @NonNull AppCompatTextView tvItemCostStrike, @NonNull AppCompatTextView tvItemCurrencyStrike,
      @NonNull AppCompatTextView tvTotalAmount, @NonNull AppCompatTextView tvTotalAmountStrike,
      @NonNull AppCompatTextView tvTotalCurrency,
      @NonNull AppCompatTextView tvTotalCurrencyStrike, @NonNull View viewDivider,
      @NonNull View viewSlide) {
    // Only assigns fields; no view is changed or moved.
    this.rootView = rootView;
    this.clEstimatedCost = clEstimatedCost;
    this.clEstimatedCostMain = clEstimatedCostMain;
    this.clEstimatedCostStrike = clEstimatedCostStrike;
    this.clEstimatedItemCostMain = clEstimatedItemCostMain;
    this.clEstimatedTotalCostMain = clEstimatedTotalCostMain;
    this.clItemCost = clItemCost;
    this.clItemCostStrike = clItemCostStrike;
    this.clTotalCost = clTotalCost;
    this.clTotalCostStrike = clTotalCostStrike;
    this.clTotalCostView = clTotalCostView;
    this.dividerItemCost = dividerItemCost;
    this.dividerItemStrike = dividerItemStrike;
    this.divierTotalStrike = divierTotalStrike;
    this.lblChooseLocation = lblChooseLocation;
    this.lblEstimatedCost = lblEstimatedCost;
    this.lblEstimatedCostNote = lblEstimatedCostNote;
    this.lblItemCost = lblItemCost;
    this.lblTotal = lblTotal;
    this.lblVatIncl = lblVatIncl;
    this.llChooseLocation = llChooseLocation;
    this.llItemTotal = llItemTotal;
    this.pbChooseLocation = pbChooseLocation;
    this.pbEstimatedCost = pbEstimatedCost;
    this.pbItemCost = pbItemCost;
    this.pbTotalCost = pbTotalCost;
    this.tvEstimatedCostAmount = tvEstimatedCostAmount;
    this.tvEstimatedCostCurrency = tvEstimatedCostCurrency;
    this.tvEstimatedCostStrike = tvEstimatedCostStrike;
    this.tvEstimatedCurrencyStrike = tvEstimatedCurrencyStrike;
    this.tvItemCostAmount = tvItemCostAmount;
    this.tvItemCostCurrency = tvItemCostCurrency;
    this.tvItemCostStrike = tvItemCostStrike;
    this.tvItemCurrencyStrike = tvItemCurrencyStrike;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalAmountStrike = tvTotalAmountStrike;
    this.tvTotalCurrency = tvTotalCurrency;
    this.tvTotalCurrencyStrike = tvTotalCurrencyStrike;
    this.viewDivider = viewDivider;
    this.viewSlide = viewSlide;
  }

  /**
   * Returns the same CoordinatorLayout that was passed to bind.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Takes a root already inflated from the matching layout; lookups search only below rootView, so
   * every id must belong to a descendant, not to the root itself.
   */
  @NonNull
  public static EstimatedCostBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break here skips the constructor call and falls through to the error path with id still
    // holding the failed lookup. For example, if the first two containers are found but
    // clEstimatedCostStrike is not, the third check breaks, id stays R.id.clEstimatedCostStrike,
    // and none of the remaining thirty-six lookups run.
    missingId: {
      id = R.id.clEstimatedCost;
      // The generic result is cast to the local's declared type on assignment; a view with this id
      // that is not a ConstraintLayout throws ClassCastException before the null check.
      ConstraintLayout clEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedCost == null) {
        break missingId;
      }

      id = R.id.clEstimatedCostMain;
      ConstraintLayout clEstimatedCostMain = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedCostMain == null) {
        break missingId;
      }

      id = R.id.clEstimatedCostStrike;
      ConstraintLayout clEstimatedCostStrike = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedCostStrike == null) {
        break missingId;
      }

      id = R.id.clEstimatedItemCostMain;
      ConstraintLayout clEstimatedItemCostMain = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedItemCostMain == null) {
        break missingId;
      }

      id = R.id.clEstimatedTotalCostMain;
      ConstraintLayout clEstimatedTotalCostMain = ViewBindings.findChildViewById(rootView, id);
      if (clEstimatedTotalCostMain == null) {
        break missingId;
      }

      id = R.id.clItemCost;
      ConstraintLayout clItemCost = ViewBindings.findChildViewById(rootView, id);
      if (clItemCost == null) {
        break missingId;
      }

      id = R.id.clItemCostStrike;
      ConstraintLayout clItemCostStrike = ViewBindings.findChildViewById(rootView, id);
      if (clItemCostStrike == null) {
        break missingId;
      }

      id = R.id.clTotalCost;
      ConstraintLayout clTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (clTotalCost == null) {
        break missingId;
      }

      id = R.id.clTotalCostStrike;
      ConstraintLayout clTotalCostStrike = ViewBindings.findChildViewById(rootView, id);
      if (clTotalCostStrike == null) {
        break missingId;
      }

      id = R.id.clTotalCostView;
      ConstraintLayout clTotalCostView = ViewBindings.findChildViewById(rootView, id);
      if (clTotalCostView == null) {
        break missingId;
      }

      // From here the three divider locals are typed View, so only absence stops these lookups.
      id = R.id.dividerItemCost;
      View dividerItemCost = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemCost == null) {
        break missingId;
      }

      id = R.id.dividerItemStrike;
      View dividerItemStrike = ViewBindings.findChildViewById(rootView, id);
      if (dividerItemStrike == null) {
        break missingId;
      }

      id = R.id.divierTotalStrike;
      View divierTotalStrike = ViewBindings.findChildViewById(rootView, id);
      if (divierTotalStrike == null) {
        break missingId;
      }

      // Labels are typed AppCompatTextView, so a view with one of these ids that is not an
      // AppCompatTextView fails the cast.
      id = R.id.lblChooseLocation;
      AppCompatTextView lblChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (lblChooseLocation == null) {
        break missingId;
      }

      id = R.id.lblEstimatedCost;
      AppCompatTextView lblEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (lblEstimatedCost == null) {
        break missingId;
      }

      id = R.id.lblEstimatedCostNote;
      AppCompatTextView lblEstimatedCostNote = ViewBindings.findChildViewById(rootView, id);
      if (lblEstimatedCostNote == null) {
        break missingId;
      }

      id = R.id.lblItemCost;
      AppCompatTextView lblItemCost = ViewBindings.findChildViewById(rootView, id);
      if (lblItemCost == null) {
        break missingId;
      }

      id = R.id.lblTotal;
      AppCompatTextView lblTotal = ViewBindings.findChildViewById(rootView, id);
      if (lblTotal == null) {
        break missingId;
      }

      id = R.id.lblVatIncl;
      AppCompatTextView lblVatIncl = ViewBindings.findChildViewById(rootView, id);
      if (lblVatIncl == null) {
        break missingId;
      }

      // LinearLayout and ProgressBar lookups follow the same rule: a type mismatch throws, and
      // absence breaks to the error path.
      id = R.id.llChooseLocation;
      LinearLayout llChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (llChooseLocation == null) {
        break missingId;
      }

      id = R.id.llItemTotal;
      LinearLayout llItemTotal = ViewBindings.findChildViewById(rootView, id);
      if (llItemTotal == null) {
        break missingId;
      }

      id = R.id.pbChooseLocation;
      ProgressBar pbChooseLocation = ViewBindings.findChildViewById(rootView, id);
      if (pbChooseLocation == null) {
        break missingId;
      }

      id = R.id.pbEstimatedCost;
      ProgressBar pbEstimatedCost = ViewBindings.findChildViewById(rootView, id);
      if (pbEstimatedCost == null) {
        break missingId;
      }

      id = R.id.pbItemCost;
      ProgressBar pbItemCost = ViewBindings.findChildViewById(rootView, id);
      if (pbItemCost == null) {
        break missingId;
      }

      id = R.id.pbTotalCost;
      ProgressBar pbTotalCost = ViewBindings.findChildViewById(rootView, id);
      if (pbTotalCost == null) {
        break missingId;
      }

      // The twelve text view lookups run row by row, estimated first, then item, then total,
      // matching the field order.
      id = R.id.tvEstimatedCostAmount;
      AppCompatTextView tvEstimatedCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCostAmount == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCostCurrency;
      AppCompatTextView tvEstimatedCostCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCostCurrency == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCostStrike;
      AppCompatTextView tvEstimatedCostStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCostStrike == null) {
        break missingId;
      }

      id = R.id.tvEstimatedCurrencyStrike;
      AppCompatTextView tvEstimatedCurrencyStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvEstimatedCurrencyStrike == null) {
        break missingId;
      }

      id = R.id.tvItemCostAmount;
      AppCompatTextView tvItemCostAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCostAmount == null) {
        break missingId;
      }

      id = R.id.tvItemCostCurrency;
      AppCompatTextView tvItemCostCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCostCurrency == null) {
        break missingId;
      }

      id = R.id.tvItemCostStrike;
      AppCompatTextView tvItemCostStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCostStrike == null) {
        break missingId;
      }

      id = R.id.tvItemCurrencyStrike;
      AppCompatTextView tvItemCurrencyStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCurrencyStrike == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      AppCompatTextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvTotalAmountStrike;
      AppCompatTextView tvTotalAmountStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmountStrike == null) {
        break missingId;
      }

      id = R.id.tvTotalCurrency;
      AppCompatTextView tvTotalCurrency = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrency == null) {
        break missingId;
      }

      id = R.id.tvTotalCurrencyStrike;
      AppCompatTextView tvTotalCurrencyStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCurrencyStrike == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.viewSlide;
      View viewSlide = ViewBindings.findChildViewById(rootView, id);
      if (viewSlide == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a CoordinatorLayout; arguments
      // follow the constructor's parameter order exactly.
      return new EstimatedCostBinding((CoordinatorLayout) rootView, clEstimatedCost,
          clEstimatedCostMain, clEstimatedCostStrike, clEstimatedItemCostMain,
          clEstimatedTotalCostMain, clItemCost, clItemCostStrike, clTotalCost, clTotalCostStrike,
          clTotalCostView, dividerItemCost, dividerItemStrike, divierTotalStrike,
          lblChooseLocation, lblEstimatedCost, lblEstimatedCostNote, lblItemCost, lblTotal,
          lblVatIncl, llChooseLocation, llItemTotal, pbChooseLocation, pbEstimatedCost, pbItemCost,
          pbTotalCost, tvEstimatedCostAmount, tvEstimatedCostCurrency, tvEstimatedCostStrike,
          tvEstimatedCurrencyStrike, tvItemCostAmount, tvItemCostCurrency, tvItemCostStrike,
          tvItemCurrencyStrike, tvTotalAmount, tvTotalAmountStrike, tvTotalCurrency,
          tvTotalCurrencyStrike, viewDivider, viewSlide);
    }
    // getResourceName turns the saved id into package:type/entry form; if only the last lookup
    // fails, the message ends in :id/viewSlide.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces any return value, so callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
