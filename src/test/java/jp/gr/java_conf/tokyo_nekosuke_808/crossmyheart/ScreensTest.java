package jp.gr.java_conf.tokyo_nekosuke_808.crossmyheart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void startShowsTheTitleWithStart() {
        Phone phone = new Phone().frames(3);
        assertEquals(7, phone.view.mode01);
        assertTrue(phone.shows("START"));
    }
}
