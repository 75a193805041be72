package com.soltefen;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import me.jessyan.armscomponent.commonsdk.entity.AppConfig;
import me.jessyan.armscomponent.commonsdk.utils.ConfigManager;
import server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app against the stub server, signed in as its demo account, with the ad configuration
 * loaded; opens pages by their route as the app does.
 */
public abstract class ServerTest {
    protected StubServer server;
    protected StubServer.User user;
    protected AppCompatActivity host;

    @Before
    public void startServer() throws Exception {
        // ButterKnife ignores clicks until a runnable it posted has run; a previous test's main
        // looper queue, dropped at its end, may still have held it.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
        server = new StubServer(StubServer.PORT);
        server.start();
        user = server.users.get(StubServer.DEMO_TOKEN);
        // SPUtils keeps its preferences in memory from one test to the next.
        SPUtils.getInstance("share_data").clear();
        SPUtils.getInstance("share_data").put("token", StubServer.DEMO_TOKEN);
        ConfigManager.getInstance().setConfig(new Gson().fromJson("{adConfig:{csjRewardVideoCodeId:'945001'}}", AppConfig.class));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (requests run on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The fragment at this route, shown in a plain activity. */
    @SuppressWarnings("unchecked")
    protected <T extends Fragment> T openPage(String path) {
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment page = (Fragment) ARouter.getInstance().build(path).navigation();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return (T) page;
    }

    /** The list measured and laid out, so its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    /** A finger pulling the view down by 300 pixels. */
    public static void pullToRefresh(View view) {
        drag(view, 100, 10, 0, 300);
    }

    /** A finger on the view at (x, y), moved by (dx, dy) in 30 ms. */
    public static void drag(View view, float x, float y, float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 4; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x + dx * i / 3, y + dy * i / 3, 0));
        }
    }

    /** The text of the latest toast, null before one: ToastUtils shows it in a view of its own. */
    public static String latestToast() {
        shadowOf(Looper.getMainLooper()).idle();
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }
}
