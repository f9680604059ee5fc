/*
 * Bundles two unrelated callbacks with three integer-to-name lookups. As a SQLiteEventStore
 * function, apply joins the first-column blobs of every cursor row, in row order, into one byte
 * array. As a version extractor, extract reports the app's target SDK level as text, or an empty
 * string when applicationInfo is absent. The companion lookups map small codes to names, and they
 * handle unknown codes differently.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.eventstore

import android.content.Context
import android.database.Cursor
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.firebase.platforminfo.LibraryVersionComponent

class DeviceUtils : SQLiteEventStore.Function<Any?, Any?>, LibraryVersionComponent.VersionExtractor<Context> {
    override fun extract(context: Context): String =
        context.applicationInfo?.targetSdkVersion?.toString().orEmpty()

    companion object {
        // Throws NullPointerException for any code outside 1 to 7, where getDeviceTypeConstant
        // returns the text "null" instead; for example, 8 throws here.
        fun getDeviceTypeName(deviceType: Int): String =
            when (deviceType) {
                1 -> "mobile"
                2 -> "desktop"
                3 -> "tablet"
                4 -> "tv"
                5 -> "gaming_console"
                6 -> "bot"
                7 -> "other"
                else -> throw NullPointerException()
            }

        // Covers codes 1 to 8; anything else, including 0, yields the four-letter text "null", not
        // a null reference.
        fun getAnchorTypeName(anchorType: Int): String =
            when (anchorType) {
                1 -> "UNKNOWN"
                2 -> "HORIZONTAL_DIMENSION"
                3 -> "VERTICAL_DIMENSION"
                4 -> "LEFT"
                5 -> "RIGHT"
                6 -> "TOP"
                7 -> "BOTTOM"
                8 -> "BASELINE"
                else -> "null"
            }

        fun getDeviceTypeConstant(deviceType: Int): String =
            when (deviceType) {
                1 -> "MOBILE"
                2 -> "DESKTOP"
                3 -> "TABLET"
                4 -> "TV"
                5 -> "GAMING_CONSOLE"
                6 -> "BOT"
                7 -> "OTHER"
                else -> "null"
            }
    }

    /**
     * Works in two passes so the result is allocated once at its exact length. The first pass
     * collects the rows and sums their sizes; the second copies each row at a running offset. For
     * example, rows of 3 and 5 bytes land at offsets 0 and 3 in an 8-byte array. An empty cursor
     * gives an empty array.
     */
    override fun apply(cursor: Any?): Any? {
        var offset = 0
        val allRows = ArrayList<ByteArray>()

        var rowsSize = 0

        // The argument must be a Cursor; any other type fails the cast with ClassCastException.
        with(cursor as Cursor) {
            while (moveToNext()) {
                val row = getBlob(0)
                allRows.add(row)
                rowsSize += row.size
            }

            val resultProto = ByteArray(rowsSize)

            for (row in allRows) {
                System.arraycopy(row, 0, resultProto, offset, row.size)
                offset += row.size
            }

            return resultProto
        }
    }
}
