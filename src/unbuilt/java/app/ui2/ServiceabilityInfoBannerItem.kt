/*
 * Shows or hides an info banner card from a HomeBannerData, doing the work in a coroutine tied to
 * the given Lifecycle. bind launches on the dispatcher and chooses showBanner or hideBanner from
 * shouldShowBanner. showBanner fills in the text, text colour and background, then calls loadIcon.
 * loadIcon waits for the icon view's size through measureView and then issues an ImageLoader
 * request back on the dispatcher. Errors during the icon load are logged rather than propagated.
 */
package app.ui2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.binding.IconMessageCardBinding
import app.common.ImageLoader
import app.common.Logger
import app.common.PaymentCardIconHelper
import app.common.ViewSizeHelper
import app.common.ViewUtils
import com.prilaria.bean.HomeBannerData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Every view change goes through dispatcher, which defaults to Dispatchers.Main because Android
 * views must be touched on the main thread.
 */
class ServiceabilityInfoBannerItem(
    private val bindingBanner: IconMessageCardBinding,
    private val lifecycle: Lifecycle,
    private val dispatcher: CoroutineDispatcher = Dispatchers.Main
) {

    companion object

    fun bind( homeData: HomeBannerData ) {
        // lifecycle.coroutineScope is cancelled when the lifecycle is destroyed, which also
        // cancels work still waiting in measureView.
        lifecycle.coroutineScope.launch(dispatcher) {
            if( homeData.shouldShowBanner ) {
                showBanner( homeData )
            }
            else {
                hideBanner()
            }
        }
    }

    private suspend fun hideBanner() {
        withContext( dispatcher ) {
            ViewUtils.hide( bindingBanner.cvHomeInfoBanner )
        }
    }

    /**
     * The binding is the withContext result and so the return value, which bind ignores.
     */
    private suspend fun showBanner(homeData: HomeBannerData) = withContext( dispatcher ) {
        ViewUtils.show( bindingBanner.cvHomeInfoBanner )

        bindingBanner.messageText.text = homeData.text
        ViewUtils.setTextColor( bindingBanner.messageText, homeData.textColor )
        ViewUtils.setBackgroundColor( bindingBanner.cvHomeInfoBanner, homeData.bgColor )
        loadIcon(iconUrl = homeData.icon)
        bindingBanner
    }

    /**
     * The function runs on IO, so the image request switches back to dispatcher before touching
     * the view; a null URL returns before any measuring or loading.
     */
    private suspend fun loadIcon(iconUrl: String?) = withContext( Dispatchers.IO ) {
        if( iconUrl == null ) return@withContext

        try {
            // Suspends until the runnable posted by measureView runs on the view's thread; the IO
            // coroutine only waits meanwhile.
            val size = measureView()

            withContext( dispatcher) {
                ImageLoader.ImageRequest()
                    .into( bindingBanner.ivIcon )
                    .url( iconUrl )
                    .size( size )
                    .cropType(PaymentCardIconHelper.ImageCropType.CIRCLE_CROP)
                    .build()
                    .execute()
            }
        }
        catch (exp : Exception ) {
            // Only the message is logged, and the banner already shown by showBanner stays visible
            // without an icon.
            Logger.error( "HomeInfoBanner: Error loading icon: ${exp.message}" )
        }
    }

    // Waits until the icon view has been laid out, then reads its size
    private suspend fun measureView() : ViewSizeHelper.Size =
        suspendCancellableCoroutine { continuation ->
            bindingBanner.ivIcon.post {
                // If the view has not been measured when the runnable runs, width and height are
                // 0, and that size is what reaches the loader.
                val size = ViewSizeHelper.Size(
                    width = bindingBanner.ivIcon.width,
                    height = bindingBanner.ivIcon.height,
                )
                // Hands the size back to loadIcon, which resumes on IO and then builds the
                // request.
                continuation.resume(size)
            }
        }
}
