package unnamed;

import cn.raldevex.maimaibao.client1557291.view.PersonDetailPageView;

/**
 * Draws the person page's loaded data again: on the activity's refresh, and run on the UI thread
 * after PersonLoadTask has fetched it again.
 */
public final class PersonRefreshCallback implements Callback, Runnable
{
	private PersonDetailPageView pageView;

    public PersonRefreshCallback(PersonDetailPageView personDetailPageView)
    {
        this.pageView = personDetailPageView;
    }

    @Override
    public final void onRefresh()
    {
        // A refresh re-renders the data already loaded, without fetching it again.
        PersonDetailPageView.getRenderer(pageView).render(PersonDetailPageView.getData(pageView));
    }

    @Override
    public final void run()
    {
        onRefresh();
    }
}
