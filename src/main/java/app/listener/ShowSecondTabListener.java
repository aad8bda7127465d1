/*
 * Selects the second, month tab of the statistics screen. monthChart and monthDot become visible,
 * and the other charts and dots are set to GONE so they take no layout space. monthTab gets the
 * selected background, and loadMonthData runs after all views are switched.
 */
package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

public class ShowSecondTabListener implements View.OnClickListener{
	public final StatisticsActivity activity;

	public ShowSecondTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.todayChart.setVisibility(View.GONE);
		activity.monthChart.setVisibility(View.VISIBLE);
		activity.yearChart.setVisibility(View.GONE);
		activity.allChart.setVisibility(View.GONE);

		activity.todayDot.setVisibility(View.GONE);
		activity.monthDot.setVisibility(View.VISIBLE);
		activity.yearDot.setVisibility(View.GONE);
		activity.allDot.setVisibility(View.GONE);

		activity.todayTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.monthTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
		activity.yearTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.allTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

		activity.loadMonthData();
	}
}
