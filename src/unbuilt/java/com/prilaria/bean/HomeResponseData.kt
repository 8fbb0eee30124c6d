package com.prilaria.bean

import com.prilaria.newBean.ServiceType
import com.prilaria.newBean.StoreCategoryBean
import ij.c_2

/**
 * Each property maps to the JSON key in its c_2 annotation. Absent keys keep these defaults: empty
 * lists, false, zero or null. globalPromotions, unlike the other lists, defaults to null rather
 * than empty, so callers must handle null.
 */
data class HomeResponseData(
  @c_2("no_nearby_stores_error_text")
  val message: String? = null,
  @c_2("nearby_shops")
  val shops: List<Shop> = ArrayList(),
  @c_2("service_available")
  val isServiceAvailable: Boolean = false,
  @c_2("services")
  val prilariaServices: List<PrilariaService> = ArrayList(),
  @c_2("categories")
  val storeCategories: List<StoreCategoryBean> = ArrayList(),
  @c_2("top_categories")
  val topCategories: List<StoreCategoryBean> = ArrayList(),
  @c_2("service_types")
  val serviceTypes: List<StoreCategoryBean> = ArrayList(),
  @c_2("service_type")
  val serviceType: ServiceType? = null,
  @c_2("all_top_categories")
  val allTopCategories: ArrayList<StoreCategoryBean> = ArrayList(),
  @c_2("recent_orders_shop")
  val recentOrdersShop: ArrayList<Shop> = ArrayList(),
  @c_2("chatboat_first_page_limit")
  val botFirstPageLimit: Int = 0,
  @c_2("fallback_service_id")
  val fallbackServiceId: String? = null,
  @c_2("global_promotions")
  val globalPromotions: List<GlobalPromotionBean>? = null,
  @c_2("category")
  val category: StoreCategoryBean? = null
)
