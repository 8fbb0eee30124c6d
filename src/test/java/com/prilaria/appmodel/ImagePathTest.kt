package com.prilaria.appmodel

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An image held as a drawable, put into a bundle and parcelled with it. */
@RunWith(RobolectricTestRunner::class)
class ImagePathTest {
    @Test
    fun aDrawableComesBackFromAParcelledBundleAtItsSize() {
        val parcel = Parcel.obtain()
        Bundle().apply { putParcelable("icon", ImagePath.Drawable(ShapeDrawable().apply { intrinsicWidth = 4; intrinsicHeight = 3 })) }
            .writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = parcel.readBundle(ImagePath::class.java.classLoader)!!.getParcelable<ImagePath.Drawable>("icon")!!
        parcel.recycle()
        val bitmap = (back.drawable as BitmapDrawable).bitmap
        assertEquals(listOf(4, 3), listOf(bitmap.width, bitmap.height))
    }
}
