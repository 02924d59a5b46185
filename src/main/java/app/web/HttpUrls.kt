package app.web

import okhttp3.HttpUrl

fun HttpUrl.isHttp(): Boolean = scheme == "http" || scheme == "https"
