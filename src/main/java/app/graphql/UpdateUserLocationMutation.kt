/*
 * Describes the UpdateUserLocation GraphQL mutation, which sends one UpdateLocationInput and reads
 * back only a list of error messages. serializeVariables writes the input under the input variable
 * through InputWrapperAdapter. The reply is parsed into Data by UpdateUserLocationAdapter, and the
 * root field is the Mutation type rather than Query.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputWrapperAdapter
import app.graphql.adapters.UpdateUserLocationAdapter
import app.graphql.input.UpdateLocationInput

data class UpdateUserLocationMutation(
  val input: UpdateLocationInput,
) : Mutation<UpdateUserLocationMutation.Data> {
  override fun document(): String = UpdateUserLocationMutation.document()

  override fun name(): String = "UpdateUserLocation"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun id(): String = "4a18233f953e5eca8c22785f3339c41cd7ac8789232f6a401a23d355dcead4af"

  // Wraps the response adapter as an object adapter with default options
  override fun adapter(): Adapter<Data> = UpdateUserLocationAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    InputWrapperAdapter.toJson(writer, customScalarAdapters, this)
  }

  data class Data(
    val updateUserLocation: UpdateUserLocation,
  ) : Mutation.Data

  /**
   * The result carries nothing but errors, and a null list and an empty list are distinct values
   * that callers must both handle; only the message text of each error is requested.
   */
  data class UpdateUserLocation(
    val errors: List<Error>?,
  )

  data class Error(
    val message: String,
  )

  companion object {
    fun document(): String = "mutation UpdateUserLocation(\$input: UpdateLocationInput!) { updateUserLocation(input: \$input) { errors { message } } }"
  }
}
