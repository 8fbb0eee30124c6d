/*
 * Binds a view tree whose ConstraintLayout root holds a MaterialButton, an inner ConstraintLayout,
 * five image views, a LottieAnimationView, two guidelines, four text views and a plain View. The
 * inflate methods build the activity_face_recognition_info layout and hand its root to bind. bind
 * looks up sixteen children by id in a fixed order and throws, naming the id, at the first one it
 * cannot find. On success every reference goes to the private constructor and is stored in a final
 * field, so the set of views never changes after binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

/**
 * Each public field is one named child of the root; the root itself is private and reached only
 * through getRoot.
 */
public final class FaceRecognitionInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton btnConfirm;

  public final ConstraintLayout clInfo;

  public final Guideline endGuideline;

  public final ImageView ivClose;

  public final ImageView ivFaceInfo;

  public final ImageView ivLock;

  public final ImageView ivWarning1;

  public final ImageView ivWarning2;

  public final ImageView ivWarning3;

  /**
   * Typed as LottieAnimationView, so the view under the lvLoader id must be that class or a
   * subclass of it, or bind fails with ClassCastException.
   */
  public final LottieAnimationView lvLoader;

  public final Guideline startGuideline;

  public final TextView tvHeader;

  public final TextView tvSubHeader;

  public final TextView tvSubHeader2;

  public final TextView tvWarning3;

  /**
   * Kept as a plain View, so callers get only View methods on it unless they cast.
   */
  public final View vOverlay;

  /**
   * Private, so instances come only from bind or the inflate methods, which never pass null.
   */
  private FaceRecognitionInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConfirm, @NonNull ConstraintLayout clInfo,
      @NonNull Guideline endGuideline, @NonNull ImageView ivClose, @NonNull ImageView ivFaceInfo,
      @NonNull ImageView ivLock, @NonNull ImageView ivWarning1, @NonNull ImageView ivWarning2,
      @NonNull ImageView ivWarning3, @NonNull LottieAnimationView lvLoader,
      @NonNull Guideline startGuideline, @NonNull TextView tvHeader, @NonNull TextView tvSubHeader,
      @NonNull TextView tvSubHeader2, @NonNull TextView tvWarning3, @NonNull View vOverlay) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clInfo = clInfo;
    this.endGuideline = endGuideline;
    this.ivClose = ivClose;
    this.ivFaceInfo = ivFaceInfo;
    this.ivLock = ivLock;
    this.ivWarning1 = ivWarning1;
    this.ivWarning2 = ivWarning2;
    this.ivWarning3 = ivWarning3;
    this.lvLoader = lvLoader;
    this.startGuideline = startGuideline;
    this.tvHeader = tvHeader;
    this.tvSubHeader = tvSubHeader;
    this.tvSubHeader2 = tvSubHeader2;
    this.tvWarning3 = tvWarning3;
    this.vOverlay = vOverlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaceRecognitionInfoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The lookups start straight at btnConfirm: there is no field for the root's own view, so
      // the root is never cast until the return.
      id = R.id.btnConfirm;
      // If the root is not a ViewGroup, findChildViewById returns null here, so the error names
      // btnConfirm rather than reporting a wrong root type.
      MaterialButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.clInfo;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivFaceInfo;
      ImageView ivFaceInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivFaceInfo == null) {
        break missingId;
      }

      id = R.id.ivLock;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      // The three warning icons are looked up separately; a layout missing any one of them fails
      // even when the others are present.
      id = R.id.ivWarning1;
      ImageView ivWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning1 == null) {
        break missingId;
      }

      id = R.id.ivWarning2;
      ImageView ivWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning2 == null) {
        break missingId;
      }

      id = R.id.ivWarning3;
      ImageView ivWarning3 = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning3 == null) {
        break missingId;
      }

      id = R.id.lvLoader;
      LottieAnimationView lvLoader = ViewBindings.findChildViewById(rootView, id);
      if (lvLoader == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader;
      TextView tvSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader == null) {
        break missingId;
      }

      id = R.id.tvSubHeader2;
      TextView tvSubHeader2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubHeader2 == null) {
        break missingId;
      }

      id = R.id.tvWarning3;
      TextView tvWarning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning3 == null) {
        break missingId;
      }

      // The id used here is spelled vOverLay, and that spelling is what the error message shows if
      // this view is absent.
      id = R.id.vOverLay;
      View vOverlay = ViewBindings.findChildViewById(rootView, id);
      if (vOverlay == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all sixteen lookups succeed, so a root that is a
      // ViewGroup of another class fails with ClassCastException at this point, not with the
      // missing-view error.
      return new FaceRecognitionInfoBinding((ConstraintLayout) rootView, btnConfirm, clInfo,
          endGuideline, ivClose, ivFaceInfo, ivLock, ivWarning1, ivWarning2, ivWarning3, lvLoader,
          startGuideline, tvHeader, tvSubHeader, tvSubHeader2, tvWarning3, vOverlay);
    }
    // id holds the last id assigned before the break, so the message always names exactly one
    // view, for example the tvHeader id when tvHeader is the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FaceRecognitionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is built without parent layout params and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaceRecognitionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root, not parent,
    // and uses parent only to build layout params. Attaching is then done separately by addView,
    // so bind always receives the inflated root. Passing true for attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_face_recognition_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A layout lacking any of the sixteen ids makes this call throw, so inflate never returns a
    // partly filled binding.
    return bind(root);
  }
}
