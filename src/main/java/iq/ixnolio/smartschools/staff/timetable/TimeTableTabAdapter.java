package iq.ixnolio.smartschools.staff.timetable;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The week's pages of the teaching timetable, one DayFragment a day. Pages run from Saturday
 * (page 0) to Sunday (page 6), so page p shows day 7 - p, with days numbered as Calendar's
 * DAY_OF_WEEK (1 Sunday to 7 Saturday).
 */
public class TimeTableTabAdapter extends FragmentPagerAdapter {

    private static final String[] DAY_NAMES = {"الأحد", "الأثنين", "الثلاثاء", "الأربعاء", "الخميس", "الجمعة", "السبت"};

    public TimeTableTabAdapter(@NonNull FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        DayFragment fragment = new DayFragment();
        Bundle args = new Bundle();
        args.putInt("day", 7 - position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return 7;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return DAY_NAMES[6 - position];
    }
}
