package io.github.inflationx.calligraphy3

import io.github.inflationx.viewpump.Interceptor

/** Calligraphy with the app's configuration: a view's fontPath attribute names its font. */
class LauncherInterceptor : Interceptor by CalligraphyInterceptor(CalligraphyConfig.Builder().build())
