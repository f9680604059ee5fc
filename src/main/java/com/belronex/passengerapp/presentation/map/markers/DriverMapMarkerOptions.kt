/*
 * Builds Google Maps marker options for a driver's car. It picks a bitmap, either downloaded
 * through Coil from the vehicle image URL or taken from the bundled car drawable. It scales that
 * bitmap so its longer side equals the car_map_icon_size dimension, then sets the position and an
 * optional rotation. The image loader and the default bitmap are each created lazily once and
 * reused by every call on the same instance.
 */
package com.belronex.passengerapp.presentation.map.markers

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import androidx.core.graphics.drawable.toBitmap
import com.apcurium.MK.ACTaxi.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.belronex.passengerapp.presentation.booking.BookingActivity
import geo.Coordinates
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.ImageResult
import kotlin.math.max
import androidx.core.content.ContextCompat

class DriverMapMarkerOptions(context: BookingActivity) {

    /**
     * Decoded to a bitmap once, on first use; if the drawable lookup yields null, every later call
     * with a null URL returns null options.
     */
    private val defaultIcon = lazy {
        ContextCompat.getDrawable(context, R.drawable.ic_driver_car)?.let { it.toBitmap() }
    }

    private val imageLoader: ImageLoader by lazy {
        ImageLoader(context)
    }

    suspend fun createDriverMapMarkerOptions(
        context: BookingActivity,
        position: Coordinates,
        bearing: Float?,
        vehicleImageUrl: String?
    ): MarkerOptions? {
        // A non-null URL always goes through the download, so the default icon is used only when
        // no URL is given.
        val bmp: Bitmap? = if (vehicleImageUrl != null) downloadIcon(context, vehicleImageUrl) else defaultIcon.value
        return bmp?.let {
            MarkerOptions()
                .position(LatLng(position.latitude, position.longitude))
                .icon(
                    BitmapDescriptorFactory.fromBitmap(
                        bmp.resizeIcon(context)
                    )
                )
                .apply {
                    // When bearing is null the rotation keeps the MarkerOptions default.
                    bearing?.let { bearing -> this.rotation(bearing) }
                }
        }
    }

    private suspend fun downloadIcon(context: Context, url: String): Bitmap? {
        // Request for the url, with the car icon as placeholder and hardware bitmaps disabled
        val request = ImageRequest.Builder(context).apply {
            data(url)
            placeholder(R.drawable.ic_driver_car)
            allowHardware(false)
        }.build()

        // execute suspends until the request completes, so callers must be in a coroutine.
        val result: ImageResult = imageLoader.execute(request)
        val drawable = result.drawable
        return if (drawable != null) drawable.toBitmap() else null
    }

    // Scales the bitmap so that its larger side matches the car marker size
    private fun Bitmap.resizeIcon(context: Context): Bitmap {
        // Example: a 64px dimension and a 128x32 bitmap give scale 0.5, so the result is 64x16
        // with the aspect ratio kept.
        val scale = context.resources.getDimension(R.dimen.car_map_icon_size) / max(width, height)
        val width = (this.width * scale).toInt()
        val height = (this.height * scale).toInt()
        Log.d("aaa", "resizeIcon: $width $height")
        return Bitmap.createScaledBitmap(this, width, height, false)
    }
}
