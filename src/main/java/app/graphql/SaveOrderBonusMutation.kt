/*
 * Describes the mutation that saves the bonus chosen for an order. It sends one SaveBonusInput and
 * reads back only a list of error messages. The input is written by InputTypeAdapter7, and the
 * reply is parsed by SaveOrderBonusAdapter.
 */
package app.graphql




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.adapters.InputTypeAdapter7
import app.graphql.adapters.SaveOrderBonusAdapter
import app.graphql.input.SaveBonusInput

data class SaveOrderBonusMutation(
  val input: SaveBonusInput
) : Mutation<SaveOrderBonusMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = InputTypeAdapter7.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = SaveOrderBonusAdapter.obj()

  override fun document(): String = getQuery()

  override fun id(): String =
      "44726a68c23f2207aa69d2763a5631bcba66a601ac93bd8f3af533758ead5879"

  override fun name(): String = "SaveOrderBonus"

  override fun rootField(): CompiledField =
      CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()

  data class Data(
    val saveOrderBonus: SaveOrderBonus
  ) : Mutation.Data

  /**
   * The reply carries no other fields, so errors, which may be null, is the only result the caller
   * can inspect.
   */
  data class SaveOrderBonus(
    val errors: List<Error>?
  )

  data class Error(
    val message: String
  )

  companion object {
    /**
     * $input is declared non-null, matching the non-null input property.
     */
    fun getQuery(): String =
        "mutation SaveOrderBonus(\$input: SaveBonusInput!) { saveOrderBonus(input: \$input) { errors { message } } }"
  }
}
