/*
 * Shows rating reasons as RecyclerView rows whose look follows each reason's selected flag.
 * Selected rows get white text on a sky-blue background, and the others get gray text with a
 * border. A tap on a row's text reports its position to the listener, if there is one. The adapter
 * only reads the flag, so a change shows only after the row is bound again.
 */
package app.rating;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.RatingReasonBean;

import java.util.List;

import listeners.ItemClickListener;

public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ReasonViewHolder> {

    private List<RatingReasonBean> reasons;
    private Context context;
    private ItemClickListener listener;

    public ReasonAdapter(Context context, List<RatingReasonBean> reasons, ItemClickListener listener) {
        this.context = context;
        this.reasons = reasons;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(ReasonViewHolder holder, final int position) {

        // Both branches set the text color and the background, so a recycled row never keeps the
        // look of the other state.
        if (reasons.get(position).getSelected()) {
            holder.reasonText.setTextColor(ContextCompat.getColor(context, R.color.white));
            holder.reasonText.setBackgroundResource(R.drawable.bg_sky_blue_10);
        } else {
            holder.reasonText.setTextColor(ContextCompat.getColor(context, R.color.shops_title_text_gray));
            holder.reasonText.setBackgroundResource(R.drawable.border_reason);
        }
        holder.reasonText.setText(reasons.get(position).getName());

        // The listener receives the position that was captured when the row was bound.
        holder.reasonText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null)
                    listener.onItemClick(position);
            }
        });
    }

    @Override
    public ReasonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_reason, parent, false);
        return new ReasonViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because unlike the bookmark adapter there is no null check
        // here.
        return reasons.size();
    }


    public static class ReasonViewHolder extends RecyclerView.ViewHolder {
        TextView reasonText;

        public ReasonViewHolder(View itemView) {
            super(itemView);

            reasonText = (TextView) itemView.findViewById(R.id.tvReason);
        }
    }
}
