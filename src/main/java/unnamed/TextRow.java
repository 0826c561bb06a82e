package unnamed;

/**
 * An ImageEntry with only a title. FullListAdapter draws it as the row that loads the next page.
 */
public final class TextRow extends ImageEntry
{
	private static final long serialVersionUID = 8349953933591718290L;

	TextRow(String title)
	{
		this.title = title;
	}
}
