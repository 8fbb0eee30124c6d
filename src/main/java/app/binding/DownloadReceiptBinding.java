/*
 * Binds the views of a receipt-download layout to typed fields, with only a bind entry point, so
 * callers must supply a tree that is already inflated. bind finds five children by id, in order,
 * and treats the root itself as the container field. If any child is absent, it throws with that
 * child's resource name. Otherwise it returns an instance in which root and container refer to the
 * same ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilaria.R;

public final class DownloadReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final MaterialButton btnDownloadIssueBill;

  @NonNull
  public final ConstraintLayout clDownloadDetails;

  @NonNull
  public final ConstraintLayout clDownloadHeader;

  /**
   * This is the same object as root, obtained by a cast rather than by a lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatTextView tvOrderReceipt;

  private DownloadReceiptBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton btnDownloadIssueBill,
      @NonNull ConstraintLayout clDownloadDetails, @NonNull ConstraintLayout clDownloadHeader,
      @NonNull ConstraintLayout container, @NonNull View divider, @NonNull ImageView ivArrow,
      @NonNull AppCompatTextView tvOrderReceipt) {
    this.root = root;
    this.btnDownloadIssueBill = btnDownloadIssueBill;
    this.clDownloadDetails = clDownloadDetails;
    this.clDownloadHeader = clDownloadHeader;
    this.container = container;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.tvOrderReceipt = tvOrderReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * The only way to create an instance. The caller inflates the layout and passes its root here.
   */
  @NonNull
  public static DownloadReceiptBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnDownloadIssueBill;
      MaterialButton btnDownloadIssueBill = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadIssueBill == null) {
        break missingId;
      }

      id = R.id.clDownloadDetails;
      ConstraintLayout clDownloadDetails = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadDetails == null) {
        break missingId;
      }

      id = R.id.clDownloadHeader;
      ConstraintLayout clDownloadHeader = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadHeader == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only the
      // children of rootView and would not find the root. The cast sits after three lookups, so a
      // wrong root type surfaces as ClassCastException only once those three children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvOrderReceipt;
      AppCompatTextView tvOrderReceipt = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderReceipt == null) {
        break missingId;
      }

      // rootView is cast a second time here. This yields the same reference as container, so both
      // fields point to one view.
      return new DownloadReceiptBinding((ConstraintLayout) rootView, btnDownloadIssueBill,
          clDownloadDetails, clDownloadHeader, container, divider, ivArrow, tvOrderReceipt);
    }
    // id names the first of the five children that was not found, for example R.id.divider when
    // the three views before it exist and divider does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
