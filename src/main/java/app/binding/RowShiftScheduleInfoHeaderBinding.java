/*
 * Binds a ConstraintLayout-rooted layout holding an AppCompatImageView and an AppCompatTextView
 * into final typed fields. inflate builds the tree from R.layout.row_shift_schedule_info_header
 * and passes it to bind. bind casts the root and then looks up the two children, throwing for the
 * first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class RowShiftScheduleInfoHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the same object as rootView, since bind derives both from the one root.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView ivNavigate;

    @NonNull
    public final AppCompatTextView tvShiftLocation;

    private RowShiftScheduleInfoHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView ivNavigate,
            @NonNull AppCompatTextView tvShiftLocation) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.ivNavigate = ivNavigate;
        this.tvShiftLocation = tvShiftLocation;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowShiftScheduleInfoHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.row_shift_schedule_info_header, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, because addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowShiftScheduleInfoHeaderBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        missingId: {
            // The root cast comes before any lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException before either child is checked.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.ivNavigate;
            AppCompatImageView ivNavigate = ViewBindings.findChildViewById(rootView, id);
            // If ivNavigate is missing, id still holds R.id.ivNavigate at the break, so
            // tvShiftLocation is never looked up and the message names ivNavigate.
            if (ivNavigate == null) {
                break missingId;
            }

            id = R.id.tvShiftLocation;
            AppCompatTextView tvShiftLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvShiftLocation == null) {
                break missingId;
            }

            return new RowShiftScheduleInfoHeaderBinding((ConstraintLayout) rootView, rootLayout, ivNavigate, tvShiftLocation);
        }
        // Reached only by a break; the missing id's full resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
