/*
 * Starts the shake detector held by the given CShakeView, which is kept in a public final field.
 */
package unnamed;

import cn.raldevex.maimaibao.client1557291.view.CShakeView;

public class ShakeStarter {
	
	public final CShakeView shakeView;
	
	public ShakeStarter(CShakeView parent) {
		this.shakeView = parent;
	}

	public void start() {
		CShakeView.getShakeDetector(shakeView).start();
	}

}
