/*
 * Parses and serializes a notification-status update error in two passes over the same object. The
 * first pass reads __typename. The reader is then rewound, and MessageAdapter reads the object
 * again to build the error model. Writing emits __typename followed by the message fields.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
public object TypenameAdapter2 : Adapter<UpdateNotificationStatusAPIModel.Error> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UpdateNotificationStatusAPIModel.Error {
    var typename_: String? = null

    while (true) {
      val index = reader.selectName(RESPONSE_NAMES)
      if (index == 0) {
        typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
      } else {
        break
      }
    }

    // rewind restarts the current object, so MessageAdapter reads from its first field instead of
    // where the typename loop stopped.
    reader.rewind()
    val error_Model = MessageAdapter.fromJson(reader, customScalarAdapters)

    // typename_!! throws when the JSON had no __typename key.
    return UpdateNotificationStatusAPIModel.Error(
      typename_!!,
      error_Model
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UpdateNotificationStatusAPIModel.Error
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    MessageAdapter.toJson(writer,customScalarAdapters,value.errorModel)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
