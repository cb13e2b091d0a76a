/*
 * Launcher activity that puts the home game fragment in the content view and opens games.
 * clickGame records a game_click stat with the game's name, coupon, source and title, then sends
 * the game's URL to whatever app handles ACTION_VIEW. HomeActivityBridge lists what a home tab
 * offers back to this activity.
 */
package com.daltedex.smartdialer.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.daltedex.module_pixelpaint.framework.stat.StatRec;
import com.daltedex.smartdialer.gamecenter.fragment.HomeFragment;
import com.daltedex.smartdialer.gamecenter.model.GameBodyCell;

/** The launcher: hosts the home game-centre tab. */
public class HomeActivity extends FragmentActivity {
    /** What a home tab offers its activity. */
    public interface HomeActivityBridge {
        void onWindowFocusChanged(boolean hasFocus, int where);

        void refreshData();

        @Nullable
        HomeActivity homeActivity();

        void refreshWithdrawGuide(int experimentType);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager has already restored HomeFragment, so adding it
        // again would put two copies on screen.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, HomeFragment.newInstance())
                    .commit();
        }
    }

    /** Records the click and opens the game's page; the game itself runs outside the app. */
    public void clickGame(GameBodyCell game, String coupon, String from, String title) {
        StatRec.record("path_game_center", "game_click", new Pair<>("game", game.name),
                new Pair<>("coupon", coupon), new Pair<>("from", from), new Pair<>("title", title));
        // Uri.parse accepts any string; when no app handles the URI, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.url)));
    }
}
