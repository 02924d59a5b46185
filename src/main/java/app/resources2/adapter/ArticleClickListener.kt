/*
 * Forwards a click on a seen-article row to the adapter's optional itemClickListener, with that
 * row's history entry and position.
 */
package app.resources2.adapter

import android.view.View

class ArticleClickListener(val myNewsAdapter: MyNewsAdapter, holder: ArticleListHolder<*>, val adapterItem: AdapterItem, val position: Int): View.OnClickListener{

    override fun onClick(view: View) {
        myNewsAdapter.itemClickListener?.invoke(view, (adapterItem as SeenArticleItem).entry, position)
    }
}
