package areacheck

/**
 * Tells whether a place lies in the area the service covers; the service area rule holds one.
 */
class AreaChecker
