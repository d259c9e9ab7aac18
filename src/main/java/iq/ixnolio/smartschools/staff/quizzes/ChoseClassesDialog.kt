/*
 * Shows a dialog where a staff user picks classes from a checklist, then returns the chosen set
 * through a listener. A caller invokes show with the full class list, the preselected set and an
 * editable flag. These are kept in fields and only read in onViewCreated, where they seed the
 * adapter. Tapping a row toggles its item in the adapter's selectedItems and rebinds that row so
 * its checkbox follows. The submit button dismisses the dialog and, only when editable, passes the
 * selection to onSubmitListener.
 */
package iq.ixnolio.smartschools.staff.quizzes

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration
import dagger.hilt.android.AndroidEntryPoint
import iq.ixnolio.smartschools.R
import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.customs.views.Button
import iq.ixnolio.smartschools.staff.model.TeachingClass

@AndroidEntryPoint
class ChoseClassesDialog : Hilt_ChoseClassesDialog() {

    private var classes: List<TeachingClass> = listOf()
    private var selectedClasses: Set<TeachingClass> = setOf()
    private var editable = true

    private lateinit var list: RecyclerView
    private lateinit var submit: Button
    lateinit var adapter: Adapter

    /**
     * Must be assigned before submit is tapped in editable mode, since reading an unset lateinit
     * property throws.
     */
    lateinit var onSubmitListener: OnSubmitListener

    interface OnSubmitListener {
        fun onSubmit(classes: Set<TeachingClass>)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.te_dialog_add_question_classes, container, false)
        list = root.findViewById(R.id.list)
        submit = root.findViewById(R.id.submit)
        (activity ?: return root).apply {
            list.layoutManager = LinearLayoutManager(this)
        }
        list.addItemDecoration(
            DividerDecoration(
                0,
                DensityUtils.dp2Px(8)
            )
        )
        // With no item animator, the rebind after each toggle redraws the checkbox without a
        // change animation.
        list.itemAnimator = null
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the context is gone, the adapter stays unassigned and no listeners are wired.
        adapter = Adapter(context ?: return)
        adapter.submitList(classes)
        // Copies the preselected classes into the adapter's own set, so toggling never alters the
        // set the caller passed to show.
        adapter.selectedItems.addAll(selectedClasses)
        list.adapter = adapter

        adapter.setOnItemClickListener {
            if (!editable) return@setOnItemClickListener
            if (adapter.selectedItems.contains(adapter.getItem(it))) adapter.selectedItems.remove(
                adapter.getItem(it)
            )
            else adapter.selectedItems.add(adapter.getItem(it))
            // Rebinding the row makes setData recheck membership and update the checkbox.
            adapter.notifyItemChanged(it)
        }

        submit.setOnClickListener {
            dismiss()
            if (editable)
                // Hands over the adapter's own mutable set, not a copy.
                onSubmitListener.onSubmit(adapter.selectedItems)
        }
        list.isEnabled = editable
    }

    fun show(
        manager: FragmentManager,
        tag: String?,
        classes: List<TeachingClass>,
        selectedClasses: Set<TeachingClass>,
        editable: Boolean = true,
    ) {
        // super.show only schedules the fragment transaction, so these assignments still land
        // before onViewCreated reads them.
        super.show(manager, tag)
        this.classes = classes
        this.selectedClasses = selectedClasses
        this.editable = editable
    }


    class Adapter(context: Context) : RecyclerArrayAdapter<TeachingClass>(context) {

        /**
         * Membership tests rely on TeachingClass equality, both for toggling and for the checkbox
         * state in setData.
         */
        val selectedItems = mutableSetOf<TeachingClass>()

        inner class ViewHolder(itemView: View) : BaseViewHolder<TeachingClass>(itemView) {

            private val textView: AppCompatTextView = itemView.findViewById(R.id.className)
            private val checkBox: AppCompatCheckBox = itemView.findViewById(R.id.checkbox)

            override fun setData(data: TeachingClass) {
                super.setData(data)

                textView.text = data.title
                checkBox.isChecked = selectedItems.contains(data)

            }
        }

        val layoutInflater: LayoutInflater = LayoutInflater.from(context)

        override fun OnCreateViewHolder(
            parent: ViewGroup?,
            viewType: Int
        ): BaseViewHolder<TeachingClass> {
            return ViewHolder(layoutInflater.inflate(R.layout.te_list_add_quesion_class_item,
                parent,
                false))
        }

    }
}
