package iq.ixnolio.smartschools.customs.exception;

/**
 * Logged when a record that a session needs (school, person or profile) is missing from the
 * local database.
 */
public class NotFoundInBaseDatabaseException extends RuntimeException {
    public NotFoundInBaseDatabaseException(String message) {
        super(message);
    }
}
