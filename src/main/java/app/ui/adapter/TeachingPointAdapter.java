/*
 * Spinner adapter for teaching points. The closed spinner shows only the BMMC text of the chosen
 * item, while each drop-down row shows BMMC and LXDZ in two text views. Both methods reuse the
 * passed view when there is one and inflate the given layout only when it is null.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import widget.BaseSpinnerAdapter;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.TeachingPoint;

import java.util.List;

public final class TeachingPointAdapter extends BaseSpinnerAdapter<TeachingPoint> {
	
	public TeachingPointAdapter(Context context, int layoutId, List<TeachingPoint> data) {
		super(context, layoutId, data);
	}

	@Override
	public View getDropDownView(LayoutInflater inflater, int position, View view, ViewGroup parent,
			int layoutId) {
		if ( view == null ) {
			view = inflater.inflate(layoutId, parent, false);
		}
		// Both ids must exist in the drop-down layout, or findViewById returns null and setText
		// fails.
		TextView nameTV = (TextView) view.findViewById(R.id.tv_dept_item_drop);
		TextView addrTV = (TextView) view.findViewById(R.id.tv_dept_item_drop_desc);
		nameTV.setText(getObjects().get(position).getBMMC());
		addrTV.setText(getObjects().get(position).getLXDZ());
		return view;
	}
	
	@Override
	public View getView(LayoutInflater inflater, int position, View view, ViewGroup parent,
			int layoutId) {
		if ( view == null ) {
			view = inflater.inflate(layoutId, parent, false);
		}
		TextView tv = (TextView)view.findViewById(R.id.tv_dept_item_top);
		tv.setText(getObjects().get(position).getBMMC());
		return view;
	}

}
