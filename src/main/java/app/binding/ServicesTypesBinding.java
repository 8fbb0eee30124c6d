/*
 * Binds a MotionLayout-rooted services screen to typed fields for its image list, three row lists
 * and three toggle views. inflate builds the screen and delegates to bind. bind looks up each
 * child by id, casts the root for the motionLayout field, and stops at the first absent child with
 * a NullPointerException naming it. On success, the root and motionLayout fields hold the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class ServicesTypesBinding implements ViewBinding {
  /**
   * This field is named rootView but holds the root MotionLayout that getRoot returns.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final RecyclerView imageList;

  /**
   * This is the same object as the root, assigned by a cast in bind rather than found by a lookup.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final RecyclerView serviceRow1;

  @NonNull
  public final RecyclerView serviceRow2;

  @NonNull
  public final RecyclerView serviceRow3;

  @NonNull
  public final FrameLayout toggleBtn;

  @NonNull
  public final FrameLayout toggleCollapse;

  @NonNull
  public final LinearLayout toggleExpand;

  private ServicesTypesBinding(@NonNull MotionLayout rootView, @NonNull RecyclerView imageList,
      @NonNull MotionLayout motionLayout, @NonNull RecyclerView serviceRow1,
      @NonNull RecyclerView serviceRow2, @NonNull RecyclerView serviceRow3,
      @NonNull FrameLayout toggleBtn, @NonNull FrameLayout toggleCollapse,
      @NonNull LinearLayout toggleExpand) {
    this.rootView = rootView;
    this.imageList = imageList;
    this.motionLayout = motionLayout;
    this.serviceRow1 = serviceRow1;
    this.serviceRow2 = serviceRow2;
    this.serviceRow3 = serviceRow3;
    this.toggleBtn = toggleBtn;
    this.toggleCollapse = toggleCollapse;
    this.toggleExpand = toggleExpand;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicesTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is done by hand and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_services_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServicesTypesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The views are checked in order: imageList, the three service rows, then the three toggle
    // views. For example, if serviceRow2 is absent, id holds R.id.serviceRow2 and the rows after
    // it are never looked up.
    missingId: {
      id = R.id.imageList;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because lookups search only its children. The cast
      // follows the imageList check, so a wrong root type throws ClassCastException only once
      // imageList exists.
      MotionLayout motionLayout = (MotionLayout) rootView;

      id = R.id.serviceRow1;
      RecyclerView serviceRow1 = ViewBindings.findChildViewById(rootView, id);
      if (serviceRow1 == null) {
        break missingId;
      }

      id = R.id.serviceRow2;
      RecyclerView serviceRow2 = ViewBindings.findChildViewById(rootView, id);
      if (serviceRow2 == null) {
        break missingId;
      }

      id = R.id.serviceRow3;
      RecyclerView serviceRow3 = ViewBindings.findChildViewById(rootView, id);
      if (serviceRow3 == null) {
        break missingId;
      }

      id = R.id.toggleBtn;
      FrameLayout toggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (toggleBtn == null) {
        break missingId;
      }

      id = R.id.toggleCollapse;
      FrameLayout toggleCollapse = ViewBindings.findChildViewById(rootView, id);
      if (toggleCollapse == null) {
        break missingId;
      }

      id = R.id.toggleExpand;
      LinearLayout toggleExpand = ViewBindings.findChildViewById(rootView, id);
      if (toggleExpand == null) {
        break missingId;
      }

      // The root is cast again here. This gives the same reference as motionLayout, so the
      // rootView field and the motionLayout field point to one view.
      return new ServicesTypesBinding((MotionLayout) rootView, imageList, motionLayout, serviceRow1,
          serviceRow2, serviceRow3, toggleBtn, toggleCollapse, toggleExpand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
