/*
 * RecyclerView adapter that shows each BundleOrderBean as one row with its title, drop-off
 * address, distance from the previous location and an icon. Each row view is inflated once per
 * holder, and binding then refills it from the list at that position. Divider visibility depends
 * on the row's position and on the list size. An icon with a non-empty URL waits until iconView
 * has a measured size and is then loaded at that size through the holder's ImageLoader builder.
 * Without a URL, the icon comes from the bean's resource id. The list is kept by reference, and
 * the item count is read from it on each call.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.newBean.BundleOrderBean;

import app.common.Utils;
import app.common.ImageLoader;
import app.common.ViewSizeHelper;
import app.common.ViewUtils;

import java.util.ArrayList;

/**
 * Keeps the caller's list as it was passed, so getItemCount and every bind read its current size
 * and contents.
 */
public class OfferStepAdapter extends RecyclerView.Adapter<OfferStepAdapter.StepViewHolder> {

    private Context context;
    private Utils helper;
    private ArrayList<BundleOrderBean> bundles;
    private ViewSizeHelper transformer;

    public OfferStepAdapter(Context context, ArrayList<BundleOrderBean> bundles) {
        this.context = context;
        this.helper = new Utils(context);
        this.bundles = bundles;
        transformer = new ViewSizeHelper();
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer_step, parent, false);
        return new StepViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        // With 3 bundles lastPosition is 2, so only the row at position 2 hides its bottom
        // divider.
        int lastPosition = bundles.size() - 1;

        if (position == lastPosition) {
            holder.bottomDivider.setVisibility(View.GONE);
        } else {
            holder.bottomDivider.setVisibility(View.VISIBLE);
        }

        // The top divider depends only on the list size, not the position: one bundle hides it,
        // and two or more show it on every row, including the first.
        if (bundles.size() == 1) {
            holder.topDivider.setVisibility(View.GONE);
        } else {
            holder.topDivider.setVisibility(View.VISIBLE);
        }

        holder.titleView.setText(bundles.get(position).getTitle());
        holder.addressView.setText(bundles.get(position).getDropoffAddress());
        // The distance is shown through toString, so a null distance throws NullPointerException
        // here.
        holder.distanceView.setText(bundles.get(position).getDistFromPreviousLoc().toString());

        if (!TextUtils.isEmpty(bundles.get(position).getIconUrl())) {
            // the icon is requested only once the view's size is known
            transformer.waitForLayoutSize(holder.iconView, size -> {
                loadIcon(holder, position, size);
            });
        } else {
            holder.iconView.setImageResource(bundles.get(position).getIcon());
        }
        ViewUtils.setTextDirectionByLocale(holder.titleView, holder.addressView);
    }

    /**
     * Passes the icon URL and the measured size to the holder's reusable builder, then builds and
     * loads the icon without animation.
     */
    private void loadIcon(StepViewHolder holder, int position, ViewSizeHelper.Size size) {
        holder.imageHolder
                .dataToLoad(bundles.get(position).getIconUrl())
                .requestSize(size)
                .build()
                .loadWithoutAnimation();
    }

    @Override
    public int getItemCount() {
        return bundles.size();
    }


    /**
     * Looks up the row's child views once and ties an ImageLoader builder to iconView, so later
     * binds reuse both instead of searching again.
     */
    public class StepViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;
        TextView distanceView;
        ImageView iconView;
        View topDivider;
        View bottomDivider;

        ImageLoader.Builder imageHolder;

        public StepViewHolder(final View v) {
            super(v);
            titleView = (TextView) v.findViewById(R.id.tvTitle);
            addressView = (TextView) v.findViewById(R.id.tvAddress);
            distanceView = (TextView) v.findViewById(R.id.tvDistance);
            iconView = (ImageView) v.findViewById(R.id.ivIcon);
            topDivider = v.findViewById(R.id.viewDivider);
            bottomDivider = v.findViewById(R.id.viewDividerRight);

            imageHolder = ImageLoader.with(iconView);
        }
    }

}
