package app.graphql.adapters

import app.graphql.AcceptCourierAssignmentMutation
import ha.Adapter
import ha.Adapters
import ha.CustomScalarAdapters
import java.io.IOException
import la.JsonReader
import la.JsonWriter

/**
 * The top-level data for the mutation, holding one required result object.
 */
object AcceptCourierAssignmentAdapter : Adapter<AcceptCourierAssignmentMutation.Data2> {
    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AcceptCourierAssignmentMutation.Data2 {
        var acceptCourierAssignment: AcceptCourierAssignmentMutation.AcceptCourierAssignment? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    // object
                    acceptCourierAssignment = Adapters.obj(AcceptCourierAssignmentAdapter2).fromJson(reader, customScalarAdapters)
                }
                else -> {
                    // If the mutation result is missing, this throws instead of returning empty
                    // data.
                    return AcceptCourierAssignmentMutation.Data2(
                        acceptCourierAssignment = acceptCourierAssignment!!)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AcceptCourierAssignmentMutation.Data2) {
        writer.name("acceptCourierAssignment")
        // object
        Adapters.obj(AcceptCourierAssignmentAdapter2).toJson(writer, customScalarAdapters, value.acceptCourierAssignment)
    }

    private val RESPONSE_NAMES = listOf("acceptCourierAssignment")
}
