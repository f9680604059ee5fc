package app.session

import storage.KeyValueStore

/**
 * The session's stored values, kept in the app's [KeyValueStore]. The application component
 * builds one per request and hands it to the address screens and the login flow; none of them
 * reads a member of it yet, so it holds only the store.
 */
class SessionRepository(
    private val keyValueStore: KeyValueStore
)
