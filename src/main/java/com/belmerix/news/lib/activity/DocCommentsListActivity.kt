/*
 * Shows one Firestore collection of forum comments as a list, lets a signed-in user post to it,
 * and routes per-comment actions to the top-level functions below. onCreate reads the collection
 * path and optional parent comment from saved state or the intent, builds the list adapter through
 * adapterProvider, wires the input box and submit button, and listens to the raw collection for
 * the toolbar count. Replying or opening a thread starts a new instance of this activity on the
 * comment's own comments subcollection, so each nesting level is its own screen. Votes, posts and
 * reports go out as Firebase callable functions with JSON-encoded requests. Blocking goes through
 * viewModel and then rebuilds the adapter query from blockedUsers.
 */
package com.belmerix.news.lib.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.news.common.util.ForumUserPrefs
import app.ui.listeners.CommentOverflowListener
import app.ui.listeners.DeleteCommentClickListener
import app.ui.listeners.DownVoteCommentCallback
import app.ui.listeners.ReportCommentCallback
import app.ui.listeners.SubmitCommentCallback
import app.ui.listeners.UnblockUsersObserver
import app.ui.listeners.UpVoteCommentCallback
import com.firebase.ui.common.ChangeEventType
import com.firebase.ui.firestore.ChangeEventListener
import com.firebase.ui.firestore.FirestoreRecyclerAdapter
import com.firebase.ui.firestore.FirestoreRecyclerOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.MetadataChanges
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.functions.FirebaseFunctions
import com.belmerix.news.lib.R
import com.belmerix.news.lib.activity.DocCommentsListActivity.DocCommentsListAdapter
import com.belmerix.news.lib.forums.functions.DownVoteForumCommentRequest
import com.belmerix.news.lib.forums.functions.PostForumCommentRequest
import com.belmerix.news.lib.forums.functions.ReportForumCommentRequest
import com.belmerix.news.lib.forums.functions.UpVoteForumCommentRequest
import com.belmerix.news.lib.forums.model.ForumComment
import com.belmerix.news.lib.forums.model.ForumUser
import com.belmerix.news.lib.forums.ui.CommentOverflowBottomSheet
import com.belmerix.news.lib.view.ProgressImageView
import com.belmerix.news.lib.view.TimeAgoTextView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import shared.app.common.util.toForumUser
import shared.app.news.activity.BaseActivity
import timber.log.Timber
import java.util.Date

@AndroidEntryPoint(BaseActivity::class)
class DocCommentsListActivity : Hilt_DocCommentsListActivity() {
    /**
     * Firestore path of the listed collection, e.g. "threads/t1/comments"; set in onCreate before
     * any other use and written out in onSaveInstanceState, and the adapter query, the count
     * listener and the post target are all derived from it.
     */
    lateinit var collectionPath: String

    /**
     * Null on the top-level list; when set, the screen shows replies to this comment, which
     * switches the hint, the subtitle plural and the empty text.
     */
    var parentComment: ForumComment? = null

    /**
     * Top-level adapter, assigned inside onCreate; refreshAdapter swaps its query and does nothing
     * while this is null.
     */
    var adapter: DocCommentsListAdapter? = null

    var progressBar: ProgressBar? = null

    var commentInput: EditText? = null

    var submitButton: ImageView? = null

    /**
     * Blocked uids, read from ForumUserPrefs in onCreate and replaced after a successful block;
     * buildOptions turns them into the not-in filter, while onBindViewHolder reads the prefs
     * directly instead of this field.
     */
    var blockedUsers: Set<String> = hashSetOf()

    val viewModel: UserViewModel by viewModels()

    /**
     * Factory handed to every adapter it creates, so an adapter can build another for a given
     * collection and depth; onCreate calls it with depth 1.
     */
    val adapterProvider: (CollectionReference, depth: Int) -> DocCommentsListAdapter =
        { collectionRef, depth ->
            createDocCommentsAdapter(this, collectionRef, depth)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent so a recreated screen keeps its path; with neither, the
        // screen closes before any layout is set.
        val collectionPath = savedInstanceState?.getString(EXTRA_COLLECTION_PATH)
            ?: intent?.getStringExtra(EXTRA_COLLECTION_PATH)
        if (collectionPath == null) {
            finish()
            return
        }
        this.collectionPath = collectionPath
        // Must be read before the adapter is built, because buildOptions bakes this set into the
        // query.
        blockedUsers = ForumUserPrefs.getBlockedUserIds(this)
        parentComment = savedInstanceState?.getParcelable(EXTRA_PARENT_COMMENT)
            ?: intent?.getParcelableExtra(EXTRA_PARENT_COMMENT)

        setContentView(R.layout.activity_doc_comments_list)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        findViewById<RecyclerView>(R.id.recycler_view)?.run {
            addItemDecoration(DividerItemDecoration(this@DocCommentsListActivity, DividerItemDecoration.VERTICAL))
            // Depth 1 picks COLORS[0] for the stripe of every row on this screen.
            adapter = adapterProvider(
                FirebaseFirestore.getInstance().collection(this@DocCommentsListActivity.collectionPath),
                1
            ).apply {
                // onDataChanged fires after each applied snapshot, including an empty one, so the
                // empty text also appears when the collection has no documents; the other two
                // callbacks do nothing.
                snapshots.addChangeEventListener(object : ChangeEventListener {
                    override fun onChildChanged(
                        type: ChangeEventType,
                        snapshot: DocumentSnapshot,
                        newIndex: Int,
                        oldIndex: Int
                    ) {
                    }

                    override fun onDataChanged() {
                        updateEmptyState(this@DocCommentsListActivity, this@apply)
                    }

                    override fun onError(e: FirebaseFirestoreException) {
                    }
                })
                // Insert and remove events are routed to onChanged so the empty text follows
                // single-row changes as well; range changes and moves are not overridden and do
                // not update it.
                registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                    override fun onChanged() {
                        updateEmptyState(this@DocCommentsListActivity, this@apply)
                    }

                    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                        onChanged()
                    }

                    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                        onChanged()
                    }
                })
                // Stored on the activity so refreshAdapter can later swap this adapter's query.
                this@DocCommentsListActivity.adapter = this
            }
        }

        progressBar = findViewById(R.id.progress_bar)
        commentInput = findViewById(R.id.comment_input)
        submitButton = findViewById(R.id.comment_submit)

        commentInput?.let {
            it.hint =
                if (parentComment == null) it.context.getString(R.string.write_a_comment) else it.context.getString(
                    R.string.write_a_reply
                )
            // The flag is removed from the intent so a recreated activity, which gets the same
            // intent back, does not grab focus a second time.
            if (intent?.getBooleanExtra(EXTRA_SHOW_SOFT_INPUT, false) == true) {
                intent.removeExtra(EXTRA_SHOW_SOFT_INPUT)
                it.doOnGlobalLayout {
                    it.requestFocus()
                }
            }
            @Suppress("EmptyFunctionBlock")
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The button tracks whether the box holds any characters at all; a box of only
                    // spaces still enables it.
                    submitButton?.isEnabled = it.length() > 0
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
        submitButton?.apply {
            // Starts disabled because the box starts empty; onTextChanged enables it on the first
            // character.
            isEnabled = false
            setOnClickListener {
                // Signed-out users are sent to sign in and the typed text stays in the box.
                requireFirebaseUser(this@DocCommentsListActivity) { firebaseUser ->
                    commentInput?.text?.toString()?.let {
                        onSubmitComment(
                            this@DocCommentsListActivity,
                            ForumComment(it, firebaseUser.toForumUser())
                        )
                    }
                }
            }
        }

        // Counts every document in the collection without the blocked-user filter the adapter's
        // query uses, so the subtitle can include comments whose rows are hidden. Passing the
        // activity scopes the listener, so Firestore detaches it when the activity stops.
        FirebaseFirestore.getInstance().collection(this.collectionPath)
            .addSnapshotListener(this, MetadataChanges.EXCLUDE, object : EventListener<QuerySnapshot> {
                override fun onEvent(snapshot: QuerySnapshot?, e: FirebaseFirestoreException?) {
                    // On error the snapshot is null, so the subtitle shows a count of zero and the
                    // error is then logged.
                    val size = snapshot?.documents?.size ?: 0
                    supportActionBar?.subtitle = resources.getQuantityString(
                        if (parentComment == null) R.plurals.n_comments else R.plurals.n_replies,
                        size,
                        size
                    )
                    if (e != null) {
                        Timber.e("onEvent: error. ${e.message}")
                    }
                }
            })
    }

    /**
     * Binds each ForumComment from the FirebaseUI query to a row and forwards each of the five
     * buttons to the callback given for it, along with the comment, its document reference and the
     * bound position. threadDepth only chooses the stripe color of the rows.
     */
    class DocCommentsListAdapter(
        context: Context,
        options: FirestoreRecyclerOptions<ForumComment>,
        val threadDepth: Int,
        val adapterProvider: (CollectionReference, depth: Int) -> DocCommentsListAdapter,
        val onReplyClick: ((View, ForumComment, DocumentReference, position: Int) -> Unit),
        val onUpVoteClick: ((View, ForumComment, DocumentReference, position: Int) -> Unit),
        val onDownVoteClick: ((View, ForumComment, DocumentReference, position: Int) -> Unit),
        val onOverflowClick: ((View, ForumComment, DocumentReference, position: Int) -> Unit),
        val onViewThreadClick: ((View, ForumComment, DocumentReference, position: Int) -> Unit)
    ) : FirestoreRecyclerAdapter<ForumComment, DocCommentsListAdapter.CommentViewHolder>(options) {
        private val layoutInflater = LayoutInflater.from(context)
        val adaptersByReference = mutableMapOf<DocumentReference, DocCommentsListAdapter>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder {
            return CommentViewHolder(
                layoutInflater.inflate(
                    R.layout.activity_doc_comments_list_comment_item,
                    parent,
                    false
                )
            )
        }

        /**
         * position is captured when the row is bound, so a callback reports the position as of the
         * last bind, not of the click.
         */
        override fun onBindViewHolder(holder: CommentViewHolder, position: Int, model: ForumComment) {
            // The reference comes from the live snapshot list rather than the model, because
            // ForumComment itself is used here without its document path.
            val reference = snapshots.getSnapshot(position).reference
            holder.replyButton.setOnClickListener { onReplyClick(it, model, reference, position) }
            holder.upVoteButton.setOnClickListener { onUpVoteClick(it, model, reference, position) }
            holder.downVoteButton.setOnClickListener { onDownVoteClick(it, model, reference, position) }
            holder.overflowButton.setOnClickListener { onOverflowClick(it, model, reference, position) }
            holder.commentThread.setOnClickListener { onViewThreadClick(it, model, reference, position) }
            // Example: depth 1 uses index 0, and depth 9 wraps back to index 0, since COLORS holds
            // eight colors.
            holder.colorView.setBackgroundResource(COLORS[(threadDepth - 1) % COLORS.size])
            holder.displayName.text = model.user.displayName
            holder.createdAt.setDate(Date(model.createdAt))
            holder.text.text = model.text
            holder.upVotes.text = model.upVotes.size.toString()
            // Clears any vote spinner that onUpVoteComment or onDownVoteComment turned on, so a
            // rebind after the vote's document update resets it.
            holder.upVoteImage.setProgressVisible(false)
            holder.downVoteImage.setProgressVisible(false)
            // The reply link reads from commentCount and is removed from layout when there are no
            // replies.
            holder.commentThread.text = holder.itemView.resources.getQuantityString(R.plurals.view_n_replies, model.commentCount, model.commentCount)
            holder.commentThread.visibility = if (model.commentCount > 0) View.VISIBLE else View.GONE
            // The query leaves out at most ten blocked users; the comments of any others are
            // hidden here, on the device.
            holder.itemView.layoutParams.height = if (model.user.uid in ForumUserPrefs.getBlockedUserIds(holder.itemView.context)) 0
                else ViewGroup.LayoutParams.WRAP_CONTENT
        }

        /**
         * Looks up every row view once per holder; outerAdapter gives the owning adapter back to
         * code that only has the holder.
         */
        inner class CommentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val commentCard: View = itemView.findViewById(R.id.comment_card)
            val colorView: View = itemView.findViewById(R.id.color_view)
            val displayName: TextView = itemView.findViewById(R.id.display_name)
            val createdAt: TimeAgoTextView = itemView.findViewById(R.id.created_at)
            val upVotes: TextView = itemView.findViewById(R.id.up_votes)
            val text: TextView = itemView.findViewById(R.id.text)
            val replyButton: View = itemView.findViewById(R.id.button_reply)
            val upVoteButton: View = itemView.findViewById(R.id.button_up_vote)
            val upVoteImage: ProgressImageView = itemView.findViewById(R.id.image_up_vote)
            val downVoteButton: View = itemView.findViewById(R.id.button_down_vote)
            val downVoteImage: ProgressImageView = itemView.findViewById(R.id.image_down_vote)
            val overflowButton: View = itemView.findViewById(R.id.button_overflow)
            val commentThread: TextView = itemView.findViewById(R.id.comment_thread)
            val innerRecyclerView: RecyclerView = itemView.findViewById(R.id.inner_recycler_view)
            val outerAdapter get() = this@DocCommentsListAdapter
        }
    }

    /**
     * The toolbar up arrow acts like the back key, so it returns to the previous thread level
     * rather than a fixed parent screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Saves both values under the keys createIntent uses, which onCreate checks before falling
     * back to the intent.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(
            EXTRA_COLLECTION_PATH,
            collectionPath
        )
        outState.putParcelable(
            EXTRA_PARENT_COMMENT,
            parentComment
        )
    }

    /**
     * Builds FirebaseUI options for a collection using the current blockedUsers; without a filter
     * the rows come newest first. With a filter, uid becomes the first sort key, so rows come
     * grouped by user and createdAt orders only each user's own comments. Example: twelve blocked
     * users puts ten of them, chosen by set iteration order, into the query and leaves the other
     * two to onBindViewHolder.
     */
    fun buildOptions(collectionRef: CollectionReference): FirestoreRecyclerOptions<ForumComment> {
        var ref: Query = collectionRef
        if (blockedUsers.isNotEmpty()) {
            // Firestore's not-in filter takes at most ten values; the adapter hides the rest.
            val users = blockedUsers.toList().take(10)
            // A not-in filter requires the first ordering to be on the same field.
            ref = ref.whereNotIn("user.uid", users).orderBy("user.uid", Query.Direction.ASCENDING)
        }
        ref = ref.orderBy("createdAt", Query.Direction.DESCENDING)
        // setLifecycleOwner makes the adapter start and stop listening with the activity, so
        // nothing here calls startListening.
        return FirestoreRecyclerOptions.Builder<ForumComment>()
            .setQuery(ref, MetadataChanges.EXCLUDE, ForumComment::class.java)
            .setLifecycleOwner(this)
            .build()
    }

    companion object {
        private const val EXTRA_COLLECTION_PATH = "collection_path"

        private const val EXTRA_PARENT_COMMENT = "parent_comment"

        private const val EXTRA_SHOW_SOFT_INPUT = "show_soft_input"

        /**
         * Stripe colors indexed by thread depth minus one, wrapping after eight levels.
         */
        val COLORS = arrayOf(
            R.color.md_red_500,
            R.color.md_yellow_500,
            R.color.md_blue_500,
            R.color.md_purple_500,
            R.color.md_amber_500,
            R.color.md_green_500,
            R.color.md_orange_500,
            R.color.md_cyan_500
        )

        /**
         * Builds the intent that onCreate reads; showSoftInput asks the new screen to focus the
         * comment box once, which onReplyToComment sets and onViewCommentThread does not.
         */
        fun createIntent(
            context: Context,
            collectionRef: CollectionReference,
            parentComment: ForumComment?,
            showSoftInput: Boolean
        ): Intent = Intent(
            context,
            DocCommentsListActivity::class.java
        ).putExtra(
            EXTRA_COLLECTION_PATH,
            collectionRef.path
        ).putExtra(
            EXTRA_PARENT_COMMENT,
            parentComment
        ).putExtra(
            EXTRA_SHOW_SOFT_INPUT,
            showSoftInput
        )
    }
}

/**
 * Wires a new adapter's five callbacks to the top-level handlers below, each bound to the given
 * activity, and queries through buildOptions so the current block list applies.
 */
private fun DocCommentsListActivity.createDocCommentsAdapter(
    activity: DocCommentsListActivity,
    collectionRef: CollectionReference,
    threadDepth: Int
): DocCommentsListAdapter {
    logLocation()
    return DocCommentsListAdapter(
        activity,
        activity.buildOptions(collectionRef),
        threadDepth,
        adapterProvider,
        { v, c, r, p -> onReplyToComment(activity, v, c, r, p) },
        { v, c, r, p -> onUpVoteComment(activity, v, c, r, p) },
        { v, c, r, p -> onDownVoteComment(activity, v, c, r, p) },
        { v, c, r, p -> onShowCommentOverflow(activity, v, c, r, p) },
        { v, c, r, p -> onViewCommentThread(activity, v, c, r, p) }
    )
}

/**
 * Blocks the user through viewModel and, once the returned set contains that uid, stores the set,
 * re-queries the list and shows a snackbar whose lambda calls onUnblockUser.
 */
fun onBlockUser(
    activity: DocCommentsListActivity,
    forumUser: ForumUser
) {
    logLocation()
    requireFirebaseUser(activity) {
        val blockResult = activity.viewModel.blockForumUser(forumUser)
        blockResult.observe(activity, object : Observer<Result<Set<String>>> {
            override fun onChanged(result: Result<Set<String>>) {
                // A failed result, or a set without the uid, leaves the screen unchanged.
                result.getOrNull()?.let { blockedUsers ->
                    if (blockedUsers.contains(forumUser.uid)) {
                        activity.blockedUsers = blockedUsers
                        refreshAdapter(activity)
                        activity.findViewById<ViewGroup>(R.id.snackbar_container)
                            .showSnackbar(R.string.user_blocked) {
                                onUnblockUser(activity, forumUser)
                            }
                    }
                }
                // Observe only the first result.
                blockResult.removeObservers(activity)
            }
        })
    }
}

/**
 * Asks for confirmation first; the confirm dialog gets a DeleteCommentClickListener built around
 * the activity and the comment's document reference.
 */
@Suppress("UNUSED_PARAMETER")
fun onDeleteComment(
    activity: DocCommentsListActivity,
    item: ForumComment,
    docRef: DocumentReference
) {
    logLocation()
    requireFirebaseUser(activity) {
        confirm(
            activity,
            null,
            activity.getString(R.string.confirmation_are_you_sure),
            DeleteCommentClickListener(DeleteCommentContext(activity, docRef))
        ).show()
    }
}

/**
 * Shows a spinner on the clicked view, then calls the downVoteForumComment function with the
 * comment's path; the callback gets the activity and the bound position.
 */
@Suppress("UNUSED_PARAMETER")
private fun onDownVoteComment(
    activity: DocCommentsListActivity,
    view: View,
    item: ForumComment,
    docRef: DocumentReference,
    position: Int
) {
    logLocation()
    requireFirebaseUser(activity) {
        // findViewById searches the clicked view and its children, so the spinner only shows when
        // the image sits inside the button; otherwise the safe call skips it and the vote is still
        // sent.
        view.findViewById<ProgressImageView>(R.id.image_down_vote)?.setProgressVisible(true)
        val request = DownVoteForumCommentRequest(docRef.path)
        FirebaseFunctions.getInstance()
            .getHttpsCallable("downVoteForumComment")
            .call(Json.encodeToString(request))
            .addOnCompleteListener(DownVoteCommentCallback(DownVoteCommentContext(activity, position)))
    }
}

/**
 * Opens a new instance of this screen on the comment's replies. Example: comment
 * "threads/t1/comments/c9" opens "threads/t1/comments/c9/comments" with this comment as parent and
 * the keyboard requested.
 */
@Suppress("UNUSED_PARAMETER")
private fun onReplyToComment(
    activity: DocCommentsListActivity,
    view: View,
    item: ForumComment,
    docRef: DocumentReference,
    position: Int
) {
    logLocation()
    requireFirebaseUser(activity) {
        activity.startActivity(
            DocCommentsListActivity.createIntent(
                activity,
                FirebaseFirestore.getInstance().collection(docRef.path + "/comments"),
                item,
                true
            )
        )
    }
}

/**
 * Sends the comment's path together with the chosen reason to the reportForumComment function.
 */
@Suppress("UNUSED_PARAMETER")
fun onReportComment(
    activity: DocCommentsListActivity,
    item: ForumComment,
    docRef: DocumentReference,
    reason: String
) {
    logLocation()
    requireFirebaseUser(activity) {
        val request = ReportForumCommentRequest(docRef.path, reason)
        FirebaseFunctions.getInstance()
            .getHttpsCallable("reportForumComment")
            .call(Json.encodeToString(request))
            .addOnCompleteListener(ReportCommentCallback(ReportCommentContext(activity)))
    }
}

/**
 * Opens the bottom sheet for one comment without a sign-in check; the sheet gets the comment and a
 * listener built from the activity and the comment's reference, and is tagged with its simple
 * class name.
 */
@Suppress("UNUSED_PARAMETER")
private fun onShowCommentOverflow(
    activity: DocCommentsListActivity,
    view: View,
    item: ForumComment,
    docRef: DocumentReference,
    position: Int
) {
    logLocation()
    val listener = CommentOverflowListener(activity, docRef)
    CommentOverflowBottomSheet().apply { comment = item; this.listener = listener }
        .show(activity.supportFragmentManager, CommentOverflowBottomSheet::class.java.simpleName)
}

/**
 * Locks the input and shows progress while the post is in flight, then sends the comment to
 * postForumComment. Example: on "threads/t1/comments/c9/comments" the request names
 * "threads/t1/comments/c9"; a root-level collection has no parent, so no request goes out. None of
 * the four UI changes is undone in this function.
 */
private fun onSubmitComment(
    activity: DocCommentsListActivity,
    comment: ForumComment
) {
    logLocation()
    requireFirebaseUser(activity) {
        activity.progressBar?.visibility = View.VISIBLE
        activity.commentInput?.error = null
        activity.commentInput?.isEnabled = false
        activity.submitButton?.isEnabled = false
        // Comments are posted against the document that owns the collection.
        FirebaseFirestore.getInstance().collection(activity.collectionPath).parent?.path?.let { path ->
            val request = PostForumCommentRequest(path, comment)
            FirebaseFunctions.getInstance()
                .getHttpsCallable("postForumComment")
                .call(Json.encodeToString(request))
                .addOnCompleteListener(SubmitCommentCallback(SubmitCommentContext(activity)))
        }
    }
}

/**
 * Unblocks through viewModel and hands the result to UnblockUsersObserver, which is given the
 * result holder itself along with the activity and the user.
 */
fun onUnblockUser(
    activity: DocCommentsListActivity,
    forumUser: ForumUser
) {
    logLocation()
    requireFirebaseUser(activity) {
        val unblockResult = activity.viewModel.unblockForumUser(forumUser)
        unblockResult.observe(activity, UnblockUsersObserver(unblockResult, activity, UnblockUserContext(activity, forumUser)))
    }
}

/**
 * Same flow as onDownVoteComment, calling upVoteForumComment, except that the callback also
 * receives docRef.
 */
@Suppress("UNUSED_PARAMETER")
private fun onUpVoteComment(
    activity: DocCommentsListActivity,
    view: View,
    item: ForumComment,
    docRef: DocumentReference,
    position: Int
) {
    logLocation()
    requireFirebaseUser(activity) {
        view.findViewById<ProgressImageView>(R.id.image_up_vote)?.setProgressVisible(true)
        val request = UpVoteForumCommentRequest(docRef.path)
        FirebaseFunctions.getInstance()
            .getHttpsCallable("upVoteForumComment")
            .call(Json.encodeToString(request))
            .addOnCompleteListener(UpVoteCommentCallback(activity, docRef, position))
    }
}

/**
 * Opens the replies like onReplyToComment, but without a sign-in check and without focusing the
 * keyboard, so signed-out users can still read threads.
 */
@Suppress("UNUSED_PARAMETER")
private fun onViewCommentThread(
    activity: DocCommentsListActivity,
    view: View,
    item: ForumComment,
    docRef: DocumentReference,
    position: Int
) {
    activity.startActivity(
        DocCommentsListActivity.createIntent(
            activity,
            FirebaseFirestore.getInstance().collection(docRef.path + "/comments"),
            item,
            false
        )
    )
}

/**
 * Smooth-scrolls the list to its first row; does nothing when the list or its layout manager is
 * missing.
 */
fun scrollToTop(activity: DocCommentsListActivity) {
    activity.findViewById<RecyclerView>(R.id.recycler_view)?.let {
        it.layoutManager?.smoothScrollToPosition(it, RecyclerView.State(), 0)
    }
}

/**
 * Chooses the empty text by whether this screen shows replies, and shows it only when the adapter
 * has no rows; itemCount includes rows collapsed to zero height for blocked users.
 */
private fun updateEmptyState(
    activity: DocCommentsListActivity,
    adapter: DocCommentsListAdapter
) {
    activity.findViewById<TextView>(R.id.empty_text)?.apply {
        text =
            if (activity.parentComment == null) "No comments yet.\nStart a Conversation!" else "No replies yet.\nContinue the Conversation!"
        visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
    }
}

/**
 * Re-runs buildOptions with the activity's current blockedUsers and swaps the query on the
 * top-level adapter only; before onCreate assigns the adapter it does nothing.
 */
fun refreshAdapter(activity: DocCommentsListActivity) {
    logLocation()
    val collectionRef = FirebaseFirestore.getInstance().collection(activity.collectionPath)
    activity.adapter?.let {
        val options = activity.buildOptions(collectionRef)
        it.updateOptions(options)
    }
}

// Runs the action with the signed-in user, or opens the sign-in screen when nobody is signed in.
private fun requireFirebaseUser(context: Context, action: (FirebaseUser) -> Unit) {
    if (FirebaseAuth.getInstance().currentUser == null) {
        context.startActivity(Intent(context, AuthActivity::class.java))
    } else {
        action(FirebaseAuth.getInstance().currentUser!!)
    }
}

// Leaves a Crashlytics breadcrumb with the calling class, method and line.
@Suppress("NOTHING_TO_INLINE")
private inline fun logLocation() {
    // Because the function is inlined, the Throwable is created inside the caller, so frame 0
    // names the caller's class and method rather than logLocation.
    val frame = Throwable().stackTrace[0]
    FirebaseCrashlytics.getInstance().log(
        "${frame.className.substringAfterLast('.')}:${frame.methodName}[${frame.lineNumber}] - "
    )
}
