/*
 * Converts a GroceryCategory into the banner and category-detail models, turning a null
 * promotionPhotoUrl into an empty string in both.
 */
package com.prilaria.service.grocery

import app.banner.BannerUiState
import com.prilaria.service.grocery.bean.GroceryCategory
import category.CategoryDetail

fun GroceryCategory.toCategoryLabel() =
    BannerUiState(imageUrl = promotionPhotoUrl ?: "", categoryId = categoryId)

fun GroceryCategory.toCategoryDetail() =
    CategoryDetail(id = categoryId, promotionPhotoUrl = promotionPhotoUrl ?: "")
