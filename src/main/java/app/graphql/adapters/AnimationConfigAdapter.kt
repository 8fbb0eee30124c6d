/*
 * Converts the assignment screen data of BuyerOrderDetailQuery between JSON and an object holding
 * two integer animation durations and two string lists. fromJson walks the fields of an already
 * opened object in any order and keeps each value in a nullable local. It builds the result only
 * after the reader reports no further known names. toJson writes the same four names in a fixed
 * order and leaves opening and closing the enclosing object to its caller.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import app.graphql.BuyerOrderDetailQuery

object AnimationConfigAdapter : Adapter<BuyerOrderDetailQuery.AssignmentScreenData> {
  /**
   * Each entry's position in this list is the case number matched in fromJson, so reordering
   * entries without changing the when branches would send values to the wrong fields.
   */
  private val FIELD_NAMES = listOf("headerAnimationDuration", "messageAnimationDuration", "headers",
      "messages")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.AssignmentScreenData {
    var headerAnimationDuration: Int? = null
    var messageAnimationDuration: Int? = null
    var headers: List<String>? = null
    var messages: List<String>? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> headerAnimationDuration = IntAdapter.fromJson(reader, customScalarAdapters)
        1 -> messageAnimationDuration = IntAdapter.fromJson(reader, customScalarAdapters)
        2 -> headers = StringAdapter.list().fromJson(reader, customScalarAdapters)
        3 -> messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return BuyerOrderDetailQuery.AssignmentScreenData(
        headerAnimationDuration = headerAnimationDuration!!,
        messageAnimationDuration = messageAnimationDuration!!,
        headers = headers!!,
        messages = messages!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.AssignmentScreenData) {
    writer.name("headerAnimationDuration")
    IntAdapter.toJson(writer, customScalarAdapters, value.headerAnimationDuration)
    writer.name("messageAnimationDuration")
    IntAdapter.toJson(writer, customScalarAdapters, value.messageAnimationDuration)
    writer.name("headers")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.headers)
    writer.name("messages")
    StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
  }
}
