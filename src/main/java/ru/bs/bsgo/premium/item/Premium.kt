/*
 * Mutable holder for premium status, its id, expiry value and an endless-subscription display
 * flag.
 */
package ru.bs.bsgo.premium.item

data class Premium(
    var isPremium: Boolean = false,
    var idPremium: String = "",
    var expireDate: Long = 0,
    var showEndlessSubscription: Boolean = false
)
