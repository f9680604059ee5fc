/*
 * Declares a token-type interface that adds nothing to TokenType.
 */
package app.descriptor;

import tokens.TokenType;

public interface ConfigurableTokenType
	extends TokenType {}
