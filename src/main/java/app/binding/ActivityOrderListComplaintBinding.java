package app.binding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.prilaria.R;

/**
 * Binds the activity_order_list_complaint layout (OrderListComplaintActivity): the toolbar, the
 * progress, the prompt or the no-orders text, and the list of orders.
 */
public final class ActivityOrderListComplaintBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final TextView tvSelectOrderLabel;
  @NonNull public final TextView tvNoOrdersFound;
  @NonNull public final RecyclerView recyclerView;

  private ActivityOrderListComplaintBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    progressBar = rootView.findViewById(R.id.progressBar);
    tvSelectOrderLabel = rootView.findViewById(R.id.tvSelectOrderLabel);
    tvNoOrdersFound = rootView.findViewById(R.id.tvNoOrdersFound);
    recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderListComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityOrderListComplaintBinding(
        (LinearLayout) inflater.inflate(R.layout.activity_order_list_complaint, null, false));
  }
}
