/*
 * Declares a class that implements FormValueTranslator and adds no members of its own.
 */
package com.evvomex.ucommonui.Form.Translators;

public class FormTranslatorIntStr implements FormValueTranslator {
}
