package verification

/**
 * The e-mail screen's verifier is the e-mail edit service the fragment component hands to both the
 * e-mail and the profile screens.
 */
typealias EmailVerifierImpl = emailedit.EmailEditService
