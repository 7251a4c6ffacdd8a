package app.media;

import app.boxes.BoxType;

/**
 * A box record that adds a count to the given box type.
 */
public abstract class BaseRecord extends Box2 {
	public int count;

	public BaseRecord(BoxType boxType) {
		super(boxType);
	}
}
