/*
 * Selects the fourth, all-data tab of the statistics screen. allChart and allDot become visible,
 * and the other charts and dots are set to GONE so they take no layout space. allTab gets the
 * selected background, and loadAllData runs after all views are switched.
 */
package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

public class ShowFourthTabListener implements View.OnClickListener{
 	public final StatisticsActivity activity;

	public ShowFourthTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.todayChart.setVisibility(View.GONE);
		activity.monthChart.setVisibility(View.GONE);
		activity.yearChart.setVisibility(View.GONE);
		activity.allChart.setVisibility(View.VISIBLE);

		activity.todayDot.setVisibility(View.GONE);
		activity.monthDot.setVisibility(View.GONE);
		activity.yearDot.setVisibility(View.GONE);
		activity.allDot.setVisibility(View.VISIBLE);

		activity.todayTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.monthTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.yearTab.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.allTab.setBackgroundResource(R.drawable.tab_bg_rounded_selected);

		activity.loadAllData();
	}
}
