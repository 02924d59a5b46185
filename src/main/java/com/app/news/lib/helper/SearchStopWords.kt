package com.app.news.lib.helper

/** Words too common to make a related-articles query. */
object SearchStopWords {
    val words = listOf(
        "a", "an", "and", "are", "as", "at", "be", "by", "for", "from", "has", "have", "in", "is", "it", "its",
        "of", "on", "or", "that", "the", "this", "to", "was", "were", "will", "with", "after", "over", "new"
    )
}
