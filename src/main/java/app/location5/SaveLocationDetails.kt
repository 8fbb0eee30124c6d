/*
 * Immutable bundle for saving a location: descriptive text, images to add, image ids to remove, an
 * optional related bookmark and a category id.
 */
package app.location5

import com.prilaria.bean.BookmarkPlaceBean
import com.prilaria.newBean.UploadImageBean

data class SaveLocationDetails(
    val subDetail: String,
    val isSavedLocation: Boolean,
    val images: ArrayList<UploadImageBean>,
    val removeImageIds: ArrayList<String>,
    val label: String,
    val locationRelatedBookmark: BookmarkPlaceBean?,
    val categoryId: String
)
