package iq.ixnolio.smartschools.staff.lectures

import iq.ixnolio.smartschools.BaseFragment

/**
 * Base of the lecture page screens that attach one picture (the text question): a BaseFragment
 * with the activity's BaseViewModel and callbacks.
 */
abstract class AttachImageBottomSheet : BaseFragment()
