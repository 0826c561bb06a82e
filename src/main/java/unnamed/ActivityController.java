/*
 * Wraps one activity so other code can close the app through exit, which forwards the call to that
 * activity's exitApp.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.BaseActivity;

public class ActivityController
{
  public final BaseActivity activity;

  public ActivityController(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  public void exit()
  {
    this.activity.exitApp();
  }
}
