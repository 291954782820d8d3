/*
 * Checks that binding a user to the personal-centre layout writes each field into its matching
 * text view, under Robolectric.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserMenuBindingTest {
    @Test
    public void personalCentreShowsTheBoundUsersFields() {
        // The app theme is wrapped around the application so that themed attributes in the layout
        // resolve when it inflates.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        UserMenuBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.fragment_personal_center, null, false);

        // Each asserted value is distinct, so a field bound to the wrong view fails the test.
        binding.setUser(new User("温州", "2024-03-05", "13800000000", "驾校", "330300200001010011", "东区",
                "token", "u1", "学员", "张三", "C1", "0"));
        // Running the main looper's queue lets the binding apply the pending user before the views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("张三", binding.tvUsername.getText().toString());
        assertEquals("330300200001010011", binding.tvIdNumber.getText().toString());
        assertEquals("13800000000", binding.tvLxdh.getText().toString());
        assertEquals("学员", binding.tvType.getText().toString());
        assertEquals("C1", binding.tvZjcx.getText().toString());
        assertEquals("2024-03-05", binding.tvCreateDate.getText().toString());
    }
}
