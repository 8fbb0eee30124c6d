package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.prilaria.R;

/**
 * Binds the activity_create_order_complaint layout (CreateOrderComplaintActivity): the toolbar, the
 * chosen order (item_complaint_order) with its change link, the note, the attachments and submit.
 */
public final class ActivityCreateOrderComplaintBinding implements ViewBinding {
  @NonNull private final ScrollView rootView;
  @NonNull public final Toolbar toolbar;
  @NonNull public final Button btnSubmit;
  @NonNull public final SelectedOrder viewSelectedOrder;
  @NonNull public final Note viewNote;
  @NonNull public final Attachment viewAttachment;

  private ActivityCreateOrderComplaintBinding(@NonNull ScrollView rootView) {
    this.rootView = rootView;
    toolbar = rootView.findViewById(R.id.toolbar);
    btnSubmit = rootView.findViewById(R.id.btnSubmit);
    viewSelectedOrder = new SelectedOrder(rootView.findViewById(R.id.layoutSelectedOrder));
    viewNote = new Note(rootView);
    viewAttachment = new Attachment(rootView.findViewById(R.id.llAttachmentContainer));
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateOrderComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    return new ActivityCreateOrderComplaintBinding(
        (ScrollView) inflater.inflate(R.layout.activity_create_order_complaint, null, false));
  }

  public static final class SelectedOrder {
    @NonNull public final LinearLayout layoutSelectedOrder;
    @NonNull public final TextView tvChangeOrder;
    @NonNull public final OrderDetail viewOrderDetail;

    SelectedOrder(LinearLayout layoutSelectedOrder) {
      this.layoutSelectedOrder = layoutSelectedOrder;
      tvChangeOrder = layoutSelectedOrder.findViewById(R.id.tvChangeOrder);
      viewOrderDetail = new OrderDetail(layoutSelectedOrder.findViewById(R.id.viewOrderDetail));
    }
  }

  public static final class OrderDetail {
    @NonNull public final ImageView ivOrderStatus;
    @NonNull public final TextView tvOrderStatus;
    @NonNull public final ImageView ivShop;
    @NonNull public final ImageView ivCourier;
    @NonNull public final TextView tvUserName;
    @NonNull public final TextView tvOrderId;
    @NonNull public final TextView tvShopName;
    @NonNull public final TextView tvCreatedAt;
    @NonNull public final TextView tvDescription;
    @NonNull public final TextView tvTotalPaid;
    @NonNull public final TextView tvCategories;
    @NonNull public final TextView tvRating;

    OrderDetail(View root) {
      ivOrderStatus = root.findViewById(R.id.ivOrderStatus);
      tvOrderStatus = root.findViewById(R.id.tvOrderStatus);
      ivShop = root.findViewById(R.id.ivShop);
      ivCourier = root.findViewById(R.id.ivCourier);
      tvUserName = root.findViewById(R.id.tvUserName);
      tvOrderId = root.findViewById(R.id.tvOrderId);
      tvShopName = root.findViewById(R.id.tvShopName);
      tvCreatedAt = root.findViewById(R.id.tvCreatedAt);
      tvDescription = root.findViewById(R.id.tvDescription);
      tvTotalPaid = root.findViewById(R.id.tvTotalPaid);
      tvCategories = root.findViewById(R.id.tvCategories);
      tvRating = root.findViewById(R.id.tvRating);
    }
  }

  public static final class Note {
    @NonNull public final EditText etNote;

    Note(View root) {
      etNote = root.findViewById(R.id.etNote);
    }
  }

  public static final class Attachment {
    @NonNull public final LinearLayout llAttachmentContainer;

    Attachment(LinearLayout llAttachmentContainer) {
      this.llAttachmentContainer = llAttachmentContainer;
    }
  }
}
