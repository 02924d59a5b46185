// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, discontinued and not served): an ad service that
// is never initialised here, so it loads no ads.
package com.mopub.common

import com.mopub.common.privacy.PersonalInfoManager

object MoPub {
    @JvmStatic fun isSdkInitialized() = false
    @JvmStatic fun getPersonalInformationManager(): PersonalInfoManager? = null
}
