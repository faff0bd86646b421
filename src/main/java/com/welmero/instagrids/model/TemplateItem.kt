package com.welmero.instagrids.model

/** One grid shape as the seed file template.json gives it (three columns by [numberOfRow] rows). */
class TemplateItem {
    var numberOfRow: Int = 0
    var hasColor: String? = null
    var matrix: String? = null
    var modifyTime: String? = null
    var orderId: String? = null
    var templateId: String? = null
}
