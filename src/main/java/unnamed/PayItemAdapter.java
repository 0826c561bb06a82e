/*
 * Lists the payment options for the pay list screen. Each row is drawn from the activity's item
 * list and gets a click listener that carries the row position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.raldevex.maimaibao.client1557291.PaylistActivity;
import cn.raldevex.maimaibao.client1557291.R;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	final PaylistActivity activity;
	/**
	 * This is the same list object the activity holds in items, so the adapter always reads the
	 * activity's current contents.
	 */
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayItemAdapter(PaylistActivity activity, Context context) {
	    super();
		this.activity = activity;
	    this.items = activity.items;
	    this.context = context;
	    this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	@Override
    public final int getCount() {
	    return this.items.size();
    }

	@Override
    public final Object getItem(int position) {
	    return this.items.get(position);
    }

	@Override
    public final long getItemId(int position) {
	    return position;
    }

	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is not reused.
		View view = this.inflater.inflate(R.layout.pay_item, null);
		ImageView logoView = (ImageView) view.findViewById(R.id.pay_logo);
		TextView nameView = (TextView) view.findViewById(R.id.pay_name);
		// The logo drawable is looked up by name from the type. For example, type 2 resolves the
		// drawable named paylogo_2 in the app package.
		logoView.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem)this.items.get(position)).type, "drawable", activity.getPackageName()));
		nameView.setText(((PayItem)this.items.get(position)).label);
		// Each row gets its own listener holding the position it was drawn for.
		view.setOnClickListener(new PayItemClickListener(this, position));
		return view;
    }
}
