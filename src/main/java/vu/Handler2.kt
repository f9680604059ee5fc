package vu

/**
 * A handler that [app.net.NetUtils] registers as; the app calls nothing on it through this type,
 * so it declares no members of its own (the binding is declared by [y7.Targetable]).
 */
interface Handler2
