package com.garvolor.casts.lib.ui.common.web

/** The FAQ page, in the web screen. */
class FaqActivity : WebViewActivity()
