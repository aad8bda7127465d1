/*
 * Switches the statistics screen to its first tab. Each of the four charts, four dot indicators
 * and four tab backgrounds is set so only the today set is visible or selected, and then
 * loadTodayData runs. The second, third and fourth tab listeners repeat this pattern. Adding a tab
 * means updating every one of them, or an old chart stays visible.
 */
package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

public class ShowFirstTabListener implements View.OnClickListener {
    public final StatisticsActivity activity;

    public ShowFirstTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.todayChart.setVisibility(View.VISIBLE);
        activity.monthChart.setVisibility(View.GONE);
        activity.yearChart.setVisibility(View.GONE);
        activity.allChart.setVisibility(View.GONE);
        activity.todayDot.setVisibility(View.VISIBLE);
        activity.monthDot.setVisibility(View.GONE);
        activity.yearDot.setVisibility(View.GONE);
        activity.allDot.setVisibility(View.GONE);
        activity.todayTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.monthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.yearTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.allTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

        // Views are switched before loadTodayData so that the tab's content fills an already
        // visible view.
        activity.loadTodayData();
    }
}
