/*
 * Lists the staff activities through abstract methods; each method name matches a
 * StaffActivitiesModule_Contribute… class, such as contributeAbsenceDetailsActivity with the class
 * that handles StudentAttendancesActivity.
 */
package iq.ixnolio.smartschools.di;

import dagger.Module;

import iq.ixnolio.smartschools.staff.MainActivity;
import iq.ixnolio.smartschools.staff.absence.AbsencesClassesActivity;
import iq.ixnolio.smartschools.staff.absence.StudentAttendancesActivity;
import iq.ixnolio.smartschools.staff.notifications.NewNotificationActivity;

@Module
public abstract class StaffActivitiesModule {

    public abstract AbsencesClassesActivity contributeAbsencesClassesActivity();

    /**
     * The name says absence details, yet the method returns StudentAttendancesActivity.
     */
    public abstract StudentAttendancesActivity contributeAbsenceDetailsActivity();

    public abstract MainActivity contributeMainActivity();

    public abstract NewNotificationActivity contributeNewNotificationActivity();


}
