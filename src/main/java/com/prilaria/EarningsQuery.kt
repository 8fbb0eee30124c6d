package com.prilaria

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.prilaria.type.EarningsStatus

/**
 * One page of the courier's earnings of one status (EarningsViewModel, the earnings screen's lists);
 * pages are numbered from 1.
 */
data class EarningsQuery(
    val status: EarningsStatus,
    val page: Int
) : Query<EarningsQuery.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("status")
        StringAdapter.toJson(writer, customScalarAdapters, status.rawValue)
        writer.name("page")
        IntAdapter.toJson(writer, customScalarAdapters, page)
    }

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun document(): String = OPERATION_DOCUMENT

    override fun id(): String = OPERATION_NAME

    override fun name(): String = OPERATION_NAME

    override fun rootField(): CompiledField =
        CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()

    data class Data(val me: Me?) : Query.Data

    data class Me(val earnings: Earnings?)

    /** nodes may hold nulls for rows the server could not resolve. */
    data class Earnings(val nodes: List<Node?>?, val hasNextPage: Boolean)

    data class Node(val orderId: String, val shopName: String?, val payout: String?, val createdAt: String?)

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var me: Me? = null
            while (true) {
                when (reader.selectName(listOf("me"))) {
                    0 -> me = MeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Data(me)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("me")
            MeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.me)
        }
    }

    private object MeAdapter : Adapter<Me> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Me {
            var earnings: Earnings? = null
            while (true) {
                when (reader.selectName(listOf("earnings"))) {
                    0 -> earnings = EarningsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Me(earnings)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Me) {
            writer.name("earnings")
            EarningsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.earnings)
        }
    }

    private object EarningsAdapter : Adapter<Earnings> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Earnings {
            var nodes: List<Node?>? = null
            var hasNextPage: Boolean? = null
            while (true) {
                when (reader.selectName(listOf("nodes", "hasNextPage"))) {
                    0 -> nodes = NodeAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    1 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Earnings(nodes, hasNextPage!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Earnings) {
            writer.name("nodes")
            NodeAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
        }
    }

    private object NodeAdapter : Adapter<Node> {
        private val names = listOf("orderId", "shopName", "payout", "createdAt")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Node {
            var orderId: String? = null
            var shopName: String? = null
            var payout: String? = null
            var createdAt: String? = null
            while (true) {
                when (reader.selectName(names)) {
                    0 -> orderId = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> shopName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> payout = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return Node(orderId!!, shopName, payout, createdAt)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Node) {
            writer.name("orderId")
            StringAdapter.toJson(writer, customScalarAdapters, value.orderId)
            writer.name("shopName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.shopName)
            writer.name("payout")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.payout)
            writer.name("createdAt")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        }
    }

    companion object {
        const val OPERATION_NAME: String = "Earnings"

        const val OPERATION_DOCUMENT: String =
            "query Earnings(\$status: EarningsStatus!, \$page: Int!) { me { earnings(status: \$status, page: \$page) { nodes { orderId shopName payout createdAt } hasNextPage } } }"
    }
}
