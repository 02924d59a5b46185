/*
 * Shows the user's avatar as a toolbar action. The photo is loaded from the user's photo URL, and
 * a round coloured initial badge stands in when there is no URL or the load fails. With no user,
 * or while the photo loads, a placeholder icon is shown, tinted with the theme's toolbarIconColor.
 * The placeholder and tint are resolved once at construction, and setFirebaseUser can be called
 * again to switch to another user or clear back to the placeholder.
 */
package com.belmerix.news.lib.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.core.extensions.resolveAttribute
import app.resources2.AttrIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.news.ui.lib.StyleableIds
import app.resources2.ViewIds
import com.amulyakhare.textdrawable.TextDrawable
import com.amulyakhare.textdrawable.util.ColorGenerator
import com.belmerix.launcher3.util.FeedEntryUtils
import com.google.firebase.auth.FirebaseUser
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale

class ProfileImageActionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * This theme colour is used twice: it tints the placeholder and it is the avatar's border
     * colour.
     */
    private val iconTint = context.resolveAttribute(AttrIds.toolbarIconColor)
    /**
     * The placeholder comes from the view's android:src attribute and falls back to
     * ic_person_outline_black_24dp when that is unset. The typed array is recycled inside run once
     * the id has been read, and the tint is applied only if a drawable was found.
     */
    private val placeholderDrawable = ResourcesCompat.getDrawable(
        resources, context.obtainStyledAttributes(attrs, StyleableIds.ProfileImageActionView)
            .run {
                val resourceId = getResourceId(StyleableIds.ProfileImageActionView_android_src, DrawableIds.ic_person_outline_black_24dp)
                recycle()
                return@run resourceId
            }, null)?.apply { setTint(iconTint) }

    private var avatarView: RoundedImageView? = null

    init {
        inflate(context, LayoutIds.profile_image_action_view, this)
        avatarView = findViewById<RoundedImageView>(ViewIds.image).apply {
            setBorderColor(iconTint)
        }
    }

    fun setFirebaseUser(firebaseUser: FirebaseUser?) {
        if (firebaseUser != null) {
            var name: String? = firebaseUser.displayName
            // The initial is the first character of the display name, else of the email, else
            // "@"; for example "jane" gives "j".
            if (name != null) {
                name = name.substring(0..0)
            } else {
                name = firebaseUser.email
                if (name != null) {
                    name = name.substring(0..0)
                }
            }
            if (name == null) {
                name = "@"
            }
            // The device locale is used, so "j" becomes "J". ColorGenerator derives the colour
            // from this key, so every user with the same initial gets the same badge colour.
            name = name.toUpperCase(Locale.getDefault())
            val rgb = ColorGenerator.MATERIAL.getColor(name)
            // Round badge showing the user's initial
            // Badge is 48 dp square with 24 sp text, scaled by the system display metrics rather
            // than this context's.
            // Built before the load starts so the request can be given the badge drawable along
            // with the themed placeholder.
            val drawable = TextDrawable.builder().beginConfig()
                .width(FeedEntryUtils.dp(48))
                .height(FeedEntryUtils.dp(48))
                .fontSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, Resources.getSystem().displayMetrics).toInt())
                .textColor(Color.WHITE)
                .bold()
                .endConfig()
                .buildRound(name, rgb)
            // error covers a failed load and fallback covers a null photo URL; both show the
            // initial badge. The themed placeholder shows while the request is in progress.
            avatarView?.let {
                FeedEntryUtils.requestManager(context)
                    .load(firebaseUser.photoUrl)
                    .error(drawable)
                    .fallback(drawable)
                    .placeholder(placeholderDrawable)
                    .into(it)
            }
        } else {
            // With no user signed in, the avatar goes straight to the themed placeholder without
            // starting a load.
            avatarView?.setImageDrawable(placeholderDrawable)
        }
    }
}
