/*
 * Source-retained annotation grouping int background codes; usStyleSet defaults to _transparent.
 */
package com.evvomex.css.Styling;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
 public @interface usBackground {
    int _transparent = 20;
    int _filled = 21;
    int _outline = 22;
}
