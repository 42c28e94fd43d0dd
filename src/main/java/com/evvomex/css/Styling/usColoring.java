/*
 * Source-retained annotation grouping int coloring codes 0 to 5; usStyleSet reads unset coloring
 * as 0.
 */
package com.evvomex.css.Styling;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
 public @interface usColoring {
		int _normal = 0;
		int _low = 1;
		int _disabled = 2;
		int _accent = 3;
		int _negative = 4;
		int _positive = 5;
}
