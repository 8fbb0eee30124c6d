/*
 * Binds the row_search_all_items layout. It is a ConstraintLayout row holding a header, an item
 * count, a see-all text view and a nested RecyclerView of store items, plus the guidelines and
 * barrier that position them. inflate optionally attaches the row and delegates to bind. bind
 * requires all seven children and throws on the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RowSearchAllItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Guidelines and barriers only position other views, yet bind requires them like any other
   * child. Removing one from the layout makes bind throw, naming its id.
   */
  @NonNull
  public final Guideline endGuideline;

  /**
   * A Barrier sits on the edge of whichever referenced views extend furthest, so views constrained
   * to it move as those views grow.
   */
  @NonNull
  public final Barrier itemsResultBarrier;

  @NonNull
  public final RecyclerView rvStoreItems;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemHeader;

  @NonNull
  public final TextView tvSeeAllItems;

  /**
   * Called only by bind, after each of the seven lookups returned a view.
   */
  private RowSearchAllItemsBinding(@NonNull ConstraintLayout root, @NonNull Guideline endGuideline,
      @NonNull Barrier itemsResultBarrier, @NonNull RecyclerView rvStoreItems,
      @NonNull Guideline startGuideline, @NonNull TextView tvItemCount,
      @NonNull AppCompatTextView tvItemHeader, @NonNull TextView tvSeeAllItems) {
    this.root = root;
    this.endGuideline = endGuideline;
    this.itemsResultBarrier = itemsResultBarrier;
    this.rvStoreItems = rvStoreItems;
    this.startGuideline = startGuideline;
    this.tvItemCount = tvItemCount;
    this.tvItemHeader = tvItemHeader;
    this.tvSeeAllItems = tvSeeAllItems;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The inflater is given false and returns the row root; when attachToParent is true, the row is
   * added by hand, so parent must not be null.
   */
  @NonNull
  public static RowSearchAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_search_all_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException. Lookups run
   * from endGuideline to tvSeeAllItems, and the first id that finds no view is the one reported.
   */
  @NonNull
  public static RowSearchAllItemsBinding bind(@NonNull View rootView) {
    // A lookup that finds no view breaks out, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.endGuideline;
      Guideline endGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endGuideline == null) {
        break missingId;
      }

      id = R.id.itemsResultBarrier;
      Barrier itemsResultBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemsResultBarrier == null) {
        break missingId;
      }

      id = R.id.rvStoreItems;
      RecyclerView rvStoreItems = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreItems == null) {
        break missingId;
      }

      id = R.id.startGuideline;
      Guideline startGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startGuideline == null) {
        break missingId;
      }

      id = R.id.tvItemCount;
      TextView tvItemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCount == null) {
        break missingId;
      }

      id = R.id.tvItemHeader;
      AppCompatTextView tvItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHeader == null) {
        break missingId;
      }

      id = R.id.tvSeeAllItems;
      TextView tvSeeAllItems = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAllItems == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the argument order must match the
      // constructor, since three fields share the TextView type.
      return new RowSearchAllItemsBinding((ConstraintLayout) rootView, endGuideline,
          itemsResultBarrier, rvStoreItems, startGuideline, tvItemCount, tvItemHeader,
          tvSeeAllItems);
    }
    // id holds the last id tried, which is the one that found no view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
