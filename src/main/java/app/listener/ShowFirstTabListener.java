package app.listener;

import android.view.View;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;
import com.cytalix.temperature.checker.neonapps.StatisticsActivity;

/**
 * Selects the first of four statistics tabs: shows its main and sub views, hides the other three,
 * and marks its button as selected.
 */
public class ShowFirstTabListener implements View.OnClickListener {
    public final StatisticsActivity activity;

    public ShowFirstTabListener(StatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All four tabs must be set on every click, otherwise views from the previous tab stay
        // visible.
        activity.firstTabMain.setVisibility(View.VISIBLE);
        activity.secondTabMain.setVisibility(View.GONE);
        activity.thirdTabMain.setVisibility(View.GONE);
        activity.fourthTabMain.setVisibility(View.GONE);
        activity.firstTabSub.setVisibility(View.VISIBLE);
        activity.secondTabSub.setVisibility(View.GONE);
        activity.thirdTabSub.setVisibility(View.GONE);
        activity.fourthTabSub.setVisibility(View.GONE);
        activity.firstTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_selected);
        activity.secondTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.thirdTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);
        activity.fourthTabButton.setBackgroundResource(R.drawable.tab_bg_rounded_normal);

        // Views are switched before showFirstTab so that the tab's content fills an already
        // visible view.
        activity.showFirstTab();
    }
}
