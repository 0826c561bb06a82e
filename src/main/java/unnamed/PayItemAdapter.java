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
	ArrayList items;
	Context context;
	private LayoutInflater inflater;

	public PayItemAdapter(PaylistActivity activity, Context paramContext) {
	    super();
		this.activity = activity;
	    this.items = activity.items;
	    this.context = paramContext;
	    this.inflater = ((LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}
	
	@Override
    public final int getCount() {
	    return this.items.size();
    }

	@Override
    public final Object getItem(int paramInt) {
	    return this.items.get(paramInt);
    }

	@Override
    public final long getItemId(int paramInt) {
	    return paramInt;
    }

	@Override
    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		View localView = this.inflater.inflate(R.layout.pay_item, null);
		ImageView localImageView = (ImageView) localView.findViewById(R.id.pay_logo);
		TextView localTextView = (TextView) localView.findViewById(R.id.pay_name);
		localImageView.setImageResource(activity.getResources().getIdentifier("paylogo_" + ((PayItem)this.items.get(paramInt)).type, "drawable", activity.getPackageName()));
		localTextView.setText(((PayItem)this.items.get(paramInt)).label);
		localView.setOnClickListener(new PayItemClickListener(this, paramInt));
		return localView;
    }
}
