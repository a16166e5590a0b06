/*
 * Holds stateless drawing helpers built on class_327 widths from method_1727. The ellipsize and
 * wrap functions fit strings to a pixel width, while centered and rightAligned shift x by the
 * measured width. feedback shades a Hotspot's rectangle, and drawIcon draws an icon id either as a
 * .png texture or as an item.
 */
package dev.calnerix.ashop.client.ui

import net.minecraft.class_1792
import net.minecraft.class_1799
import net.minecraft.class_1802
import net.minecraft.class_2960
import net.minecraft.class_327
import net.minecraft.class_332
import net.minecraft.class_7923

object Paint {

    /**
     * A string that fits is returned unchanged. Otherwise it is cut to maxWidth minus the ellipsis
     * width and the ellipsis is appended, and "" is returned when even the ellipsis does not fit.
     */
    fun ellipsize(tr: class_327, s: String, maxWidth: Int): String {
        if (maxWidth <= 0) return ""
        if (tr.method_1727(s) <= maxWidth) return s
        val room = maxWidth - tr.method_1727(ELLIPSIS)
        if (room <= 0) return ""
        return tr.method_27523(s, room) + ELLIPSIS
    }

    /**
     * Wrapping is greedy on single spaces. A word moves to a new line only when the current line
     * is non-empty, so one word wider than width stays whole on its own line. An empty input
     * yields one empty line so that blank lines are preserved.
     */
    private fun wrapLine(tr: class_327, line: String, width: Int): List<String> {
        if (line.isEmpty()) return listOf("")
        val out = ArrayList<String>()
        var current = StringBuilder()
        for (word in line.split(' ')) {
            val candidate = if (current.isEmpty()) word else "$current $word"
            if (tr.method_1727(candidate) > width && current.isNotEmpty()) {
                out.add(current.toString())
                current = StringBuilder(word)
            } else {
                current = StringBuilder(candidate)
            }
        }
        if (current.isNotEmpty() || out.isEmpty()) out.add(current.toString())
        return out
    }

    fun wrap(tr: class_327, lines: List<String>, width: Int): List<String> {
        val destination = ArrayList<String>()
        for (line in lines) destination.addAll(wrapLine(tr, line, width))
        return destination
    }

    fun wrapClamped(tr: class_327, lines: List<String>, width: Int, maxLines: Int): List<String> {
        val all = wrap(tr, lines, width)
        if (all.size <= maxLines) return all
        if (maxLines <= 0) return emptyList()
        return all.take(maxLines - 1) + ellipsize(tr, all.getOrNull(maxLines - 1) ?: "", width)
    }

    fun centered(g: class_332, tr: class_327, s: String, cx: Int, y: Int, color: Int, shadow: Boolean = true) {
        g.method_51433(tr, s, cx - tr.method_1727(s) / 2, y, color, shadow)
    }

    fun rightAligned(g: class_332, tr: class_327, s: String, rightX: Int, y: Int, color: Int, shadow: Boolean = true) {
        g.method_51433(tr, s, rightX - tr.method_1727(s), y, color, shadow)
    }

    /**
     * A disabled Hotspot is shaded regardless of input, pressed outranks hovered, and an idle
     * enabled one gets nothing.
     */
    fun feedback(g: class_332, h: Hotspot, hovered: Boolean, pressed: Boolean) {
        when {
            !h.enabled -> g.method_25294(h.x, h.y, h.x + h.w, h.y + h.h, Tint.DISABLED)
            pressed -> g.method_25294(h.x, h.y, h.x + h.w, h.y + h.h, Tint.PRESS)
            hovered -> g.method_25294(h.x, h.y, h.x + h.w, h.y + h.h, Tint.HOVER)
        }
    }

    /**
     * Blank, unparsable and unregistered ids, as well as ids that resolve to
     * class_1802.field_8162, all fall back to class_1802.field_8407.
     */
    fun itemFor(iconId: String?): class_1792 {
        val id = iconId?.trim()?.takeIf { it.isNotEmpty() }?.let { class_2960.method_12829(it) } ?: return class_1802.field_8407
        val item = class_7923.field_41178.method_17966(id).orElse(class_1802.field_8407)
        return if (item == class_1802.field_8162) class_1802.field_8407 else item
    }

    // Only ids pointing at a .png are treated as custom textures
    private fun customIconTexture(iconId: String?): class_2960? {
        val id = iconId?.trim()?.takeIf { it.isNotEmpty() }?.let { class_2960.method_12829(it) } ?: return null
        return if (id.method_12832().endsWith(".png")) id else null
    }

    /**
     * After translating to (cx, cy), it draws at -8,-8, so a 16×16 icon is centred on that point
     * and grows by scale. Region and texture size are both CUSTOM_ICON_RES, so the whole 512×512
     * image is drawn into 16×16. The pop undoes the transform for later drawing.
     */
    fun drawIcon(g: class_332, iconId: String?, cx: Int, cy: Int, scale: Int) {
        val pose = g.method_51448()
        pose.method_22903()
        pose.method_46416(cx.toFloat(), cy.toFloat(), 0f)
        if (scale != 1) pose.method_22905(scale.toFloat(), scale.toFloat(), 1f)
        val texture = customIconTexture(iconId)
        if (texture != null) {
            g.method_25293(texture, -8, -8, 16, 16, 0f, 0f, CUSTOM_ICON_RES, CUSTOM_ICON_RES, CUSTOM_ICON_RES, CUSTOM_ICON_RES)
        } else {
            g.method_51427(class_1799(itemFor(iconId)), -8, -8)
        }
        pose.method_22909()
    }

    private const val ELLIPSIS = "..."
    private const val CUSTOM_ICON_RES = 512
}
