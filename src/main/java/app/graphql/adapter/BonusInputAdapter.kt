/*
 * Writes a SaveBonusInput as GraphQL variable JSON in a fixed order: orderId as a string,
 * bonusAmount as a number, then clientMutationId only when it is Present. It emits names and
 * values without beginning or ending an object, so it must run inside one the caller opened.
 * Reading is unsupported and throws IllegalStateException.
 */
package app.graphql.adapter




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.input.SaveBonusInput

object BonusInputAdapter : Adapter<SaveBonusInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveBonusInput =
    error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SaveBonusInput,
  ) {
    writer.name("orderId")
    StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
    writer.name("bonusAmount")
    // bonusAmount is written as a JSON number, not as a string like orderId.
    DoubleAdapter.toJson(writer, customScalarAdapters, value.bonusAmount)
    // Optional field: written only when a value is present.
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      // Present(null) sends an explicit null, while Absent never reaches this branch.
      NullableStringAdapter.present()
        .toJson(writer, customScalarAdapters, value.clientMutationId)
    }
  }
}
