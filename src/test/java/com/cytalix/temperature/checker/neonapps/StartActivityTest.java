package com.cytalix.temperature.checker.neonapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.cytalix.fever.thermometer.temperature.checker.diary.neonapps.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    @Test
    public void appStartsOnItsThreeTiles() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FireBaseInitializeApp);
        StartActivity activity = Robolectric.setupActivity(StartActivity.class);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_rel_measure).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_rel_diary).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start_rel_settings).getVisibility());
    }
}
