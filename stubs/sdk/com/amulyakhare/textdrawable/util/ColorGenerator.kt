// Part of the TextDrawable stand-in (see ../TextDrawable.kt): a colour for each key, the same key
// always getting the same colour of the palette.
package com.amulyakhare.textdrawable.util

class ColorGenerator private constructor(private val colors: List<Int>) {

    /**
     * The library takes the hash's absolute value instead, so negative hashes get other colours.
     */
    fun getColor(key: Any): Int = colors[Math.floorMod(key.hashCode(), colors.size)]

    companion object {
        @JvmField
        val MATERIAL = ColorGenerator(
            listOf(0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7, 0xFF4DD0E1,
                0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65, 0xFFD4E157, 0xFFFFD54F, 0xFFFFB74D, 0xFFA1887F, 0xFF90A4AE)
                .map { it.toInt() }
        )
    }
}
