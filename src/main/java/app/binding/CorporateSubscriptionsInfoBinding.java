/*
 * Wraps the views of one inflated layout so callers get typed, non-null references to a subscribe
 * button, two loading indicators and their overlay, a close icon, an image, a content container,
 * and title and description texts. Callers either call inflate, which inflates the layout and then
 * delegates to bind, or call bind directly on a view that already holds that layout. bind looks up
 * every child by its id, stops at the first absent one and throws, so a returned instance always
 * has all ten child fields set. The root view is kept private and exposed only through getRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class CorporateSubscriptionsInfoBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout, and returned by getRoot as
   * the view to display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubscribe;

  @NonNull
  public final FrameLayout flLoading;

  @NonNull
  public final LinearLayout flToolBar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivSubscriptionInfo;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ProgressBar pgImageLoading;

  @NonNull
  public final ProgressBar pgLoading;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private CorporateSubscriptionsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubscribe, @NonNull FrameLayout flLoading,
      @NonNull LinearLayout flToolBar, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivSubscriptionInfo, @NonNull LinearLayout llContent,
      @NonNull ProgressBar pgImageLoading, @NonNull ProgressBar pgLoading,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.flLoading = flLoading;
    this.flToolBar = flToolBar;
    this.ivClose = ivClose;
    this.ivSubscriptionInfo = ivSubscriptionInfo;
    this.llContent = llContent;
    this.pgImageLoading = pgImageLoading;
    this.pgLoading = pgLoading;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a fresh hierarchy and binds it; parent may be null only when attachToParent is false,
   * because a true flag with a null parent makes parent.addView throw NullPointerException.
   */
  @NonNull
  public static CorporateSubscriptionsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets LayoutInflater use parent to create the root's
    // layout params, while the returned view stays the layout's own root rather than the parent,
    // which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(R.layout.bottom_sheet_corporate_subscriptions_info, parent, false);
    // Attaching by hand after inflation gives the same end state as inflating attached, but keeps
    // root pointing at the new view instead of at parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails fast: a missing child throws NullPointerException naming its resource, and a child of an
   * unexpected class throws ClassCastException at its assignment, because findChildViewById takes
   * its result type from the receiving variable.
   */
  @NonNull
  public static CorporateSubscriptionsInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names exactly the view
    // that was not found; lookups run in field order, so when several are absent only the first is
    // reported.
    missingId: {
      id = R.id.btnSubscribe;
      MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.flLoading;
      FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
      if (flLoading == null) {
        break missingId;
      }

      id = R.id.flToolBar;
      LinearLayout flToolBar = ViewBindings.findChildViewById(rootView, id);
      if (flToolBar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSubscriptionInfo;
      AppCompatImageView ivSubscriptionInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivSubscriptionInfo == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.pgImageLoading;
      ProgressBar pgImageLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgImageLoading == null) {
        break missingId;
      }

      id = R.id.pgLoading;
      ProgressBar pgLoading = ViewBindings.findChildViewById(rootView, id);
      if (pgLoading == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all ten children were found.
      return new CorporateSubscriptionsInfoBinding((ConstraintLayout) rootView, btnSubscribe,
          flLoading, flToolBar, ivClose, ivSubscriptionInfo, llContent, pgImageLoading, pgLoading,
          tvDescription, tvTitle);
    }
    // Reached only through a break; for example, if only tvTitle is absent, every earlier lookup
    // succeeds and the message ends with tvTitle's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
