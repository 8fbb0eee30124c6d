/*
 * Converts DradeLinStopBreakMutation.DradeLin, which holds one required stopBreak object, between
 * JSON and the model. The nested object goes through InterestShiftAdapter wrapped by obj(), which
 * opens and closes the inner JSON object around that adapter's reads and writes.
 */
package app.graphql.adapters





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
object StopBreakAdapter : Adapter<app.graphql.DradeLinStopBreakMutation.DradeLin> {
    private val `fieldNames` = listOf("stopBreak")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.graphql.DradeLinStopBreakMutation.DradeLin {
        var stopBreak: app.graphql.DradeLinStopBreakMutation.StopBreak? = null
        while (true) {
            when (reader.selectName(`fieldNames`)) {
                0 -> stopBreak = InterestShiftAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing stopBreak key leaves the local null, and !! then throws NullPointerException.
        return app.graphql.DradeLinStopBreakMutation.DradeLin(stopBreak!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.graphql.DradeLinStopBreakMutation.DradeLin) {
        writer.name("stopBreak")
        InterestShiftAdapter.obj().toJson(writer, customScalarAdapters, value.stopBreak)
    }
}
