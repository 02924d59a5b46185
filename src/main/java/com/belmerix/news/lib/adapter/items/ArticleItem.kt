package com.belmerix.news.lib.adapter.items

import app.resources2.adapter.item.ListRow
import com.belmerix.news.lib.model.FeedEntry

/** An article row: type 1 shows the article's image, type 0 does not. */
class ArticleItem(override val type: Int, val entry: FeedEntry) : ListRow
