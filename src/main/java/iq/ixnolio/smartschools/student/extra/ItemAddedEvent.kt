/*
 * Generic payload pairing a Class token with an item and optional extra data.
 */
package iq.ixnolio.smartschools.student.extra

class ItemAddedEvent<C, T>(
    val clazz: Class<C>,
    val item: T,
    val extra: Any? = null
)
