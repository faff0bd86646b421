package model

/** One page of the template feed for one grid size; info.version names the feed's next page. */
class TemplateResponse(
    val templates: ArrayList<TemplateItem>?,
    val info: Info
) {
    class Info(val version: String)
}
