package process

/**
 * Enum to represent the possible states of the application process.
 */
enum class AppProcessState {
    NONE,
    FOREGROUND,
    /**
     * Process is running but not in the foreground.
     */
    BACKGROUND,
    APPLICATION_LAUNCH
}
