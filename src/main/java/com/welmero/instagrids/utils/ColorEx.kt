package com.welmero.instagrids.utils

object ColorEx {

    /**
     * 100 "#RRGGBB" entries: ten rows of ten, each row from lightest to darkest. The first row
     * runs from white to black. Entries carry no alpha digits.
     */
    val popularColorHexes: List<String> = listOf(
        // رنگ‌های خنثی و پایدار
        "#FFFFFF", "#E3E3E3", "#C6C6C6", "#AAAAAA", "#8E8E8E",
        "#717171", "#555555", "#393939", "#1C1C1C", "#000000",

        // قرمز و ارغوانی
        "#FDF2F2", "#F9DCDC", "#F4BDBD", "#ED9191", "#E66565",
        "#DF3A3A", "#C52020", "#9A1919", "#6E1212", "#420B0B",

        // نارنجی و زرد پرتقالی
        "#FDF6F2", "#F9E8DC", "#F4D3BD", "#EDB691", "#E69965",
        "#DF7C3A", "#C56220", "#9A4C19", "#6E3712", "#42210B",

        // زرد و سبزشنی
        "#FDFBF2", "#F9F5DC", "#F4EDBD", "#EDE191", "#E6D565",
        "#DFC93A", "#C5AF20", "#9A8819", "#6E6112", "#423A0B",

        // سبز روشن
        "#F7FDF2", "#EBF9DC", "#D9F4BD", "#BFED91", "#A6E665",
        "#8CDF3A", "#73C520", "#599A19", "#406E12", "#26420B",

        // سبز دریایی
        "#F2FDF6", "#DCF9E6", "#BDF4D0", "#91EDB0", "#65E690",
        "#3ADF71", "#20C557", "#199A44", "#126E30", "#0B421D",

        // فیروزه‌ای
        "#F2FDFB", "#DCF9F4", "#BDF4EB", "#91EDDE", "#65E6D1",
        "#3ADFC3", "#20C5AA", "#199A84", "#126E5E", "#0B4239",

        // آبی آسمانی
        "#F2FAFD", "#DCF2F9", "#BDE7F4", "#91D6ED", "#65C6E6",
        "#3AB6DF", "#209CC5", "#19799A", "#12576E", "#0B3442",

        // آبی تیره
        "#F2F6FD", "#DCE6F9", "#BDD0F4", "#91B0ED", "#6590E6",
        "#3A71DF", "#2057C5", "#19449A", "#12306E", "#0B1D42",

        // بنفش
        "#F9F2FD", "#EFDCF9", "#E2BDF4", "#CF91ED", "#BB65E6",
        "#A83ADF", "#8E20C5", "#6F199A", "#4F126E", "#2F0B42"
    )

    /**
     * 51 "#RRGGBB" entries, grouped by hue and then grays. "#FFFFFF" also appears in
     * popularColorHexes.
     */
    val vividColorHexes: List<String> = listOf(
// پالت رنگی تند، خاص و حساس
        "#FF3B30", // red (iOS alert)
        "#FF6B6B", // salmon (danger/tension)
        "#D72638", // crimson (deep alarm)
        "#E63946", // bright red (urgent)

        "#FF9500", // bright orange (warning)
        "#FFB74D", // soft orange (caution)
        "#F57C00", // strong orange (significant alert)
        "#FF7043", // coral (emotion/warning)

        "#FFD60A", // yellow (alert)
        "#FFEB3B", // progress/warning
        "#FBC02D", // stronger yellow (highlight)
        "#FFC107", // accent yellow

        "#34C759", // green (success)
        "#81C784", // soft green
        "#4CAF50", // standard green
        "#2ECC71", // vibrant green
        "#26A69A", // teal-green

        "#007AFF", // blue (iOS system)
        "#42A5F5", // light blue
        "#2196F3", // blue main
        "#1565C0", // strong blue
        "#0A84FF", // vibrant blue

        "#AF52DE", // purple (iOS magic color)
        "#9C27B0", // material purple
        "#BA68C8", // soft purple
        "#D0A2F7", // lilac (light purple)
        "#7E57C2", // deep purple

        "#FF2D55", // crimson pink (alert/on)
        "#F06292", // hot pink
        "#E91E63", // strong pink
        "#FF80AB", // soft pink

        "#8D6E63", // brown (represent product)
        "#795548", // dark brown
        "#BCAAA4", // soft brown
        "#A1887F", // gray-brown

        "#9E9E9E", // gray
        "#BDBDBD", // light gray
        "#616161", // dark gray
        "#424242", // very dark non-black
        "#E0E0E0", // very light gray
        "#FFFFFF", // white
        "#F5F5F5", // background light gray
        "#FAFAFA", // background very light

        "#00BCD4", // cyan
        "#4DD0E1", // soft cyan
        "#80DEEA", // very soft cyan
        "#009688", // teal
        "#FF4081", // bright pink-red
        "#448AFF", // vivid blue
        "#69F0AE", // successful green
        "#FFAB40", // bright orange yellow
    )
}
