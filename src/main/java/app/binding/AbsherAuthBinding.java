/*
 * Binds the views of the activity_absher_account_authentication layout to typed final fields, so
 * callers can reach each of its eighteen required children without doing their own lookups. Both
 * inflate overloads end in bind. bind looks up every child id in a fixed order, then either builds
 * the instance through the private constructor or throws when a view is absent. The only state is
 * the set of view references, which are assigned once and never changed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;
import com.prilaria.customeview.Pinview;

public final class AbsherAuthBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is private and reachable only through getRoot, which returns
   * it as its concrete ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attemptsText;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final AppCompatEditText idInput;

  @NonNull
  public final LinearLayoutCompat nationalIdContainer;

  @NonNull
  public final AppCompatTextView notMyIdLabel;

  @NonNull
  public final LinearLayoutCompat otpContainer;

  @NonNull
  public final AppCompatTextView otpErrorLabel;

  @NonNull
  public final AppCompatTextView otpOverviewText;

  @NonNull
  public final LinearLayoutCompat statusContainer;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView statusMessage;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView verifyText;

  @NonNull
  public final AppCompatTextView verifyCodeLabel;

  @NonNull
  public final CircularProgressButton submitButton;

  @NonNull
  public final Pinview otpInput;

  @NonNull
  public final AppCompatTextView overviewText;

  /**
   * Only stores views that bind has already resolved; no lookup or null check happens here.
   * Arguments are matched by position and nine of them are AppCompatTextView, so swapping two of
   * those in the call inside bind would still compile and wire the wrong view to a field.
   */
  private AbsherAuthBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView attemptsText, @NonNull final AppCompatImageView backIcon,
      @NonNull final AppCompatEditText idInput,
      @NonNull final LinearLayoutCompat nationalIdContainer,
      @NonNull final AppCompatTextView notMyIdLabel, @NonNull final LinearLayoutCompat otpContainer,
      @NonNull final AppCompatTextView otpErrorLabel,
      @NonNull final AppCompatTextView otpOverviewText,
      @NonNull final LinearLayoutCompat statusContainer,
      @NonNull final AppCompatImageView statusIcon, @NonNull final AppCompatTextView statusLabel,
      @NonNull final AppCompatTextView statusMessage, @NonNull final MaterialToolbar toolbar,
      @NonNull final AppCompatTextView verifyText,
      @NonNull final AppCompatTextView verifyCodeLabel,
      @NonNull final CircularProgressButton submitButton, @NonNull final Pinview otpInput,
      @NonNull final AppCompatTextView overviewText) {
    this.rootView = rootView;
    this.attemptsText = attemptsText;
    this.backIcon = backIcon;
    this.idInput = idInput;
    this.nationalIdContainer = nationalIdContainer;
    this.notMyIdLabel = notMyIdLabel;
    this.otpContainer = otpContainer;
    this.otpErrorLabel = otpErrorLabel;
    this.otpOverviewText = otpOverviewText;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusMessage = statusMessage;
    this.toolbar = toolbar;
    this.verifyText = verifyText;
    this.verifyCodeLabel = verifyCodeLabel;
    this.submitButton = submitButton;
    this.otpInput = otpInput;
    this.overviewText = overviewText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static AbsherAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent passed to the inflater only supplies layout params, because attachToRoot is fixed
   * at false; attaching happens separately below. The result always comes from bind, so the same
   * missing-view checks apply to every inflation.
   */
  @NonNull
  public static AbsherAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_absher_account_authentication, parent, false);
    // Attaching by hand keeps the root as the returned view. When attachToParent is true, parent
    // must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }

    return bind(root);
  }

  /**
   * The labeled block missingId is left normally only through the return. The first lookup that
   * yields null records its id and breaks out, skipping every later lookup, so only one missing
   * view is reported even if several are absent. The cast of rootView to ConstraintLayout runs
   * only after all eighteen lookups succeed; a root of another type then throws
   * ClassCastException.
   */
  @NonNull
  public static AbsherAuthBinding bind(@NonNull View rootView) {
    // Assigned only on the break paths, which are the only way to reach the code after the block.
    // That is why id needs no initial value.
    int id;
    missingId: {
      // findChildViewById searches the views below rootView and returns null instead of throwing
      // when the id is absent. Each null check relies on that.
      final AppCompatTextView attemptsText = ViewBindings.findChildViewById(rootView, R.id.absherAttempts);
      if (attemptsText == null) {
        id = R.id.absherAttempts;
        break missingId;
      }

      final AppCompatEditText idInput = ViewBindings.findChildViewById(rootView, R.id.absherID);
      if (idInput == null) {
        id = R.id.absherID;
        break missingId;
      }

      final LinearLayoutCompat nationalIdContainer = ViewBindings.findChildViewById(rootView, R.id.absherNationalIdContainer);
      if (nationalIdContainer == null) {
        id = R.id.absherNationalIdContainer;
        break missingId;
      }

      final AppCompatTextView notMyIdLabel = ViewBindings.findChildViewById(rootView, R.id.absherNotMyIdLabel);
      if (notMyIdLabel == null) {
        id = R.id.absherNotMyIdLabel;
        break missingId;
      }

      final LinearLayoutCompat otpContainer = ViewBindings.findChildViewById(rootView, R.id.absherOTPContainer);
      if (otpContainer == null) {
        id = R.id.absherOTPContainer;
        break missingId;
      }

      final AppCompatTextView otpErrorLabel = ViewBindings.findChildViewById(rootView, R.id.absherOTPErrorLabel);
      if (otpErrorLabel == null) {
        id = R.id.absherOTPErrorLabel;
        break missingId;
      }

      final AppCompatTextView otpOverviewText = ViewBindings.findChildViewById(rootView, R.id.absherOTPOverviewMes);
      if (otpOverviewText == null) {
        id = R.id.absherOTPOverviewMes;
        break missingId;
      }

      final Pinview otpInput = ViewBindings.findChildViewById(rootView, R.id.absherOtp);
      if (otpInput == null) {
        id = R.id.absherOtp;
        break missingId;
      }

      final AppCompatTextView overviewText = ViewBindings.findChildViewById(rootView, R.id.absherOverviewMes);
      if (overviewText == null) {
        id = R.id.absherOverviewMes;
        break missingId;
      }

      final LinearLayoutCompat statusContainer = ViewBindings.findChildViewById(rootView, R.id.absherStatusContainer);
      if (statusContainer == null) {
        id = R.id.absherStatusContainer;
        break missingId;
      }

      final AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, R.id.absherStatusIV);
      if (statusIcon == null) {
        id = R.id.absherStatusIV;
        break missingId;
      }

      final AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, R.id.absherStatusLabel);
      if (statusLabel == null) {
        id = R.id.absherStatusLabel;
        break missingId;
      }

      final AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, R.id.absherStatusMessage);
      if (statusMessage == null) {
        id = R.id.absherStatusMessage;
        break missingId;
      }

      final CircularProgressButton submitButton = ViewBindings.findChildViewById(rootView, R.id.absherSubmit);
      if (submitButton == null) {
        id = R.id.absherSubmit;
        break missingId;
      }

      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.absherToolbar);
      if (toolbar == null) {
        id = R.id.absherToolbar;
        break missingId;
      }

      final AppCompatTextView verifyText = ViewBindings.findChildViewById(rootView, R.id.absherVerify);
      if (verifyText == null) {
        id = R.id.absherVerify;
        break missingId;
      }

      final AppCompatTextView verifyCodeLabel = ViewBindings.findChildViewById(rootView, R.id.absherVerifyCodeLabel);
      if (verifyCodeLabel == null) {
        id = R.id.absherVerifyCodeLabel;
        break missingId;
      }

      final AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, R.id.ivBack);
      if (backIcon == null) {
        id = R.id.ivBack;
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order above. For example, backIcon
      // is found last but goes third, right after attemptsText.
      return new AbsherAuthBinding((ConstraintLayout) rootView, attemptsText, backIcon, idInput,
          nationalIdContainer, notMyIdLabel, otpContainer, otpErrorLabel, otpOverviewText,
          statusContainer, statusIcon, statusLabel, statusMessage, toolbar, verifyText,
          verifyCodeLabel, submitButton, otpInput, overviewText);
    }
    // Converts the numeric id into its package-qualified resource name, so the message names the
    // exact entry. For example, a layout lacking ivBack fails with that id's full name appended to
    // the fixed prefix.
    final String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
