/*
 * Maps a call option, a label paired with a phone number, between JSON and
 * CourierConnectNumberQuery.CallOption. Both strings are required. fromJson reads them in either
 * key order and fails through !! if one is missing. toJson writes label then phoneNumber inside an
 * object the caller opens.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CourierConnectNumberQuery
import java.io.IOException

object ContactAdapter : Adapter<CourierConnectNumberQuery.CallOption> {

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierConnectNumberQuery.CallOption {
        var label: String? = null
        var phoneNumber: String? = null

        loop@ while (true) {
          // Branch indices follow RESPONSE_NAMES, where 0 is label and 1 is phoneNumber; any other
          // result from selectName ends the loop.
          when (reader.selectName( RESPONSE_NAMES)) {
            0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break@loop
          }
        }
        return CourierConnectNumberQuery.CallOption(
          label!!, 
          phoneNumber!!
        )
    }

    @Throws(IOException::class)
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CourierConnectNumberQuery.CallOption,
    ) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
      "label",
      "phoneNumber"
    )
}
