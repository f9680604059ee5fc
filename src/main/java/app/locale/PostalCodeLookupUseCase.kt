package app.locale

/**
 * Looks up how a country writes its postal codes: the card forms ask it for the descriptor of the
 * selected country. The same contract as [LocaleFormatterProvider].
 */
typealias PostalCodeLookupUseCase = LocaleFormatterProvider
