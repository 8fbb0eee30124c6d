package app.location5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.Utils;

import com.prilaria.R;
import com.prilaria.bean.BookmarkPlaceBean;
import com.prilaria.utils.AppPrefs;

import java.util.List;

import listeners.ItemClickListener;

/**
 * Lists saved bookmarks, choosing the icon and background from the bookmark name.
 */
public class SavedLocationAdapter extends RecyclerView.Adapter<SavedLocationAdapter.SavedLocationViewHolder> {

    private List<BookmarkPlaceBean> bookmarks;
    private final ItemClickListener listener;
    private Utils textHelper;

    public SavedLocationAdapter(List<BookmarkPlaceBean> bookmarks, ItemClickListener listener) {
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    private void notifyItemClicked(int pos, View view) {
        if (listener != null) {
            listener.onItemClick(pos);
        }
    }

    @Override
    public void onBindViewHolder(SavedLocationViewHolder holder, final int position) {
        // Views are recycled and the direction is never reset, so a holder once set to RTL stays
        // RTL.
        if(AppPrefs.isArabic())
            holder.addressText.setTextDirection(View.TEXT_DIRECTION_RTL);
        holder.nameText.setText(bookmarks.get(position).getName());
        holder.addressText.setText(bookmarks.get(position).getFullAddress());

        String bookmarkName = bookmarks.get(position).getName();
        int icon = R.drawable.star_white;
        int background = R.color.secondary_action;
        // Home and office names are matched case-insensitively in English and Arabic; any other or
        // null name keeps the default star on the secondary colour.
        if (bookmarkName != null && (bookmarkName.equalsIgnoreCase("home") || bookmarkName.equalsIgnoreCase("المنزل"))) {
            icon = R.drawable.ic_home_icon;
            background = R.color.primary_action;
        } else if (bookmarkName != null && (bookmarkName.equalsIgnoreCase("office") || bookmarkName.equalsIgnoreCase("العمل"))) {
            icon = R.drawable.ic_office;
            background = R.color.primary_action;
        }
        holder.iconView.setImageResource(icon);
        holder.backgroundView.setImageResource(background);

        // The click reports the position captured at bind time; it goes stale if items are
        // inserted or removed without a rebind.
        holder.mainLayout.setOnClickListener(v -> notifyItemClicked(position, v));

    }

    @Override
    public SavedLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rebuilt every time a holder is created; the adapter keeps only the latest one.
        textHelper = new Utils(parent.getContext());
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_saved_location, parent, false);
        return new SavedLocationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than throwing.
        return bookmarks != null ? bookmarks.size() : 0;
    }


    public static class SavedLocationViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView addressText;
        ImageView iconView;
        ImageView backgroundView;
        LinearLayout mainLayout;

        public SavedLocationViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tvBookMarkName);
            addressText = (TextView) itemView.findViewById(R.id.tvLocation);
            iconView = (ImageView) itemView.findViewById(R.id.ivCategory);
            backgroundView = (ImageView) itemView.findViewById(R.id.ivBackground);
            mainLayout = (LinearLayout) itemView.findViewById(R.id.llMain);
        }
    }

}
