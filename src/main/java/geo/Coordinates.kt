package geo

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * A position on the map in degrees.
 */
@Keep
data class Coordinates(
  val latitude: Double,
  val longitude: Double,
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Coordinates> = object : Parcelable.Creator<Coordinates> {
      // Latitude first, then longitude: the order writeToParcel writes.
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
    dest.writeDouble(this.latitude)
    dest.writeDouble(this.longitude)
  }
}
