/*
 * Hosts the app's five main tabs. Each tab is a text view in the bottom tab group, and each has a
 * fragment. addTab adds them in the same order, so tab index i selects fragments[i]. All fragments
 * are added at once and switched by hide and show. current tracks the visible one. The activity
 * also stays registered on EventBus from onCreate to onDestroy, to show or clear the unread dot on
 * the messages tab.
 */
package com.RallaLor.jywl.ui.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.simple.toolbox.simple_tab.TabGroup
import android.simple.toolbox.simple_tab.TabView
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.RallaLor.jywl.R
import com.RallaLor.jywl.obj.MessageEvent
import com.RallaLor.jywl.ui.base.BaseActivity
import kotlinx.android.synthetic.main.act_main.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: the tab fragments, all added at the start, above a bottom tab bar, switched by show and hide.
 */
class MainActivity : BaseActivity(), TabGroup.OnTabSelectedListener {
    /**
     * Parallel to the tab views in the tab group: index 0 is home, 3 is messages, 4 is mine.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * The fragment now shown. It is set before the first tab click, so that click finds index 0
     * already current.
     */
    private var current: Fragment? = null
    /**
     * Kept so message events can reach the messages tab's dot.
     */
    private var messageTab: MainTab? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        addTab("首页", HomeFragment(this))
        addTab("招聘", JobListFragment())
        addTab("积分商城", ScoreMallFragment())
        messageTab = addTab("消息", MessageListFragment())
        addTab("我的", MineFragment())
        // Every tab's fragment is added from the start (the messages tab listens for new messages), the first shown
        val transaction = supportFragmentManager.beginTransaction()
        // Fragments are compared by identity with the first one, so every fragment but
        // fragments[0] starts hidden.
        for (fragment in fragments) {
            transaction.add(R.id.fl_content, fragment)
            if (fragment !== fragments[0]) {
                transaction.hide(fragment)
            }
        }
        transaction.commitAllowingStateLoss()
        current = fragments[0]
        tab_group.setOnTabSelectedListener(this)
        // The first tab's own select() runs in onTabSelected, even though its fragment is already
        // current.
        tab_group.performTabClick(0)
        EventBus.getDefault().register(this)
    }

    /**
     * Each tab takes an equal share of the bar's width (width 0, weight 1). The tab's position in
     * the group matches its fragment's index in fragments.
     */
    private fun addTab(title: String, fragment: Fragment): MainTab {
        val tab = MainTab(this, title)
        tab.setOnClickListener { tab_group.toggleTab(tab) }
        tab_group.addView(tab, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        fragments.add(fragment)
        return tab
    }

    override fun initData() {
    }

    override fun onDataReceived(result: String?, action: String?) {
    }

    /**
     * The fragment is looked up at lastTabIndex. Reselecting the visible one returns after marking
     * the tab, without a transaction.
     */
    override fun onTabSelected(tab: TabView?, lastTabIndex: Int, selectedTabs: Array<out TabView>?, tabGroup: TabGroup?) {
        tab!!.select()
        val fragment = fragments[lastTabIndex]
        if (fragment === current) {
            return
        }
        val transaction = supportFragmentManager.beginTransaction()
        if (current != null) {
            // Only the previous fragment is hidden; the others are already hidden, so exactly one
            // stays visible.
            transaction.hide(current!!)
        }
        transaction.show(fragment)
        transaction.commitAllowingStateLoss()
        current = fragment
    }

    override fun onTabUnselected(tab: TabView?, lastTabIndex: Int, lastSelectedTabs: Array<out TabView>?, tabGroup: TabGroup?) {
    }

    // The home tab asks for its permissions through this activity
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results are passed only to fragments[0], the home fragment.
        fragments[0].onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // A new message shows the dot on the messages tab; reading the conversation clears it
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // Any other message text is ignored.
        when (event.message) {
            "NEW_MSG" -> messageTab?.showDot(true)
            "readDot" -> messageTab?.showDot(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering balances the register call in onCreate, so events are not delivered to
        // this activity after it is destroyed.
        EventBus.getDefault().unregister(this)
    }

    /**
     * A tab is a centered text view whose color shows its state. It starts unselected, and showDot
     * sets or removes a drawable on its right.
     */
    class MainTab(context: Context, title: String) : TextView(context), TabView {
        private var group: TabGroup? = null

        init {
            text = title
            gravity = Gravity.CENTER
            unselect()
        }

        override fun select() {
            isSelected = true
            setTextColor(Color.parseColor("#FF751B"))
        }

        override fun unselect() {
            isSelected = false
            setTextColor(Color.parseColor("#68656D"))
        }

        override fun setTabGroup(group: TabGroup?) {
            this.group = group
        }

        fun showDot(show: Boolean) {
            // Passing 0 removes the right drawable, which hides the dot.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, if (show) R.drawable.unread_dot else 0, 0)
        }
    }
}
