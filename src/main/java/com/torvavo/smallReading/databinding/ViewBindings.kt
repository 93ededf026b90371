/*
 * Each class wraps a layout's root view and looks up its child views once, in property
 * initializers that run when the binding is constructed, so a view of the wrong type fails then
 * rather than at first use. Screen bindings get their root from a companion inflate function,
 * which is what BaseActivity subclasses pass as a constructor reference. They wrap an included
 * title bar by handing the view found at its id to IncludeCommonTitleBinding.
 */
package com.torvavo.smallReading.databinding

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.torvavo.smallReading.R
import com.torvavo.smallReading.view.MineItemView

// View bindings of the layouts, kept by hand: nothing generates them in this build.

abstract class LayoutBinding(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    /**
     * Searches depth first from the root and returns the first view with the id, so an id used
     * twice in one layout gives the earlier one.
     */
    protected fun <V : View> find(id: Int): V = rootView.findViewById(id)
}

/**
 * Never inflated on its own: it wraps the view a screen binding finds at R.id.titleLayout, so its
 * lookups reach only inside that title bar.
 */
class IncludeCommonTitleBinding(rootView: View) : LayoutBinding(rootView) {
    val title: TextView = find(R.id.title)
    val backImageView: TextView = find(R.id.backImageView)
}

class ActivityMainBinding(rootView: View) : LayoutBinding(rootView) {
    val tableLayout: TabLayout = find(R.id.tableLayout)
    val rv: RecyclerView = find(R.id.rv)
    val mineImage: TextView = find(R.id.mineImage)

    companion object {
        // Inflating with a null parent drops the root's layout params from the XML; setContentView
        // in BaseActivity then sizes the root to fill the window.
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}

class ActivityDetailLayoutBinding(rootView: View) : LayoutBinding(rootView) {
    val titleLayout = IncludeCommonTitleBinding(find(R.id.titleLayout))
    val name: TextView = find(R.id.name)
    val author: TextView = find(R.id.author)
    val content: TextView = find(R.id.content)
    val bnv: BottomNavigationView = find(R.id.bnv)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityDetailLayoutBinding(inflater.inflate(R.layout.activity_detail_layout, null))
    }
}

class ActivityFeedBackLayoutBinding(rootView: View) : LayoutBinding(rootView) {
    val titleLayout = IncludeCommonTitleBinding(find(R.id.titleLayout))
    val commit: Button = find(R.id.commit)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityFeedBackLayoutBinding(inflater.inflate(R.layout.activity_feed_back_layout, null))
    }
}

class ActivityMineBinding(rootView: View) : LayoutBinding(rootView) {
    val backImageView: TextView = find(R.id.backImageView)
    val privacyPolicy: MineItemView = find(R.id.privacyPolicy)
    val userAgreement: MineItemView = find(R.id.userAgreement)
    val feedBack: MineItemView = find(R.id.feedBack)
    val update: MineItemView = find(R.id.update)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityMineBinding(inflater.inflate(R.layout.activity_mine, null))
    }
}

class ActivityWebBinding(rootView: View) : LayoutBinding(rootView) {
    val titleLayout = IncludeCommonTitleBinding(find(R.id.titleLayout))
    val webLayout: WebView = find(R.id.webLayout)

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater) = ActivityWebBinding(inflater.inflate(R.layout.activity_web, null))
    }
}
