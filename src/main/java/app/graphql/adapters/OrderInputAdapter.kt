/*
 * Serializes SubscriptionBannerQuery's variables to JSON. type, totalCost and shopId are
 * Optionals, and each is written only when present. fromJson throws through error(), so this
 * adapter can only write.
 */
package app.graphql.adapters




import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableDoubleAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.present
import app.graphql.SubscriptionBannerQuery
import app.graphql.adapter.OrderIdAdapter

object OrderInputAdapter : Adapter<SubscriptionBannerQuery> {
    /**
     * error() throws IllegalStateException with this message whenever anything tries to read the
     * query from JSON.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters) = error("Input type used in output position")

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SubscriptionBannerQuery) {
        // Each field is emitted only when it is an Optional.Present. Otherwise the key is omitted rather
        // than written as null.
        if (value.type is Optional.Present) {
            writer.name("type")
            // present() unwraps Optional.Present before writing. nullable() allows the wrapped
            // value to be null, so Optional.Present(null) writes the key with JSON null, which is
            // not the same as leaving the key out. OrderIdAdapter writes a non-null type.
            OrderIdAdapter.nullable().present().toJson(writer, customScalarAdapters, value.type)
        }
        if (value.totalCost is Optional.Present) {
            writer.name("totalCost")
            // totalCost holds a nullable Double, so Present(null) also writes JSON null here.
            NullableDoubleAdapter.present().toJson(writer, customScalarAdapters, value.totalCost)
        }
        if (value.shopId is Optional.Present) {
            writer.name("shopId")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.shopId)
        }
    }
}
