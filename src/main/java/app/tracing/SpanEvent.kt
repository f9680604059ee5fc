package app.tracing

class SpanEvent {

    /**
     * Any two SpanEvent instances compare equal, since the class holds no fields to compare.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SpanEvent) return false

        return true
    }

    override fun hashCode(): Int {
        // All instances are equal, so they share one hash code.
        return 0
    }

    override fun toString(): String {
        return "SpanEvent(traceId=null, spanId=null, parentId=null, resource=null, name=null, service=null, duration=0, start=0, error=0, metrics=null, meta=null)"
    }
}
