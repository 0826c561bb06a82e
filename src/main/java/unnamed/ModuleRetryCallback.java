/*
 * Reload listener that behaves the same as ModuleReloadCallback: onReload forwards to the module
 * page's reload.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleRetryCallback implements Listener
{
    private ModulePageView pageView;

    public ModuleRetryCallback(ModulePageView modpageView)
    {
        this.pageView = modpageView;
    }

    @Override
    public final void onReload()
    {
        ModulePageView.reload(pageView);
    }
}
