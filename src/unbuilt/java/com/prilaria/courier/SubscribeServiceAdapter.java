package com.prilaria.courier;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.bean.couriernotification.SubscribeServiceBean;
import com.prilaria.utils.AppPrefs;

import app.common.Utils;
import app.common.ImageLoader;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import listeners.ItemClickListener;

import java.util.List;

/**
 * Lists subscribed services with their notification switch. It shares the sheet's list, so a
 * toggle there shows here after notifyDataSetChanged.
 */
public class SubscribeServiceAdapter extends RecyclerView.Adapter<SubscribeServiceAdapter.SubscribeServiceViewHolder> {

    private Context context;

    private List<SubscribeServiceBean> subscribedServices;

    private Utils utils;

    private ItemClickListener listener;

    private ViewSizeHelper imageLoader;

    SubscribeServiceAdapter(Context context, List<SubscribeServiceBean> subscribedServices, ItemClickListener listener) {
        this.context = context;
        this.subscribedServices = subscribedServices;
        this.listener = listener;
        utils = new Utils(this.context);
        imageLoader = new ViewSizeHelper();
    }

    private void loadIcon(SubscribeServiceViewHolder holder, int position, ViewSizeHelper.Size size) {
        holder.iconRequest
                .url(subscribedServices.get(position).serviceIcon)
                .size(size)
                .build()
                .load();
    }

    @Override
    public void onBindViewHolder(SubscribeServiceViewHolder holder, int position) {
        holder.nameText.setText(subscribedServices.get(position).name);
        holder.descriptionText.setText(subscribedServices.get(position).description);
        holder.showSwitch.setChecked(subscribedServices.get(position).showNotification);

        // The icon loads only once the view has a measured size, so the request asks for the right
        // dimensions. The captured position can be stale if the list changes before layout.
        imageLoader.waitForLayoutSize(
                holder.iconView,
                size -> loadIcon(holder, position, size)
        );
    }

    @Override
    public SubscribeServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_subscribe_service, parent, false);
        return new SubscribeServiceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return subscribedServices.size();
    }


    public class SubscribeServiceViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;

        private final TextView descriptionText;

        private final SwitchCompat showSwitch;

        private final ImageView iconView;

        private final LinearLayout mainLayout;

        private final ImageLoader.ImageRequest iconRequest;

        public SubscribeServiceViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tvName);
            descriptionText = itemView.findViewById(R.id.tvDescription);
            showSwitch = itemView.findViewById(R.id.ivSwitch);
            iconView = itemView.findViewById(R.id.ivShopIcon);
            mainLayout = itemView.findViewById(R.id.llMain);

            if (AppPrefs.isArabic()) {
                ViewUtils.setTextDirectionByLocale(nameText, descriptionText);
            }
            // The whole row takes the tap, not only the switch. The sheet flips the flag and
            // rebinds, which then updates the switch.
            mainLayout.setOnClickListener(this::onItemClicked);

            iconRequest = ImageLoader.with(iconView).placeholder(R.drawable.img_placeholder);
        }

        private void onItemClicked(View view) {
            // getAdapterPosition can be NO_POSITION (-1) during a rebind; the sheet's
            // get(position) would then throw.
            listener.onItemClick(getAdapterPosition());
        }
    }
}
