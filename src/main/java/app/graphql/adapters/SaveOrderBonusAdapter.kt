/*
 * Converts the data root of the save order bonus mutation. Its single required field,
 * saveOrderBonus, is handled by ErrorsAdapter7 wrapped in obj() for the nested object braces.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.SaveOrderBonusMutation
import app.graphql.SaveOrderBonusMutation.SaveOrderBonus

object SaveOrderBonusAdapter : Adapter<SaveOrderBonusMutation.Data> {
  private val RESPONSE_NAMES = listOf("saveOrderBonus")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SaveOrderBonusMutation.Data {
    var saveOrderBonus: SaveOrderBonus? = null

    toplevel@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> saveOrderBonus = ErrorsAdapter7.obj().fromJson(reader, customScalarAdapters)
        else -> break@toplevel
      }
    }
    // A response without saveOrderBonus makes the !! throw NullPointerException. Data takes the
    // value positionally.
    return SaveOrderBonusMutation.Data(saveOrderBonus!!)
  }

  /**
   * Writes only saveOrderBonus; the caller supplies the braces of the data object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SaveOrderBonusMutation.Data) {
    writer.name("saveOrderBonus")
    ErrorsAdapter7.obj().toJson(writer, customScalarAdapters, value.saveOrderBonus)
  }
}
