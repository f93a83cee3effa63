/*
 * Holds premium status, product id, expiry time and endless-offer flag.
 */
package ru.bs.bsgo.helper.item

data class Premium(
    var isPremium: Boolean = false,
    var idPremium: String = "",
    var expireDate: Long = 0,
    var showEndlessSubscription: Boolean = false
) {
}
