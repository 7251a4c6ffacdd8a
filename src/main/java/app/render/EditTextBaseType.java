package app.render;

/**
 * Base of the rules for library text fields, handled as text views.
 */
public class EditTextBaseType extends TextViewBaseType {
}
