/*
 * A Category subtype that adds only its own serialization id.
 */
package unnamed;

public final class GridImageItem extends Category {
	private static final long serialVersionUID = 8604898584680726441L;
}
