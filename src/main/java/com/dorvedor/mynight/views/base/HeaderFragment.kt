/*
 * Fragment version of the header helpers. updateHeader finds the back, title, add text and add
 * icon views in the given layout, sets the back icon, its visibility and the title, then sends
 * back taps to onMenuClicked and add icon taps to onAddClicked of an optional listener. The class
 * also gives an empty initObservers and shows error messages in a snackbar.
 */
package com.dorvedor.mynight.views.base

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorvedor.mynight.R

open class HeaderFragment: MyBaseFragment() {
    private var backIV: ImageView? = null
    private var titleTV: TextView? = null
    private var addTV: TextView? = null
    private var addIV: ImageView? = null
    private var searchIV: ImageView? = null

    interface OnHeaderClickListener {
        fun onMenuClicked()
        fun onAddClicked()
    }


    override fun initObservers() {

    }

    override fun onErrorCalled(message: String?) {
        // Expects a non-null message; a null one throws at the !!.
        showSnackbar(message!!)
    }

    protected fun updateHeader(headerLayout: View, isShowBack: Boolean, titleText: String,  showAdd: Boolean, listener: OnHeaderClickListener?) {
        backIV = headerLayout.findViewById(R.id.backIV)
        titleTV = headerLayout.findViewById(R.id.titleTV)

        addTV = headerLayout.findViewById(R.id.addTV)
        addIV = headerLayout.findViewById(R.id.addIV)
        if (isShowBack) {
            backIV!!.setImageResource(R.drawable.ic_back_arrow)
            backIV!!.visibility = View.VISIBLE
        } else
            backIV!!.visibility = View.GONE

        if (titleText != "" && titleText.isNotEmpty()) {
            titleTV!!.text = titleText
        } else {
            titleTV!!.text = ""
        }

        // Only the add icon gets a click handler; the addTV text does not.
        addIV!!.setOnClickListener {
            listener?.onAddClicked()
        }

        // Back taps go to onMenuClicked, since this listener has no separate back callback.
        backIV!!.setOnClickListener {
            listener?.onMenuClicked()
        }
    }
}
