/*
 * Shows the start screen, a page of projects with entry points for a new project and a wizard.
 * Each path ends by passing a serialized project to EditorLauncher: a recent project's own serial,
 * a built random two-colour project, a single-colour project from the wizard sheet, or a template
 * serial. Back presses go through the wizard sheet first, and the list reloads on each resume.
 */
package com.evvomex.wallpapermaker;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.evvomex.ucommonui.BackableFrameLayout;
import com.evvomex.wallpapermaker.Models.Wallpaper.mWallpaper;
import com.evvomex.wallpapermaker.Utils.EditorLauncher;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectBuilder;
import com.evvomex.wallpapermaker.WelcomeActivits.ProjectPage;
import com.evvomex.wallpapermaker.WelcomeActivits.WizardSheet;
import com.evvomex.wallpapermaker.Wizards.WizardCallback;
import com.evvomex.wallpapermaker.Wizards.WizardLauncher;

public class WelcomeActivity extends AppCompatActivity {

    private BackableFrameLayout baseLayout;
    private ProjectPage projectPage;
    private WizardSheet wizardSheet;
    private EditorLauncher editorLauncher;
    private WizardLauncher wizardLauncher;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        editorLauncher = new EditorLauncher(this);
        wizardLauncher = new WizardLauncher(this);

        // The frame's back handling is delegated entirely to the wizard sheet.
        baseLayout = new BackableFrameLayout(this) {
            @Override public boolean backPressed() {
                return wizardSheet.backPressed();
            }
        };

        FrameLayout.LayoutParams pageParentLP_ = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        pageParentLP_.gravity = Gravity.CENTER;

        projectPage = new ProjectPage(this) {
            @Override public void onClickRecentProject(mWallpaper w) {
                // A recent project is reopened by passing its own serialized form to the editor.
                editorLauncher.open(WelcomeActivity.this, w.toSerial());
            }
            @Override public void onClickNew() {
                // A new project is built with random colours and serialized before the editor is
                // launched.
                editorLauncher.open(WelcomeActivity.this,
                        ProjectBuilder.builder().randomDouColor().get().toSerial());
            }
            @Override public void onClickWizard() {
                wizardSheet.show();
            }

            @Override public void onRequestDelete(long id) {

            }
        }  ;
        baseLayout.addView(projectPage, pageParentLP_);

        // The wizard results arrive here: a colour is turned into a single-colour project, and a
        // template serial is passed on unchanged.
        wizardSheet = new WizardSheet(this, baseLayout, wizardLauncher, new WizardCallback() {
            @Override public void onColorSelected(int color) {
                editorLauncher.open(WelcomeActivity.this,
                        ProjectBuilder.builder().singleColor(color).get().toSerial());
            }
            @Override public void onTemplateSelected(String tempSer) {
                editorLauncher.open(WelcomeActivity.this, tempSer);
            }
        });

        setContentView(baseLayout);

    }

    @Override    public void onBackPressed() {
        // The activity's default back handling runs only when the wizard sheet's backPressed
        // returns true.
        if(baseLayout.backPressed())
        super.onBackPressed();
    }



    @Override    protected void onResume() {
        super.onResume();
        // The project list is reloaded on each resume, including the first one.
        projectPage.reload();
    }



}
