package com.sun.basedemo;

import android.os.Looper;

import com.sun.basedemo.home.HomeActivity;
import com.sun.basedemo.home.WelcomeGuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher: the welcome guide opens Home on its skip label and at the end of its countdown. */
public class StartTest extends AppTestBase {

    @Test
    public void skipLabelAndCountdownOpenHome() {
        WelcomeGuideActivity skipped = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        skipped.findViewById(R.id.tv_finish).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(skipped).getNextStartedActivity().getComponent().getClassName());
        assertTrue(skipped.isFinishing());

        WelcomeGuideActivity waited = Robolectric.buildActivity(WelcomeGuideActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(HomeActivity.class.getName(), shadowOf(waited).getNextStartedActivity().getComponent().getClassName());
        assertTrue(waited.isFinishing());
    }
}
