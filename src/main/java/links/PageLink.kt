package links

/**
 * One link of a paged response's Link header: the page's [url], its page size [perPage], and its
 * relation [rel] to the current page ("next", "last", ...).
 */
data class PageLink(
    val url: String,
    val perPage: String,
    val rel: String,
)
