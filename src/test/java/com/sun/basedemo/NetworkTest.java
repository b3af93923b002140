package com.sun.basedemo;

import android.content.Intent;
import android.widget.TextView;

import com.sun.basedemo.homeSub.housesDetail.HousesDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** The network layer: the login token goes with each request once logged in, and only then. */
public class NetworkTest extends AppTestBase {

    private HousesDetailActivity openHouse(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HousesDetailActivity.class)
                .putExtra("home_choose_date", "20300101-20300102-1").putExtra("home_choose_id", id);
        final HousesDetailActivity detail = Robolectric.buildActivity(HousesDetailActivity.class, intent).setup().get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_model_title)).getText().length() > 0);
        return detail;
    }

    @Test
    public void requestsCarryTheTokenOnlyWhenLoggedIn() {
        openHouse(1).findViewById(R.id.ll_collection).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        login(HOST_EMAIL, HOST_PASSWORD);
        ShadowToast.reset();
        openHouse(1).findViewById(R.id.ll_collection).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home_collect_houses_success),
                ShadowToast.getTextOfLatestToast());
    }
}
