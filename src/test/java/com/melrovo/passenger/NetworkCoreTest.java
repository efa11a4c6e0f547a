package com.melrovo.passenger;

import android.content.Intent;
import android.widget.TextView;

import com.melrovo.passenger.base.ContainerActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * A first-commit presenter's dictionary call goes through RetrofitHelper and RxManager to the
 * backend stand-in, and its answer reaches the screen.
 */
public class NetworkCoreTest extends AppTest {

    @Test
    public void dictionaryAnswerReachesTheScreen() throws Exception {
        // The presenter reads this dictionary entry, so it is set before the screen starts and
        // asks for it.
        backend.state().setDict("serverTel", "400-123-4567");
        Intent intent = new Intent(app, ContainerActivity.class).putExtra("Container_Key", 9);
        final ContainerActivity activity = launch(ContainerActivity.class, intent);
        final TextView tel = (TextView) activity.findViewById(R.id.tv_center_tel);
        // The answer comes back asynchronously, so the test polls until the number reaches the
        // text view.
        waitFor("the service number", () -> "400-123-4567".equals(tel.getText().toString()));
        assertEquals("客服中心", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }
}
