/*
 * Runs on the page's handler when a module fetch returns a failed callback, and passes that
 * callback to the page's item dialog.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

final class ModuleLoadSuccessPoster implements Runnable
{
    private ModuleLoadTask outer;
    private ActionCallback result;

    ModuleLoadSuccessPoster(ModuleLoadTask outer, ActionCallback result)
    {
        this.outer = outer;
        this.result = result;
    }

    @Override
    public final void run()
    {
        outer.pageView.showItemDialog(ModulePageView.getActivity(outer.pageView), result);
    }
}
