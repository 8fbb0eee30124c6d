/*
 * Typed holder for a subscription details panel. It has header and note text, label and value rows
 * for status, validity and next payment with their row layouts and dividers, and a
 * download-invoice row with its own header, icon and text. Only bind is offered, so the caller
 * inflates the layout. bind resolves eighteen ids in a fixed order, stops at the first absent one
 * and throws with its resource name. It casts the root to ConstraintLayout only once all eighteen
 * are found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubscriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as a plain View, so the layout may use any widget for this divider; bind
   * does no cast for it.
   */
  @NonNull
  public final View nextPaymentDivider;

  @NonNull
  public final View validityDivider;

  /**
   * This field is held as a TextView, and bind casts it to TextView. Any TextView subclass at this
   * id, a Button included, satisfies the cast.
   */
  @NonNull
  public final TextView downloadInvoiceButton;

  @NonNull
  public final ImageView downloadInvoiceIcon;

  @NonNull
  public final LinearLayout downloadInvoiceLayout;

  @NonNull
  public final LinearLayout nextPaymentLayout;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final LinearLayout subscriptionLayout;

  @NonNull
  public final LinearLayout validityLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final TextView downloadHeaderText;

  @NonNull
  public final TextView nextPaymentLabel;

  @NonNull
  public final TextView nextPaymentValue;

  @NonNull
  public final TextView statusLabel;

  @NonNull
  public final TextView statusValue;

  @NonNull
  public final TextView validityText;

  @NonNull
  public final TextView validityValue;

  private SubscriptionBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final View nextPaymentDivider, @NonNull final View validityDivider,
      @NonNull final TextView downloadInvoiceButton, @NonNull final ImageView downloadInvoiceIcon,
      @NonNull final LinearLayout downloadInvoiceLayout,
      @NonNull final LinearLayout nextPaymentLayout, @NonNull final LinearLayout statusLayout,
      @NonNull final LinearLayout subscriptionLayout, @NonNull final LinearLayout validityLayout,
      @NonNull final TextView headerText, @NonNull final TextView noteText,
      @NonNull final TextView downloadHeaderText, @NonNull final TextView nextPaymentLabel,
      @NonNull final TextView nextPaymentValue, @NonNull final TextView statusLabel,
      @NonNull final TextView statusValue, @NonNull final TextView validityText,
      @NonNull final TextView validityValue) {
    this.rootView = rootView;
    this.nextPaymentDivider = nextPaymentDivider;
    this.validityDivider = validityDivider;
    this.downloadInvoiceButton = downloadInvoiceButton;
    this.downloadInvoiceIcon = downloadInvoiceIcon;
    this.downloadInvoiceLayout = downloadInvoiceLayout;
    this.nextPaymentLayout = nextPaymentLayout;
    this.statusLayout = statusLayout;
    this.subscriptionLayout = subscriptionLayout;
    this.validityLayout = validityLayout;
    this.headerText = headerText;
    this.noteText = noteText;
    this.downloadHeaderText = downloadHeaderText;
    this.nextPaymentLabel = nextPaymentLabel;
    this.nextPaymentValue = nextPaymentValue;
    this.statusLabel = statusLabel;
    this.statusValue = statusValue;
    this.validityText = validityText;
    this.validityValue = validityValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionBinding bind(@NonNull final View rootView) {
    int id;
    // Each null lookup breaks out of this block with id still holding the failed id. For example,
    // if rootStatus is absent, the first six lookups pass, id is R.id.rootStatus, the message
    // names it, and rootSubscription and every later id go unchecked.
    missingId: {
      id = R.id.dividerNextPayment;
      // With no cast, this lookup can fail only by the id being absent.
      final View nextPaymentDivider = ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentDivider == null) {
        break missingId;
      }

      id = R.id.divider_validity;
      final View validityDivider = ViewBindings.findChildViewById(rootView, id);
      if (validityDivider == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceBtn;
      // This cast and the ones after it throw ClassCastException if the layout gives the id a
      // different widget type, rather than the missing-view exception.
      final TextView downloadInvoiceButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceButton == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceIcon;
      final ImageView downloadInvoiceIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceIcon == null) {
        break missingId;
      }

      id = R.id.downloadInvoiceLL;
      final LinearLayout downloadInvoiceLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.rootNextPayment;
      final LinearLayout nextPaymentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentLayout == null) {
        break missingId;
      }

      id = R.id.rootStatus;
      final LinearLayout statusLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.rootSubscription;
      final LinearLayout subscriptionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (subscriptionLayout == null) {
        break missingId;
      }

      // The ids mix camelCase and snake_case, so each constant must match the layout's id exactly,
      // or bind throws here.
      id = R.id.root_validity;
      final LinearLayout validityLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (validityLayout == null) {
        break missingId;
      }

      id = R.id.subscriptionHeader;
      final TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.subscriptionNote;
      final TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = R.id.tvDownloadsubscriptionHeader;
      final TextView downloadHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (downloadHeaderText == null) {
        break missingId;
      }

      id = R.id.tvNextPaymentLabel;
      final TextView nextPaymentLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentLabel == null) {
        break missingId;
      }

      id = R.id.tvNextPaymentValue;
      final TextView nextPaymentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nextPaymentValue == null) {
        break missingId;
      }

      id = R.id.tvStatusLabel;
      final TextView statusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.tvStatusValue;
      final TextView statusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusValue == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      final TextView validityText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      id = R.id.tv_validity_value;
      final TextView validityValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (validityValue == null) {
        break missingId;
      }

      // The root is cast only after all eighteen children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only then.
      return new SubscriptionBinding((ConstraintLayout) rootView, nextPaymentDivider,
          validityDivider, downloadInvoiceButton, downloadInvoiceIcon, downloadInvoiceLayout,
          nextPaymentLayout, statusLayout, subscriptionLayout, validityLayout, headerText, noteText,
          downloadHeaderText, nextPaymentLabel, nextPaymentValue, statusLabel, statusValue,
          validityText, validityValue);
    }
    // This line is reached only through a break. getResourceName turns the int id into its
    // package:type/name form for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
