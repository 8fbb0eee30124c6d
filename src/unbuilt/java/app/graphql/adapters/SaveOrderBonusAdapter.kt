package app.graphql.adapters

import app.graphql.SaveOrderBonusMutation
import app.graphql.SaveOrderBonusMutation.SaveOrderBonus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Wraps the single saveOrderBonus field of the mutation result, which must be present.
 */
object SaveOrderBonusAdapter : Adapter<SaveOrderBonusMutation.Data2> {
  private val RESPONSE_NAMES = listOf("saveOrderBonus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOrderBonusMutation.Data2 {
    var saveOrderBonus: SaveOrderBonus? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // No nullable() here, so a JSON null for this field is not accepted.
        0 -> saveOrderBonus = ErrorsAdapter7.obj().fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // Throws if saveOrderBonus never appeared in the object.
    return SaveOrderBonusMutation.Data2(saveOrderBonus!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveOrderBonusMutation.Data2) {
    writer.name("saveOrderBonus")
    ErrorsAdapter7.obj().toJson(writer, customScalarAdapters, value.saveOrderBonus)
  }
}
