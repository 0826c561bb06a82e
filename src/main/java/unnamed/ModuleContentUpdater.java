/*
 * Applies the module page's loaded data to its views. Non-empty HTML is shown in the web view;
 * otherwise the native panel is shown, styled and rendered from the data. Either way it ends by
 * refreshing the page.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.ModulePageView;

public final class ModuleContentUpdater implements Runnable
{
    private ModulePageView pageView;

    public ModuleContentUpdater(ModulePageView modulePageView)
    {
        this.pageView = modulePageView;
    }

    @Override
    public final void run()
    {
        // html must be non-null here; an empty string selects the panel path.
        if(!ModulePageView.getData(pageView).html.equals(""))
        {
            // 8 is View.GONE and 0 is View.VISIBLE, so only one of the panel and the web view
            // shows.
            ModulePageView.getPanelView(pageView).setVisibility(8);
            ModulePageView.getWebView(pageView).setVisibility(0);
            ModulePageView.getWebView(pageView).loadDataWithBaseURL(AppConfig.getBaseUrl(ModulePageView.getActivity(pageView), ""), ModulePageView.getData(pageView).html, "text/html", "utf-8", "");
        } else
        {
            ModulePageView.getWebView(pageView).setVisibility(8);
            ModulePageView.getPanelView(pageView).setVisibility(0);
            // A color of 0 means unset and keeps the panel's current background.
            if(ModulePageView.getData(pageView).backgroundColor != 0)
                ModulePageView.getPanelView(pageView).setBackgroundColor(ModulePageView.getData(pageView).backgroundColor);
            if(ModulePageView.getData(pageView).backgroundImageUrl != null && !ModulePageView.getData(pageView).backgroundImageUrl.equals(""))
                (new BackgroundImageTask(ModulePageView.getActivity(pageView), ModulePageView.getPanelView(pageView), ModulePageView.getData(pageView).backgroundImageUrl)).execute(new Object[0]);
            ModulePageView.getRenderer(pageView).render(ModulePageView.getData(pageView));
            ModulePageView.setLoading(pageView, false);
        }
        ModulePageView.refresh(pageView);
    }
}
