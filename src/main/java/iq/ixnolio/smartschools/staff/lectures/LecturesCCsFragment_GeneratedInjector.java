package iq.ixnolio.smartschools.staff.lectures;

/**
 * Injects LecturesCCsFragment's members; the single entry point for that fragment.
 */
public interface LecturesCCsFragment_GeneratedInjector {
  void injectLecturesCCsFragment(LecturesCCsFragment lecturesCCsFragment);
}
