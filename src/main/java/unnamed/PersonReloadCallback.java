/*
 * Reload listener for the person page: onReload loads the content again through the page's own
 * renderer.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.PersonDetailPageView;

public final class PersonReloadCallback implements Listener
{
    private PersonDetailPageView pageView;

    public PersonReloadCallback(PersonDetailPageView personDetailPageView)
    {
        this.pageView = personDetailPageView;
    }

    @Override
    public final void onReload()
    {
        PersonDetailPageView.loadContent(pageView, PersonDetailPageView.getRenderer(pageView));
    }
}
