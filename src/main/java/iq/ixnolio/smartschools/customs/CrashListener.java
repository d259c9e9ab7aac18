package iq.ixnolio.smartschools.customs;

/**
 * Receives exceptions that a view or helper caught and wants reported (BaseActivity and
 * BaseMenuDrawer log them as crashes).
 */
public interface CrashListener {
    void reportException(Exception e);
}
