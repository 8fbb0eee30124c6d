/*
 * Wraps an already inflated view tree whose root is a ConstraintLayout and keeps direct references
 * to its two guidelines, an add row with icon and text, a RecyclerView and three further text
 * views. The static bind method looks up each child by id in a fixed order, stops at the first one
 * it cannot find, and throws with that id's resource name. On success it passes every view to the
 * private constructor, so a built instance never holds a null field. No inflate method is offered,
 * so callers must inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class CouponSectionBinding implements ViewBinding {
  /**
   * Holds the same object as contentRoot; getRoot returns it to satisfy ViewBinding.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout contentRoot;

  public final Guideline endGuideline;

  public final ImageView ivAddCoupon;

  public final LinearLayout llAddCoupon;

  public final RecyclerView rvCoupon;

  public final Guideline startGuideline;

  public final TextView tvAddCoupon;

  public final TextView tvCoupon;

  public final TextView tvCouponComment;

  public final TextView tvNoCoupon;

  /**
   * Private, so bind is the only way to build an instance, and it passes a non-null view for every
   * parameter.
   */
  private CouponSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentRoot, @NonNull Guideline endGuideline,
      @NonNull ImageView ivAddCoupon, @NonNull LinearLayout llAddCoupon,
      @NonNull RecyclerView rvCoupon, @NonNull Guideline startGuideline,
      @NonNull TextView tvAddCoupon, @NonNull TextView tvCoupon, @NonNull TextView tvCouponComment,
      @NonNull TextView tvNoCoupon) {
    this.rootView = rootView;
    this.contentRoot = contentRoot;
    this.endGuideline = endGuideline;
    this.ivAddCoupon = ivAddCoupon;
    this.llAddCoupon = llAddCoupon;
    this.rvCoupon = rvCoupon;
    this.startGuideline = startGuideline;
    this.tvAddCoupon = tvAddCoupon;
    this.tvCoupon = tvCoupon;
    this.tvCouponComment = tvCouponComment;
    this.tvNoCoupon = tvNoCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponSectionBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Leaving this block with break is the only way to reach the throw below; the success path
    // returns from inside the block, so the throw never runs after a full match.
    missingId: {
      // The root is cast rather than looked up because ViewBindings.findChildViewById searches
      // only the root's children, never the root itself. A root that is a ViewGroup but not a
      // ConstraintLayout fails here with ClassCastException, before any id lookup.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.endGuideline;
      // The view type is inferred from the variable, so a child with this id but another class
      // raises ClassCastException instead of the missing-view error. If two children share an id,
      // the first match in child order wins.
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.ivAddCoupon;
      ImageView ivAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCoupon == null) {
        break missingId;
      }

      id = R.id.llAddCoupon;
      LinearLayout llAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llAddCoupon == null) {
        break missingId;
      }

      id = R.id.rvCoupon;
      RecyclerView rvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (rvCoupon == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvAddCoupon;
      TextView tvAddCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoupon == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponComment;
      TextView tvCouponComment = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponComment == null) {
        break missingId;
      }

      id = R.id.tvNoCoupon;
      TextView tvNoCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCoupon == null) {
        break missingId;
      }

      // The cast repeats the one made for contentRoot, so both fields end up holding the same
      // object.
      return new CouponSectionBinding((ConstraintLayout) rootView, contentRoot, endGuideline,
          ivAddCoupon, llAddCoupon, rvCoupon, startGuideline, tvAddCoupon, tvCoupon,
          tvCouponComment, tvNoCoupon);
    }
    // id still holds the last id tried, so if rvCoupon were the first absent view the message
    // would end in its name, in the form "package:id/rvCoupon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
