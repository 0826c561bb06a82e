/*
 * Refresh callback that forwards onRefresh to the module page's refresh and holds no state other
 * than the page.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleRefreshCallback implements Callback
{
    private ModulePageView pageView;

    public ModuleRefreshCallback(ModulePageView modulePageView)
    {
        this.pageView = modulePageView;
    }

    @Override
    public final void onRefresh()
    {
        ModulePageView.refresh(pageView);
    }
}
