package unnamed;

import android.view.View;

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
    // Builds a fixed action request locally instead of taking it from server data, and launches it
    // without options.
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionId = 700;
    localActionItem.title = this.owner.activity.getString(2131165237);
    localActionItem.zoneId = 0;
    localActionItem.type = 3;
    localActionItem.sourceId = "3";
    localActionItem.standalone = true;
    ActionLauncher.launch(this.owner.activity, localActionItem, null);
  }
}
