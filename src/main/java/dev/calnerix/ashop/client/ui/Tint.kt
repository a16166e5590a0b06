/*
 * Shared colour constants for the client UI; HOVER, PRESS, DISABLED, SELECTED and OUTLINE include
 * an alpha byte, while the remaining values are plain RGB.
 */
package dev.calnerix.ashop.client.ui

public object Tint {

    public const val HOVER: Int = 0x33FFFFFF

    public const val PRESS: Int = 0x40000000

    public val DISABLED: Int = 0x99182838.toInt()

    public val SELECTED: Int = 0x28FFFFFF

    public val OUTLINE: Int = 0xFF7EE7E5.toInt()

    public const val WHITE: Int = 0xFFFFFF

    public const val BODY: Int = 0xC7C7C7

    public const val GREEN_PRICE: Int = 0x4EE986

    public const val YELLOW_PRICE: Int = 0xF5C907

    public const val GRAY_DISABLED: Int = 0x7A8C99
}
