/*
 * Shows a list of route waypoints as rows in a RecyclerView, styling pickup and delivery points
 * differently and drawing connector dots and a divider between neighbouring rows. When there are
 * two or more points, each row is sized to half of the screen width measured once in the
 * constructor. Tapping a row's navigation button passes the row's current adapter position to the
 * supplied ItemClickListener. The context must be an Activity, because both the width lookup and
 * the constructor cast depend on it.
 */
package app.chat;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilaria.R;
import com.prilaria.newBean.WayPoint;

import java.util.ArrayList;

import listeners.ItemClickListener;

public class WayPointAdapter extends RecyclerView.Adapter<WayPointAdapter.WayPointViewHolder> {

    private final ItemClickListener clickListener;
    /**
     * Width of the default display in pixels, captured once at construction.
     */
    private int screenWidth = 0;
    private Context context;
    private ArrayList<WayPoint> wayPoints;

    /**
     * The list is kept by reference, so changes made by the caller are seen on the next bind.
     */
    public WayPointAdapter(ArrayList<WayPoint> resultList, Context context, ItemClickListener clickListener) {
        this.context = context;
        this.wayPoints = resultList;
        this.clickListener = clickListener;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
    }

    @Override
    public void onBindViewHolder(final WayPointViewHolder holder, final int position) {
        // With two or more points each row takes half of the screen width, so on a 1080-pixel
        // screen every row is 540 pixels wide. A single point keeps the layout's own parameters.
        if (wayPoints.size() > 1) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = screenWidth / 2;
            holder.itemView.setLayoutParams(layoutParams);
        }

        WayPoint location = wayPoints.get(position);

        // Any type other than PICK_UP is styled as a delivery point.
        if (location.getType() == WayPoint.WayPointType.PICK_UP) {
            holder.titleView.setText(context.getString(R.string.lbl_pickup_location));
            holder.iconView.setImageResource(R.drawable.ic_pickup_location);
            holder.navigationButton.setContentDescription(context.getString(R.string.lbl_navigation_pickup));
            holder.distanceView.setBackgroundResource(R.drawable.bg_pickup_location_12);
            holder.navigationButton.setBackgroundResource(R.drawable.bg_navigation_pickup);
        } else {
            holder.titleView.setText(context.getString(R.string.title_delivery_location));
            holder.iconView.setImageResource(R.drawable.ic_delivery_location);
            holder.navigationButton.setContentDescription(context.getString(R.string.lbl_navigation_delivery));
            holder.distanceView.setBackgroundResource(R.drawable.bg_delivery_location_12);
            holder.navigationButton.setBackgroundResource(R.drawable.bg_navigation_delivery);
        }

        // Everything is made visible again first, because recycled holders may still have
        // connectors hidden from an earlier end position.
        holder.leftDot.setVisibility(View.VISIBLE);
        holder.rightDot.setVisibility(View.VISIBLE);
        holder.dividerView.setVisibility(View.VISIBLE);
        // The first row hides its left connector. The last row hides its right connector and
        // divider. With one item both apply, so its dots and divider are all hidden as needed.
        if (position == 0) {
            holder.leftDot.setVisibility(View.INVISIBLE);
        }
        if (position == wayPoints.size() - 1) {
            holder.rightDot.setVisibility(View.INVISIBLE);
            holder.dividerView.setVisibility(View.GONE);
        }

        holder.titleView.setText(context.getString(location.getType() == WayPoint.WayPointType.PICK_UP ? R.string.lbl_pickup_location :
                R.string.title_delivery_location));
        holder.addressView.setText(location.getAddress());
        // The distance is put into a localized string resource through String.format.
        holder.distanceView.setText(String.format(context.getString(R.string.lbl_distance_value), location.getDistance()));

        holder.navigationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time instead of using the bound position, so it
                // stays correct after items move. It can be NO_POSITION if the row has been
                // removed.
                clickListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public WayPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_waypoint_item, parent, false);
        return new WayPointViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return wayPoints == null ? 0 : wayPoints.size();
    }

    /**
     * Looks up each row's views once so that binding does not repeat findViewById.
     */
    public static class WayPointViewHolder extends RecyclerView.ViewHolder {

        TextView titleView;
        TextView addressView;
        TextView distanceView;
        View leftDot;
        View rightDot;
        ImageView iconView;
        View navigationButton;
        ImageView directionIcon;
        View dividerView;

        public WayPointViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tvTitle);
            addressView = itemView.findViewById(R.id.tvAddress);
            distanceView = itemView.findViewById(R.id.tvDistance);
            rightDot = itemView.findViewById(R.id.ivRightDot);
            leftDot = itemView.findViewById(R.id.ivLeftDot);
            directionIcon = itemView.findViewById(R.id.ivDirection);
            navigationButton = itemView.findViewById(R.id.flDirection);
            iconView = itemView.findViewById(R.id.ivIcon);
            dividerView = itemView.findViewById(R.id.divider);
        }
    }
}
