/*
 * Reads and writes the me object of GetLatestResultQuery, which holds one optional courierStatus
 * object. Parsing and writing that nested object are delegated to FaceRecognitionAdapter2, wrapped
 * by obj() for the object and by nullable(), so a JSON null or a missing key yields a null
 * courierStatus.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.GetLatestResultQuery

object CourierStatusAdapter2 : Adapter<GetLatestResultQuery.Me> {
    private val RESPONSE_KEYS = listOf("courierStatus")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetLatestResultQuery.Me {
        var courierStatus: GetLatestResultQuery.CourierStatus? = null

        // The labelled break leaves the while loop directly; only courierStatus is recognized, and
        // every other result ends parsing.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 ->
                    courierStatus =
                        FaceRecognitionAdapter2.obj().nullable()
                            .fromJson(
                                reader,
                                customScalarAdapters)
                else -> break@loop
            }
        }

        return GetLatestResultQuery.Me(courierStatus = courierStatus)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: GetLatestResultQuery.Me
    ) {

        writer.name("courierStatus")
        FaceRecognitionAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.courierStatus)
    }
}
