/*
 * Shows a bottom sheet of actions for one news feed entry: open its source, block that source, or
 * report the article with a reason. The caller sets the entry and listener fields before showing
 * the sheet, and onCreateView reads them to build the view. The open, block and submit buttons do
 * no work themselves; they pass the sheet and entry to the listener. The report flow uses the
 * pager's own child views as pages: report_article moves to page 1 and cancel returns to page 0.
 * DefaultListener dismisses the sheet first, then opens a chooser, saves a blocked NewsSource with
 * an undo snackbar, or logs a report event.
 */
package com.belmerix.news.lib.view

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import app.news.article.FeedLoader
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.NewsSourcesViewModel
import com.belmerix.news.lib.model.FeedEntry
import com.belmerix.news.lib.model.NewsSource
import com.belmerix.launcher3.util.FeedEntryUtils
import com.bumptech.glide.Glide
import timber.log.Timber
import kotlinx.coroutines.launch

class FeedMenuBottomSheet : BottomSheetDialogFragment(), LifecycleObserver {
    /**
     * called from a lifecycle callback
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onActivityStop() {
        // Any exception from dismiss is ignored, so a stop at a point where the sheet cannot be
        // dismissed does not crash.
        try {
            dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The mutable property is copied into a local so it stays smart-cast to non-null inside
        // the click lambdas below.
        val entry = entry
        if (entry == null) {
            runCatching { dismiss() }
            // With no entry, the sheet asks to dismiss itself and falls back to the base class
            // view instead of inflating the menu.
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        val rootView = inflater.inflate(R.layout.bottom_sheet_feed_menu, container, false)
        val viewPager = rootView.findViewById<WrapContentViewPager>(R.id.view_pager)
        viewPager.setEnableAnimation(true)
        // The pages are the ViewPager's existing children from the layout. instantiateItem returns
        // the child at that position instead of inflating one, and isViewFromObject matches by
        // identity.
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int {
                // The page count follows the child count, so a layout with two child views gives
                // pages 0 and 1.
                return viewPager.childCount
            }

            override fun isViewFromObject(view: View, obj: Any): Boolean {
                return view == obj
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                return container.getChildAt(position)
            }
        }

        // show source logo
        Glide.with(requireActivity())
            .load(FeedLoader.logoUri(entry.sourceUrl))
            .placeholder(R.drawable.ic_placeholder_loading)
            .error(R.mipmap.ic_launcher_round)
            .fallback(R.mipmap.ic_launcher_round)
            .into(rootView.findViewById(R.id.source_icon))

        // show source name
        rootView.findViewById<TextView>(R.id.source).text = entry.source

        // open in browser button
        rootView.findViewById<View>(R.id.open_in_browser).setOnClickListener {
            // The listener is read when the click happens, so it can be set after the view is
            // built; a null listener makes the click do nothing.
            listener?.onOpenSourceClicked(this, entry)
        }

        // block source button
        rootView.findViewById<View>(R.id.block_source).setOnClickListener {
            listener?.onBlockSourceClicked(this, entry)
        }

        // page 1
        // report article button
        rootView.findViewById<View>(R.id.report_article).setOnClickListener {
            viewPager.setCurrentItem(1, true)
        }

        // page 2
        // report reason related views
        val reportGroup = rootView.findViewById<ViewGroup>(R.id.report_group)
        val otherReasonInput = rootView.findViewById<EditText>(R.id.input)
        val chipGroup = rootView.findViewById<ChipGroup>(R.id.chip_group)

        // on chip group changed
        chipGroup.setOnCheckedChangeListener { _, checkedId: Int ->
            val customChoice = checkedId == R.id.chip_choice_other
            // Focusing the input for the "other" choice lets the user type a reason at once.
            if (customChoice) otherReasonInput.requestFocus() else otherReasonInput.clearFocus()
            otherReasonInput.visibility = if (customChoice) View.VISIBLE else View.GONE
            otherReasonInput.alpha = if (customChoice) 1f else 0f
            // The transition on reportGroup animates the visibility and alpha changes made in this
            // callback.
            TransitionManager.beginDelayedTransition(reportGroup, null)
            // The OK button is enabled as soon as any chip is checked.
            rootView.findViewById<View>(R.id.button_ok).isEnabled = true
        }

        // cancel report button
        rootView.findViewById<View>(R.id.button_cancel).setOnClickListener {
            viewPager.setCurrentItem(0, true)
        }

        // submit report button
        rootView.findViewById<View>(R.id.button_ok).setOnClickListener { button: View ->
            val reason = if (chipGroup.checkedChipId == R.id.chip_choice_fake_news) {
                "Fake News"
            } else if (chipGroup.checkedChipId == R.id.chip_choice_clickbait) {
                "Clickbait"
            } else if (chipGroup.checkedChipId == R.id.chip_choice_out_of_date) {
                "Out of Date"
            } else if (chipGroup.checkedChipId == R.id.chip_choice_misleading) {
                "Misleading"
            } else if (chipGroup.checkedChipId == R.id.chip_choice_adult_content) {
                "Adult Content"
            } else {
                // Any checked id other than the five named chips falls through to the typed text,
                // including chip_choice_other and no selection. For example, "  spam " becomes
                // "spam", while blank input sets an error and sends nothing.
                val customReason = otherReasonInput.text.toString().trim()
                if (customReason.isEmpty()) {
                    otherReasonInput.error = "Required"
                    return@setOnClickListener
                }
                customReason
            }

            // Clears an error left over from an earlier empty submit before the report goes to the
            // listener.
            otherReasonInput.error = null
            listener?.onReportArticleClicked(this, entry, reason)
        }

        return rootView
    }

    override fun getTheme(): Int {
        return R.style.NewsBottomSheetDialog
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The dialog is built with the same style that getTheme returns.
        return BottomSheetDialog(requireActivity(), R.style.NewsBottomSheetDialog)
    }

    /**
     * Each callback receives the sheet so an implementation can dismiss it.
     */
    interface Listener {
        fun onOpenSourceClicked(bottomSheet: FeedMenuBottomSheet, entry: FeedEntry)
        fun onBlockSourceClicked(bottomSheet: FeedMenuBottomSheet, entry: FeedEntry)
        fun onReportArticleClicked(bottomSheet: FeedMenuBottomSheet, entry: FeedEntry, reason: String)
    }

    /**
     * Use this to get a default listener implementation.
     */
    open class DefaultListener(private val activity: FragmentActivity) : Listener {
        /**
         * The ViewModel is created lazily and scoped to the activity, so other users of the same
         * activity share it.
         */
        private val viewModel by activity.viewModels<NewsSourcesViewModel>()

        override fun onOpenSourceClicked(bottomSheet: FeedMenuBottomSheet, entry: FeedEntry) {
            bottomSheet.dismiss() // close the bottom sheet
            try {
                // A failure here is caught below and shown as a toast, whether it comes from
                // building the intent or starting the chooser.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(entry.sourceUrl))
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.open_with)))
            } catch (e: Throwable) {
                Timber.e("onOpenSourceClicked: intent error. ${e.message}")
                FeedEntryUtils.showToast(activity, R.string.toast_an_error_occurred)
            }
        }

        override fun onBlockSourceClicked(bottomSheet: FeedMenuBottomSheet, entry: FeedEntry) {
            bottomSheet.dismiss() // close the bottom sheet
            val sourceName = entry.source
            val sourceUrl = entry.sourceUrl
            // Blocking needs both a name and a URL. Without them, the click only closes the sheet.
            if (sourceName == null || sourceName.isEmpty() || sourceUrl == null || sourceUrl.isEmpty()) {
                return
            }
            // The coroutine is tied to the activity's lifecycle scope, so it is cancelled if the
            // activity is destroyed.
            activity.lifecycleScope.launch {
                try {
                    // An existing source keeps its stored fields and only has blocked changed. An
                    // unknown name gets a new NewsSource whose two flags start false.
                    var newsSource = viewModel.findByName(sourceName)
                    if (newsSource == null) {
                        newsSource = NewsSource(sourceName, sourceUrl, false, false)
                    }
                    newsSource.blocked = true
                    viewModel.insert(newsSource)

                    // The snackbar is attached to the activity view with id snackbar_container.
                    // Any exception from the save or the snackbar is handled by the catch below.
                    Snackbar.make(activity.findViewById(R.id.snackbar_container),
                        activity.getString(R.string.blocked_sources_snackbar, newsSource.name),
                        Snackbar.LENGTH_LONG
                    ).setAction(activity.getString(R.string.undo_loud)) {
                        // Undo works on the same NewsSource object, setting blocked back to false
                        // and inserting it again in a new coroutine.
                        activity.lifecycleScope.launch {
                            try {
                                newsSource.blocked = false
                                viewModel.insert(newsSource)
                                Timber.d("onNewsSourceBlocked: revert success")
                            } catch (e: Throwable) {
                                Timber.e("onNewsSourceBlocked: revert error, ${e.message}")
                            }
                        }
                    }.show()

                } catch (e: Throwable) {
                    Timber.e("onBlockSourceClicked: error blocking source, ${e.message}")
                    // The exception is wrapped with a message so the logged report keeps the
                    // original cause.
                    FeedEntryUtils.logException(activity, RuntimeException("error blocking source", e))
                    FeedEntryUtils.showToast(activity, R.string.toast_an_error_occurred)
                }
            }
        }

        override fun onReportArticleClicked(bottomSheet: FeedMenuBottomSheet, entry: FeedEntry, reason: String) {
            bottomSheet.dismiss() // close the bottom sheet
            var reported = false
            try {
                // Title and link are required. A null in either throws at `!!`, which the catch
                // handles with reported still false, so the error toast is shown.
                val extras = hashMapOf(
                    "reason" to reason,
                    "title" to entry.title!!,
                    "url" to entry.link!!
                )

                // Source and source URL are added as extras only when they are non-empty.
                entry.source?.let  {
                    if (it.isNotEmpty()) extras["source"] = it
                }

                entry.sourceUrl?.let {
                    if (it.isNotEmpty()) extras["source_url"] = it
                }

                entry.publishDate?.let {
                    // The publish date is sent as its toString form.
                    extras["publish_date"] = it.toString()
                }

                FeedEntryUtils.logEvent(activity, "report_article", extras)
                // This flag is set only after logEvent returns, so the catch can tell whether the
                // event was sent.
                reported = true

                Snackbar.make(activity.findViewById(R.id.snackbar_container),
                    activity.getString(R.string.toast_report_submitted),
                    Snackbar.LENGTH_LONG
                ).show()
            } catch (e: Throwable) {
                Timber.e("onReportArticleClicked: error. ${e.message}")
                // A report that was not sent is an error; a sent one whose snackbar failed is a toast.
                FeedEntryUtils.showToast(activity, if (reported) R.string.toast_report_submitted else R.string.toast_an_error_occurred)
            }
        }
    }

    /**
     * Plain fields are not saved in the fragment's arguments. A sheet recreated by the system
     * therefore starts with a null entry and dismisses itself in onCreateView.
     */
    var listener: Listener? = null
    var entry: FeedEntry? = null

    companion object
}
