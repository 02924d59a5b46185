// Stand-in for the Cast framework's session provider (play-services-cast-framework, not served here)
// under the name the tree's Cast pieces use: a context and the media route category it serves.
package cast.provider

import android.content.Context

/**
 * Unlike the Cast framework's abstract SessionProvider, this stub asks subclasses for no
 * createSession or isSessionResumable.
 */
open class BaseSessionProvider(val context: Context, val category: String)
