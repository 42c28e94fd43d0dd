/*
 * Draws a text string as an outline path that slides up from below the view, then sweeps a solid
 * band across the letters while the outline color blends to a second color. The constructor sets
 * the paints and schedules the entrance animation through restartAnim. onMeasure fits the font to
 * the width through PaintHelper and sets the height from the resulting bounds, and onSizeChanged
 * builds the glyph path from those bounds. onDraw reads yTrans, fillTop, fillBottom and the two
 * paints, and the animators in the single AnimatorSet write these same fields. A tap runs a short
 * color blend that first cancels any running set.
 */
package com.evvomex.wallpapermaker.WelcomeActivits.Intros;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Region;
import android.view.View;

import androidx.core.graphics.ColorUtils;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.evvomex.css.Anim;
import com.evvomex.css.CSS;
import com.evvomex.ucommons.PaintHelper;
import com.evvomex.ucommons.RandomColors;

public class LogoView extends View {

    /**
     * Curve for the bottom edge of the band in anim2; the top edge uses Anim.ucInterpolator, so
     * the two edges move at different rates and the gap between them shows.
     */
    private final FastOutSlowInInterpolator interpolator;
    private final String text;
    private float viewHeight;
    private float viewWidth;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintPath = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path path = new Path();
    private RandomColors rc = new RandomColors();
    private AnimatorSet set;
    /**
     * Top and bottom edges of the rectangle filled inside the glyphs, before the yTrans shift;
     * equal values give an empty band.
     */
    private float fillTop, fillBottom;
    private boolean onFirstPhase = true;

    /**
     * startColor is where an outline blend begins and secColor is where it ends.
     */
    private int startColor, secColor;
    /**
     * Vertical shift of the whole drawing: viewHeight places the text just below the view, and 0
     * places it where it belongs.
     */
    private float yTrans;
    private PaintHelper helper;

    public LogoView(Context context, CSS css, String text) {
        super(context);
        this.text = text;
        initStartValues();

        paint.setTypeface(css.fonts(5));
        helper = new PaintHelper(paint);

        paint.setTextAlign(Paint.Align.CENTER);
        interpolator = new FastOutSlowInInterpolator();

        // startAnim reads viewHeight when it runs, so layout has to happen within this delay; if
        // it has not, viewHeight is 0 and the slide has no distance.
        restartAnim(1000);

        setOnClickListener(v -> startColorSwitch());

        // A software layer makes the clipPath in onDraw render through the software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    }

    private void initStartValues() {
        // ARGB value with low alpha, so the outline starts faint.
        startColor = 0x22FFFFFF;
        paint.setColor(startColor);

        secColor = 0xFFE6E9ED;
        paintPath.setColor(startColor);
        paintFill.setColor(secColor);

        // Before the first onSizeChanged, viewHeight is still 0, so this only hides the text when
        // restartAnim runs after layout.
        yTrans = viewHeight;

        fillTop = 0;
        fillBottom = 0;
    }

    /**
     * The old target becomes the new start. The next target is opaque black if the start is opaque
     * white, and opaque white otherwise. From the initial secColor 0xFFE6E9ED, the first tap
     * blends toward white and the second toward black. Only the outline color is animated, over
     * 200 ms.
     */
    private void startColorSwitch() {
        startColor = secColor;
        secColor = startColor == 0xFFFFFFFF ? 0xFF000000 : 0xFFFFFFFF;
        paintFill.setColor(secColor);

        // Stops a set that is still running, so two sets never write the same paint fields at
        // once.
        if (set != null) {
            set.cancel();
        }

        set = new AnimatorSet();

        paintFill.setAlpha(255);
        paintPath.setColor(startColor);

        ValueAnimator anim1 = new ValueAnimator();
        anim1.setFloatValues(0, 1);
        anim1.setDuration(200);
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                int color = ColorUtils.blendARGB(startColor, secColor, fraction);

                paintPath.setColor(color);

                postInvalidate();

            }
        });

        set.playSequentially(anim1);

        set.start();

    }

    /**
     * Plays three steps in order. First, 400 ms slide the text up from viewHeight to 0. Next,
     * after a 500 ms delay, 300 ms move both band edges from viewHeight to 0 along different
     * curves. Last, 500 ms move both edges from 0 to viewHeight while the fill fades out and the
     * outline blends from startColor to secColor.
     */
    private void startAnim() {
        if(set!=null){
            set.cancel();
        }
        set = new AnimatorSet();

        paintFill.setAlpha(255);
        paintPath.setColor(startColor);


        ValueAnimator anim1 = new ValueAnimator();
        anim1.setFloatValues(0, 1);
        anim1.setDuration(400);
        anim1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reverses the fraction so the text rises; with height 200, an animated fraction
                // of 0.25 gives yTrans 150.
                float fraction = 1 - animation.getAnimatedFraction();
                yTrans = viewHeight * fraction;

                postInvalidate();
            }
        });
        anim1.setInterpolator(Anim.ucInterpolator);

        ValueAnimator anim2 = new ValueAnimator();
        anim2.setFloatValues(0, 1);
        anim2.setDuration(300);
        anim2.setStartDelay(500);
        anim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = 1 - animation.getAnimatedFraction();
                // The edges share their end points but follow different curves, so a band of fill
                // opens between them as they travel and closes again at 0.
                fillTop = viewHeight * Anim.ucInterpolator.getInterpolation(fraction);
                fillBottom = viewHeight * interpolator.getInterpolation(fraction);

                postInvalidate();
            }
        });
        anim2.setInterpolator(Anim.ucInterpolator);

        ValueAnimator anim3 = new ValueAnimator();
        anim3.setFloatValues(0, 1);
        anim3.setDuration(500);
        anim3.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                // The fill fades as the band leaves; at fraction 0.5 the alpha is (int) 127.5 =
                // 127.
                paintFill.setAlpha((int) ((1 - fraction) * 255));

                int color = ColorUtils.blendARGB(startColor, secColor, fraction);
                paintPath.setColor(color);


                fillTop = viewHeight * fraction;
                fillBottom = viewHeight * Anim.ucInterpolator.getInterpolation(fraction);

                postInvalidate();

            }
        });

        set.playSequentially(anim1,anim2, anim3);

        set.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);


        viewHeight = h;
        viewWidth = w;

        float x = viewWidth * 0.5f;
        // The bounds top is negative relative to the baseline, so this baseline puts the tallest
        // glyph 1 px below the top edge, matching the +2 in onMeasure.
        float y = -helper.getLastBounds().top + 1;

        // Starts the text hidden below the view until anim1 lifts it.
        yTrans = viewHeight;

        path.reset();
        // The path uses the text size that onMeasure just set, so it is rebuilt whenever the size
        // changes.
        paint.getTextPath(text, 0, text.length(), x, y, path);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.save();

        // One translation moves both the outline and the clipped fill, so the band travels with
        // the letters.
        canvas.translate(0,yTrans);
        canvas.drawPath(path, paintPath);

        canvas.save();
        // Confines the fill rectangle to the glyph shapes; the inner restore drops the clip before
        // the outer restore drops the translation.
        canvas.clipPath(path, Region.Op.INTERSECT);
        canvas.drawRect(0, fillTop, viewWidth, fillBottom, paintFill);
        canvas.restore();

        canvas.restore();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Picks the font size at which the text fits the width given by the spec; the height below
        // follows from it.
        helper.changeFontSizeToFitHorizontal(text,MeasureSpec.getSize(widthMeasureSpec));

        // The bounds height plus 2 leaves 1 px above and below the glyphs.
        setMeasuredDimension(widthMeasureSpec, MeasureSpec.makeMeasureSpec(helper.getLastBounds().height()+2,MeasureSpec.EXACTLY));
    }


    /**
     * Resets the fields and redraws at once, then starts the sequence after delay ms. Runnables
     * posted by earlier calls stay queued, so quick repeat calls run startAnim more than once, and
     * each run cancels the previous set.
     */
    public void restartAnim(int delay) {

        initStartValues();
        postInvalidate();

        postDelayed(new Runnable() {
            @Override
            public void run() {
                startAnim();
            }
        }, delay);
    }
}
