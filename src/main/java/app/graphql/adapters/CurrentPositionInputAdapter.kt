/*
 * Serializes the variables of CurrentInterestShiftQuery. The operation value is only written,
 * never read, so fromJson throws IllegalStateException. Its one variable, currentPosition, goes
 * through LocationInputAdapter2, wrapped for object, null and Optional handling.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import app.graphql.CurrentInterestShiftQuery
import app.graphql.adapter.LocationInputAdapter2

object CurrentPositionInputAdapter : Adapter<CurrentInterestShiftQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentInterestShiftQuery {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentInterestShiftQuery) {
        // The variable is only sent when it was explicitly set
        if (value.currentPosition is Optional.Present) {
            writer.name("currentPosition")
            // present() unwraps the Present value and nullable() lets Present(null) be written as
            // "currentPosition": null, while Present(location) is written as an object by
            // LocationInputAdapter2 inside obj().
            LocationInputAdapter2.obj().nullable().present()
                .toJson(writer, customScalarAdapters, value.currentPosition)
        }
    }
}
