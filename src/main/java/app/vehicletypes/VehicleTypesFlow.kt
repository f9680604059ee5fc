package app.vehicletypes

/**
 * The vehicle-type source of the booking screen, typed by what it yields ([T], an ETA on the
 * booking screen); the screen reads nothing from it yet.
 */
interface VehicleTypesFlow<T>
