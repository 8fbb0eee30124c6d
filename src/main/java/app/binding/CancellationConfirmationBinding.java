/*
 * Inflates the cancellation_confirmation_activity layout and resolves twelve of its child views
 * into public final fields, so callers reach each view without their own lookups. Both inflate
 * overloads end in bind. bind is the only caller of the private constructor, so every instance
 * holds non-null references taken from one inflated tree. bind checks the ids one after another
 * and throws on the first absent one, so a layout edit that drops an id fails at bind time rather
 * than when the view is first used.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CancellationConfirmationBinding implements ViewBinding {
  /**
   * Holds the top view of the bound tree, cast in bind, and is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final TextView cancellationBtn;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView keepSubscriptionBtn;

  @NonNull
  public final Group reasonGroup;

  @NonNull
  public final LinearLayout reasonLinearLayout;

  @NonNull
  public final ScrollView reasonScrollView;

  @NonNull
  public final TextView tvCancelTitle;

  @NonNull
  public final TextView whyDetailedTxt;

  @NonNull
  public final TextView whyTitle;

  private CancellationConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backBtn, @NonNull TextView cancellationBtn, @NonNull TextView heading,
      @NonNull ImageView infoIcon, @NonNull TextView infoText,
      @NonNull TextView keepSubscriptionBtn, @NonNull Group reasonGroup,
      @NonNull LinearLayout reasonLinearLayout, @NonNull ScrollView reasonScrollView,
      @NonNull TextView tvCancelTitle, @NonNull TextView whyDetailedTxt,
      @NonNull TextView whyTitle) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.cancellationBtn = cancellationBtn;
    this.heading = heading;
    this.infoIcon = infoIcon;
    this.infoText = infoText;
    this.keepSubscriptionBtn = keepSubscriptionBtn;
    this.reasonGroup = reasonGroup;
    this.reasonLinearLayout = reasonLinearLayout;
    this.reasonScrollView = reasonScrollView;
    this.tvCancelTitle = tvCancelTitle;
    this.whyDetailedTxt = whyDetailedTxt;
    this.whyTitle = whyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The narrowed ConstraintLayout return type lets callers use layout-specific methods on the
    // root without casting.
    return rootView;
  }

  @NonNull
  public static CancellationConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflater has no parent from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancellationConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent build the root's layout params from
    // the XML, while inflate still returns the new root itself, which bind needs; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.cancellation_confirmation_activity, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, since addView is
      // called on it directly.
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing child id throws with the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CancellationConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the return and landing on the
    // throw with id still holding the failed lookup. For example, if backBtn is found but
    // cancellationBtn is not, id equals R.id.cancellationBtn at the throw, and heading and the
    // later ids are never looked up.
    missingId: {
      id = R.id.backBtn;
      ImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.cancellationBtn;
      TextView cancellationBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancellationBtn == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoText;
      TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.keepSubscriptionBtn;
      TextView keepSubscriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (keepSubscriptionBtn == null) {
        break missingId;
      }

      id = R.id.reasonGroup;
      Group reasonGroup = ViewBindings.findChildViewById(rootView, id);
      if (reasonGroup == null) {
        break missingId;
      }

      id = R.id.reasonLinearLayout;
      LinearLayout reasonLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (reasonLinearLayout == null) {
        break missingId;
      }

      id = R.id.reasonScrollView;
      ScrollView reasonScrollView = ViewBindings.findChildViewById(rootView, id);
      if (reasonScrollView == null) {
        break missingId;
      }

      id = R.id.tvCancelTitle;
      TextView tvCancelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTitle == null) {
        break missingId;
      }

      id = R.id.whyDetailedTxt;
      TextView whyDetailedTxt = ViewBindings.findChildViewById(rootView, id);
      if (whyDetailedTxt == null) {
        break missingId;
      }

      id = R.id.whyTitle;
      TextView whyTitle = ViewBindings.findChildViewById(rootView, id);
      if (whyTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast requires the view passed to bind
      // to be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new CancellationConfirmationBinding((ConstraintLayout) rootView, backBtn,
          cancellationBtn, heading, infoIcon, infoText, keepSubscriptionBtn, reasonGroup,
          reasonLinearLayout, reasonScrollView, tvCancelTitle, whyDetailedTxt, whyTitle);
    }
    // getResourceName turns the numeric id held in id into its full resource name, which is what
    // the message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
