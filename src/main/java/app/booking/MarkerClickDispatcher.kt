/*
 * Consumes every marker tap on the Google map and forwards it to the MapMarkerOnClickListener in
 * the marker's tag, if there is one. The companion holds unrelated static helpers: they map small
 * integer codes to labels and register an algorithm with a Bouncy Castle provider.
 */
package app.booking

import app.map.marker.MapMarkerOnClickListener
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider

internal class MarkerClickDispatcher : GoogleMap.OnMarkerClickListener {
  override fun onMarkerClick(marker: Marker): Boolean {
    if (marker.tag is MapMarkerOnClickListener) {
      (marker.tag as MapMarkerOnClickListener).onClick()
    }
    // Returning true marks the click as consumed, so the map's default info-window and camera
    // behaviour is skipped, even for markers with no listener tag.
    return true
  }

  companion object {
    @JvmStatic
    fun eventTypeCode(type: Int): Short {
      if (type == 1) {
        return 0
      }
      if (type != 2) {
        throw NullPointerException()
      }
      return 1
    }

    @JvmStatic
    fun connectionStateValue(state: Int): String {
      if (state == 1) {
        return "connected"
      }
      if (state == 2) {
        return "not_connected"
      }
      if (state != 3) {
        throw NullPointerException()
      }
      return "maybe"
    }

    @JvmStatic
    fun appendAndAddAlgorithm(
      builder: StringBuilder,
      suffix: String,
      provider: ConfigurableProvider,
      key: String,
      oid: ASN1ObjectIdentifier,
    ): StringBuilder {
      builder.append(suffix)
      provider.addAlgorithm(key, oid, builder.toString())
      return StringBuilder()
    }

    @JvmStatic
    fun eventTypeName(type: Int): String {
      if (type == 1) {
        return "EVENT"
      }
      if (type != 2) {
        throw NullPointerException()
      }
      return "META"
    }

    @JvmStatic
    fun connectionStateName(state: Int): String {
      if (state == 1) {
        return "CONNECTED"
      }
      if (state == 2) {
        return "NOT_CONNECTED"
      }
      if (state != 3) {
        throw NullPointerException()
      }
      return "MAYBE"
    }

    @JvmStatic
    fun eventTypeToString(type: Int): String {
      if (type == 1) {
        return "EVENT"
      }
      if (type == 2) {
        return "META"
      }
      return "null"
    }

    @JvmStatic
    fun connectionStateToString(state: Int): String {
      if (state == 1) {
        return "CONNECTED"
      }
      if (state == 2) {
        return "NOT_CONNECTED"
      }
      if (state == 3) {
        return "MAYBE"
      }
      return "null"
    }
  }
}
