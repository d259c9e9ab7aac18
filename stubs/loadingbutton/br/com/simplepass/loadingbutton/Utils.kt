// Stand-in for the loading-button library's view helpers (br.com.simplepass.loadingbutton, unserved): padding and ripple extensions.
package br.com.simplepass.loadingbutton

import android.util.TypedValue
import android.view.View

/** The same padding on all four sides. */
fun View.setPadding(padding: Int) {
    setPadding(padding, padding, padding, padding)
}

/** The same padding at the top and bottom; the sides keep theirs. */
fun View.setPaddingVertically(padding: Int) {
    setPadding(paddingLeft, padding, paddingRight, padding)
}

/** The theme's bounded ripple as background. */
fun View.addRipple() {
    setThemeBackground(android.R.attr.selectableItemBackground)
}

/** The theme's borderless (circular) ripple as background. */
fun View.addCircleRipple() {
    setThemeBackground(android.R.attr.selectableItemBackgroundBorderless)
}

private fun View.setThemeBackground(attr: Int) {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attr, value, true) && value.resourceId != 0) {
        setBackgroundResource(value.resourceId)
    }
}
