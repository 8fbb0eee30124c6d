package app.graphql.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.BuyerOrderDetailQuery

/**
 * Reads and writes the courier's car details (courierVerificationDetails) of the buyer order
 * detail query; both fields may be absent.
 */
object CarInfoAdapter : Adapter<BuyerOrderDetailQuery.CourierVerificationDetails> {
    private val RESPONSE_NAMES = listOf("carBrandModel", "carPlate")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BuyerOrderDetailQuery.CourierVerificationDetails {
        var carBrandModel: String? = null
        var carPlate: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> carBrandModel = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> carPlate = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return BuyerOrderDetailQuery.CourierVerificationDetails(
            carBrandModel = carBrandModel,
            carPlate = carPlate
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BuyerOrderDetailQuery.CourierVerificationDetails) {
        writer.name("carBrandModel")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.carBrandModel)
        writer.name("carPlate")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.carPlate)
    }
}
