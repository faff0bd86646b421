/*
 * Defines the preset color filters, each with an id, a display title and a FloatArray built by
 * toFilterArray from a comma-separated string. All the arrays are built once, when the enum class
 * is first initialized, so an exception in toFilterArray would make every use of ColorFilterItem
 * fail. Ids equal ordinals, running from 0 through 38.
 */
package com.welmero.instagrids.editor.mystickers.model

import unnamed.toFilterArray

/**
 * filterArray holds one array per entry for the life of the class, and every caller gets that same
 * instance, so writing into its elements changes the filter for every later reader.
 */
enum class ColorFilterItem(val id: Int, val title: String, val filterArray: FloatArray) {
    /**
     * NORMAL is the only entry built from an empty string; its array is whatever toFilterArray
     * returns for that input.
     */
    NORMAL(0, "Normal", "".toFilterArray()),
    /**
     * Each F entry passes ten comma-separated integers, some of them negative like -18944 here; a
     * new preset should follow the same ten-value layout.
     */
    F1(1, "F1", "50,50,56,50,37,43,5,-18944,50,50".toFilterArray()),
    F2(2, "F2", "50,50,50,55,50,51,5,-10240,50,50".toFilterArray()),
    F3(3, "F3", "43,58,60,50,42,51,17,-10240,50,50".toFilterArray()),
    F4(4, "F4", "42,56,50,50,61,51,0,-10240,50,50".toFilterArray()),
    F5(5, "F5", "43,58,59,50,46,51,1,-10240,50,50".toFilterArray()),
    F6(6, "F6", "50,50,0,50,58,37,31,-25344,50,50".toFilterArray()),
    F7(7, "F7", "50,50,0,50,66,293,0,-2031361,50,50".toFilterArray()),
    F8(8, "F8", "41,56,0,50,62,217,0,-16752129,50,100".toFilterArray()),
    F9(9, "F9", "41,56,0,50,50,217,0,-16752129,50,100".toFilterArray()),
    F10(10, "F10", "71,50,0,33,50,217,0,-16752129,50,100".toFilterArray()),
    F11(11, "F11", "20,71,0,57,50,217,0,-16752129,50,100".toFilterArray()),
    F12(12, "F12", "64,54,0,57,50,51,0,-10240,50,0".toFilterArray()),
    F13(13, "F13", "29,60,0,54,50,50,0,0,50,50".toFilterArray()),
    F14(14, "F14", "46,50,54,50,54,326,8,-65392,50,50".toFilterArray()),
    F15(15, "F15", "50,55,57,50,62,146,26,-16711826,30,50".toFilterArray()),
    F16(16, "F16", "60,50,57,54,50,152,0,-16711801,50,50".toFilterArray()),
    F17(17, "F17", "54,50,41,50,63,14,6,-50432,50,50".toFilterArray()),
    F18(18, "F18", "50,50,50,50,35,51,33,-10240,50,50".toFilterArray()),
    F19(19, "F19", "32,65,32,50,28,51,33,-10240,50,50".toFilterArray()),
    F20(20, "F20", "32,67,50,50,35,51,33,-10240,50,50".toFilterArray()),
    F21(21, "F21", "32,67,18,50,35,51,33,-10240,30,50".toFilterArray()),
    F22(22, "F22", "41,50,50,50,66,346,0,-65477,36,50".toFilterArray()),
    F23(23, "F23", "50,50,59,50,35,51,33,-10240,30,50".toFilterArray()),
    F24(24, "F24", "50,50,50,50,50,51,14,-10240,50,50".toFilterArray()),
    F25(25, "F25", "41,50,58,50,43,45,0,-16640,45,50".toFilterArray()),
    F26(26, "F26", "37,55,50,50,35,51,33,-10240,30,50".toFilterArray()),
    F27(27, "F27", "42,58,50,50,50,242,11,-16252673,50,50".toFilterArray()),
    F28(28, "F28", "38,50,50,54,54,50,12,-11264,50,50".toFilterArray()),
    F29(29, "F29", "63,43,10,50,36,38,40,-24320,50,50".toFilterArray()),
    F30(30, "F30", "50,50,31,50,50,69,20,-2556160,50,50".toFilterArray()),
    F31(31, "F31", "41,50,59,50,37,45,14,-16640,37,50".toFilterArray()),
    F32(32, "F32", "40,57,38,50,64,346,12,-65477,30,50".toFilterArray()),
    F33(33, "F33", "50,50,0,50,35,51,33,-10240,50,50".toFilterArray()),
    F34(34, "F34", "50,50,13,50,58,184,33,-16716289,50,50".toFilterArray()),
    F35(35, "F35", "59,65,20,50,35,17,50,-47104,30,50".toFilterArray()),
    F36(36, "F36", "54,50,0,54,28,350,19,-65494,50,50".toFilterArray()),
    F37(37, "F37", "42,50,41,50,45,43,21,-18944,50,50".toFilterArray()),
    /**
     * For every F entry the title repeats the constant's name, but it is a separate literal, so
     * renaming a constant does not change the title that is shown.
     */
    F38(38, "F38", "34,50,18,50,72,228,16,-16763905,50,50".toFilterArray()),
}
