package com.lorlabex.amortiza.data

import java.util.Date
import java.util.UUID

// ============================================================================
// DOMAIN MODELS
// ============================================================================

data class ExtraPayment @JvmOverloads constructor(
    val date: Date,
    var amount: Double,
    val id: String = UUID.randomUUID().toString()
)
