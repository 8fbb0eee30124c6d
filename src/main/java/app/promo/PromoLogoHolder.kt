/*
 * Provides one shared content lambda for a Coil SubcomposeAsyncImage. It draws the promo logo
 * inside an 80 dp centered box according to the painter's state: a small spinner while loading, a
 * failure icon on error, and the loaded image in any other state.
 */
package app.promo

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.prilaria.R

object PromoLogoHolder {
    /**
     * Built once when the object is initialised, so getContent hands every caller the same lambda
     * instance.
     */
    private val content: @Composable (SubcomposeAsyncImageScope.() -> Unit) = {
        with(PromoLogoContent) { render() }
    }
    fun getContent(): @Composable SubcomposeAsyncImageScope.() -> Unit = content

    private object PromoLogoContent {

        @Composable
        fun SubcomposeAsyncImageScope.render() {
            val state = painter.state

            Box(
                modifier = Modifier.size(80.dp),
                contentAlignment = Alignment.Center
            ) {
                // The else branch covers both the success and the empty states, so the painter is
                // drawn even when nothing has been loaded yet.
                when (state) {
                    is AsyncImagePainter.State.Loading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            strokeWidth = 2.dp
                        )
                    }

                    is AsyncImagePainter.State.Error -> {
                        // Color.Unspecified leaves the drawable's own colours untouched instead of
                        // applying the default tint.
                        Icon(
                            painter = painterResource(R.drawable.intercom_image_load_failed),
                            contentDescription = "Error",
                            modifier = Modifier.size(32.dp),
                            tint = Color.Unspecified
                        )
                    }

                    else -> {
                        // this@render selects the image scope's painter, the same one whose state
                        // was read above.
                        Image(
                            painter = this@render.painter,
                            contentDescription = "Promotion Logo",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Fit
                        )
                    }
                }
            }
        }
    }
}
