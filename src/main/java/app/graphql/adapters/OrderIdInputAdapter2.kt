/*
 * Writes the variables of BonusDetailQuery. fromJson always throws through error(), so this
 * adapter is for output only.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.BonusDetailQuery

object OrderIdInputAdapter2 : Adapter<BonusDetailQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BonusDetailQuery {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BonusDetailQuery,
  ) {
    // Only an Optional.Present orderId writes a key. An absent value leaves orderId out of the
    // variables entirely, while Present(null) writes orderId as null. present() unwraps the value
    // for NullableStringAdapter.
    val `$orderId` = value.orderId
    if (`$orderId` is Optional.Present) {
      writer.name("orderId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, `$orderId`)
    }
  }
}
