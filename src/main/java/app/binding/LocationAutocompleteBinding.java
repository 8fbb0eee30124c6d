/*
 * Binds the location autocomplete view: a FrameLayout root holding a result list, a search
 * progress bar, and a not-found container with its label. Callers can switch between these states
 * through the typed fields. inflate builds the layout and hands it to bind. bind finds the four
 * children by id in order and throws a NullPointerException naming the first one absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LocationAutocompleteBinding implements ViewBinding {
    /**
     * Top view returned by getRoot; bind casts rootView to FrameLayout, so any other root type
     * fails with ClassCastException.
     */
    private final FrameLayout root;

    public final LinearLayoutCompat notFoundContainer;

    public final ProgressBar searchProgress;

    public final RecyclerView searchResults;

    public final TextView notFoundLabel;

    private LocationAutocompleteBinding(FrameLayout root,
            LinearLayoutCompat notFoundContainer, ProgressBar searchProgress,
            RecyclerView searchResults, TextView notFoundLabel) {
        this.root = root;
        this.notFoundContainer = notFoundContainer;
        this.searchProgress = searchProgress;
        this.searchResults = searchResults;
        this.notFoundLabel = notFoundLabel;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * There is no parentless overload here; pass a null parent only with attachToParent false,
     * because a true flag calls addView on parent.
     */
    public static LocationAutocompleteBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.location_autocomplete_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LocationAutocompleteBinding bind(View rootView) {
        // id holds the view being looked up so a missing one can be named in the exception.
        int id;
        missingId: {
            // Checked first, so a layout missing both llNotFoundContainer and later ids reports
            // llNotFoundContainer.
            id = R.id.llNotFoundContainer;
            LinearLayoutCompat notFoundContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
            if (notFoundContainer == null) {
                break missingId;
            }

            id = R.id.pbSearchAutoComplete;
            ProgressBar searchProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (searchProgress == null) {
                break missingId;
            }

            id = R.id.rvSearchAutoComplete;
            RecyclerView searchResults = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (searchResults == null) {
                break missingId;
            }

            id = R.id.tvNotFoundLabel;
            TextView notFoundLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (notFoundLabel == null) {
                break missingId;
            }

            // Built only after all four lookups return non-null, so every public field of a
            // returned binding is set; the FrameLayout cast of rootView happens here, last.
            return new LocationAutocompleteBinding((FrameLayout) rootView, notFoundContainer,
                    searchProgress, searchResults, notFoundLabel);
        }
        // id still holds the lookup that failed, since each break leaves it unchanged.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
