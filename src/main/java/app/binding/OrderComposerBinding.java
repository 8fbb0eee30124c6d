/*
 * Binds a ConstraintLayout-rooted section from a view tree that already exists: two ImageViews,
 * two LinearLayouts, four TextViews and an included view wrapped in a DetailInputBinding. No
 * inflate method is offered, so instances come only from bind, as when
 * FragmentNonM4bOrderDetailBinding binds it as its included section. bind looks up nine children
 * in order, builds the nested binding from the last one, and throws for the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilaria.R;

public final class OrderComposerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemView;

    @NonNull
    public final ImageView ivNotesView;

    @NonNull
    public final LinearLayout llItems;

    @NonNull
    public final LinearLayout llViews;

    @NonNull
    public final TextView tvAddNotes;

    @NonNull
    public final TextView tvListView;

    @NonNull
    public final TextView tvNotesView;

    @NonNull
    public final TextView tvWriteOrder;

    /**
     * Holds a nested binding built by DetailInputBinding.bind from the view carrying
     * R.id.viewExtraNote, not the view itself.
     */
    @NonNull
    public final DetailInputBinding viewExtraNote;

    /**
     * Refers to the same object as rootView, since bind casts the same root for both.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * The four TextView, two ImageView and two LinearLayout parameters are positional, so their
     * order must match the call in bind; a swap still compiles.
     */
    private OrderComposerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemView,
            @NonNull ImageView ivNotesView, @NonNull LinearLayout llItems,
            @NonNull LinearLayout llViews, @NonNull TextView tvAddNotes,
            @NonNull TextView tvListView, @NonNull TextView tvNotesView,
            @NonNull TextView tvWriteOrder, @NonNull DetailInputBinding viewExtraNote,
            @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.ivItemView = ivItemView;
        this.ivNotesView = ivNotesView;
        this.llItems = llItems;
        this.llViews = llViews;
        this.tvAddNotes = tvAddNotes;
        this.tvListView = tvListView;
        this.tvNotesView = tvNotesView;
        this.tvWriteOrder = tvWriteOrder;
        this.viewExtraNote = viewExtraNote;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OrderComposerBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so it can be reported.
        int id;
        // Example: if the first seven views exist but tvWriteOrder is missing, id is
        // R.id.tvWriteOrder at the break, viewExtraNote is never looked up, and
        // DetailInputBinding.bind is never called.
        missingId: {
            id = R.id.ivItemView;
            // A null result means no view below rootView has this id, and only that case breaks
            // out.
            ImageView ivItemView = ViewBindings.findChildViewById(rootView, id);
            if (ivItemView == null) {
                break missingId;
            }

            id = R.id.ivNotesView;
            ImageView ivNotesView = ViewBindings.findChildViewById(rootView, id);
            if (ivNotesView == null) {
                break missingId;
            }

            id = R.id.llItems;
            LinearLayout llItems = ViewBindings.findChildViewById(rootView, id);
            if (llItems == null) {
                break missingId;
            }

            id = R.id.llViews;
            LinearLayout llViews = ViewBindings.findChildViewById(rootView, id);
            if (llViews == null) {
                break missingId;
            }

            id = R.id.tvAddNotes;
            TextView tvAddNotes = ViewBindings.findChildViewById(rootView, id);
            if (tvAddNotes == null) {
                break missingId;
            }

            id = R.id.tvListView;
            TextView tvListView = ViewBindings.findChildViewById(rootView, id);
            if (tvListView == null) {
                break missingId;
            }

            id = R.id.tvNotesView;
            TextView tvNotesView = ViewBindings.findChildViewById(rootView, id);
            if (tvNotesView == null) {
                break missingId;
            }

            id = R.id.tvWriteOrder;
            TextView tvWriteOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvWriteOrder == null) {
                break missingId;
            }

            id = R.id.viewExtraNote;
            View viewExtraNote = ViewBindings.findChildViewById(rootView, id);
            if (viewExtraNote == null) {
                break missingId;
            }
            // Runs only after the view is found; any exception from DetailInputBinding.bind
            // propagates out of this method unchanged and bypasses the missing-id report below.
            DetailInputBinding binding_viewExtraNote = DetailInputBinding.bind(viewExtraNote);

            // The root is cast after all the lookups, so a root that is not a ConstraintLayout
            // fails with ClassCastException only once every child was found.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            return new OrderComposerBinding((ConstraintLayout) rootView, ivItemView, ivNotesView,
                    llItems, llViews, tvAddNotes, tvListView, tvNotesView, tvWriteOrder,
                    binding_viewExtraNote, rootLayout);
        }
        // Reached only by a break; the message gives the full resource name of the first missing
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
