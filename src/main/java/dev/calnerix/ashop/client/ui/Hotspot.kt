package dev.calnerix.ashop.client.ui

/** A clickable rectangle of a screen; a disabled one takes no click. */
public data class Hotspot(val x: Int, val y: Int, val w: Int, val h: Int, val enabled: Boolean = true) {

    public fun contains(mouseX: Double, mouseY: Double): Boolean =
        mouseX >= x && mouseX < x + w && mouseY >= y && mouseY < y + h
}
