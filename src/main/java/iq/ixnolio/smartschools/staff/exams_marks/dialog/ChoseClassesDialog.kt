/*
 * Lets the user tick a subset of class and course pairs in a dialog and hands the chosen set back
 * through onSubmitListener. show() stores the full list, the preselected set and the editable
 * flag. onViewCreated builds the adapter from those fields, and each tap toggles that row's item
 * in the adapter's selectedItems and rebinds the row. onSubmitListener is lateinit, so it must be
 * assigned before submit is pressed in editable mode, or the call throws.
 */
package iq.ixnolio.smartschools.staff.exams_marks.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter
import com.jude.easyrecyclerview.common.BaseViewHolder
import com.jude.easyrecyclerview.decoration.DividerDecoration

import dagger.hilt.android.AndroidEntryPoint

import iq.ixnolio.smartschools.customs.utils.DensityUtils
import iq.ixnolio.smartschools.databinding.TeDialogAddQuestionClassesBinding
import iq.ixnolio.smartschools.databinding.TeListAddQuesionClassItemBinding
import iq.ixnolio.smartschools.staff.model.TeClassCourse

@AndroidEntryPoint
class ChoseClassesDialog : Hilt_ChoseClassesDialog() {

    private lateinit var binding: TeDialogAddQuestionClassesBinding
    private var classes: List<TeClassCourse> = emptyList()
    private var selectedClasses: Set<TeClassCourse> = emptySet()
    private var editable: Boolean = true

    lateinit var onSubmitListener: OnSubmitListener

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        binding = TeDialogAddQuestionClassesBinding.inflate(inflater)
        binding.list.apply {
            // With no activity attached it returns early, before the divider, the animator and
            // binding.root are set up.
            layoutManager = LinearLayoutManager(activity ?: return view)
            // A transparent 8dp divider acts only as vertical spacing between rows.
            addItemDecoration(DividerDecoration(Color.TRANSPARENT, DensityUtils.dp2Px(8)))
            // With no item animator, notifyItemChanged redraws the checkbox in place without a
            // change animation.
            itemAnimator = null
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = Adapter(context ?: return)
        adapter.submitList(classes)
        // The preselected items are copied into the adapter's own mutable set, so toggling never
        // changes the set passed to show().
        adapter.selectedItems.addAll(selectedClasses.toSet())
        adapter.setOnItemClickListener {
            // Membership uses the set's equality for TeClassCourse, so a tap removes the item if
            // it is already selected and adds it otherwise.
            if (adapter.selectedItems.contains(adapter.getItem(it)))
                adapter.selectedItems.remove(adapter.getItem(it))
            else adapter.selectedItems.add(adapter.getItem(it))
            // Rebinding only this row makes ViewHolder.setData read selectedItems again and update
            // the checkbox.
            adapter.notifyItemChanged(it)
        }
        binding.list.adapter = adapter
        binding.submit.setOnClickListener {
            // The dialog closes on every press, but the selection is reported only when editable;
            // in read-only mode submit just dismisses.
            dismiss()
            if (editable)
                onSubmitListener.onSubmit(adapter.selectedItems)
        }
        binding.list.isEnabled = editable
    }


    /**
     * Fields are assigned just after super.show; DialogFragment.show commits its transaction
     * asynchronously, so they are set before the view is built and onViewCreated reads them.
     */
    fun show(manager: FragmentManager, tag: String?, classes: List<TeClassCourse>, selectedClasses: Set<TeClassCourse>, editable: Boolean = true) {
        super.show(manager, tag)
        this.classes = classes
        this.selectedClasses = selectedClasses
        this.editable = editable
    }

    class Adapter(context: Context) : RecyclerArrayAdapter<TeClassCourse>(context) {
        /**
         * Shared state: the click listener in onViewCreated changes this set, and ViewHolder reads
         * it on every bind to set its checkbox.
         */
        val selectedItems = mutableSetOf<TeClassCourse>()
        val layoutInflater = LayoutInflater.from(context)

        override fun OnCreateViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder<TeClassCourse> {
            val binding = TeListAddQuesionClassItemBinding.inflate(layoutInflater)
            return ViewHolder(binding)
        }


        /**
         * Declared inner so setData can read the enclosing adapter's selectedItems.
         */
        inner class ViewHolder(private val binding: TeListAddQuesionClassItemBinding) : BaseViewHolder<TeClassCourse>(binding.root) {
            override fun setData(data: TeClassCourse) {
                super.setData(data)
                binding.apply {
                    className.text = data.className
                    checkbox.isChecked = selectedItems.contains(data)
                }
            }
        }
    }

    /**
     * onSubmit receives the adapter's own mutable set typed as Set, not a copy.
     */
    interface OnSubmitListener {
        fun onSubmit(classes: Set<TeClassCourse>)
    }
}
