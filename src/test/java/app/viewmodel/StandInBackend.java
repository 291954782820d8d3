package app.viewmodel;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import backend.Backend;

import com.example.sj.aobo.beginnerappasversion.app.ServerSetting;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;
import com.example.sj.aobo.beginnerappasversion.model.entity.User;

import java.io.IOException;

import org.junit.rules.ExternalResource;

/** The stand-in backend on a free loopback port, with the app's server setting pointing at it. */
public final class StandInBackend extends ExternalResource {
    public Backend backend;

    @Override
    protected void before() throws IOException {
        // Port 0 lets the system pick a free port; url() gives the port that was taken.
        backend = new Backend(Backend.defaultSeed()).start(0);
        System.setProperty(ServerSetting.PROPERTY, backend.url());
    }

    @Override
    protected void after() {
        // Cleared before stopping, so nothing later in the run reaches a closed server.
        System.clearProperty(ServerSetting.PROPERTY);
        backend.stop();
    }

    /** Runs the main looper until the live data holds a value other than {@code old}. */
    public static <T> T await(LiveData<T> live, T old) throws InterruptedException {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The comparison is by reference: a new reply equal to old still counts, and passing
            // the current value waits for the next post. It gives up after about 1000 × 10 ms = 10
            // s.
            if (live.getValue() != old) {
                return live.getValue();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no new value");
    }

    /** Asks for a code, then logs in with the code the backend issued. */
    public Respond<User> logIn(LoginViewModel viewModel, String id, String password) throws InterruptedException {
        viewModel.sendVerifyCode(id);
        // The code must be issued before issuedCode(id) can return it.
        await(viewModel.getVerifyCodeResultLive(), viewModel.getVerifyCodeResultLive().getValue());
        Respond<User> old = viewModel.getLoginResultLive().getValue();
        viewModel.login(id, password, backend.issuedCode(id));
        return await(viewModel.getLoginResultLive(), old);
    }
}
