package com.belmerix.gdpr.lib

import com.michaelflisar.gdprdialog.GDPR
import timber.log.Timber

/**
 * Sends the dialog library's log calls to Timber: a() as debug, b() as error with its throwable.
 */
class ConsentLogger : GDPR.c_2 {
  override fun a(tag: String, info: String) {
    Timber.d("GDPR Dialog: $tag $info")
  }

  override fun b(tag: String, msg: String, tr: Throwable) {
    Timber.e(tr,"GDPR Dialog: $tag $msg")
  }
}
