/*
 * Binds the row_meem_card_wallet_transactions row to four typed views under a LinearLayoutCompat
 * root. inflate inflates the row, attaches it to the parent only when asked, and hands the root to
 * bind, which looks up each id in order and throws naming the first one it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

public final class TransactionCardBinding implements ViewBinding {

  private final LinearLayoutCompat rootView;

  public final ProgressBar transactionProgressBar;
  /**
   * Custom amount view found under tvTransactionCashbackAmount, kept as AmountCurrencyTextView so
   * its own methods can be called without a cast.
   */
  public final AmountCurrencyTextView cashbackAmountText;
  public final AppCompatTextView transactionNameText;
  public final AppCompatTextView transactionTimeText;
  private TransactionCardBinding(LinearLayoutCompat rootView,
      ProgressBar transactionProgressBar,
      AmountCurrencyTextView cashbackAmountText, AppCompatTextView transactionNameText,
      AppCompatTextView transactionTimeText) {
    this.rootView = rootView;
    this.transactionProgressBar = transactionProgressBar;
    this.cashbackAmountText = cashbackAmountText;
    this.transactionNameText = transactionNameText;
    this.transactionTimeText = transactionTimeText;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Searches the four ids in field order, writing each into id first. The first null exits the
   * labeled block with id set and the code after it throws, so a returned binding holds all four
   * views.
   */
  public static TransactionCardBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.transactionProgressBar;
      ProgressBar transactionProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionProgressBar == null) {
        break missingId;
      }

      id = R.id.tvTransactionCashbackAmount;
      AmountCurrencyTextView cashbackAmountText = ViewBindings.findChildViewById(rootView, id);
      if (cashbackAmountText == null) {
        break missingId;
      }

      id = R.id.tvTransactionName;
      AppCompatTextView transactionNameText = ViewBindings.findChildViewById(rootView, id);
      if (transactionNameText == null) {
        break missingId;
      }

      id = R.id.tvTransactionTime;
      AppCompatTextView transactionTimeText = ViewBindings.findChildViewById(rootView, id);
      if (transactionTimeText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups, so a root that is not a LinearLayoutCompat
      // throws ClassCastException here rather than an id error.
      return new TransactionCardBinding((LinearLayoutCompat) rootView, transactionProgressBar,
          cashbackAmountText, transactionNameText, transactionTimeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TransactionCardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the row root is returned. parent must be non-null if
    // attachToParent is true, because the root is then added to it by hand.
    View root = inflater.inflate(R.layout.row_meem_card_wallet_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
