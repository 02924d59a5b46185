/*
 * Stands in for the system media session service in Robolectric tests. A session is registered by
 * its token when its callback is set, and controllers are recorded as they are constructed. A
 * transport command on a controller is invoked on the callback stub of the session with the same
 * token, with the caller's package, pid and uid prepended. Metadata set on a session is pushed to
 * every recorded controller holding the same token.
 */
package com.belmerix.news

import android.content.Context
import android.media.MediaMetadata
import android.media.session.MediaController
import android.media.session.MediaSession
import android.os.Bundle
import android.os.Handler
import android.os.Process
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaController
import org.robolectric.shadows.ShadowMediaSession
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import java.util.IdentityHashMap

/**
 * The device's media session service, which Robolectric leaves out: a controller's transport command
 * reaches the callback of the session its token names, as the system passes it on (ISessionCallback),
 * and the session's metadata reaches its controllers.
 */
object ShadowMediaSessions {
    /**
     * IdentityHashMap keys on the Token object itself, so a lookup finds a session only through
     * the same Token instance the session handed out.
     */
    private val sessions = IdentityHashMap<MediaSession.Token, MediaSession>()
    private val controllers = mutableListOf<MediaController>()

    @ForType(MediaSession::class)
    private interface SessionReflector {
        @Direct
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?)

        @Direct
        fun setMetadata(metadata: MediaMetadata?)
    }

    @Implements(MediaSession::class)
    class Session : ShadowMediaSession() {
        @RealObject
        private lateinit var session: MediaSession

        @Implementation
        fun setCallback(callback: MediaSession.Callback?, handler: Handler?) {
            // Registration happens only here, so a session that never sets a callback is not found
            // by transport commands.
            sessions[session.sessionToken] = session
            reflector(SessionReflector::class.java, session).setCallback(callback, handler)
        }

        @Implementation
        fun setMetadata(metadata: MediaMetadata?) {
            reflector(SessionReflector::class.java, session).setMetadata(metadata)
            // Controllers are matched by token reference, consistent with the identity map.
            controllers.filter { it.sessionToken === session.sessionToken }
                .forEach { Shadow.extract<ShadowMediaController>(it).executeOnMetadataChanged(metadata) }
        }
    }

    @Implements(MediaController::class)
    class Controller : ShadowMediaController() {
        @RealObject
        private lateinit var controller: MediaController

        @Implementation
        override fun __constructor__(context: Context, token: MediaSession.Token) {
            super.__constructor__(context, token)
            controllers += controller
        }
    }

    @Implements(MediaController.TransportControls::class)
    class TransportControls {
        @RealObject
        private lateinit var controls: MediaController.TransportControls

        private fun send(command: String, vararg args: Any?) {
            // this$0 is the field through which the inner TransportControls instance refers to its
            // outer MediaController.
            val controller = controls.javaClass.getDeclaredField("this$0").apply { isAccessible = true }.get(controls) as MediaController
            val stub = MediaSession::class.java.getDeclaredField("mCbStub").apply { isAccessible = true }.get(sessions[controller.sessionToken])
            // For onPlay this gives three arguments (package, pid, uid); playFromMediaId adds two
            // more, so the name together with a count of five selects the matching stub method.
            val callArgs = arrayOf<Any?>(controller.packageName, Process.myPid(), Process.myUid(), *args)
            stub.javaClass.methods.single { it.name == command && it.parameterCount == callArgs.size }.invoke(stub, *callArgs)
        }

        @Implementation
        fun play() = send("onPlay")

        @Implementation
        fun pause() = send("onPause")

        @Implementation
        fun playFromMediaId(mediaId: String, extras: Bundle?) = send("onPlayFromMediaId", mediaId, extras)

        @Implementation
        fun sendCustomAction(action: String, args: Bundle?) = send("onCustomAction", action, args)
    }
}
