package menu.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import shopsection.ShopHeaderItem;

import com.prilaria.service.view.ServiceHeaderInfoView;

public class HeaderViewHolder extends RecyclerView.ViewHolder {
    private final ServiceHeaderInfoView headerView;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        // itemView must be a ServiceHeaderInfoView, or the cast throws ClassCastException.
        headerView = (ServiceHeaderInfoView) itemView;
    }

    public void bind(ShopHeaderItem itemData) {
        // The last bindHeader argument is always null from this holder.
        headerView.bindHeader(itemData, "shop_details", "menu", null);
    }
}
