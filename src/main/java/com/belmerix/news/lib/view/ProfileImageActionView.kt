package com.belmerix.news.lib.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import androidx.core.content.res.ResourcesCompat
import app.news.core.util.FeedEntryUtils
import app.resources2.AttrIds
import app.resources2.DrawableIds
import app.resources2.LayoutIds
import app.news.ui.lib.StyleableIds
import app.resources2.ViewIds
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.internal.zzx
import com.makeramen.roundedimageview.RoundedImageView
import java.util.Locale
import q.b.a.b.a

class ProfileImageActionView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    private val iconTint = FeedEntryUtils.resolveColorAttr(context, AttrIds.toolbarIconColor)
    /**
     * Placeholder comes from android:src, falling back to ic_person_outline_black_24dp, and is
     * tinted with the toolbar icon color.
     */
    private val placeholderDrawable = ResourcesCompat.getDrawable(
        resources, context.obtainStyledAttributes(attrs, StyleableIds.ProfileImageActionView)
            .run {
                val resourceId = getResourceId(StyleableIds.ProfileImageActionView_android_src, DrawableIds.ic_person_outline_black_24dp)
                // Recycled before the id is returned, so the TypedArray is never used after this.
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
            // Any FirebaseUser that is not a zzx makes this cast throw ClassCastException.
            val userInfo = (firebaseUser as zzx).b
            var name: String? = userInfo.c
            // The initial is the first character of c, else of f, else "@"; for example "jane"
            // gives "j".
            if (name != null) {
                name = name.substring(0..0)
            } else {
                name = userInfo.f
                if (name != null) {
                    name = name.substring(0..0)
                }
            }
            if (name == null) {
                name = "@"
            }
            // Uppercased with the default locale, so "j" becomes "J"; under a Turkish locale "i"
            // becomes "İ".
            name = name.toUpperCase(Locale.getDefault())
            val rgb = a.c.a(name)
            // Round badge showing the user's initial
            val builder = q.b.a.a.a() as q.b.a.a.b
            // Badge is 48 dp square with 24 sp text, scaled by the system display metrics rather
            // than this context's.
            builder.d = FeedEntryUtils.dpToPixels(48)
            builder.e = FeedEntryUtils.dpToPixels(48)
            builder.i = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24f, Resources.getSystem().displayMetrics).toInt()
            builder.h = Color.WHITE
            builder.j = true
            builder.g = OvalShape()
            builder.b = rgb
            builder.a = name
            // Built before the load starts so the request can be given the badge drawable along
            // with the themed placeholder.
            val drawable = q.b.a.a(builder, null)
            avatarView?.let {
                FeedEntryUtils.glideWith(context)
                    .load(firebaseUser.photoUrl)
                    .Z(drawable)
                    .b0(drawable)
                    .f0(placeholderDrawable)
                    .into(it)
            }
        } else {
            // Without a user, only the tinted placeholder is shown.
            avatarView?.setImageDrawable(placeholderDrawable)
        }
    }
}
