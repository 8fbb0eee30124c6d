/*
 * Reads and writes the Me object, whose only field, courier, is handed to SettingsAdapter.
 */
package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
object CourierAdapter : Adapter<UpdateNotificationStatusAPIModel.Me> {
    private val RESPONSE_NAMES = listOf("courier")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateNotificationStatusAPIModel.Me {
        var _courier: UpdateNotificationStatusAPIModel.Courier? = null
        while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() wraps SettingsAdapter in the object's begin and end calls, and nullable()
                // turns a JSON null into null, so a null or absent courier gives Me(courier =
                // null) instead of an exception.
                0 -> _courier = SettingsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return UpdateNotificationStatusAPIModel.Me(
            courier = _courier,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateNotificationStatusAPIModel.Me) {
        writer.name("courier")
        // A null courier is written as JSON null through the same nullable wrapper.
        SettingsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.courier)
    }
}
