/*
 * Registers a new student at the first school the backend lists, then checks that the same id and
 * password log in.
 */
package app.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.example.sj.aobo.beginnerappasversion.model.entity.Item;
import com.example.sj.aobo.beginnerappasversion.model.entity.Respond;

import java.util.List;

import kotlin.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EnrollViewModelTest {
    /**
     * JUnit builds a new rule object for each test method.
     */
    @Rule
    public final StandInBackend server = new StandInBackend();

    @Test
    public void aRegisteredStudentCanLogInWithThatPassword() throws Exception {
        EnrollViewModel enroll = new EnrollViewModel();
        enroll.loadSchools();
        // Passing null as the previous value lets await return the first reply posted.
        List<Item> schools = StandInBackend.await(enroll.getSchools(), null).getData();
        assertEquals("S01", schools.get(0).getId());

        String id = "330300200202020022";
        enroll.register(id, "A", "新学员", "2", "13000000002", "示例路3号", "C1", 2, schools.get(0).getId(),
                "D02", "Secret0002", "1", null);
        Respond<Pair<String, String>> registered = StandInBackend.await(enroll.getUserInfo(), null);
        assertTrue(registered.getMessage(), registered.getSuccess());
        // The first element of the registered pair is the id number the student signed up with.
        assertEquals(id, registered.getData().getFirst());

        assertTrue(server.logIn(new LoginViewModel(), id, "Secret0002").getSuccess());
    }
}
