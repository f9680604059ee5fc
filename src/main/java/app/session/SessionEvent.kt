package app.session

/**
 * An event of the signed-in session, as the session gateway's source gives them.
 */
interface SessionEvent
