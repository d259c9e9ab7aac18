/*
 * Shows marks as three tab pages (daily, exam and course marks), added to an inherited adapter in
 * load. The course id and sub type come from fragment arguments read in onCreate. The sub type
 * controls whether the inherited post-view setup runs, and reInit sets the app bar title from a
 * shared menu entry.
 */
package iq.ixnolio.smartschools.student.fragments

import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.student.interfaces.ReInitable

@AndroidEntryPoint
class MarksTabsFragment : Hilt_MarksTabsFragment(), ReInitable {

    /**
     * Stays 0 when the no-argument factory is used, and that 0 is then passed to the courses tab.
     */
    private var courseId:Long = 0
    private var subType:Int = 0

    companion object {
        @JvmStatic
        fun newInstance(): MarksTabsFragment {
            val fragment = MarksTabsFragment()
            return fragment
        }

        @JvmStatic
        fun newInstance(courseId: Long,subType:Int): MarksTabsFragment {
            val fragment = MarksTabsFragment()
            val args = Bundle()
            args.putLong("COURSE_ID", courseId)
            args.putInt("SUB_TYPE", subType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            if (it.containsKey("COURSE_ID") && it.containsKey("SUB_TYPE")) {
                // Both keys must be present, so a bundle with only one leaves both fields at 0.
                courseId = it.getLong("COURSE_ID")
                subType = it.getInt("SUB_TYPE")
            }
        }
    }

    override fun afterViewCreated() {
        // A sub type of 2 skips the inherited post-view setup entirely.
        if(subType != 2)
            super.afterViewCreated()
    }

    override fun load() {
        tabLayout?.offsetLeftAndRight(2)
        adapter?.add("اليومية", MarksDailyFragment.newInstance())
        adapter?.add("الامتحانات", MarkExamsFragment.newInstance())
        adapter?.add("المواد", MarksCoursesFragment.newInstance(courseId))
    }

    override fun reInit() {
        if(context!=null && mainCallbacks!=null){
            // The title is set only when menu item 2 exists.
            baseViewModel?.sparseMenuItems?.get(2)?.let {
                mainCallbacks?.appBarManger?.setTitleText(baseViewModel?.sparseMenuItems?.get(2)?.name)
            }
            mainCallbacks?.appBarManger?.hideSubTitle()
        }
    }
}
