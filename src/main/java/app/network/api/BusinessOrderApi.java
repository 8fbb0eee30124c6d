/*
 * Retrofit declarations for business orders: validating an order, submitting it, and loading menu
 * categories, settings from algolia_settings and a past order's menu for reordering. Each method
 * returns an unsent Call that the caller must execute or enqueue. The Retrofit instance supplies
 * the base URL and response conversion.
 */
package app.network.api;

import com.prilaria.bean.DefaultBean;
import com.prilaria.bean.algolia.ServicesIndexBean;
import com.prilaria.shopmenu.bean.GetBusinessIdBean;
import com.prilaria.shopmenu.bean.GetMenuBean;
import com.prilaria.shopmenu.bean.ReorderGetMenuBean;

import app.grocery.GroceryResponse;

import okhttp3.RequestBody;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public interface BusinessOrderApi {

    /**
     * Only validate sends a body. The caller-built RequestBody goes out unchanged, and the other
     * parameters go in the query string.
     */
    @POST("business_orders/validate")
    Call<GetBusinessIdBean> validateBusinessOrder(
            @Body RequestBody rbContent,
            @QueryMap Map<String, String> queryMap
    );

    /**
     * Submit and refactored_new are POSTs with no body. Retrofit sends an empty body, so all data
     * must sit in queryMap.
     */
    @POST("business_orders/submit")
    Call<DefaultBean> submitBusinessOrder(@QueryMap Map<String, String> queryMap);

    @POST("business_orders/refactored_new")
    Call<GetMenuBean> submitRefactoredBusinessOrder(@QueryMap Map<String, String> queryMap);

    @GET("menus/categories/with_algolia_settings")
    Call<GroceryResponse> getMenuCategoriesWithAlgolia(@QueryMap Map<String, String> queryMap);

    @GET("algolia_settings")
    Call<ServicesIndexBean> getAlgoliaSettings(@QueryMap Map<String, String> queryMap);

    /**
     * The Integer id is written into the path in its string form and URL-encoded.
     */
    @GET("business_orders/{businessOrderId}")
    Call<ReorderGetMenuBean> fetchReorderMenu(
            @Path("businessOrderId") Integer businessOrderId,
            @QueryMap Map<String, String> queryMap
    );
}
