package app.graphql

import app.graphql.adapters.InputWrapperAdapter
import app.graphql.adapters.UpdateUserLocationAdapter
import app.graphql.input.UpdateLocationInput
import ha.a0_2
import ha.b_2
import ha.d_2
import ha.q_2
import la.g_2

/**
 * Unlike the query types, updateUserLocation is non-null in Data, so a response without it cannot
 * map to this model.
 */
data class UpdateUserLocationMutation(
  val input: UpdateLocationInput,
) : a0_2<UpdateUserLocationMutation.Data> {
  override fun c(): String = document()

  override fun name(): String = "UpdateUserLocation"

  /**
   * The id must be updated together with the document if the mutation text changes.
   */
  override fun id(): String = "4a18233f953e5eca8c22785f3339c41cd7ac8789232f6a401a23d355dcead4af"

  // Wraps the response adapter as an object adapter with default options
  override fun b(): b_2<Data> = d_2.d(UpdateUserLocationAdapter, false, 1, null)

  override fun a(writer: g_2, customScalarAdapters: q_2) {
    InputWrapperAdapter.serializeVariables(writer, customScalarAdapters, this)
  }

  data class Data(
    val updateUserLocation: UpdateUserLocation,
  ) : a0_2.a_2

  data class UpdateUserLocation(
    val errors: List<Error>?,
  )

  /**
   * Errors arrive as data inside the payload, so a successful response can still carry failures in
   * errors.
   */
  data class Error(
    val message: String,
  )

  companion object {
    /**
     * The input is declared UpdateLocationInput! and is required.
     */
    fun document(): String = "mutation UpdateUserLocation(\$input: UpdateLocationInput!) { updateUserLocation(input: \$input) { errors { message } } }"
  }
}
