/*
 * Launches a fixed standalone action on click. It builds an ActionItem by hand with action id 700,
 * zone 0, action type 3 and source id "3", titled with the more-options string. The item is passed
 * to ActionLauncher.startAction with no extra parameters.
 */
package unnamed;

import android.view.View;

import cn.raldevex.maimaibao.client1557291.R;

final class ChargeClickListener
  implements View.OnClickListener
{
  private MenuListAdapter owner;
  
  ChargeClickListener(MenuListAdapter paramMenuListAdapter)
  {
    this.owner = paramMenuListAdapter;
  }
  
  public final void onClick(View paramView)
  {
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 700;
    localActionItem.title = this.owner.activity.getString(R.string.more_options);
    localActionItem.zid = 0;
    localActionItem.actionType = 3;
    localActionItem.sourceId = "3";
    localActionItem.standalone = true;
    ActionLauncher.startAction(this.owner.activity, localActionItem, null);
  }
}
