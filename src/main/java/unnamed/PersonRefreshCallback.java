package unnamed;

import cn.raldevex.maimaibao.client1557291.view.PersonDetailPageView;

public final class PersonRefreshCallback implements Callback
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
}
