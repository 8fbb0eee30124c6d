/*
 * Gives typed access to the views of the bottomsheet_confirmation_action layout, whose root is a
 * LinearLayout. inflate creates the layout and hands its root to bind. bind looks up the eight
 * required children by id in declaration order. It either builds a binding holding all of them or
 * throws, naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class BottomsheetConfirmationActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * Typed as the app's CircularProgressButton, so the view inflated under btnPositive must be that
   * class or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircularProgressButton positiveButton;

  /**
   * A ConstraintLayout Group only refers to other views by id. Setting its visibility applies to
   * every view it references, so it is a handle rather than a container.
   */
  @NonNull
  public final Group textGroup;

  @NonNull
  public final ConstraintLayout goOfflineLayout;

  @NonNull
  public final SwitchCompat offlineSwitch;

  @NonNull
  public final AppCompatTextView descriptionLabel;

  @NonNull
  public final AppCompatTextView goOfflineLabel;

  @NonNull
  public final AppCompatTextView titleText;

  private BottomsheetConfirmationActionBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton negativeButton, @NonNull CircularProgressButton positiveButton,
      @NonNull Group textGroup, @NonNull ConstraintLayout goOfflineLayout,
      @NonNull SwitchCompat offlineSwitch, @NonNull AppCompatTextView descriptionLabel,
      @NonNull AppCompatTextView goOfflineLabel, @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.textGroup = textGroup;
    this.goOfflineLayout = goOfflineLayout;
    this.offlineSwitch = offlineSwitch;
    this.descriptionLabel = descriptionLabel;
    this.goOfflineLabel = goOfflineLabel;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static BottomsheetConfirmationActionBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates the layout detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetConfirmationActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater so that it returns the inflated root itself. When
    // attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    View root = inflater.inflate(R.layout.bottomsheet_confirmation_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException. When several ids
   * are absent, the lookup order decides which one appears in the error: btnNegative is checked
   * first and tvTitle last.
   */
  @NonNull
  public static BottomsheetConfirmationActionBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      CircularProgressButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.cgtext;
      Group textGroup = ViewBindings.findChildViewById(rootView, id);
      if (textGroup == null) {
        break missingId;
      }

      id = R.id.clGoOffline;
      ConstraintLayout goOfflineLayout = ViewBindings.findChildViewById(rootView, id);
      if (goOfflineLayout == null) {
        break missingId;
      }

      id = R.id.ivSwitchOffline;
      SwitchCompat offlineSwitch = ViewBindings.findChildViewById(rootView, id);
      if (offlineSwitch == null) {
        break missingId;
      }

      id = R.id.lblDesc;
      AppCompatTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.lblGoOffline;
      AppCompatTextView goOfflineLabel = ViewBindings.findChildViewById(rootView, id);
      if (goOfflineLabel == null) {
        break missingId;
      }

      // The search is confined to rootView's descendants, so only the tvTitle view of this sheet
      // is returned, even if other layouts on screen use the same id.
      id = R.id.tvTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomsheetConfirmationActionBinding((LinearLayout) rootView, negativeButton,
          positiveButton, textGroup, goOfflineLayout, offlineSwitch, descriptionLabel,
          goOfflineLabel, titleText);
    }
    // id still holds the value set just before the failed lookup, so the message names exactly the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
