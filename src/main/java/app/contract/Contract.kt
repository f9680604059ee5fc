package app.contract

/**
 * Root marker type with no members; [Node], [Leaf] and [Holder] are grouped under it.
 */
interface Contract
