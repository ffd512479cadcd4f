package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.ralridor.dragon.framework.Screen;
import com.ralridor.dragon.gameLow.AnimeWar;
import com.ralridor.dragon.gameLow.Player;
import com.ralridor.dragon.gameLow.Settings;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Stands in for the phone that runs the game: launches AnimeWar under Robolectric with the
 * FrameDriver as its GL thread, and plays it as a player would. Touch positions are in the game's
 * 480x320 world (origin bottom left); the view is 480x320 pixels, so only y is flipped.
 */
public class Phone {
    public final ActivityController<AnimeWar> controller;
    public final AnimeWar game;
    private final FrameDriver driver;
    private int toasts;

    public Phone() {
        // The media player shadow plays only sources it knows. At the end of a looping track it
        // schedules the next lap twice, so the events double each lap until the looper never idles:
        // every asset lasts as long as the shadow counts (24 days), and the game's music, which all
        // loops, never reaches a lap's end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(Integer.MAX_VALUE, 0));
        // The phone's clock reads today's date, as Robolectric's starts in 1970.
        SystemClock.setCurrentTimeMillis(java.time.Instant.now().toEpochMilli());
        controller = Robolectric.buildActivity(AnimeWar.class).setup();
        game = controller.get();
        driver = new FrameDriver(game);
        driver.start();
        waitSeconds(0.5f);
    }

    public void tap(float x, float y) {
        hold(x, y, 0.1f);
    }

    /** Presses at x, y, lets the game run that long, and releases. */
    public void hold(float x, float y, float seconds) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        waitSeconds(seconds);
        touch(MotionEvent.ACTION_UP, x, y);
        waitSeconds(0.2f);
    }

    public void drag(float x0, float y0, float x1, float y1) {
        touch(MotionEvent.ACTION_DOWN, x0, y0);
        for (int i = 1; i <= 5; i++) {
            waitSeconds(0.05f);
            touch(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * i / 5, y0 + (y1 - y0) * i / 5);
        }
        touch(MotionEvent.ACTION_UP, x1, y1);
        waitSeconds(0.2f);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        game.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, 320 - y, 0));
    }

    public void back() {
        game.onBackPressed();
        waitSeconds(0.2f);
    }

    /** Presses the positive button of the dialog on show. */
    public void ok() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitSeconds(0.2f);
    }

    public void pause() throws InterruptedException {
        // GLGame.onPause waits for a frame, which a dead GL thread never draws.
        if (!driver.isRunning())
            throw new IllegalStateException("The GL thread has ended");
        controller.pause();
        driver.stop();
    }

    public void resume() {
        controller.resume();
        driver.start();
        waitSeconds(0.3f);
    }

    /** Lets the game run for real time while the UI thread handles what the game posts to it. */
    public void waitSeconds(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public Screen screen() {
        return game.getCurrentScreen();
    }

    /** The match being played on the current screen, or null. */
    public Object world() {
        return field(screen(), "world");
    }

    /** A field of the screen, such as its state, or null when it has none. */
    public static Object field(Object screen, String name) {
        for (Class<?> c = screen.getClass(); c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(screen);
            } catch (ReflectiveOperationException e) {
                // not declared here
            }
        }
        return null;
    }

    public Player player(int number) {
        try {
            return (Player) world().getClass().getField("player" + number).get(world());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public String state() {
        StringBuilder b = new StringBuilder(screen().getClass().getSimpleName());
        b.append(" state=").append(field(screen(), "state"));
        b.append(" coins=").append(Settings.totalCoins).append(" sound=").append(Settings.soundEnabled);
        if (world() != null)
            for (int i = 1; i <= 2; i++) {
                Player p = player(i);
                b.append(String.format(" | P%d life=%d chatic=%d action=%d condition=%d",
                        i, p.lifePoints, p.chaticPoints, p.action, p.condition));
            }
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (dialog != null && dialog.isShowing())
            b.append(" | dialog: ").append(shadowOf(dialog).getTitle()).append(": ").append(shadowOf(dialog).getMessage());
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            b.append(" | toast: ").append(ShadowToast.getTextOfLatestToast());
        }
        return b.toString();
    }
}
