package action

import app.domain.Effect

/**
 * An action run with the effect that triggered it (null when none did), as handed to the
 * activity exit handler.
 */
typealias ActionProvider = suspend (Effect?) -> Unit
