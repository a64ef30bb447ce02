/*
 * Checks the back-key exit prompt and the background music's life cycle. The exit tests use plain
 * and initialised launches. The music test registers fake media info, then reads BGMManager's
 * private player by reflection, so state can be asserted after each activity transition.
 */
package com.easy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.view.KeyEvent;

import com.easy.game.BGMManager;
import com.easy.game.EasyGameActivity;
import com.jj.mngccdj.mi.R;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;

public class ExitMusicTest extends GameHarness {
    private static final KeyEvent BACK = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);

    @Test
    public void backKeyAsksTheGameCentreOnlyAfterInit() throws Exception {
        EasyGameActivity before = launch().get();
        AlertDialog privacy = lastDialog();
        // Before init the key is still consumed, but it must open no dialog over the privacy one.
        assertTrue(before.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals(privacy, lastDialog());

        EasyGameActivity game = launchInitialised("{\"isShowBannerAd\":0}").get();
        assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK));
        assertEquals("退出游戏?", lastMessage());
        // The negative button keeps the game running. Below, the positive one ends the process.
        click(lastDialog(), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));

        game.onKeyDown(KeyEvent.KEYCODE_BACK, BACK);
        click(lastDialog(), AlertDialog.BUTTON_POSITIVE);
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void musicFollowsTheGameScreen() throws Exception {
        // Gives the raw bgm resource a 500 ms duration and no preparation delay, so
        // ShadowMediaPlayer can create and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.bgm),
                new ShadowMediaPlayer.MediaInfo(500, 0));
        ActivityController<EasyGameActivity> controller = launch();
        assertTrue(player().isPlaying());
        controller.pause();
        assertFalse(player().isPlaying());
        controller.resume();
        assertTrue(player().isPlaying());
        // Destroying the activity must release the player and leave none.
        controller.pause().stop().destroy();
        assertNull(player());

        // Id 0 creates no player, so start() must be a no-op.
        BGMManager.getInstance().createMediaPlayer(app, 0);
        BGMManager.getInstance().start();
        assertNull(player());
    }

    /**
     * Reads BGMManager's private mediaPlayer field, because the class offers no getter.
     */
    private static MediaPlayer player() throws Exception {
        Field field = BGMManager.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return (MediaPlayer) field.get(BGMManager.getInstance());
    }
}
