/*
 * Selects the third, year tab of the statistics screen. yearChart and yearDot become visible, and
 * the other charts and dots are set to GONE so they take no layout space. yearTab gets the
 * selected background, and loadYearData runs after all views are switched.
 */
package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

public class ShowThirdTabListener implements View.OnClickListener{
	public final StatisticsActivity activity;

	public ShowThirdTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.todayChart.setVisibility(View.GONE);
		activity.monthChart.setVisibility(View.GONE);
		activity.yearChart.setVisibility(View.VISIBLE);
		activity.allChart.setVisibility(View.GONE);

		activity.todayDot.setVisibility(View.GONE);
		activity.monthDot.setVisibility(View.GONE);
		activity.yearDot.setVisibility(View.VISIBLE);
		activity.allDot.setVisibility(View.GONE);

		activity.todayTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.monthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.yearTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
		activity.allTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

		activity.loadYearData();
	}
}
