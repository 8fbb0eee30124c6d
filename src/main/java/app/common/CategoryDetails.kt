/*
 * Holds one category's mutable state as string fields plus an active flag; every field defaults to
 * false or an empty string.
 */
package app.common

data class  CategoryDetails(var isCategoryActive: Boolean = false,
                            var categoryName: String = "",
                            var categoryId:String = "",
                            var categoryError:String = "",
                            var serviceTypeId: String = "",
                            var filterCategoryId:String ="",
                            var filterTagIds:String="")
