/*
 * Adapts updateDropOffConfirmImage to a one-argument function. A null path is passed on unchanged,
 * since the function type accepts a nullable ImagePath.
 */
package app.order.detail

import com.prilaria.appmodel.ImagePath

class UpdateDropOffImageRef(private val receiver: SubOrderDetailViewModel) :
    Function1<ImagePath?, Unit> {
    public fun applyDropOffImage(image: ImagePath?) {
        receiver.updateDropOffConfirmImage(image)
    }

    override fun invoke(path: ImagePath?) {
        applyDropOffImage(image = path)
    }
}
