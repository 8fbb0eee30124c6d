/*
 * Sends the stored coordinates to the backend through a GraphQL mutation. It does nothing when the
 * skip preference is set or no network is connected. The outcome goes only to the nested listener,
 * which just logs errors or success data. invoke returns Unit, so callers never learn whether the
 * update succeeded.
 */
package location.domain

import app.common.AppUtils
import app.common.Logger
import app.graphql.UpdateUserLocationMutation
import app.graphql.input.UpdateLocationInput
import com.apollographql.apollo3.api.Error
import com.prilaria.utils.AppPrefs
import com.prilaria.utils.location.LatLng
import network.ApiClient
import utils.graphql.ApolloWrapper

/**
 * This class is used to update user location in the backend
 */
class UpdateUserLocationUseCase(
    private val objUtils: AppUtils,
    private val latLng: LatLng
) {

    operator fun invoke() {
        Logger.debug("tlog1 UpdateUserLocationUseCase::invoke")

        // When this check is true, the method returns before the network check and before any
        // request is built.
        if (AppPrefs.isSkip()) return

        if (objUtils.isNetworkConnected()) {
            val lat = latLng.latitude
            val lng = latLng.longitude

            val locationState = com.apollographql.apollo3.api.Optional.present("")

            // The arguments are positional, with longitude first; swapping these two would send
            // transposed coordinates.
            val locationInput = UpdateLocationInput(
                /* longitude = */ lng,
                /* latitude = */ lat,
                /* clientMutationId = */ locationState
            )

            ApolloWrapper.mutate(
                client = ApiClient.getApolloClient(),
                mutation = UpdateUserLocationMutation(input = locationInput),
                listener = UpdateUserLocationCallback()
            )
        }
    }

    class UpdateUserLocationCallback : ApolloWrapper.MutationListener<UpdateUserLocationMutation.Data> {

        /**
         * Only logs the error list; it changes no state and throws nothing.
         */
        override fun onErrors(error: List<Error>) {
            Logger.error("UpdateUserLocationMutation::onFailure: $error")
        }

        override fun onSuccess(data: UpdateUserLocationMutation.Data) {
            Logger.debug("UpdateUserLocationMutation::onSuccess: $data")
        }
    }
}
