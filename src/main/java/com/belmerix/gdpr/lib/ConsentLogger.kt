package com.belmerix.gdpr.lib

import com.michaelflisar.gdprdialog.GDPR
import timber.log.Timber

/**
 * Sends the dialog library's log calls to Timber: debug() as debug, error() as error with its throwable.
 */
class ConsentLogger : GDPR.ILogger {
  override fun debug(tag: String, info: String) {
    Timber.d("GDPR Dialog: $tag $info")
  }

  override fun error(tag: String, msg: String, tr: Throwable) {
    Timber.e(tr,"GDPR Dialog: $tag $msg")
  }
}
