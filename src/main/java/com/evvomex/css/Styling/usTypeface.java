/*
 * Source-retained annotation grouping int typeface codes 40 to 43; usStyleSet defaults to
 * _regular.
 */
package com.evvomex.css.Styling;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
 public @interface usTypeface {
	int _regular = 40;
	int _light = 41;
	int _bold = 42;
	int _icon = 43;
}
