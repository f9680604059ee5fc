package provider

/**
 * A supplier of one value of any type, as the collection and navigation tasks receive it: Firebase's
 * own provider interface.
 */
typealias Supplied = com.google.firebase.inject.Provider<*>
