package images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.prilaria.appmodel.ImagePath
import imageloading.AppImageLoader

/** Shows an image from any ImagePath source (url, resource, drawable or bitmap). */
@Composable
fun showImage(
    source: ImagePath,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    colorFilter: ColorFilter? = null,
) {
    val model: Any = when (source) {
        is ImagePath.Url -> source.path
        is ImagePath.Resource -> source.path
        is ImagePath.Drawable -> source.drawable
        is ImagePath.Bitmap -> source.bitmap
    }
    AsyncImage(
        model = model,
        contentDescription = contentDescription,
        imageLoader = AppImageLoader.get(),
        modifier = modifier,
        contentScale = contentScale,
        colorFilter = colorFilter,
    )
}
