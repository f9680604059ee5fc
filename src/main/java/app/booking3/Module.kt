package app.booking3

/**
 * Marks an object that holds static providers, which the components call with the module
 * instances and dependencies they hold.
 */
interface Module
