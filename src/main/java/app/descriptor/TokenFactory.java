/*
 * Declares a factory method that builds a TokenFactory from an idReference, a key list, a grant
 * type and extra data.
 */
package app.descriptor;

import data.AdditionalData;
import tokens.BaseTokenFactory;
import types.TypeWrapper;

import java.util.ArrayList;

public interface TokenFactory
	extends BaseTokenFactory {

	TokenFactory create(
		TypeWrapper idReference,
		ArrayList tenantKeys,
		TypeWrapper grantType,
		AdditionalData opt
	);
}
