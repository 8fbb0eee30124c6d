/*
 * Injects a presenter into the heatmap activity by writing straight to its heatmapPresenter field.
 */
package app.heatmap;

import com.prilaria.ui.orders_heatmap.OrdersHeatmapActivity;

public final class HeatmapActivityBinder {

    public static void setHeatmapAdapter(OrdersHeatmapActivity activity, OrdersHeatmapPresenter heatmapAdapter) {
        activity.heatmapPresenter = heatmapAdapter;
    }
}
