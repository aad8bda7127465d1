package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

/**
 * Selects the fourth statistics tab; all four tab views and buttons are set so that only this one
 * shows as selected.
 */
public class ShowFourthTabListener implements View.OnClickListener{
 	public final StatisticsActivity activity;

	public ShowFourthTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

	@Override
	public void onClick(View view) {
		activity.firstTabMain.setVisibility(View.GONE);
		activity.secondTabMain.setVisibility(View.GONE);
		activity.thirdTabMain.setVisibility(View.GONE);
		activity.fourthTabMain.setVisibility(View.VISIBLE);

		activity.firstTabSub.setVisibility(View.GONE);
		activity.secondTabSub.setVisibility(View.GONE);
		activity.thirdTabSub.setVisibility(View.GONE);
		activity.fourthTabSub.setVisibility(View.VISIBLE);

		activity.firstTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.secondTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.thirdTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.fourthTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);

		// Called last, after the visibility and background changes, like the other tab listeners.
		activity.showFourthTab();
	}
}
