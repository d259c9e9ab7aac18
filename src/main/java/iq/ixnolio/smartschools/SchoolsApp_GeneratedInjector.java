package iq.ixnolio.smartschools;

/**
 * Hilt entry point through which the singleton component injects SchoolsApp.
 */
public interface SchoolsApp_GeneratedInjector {
  void injectSchoolsApp(SchoolsApp schoolsApp);
}
