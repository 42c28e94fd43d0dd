/*
 * Runs one of two pickers chosen by the integer extra under ___job and returns the choice to its
 * caller as RESULT_OK. The result always holds the job type under __resultKey_type, plus either a
 * colour int or a serialized template.
 */
package com.evvomex.wallpapermaker;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Wizards.RandomDesigns.RandomBrowser;
import com.evvomex.wallpapermaker.Wizards.SingleColor.SingleColorPicker;

public class WizardActivity extends AppCompatActivity {

    /**
     * Result extra keys and job codes shared with callers; the type key holds the job code so a
     * caller can tell which of the other keys is set.
     */
    public static final String __resultKey_selectedColor = "b";
    public static final String  __resultKey_selectedTemplate = "c";
    public static final String ___job = "j";
    public static final int _JobStartWithSingleColor = 0x01;
    public static final int _JobTemplates = 0x02;
    public static final String  __resultKey_type = "a";

    @Override    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing extra yields -1, and -1 or any other unknown code matches no case, so no
        // content view is set.
        int job = getIntent().getIntExtra(___job, -1);
        switch (job){
            case _JobTemplates:
                startRandomDesigns();
                break;
            case _JobStartWithSingleColor:
                startWithSingleColor();
                break;
        }
    }

    /**
     * Shows the random design browser; picking a design returns its serial, and back finishes with
     * no result set.
     */
    private void startRandomDesigns() {
        RandomBrowser browser = new RandomBrowser(this,APP.get(this).css()) {
            @Override public void onSelect(mWallpaper w) {
                Intent data = new Intent();
                data.putExtra(__resultKey_type, _JobTemplates);
                data.putExtra(__resultKey_selectedTemplate,w.toSerial());
                setResult(RESULT_OK,data);
                finish();
            }

            @Override public void onBackPressed() {
                finish();
            }
        };
        setContentView(browser.get());
    }

    /**
     * Shows the colour picker; picking a colour returns it as an int, and back finishes with no
     * result set.
     */
    private void startWithSingleColor() {
        SingleColorPicker picker = new SingleColorPicker(this) {
            @Override public void onColorSelected(int color) {
                Intent data = new Intent();
                data.putExtra(__resultKey_type,_JobStartWithSingleColor);
                data.putExtra(__resultKey_selectedColor, color);
                setResult(RESULT_OK, data);
                finish();
            }
            @Override public void onBackPressed() {
                finish();
            }
        };
        setContentView(picker);
    }


}
