/*
 * Holds nothing; the constructor accepts an HtmlModeActivity and ignores it.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.HtmlModeActivity;

public final class HtmlModeHelper
{
  public HtmlModeHelper(HtmlModeActivity activity) {}
}
