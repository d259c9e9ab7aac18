/*
 * Enumerates five homework file kinds: IMAGE, TXT, DOC, PPT and PDF.
 */
package iq.ixnolio.smartschools.model;

public enum  HomeworkFileType {
    IMAGE,TXT,DOC,PPT,PDF
}
