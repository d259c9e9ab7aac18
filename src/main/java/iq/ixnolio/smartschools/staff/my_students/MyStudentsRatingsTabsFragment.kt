/*
 * Shows one student's ratings in two tabs, a general tab and a course tab, and feeds both from a
 * single ratings request. load creates both list fragments and adds them to the tab adapter, then
 * waits for a child to post a "RefreshRatingTabs" result. Each refresh swaps in a fresh ratings
 * LiveData and pushes every non-null response to both tabs. newInstance passes in the course, the
 * student id and the student name as arguments. reInit resets the app bar title when the screen is
 * shown again.
 */
package iq.ixnolio.smartschools.staff.my_students

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.staff.model.TeClassCourse
import iq.ixnolio.smartschools.staff.model.TeClassStudent
import iq.ixnolio.smartschools.staff.my_students.vm.StudentRatingViewModel
import iq.ixnolio.smartschools.student.interfaces.ReInitable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MyStudentsRatingsTabsFragment : Hilt_MyStudentsRatingsTabsFragment(), ReInitable {

    private val viewModel: StudentRatingViewModel
            by viewModels()

    private lateinit var courseRatingsFragment: MyStudentsRatingListFragment
    private lateinit var generalRatingFragment: MyStudentsRatingListFragment
    /**
     * Kept so the next refresh can detach the previous observation before starting a new one; it
     * stays null until the first refresh.
     */
    private var ratingsLiveData: LiveData<*>? = null

    override fun load() {

        // Both lists receive the same response objects, so the string given here is the only thing
        // that tells them apart.
        generalRatingFragment = MyStudentsRatingListFragment.newInstance("general")
        courseRatingsFragment = MyStudentsRatingListFragment.newInstance("course")

        tabLayout?.offsetLeftAndRight(1)

        adapter?.apply {
            add(
                "تقييمات عامة",
                generalRatingFragment
            )
            add(
                "تقييم ${viewModel.classCourse.courseName}",
                courseRatingsFragment
            )
        }

        // When a child asks for a refresh, forward the ratings state to both tabs
        childFragmentManager.setFragmentResultListener(
            "RefreshRatingTabs",
            viewLifecycleOwner
        ) { _, _ ->
            lifecycleScope.launchWhenResumed {
                withContext(Dispatchers.Main) {
                    // Without this, every refresh would add another observer and both tabs would
                    // get duplicate updates.
                    ratingsLiveData?.removeObservers(viewLifecycleOwner)
                    ratingsLiveData = viewModel.getStudentRatings().also { it.observe(viewLifecycleOwner) { response ->
                        if (response != null) {
                            generalRatingFragment.requestStateChanged(response)
                            courseRatingsFragment.requestStateChanged(response)
                        }
                    } }
                }
            }
        }


    }

    companion object {
        @JvmStatic
        fun newInstance(
            teClassCourse: TeClassCourse,
            student: TeClassStudent
        ): MyStudentsRatingsTabsFragment {
            return MyStudentsRatingsTabsFragment().apply {
                // The argument keys are plain strings, so any code that reads them must use
                // exactly these names.
                arguments = bundleOf().apply {
                    putParcelable("classCourse", teClassCourse)
                    putLong("spyId", student.id)
                    putString("studentName", student.name)
                }
            }
        }
    }

    override fun reInit() {
        // Returns early when the fragment is not attached, leaving the app bar untouched.
        if (context == null) return
        baseViewModel?.sparseMenuItems?.get(5L)?.let {

            // The title is set only when the menu has an entry at key 5L.
            mainCallbacks?.appBarManger?.setTitleText(baseViewModel?.sparseMenuItems?.get(5L)!!.name)

        }
        mainCallbacks?.appBarManger?.showSubTitle()
    }
}
