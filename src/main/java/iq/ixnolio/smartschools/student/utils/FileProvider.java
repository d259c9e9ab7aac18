package iq.ixnolio.smartschools.student.utils;

/**
 * Provider to access files
 */
public class FileProvider extends androidx.core.content.FileProvider { }
