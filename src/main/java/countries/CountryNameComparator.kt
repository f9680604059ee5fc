/*
 * Orders locales alphabetically by their display country names, comparing the names as plain
 * strings.
 */
package countries

import java.util.Locale

class CountryNameComparator<T> : Comparator<Locale> {
    override fun compare(first: Locale, second: Locale): Int {
        return compareValues(first.displayCountry, second.displayCountry)
    }
}
