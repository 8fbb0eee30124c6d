package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.serviceManualStepsBean;

import app.common.ImageLoader;
import app.common.PaymentCardIconHelper;
import app.common.ViewSizeHelper;

import java.util.ArrayList;
import java.util.List;

public class ServiceManualAdapter extends RecyclerView.Adapter<ServiceManualAdapter.StepViewHolder> {

    private List<serviceManualStepsBean> steps = new ArrayList<>();
    public OnServiceStepListener listener;
    private Context context;
    private ViewSizeHelper imageLoader;

    public void setListener(OnServiceStepListener listener) {
        this.listener = listener;
    }

    public ServiceManualAdapter(List<serviceManualStepsBean> list, Context con) {
        this.steps = list;
        this.context = con;
        imageLoader = new ViewSizeHelper();
    }

    public StepViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_service_manual, viewGroup, false);
        return new StepViewHolder(inflate);
    }

    public void onBindViewHolder(final StepViewHolder holder, int position) {
        serviceManualStepsBean bean = steps.get(position);

        holder.descriptionView.setText(bean.getDescription());

        // Read steps are disabled, show the check mark and use the read colour; every branch sets
        // all three so recycled rows carry no stale state.
        if (bean.isRead()) {
            holder.checkContainer.setEnabled(false);
            holder.checkView.setVisibility(View.VISIBLE);
            holder.cardView.setCardBackgroundColor(
                    this.context.getResources().getColor(R.color.color_step_read)
            );
        } else {
            holder.checkContainer.setEnabled(true);
            holder.checkView.setVisibility(View.GONE);
            holder.cardView.setCardBackgroundColor(
                    this.context.getResources().getColor(R.color.white)
            );
        }

        // The icon is requested only once the view has a measured size, so the load uses the real
        // layout dimensions.
        imageLoader.waitForLayoutSize(holder.iconView, size -> loadStepIcon(holder, bean, size));

        holder.checkContainer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ServiceManualAdapter.this.listener != null) {
                    // The position is read at click time, so it stays correct after items move
                    // without a rebind.
                    ServiceManualAdapter.this.listener.onStepClick(holder.getAdapterPosition());
                }
            }
        });

        holder.iconView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (ServiceManualAdapter.this.listener != null) {
                    // Tapping the icon reports onCheckClick while tapping the check area reports
                    // onStepClick.
                    ServiceManualAdapter.this.listener.onCheckClick(holder.getAdapterPosition());
                }
            }
        });

    }

    public int getItemCount() {
        return steps != null ? steps.size() : 0;
    }

    public static class StepViewHolder extends RecyclerView.ViewHolder {

        private final TextView descriptionView;
        private final ImageView iconView;
        private final ImageView checkView;
        private final CardView cardView;
        private final LinearLayout checkContainer;

        /**
         * The request is built once per holder with the placeholder and circle crop, and each bind
         * only adds the url and size.
         */
        private final ImageLoader.Builder iconLoader;

        public StepViewHolder(View view) {
            super(view);
            descriptionView = view.findViewById(R.id.tvStep);
            iconView = view.findViewById(R.id.ivIcon);
            checkView = view.findViewById(R.id.ivCheck);
            cardView = view.findViewById(R.id.cvStep);
            checkContainer = view.findViewById(R.id.llCheck);

            iconLoader = ImageLoader.with(iconView)
                    .placeholder(R.drawable.ic_image_placeholder)
                    .fitType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP);

        }
    }

    public interface OnServiceStepListener {
        void onStepClick(int position);

        void onCheckClick(int position);
    }

    private static void loadStepIcon(StepViewHolder holder, serviceManualStepsBean bean, ViewSizeHelper.Size size) {
        holder.iconLoader
                .dataToLoad(bean.getIconUrl())
                .requestSize(size)
                .build()
                .load();
    }

}
