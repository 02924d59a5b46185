/*
 * Builds the settings list from a preference resource and attaches click handling to each entry by
 * key. FAQ, rating and terms go through ActionClickListener, which picks its behavior from an
 * integer action code. Sharing, feedback and the version entry use inline lambdas. The rating
 * entry starts disabled, and ReviewCompleteListener enables it only after the review service
 * returns a ReviewInfo, which it stores on the fragment. ActionClickListener later uses the
 * fragment's reviewManager and reviewInfo to launch the review flow.
 */
package com.garvolor.casts.lib.ui.settings

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.core.app.ShareCompat
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.garvolor.casts.lib.R
import com.garvolor.casts.lib.ui.common.ReviewFlowCompleteListener
import com.garvolor.casts.lib.ui.common.web.FaqActivity
import com.garvolor.casts.lib.ui.common.web.WebViewActivity
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.OnCompleteListener
import com.google.android.play.core.tasks.Task
import com.belmerix.launcher3.util.FeedEntryUtils
import timber.log.Timber

class SettingsPreferenceFragment : PreferenceFragmentCompat() {
  /**
   * Created while preferences are built and reused later to launch the review flow.
   */
  private var reviewManager: ReviewManager? = null
  /**
   * Filled by ReviewCompleteListener on success; stays null if the request fails.
   */
  private var reviewInfo: ReviewInfo? = null

  override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
    addPreferencesFromResource(R.xml.preferences)

    findPreference<Preference>("pref_faq")?.apply {
      onPreferenceClickListener =
          ActionClickListener(ACTION_FAQ, this, this@SettingsPreferenceFragment)
    }

    findPreference<Preference>("pref_rate_app")?.apply {
      onPreferenceClickListener =
          ActionClickListener(ACTION_RATE_APP, this, this@SettingsPreferenceFragment)
      // Disabled until review info arrives, so a click cannot find reviewInfo null.
      isEnabled = false
      val context = requireActivity()

      reviewManager = ReviewManagerFactory.create(context)
      // Asynchronous: the result arrives later through ReviewCompleteListener.
      val task = reviewManager?.requestReviewFlow()
      task?.addOnCompleteListener(ReviewCompleteListener(this, this@SettingsPreferenceFragment))
    }

    findPreference<Preference>("pref_share_app")?.apply {
      onPreferenceClickListener = Preference.OnPreferenceClickListener {
        try {
          // The share text is built from the app name and this package name.
          val templateTxt = getString(R.string.share_template, getString(R.string.app_name),
              requireActivity().packageName)
          val shareIntent = Intent(Intent.ACTION_SEND)
              .setType("text/plain").putExtra(Intent.EXTRA_TEXT, templateTxt)
          startActivity(Intent.createChooser(shareIntent, getString(R.string.share_with)))

          // The share event is logged only after startActivity returns; a failure skips it and
          // goes to the catch block.
          FeedEntryUtils.logEvent(
              requireActivity(), "app_shared",
              mapOf("from" to "main_settings")
          )
        } catch (e: Exception) {
          // Any failure in building, launching or logging ends here, and the user sees a short
          // toast.
          Timber.e("onCreatePreferences: error sharing app, ${e.message}")
          Toast.makeText(requireActivity(), R.string.toast_activity_not_found,
              Toast.LENGTH_SHORT).show()
        }
        true
      }
    }

    findPreference<Preference>("pref_feedback")?.apply {
      onPreferenceClickListener = Preference.OnPreferenceClickListener {
        val dialogFragment = FeedbackInputDialogFragment()
        // Runs only with non-empty text, after the dialog's OK check.
        dialogFragment.feedbackCallback = { feedback ->
          try {
            ShareCompat.IntentBuilder.from(requireActivity())
                .addEmailTo(getString(R.string.feedback_email))
                .setSubject(getString(R.string.app_name))
                .setText(getString(R.string.feedback_template, "1.0",
                    Build.VERSION.SDK_INT.toString(), Build.MODEL, Build.MANUFACTURER, feedback))
                .setType("text/plain")
                .intent.also { emailIntent ->
                  val resInfo =
                      requireActivity().packageManager.queryIntentActivities(emailIntent, 0)
                  // If an app with this exact package can handle the email intent, the intent is
                  // pinned to it; otherwise it stays open to any handler.
                  for (resolveInfo in resInfo) {
                    if (resolveInfo.activityInfo.packageName == "com.google.android.gm") {
                      emailIntent.setPackage(resolveInfo.activityInfo.packageName)
                    }
                  }
                  startActivity(emailIntent)
                }
          } catch (e: Exception) {
            Timber.e("onCreatePreferences: error sending feedback, ${e.message}")
            Toast.makeText(requireActivity(), R.string.toast_activity_not_found,
                Toast.LENGTH_SHORT).show()
          }
        }
        // The child fragment manager ties the dialog to this fragment's lifecycle.
        dialogFragment.show(childFragmentManager, "feedback_input")
        true
      }
    }

    findPreference<Preference>("pref_tos_pp")?.apply {
      onPreferenceClickListener =
          ActionClickListener(ACTION_TOS_PP, this, this@SettingsPreferenceFragment)
    }

    findPreference<Preference>("pref_app_version")?.apply {
      // The title is set from a fixed version string formatted into the prefix resource.
      title = getString(R.string.app_version_prefix, "1.0")
      onPreferenceClickListener = Preference.OnPreferenceClickListener {
        startActivity(Intent(requireActivity(), OssLicensesMenuActivity::class.java))
        true
      }
    }
  }

  /**
   * One handler for several entries: action chooses the behavior, and target is the preference
   * whose title is passed on or whose enabled state is changed.
   */
  class ActionClickListener(
    private val action: Int,
    private val target: Preference,
    private val fragment: SettingsPreferenceFragment
  ) : Preference.OnPreferenceClickListener {
    override fun onPreferenceClick(preference: Preference): Boolean {
      // An action code outside the three constants does nothing but still counts as handled.
      when (action) {
        ACTION_FAQ -> fragment.requireActivity().let {
          val title = target.title.toString()
          val url = fragment.getString(R.string.faq_url)
          fragment.startActivity(Intent(it, FaqActivity::class.java).putExtra("title", title)
              .putExtra("url", url))
        }
        ACTION_RATE_APP -> {
          // Launch the in-app review flow
          fragment.reviewInfo?.let {
            // Runs only when reviewInfo exists; a missing manager or info skips the launch without
            // error.
            fragment.reviewManager?.launchReviewFlow(fragment.requireActivity(), it)?.let {
              it.addOnCompleteListener(ReviewFlowCompleteListener)
            }
          }

          // Disables the entry after any click, whether or not the flow was launched.
          target.isEnabled = false
        }

        ACTION_TOS_PP -> fragment.requireActivity().let {
          val title = target.title.toString()
          val url = fragment.getString(R.string.tos_url)
          fragment.startActivity(Intent(it, WebViewActivity::class.java).putExtra("title", title)
              .putExtra("url", url))
        }
      }
      // Returning true marks the click as handled.
      return true
    }
  }

  /**
   * Receives the result of requestReviewFlow and enables the rating entry only on success.
   */
  class ReviewCompleteListener(
    private val preference: Preference,
    private val fragment: SettingsPreferenceFragment
  ) : OnCompleteListener<ReviewInfo> {
    override fun onComplete(task: Task<ReviewInfo>) {
      if (task.isSuccessful) {
        fragment.reviewInfo = task.result
        preference.isEnabled = true
      } else {
        // On failure the entry stays disabled for the life of this fragment.
        Timber.w("onCreatePreferences: review info unavailable, ${task.exception?.message}")
      }
    }
  }

  /**
   * Action codes shared by onCreatePreferences and ActionClickListener; each code must match a
   * branch in the when.
   */
  internal companion object {
    const val ACTION_FAQ = 0
    const val ACTION_RATE_APP = 1
    const val ACTION_TOS_PP = 2
  }
}
