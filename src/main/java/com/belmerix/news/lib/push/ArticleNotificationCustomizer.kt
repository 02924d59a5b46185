/*
 * Customizes an incoming article push before it is shown. The extender sets auto-cancel, the
 * accent color and the channel, then on API 26 and above builds custom collapsed, heads-up and
 * expanded layouts from the push's JSON payload. The article image is fetched synchronously
 * through Glide. Whether it loaded decides which expanded layout is used and whether the collapsed
 * image area is hidden. Any failure in the custom-view block leaves the builder with only the
 * basic settings.
 */
package com.belmerix.news.lib.push

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.resources2.R
import com.belmerix.launcher3.util.FeedEntryUtils
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.onesignal.OSMutableNotification
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import org.json.JSONObject

class ArticleNotificationCustomizer(
    private val channelId: String,
    private val articleJson: JSONObject,
    private val channelName: String,
    notification: OSNotification,
    private val context: Context,
    displayBuilder: OSMutableNotification,
    event: OSNotificationReceivedEvent
) : NotificationCompat.Extender {

    /**
     * Returns the same builder it was given. If "title" or "article_url" is missing, getString
     * throws, the outer runCatching swallows the error, and no custom views are set.
     */
    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder {
        builder.setAutoCancel(true)
        builder.setColor(ContextCompat.getColor(context, R.color.colorAccent))
        builder.setChannelId(channelId)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            runCatching {
                val title = articleJson.getString("title")
                val articleUri = Uri.parse(articleJson.getString("article_url"))
                val source = articleUri.host?.removePrefix("www.")

                // Blocks on get() until the image loads or fails. A missing "image_url", a load
                // error or a decode error all give null instead of dropping the custom views.
                val fullBitmap = runCatching {
                    FeedEntryUtils.requestManager(context).asBitmap()
                        .diskCacheStrategy(diskCacheStrategy)
                        .downsample(DownsampleStrategy.AT_MOST)
                        .load(articleJson.getString("image_url"))
                        .submit(IMAGE_WIDTH, IMAGE_HEIGHT)
                        .get()
                }.getOrNull()

                val contentView = RemoteViews(context.packageName, R.layout.notification_template_article).also {
                    if (fullBitmap != null) it.setImageViewBitmap(R.id.image, fullBitmap)
                    else it.setViewVisibility(R.id.image_container, View.GONE)
                    it.setImageViewResource(R.id.small_image, R.mipmap.ic_launcher)
                    it.setTextViewText(R.id.title, channelName)
                    it.setTextViewText(R.id.reason, "")
                    it.setTextViewText(R.id.text, title)
                }
                builder.setCustomContentView(contentView)

                // The same RemoteViews instance backs both the content and the heads-up view.
                builder.setCustomHeadsUpContentView(contentView)

                // With a bitmap, the full-image layout is used and filled. Without one, the
                // no-image layout is used and R.id.image is left untouched.
                builder.setCustomBigContentView(RemoteViews(
                    context.packageName,
                    if (fullBitmap != null) R.layout.notification_template_article_full_image else R.layout.notification_template_article_no_image
                ).also {
                    if (fullBitmap != null) it.setImageViewBitmap(R.id.image, fullBitmap)
                    it.setImageViewResource(R.id.icon, R.mipmap.ic_launcher)
                    // Each text is also written to its matching _shadow view, so both copies
                    // always show the same string.
                    it.setTextViewText(R.id.topic, channelName)
                    it.setTextViewText(R.id.topic_shadow, channelName)
                    it.setTextViewText(R.id.title, title)
                    it.setTextViewText(R.id.title_shadow, title)
                    it.setTextViewText(R.id.source, source)
                    it.setTextViewText(R.id.source_shadow, source)
                })
            }
        }
        return builder
    }

    companion object {
        private const val IMAGE_WIDTH = 480
        private const val IMAGE_HEIGHT = 320
        /**
         * ALL keeps both the downloaded source and the resized result in Glide's disk cache, so
         * repeated pushes with the same image can skip the download.
         */
        private val diskCacheStrategy = DiskCacheStrategy.ALL
    }
}
