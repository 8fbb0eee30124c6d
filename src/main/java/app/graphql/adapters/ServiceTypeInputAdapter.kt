/*
 * Serializes the variables of ServiceTypeDetailQuery into JSON. It only writes: fromJson throws
 * IllegalStateException on every call.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.ServiceTypeDetailQuery

object ServiceTypeInputAdapter : Adapter<ServiceTypeDetailQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ServiceTypeDetailQuery = throw IllegalStateException("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ServiceTypeDetailQuery) {
        writer.name("serviceTypeId")
        // serviceTypeId is written on every call, through the non-null StringAdapter.
        StringAdapter.toJson(writer, customScalarAdapters, value.serviceTypeId)
        // Optional.Absent skips the key entirely, while Present(null) writes latitude: null; so
        // latitude Present(12.5) with longitude Absent gives serviceTypeId plus latitude only.
        if (value.latitude is Optional.Present) {
          writer.name("latitude")
          // present() unwraps the Present value before NullableDoubleAdapter writes it, which is
          // why the Optional itself can be passed in.
          NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.latitude)
        }
        if (value.longitude is Optional.Present) {
          writer.name("longitude")
          NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.longitude)
        }
      }
}
