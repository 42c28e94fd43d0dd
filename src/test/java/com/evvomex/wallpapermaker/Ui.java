package com.evvomex.wallpapermaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvomex.ucommonui.RichButton.RichButton;

import java.time.Duration;
import java.util.function.Predicate;

/** What a user does and sees under Robolectric: time that passes frame by frame, views found by their text */
final class Ui {
    /** Runs the main looper for the given time, a frame at a time, so animations play through */
    static void settle(int millis) {
        // Each step is 16 ms, about 60 frames a second. A time that is not a multiple of 16 rounds
        // up: settle(100) runs 7 steps, 112 ms.
        for (int t = 0; t < millis; t += 16) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }

    /** A tap on the view, or on the nearest parent that listens for one */
    static void click(View view) {
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // 400 ms lets the transitions started by the click play out.
        settle(400);
    }

    static void touch(View view, int action, float x, float y) {
        // This is a single-pointer event at view-local coordinates. It is recycled after dispatch,
        // so it cannot be kept.
        MotionEvent e = MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(e);
        e.recycle();
    }

    static TextView text(View root, String text) {
        // Only shown views match, so the texts of a closed sheet are not found. contentEquals also
        // matches styled text.
        return find(root, TextView.class, v -> v.isShown() && text.contentEquals(v.getText()));
    }

    /** A button of an HButtonList, by its title */
    static RichButton button(View root, String title) {
        // Unlike text(), this one does not require the button to be shown.
        return find(root, RichButton.class, b -> title.equals(b.getInfo().getTitle()));
    }

    /** What the view draws, as a bitmap of its own size */
    static Bitmap pixels(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        return shot;
    }

    static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, v -> true);
    }

    /** The first view of that type, depth first, that passes the test */
    static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // The root is tested before its children. The result is null when nothing matches, which
        // assertNull relies on.
        if (type.isInstance(root) && test.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, test);
                if (found != null) return found;
            }
        return null;
    }
}
