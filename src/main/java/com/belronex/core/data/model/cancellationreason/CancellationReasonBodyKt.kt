/*
 * Maps a domain cancellation reason to its request body; the type's name becomes the code.
 */
@file:JvmName("CancellationReasonBodyKt")

package com.belronex.core.data.model.cancellationreason

import domain.cancellation.DomainCancellationReason

fun DomainCancellationReason.toCancellationReasonBody() = CancellationReasonBody(
    this.cancellationReasonType.name,
    this.commentText
)
