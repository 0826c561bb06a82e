/*
 * Shows the activity's module page from the loaded content. It applies the page's background color
 * and image to the module view and hands the page to the module manager. Only if that succeeds
 * does it swap the loading panel for the module view and bars and clear the loading state.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.R;
import cn.raldevex.maimaibao.client1557291.main;

public final class ModulePageLoader
  implements Runnable
{
  private main activity;

  public ModulePageLoader(main activity)
  {
    this.activity = activity;
  }

  public final void run()
  {
    // A color value of 0 counts as unset, so it leaves the module view's background unchanged.
    if (main.getContent(this.activity).modulePage.backgroundColor != 0)
      main.getModuleView(this.activity).setBackgroundColor(main.getContent(this.activity).modulePage.backgroundColor);
    // Both null and empty URLs skip the background image task.
    if ((main.getContent(this.activity).modulePage.backgroundImageUrl != null) && (!main.getContent(this.activity).modulePage.backgroundImageUrl.equals("")))
      new BackgroundImageTask(this.activity, main.getModuleView(this.activity), main.getContent(this.activity).modulePage.backgroundImageUrl).execute(new Object[0]);
    ContentHelper.printDebug("addModulePage          1");
    // On false nothing is revealed, and the loading flag stays true.
    if (main.getModuleManager(this.activity).addModulePage(main.getContent(this.activity).modulePage))
    {
      main.getModuleView(this.activity).setVisibility(0);
      this.activity.findViewById(R.id.main_loading_panel).setVisibility(8);
      this.activity.findViewById(R.id.main_loading_progress).setVisibility(8);
      this.activity.findViewById(R.id.main_top_bar).setVisibility(0);
      this.activity.findViewById(R.id.main_bottom_bar).setVisibility(0);
      main.setLoaded(true);
      main.setLoading(this.activity, false);
    }
  }
}
