/*
 * Reads and writes BreakInfoModel.CurrentBreakSession. The JSON object is parsed twice: once for
 * its __typename, then again by CurrentBreakSessionModelAdapter for the fragment's own fields.
 * toJson writes __typename and then lets the fragment adapter add its fields to the same object.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
object TypenameAdapter : Adapter<BreakInfoModel.CurrentBreakSession> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): BreakInfoModel.CurrentBreakSession {
        var typename: String? = null
        while (true) {
            when (reader.selectName(NAMES)) {
                // Only __typename is listed here. Every other key is skipped on this pass and read
                // by the fragment adapter after the rewind.
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment adapter reads it again
        reader.rewind()
        val currentBreakSessionModel = CurrentBreakSessionModelAdapter.fromJson(reader, customScalarAdapters)
        // The typename check runs only after the fragment has been parsed. A missing __typename
        // still throws here.
        return BreakInfoModel.CurrentBreakSession(typename!!, currentBreakSessionModel)
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BreakInfoModel.CurrentBreakSession
    ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment adapter writes its fields straight after __typename, inside the same JSON
        // object that the caller opened.
        CurrentBreakSessionModelAdapter.toJson(writer, customScalarAdapters, value.currentBreakSessionModel)
    }

    private val NAMES: List<String> = listOf("__typename")
}
