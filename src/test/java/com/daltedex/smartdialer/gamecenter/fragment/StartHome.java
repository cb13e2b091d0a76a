/*
 * Points the app at a local JSON file server, builds HomeActivity through its whole Robolectric
 * lifecycle, waits for the home tab to fill from that server, then prints the cash, coupon, bean
 * and level values and the current level's red packet text.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.dialer.base.pref.PrefUtil;
import com.daltedex.smartdialer.gamecenter.fragment.level.HomeLevelAdapter;
import com.daltedex.smartdialer.home.HomeActivity;
import com.game.matrix_topplayer.R;
import com.gameserver.standin.JsonFileServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: serves stubs/server-data through the stand-in server, launches HomeActivity under
 * Robolectric, lets it load and prints what the tab shows. Run: mvn -B -ntp test -Dtest=StartHome
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {
    @Test
    public void start() throws Exception {
        JsonFileServer server = JsonFileServer.start(new File(System.getProperty("data", "stubs/server-data")));
        PrefUtil.setKey("server_base_url", server.baseUrl());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        HomeLevelAdapter adapter = (HomeLevelAdapter) list.getAdapter();
        TextView cash = activity.findViewById(R.id.tv_cash_num);
        // Runs at most 500 rounds of a 10 ms sleep plus a main-looper idle, about 5 s in all, and
        // idle runs the tasks queued on the main thread in the meantime. The loop stops only once
        // the cash text is non-empty and curr() is non-zero, so a level of 0 waits out the whole
        // limit.
        for (int i = 0; i < 500 && (cash.getText().length() == 0 || adapter.curr() == 0); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        int level = adapter.curr();
        // Level L's row is at position MAX - L - 1, so if MAX were 10, level 3 would sit at
        // position 6.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(HomeLevelAdapter.MAX - level - 1);
        System.out.println("cash: " + cash.getText() + " yuan");
        System.out.println("coupons: " + ((TextView) activity.findViewById(R.id.tv_coupon_num)).getText());
        System.out.println("beans: " + ((TextView) activity.findViewById(R.id.tvBean)).getText());
        System.out.println("current level: " + level);
        // A null holder means that row is not laid out at the moment.
        System.out.println("red packet: " + (row == null ? "not shown" : ((TextView) row.itemView.findViewById(R.id.tvRedPacket)).getText()));
        server.stop();
    }
}
