package app.di

/**
 * Marks an object that holds one feature's static providers, which the components call with the
 * module instances and dependencies they hold.
 */
interface FeatureModule
