/*
 * Builds a developer options screen of tappable two-line rows, each added to the content container
 * through createInfoRow. The rows show the stored advertising id, the OneSignal user id, a
 * notification log entry and the next notification alarm time. Tapping a row shares its id through
 * a chooser, opens the OneSignal notification dialog, or records notification logs.
 */
package com.belmerix.news.lib.activity

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.common.extensions.preferences
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ViewIds
import app.resources2.notifications.NotificationLogs
import app.ui.listeners.BaseAuthActivity
import com.onesignal.OneSignal
import com.onesignal.OneSignalNotificationDialog
import java.util.Calendar

class DeveloperOptionsActivity : BaseAuthActivity() {
    companion object

    /**
     * The chooser lets the user pick the target app. A null text is still put as the extra.
     */
    private fun shareText(text: String?) {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            type = "text/plain"
        }

        val shareIntent = Intent.createChooser(
            sendIntent,
            getString(ResourceIds.share_with)
        )

        startActivity(shareIntent)
    }

    private fun showNotificationDialog() {
        val dialog = OneSignalNotificationDialog()
        dialog.show(
            supportFragmentManager,
            OneSignalNotificationDialog::class.java.simpleName
        )
    }

    private fun createInfoRow(title: String?, value: String?, action: () -> Unit) : View {
        // Uses the platform two-line list item, inflated without a parent so it gets layout params
        // only when addView attaches it.
        return View.inflate(this, android.R.layout.simple_list_item_2, null).apply {
            findViewById<TextView>(android.R.id.text1)?.apply {
                text = title
            }
            findViewById<TextView>(android.R.id.text2)?.apply {
                text = value
            }

            setOnClickListener {
                action()
            }

            // Resolves the theme's selectableItemBackground as the row's background for touch
            // feedback. The TypedArray is recycled right after reading.
            obtainStyledAttributes(intArrayOf(android.R.attr.selectableItemBackground)).apply {
                background = getDrawable(0)
                recycle()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(LayoutIds.activity_developer_options)
        setSupportActionBar(findViewById(ViewIds.toolbar))
        supportActionBar?.setTitle("Developer Options")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<ViewGroup>(ViewIds.content)?.apply {
            // advertising id
            val advertisingId = settingsStore.getString("advertising_id")
            addView(
                createInfoRow(
                    "Advertising ID:",
                    advertisingId
                ) { shareText(advertisingId) }
            )

            // oneSignal id
            // Without a context deviceState is null, so the row shows no id and sharing sends a
            // null text.
            val deviceState = OneSignal.getDeviceState()
            val oneSignalId = deviceState?.userId
            addView(
                createInfoRow(
                    "OneSignal User ID:",
                    oneSignalId
                ) { shareText(oneSignalId) }
            )

            // notification log
            addView(
                createInfoRow("OS Notification Log", null) {
                    showNotificationDialog()
                }
            )

            // next NotificationAlarm time
            addView(
                createInfoRow(
                    "Next Notification Time:",
                    Calendar.getInstance().run {
                        val timestamp =
                            preferences().getLong("launcher.next_notify_alarm", 0)
                        timeInMillis = timestamp
                        time.toString()
                    }) {
                    // Tapping this row passes the activity to NotificationLogs.record.
                    NotificationLogs.instance()
                        .record(
                            this@DeveloperOptionsActivity
                        )
                }
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // The toolbar's up arrow behaves like the back button.
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
