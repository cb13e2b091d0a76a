/*
 * JUnit rule used by the home tab tests. Before each test it copies the JSON files in
 * stubs/server-data into a temporary folder, serves that folder through JsonFileServer, and points
 * the server_base_url preference at it. Tests then edit, hide or restore served files, start
 * HomeActivity, and drive it with clicks, looper idling and reflective field reads. after destroys
 * the activity if one is still held, then stops the server.
 */
package com.daltedex.smartdialer.gamecenter.fragment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltedex.dialer.base.ClickUtils;
import com.daltedex.dialer.base.pref.PrefUtil;
import com.daltedex.smartdialer.gamecenter.fragment.level.HomeLevelAdapter;
import com.daltedex.smartdialer.home.HomeActivity;
import com.game.matrix_topplayer.R;
import com.gameserver.standin.JsonFileServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

/** Serves a copy of stubs/server-data through the stand-in server and runs HomeActivity on it. */
class HomeTab extends ExternalResource {
    private File data;
    private JsonFileServer server;
    ActivityController<HomeActivity> controller;
    HomeActivity activity;
    HomeFragment fragment;

    @Override
    protected void before() throws Exception {
        // Requests run when made; their answers arrive on the next idle().
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        // Sets the private lastClick far in the past so a test's first click never falls inside
        // the fast-click gap of an earlier test. Half of Long.MIN_VALUE keeps a difference taken
        // from it within long range.
        Field lastClick = ClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, Long.MIN_VALUE / 2);
        data = Files.createTempDirectory("server").toFile();
        // Edits and renames in a test touch only these copies, never the files in
        // stubs/server-data.
        for (File file : new File("stubs/server-data").listFiles()) {
            Files.copy(file.toPath(), new File(data, file.getName()).toPath());
        }
        server = JsonFileServer.start(data);
        PrefUtil.setKey("server_base_url", server.baseUrl());
    }

    /** Changes a served answer; a change that gives null stops serving it. */
    HomeTab edit(String name, Consumer<JsonObject> change) throws Exception {
        // Parses the current file, lets the change alter the tree in place, then writes it back,
        // so the next request serves the edited answer.
        File file = new File(data, name + ".json");
        JsonObject json = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
        change.accept(json);
        Files.writeString(file.toPath(), json.toString(), StandardCharsets.UTF_8);
        return this;
    }

    /** Changes the user info in both answers that carry it. */
    HomeTab editUser(Consumer<JsonObject> change) throws Exception {
        edit("user_info", change);
        // benefit_center nests the user under userInfo, so the same change is applied to that
        // inner object.
        return edit("benefit_center", json -> change.accept(json.getAsJsonObject("userInfo")));
    }

    HomeTab remove(String name) {
        // Renaming to .off stops the file being served as name.json but keeps its contents, so
        // restore brings it back unchanged.
        new File(data, name + ".json").renameTo(new File(data, name + ".off"));
        return this;
    }

    HomeTab restore(String name) {
        new File(data, name + ".off").renameTo(new File(data, name + ".json"));
        return this;
    }

    HomeTab start() {
        // Fixes a 360 by 800 dp xhdpi screen so layouts and laid-out rows match in every test.
        RuntimeEnvironment.setQualifiers("w360dp-h800dp-xhdpi");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        fragment = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        // Drains the main looper so the answers requested while the activity was built are
        // delivered before start returns.
        idle();
        return this;
    }

    void idle() {
        shadowOf(getMainLooper()).idle();
    }

    <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** Clicks once the fast-click gap has passed. */
    void click(View view) {
        // Moving the simulated clock by ClickUtils.GAP_MS before each click means back-to-back
        // helper clicks are all accepted. A bare performClick without it can be dropped.
        ShadowSystemClock.advanceBy(Duration.ofMillis(ClickUtils.GAP_MS));
        view.performClick();
        idle();
    }

    Intent next() {
        // Pops the next started intent from the activity's shadow, so each call consumes one and
        // returns null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    HomeLevelAdapter levels() {
        return (HomeLevelAdapter) ((RecyclerView) view(R.id.recyclerView)).getAdapter();
    }

    /** The row of a level, or null when it is not laid out. */
    View row(int level) {
        // Levels are listed in reverse: level L sits at adapter position MAX - L - 1. So level 0
        // is the last position and level MAX - 1 the first.
        RecyclerView.ViewHolder holder = ((RecyclerView) view(R.id.recyclerView)).findViewHolderForAdapterPosition(HomeLevelAdapter.MAX - level - 1);
        return holder == null ? null : holder.itemView;
    }

    @SuppressWarnings("unchecked")
    <T> T field(String name) throws Exception {
        Field field = HomeFragment.class.getDeclaredField(name);
        field.setAccessible(true);
        return (T) field.get(fragment);
    }

    static String logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.joining("\n"));
    }

    @Override
    protected void after() {
        // Skipped when a test never started the activity, or destroyed it itself and cleared
        // controller.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }
}
