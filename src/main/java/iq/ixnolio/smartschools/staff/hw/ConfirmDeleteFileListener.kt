/*
 * When the user confirms, removes the file's row from the add-homework adapter and records the
 * file id among the view model's deleted files; declining does nothing.
 */
package iq.ixnolio.smartschools.staff.hw

import iq.ixnolio.smartschools.customs.utils.Dialogs
import iq.ixnolio.smartschools.model.HomeworkFile

class ConfirmDeleteFileListener(private val adapter: AddHomeworkFragment.Adapter, private val holder: AddHomeworkFragment.Adapter.ViewHolder, private val fragment: AddHomeworkFragment, private val file: HomeworkFile) :
    Dialogs.ConfirmDialogListener {
    override fun onYes() {
        val count = adapter.count
        val adapterPosition = holder.adapterPosition
        // The holder's position can be -1 or past the end, so only a position inside the adapter
        // is removed. The id is recorded either way.
        if (adapterPosition in 0 until count) {
            adapter.remove(holder.adapterPosition)
        }
        fragment.viewModel.deletedFiles.add(file.id)
    }

    override fun onNo() {
    }
}
