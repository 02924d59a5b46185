/*
 * Shows the rows of the local notification table as a list in a dialog. onCreate builds the
 * adapter, and onCreateDialog puts a RecyclerView bound to it inside an AlertDialog. Once that
 * view is attached, loadOSNotifications reads every row into OSNotification values and gives them,
 * reversed, to the adapter, which binds each one into a two-line row. The adapter field is the
 * state the loader and the dialog share, so it must be set before the load runs.
 */
package com.onesignal

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.view.doOnAttach
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.sql.Timestamp
import kotlinx.coroutines.launch
import app.launcher.common.adapter.ItemListAdapter
import timber.log.Timber

class OneSignalNotificationDialog:DialogFragment() {
    /**
     * A stateless singleton, so one instance serves every dialog and only dismisses it.
     */
    private object DismissOnClickListener:DialogInterface.OnClickListener{
        override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()

        }
    }
    class NotificationAdapter(
        context: Context
    ):ItemListAdapter<OSNotification>(
        context,LayoutInflater.from(context),null
    ){
        /**
         * Inflates the platform two-line list item, whose text1 and text2 views
         * NotificationViewHolder looks up.
         */
        override fun createViewHolder(
            layoutInflater: LayoutInflater,
            viewGroup: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder =
                NotificationViewHolder(
                  layoutInflater.inflate(android.R.layout.simple_list_item_2,viewGroup,false)
                )


        override fun bindItem(
            viewHolder: RecyclerView.ViewHolder,
            item: OSNotification,
            position: Int
        ) {
           // The cast holds because createViewHolder only returns NotificationViewHolder. Times
           // are multiplied by 1000 because Timestamp takes milliseconds, so a stored created
           // value of 90 becomes 90000 ms.
           with(viewHolder as NotificationViewHolder){
               // StringBuilder writes a null title as the text null.
               text1.text = buildString {
                   append(item.title)
                       .append("\n\n").append(item.message)
                       .append('\n')

               }.toString()
               // created and expire times are stored in seconds
               text2.text = "Opened: ${item.opened}\nDismissed: ${item.dismissed}\n\nCreated: ${Timestamp(item.created * 1000)}\nExpire: ${Timestamp(item.expire * 1000)}\n"


           }

        }

        class NotificationViewHolder(
            itemView: View
        ):RecyclerView.ViewHolder(itemView) {
            val text1: TextView = itemView.findViewById(android.R.id.text1)
            val text2: TextView = itemView
                .findViewById(android.R.id.text2)
        }


    }
    /**
     * Holds one row. opened and dismissed are true only when the stored integer is exactly 1, and
     * created and expire are in seconds.
     */
    data class OSNotification(
        val _id: Int,
        val notificationId: String,
        val androidNotificationId: String,
        val collapseId: String?,
        val opened: Boolean,
        val dismissed: Boolean,
        val title: String?,
        val message: String,
        val created: Long,
        val expire: Long

    )
    companion object
    {
        fun loadOSNotifications(dialog:OneSignalNotificationDialog)
        {
           // The coroutine belongs to the fragment's lifecycle scope and is cancelled when that
           // lifecycle is destroyed.
           dialog.lifecycleScope.launch { 
               val db=OneSignalDbHelper.getInstance(dialog.requireActivity()).readableDatabase
               val cursor = db.rawQuery("SELECT * FROM notification",null)
               // Moving to the first row lets the do-while read before it advances. The use block
               // closes the cursor when it ends, even if an exception is thrown.
               cursor?.moveToFirst()
               cursor?.use { cursor ->
                   val _idIndex=cursor.getColumnIndex("_id")
                   // Column indexes are looked up once by name rather than for each row.
                   // getColumnIndex returns -1 for a column that is absent.
                   val notifIdIndex=cursor.getColumnIndex("notification_id")
                   val androidNotifIdIndex=cursor.getColumnIndex("android_notification_id")
                   val collapseIdIndex=cursor.getColumnIndex("collapse_id")
                   val openedIndex=cursor.getColumnIndex("opened")
                   val dismissedIndex=cursor.getColumnIndex("dismissed")
                   val titleIndex=cursor.getColumnIndex("title")
                   val messageIndex=cursor.getColumnIndex("message")
                   val createdIndex=cursor.getColumnIndex("created_time")
                   val expireIndex=cursor.getColumnIndex("expire_time")

                   val notifications=ArrayList<OSNotification>(cursor.count)
                   // Guards the do-while, which would otherwise read a row from an empty cursor
                   // before moveToNext could stop it.
                   if (cursor.count > 0) {
                       do {
                           notifications.add(
                               OSNotification(
                                   cursor.getInt(_idIndex),
                                   cursor.getString(notifIdIndex),
                                   cursor.getString(androidNotifIdIndex),
                                   cursor.getString(collapseIdIndex),
                                   cursor.getInt(openedIndex)==1,
                                   cursor.getInt(dismissedIndex)==1,
                                   cursor.getString(titleIndex),
                                   cursor.getString(messageIndex),
                                   cursor.getLong(createdIndex),
                                   cursor.getLong(expireIndex)
                               )
                           )
                       } while (cursor.moveToNext())
                   }
                               // newest notifications first
                               dialog. adapter.items=notifications.reversed()
                               // The whole item list is replaced, so every row is redrawn.
                               dialog.adapter.notifyDataSetChanged()

               }
               val count=cursor?.count
               Timber.d("onCreateDialog: count = $count")
           }

        }

    }
    /**
     * Set in onCreate, which runs before onCreateDialog, so both the RecyclerView and the loader
     * find it initialised.
     */
    lateinit var adapter:NotificationAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context =requireActivity()
        adapter= NotificationAdapter(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context=requireActivity()
        val dialog = AlertDialog.Builder(context).setTitle("OS Notifications")
        val recyclerView = RecyclerView(context)
        recyclerView.addItemDecoration(
            DividerItemDecoration(context,RecyclerView.VERTICAL)
        )
        recyclerView.apply {
            setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY)
            isVerticalScrollBarEnabled=true

            layoutManager=LinearLayoutManager(requireActivity())
            // The qualified this is needed because, inside apply, the bare name adapter refers to
            // the RecyclerView's own property.
            adapter=this@OneSignalNotificationDialog.adapter
        }
        // doOnAttach runs the load once the list is attached to a window, or at once if it is
        // already attached.
        recyclerView.doOnAttach { loadOSNotifications(this)

        }
        return dialog.setView(recyclerView).setNegativeButton(
            android.R.string.cancel,DismissOnClickListener
            ).create()
    }



}
