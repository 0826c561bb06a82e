/*
 * A Category whose package-private constructor sets only its name.
 */
package unnamed;

public final class NamedCategory extends Category
{
	private static final long serialVersionUID = 993108215512626027L;

	NamedCategory(String name)
	{
		this.name = name;
	}
}
