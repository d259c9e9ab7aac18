/*
 * Handles open-file outcomes for a homework attachment. A missing file gets its download state
 * reset to idle and is downloaded again. A retry opens the stored path once more.
 */
package iq.ixnolio.smartschools.staff.hw

import iq.ixnolio.smartschools.model.DownloadableItem
import iq.ixnolio.smartschools.model.HomeworkFile
import iq.ixnolio.smartschools.utils.FileUtils

class FileOpenListener(private val homeworkFile: HomeworkFile, private val fragment: AddHomeworkFragment) :
    FileUtils.OpenFileListener {
    override fun notFound() {
        homeworkFile.downloadableItem!!.state = DownloadableItem.STATE_IDLE
        fragment.downloadFile(homeworkFile)
    }

    override fun retry() {
        // Does nothing if the fragment is no longer attached to an activity.
        FileUtils.openFile(fragment.activity?: return, homeworkFile.downloadableItem.filePath, null, null)
    }
}
