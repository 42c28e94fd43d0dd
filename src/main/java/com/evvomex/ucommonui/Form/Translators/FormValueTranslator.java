/*
 * Declares an interface with no methods, so implementing it places no obligations on a class.
 */
package com.evvomex.ucommonui.Form.Translators;

public interface FormValueTranslator {
}
