package imageloading

import coil.Coil
import coil.ImageLoader
import com.prilaria.utils.PrilariaApp

/** The app-wide Coil image loader for Compose images. */
object AppImageLoader {
    fun get(): ImageLoader = Coil.imageLoader(PrilariaApp.getInstance())
}
