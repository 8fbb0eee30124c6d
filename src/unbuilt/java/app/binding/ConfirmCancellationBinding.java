package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.utils.currency.AmountCurrencyTextView;

/**
 * Binding for the cancellation confirmation bottom sheet. The penalty amount view is the app's
 * currency text view, so the layout must declare that exact type for the lookup to match.
 */
public final class ConfirmCancellationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final AmountCurrencyTextView penaltyAmount;

  @NonNull
  public final TextView titleText;

  private ConfirmCancellationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull ImageView icon,
      @NonNull LinearLayout buttonsContainer, @NonNull TextView messageText,
      @NonNull AmountCurrencyTextView penaltyAmount, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.icon = icon;
    this.buttonsContainer = buttonsContainer;
    this.messageText = messageText;
    this.penaltyAmount = penaltyAmount;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCancellationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the sheet's root is returned, letting bind cast it to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.bottomsheet_confirm_cancellation, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the annotation allows null only when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCancellationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block collects all six views; any null breaks out with id still naming the one
    // that failed.
    missingId: {
      id = R.id.ivClose;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.llButtonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvPenaltyAmount;
      AmountCurrencyTextView penaltyAmount = ViewBindings.findChildViewById(rootView, id);
      if (penaltyAmount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Casting assumes the bottom sheet's root is a ConstraintLayout.
      return new ConfirmCancellationBinding((ConstraintLayout) rootView, closeIcon, icon,
          buttonsContainer, messageText, penaltyAmount, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException so a layout missing a required id fails at bind time, not
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
