/*
 * Declares read-only accessors for an id, a day of year, two timestamps and header text.
 */
package iq.ixnolio.smartschools.student.interfaces;

public interface HeaderDecoratedItem {
    long getId();
    int getDayOfYear();
    long getU_date();
    long getDate();
    String getHeaderText();
}
