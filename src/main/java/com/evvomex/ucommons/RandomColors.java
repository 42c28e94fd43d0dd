/*
 * Hands out colors from a shuffled pool without repeating one until all have been used, and also
 * produces hues at fixed saturation and lightness. Used colors move from colors to recycle. When
 * colors runs empty, recycle is poured back and shuffled to start a new round.
 */
package com.evvomex.ucommons;

import androidx.core.graphics.ColorUtils;

import java.util.Arrays;
import java.util.Collections;
import java.util.Stack;

public class RandomColors {


	private Stack<Integer> colors;
	private Stack<Integer> recycle;

	/**
	 * Shared by both hue methods. hsl[0] holds the last hue, which getNextHue advances.
	 */
	private float hsl[] = new float[3];

	public static RandomColors build() {
		return new RandomColors();
	}

	public RandomColors() {
		resetDefaultColors();
	}

	/**
	 * New colors join recycle, then reset pours all of recycle back, so a round in progress
	 * restarts with every color.
	 */
	public void addColors(int... newColors) {
		for (int i = 0; i < newColors.length; i++) {
			recycle.add(newColors[i]);
		}
		reset();
	}

	private void reset() {
		try {
			while (true) {
				if (recycle.isEmpty()) break;
				colors.push(recycle.pop());
			}
			Collections.shuffle(colors);
		} catch (Exception ignore) {
		}
	}


	public int get() {
		// With both stacks empty, for example after resetColors() with no arguments, pop throws
		// EmptyStackException.
		if (colors.size() == 0) {
				while (true) {
					if (recycle.isEmpty()) break;
					colors.push(recycle.pop());
				}
				Collections.shuffle(colors);
			}
		final Integer pop = colors.pop();
		recycle.push(pop);
		return pop;
		}

	public void resetDefaultColors() {
		colors = new Stack<>();
		recycle = new Stack<>();
		// Sixteen colors go into recycle, not colors, so the first get() shuffles them.
		recycle.addAll(Arrays.asList(
				0xFFC23127,
				0xFFE91E63,
				0xFF9C27B0,
				0xFF673AB7,
				0xFF3F51B5,
				0xFF2196F3,
				0xFF03A9F4,
				0xFF00BCD4,
				0xFF009688,
				0xFF4CAF50,
				0xFF8BC34A,
				0xFFE0AA07,
				0xFFFF9800,
				0xFFFF5722,
				0xFF795548,
				0xFF607D8B
		));
	}


	public void resetColors(int... newColors) {
		colors.clear();
		recycle.clear();
		for (int i = 0; i < newColors.length; i++) {
			recycle.add(newColors[i]);
		}
		reset();
	}

	public int getRandomHue() {
        hsl[0] = (float) (Math.random() * 360);
        hsl[1] = 0.67f;
        hsl[2] = 0.45f;

       return ColorUtils.HSLToColor(hsl);
        }

	public int getNextHue(int hue) {
		// Steps the stored hue modulo 360: 350 plus 30 gives 20. Before any getRandomHue call, it
		// steps from hue 0.
		hsl[0] = (hsl[0] + hue) % 360f;
        hsl[1] = 0.67f;
        hsl[2] = 0.45f;
   		return ColorUtils.HSLToColor(hsl);
  	   }

    }
