package app.locale

import app.onboarding.source.OnboardingProfileSource

/**
 * Where a tip screen reads the tip it starts from (its type and amount): a profile source.
 */
typealias CurrencyLookup = OnboardingProfileSource
