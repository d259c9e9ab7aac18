/*
 * Shows a weekly timetable as swipeable pages with tabs. The pager opens on a page chosen from the
 * current weekday, and each tab header gets an inflated TextView set in a bundled Arabic font.
 */
package iq.ixnolio.smartschools.staff.timetable;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import iq.ixnolio.smartschools.R;

import java.util.Calendar;
import java.util.TimeZone;

public class TimeTableActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TimeTableTabAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.te_timetable_activity);
        TextView title = findViewById(R.id.toolbartitle);
        // Sets the toolbar title to a fixed Arabic string.
        title.setText("الجدول الأسبوعي");

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        adapter = new TimeTableTabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // This is the opening page. Calendar weekdays run from Sunday=1 to Saturday=7, so the page
        // index is 6 down to 0. For example, Monday 15:00 shifts to Tuesday 01:00, giving 3, so
        // the pager opens page 4.
        viewPager.setCurrentItem(7 - todayIndex());
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            // setupWithViewPager must run first, because it creates one tab per adapter page. Only
            // then can getTabCount and getTabAt give the tabs to customise.
            TextView tab = (TextView) LayoutInflater.from(this).inflate(R.layout.te_timetable_custom_tab, null);
            tab.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/NotoKufiArabic-Bold.ttf"));
            tabLayout.getTabAt(i).setCustomView(tab);
        }
    }

    private int todayIndex() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // The time is moved forward 10 hours before the weekday is read, so any time from 14:00
        // onward counts as the next day.
        calendar.add(Calendar.HOUR_OF_DAY, 10);
        return calendar.get(Calendar.DAY_OF_WEEK);
    }
}
