/*
 * Base charge entry whose members are open, so subclasses such as the promo charge override them.
 */
package app.history.model

open class HistoryDetailsChargeModel(open val value: String, open val title: String?, open val type: Int)
