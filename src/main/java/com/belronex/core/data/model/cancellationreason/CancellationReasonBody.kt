/*
 * JSON body for a cancellation: reason code serialized as cancellationReason, plus optional
 * comment.
 */
package com.belronex.core.data.model.cancellationreason

import com.google.gson.annotations.SerializedName

data class CancellationReasonBody(
    @SerializedName("cancellationReason")
    val reasonCode: String,
    @SerializedName("comment")
    val comment: String? = null
)
