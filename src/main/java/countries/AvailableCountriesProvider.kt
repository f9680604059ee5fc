/*
 * Builds the country list from the available locales that have a non-empty country name different
 * from the default locale's. One locale is kept per country name, the list is sorted by name, and
 * the default locale is placed first.
 */
package countries

import state.Result as DataResult
import java.util.Locale

class AvailableCountriesProvider() : LocaleProvider {
    override fun loadCountries(): DataResult.Success<List<Locale>> {
        val locales = Locale.getAvailableLocales()
        val defaultLocale = Locale.getDefault()
        val filteredList: List<Locale> =
            locales
                .filter {
                    it.displayCountry != defaultLocale.displayCountry &&
                            !it.displayCountry.isNullOrEmpty()
                }
        val set = mutableSetOf<String>()
        // set.add returns false for a name already seen, so only the first locale with each
        // country name is kept.
        val uniqueLocales = filteredList.filter { set.add(it.displayCountry) }


        val availableCountries =
            uniqueLocales.sortedWith(CountryNameComparator<Locale>()).toMutableList()

        availableCountries.add(
            0, defaultLocale
        )
        return DataResult.Success<List<Locale>>(availableCountries)
    }

}
