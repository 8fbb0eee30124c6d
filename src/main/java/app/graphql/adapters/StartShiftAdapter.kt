/*
 * Wraps ErrorsDataAdapter2 in obj() to enter and leave the nested startShift object, so the caller
 * only has to place the reader or writer inside the enclosing DradeLin object.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.graphql.DradeLinStartManuallyMutation

/**
 * Converts DradeLin, which holds only the startShift result read by ErrorsDataAdapter2.
 */
object StartShiftAdapter : Adapter<DradeLinStartManuallyMutation.DradeLin> {
    private val RESPONSE_NAMES = listOf(
        "startShift",
    )
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DradeLinStartManuallyMutation.DradeLin {
        var startShift: DradeLinStartManuallyMutation.StartShift? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A key seen twice overwrites the earlier result. The loop ends when selectName no
                // longer returns 0.
                0 -> startShift = 
                        ErrorsDataAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // startShift is required, so a response without it throws NullPointerException rather than
        // returning an empty DradeLin.
        return DradeLinStartManuallyMutation.DradeLin(
        startShift = startShift!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DradeLinStartManuallyMutation.DradeLin) {
        writer.name("startShift")
        ErrorsDataAdapter2.obj().toJson(writer, customScalarAdapters, value.startShift)
    }

}
