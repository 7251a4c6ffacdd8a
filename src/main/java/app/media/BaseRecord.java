package app.media;

import app.boxes.BoxType;

/**
 * A box record that adds the flags to the given box type.
 */
public abstract class BaseRecord extends Box {
	public int flags;

	public BaseRecord(BoxType boxType) {
		super(boxType);
	}
}
