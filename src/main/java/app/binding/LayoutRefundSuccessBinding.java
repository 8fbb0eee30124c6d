/*
 * Binds the layout_refund_success layout. It pairs a RecyclerView and a text view with an included
 * header that gets its own HeaderIconTitleBinding. inflate builds the tree unattached, adds it to
 * parent only on request, and defers to bind, which checks header, rvActions and tvSubmit in that
 * order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout {@code layout_refund_success}.
 */
public final class LayoutRefundSuccessBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final RecyclerView rvActions;

    public final AppCompatTextView tvSubmit;

    public final HeaderIconTitleBinding header;

    /**
     * The parameter order here differs from the lookup order in bind, which finds header first but
     * passes it last. Keep both in step when adding a view.
     */
    private LayoutRefundSuccessBinding(ConstraintLayout rootView,
            RecyclerView rvActions, AppCompatTextView tvSubmit,
            HeaderIconTitleBinding header) {
        this.rootView = rootView;
        this.rvActions = rvActions;
        this.tvSubmit = tvSubmit;
        this.header = header;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static LayoutRefundSuccessBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise the addView call below
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.layout_refund_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutRefundSuccessBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // header is checked first, so when several children are absent, the message names
            // header.
            id = R.id.header;
            View header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }
            HeaderIconTitleBinding binding_header = HeaderIconTitleBinding.bind(header);

            id = R.id.rvActions;
            RecyclerView rvActions = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvActions == null) {
                break missingId;
            }

            id = R.id.tvSubmit;
            AppCompatTextView tvSubmit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSubmit == null) {
                break missingId;
            }

            return new LayoutRefundSuccessBinding((ConstraintLayout) rootView, rvActions, tvSubmit,
                    binding_header);
        }
        // id still holds the value set just before the failed check, so the message names header,
        // rvActions or tvSubmit, whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
