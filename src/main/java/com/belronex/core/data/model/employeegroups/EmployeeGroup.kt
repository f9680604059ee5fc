package com.belronex.core.data.model.employeegroups

/**
 * An employee group a corporate card is linked to; a booking refers to it by this id.
 */
data class EmployeeGroup(
    val id: String? = null,
)
