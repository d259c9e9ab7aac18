/*
 * Declares what student screens may ask of their host: showing or hiding a bottom sheet with a
 * title and text, and handling clicks on articles, library entries, contacts, menu items and
 * absence rows. It also covers opening an account and exposing the app bar manager.
 */
package iq.ixnolio.smartschools.student.interfaces

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LifecycleOwner
import iq.ixnolio.smartschools.customs.model.OpenedAccount
import iq.ixnolio.smartschools.model.MenuItem
import iq.ixnolio.smartschools.student.model.Article
import iq.ixnolio.smartschools.student.model.ArticleCat
import iq.ixnolio.smartschools.student.model.Contact
import iq.ixnolio.smartschools.student.model.LibraryCat
import iq.ixnolio.smartschools.student.utils.ui.AppBarManger

interface MainCallbacks {

    fun showBottomSheet(title: String, text: String)
    fun hideBottomSheet()
    fun onArticleCatClicked(cat: ArticleCat)
    fun onArticleClicked(article: Article)
    fun onLibraryCatClicked(libraryCat: LibraryCat)
    fun onLibraryItemLicked(id: Long)
    fun onContactClicked(contact: Contact)
    fun onNavMenuItemClick(menuItem: MenuItem)
    fun onAbsentsItemLicked(scId: String, spyid: Long, permissionType: Int, name: String)
    fun openAccount(account: OpenedAccount)

    val appBarManger: AppBarManger

    /**
     * The callback is tied to the given lifecycle owner, so its registration lasts as long as that
     * owner.
     */
    fun addOnBackPressedCallback(lifecycleOwner: LifecycleOwner, onBackPressedCallback: OnBackPressedCallback)

}
