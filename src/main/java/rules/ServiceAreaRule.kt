package rules

import areacheck.AreaChecker
import coverage.CoverageNetworkDataSource

/**
 * The rule that the addresses of a booking lie in the covered area.
 */
class ServiceAreaRule(
    private val coverageDataSource: CoverageNetworkDataSource,
    private val areaChecker: AreaChecker,
) : BookingRule
