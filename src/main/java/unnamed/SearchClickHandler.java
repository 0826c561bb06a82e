/*
 * Click listener that runs a search: it URL-encodes the text typed into the search block and
 * substitutes it for every {zhuiword} placeholder in config.searchUrl. The resulting string is
 * parsed as an ActionSpec, whose ActionItem is launched through ActionLauncher.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.component.ModulePageLayout;

import java.net.URLEncoder;

public final class SearchClickHandler implements View.OnClickListener {

    private ModulePageLayout layout;

    private SearchBlock searchInput;

    private ModuleConfig config;

    public SearchClickHandler(ModulePageLayout layout, SearchBlock searchBlock, ModuleConfig config) {
        this.layout = layout;
        this.searchInput = searchBlock;
        this.config = config;
    }

    public final void onClick(View v) {

        try {

            // Encoding first keeps spaces and reserved characters from breaking the URL; for
            // example, a b&c becomes a+b%26c.
            String zhuiWord = URLEncoder.encode(searchInput.searchInput.getText().toString());
            String url = config.searchUrl.replace("{zhuiword}", zhuiWord);
            ActionSpec actionSpec = new ActionSpec(url);

            ActionItem actionItem = new ActionItem(actionSpec);

            ActionLauncher.startAction(ModulePageLayout.getActivity(layout), actionItem, null);

        } catch (Exception e) {
            // Any failure while building or launching the action is only printed, and the click
            // otherwise has no effect.
            e.printStackTrace();
        }
    }
}
