/*
 * Holds four required, non-null strings, none of which has a default.
 */
package com.belronex.core.data.model.sentry

data class SentryConfig(
    val environment: String,
    val humanReadableId: String,
    val productVersion: String,
    val clientVersion: String
)
