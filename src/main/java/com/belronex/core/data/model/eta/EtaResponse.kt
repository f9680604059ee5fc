/*
 * Holds one nullable duration, so callers must handle it being absent.
 */
package com.belronex.core.data.model.eta

data class EtaResponse(
  val duration: Int?
)
