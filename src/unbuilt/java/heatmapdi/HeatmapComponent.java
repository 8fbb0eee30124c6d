package heatmapdi;

import com.prilaria.ui.orders_heatmap.OrdersHeatmapActivity;

/**
 * The orders heatmap screen's subcomponent: DaggerAppComponent builds it through
 * AppComponent.heatmapBuilder().
 */
public interface HeatmapComponent {

    void inject(OrdersHeatmapActivity activity);

    interface Factory {
        HeatmapComponent create();
    }
}
