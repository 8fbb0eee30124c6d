package app.compose

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImage
import com.prilaria.R
import com.prilaria.appmodel.ImagePath

/**
 * Picks the composable by the kind of path. Only URLs load asynchronously and use the placeholder,
 * which defaults to a bundled photo image and may be null.
 */
@Composable
fun showImage(
    path: ImagePath,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: Painter? = painterResource(R.drawable.img_photos_new),
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = DefaultAlpha,
    colorFilter: ColorFilter? = null
) {
    // The when is exhaustive over the four path kinds shown. A new kind must add a branch here or
    // the call will not compile if ImagePath is sealed.
    when (path) {
        is ImagePath.Resource ->
            Image(
                painterResource(path.path),
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter
            )

        is ImagePath.Url ->
            AsyncImage(
                path.path,
                contentDescription,
                modifier,
                placeholder,
                contentScale = contentScale,
                alignment = alignment,
                alpha = alpha,
                colorFilter = colorFilter
            )

        is ImagePath.Bitmap ->
            Image(
                path.bitmap.asImageBitmap(),
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter
            )

        is ImagePath.Drawable ->
            Image(
                path.drawable.toBitmap().asImageBitmap(),
                contentDescription,
                modifier,
                alignment,
                contentScale,
                alpha,
                colorFilter
            )
    }
}
