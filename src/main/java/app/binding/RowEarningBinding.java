package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

/** One earning (row_earning, EarningsAdapter). */
public final class RowEarningBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final TextView tvShopName;
  @NonNull public final TextView tvOrderId;
  @NonNull public final TextView tvPayout;
  @NonNull public final TextView tvDate;

  private RowEarningBinding(@NonNull LinearLayout rootView, @NonNull TextView tvShopName,
      @NonNull TextView tvOrderId, @NonNull TextView tvPayout, @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvShopName = tvShopName;
    this.tvOrderId = tvOrderId;
    this.tvPayout = tvPayout;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_earning, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static RowEarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) break missingId;
      id = R.id.tvOrderId;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) break missingId;
      id = R.id.tvPayout;
      TextView tvPayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPayout == null) break missingId;
      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) break missingId;
      return new RowEarningBinding((LinearLayout) rootView, tvShopName, tvOrderId, tvPayout, tvDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
