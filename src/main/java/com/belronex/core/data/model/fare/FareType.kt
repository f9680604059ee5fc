/*
 * Lists the three fare kinds that FareResponse reports through its type field.
 */
package com.belronex.core.data.model.fare

enum class FareType {
  FIXED_FARE,
  ESTIMATE,
  RANGE
}
