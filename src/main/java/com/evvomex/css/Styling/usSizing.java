/*
 * Source-retained annotation grouping int sizing codes 30 to 35; usStyleSet falls back to _medium
 * when sizing is unset.
 */
package com.evvomex.css.Styling;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
 public @interface usSizing {
	int _large = 32;
	int _medium = 30;
	int _small = 31;

    int _largeIndependent = 35;
    int _mediumIndependent = 33;
    int _smallIndependent = 34;

}
