package ru.bs.bsgo.premium

/**
 * Helper for formatting numbers with at least two digits.
 */
object TwoDigitFormatter {

    /**
     * Pads single digits with a zero, e.g. 7 becomes "07" and 12 stays "12".
     */
    fun formatTwoDigits(value: Int): String = if (value < 10) "0$value" else value.toString()
}
