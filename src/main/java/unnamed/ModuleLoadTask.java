/*
 * Background loader for the module page. It fetches the dynamic page data by the page's id and
 * action parameter, then either finishes the load or passes a failed callback to the UI thread. An
 * exception clears the loading flag, dismisses the loading dialog and posts an error dialog to the
 * page's error handler.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleLoadTask implements Runnable
{
    final ModulePageView pageView;

    public ModuleLoadTask(ModulePageView mp)
    {
        this.pageView = mp;
    }

    @Override
    public final void run()
    {
        try
        {
            // A run that starts while another load is active does nothing.
            if(!ModulePageView.isLoading(pageView)) {
                ModulePageView.setLoading(pageView, true);
                ModulePageView.setData(pageView, ContentHelper.fetchDynaPage(ModulePageView.getActivity(pageView), ModulePageView.getDynaId(pageView), ModulePageView.getActionParam(pageView)));

                if(!ModulePageView.getData(pageView).callback.success) {
                    ActionCallback result = ModulePageView.getData(pageView).callback;
                    ModulePageView.getHandler(pageView).post(new ModuleLoadSuccessPoster(this, result));
                } else {
                    ModulePageView.finishLoad(pageView);
                    ModulePageView.getLoadingDialog(pageView).dismiss();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // Clearing the flag lets a retry from the error dialog get past the guard above.
            ModulePageView.setLoading(pageView, false);
            ModulePageView.getLoadingDialog(pageView).dismiss();
            ModulePageView.getErrorHandler(pageView).post(new ModuleLoadErrorDialog(this, e));
        }
    }
}
