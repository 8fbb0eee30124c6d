/*
 * Binds a view tree whose ConstraintLayout root holds a RelativeLayout, an AppCompatButton, an
 * image view, an AmountCurrencyTextView, two AppCompatTextViews, two guidelines, a Barrier, a
 * plain divider View and three nested bindings. inflate builds the bottomsheet_wallet_balance
 * layout and passes its root to bind. bind checks thirteen ids in a fixed order and throws, naming
 * the id, at the first one absent. The cashBalanceRow and promoBalanceRow children are found as
 * plain Views and each is bound with BalanceViewBinding.bind, while the drag-handle child goes
 * through DragHandleBinding.bind, so those fields hold nested bindings. contentRoot is the root
 * itself, taken by cast.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class WalletBalanceSheetBinding implements ViewBinding {
  /**
   * Same object as contentRoot; getRoot returns it for ViewBinding.
   */
  private final ConstraintLayout rootView;

  public final RelativeLayout balanceRows;

  public final AppCompatButton btnClose;

  /**
   * cashBalanceRow and promoBalanceRow share the BalanceViewBinding type and differ only in the id
   * each was found under, so nothing but the ids keeps them apart.
   */
  public final BalanceViewBinding cashBalanceRow;

  public final DragHandleBinding dragHandle;

  public final Guideline endGuideline;

  public final AppCompatImageView ivWalletIcon;

  public final ConstraintLayout contentRoot;

  public final BalanceViewBinding promoBalanceRow;

  /**
   * Kept as a plain View, so only View methods apply to it without a cast.
   */
  public final View promoRowDivider;

  public final Guideline startGuideline;

  /**
   * Typed AmountCurrencyTextView, so the view under tvWalletAmount must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  public final AmountCurrencyTextView tvWalletAmount;

  public final AppCompatTextView tvWalletBalanceDesc;

  public final AppCompatTextView tvWalletTitle;

  /**
   * The Barrier and both Guidelines are ConstraintLayout helpers, but bind requires them like any
   * other view, so a layout lacking one fails to bind.
   */
  public final Barrier walletBalanceBarrier;

  /**
   * Private, so every instance comes from bind after all thirteen lookups and the three nested
   * binds succeed.
   */
  private WalletBalanceSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout balanceRows, @NonNull AppCompatButton btnClose,
      @NonNull BalanceViewBinding cashBalanceRow, @NonNull DragHandleBinding dragHandle,
      @NonNull Guideline endGuideline, @NonNull AppCompatImageView ivWalletIcon,
      @NonNull ConstraintLayout contentRoot, @NonNull BalanceViewBinding promoBalanceRow,
      @NonNull View promoRowDivider, @NonNull Guideline startGuideline,
      @NonNull AmountCurrencyTextView tvWalletAmount,
      @NonNull AppCompatTextView tvWalletBalanceDesc, @NonNull AppCompatTextView tvWalletTitle,
      @NonNull Barrier walletBalanceBarrier) {
    this.rootView = rootView;
    this.balanceRows = balanceRows;
    this.btnClose = btnClose;
    this.cashBalanceRow = cashBalanceRow;
    this.dragHandle = dragHandle;
    this.endGuideline = endGuideline;
    this.ivWalletIcon = ivWalletIcon;
    this.contentRoot = contentRoot;
    this.promoBalanceRow = promoBalanceRow;
    this.promoRowDivider = promoRowDivider;
    this.startGuideline = startGuideline;
    this.tvWalletAmount = tvWalletAmount;
    this.tvWalletBalanceDesc = tvWalletBalanceDesc;
    this.tvWalletTitle = tvWalletTitle;
    this.walletBalanceBarrier = walletBalanceBarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletBalanceSheetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.balanceRows;
      RelativeLayout balanceRows = ViewBindings.findChildViewById(rootView, id);
      if (balanceRows == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cashBalanceRow;
      // Looked up as a plain View because only its presence is checked here; the nested bind below
      // works on it.
      View cashBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (cashBalanceRow == null) {
        break missingId;
      }
      // The nested bind runs right after the presence check and before the later lookups, so any
      // exception it throws surfaces before a later missing id could be reported; it is not caught
      // here.
      BalanceViewBinding cashBalanceRowBinding = BalanceViewBinding.bind(cashBalanceRow);

      id = R.id.dragHandle;
      View dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }
      // Same pattern as the cash row: presence is checked first, then the view is wrapped by
      // DragHandleBinding.bind.
      DragHandleBinding dragHandleBinding = DragHandleBinding.bind(dragHandle);

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivWalletIcon;
      AppCompatImageView ivWalletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletIcon == null) {
        break missingId;
      }

      // The cast sets no id and sits mid-sequence; a ViewGroup root that is not a ConstraintLayout
      // fails here with ClassCastException only after the first six lookups succeed.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.promoBalanceRow;
      View promoBalanceRow = ViewBindings.findChildViewById(rootView, id);
      if (promoBalanceRow == null) {
        break missingId;
      }
      // Binds a second view with the same BalanceViewBinding type, so the cash and promo rows get
      // separate binding objects over separate views.
      BalanceViewBinding promoBalanceRowBinding = BalanceViewBinding.bind(promoBalanceRow);

      id = R.id.promoRowDivider;
      View promoRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (promoRowDivider == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvWalletAmount;
      AmountCurrencyTextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAmount == null) {
        break missingId;
      }

      id = R.id.tvWalletBalanceDesc;
      AppCompatTextView tvWalletBalanceDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalanceDesc == null) {
        break missingId;
      }

      id = R.id.tvWalletTitle;
      AppCompatTextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletTitle == null) {
        break missingId;
      }

      id = R.id.walletBalanceBarrier;
      Barrier walletBalanceBarrier = ViewBindings.findChildViewById(rootView, id);
      if (walletBalanceBarrier == null) {
        break missingId;
      }

      // Arguments are matched by position; cashBalanceRowBinding and promoBalanceRowBinding have
      // the same type, so swapping them would still compile while binding each row to the wrong
      // field.
      return new WalletBalanceSheetBinding((ConstraintLayout) rootView, balanceRows, btnClose,
          cashBalanceRowBinding, dragHandleBinding, endGuideline, ivWalletIcon, contentRoot,
          promoBalanceRowBinding, promoRowDivider, startGuideline, tvWalletAmount,
          tvWalletBalanceDesc, tvWalletTitle, walletBalanceBarrier);
    }
    // id holds the last one assigned, so the message names exactly one view, for example the
    // btnClose id when btnClose is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WalletBalanceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout root and uses parent only
    // for layout params; addView then attaches it, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_wallet_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
