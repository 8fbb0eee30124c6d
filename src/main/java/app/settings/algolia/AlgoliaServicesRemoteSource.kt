/*
 * Requests the services index for a coordinate pair through the business order API and unwraps the
 * response.
 */
package app.settings.algolia

import app.network.api.BusinessOrderApi
import com.prilaria.bean.algolia.ServicesIndexBean

class AlgoliaServicesRemoteSource(
    private val businessPortalAPI: BusinessOrderApi,
) {

    suspend fun fetchServices(latitude: String, longitude: String): ServicesIndexBean? {
        val params = HashMap<String, String>().apply {
            put("current_latitude", latitude)
            put("current_longitude", longitude)
        }
        val response = businessPortalAPI.getAlgoliaSettings(params).execute()
        if (response.isSuccessful) {
            return response.body()
        } else {
            // A failed response becomes an exception, so a null return only means a successful
            // response with no body.
            throw IllegalStateException(response.errorBody()?.string() ?: "Unknown error")
        }
    }
}
