/*
 * Inflates bottom_sheet_send_order_branch_confirmation, whose root must be a ScrollView, and binds
 * seventeen of its children into public final fields. These include two Guidelines, a Group and
 * two map-related FrameLayouts. Callers use either inflate overload, both of which end in bind, or
 * they call bind on a tree they inflated themselves. bind is the sole caller of the private
 * constructor and builds an instance only when every id resolves; otherwise it reports the first
 * absent id by name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class SendOrderBranchConfirmationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnConfirm;

  /**
   * A ConstraintLayout Group is a helper view with an id, so it is found by the same child lookup
   * as any widget.
   */
  @NonNull
  public final Group cgSubLocation;

  @NonNull
  public final FrameLayout flMapView;

  /**
   * Guidelines are Views too, and they are required like every other field, so removing either one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideLineEnd;

  @NonNull
  public final Guideline guideLineStart;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final FrameLayout layMapContainer;

  @NonNull
  public final LinearLayout llClose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAddressLabel;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDistanceAway;

  @NonNull
  public final TextView tvSubLocation;

  @NonNull
  public final TextView tvSubLocationLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class carrying this id in the layout is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vMap;

  /**
   * Private, so instances come only from bind, after all seventeen views have passed the null
   * checks.
   */
  private SendOrderBranchConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnConfirm,
      @NonNull Group cgSubLocation, @NonNull FrameLayout flMapView,
      @NonNull Guideline guideLineEnd, @NonNull Guideline guideLineStart,
      @NonNull AppCompatImageView ivClose, @NonNull FrameLayout layMapContainer,
      @NonNull LinearLayout llClose, @NonNull TextView tvAddress, @NonNull TextView tvAddressLabel,
      @NonNull TextView tvDescription, @NonNull TextView tvDistanceAway,
      @NonNull TextView tvSubLocation, @NonNull TextView tvSubLocationLabel,
      @NonNull TextView tvTitle, @NonNull View vMap) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.cgSubLocation = cgSubLocation;
    this.flMapView = flMapView;
    this.guideLineEnd = guideLineEnd;
    this.guideLineStart = guideLineStart;
    this.ivClose = ivClose;
    this.layMapContainer = layMapContainer;
    this.llClose = llClose;
    this.tvAddress = tvAddress;
    this.tvAddressLabel = tvAddressLabel;
    this.tvDescription = tvDescription;
    this.tvDistanceAway = tvDistanceAway;
    this.tvSubLocation = tvSubLocation;
    this.tvSubLocationLabel = tvSubLocationLabel;
    this.tvTitle = tvTitle;
    this.vMap = vMap;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, so callers can use its scrolling methods without casting.
    return rootView;
  }

  @NonNull
  public static SendOrderBranchConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params generated by a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendOrderBranchConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater hands back the new root, which bind needs; when
    // parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_send_order_branch_confirmation, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, because addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendOrderBranchConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    // Each null lookup breaks out to the throw with id still set to the failed lookup. For
    // example, if btnCancel resolves but btnConfirm does not, the message names btnConfirm, and
    // cgSubLocation and every id after it are never looked up.
    missingId: {
      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cgSubLocation;
      Group cgSubLocation = ViewBindings.findChildViewById(rootView, id);
      if (cgSubLocation == null) {
        break missingId;
      }

      id = R.id.flMapView;
      FrameLayout flMapView = ViewBindings.findChildViewById(rootView, id);
      if (flMapView == null) {
        break missingId;
      }

      id = R.id.guideLineEnd;
      Guideline guideLineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guideLineEnd == null) {
        break missingId;
      }

      id = R.id.guideLineStart;
      Guideline guideLineStart = ViewBindings.findChildViewById(rootView, id);
      if (guideLineStart == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layMapContainer;
      FrameLayout layMapContainer = ViewBindings.findChildViewById(rootView, id);
      if (layMapContainer == null) {
        break missingId;
      }

      id = R.id.llClose;
      LinearLayout llClose = ViewBindings.findChildViewById(rootView, id);
      if (llClose == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvAddressLabel;
      TextView tvAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLabel == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvDistanceAway;
      TextView tvDistanceAway = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceAway == null) {
        break missingId;
      }

      id = R.id.tvSubLocation;
      TextView tvSubLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLocation == null) {
        break missingId;
      }

      id = R.id.tvSubLocationLabel;
      TextView tvSubLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSubLocationLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vMap;
      View vMap = ViewBindings.findChildViewById(rootView, id);
      if (vMap == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeeded; the cast requires the view passed to bind
      // to be a ScrollView, otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new SendOrderBranchConfirmationBinding((ScrollView) rootView, btnCancel, btnConfirm,
          cgSubLocation, flMapView, guideLineEnd, guideLineStart, ivClose, layMapContainer, llClose,
          tvAddress, tvAddressLabel, tvDescription, tvDistanceAway, tvSubLocation,
          tvSubLocationLabel, tvTitle, vMap);
    }
    // getResourceName turns the id of the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
