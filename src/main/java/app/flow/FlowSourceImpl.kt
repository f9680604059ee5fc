package app.flow

import app.session.SessionEvent

/**
 * The source of the session's events that the session gateway holder exposes.
 */
class FlowSourceImpl : FlowSource<SessionEvent>
