/*
 * Gives typed access to the views of the layout bottomsheet_subscribe_corporate_coupons: an email
 * field, a next button, an email suggestion text, a close icon, a header, a scroll container and a
 * view named focusThief. inflate creates the layout and passes its root to bind, and bind also
 * works on an existing root. Each child is looked up in order and the first absent one raises a
 * NullPointerException naming it, so every field of a returned instance is set. The root is a
 * LinearLayout here, unlike the ConstraintLayout roots of the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;
import com.prilaria.customeview.CircularProgressButton;

public final class SubscribeCorporateCouponsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircularProgressButton btnNext;

  @NonNull
  public final AppCompatEditText etBusinessEmail;

  /**
   * Typed only as View, so any view class in the layout satisfies this lookup without a cast
   * failure.
   */
  @NonNull
  public final View focusThief;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llHeader;

  @NonNull
  public final NestedScrollView svMain;

  @NonNull
  public final AppCompatTextView tvEmailSuggestion;

  private SubscribeCorporateCouponsBinding(@NonNull LinearLayout rootView,
      @NonNull CircularProgressButton btnNext, @NonNull AppCompatEditText etBusinessEmail,
      @NonNull View focusThief, @NonNull AppCompatImageView ivClose,
      @NonNull LinearLayoutCompat llHeader, @NonNull NestedScrollView svMain,
      @NonNull AppCompatTextView tvEmailSuggestion) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etBusinessEmail = etBusinessEmail;
    this.focusThief = focusThief;
    this.ivClose = ivClose;
    this.llHeader = llHeader;
    this.svMain = svMain;
    this.tvEmailSuggestion = tvEmailSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With attachToParent true, parent must be non-null, because the attach step calls
   * parent.addView.
   */
  @NonNull
  public static SubscribeCorporateCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.bottomsheet_subscribe_corporate_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeCorporateCouponsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id holds the lookup in progress, so the error after the block names the first missing view.
    missingId: {
      id = R.id.btnNext;
      // The found view must be a CircularProgressButton or a subclass, or this assignment throws
      // ClassCastException instead of reaching the missing-view error.
      CircularProgressButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etBusinessEmail;
      AppCompatEditText etBusinessEmail = ViewBindings.findChildViewById(rootView, id);
      if (etBusinessEmail == null) {
        break missingId;
      }

      id = R.id.focusThief;
      View focusThief = ViewBindings.findChildViewById(rootView, id);
      if (focusThief == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayoutCompat llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.svMain;
      NestedScrollView svMain = ViewBindings.findChildViewById(rootView, id);
      if (svMain == null) {
        break missingId;
      }

      id = R.id.tvEmailSuggestion;
      AppCompatTextView tvEmailSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailSuggestion == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once all seven children were found.
      return new SubscribeCorporateCouponsBinding((LinearLayout) rootView, btnNext, etBusinessEmail,
          focusThief, ivClose, llHeader, svMain, tvEmailSuggestion);
    }
    // For example, if etBusinessEmail is absent, the remaining five lookups are skipped and the
    // message ends with etBusinessEmail's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
