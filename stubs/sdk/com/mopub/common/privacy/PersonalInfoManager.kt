// Part of the MoPub stand-in (see ../MoPub.kt): the user's consent as MoPub keeps it.
package com.mopub.common.privacy

class PersonalInfoManager {
    var canCollectPersonalInformation = false; private set
    var allowLegitimateInterest = false; private set

    fun setAllowLegitimateInterest(allow: Boolean) { allowLegitimateInterest = allow }
    fun grantConsent() { canCollectPersonalInformation = true }
    fun revokeConsent() { canCollectPersonalInformation = false }
}
