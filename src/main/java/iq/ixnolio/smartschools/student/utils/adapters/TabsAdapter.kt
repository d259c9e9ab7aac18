/*
 * Supplies a pager with fragments and their tab titles, kept in two parallel lists in the order
 * they were added, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches
 * the resumed state.
 */
package iq.ixnolio.smartschools.student.utils.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of FragmentsTabsFragment: one fragment and its tab title per add, in order.
 */
class TabsAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Appends the title and the fragment together, so one index finds both in getItem and
     * getPageTitle.
     */
    fun add(title: String, fragment: Fragment) {
        titles.add(title)
        fragments.add(fragment)
    }

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
