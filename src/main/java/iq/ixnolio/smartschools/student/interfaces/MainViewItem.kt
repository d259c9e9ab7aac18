/*
 * Describes one entry of a main screen: its texts, image, icon, colour, sub-items, view type and
 * count, plus a click handler.
 */
package iq.ixnolio.smartschools.student.interfaces

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import iq.ixnolio.smartschools.model.Session

interface MainViewItem {
    var viewTitle : String?
    var viewText : String?
    var bigImage : Drawable?
    var viewCardTitle : String?
    var subItems : List<MainViewSubItem?>?
    var viewType : Int
    var icon : Int?
    var backgroundColor : Int?
    var count : Int

    fun onMainViewItemClick(context: Activity, session: Session, position: Int, view : View)
}
