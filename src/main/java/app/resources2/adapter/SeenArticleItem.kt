/*
 * Row item wrapping one ArticleHistoryEntry as view type 2 for MyNewsAdapter.
 */
package app.resources2.adapter

import com.belmerix.news.lib.model.ArticleHistoryEntry

class SeenArticleItem(val entry: ArticleHistoryEntry) : AdapterItem(2)
