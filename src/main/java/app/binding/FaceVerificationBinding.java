/*
 * Holds typed references to the views of the activity_face_verification_webview layout: a toolbar
 * frame with a back image and title, a WebView, a Lottie loader and an overlay view. Either
 * inflate overload builds the tree and passes its root to bind. bind requires all six children and
 * casts the root to ConstraintLayout. Binding fails with a NullPointerException naming the first
 * id not found, so an instance never carries a null view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.prilaria.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FaceVerificationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FrameLayout flToolbar;

  public final ImageView ivBack;

  public final LottieAnimationView lvLoader;

  public final TextView tvTitle;

  /**
   * This field is typed as plain View, so any view class under this id binds without a cast
   * failure.
   */
  public final View vOverLay;

  public final WebView wvFaceVerification;

  private FaceVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flToolbar, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lvLoader, @NonNull TextView tvTitle, @NonNull View vOverLay,
      @NonNull WebView wvFaceVerification) {
    this.rootView = rootView;
    this.flToolbar = flToolbar;
    this.ivBack = ivBack;
    this.lvLoader = lvLoader;
    this.tvTitle = tvTitle;
    this.vOverLay = vOverLay;
    this.wvFaceVerification = wvFaceVerification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and is left
   * detached for the caller to place.
   */
  @NonNull
  public static FaceVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly. When attachToParent is true the root is added through
   * addView, which needs a non-null parent.
   */
  @NonNull
  public static FaceVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_face_verification_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaceVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flToolbar;
      FrameLayout flToolbar = ViewBindings.findChildViewById(rootView, id);
      if (flToolbar == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lvLoader;
      LottieAnimationView lvLoader = ViewBindings.findChildViewById(rootView, id);
      if (lvLoader == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vOverLay;
      View vOverLay = ViewBindings.findChildViewById(rootView, id);
      if (vOverLay == null) {
        break missingId;
      }

      id = R.id.wvFaceVerification;
      WebView wvFaceVerification = ViewBindings.findChildViewById(rootView, id);
      if (wvFaceVerification == null) {
        break missingId;
      }

      // Reached only after all six lookups have succeeded. Arguments must follow the constructor's
      // parameter order.
      return new FaceVerificationBinding((ConstraintLayout) rootView, flToolbar, ivBack, lvLoader,
          tvTitle, vOverLay, wvFaceVerification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
