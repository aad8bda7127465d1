package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

/**
 * Selects the second statistics tab; it mirrors the other tab listeners with only the visible
 * index changed, so keep all four in step.
 */
public class ShowSecondTabListener implements View.OnClickListener{
	public final StatisticsActivity activity;

	public ShowSecondTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.firstTabMain.setVisibility(View.GONE);
		activity.secondTabMain.setVisibility(View.VISIBLE);
		activity.thirdTabMain.setVisibility(View.GONE);
		activity.fourthTabMain.setVisibility(View.GONE);

		activity.firstTabSub.setVisibility(View.GONE);
		activity.secondTabSub.setVisibility(View.VISIBLE);
		activity.thirdTabSub.setVisibility(View.GONE);
		activity.fourthTabSub.setVisibility(View.GONE);

		activity.firstTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.secondTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
		activity.thirdTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.fourthTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

		// Called after the visibility and background changes, in the same order as the other tab
		// listeners.
		activity.showSecondTab();
	}
}
