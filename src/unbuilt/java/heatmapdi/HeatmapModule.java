package heatmapdi;

import app.common.SessionManager;
import app.heatmap.OrdersHeatmapPresenter;
import app.heatmap.OrdersHeatmapPresenterImpl;
import network.ApiClient;

/**
 * Provides the heatmap screen's presenter: the user's session and the REST API it loads the
 * heatmap from.
 */
public final class HeatmapModule {

    private HeatmapModule() {
    }

    public static OrdersHeatmapPresenter provide(SessionManager sessionManager) {
        return new OrdersHeatmapPresenterImpl(sessionManager, ApiClient.getApiService());
    }
}
