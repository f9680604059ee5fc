/*
 * Holds an optional default tip value and the monetary base it applies to.
 */
package com.belronex.core.data.model.usersettings

import com.belronex.core.data.model.monetary.MonetaryAmountBase

data class UserSettings(
  val defaultTipValue: Double? = null,
  val defaultTipBase: MonetaryAmountBase? = null,
)
