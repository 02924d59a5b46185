package app.resources2.adapter.item

/** A row of an article list; [type] is its view type. */
interface ListRow {
    val type: Int
}
