package com.evvomex.wallpapermaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ProbeTmp {
    static void dump(View v, String ind) {
        String t = v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : "";
        System.out.println(ind + v.getClass().getName() + t + " " + v.getWidth() + "x" + v.getHeight() + " vis=" + v.getVisibility()+ " @" + v.getLeft()+","+v.getTop());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), ind + "  ");
    }
    static void shot(View w, String f) throws Exception {
        Bitmap shot = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        w.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(f)) { shot.compress(Bitmap.CompressFormat.PNG, 100, out); }
    }
    @Test public void probe() throws Exception {
        ShadowChoreographer.setPaused(true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), EditorActivity.class);
        i.putExtra("data", ProjectBuilder.builder().randomDouColor().get().toSerial());
        EditorActivity a = Robolectric.buildActivity(EditorActivity.class, i).setup().get();
        Ui.settle(2000);
        dump(a.getWindow().getDecorView(), "");
        shot(a.getWindow().getDecorView(), "/tmp/editor.png");
    }
}
