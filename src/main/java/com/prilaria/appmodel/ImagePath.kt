/*
 * Describes where an image comes from as a parcelable sealed type: a URL string, a resource id, a
 * drawable or a bitmap. Each variant writes only its own payload in writeToParcel, and its
 * companion CREATOR reads that payload back in the same form. Drawables are rasterised to bitmaps
 * on the way through. isValid lets callers reject an empty URL or the -1 resource id before using
 * them. Url loads through Glide into a callback, which loadBitmap turns into a suspending call
 * returning ResultInfo, and Resource turns itself into a Drawable variant through loadDrawable.
 */
package com.prilaria.appmodel

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.os.Parcel
import android.os.Parcelable
import app.common.ViewUtils
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.Glide
import com.prilaria.ResultInfo
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Every variant must supply isValid and the Parcelable pair, and a when over ImagePath can cover
 * all four variants without an else branch.
 */
sealed class ImagePath : Parcelable
{
    data class Url(val path: String) : ImagePath()
    {
        /**
         * An empty string is the only URL rejected; the path is not checked to be a well-formed
         * address.
         */
        override fun isValid(): Boolean = path.isNotEmpty()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeString(path)
        }
        /**
         * Suspends until Glide delivers or gives up, then resumes with success holding the bitmap
         * or with failure. It relies on loadBitmapInto calling back at most once, since resuming
         * the same continuation twice throws IllegalStateException.
         */
        suspend fun loadBitmap(context: Context, sizeInPx: Int? = null) : ResultInfo<android.graphics.Bitmap>
        {
            return suspendCoroutine { continuation ->
                loadBitmapInto(context, sizeInPx) { bitmap ->
                    if(bitmap != null)
                    {
                        continuation.resume(ResultInfo.success(bitmap))
                    }
                    else
                    {
                        continuation.resume(ResultInfo.failure())
                    }
                }
            }
        }

        /**
         * Starts an asynchronous Glide load of the path as a bitmap, center-cropped, and passes
         * the bitmap or null to onComplete.
         */
        fun loadBitmapInto(context: Context,
                           sizeInPx: Int?,
                           onComplete: (android.graphics.Bitmap?) -> Unit)
        {
            var builder = Glide.with(context)
                                .asBitmap()
                                .load(this.path)
            // With a size, Glide scales to a square of sizeInPx on each side before cropping (200
            // gives 200×200). Without it, the no-argument CustomTarget requests the original size.
            if(sizeInPx != null)
            {
                builder = builder.override(sizeInPx)
            }
            builder.centerCrop().into(object : CustomTarget<android.graphics.Bitmap>() {
                // Lets onComplete fire only once. Glide may call onLoadCleared after
                // onResourceReady when the request is cleared, and without this flag that would
                // report null after a success and resume the coroutine twice.
                private var delivered = false

                override fun onResourceReady(resource: android.graphics.Bitmap,
                               transition: Transition<in android.graphics.Bitmap>?)
                {
                    if(delivered) return
                    delivered = true
                    onComplete(resource)
                }

                // A clear that comes before any result counts as a failure, so a caller waiting in
                // loadBitmap is resumed with failure.
                override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?)
                {
                    if(delivered) return
                    delivered = true
                    onComplete(null)
                }

                override fun onLoadFailed(errorDrawable: android.graphics.drawable.Drawable?)
                {
                    if(delivered) return
                    delivered = true
                    onComplete(null)
                }
            })
        }

        companion object CREATOR : Parcelable.Creator<ImagePath.Url>
        {
            override fun createFromParcel(parcel: Parcel): ImagePath.Url
            {
                // A null string in the parcel throws NullPointerException here instead of building
                // an invalid Url.
                return ImagePath.Url(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ImagePath.Url?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    data class Resource(val path: Int) : ImagePath()
    {
        /**
         * -1 is the value treated as meaning no resource.
         */
        override fun isValid(): Boolean = path != -1

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeInt(path)
        }

        fun loadDrawable(context: Context): ImagePath.Drawable
        {
            // mutate gives this drawable its own state, so tint or alpha changes do not spread to
            // other drawables from the same resource. A null from getDrawable throws
            // NullPointerException.
            val drawable = ViewUtils.getDrawable(context, path)!!.mutate()
            return ImagePath.Drawable(drawable)
        }

        companion object CREATOR : Parcelable.Creator<ImagePath.Resource>
        {
            override fun createFromParcel(parcel: Parcel): ImagePath.Resource
            {
                return ImagePath.Resource(parcel.readInt())
            }

            override fun newArray(size: Int): Array<ImagePath.Resource?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    data class Drawable(val drawable: android.graphics.drawable.Drawable) : ImagePath()
    {
        override fun isValid(): Boolean = drawable != null

        override fun describeContents(): Int = 0

        /**
         * The bitmap is taken at the drawable's intrinsic size, so any drawable type comes back
         * from the parcel as a BitmapDrawable.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            // A drawable is neither Parcelable nor Serializable, so a bitmap of it is written.
            parcel.writeParcelable(drawable.toBitmap(), flags)
        }

        companion object CREATOR : Parcelable.Creator<ImagePath.Drawable>
        {
            override fun createFromParcel(parcel: Parcel): ImagePath.Drawable
            {
                // The restored bitmap is wrapped with system Resources, so it carries the system
                // density rather than the app's; a missing bitmap throws NullPointerException.
                return ImagePath.Drawable(BitmapDrawable(Resources.getSystem(), parcel.readParcelable<android.graphics.Bitmap>(ImagePath.Drawable::class.java.classLoader)!!))
            }

            override fun newArray(size: Int): Array<ImagePath.Drawable?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    data class Bitmap(val bitmap: android.graphics.Bitmap): ImagePath()
    {
        override fun isValid(): Boolean = bitmap != null

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int)
        {
            parcel.writeParcelable(bitmap, flags)
        }

        companion object CREATOR : Parcelable.Creator<ImagePath.Bitmap>
        {
            override fun createFromParcel(parcel: Parcel): ImagePath.Bitmap
            {
                // Reads with this class's loader; a null entry throws NullPointerException.
                return ImagePath.Bitmap(parcel.readParcelable(ImagePath.Bitmap::class.java.classLoader)!!)
            }

            override fun newArray(size: Int): Array<Bitmap?>
            {
                return arrayOfNulls(size)
            }
        }
    }

    // Reports whether the payload can be used, with each variant defining its own test.
    abstract fun isValid(): Boolean
}
