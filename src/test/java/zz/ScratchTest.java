package zz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.*;
import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScratchTest {
    @Test
    public void all() {
        ContextThemeWrapper c = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater li = LayoutInflater.from(c);
        UserDetailBinding ud = DataBindingUtil.inflate(li, R.layout.activity_order, null, false);
        ud.setUser(new User("a", "b", "c", "d", "sfz", "f", "g", "h", "type", "name", "k", "l"));
        DeptSelectBinding ds = DataBindingUtil.inflate(li, R.layout.activity_person_info, null, false);
        BookPickBinding bp = DataBindingUtil.inflate(li, R.layout.fragment_detail, null, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("name", ud.tvUsername.getHint().toString());
        assertEquals("type", ud.tvType.getHint().toString());
        app.viewmodel.RegisterViewModel vm = new app.viewmodel.RegisterViewModel();
        ds.setDeptViewModel(vm);
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.lifecycle.MutableLiveData<String>) vm.getPhone()).setValue("13900000000");
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("SCRATCH2 [" + ds.etPhone.getText() + "]");
        System.out.println("SCRATCH " + ud.tvTypeLabel + " " + ds.spDept + " " + ds.frameLayout + " " + bp.tvBook + " " + bp.tvDeliveryMode.getHint());
    }
}
