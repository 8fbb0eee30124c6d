/*
 * Retrofit call that posts reverse-geocode parameters in the query string.
 */
package app.network.api;

import com.prilaria.bean.ReverseGeocodeBean;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import java.util.Map;

public interface ReverseGeocodeApi {

    /**
     * Retrofit does not encode these values, so callers must percent-encode them.
     */
    @POST("reverse_geocode")
    Call<ReverseGeocodeBean> getReverseGeocode(@QueryMap(encoded = true) Map<String, String> queryMap);
}
