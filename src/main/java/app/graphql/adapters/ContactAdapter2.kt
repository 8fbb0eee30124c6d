/*
 * Reads and writes a call option made of two required strings, label and phoneNumber. The fields
 * are collected in any order, and the option is built once the reader reports no further listed
 * name.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CallOptionsDetailsQuery

object ContactAdapter2 : Adapter<CallOptionsDetailsQuery.CallOption> {
    private val RESPONSE_KEYS = listOf("label", "phoneNumber")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CallOptionsDetailsQuery.CallOption {
        var label: String? = null
        var phoneNumber: String? = null
        // selectName skips names it does not list. If label or phoneNumber never appears, the !!
        // in the final branch throws a NullPointerException, so no partial option is ever
        // returned.
        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> phoneNumber = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> return CallOptionsDetailsQuery.CallOption(label!!, phoneNumber!!)
            }
        }
    }

    /**
     * Writes only the two name and value pairs. The braces around them come from the obj() wrapper
     * the caller uses, so this must run inside an already open JSON object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CallOptionsDetailsQuery.CallOption) {
        writer.name("label")
        StringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("phoneNumber")
        StringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
    }
}
