package app.mapping

import app.tracing.SpanEvent

/**
 * Mapper for SpanEvent instances.
 */
interface SpanEventMapper : EventMapper<SpanEvent>
