/*
 * Refills the page-type adapter each time a tab is selected, so the list matches that tab;
 * reselecting or leaving a tab changes nothing.
 */
package iq.ixnolio.smartschools.staff.lectures

import com.google.android.material.tabs.TabLayout

import iq.ixnolio.smartschools.model.LecturePageType

class AddPageTabListener(
    private val pagesTypesAdapter: AddPageTypesAdapter
):TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {}

    override fun onTabUnselected(tab: TabLayout.Tab) {}

    override fun onTabSelected(tab: TabLayout.Tab) {
        // Position 0 lists enabled interactive types, and any other position lists non-interactive
        // types whatever their isEnabled value.
        when(tab.position) {
            0 -> {
                // interactive tab
                pagesTypesAdapter.submitList( LecturePageType.values().filter { it.isInteractive && it.isEnabled })
            }
            else -> {
                // others tab
                pagesTypesAdapter.submitList( LecturePageType.values().filter { !it.isInteractive })
            }
        }
    }
}
