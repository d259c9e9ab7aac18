package iq.ixnolio.smartschools.staff.hw;

/**
 * The Dagger component implements this to fill this fragment's injected fields.
 */
public interface AddHomeworkFragment_GeneratedInjector {
  void injectAddHomeworkFragment(AddHomeworkFragment addHomeworkFragment);
}
