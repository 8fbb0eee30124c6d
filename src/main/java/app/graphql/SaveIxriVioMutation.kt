/*
 * Sends the SaveIxriVio mutation built from a SaveEtaInput. serializeVariables writes that input
 * as $input, and DOCUMENT or id() names the operation. adapter() reads the reply into Data, then
 * SaveIxriVio, which carries errors, the order and clientMutationId.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.MutationInputAdapter
import app.graphql.adapters.SaveIxriVioAdapter
import app.graphql.input.SaveEtaInput

data class SaveIxriVioMutation(
  val input: SaveEtaInput,
) : Mutation<SaveIxriVioMutation.Data> {
  override fun id(): String = "25578c2d33454905971f49a6c3849e4775af54025209e9966b2cbf39e036ec04"

  override fun document(): String = DOCUMENT

  override fun name(): String = "SaveIxriVio"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)
      {
    MutationInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  // default-argument overload: the flag is left at its default
  override fun adapter(): Adapter<Data> = SaveIxriVioAdapter.obj()

  data class Data(
    val saveIxriVio: SaveIxriVio,
  ) : Mutation.Data

  /**
   * order is declared non-null, while errors and clientMutationId may each be null, so callers
   * check errors before relying on the save.
   */
  data class SaveIxriVio(
    val errors: List<Error>?,
    val order: Order,
    val clientMutationId: String?,
  )

  data class Error(
    val message: String,
  )

  data class Order(
    val id: String,
  )

  companion object {
    val DOCUMENT: String
      get() =
        "mutation SaveIxriVio(${'$'}input: SaveEtaInput!) { saveIxriVio(input: ${'$'}input) { errors { message } order { id } clientMutationId } }"
  }
}
