package app.chat

import android.content.Context
import android.widget.FrameLayout

/**
 * The frame [com.prilaria.chat.MySupportMapFragment] wraps its map view in: the fragment's root view, while the
 * fragment's getView answers the map view itself.
 */
class RsaPublicKeyParams(context: Context) : FrameLayout(context)
