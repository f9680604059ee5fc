package geo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

/**
 * A point on the map in degrees (WGS84 latitude and longitude).
 */
@Keep
data class Coordinates(
  val latitude: Double,
  val longitude: Double,
) : Parcelable {

  /**
   * Initial great-circle bearing from this point to [other], in degrees from north in [0, 360);
   * null when there is no other point.
   */
  fun bearingTo(other: Coordinates?): Double? {
    if (other == null) return null
    val fromLat = Math.toRadians(latitude)
    val toLat = Math.toRadians(other.latitude)
    val deltaLng = Math.toRadians(other.longitude - longitude)
    val y = sin(deltaLng) * cos(toLat)
    val x = cos(fromLat) * sin(toLat) - sin(fromLat) * cos(toLat) * cos(deltaLng)
    return (Math.toDegrees(atan2(y, x)) + 360.0) % 360.0
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
      // Latitude first, then longitude, as writeToParcel writes them.
      override fun createFromParcel(parcel: Parcel) = Coordinates(
        latitude = parcel.readDouble(),
        longitude = parcel.readDouble(),
      )

      override fun newArray(size: Int): Array<Coordinates?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeDouble(latitude)
    dest.writeDouble(longitude)
  }
}
