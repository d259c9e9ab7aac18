package iq.ixnolio.smartschools.utils.model

/**
 * Whether an expandable card shows only its header (COLLAPSE) or its details too (EXTENDING).
 */
enum class CardExtendingState {
    COLLAPSE,
    EXTENDING
}
