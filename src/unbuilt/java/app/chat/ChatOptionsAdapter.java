package app.chat;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.OptionMenuItemsBean;

import app.common.Utils;

import listeners.ItemClickListener;

import java.util.List;

/**The adapter that loads option menu data into a recycler view*/
public class ChatOptionsAdapter extends RecyclerView.Adapter<ChatOptionsAdapter.OptionViewHolder> {
    private final List<OptionMenuItemsBean> options;
    private final Context context;
    private final Utils helper;
    private final ItemClickListener listener;


    public ChatOptionsAdapter(Context context, List<OptionMenuItemsBean> options, ItemClickListener listener) {
        this.context = context;
        this.options = options;
        this.listener = listener;
        helper = new Utils(context);
    }

    private void onItemClicked(OptionViewHolder holder, View view) {
        // The position is read at click time, so it reflects list changes since binding. It can be
        // RecyclerView.NO_POSITION (-1) if the item was removed.
        listener.onItemClick(holder.getBindingAdapterPosition());
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder holder, int position) {
        OptionMenuItemsBean item = options.get(position);
        holder.titleView.setText(item.getTitle());

        // An item is disabled only when it has an access object that is not enabled. Its label is
        // then shown as the hint.
        if (item.getAccess() != null && !item.getAccess().isEnabled()) {

            holder.hintView.setVisibility(View.VISIBLE);
            holder.hintView.setText(item.getAccess().getLabel());
            // Both branches set visibility and enabled state, because a recycled holder keeps the
            // previous item's state.
            holder.rootLayout.setEnabled(false);
        } else {
            holder.hintView.setVisibility(View.GONE);
            holder.rootLayout.setEnabled(true);
        }

        // Color.parseColor throws IllegalArgumentException on a null or malformed color string,
        // and there is no fallback colour.
        holder.titleView.setTextColor(Color.parseColor(item.getColor()));
        holder.rootLayout.setBackgroundColor(Color.parseColor(item.getBgColor()));
        holder.rootLayout.setOnClickListener(v -> onItemClicked(holder, v));

    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View optionView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_chat_options_menu, parent, false);

        return new OptionViewHolder(optionView);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return options != null ? options.size() : 0;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        LinearLayout rootLayout;
        TextView titleView;
        TextView hintView;

        public OptionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvName);
            hintView = itemView.findViewById(R.id.tvDisableHint);
            rootLayout = itemView.findViewById(R.id.llChatOptionRoot);
        }
    }

}
