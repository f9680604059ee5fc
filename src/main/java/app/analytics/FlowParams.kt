/*
 * Params for a flow's name, path and parameters; nulls aren't sent.
 */
package app.analytics

class FlowParams(
    flowName: String?,
    path: String?,
    parameters: String?
) :
    EventParams(
        mapOf(
            "flow_name" to flowName,
            "path" to path,
            "parameters" to parameters
        )
    )
