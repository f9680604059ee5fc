/*
 * Three ordered stages of the post-trip tip flow.
 */
package app.tip

enum class TipStage {
    SELECT_TIP,
    CONFIRM_TIP,
    THANK_YOU
}
