package app.booking3

/**
 * Module instance that the application component is built from; its providers are static, so it
 * declares no members or state.
 */
class AppModule
