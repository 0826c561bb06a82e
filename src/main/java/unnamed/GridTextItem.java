/*
 * An ImageEntry subtype that adds only its own serialization id.
 */
package unnamed;

public final class GridTextItem extends ImageEntry {

	private static final long serialVersionUID = -892905031929311426L;

}
