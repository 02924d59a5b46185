package com.belmerix.news.lib.deeplinks.annotations

/**
 * Runtime retention lets reflection read this annotation while the app runs.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class NewsShareDeepLink
