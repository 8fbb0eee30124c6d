package app.graphql2





import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
/**
 * Reads and writes the details object; of its ten fields, nextActionEnabled, navigationEnabled,
 * isLaas, pickupLocation and shop are required.
 */
object MenuStateAdapter : Adapter<LaasParentModel.Details> {
    override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
    ): LaasParentModel.Details {
        var menuOptions: List<LaasParentModel.MenuOption>? = null
        var nextAction: String? = null
        var nextActionEnabled: Boolean? = null
        var navigationEnabled: Boolean? = null
        var isLaas: Boolean? = null
        var laasOrderDetail: LaasParentModel.LaasOrderDetail? = null
        var pickupAddress: String? = null
        var pickupLocation: LaasParentModel.PickupLocation? = null
        var stacked: LaasParentModel.Stacked? = null
        var shop: LaasParentModel.Shop? = null
        while (true) {
            // Each index is the key's position in NAMES; inserting a key in that list shifts every
            // later branch.
            when (reader.selectName(NAMES)) {
                // menuOptions may be null as a whole, but each element is read as a non-null
                // object.
                0 -> menuOptions = IdTitleAdapter2.obj().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> nextAction = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // BooleanAdapter is the non-null reader, so these three flags must be present as
                // booleans.
                2 -> nextActionEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> navigationEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                4 -> isLaas = BooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> laasOrderDetail = ShopNameAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                )
                6 -> pickupAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                7 -> pickupLocation =
                    CoordinatesAdapter2.obj().fromJson(reader, customScalarAdapters)
                8 -> stacked = LabelsItemsAdapter.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                )
                9 -> shop =
                    LocationAdapter2.obj().fromJson(reader, customScalarAdapters)
                else -> {
                    // If any required flag, pickupLocation or shop is absent, its !! throws;
                    // menuOptions, nextAction, laasOrderDetail, pickupAddress and stacked may stay
                    // null.
                    return LaasParentModel.Details(
                            menuOptions, nextAction,
                            nextActionEnabled!!, navigationEnabled!!, isLaas!!, laasOrderDetail,
                            pickupAddress, pickupLocation!!, stacked, shop!!
                    )
                }
            }
        }
    }

    override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LaasParentModel.Details
    ) {
        writer.name("menuOptions")
        IdTitleAdapter2.obj().list().nullable().toJson(
                writer,
                customScalarAdapters,
                value.menuOptions
        )
        writer.name("nextAction")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.nextAction)
        writer.name("nextActionEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.nextActionEnabled)
        writer.name("navigationEnabled")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.navigationEnabled)
        writer.name("isLaas")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.isLaas)
        writer.name("laasOrderDetail")
        ShopNameAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.laasOrderDetail
        )
        writer.name("pickupAddress")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.pickupAddress)
        writer.name("pickupLocation")
        CoordinatesAdapter2.obj().toJson(
                writer,
                customScalarAdapters,
                value.pickupLocation
        )
        writer.name("stacked")
        LabelsItemsAdapter.obj().nullable().toJson(
                writer,
                customScalarAdapters,
                value.stacked
        )
        writer.name("shop")
        LocationAdapter2.obj().toJson(writer, customScalarAdapters, value.shop)
    }

    /**
     * Order here fixes the index of each key in fromJson.
     */
    private val NAMES: List<String> = listOf(
            "menuOptions",
            "nextAction",
            "nextActionEnabled",
            "navigationEnabled",
            "isLaas",
            "laasOrderDetail",
            "pickupAddress",
            "pickupLocation",
            "stacked",
            "shop"
    )
}
