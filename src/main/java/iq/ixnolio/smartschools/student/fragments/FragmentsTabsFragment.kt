/*
 * Abstract base for screens that show child fragments as tabs over a ViewPager. onCreateView
 * inflates the layout, builds a TabsAdapter on childFragmentManager and calls the load hook so
 * subclasses can fill it. Only then does it attach the adapter and link the tabs. It then replaces
 * each tab's view with a white single-line text view and records the last tab as the one to
 * select, and afterViewCreated selects it. The host activity must implement MainCallbacks:
 * onAttach stores it and onDetach clears it, so subclasses check mainCallbacks for null before
 * use.
 */
package iq.ixnolio.smartschools.student.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout

import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.student.interfaces.MainCallbacks
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import iq.ixnolio.smartschools.student.utils.adapters.TabsAdapter
import iq.ixnolio.smartschools.viewmodel.BaseViewModel

abstract class FragmentsTabsFragment : Fragment(), ReInitable {
    var adapter: TabsAdapter? = null
    protected var baseViewModel : BaseViewModel? = null
    var tabLayout: TabLayout? = null
        private set
    var viewPager: ViewPager? = null
        private set
    var mainCallbacks: MainCallbacks? = null
        protected set
    private var firstSelectedTab = 0
    private var btnAdd: FloatingActionButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (activity!= null)
            baseViewModel = ViewModelProvider(requireActivity()).get(BaseViewModel::class.java)

        val view = inflater.inflate(R.layout.st_fragment_tabs, container, false)
        tabLayout = view.findViewById(R.id.st_timetable_tablayout)
        viewPager = view.findViewById(R.id.st_fragment_viewpager)
        btnAdd = view.findViewById(R.id.btnAdd)
        val fragmentManager = childFragmentManager
        adapter = TabsAdapter(fragmentManager)
        // load runs before the adapter is set on viewPager and before setupWithViewPager, so the
        // tabs built from the adapter include whatever subclasses add here.
        load()

        viewPager?.adapter = adapter
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // when swiping.
        viewPager?.offscreenPageLimit = 3
        tabLayout?.setupWithViewPager(viewPager)
        setupTabs(tabLayout)
        // The last tab index: four tabs give 3, and zero tabs give -1, which afterViewCreated
        // never uses because it checks tabCount first.
        firstSelectedTab = if(tabLayout != null) tabLayout!!.tabCount - 1 else 0
        afterViewCreated()

        return view
    }

    protected open fun afterViewCreated() {
        if (tabLayout != null && tabLayout!!.tabCount > 0) {
            // Posting defers the selection until after the current main-thread work, including
            // this onCreateView, has finished.
            Handler(Looper.getMainLooper()).post {
                tabLayout?.getTabAt(firstSelectedTab)?.select()
            }
        }
    }

    protected open fun load() {}
    protected fun setTabChangeListener(listener: TabLayout.OnTabSelectedListener?) {
        tabLayout?.addOnTabSelectedListener(listener!!)
    }

    private fun setupTabs(tabLayout: TabLayout?) {
        // Without a context the tabs keep their default views.
        val context: Context = this.context ?: return
        for (i in 0 until tabLayout!!.tabCount) {
            val tab = tabLayout.getTabAt(i)
            if (tab != null) {
                // The template turns a null tab text into the string "null".
                val tabTitle = "${tab.text}"
                val tabTextView = AppCompatTextView(context)
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                tabTextView.setTextColor(ContextCompat.getColor(context, android.R.color.white))
                tabTextView.text = tabTitle
                tabTextView.setLines(1)
                tabTextView.gravity = Gravity.CENTER
                tab.customView = tabTextView
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a host that does not implement MainCallbacks fails at once with a
        // RuntimeException.
        if (context is MainCallbacks) mainCallbacks = context else throw RuntimeException("$context must implement MainCallbacks")
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so no reference to the host is held after detaching.
        mainCallbacks = null
    }
}
