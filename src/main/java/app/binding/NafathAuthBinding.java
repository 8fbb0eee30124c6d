/*
 * Binds activity_nafath_account_authentication to typed fields: a CoordinatorLayout screen with a
 * toolbar and back icon, a national ID input and its container, and a status icon, label and
 * message. It also holds attempt and timer text, a code container with a number view, a loading
 * layout with a LottieAnimationView loader, and a CircularProgressButton for submitting. Either
 * inflate overload builds the view tree and passes its root to bind. bind resolves nineteen
 * descendants by id in order and builds the binding only when all exist; otherwise it throws,
 * naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class NafathAuthBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, typed as the CoordinatorLayout that bind casts
   * the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatTextView attemptsText;

  @NonNull
  public final LottieAnimationView loaderView;

  @NonNull
  public final LinearLayoutCompat nationalIdContainer;

  @NonNull
  public final LinearLayoutCompat codeContainer;

  /**
   * Field names do not follow the ids; bind maps each id to its field, for example R.id.absherID
   * to this input and R.id.nafathNumber to numberText.
   */
  @NonNull
  public final AppCompatEditText nationalIdInput;

  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final AppCompatImageView backIcon;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final AppCompatTextView notMyIdLabel;

  @NonNull
  public final AppCompatTextView otpOverviewText;

  @NonNull
  public final AppCompatTextView overviewText;

  @NonNull
  public final LinearLayoutCompat statusContainer;

  @NonNull
  public final AppCompatImageView statusIcon;

  @NonNull
  public final AppCompatTextView statusLabel;

  @NonNull
  public final AppCompatTextView statusMessage;

  /**
   * The lookup only checks that the view is present and then casts, so the view under absherSubmit
   * must be a CircularProgressButton or the assignment throws ClassCastException.
   */
  @NonNull
  public final CircularProgressButton submitButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final AppCompatTextView verifyText;

  @NonNull
  public final AppCompatTextView timerText;

  /**
   * The parameter order differs from the field order, and many parameters share the
   * AppCompatTextView type, so an argument swapped in bind compiles but binds the wrong view.
   */
  private NafathAuthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatTextView attemptsText, @NonNull AppCompatEditText nationalIdInput,
      @NonNull LinearLayoutCompat nationalIdContainer, @NonNull AppCompatTextView notMyIdLabel,
      @NonNull AppCompatTextView otpOverviewText, @NonNull AppCompatTextView overviewText,
      @NonNull LinearLayoutCompat statusContainer, @NonNull AppCompatImageView statusIcon,
      @NonNull AppCompatTextView statusLabel, @NonNull AppCompatTextView statusMessage,
      @NonNull CircularProgressButton submitButton, @NonNull MaterialToolbar toolbar,
      @NonNull AppCompatTextView verifyText, @NonNull AppCompatImageView backIcon,
      @NonNull LottieAnimationView loaderView, @NonNull LinearLayoutCompat codeContainer,
      @NonNull ConstraintLayout loadingLayout, @NonNull TextView numberText,
      @NonNull AppCompatTextView timerText) {
    this.rootView = rootView;
    this.attemptsText = attemptsText;
    this.nationalIdInput = nationalIdInput;
    this.nationalIdContainer = nationalIdContainer;
    this.notMyIdLabel = notMyIdLabel;
    this.otpOverviewText = otpOverviewText;
    this.overviewText = overviewText;
    this.statusContainer = statusContainer;
    this.statusIcon = statusIcon;
    this.statusLabel = statusLabel;
    this.statusMessage = statusMessage;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
    this.verifyText = verifyText;
    this.backIcon = backIcon;
    this.loaderView = loaderView;
    this.codeContainer = codeContainer;
    this.loadingLayout = loadingLayout;
    this.numberText = numberText;
    this.timerText = timerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a parent and is not
   * attached; the caller places the returned root itself.
   */
  @NonNull
  public static NafathAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   * Inflating with false first keeps the return value as the layout root, so bind receives that
   * root and not parent.
   */
  @NonNull
  public static NafathAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nafath_account_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NafathAuthBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup; after a break out of the block it still holds the id that
    // failed, for the message below.
    int id;
    missingId: {
      // The ids are checked in this sequence, so when several are absent only the earliest one
      // here is named in the exception.
      id = R.id.absherAttempts;
      AppCompatTextView attemptsText = ViewBindings.findChildViewById(rootView, id);
      if (attemptsText == null) {
        break missingId;
      }

      id = R.id.absherID;
      AppCompatEditText nationalIdInput = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdInput == null) {
        break missingId;
      }

      id = R.id.absherNationalIdContainer;
      LinearLayoutCompat nationalIdContainer = ViewBindings.findChildViewById(rootView, id);
      if (nationalIdContainer == null) {
        break missingId;
      }

      id = R.id.absherNotMyIdLabel;
      AppCompatTextView notMyIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (notMyIdLabel == null) {
        break missingId;
      }

      id = R.id.absherOTPOverviewMes;
      AppCompatTextView otpOverviewText = ViewBindings.findChildViewById(rootView, id);
      if (otpOverviewText == null) {
        break missingId;
      }

      id = R.id.absherOverviewMes;
      AppCompatTextView overviewText = ViewBindings.findChildViewById(rootView, id);
      if (overviewText == null) {
        break missingId;
      }

      id = R.id.absherStatusContainer;
      LinearLayoutCompat statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.absherStatusIV;
      AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.absherStatusLabel;
      AppCompatTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
      if (statusLabel == null) {
        break missingId;
      }

      id = R.id.absherStatusMessage;
      AppCompatTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
      if (statusMessage == null) {
        break missingId;
      }

      id = R.id.absherSubmit;
      CircularProgressButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.absherToolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.absherVerify;
      AppCompatTextView verifyText = ViewBindings.findChildViewById(rootView, id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.loaderView;
      LottieAnimationView loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.nafathCodeContainer;
      LinearLayoutCompat codeContainer = ViewBindings.findChildViewById(rootView, id);
      if (codeContainer == null) {
        break missingId;
      }

      id = R.id.nafathLoading;
      ConstraintLayout loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }

      id = R.id.nafathNumber;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.nafathTimerLabel;
      AppCompatTextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      // rootView must be a CoordinatorLayout; otherwise this cast throws ClassCastException, and
      // only after all nineteen lookups have passed.
      return new NafathAuthBinding((CoordinatorLayout) rootView, attemptsText, nationalIdInput,
          nationalIdContainer, notMyIdLabel, otpOverviewText, overviewText, statusContainer,
          statusIcon, statusLabel, statusMessage, submitButton, toolbar, verifyText, backIcon,
          loaderView, codeContainer, loadingLayout, numberText, timerText);
    }
    // getResourceName returns the package:type/entry form, so a missing timer label gives "Missing
    // required view with ID: <package>:id/nafathTimerLabel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
