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
		activity.firstTabMain.setVisibility(View.GONE);
		activity.secondTabMain.setVisibility(View.GONE);
		activity.thirdTabMain.setVisibility(View.VISIBLE);
		activity.fourthTabMain.setVisibility(View.GONE);

		activity.firstTabSub.setVisibility(View.GONE);
		activity.secondTabSub.setVisibility(View.GONE);
		activity.thirdTabSub.setVisibility(View.VISIBLE);
		activity.fourthTabSub.setVisibility(View.GONE);

		activity.firstTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.secondTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
		activity.thirdTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
		activity.fourthTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

		activity.showThirdTab();
	}
}
