package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

/**
 * Holder for a layout that is only bound, never inflated by this class, so the caller must inflate
 * or include it and pass the root to bind().
 */
public final class StoreShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llShimmerPromotion;

  @NonNull
  public final LinearLayout llStoreShimmerCard;

  /**
   * This field holds the object returned by StoreShimmerListBinding.bind, not the raw child view.
   */
  @NonNull
  public final StoreShimmerListBinding llStoreShimmerListMain;

  private StoreShimmerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShimmerPromotion, @NonNull LinearLayout llStoreShimmerCard,
      @NonNull StoreShimmerListBinding llStoreShimmerListMain) {
    this.rootView = rootView;
    this.llShimmerPromotion = llShimmerPromotion;
    this.llStoreShimmerCard = llStoreShimmerCard;
    this.llStoreShimmerListMain = llStoreShimmerListMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreShimmerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.llShimmerPromotion;
      LinearLayout llShimmerPromotion = ViewBindings.findChildViewById(rootView, id);
      if (llShimmerPromotion == null) {
        break missingId;
      }

      id = R.id.llStoreShimmerCard;
      LinearLayout llStoreShimmerCard = ViewBindings.findChildViewById(rootView, id);
      if (llStoreShimmerCard == null) {
        break missingId;
      }

      id = R.id.llStoreShimmerListMain;
      View llStoreShimmerListMain = ViewBindings.findChildViewById(rootView, id);
      if (llStoreShimmerListMain == null) {
        break missingId;
      }
      // The nested bind runs only after the child is found. Its own failures surface from inside
      // StoreShimmerListBinding.bind, not from the message below.
      StoreShimmerListBinding binding_llStoreShimmerListMain = StoreShimmerListBinding.bind(llStoreShimmerListMain);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new StoreShimmerBinding((LinearLayout) rootView, llShimmerPromotion, llStoreShimmerCard,
          binding_llStoreShimmerListMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
