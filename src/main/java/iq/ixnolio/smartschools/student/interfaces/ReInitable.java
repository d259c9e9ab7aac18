/*
 * Offers one reInit hook whose default does nothing, so implementers override it only when needed.
 */
package iq.ixnolio.smartschools.student.interfaces;

public interface ReInitable {
    default void reInit(){}
}
