package com.prilaria.bean


import com.google.gson.annotations.SerializedName
import com.prilaria.newBean.ServiceType
import com.prilaria.newBean.StoreCategoryBean

/**
 * Each property maps to the JSON key in its SerializedName annotation. Absent keys keep these defaults: empty
 * lists, false, zero or null. globalPromotions, unlike the other lists, defaults to null rather
 * than empty, so callers must handle null.
 */
data class HomeResponseData(
  @SerializedName("no_nearby_stores_error_text")
  val message: String? = null,
  @SerializedName("nearby_shops")
  val shops: List<Shop> = ArrayList(),
  @SerializedName("service_available")
  val isServiceAvailable: Boolean = false,
  @SerializedName("services")
  val prilariaServices: List<PrilariaService> = ArrayList(),
  @SerializedName("categories")
  val storeCategories: List<StoreCategoryBean> = ArrayList(),
  @SerializedName("top_categories")
  val topCategories: List<StoreCategoryBean> = ArrayList(),
  @SerializedName("service_types")
  val serviceTypes: List<StoreCategoryBean> = ArrayList(),
  @SerializedName("service_type")
  val serviceType: ServiceType? = null,
  @SerializedName("all_top_categories")
  val allTopCategories: ArrayList<StoreCategoryBean> = ArrayList(),
  @SerializedName("recent_orders_shop")
  val recentOrdersShop: ArrayList<Shop> = ArrayList(),
  @SerializedName("chatboat_first_page_limit")
  val botFirstPageLimit: Int = 0,
  @SerializedName("fallback_service_id")
  val fallbackServiceId: String? = null,
  @SerializedName("global_promotions")
  val globalPromotions: List<GlobalPromotionBean>? = null,
  @SerializedName("category")
  val category: StoreCategoryBean? = null
)
