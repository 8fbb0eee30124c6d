/*
 * Lists recent search strings as tappable rows in a plain RecyclerView adapter. The adapter reads
 * straight from the list it was given, and setItems swaps that list and redraws every row through
 * notifyDataSetChanged. Each holder sets the row text on bind and, when the app language is
 * Arabic, mirrors the icon and sets the text direction. Taps report only the position to
 * RecentSearchListener, so the caller looks up the string.
 */
package com.prilaria.stores;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.utils.AppPrefs;

import app.common.AccessibilityHelper;
import app.common.Utils;
import app.common.ViewUtils;

import java.util.List;

public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.RecentSearchViewHolder> {

    /**
     * Must be non-null because getItemCount reads its size, and the list is kept as given rather
     * than copied here.
     */
    private List<String> items;
    private final RecentSearchListener listener;

    public RecentSearchAdapter(List<String> items, RecentSearchListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public RecentSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_recent, parent, false);
        return new RecentSearchViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecentSearchViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    public void setItems(List<String> items) {
        this.items = items;
        // No diff is computed, so every row is rebound even when only one string changed.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface RecentSearchListener {
        void onSearchClick(int position);
    }

    class RecentSearchViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public ImageView iconView;
        private final Utils runner;

        public RecentSearchViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tvRecentSearch);
            iconView = itemView.findViewById(R.id.ivSearch);
            // The created Utils is kept in a field but never used in this class.
            runner = new Utils(itemView.getContext());


            itemView.setOnClickListener((v) -> onItemClick(v));
        }

        private void onItemClick(View v) {
            // Taps on a row with no adapter position (e.g. during removal) are ignored.
            int position = getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                listener.onSearchClick(position);
            }
        }

        public void bind(String value) {
            textView.setText(value);

            // Nothing is changed for other languages, so the icon orientation and text direction
            // stay as the layout inflated them.
            if (AppPrefs.isArabic()) {
                AccessibilityHelper.INSTANCE.mirrorView(iconView);
                ViewUtils.setTextDirectionByLocale(textView);
            }
        }
    }
}
