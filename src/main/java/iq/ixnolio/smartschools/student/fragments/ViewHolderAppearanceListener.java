package iq.ixnolio.smartschools.student.fragments;

/**
 * Told by LectureReadFragment's page adapter when a page's view leaves the screen and when its
 * holder is recycled, so a page can pause or release its player.
 */
public interface ViewHolderAppearanceListener {
    void onDisappeared();

    default void onRecycled() {
    }
}
