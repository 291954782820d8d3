package widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

/**
 * Spinner adapter over a list: the closed spinner row uses the layout given at construction, the
 * open list uses the drop-down layout, which is the same one until setDropDownLayout changes it.
 */
public abstract class BaseSpinnerAdapter<T> extends BaseAdapter implements SpinnerAdapter {

    private final LayoutInflater inflater;
    private final int layoutId;
    private int dropDownLayoutId;
    private final List<T> objects;

    public BaseSpinnerAdapter(Context context, int layoutId, List<T> objects) {
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
        // Starts equal to layoutId so the drop-down has a layout before setDropDownLayout is
        // called.
        this.dropDownLayoutId = layoutId;
        this.objects = objects;
    }

    public List<T> getObjects() {
        // The same list the constructor got, not a copy; changes to it show in getCount and
        // getItem.
        return objects;
    }

    public void setDropDownLayout(int layoutId) {
        // Used from the next getDropDownView call; rows already inflated keep their layout.
        dropDownLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public T getItem(int position) {
        // position must be in 0..getCount()-1, or List.get throws.
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they shift when the list is reordered and are not stable.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getView(inflater, position, convertView, parent, layoutId);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getDropDownView(inflater, position, convertView, parent, dropDownLayoutId);
    }

    /** Returns the closed spinner row for {@code position}, inflating {@code layoutId} when needed. */
    public abstract View getView(LayoutInflater inflater, int position, View view, ViewGroup parent,
            int layoutId);

    /** Returns the drop-down row for {@code position}, inflating {@code layoutId} when needed. */
    public abstract View getDropDownView(LayoutInflater inflater, int position, View view,
            ViewGroup parent, int layoutId);
}
