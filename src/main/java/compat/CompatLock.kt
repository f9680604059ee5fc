package compat

/**
 * The lock that [app.shared.SharedInstances] holds as its one shared instance; code that shares
 * state synchronizes on it.
 */
class CompatLock
