package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql.CourierStatusQuery

/**
 * The "me" object of CourierStatusQuery: its single optional courierStatus.
 */
object CourierStatusAdapter : Adapter<CourierStatusQuery.Me> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CourierStatusQuery.Me {
        var _courierStatus: CourierStatusQuery.CourierStatus? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _courierStatus = AccountStatusAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return CourierStatusQuery.Me(
            courierStatus = _courierStatus
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CourierStatusQuery.Me) {
        writer.name("courierStatus")
        AccountStatusAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courierStatus)
    }

    private val RESPONSE_NAMES = listOf("courierStatus")
}
