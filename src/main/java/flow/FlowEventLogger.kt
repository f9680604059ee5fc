package flow

import navigation.FlowLauncher

/**
 * Holds the launcher through which the support actions open their flows; a flow that is not in
 * the app is logged under this holder's tag.
 */
class FlowEventLogger(val launcher: FlowLauncher)
