/*
 * Reload listener that forwards onReload to the module page's reload and holds only the page.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleReloadCallback implements Listener
{
    private ModulePageView pageView;

    public ModuleReloadCallback(ModulePageView mview)
    {
        this.pageView = mview;
    }

    @Override
    public final void onReload()
    {
        ModulePageView.reload(pageView);
    }
}
