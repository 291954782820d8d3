/*
 * Drives the app's list and spinner adapters by hand and checks what each bound row shows and
 * which taps reach the caller. Rows come from the row helper, which creates and binds a holder the
 * way a RecyclerView would, so no RecyclerView or layout pass is needed. Taps are checked by
 * collecting callback arguments into lists, by performClick results or by hasOnClickListeners. One
 * test rebinds a single holder to catch state left over from an earlier record.
 */
package app.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.sj.aobo.beginnerappasversion.R;
import com.example.sj.aobo.beginnerappasversion.model.entity.ClassOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.Date;
import com.example.sj.aobo.beginnerappasversion.model.entity.Invoice;
import com.example.sj.aobo.beginnerappasversion.model.entity.NetStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.QueryOrder;
import com.example.sj.aobo.beginnerappasversion.model.entity.SiteStudyDetail;
import com.example.sj.aobo.beginnerappasversion.model.entity.TeachingPoint;
import com.example.sj.aobo.beginnerappasversion.model.entity.VideoInfo2;

import app.viewholder.NetStudyViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdapterRowsTest {
    /**
     * Row layouts use themed attributes, so they are inflated from a context carrying the app
     * theme.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    /**
     * Only passed as the inflation parent; the test never lays it out.
     */
    private final FrameLayout parent = new FrameLayout(context);
    // 2024-03-05 00:00 GMT+8
    private final Date day = new Date(5, 2, 0, 0, 2, 0, 0, 1709568000000L, -480, 124);

    /**
     * Asks the adapter for the position's view type, creates a holder for that type and binds the
     * position, as RecyclerView does before showing a row.
     */
    private <VH extends RecyclerView.ViewHolder> View row(RecyclerView.Adapter<VH> adapter, int position) {
        VH holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * playResult 1 marks a finished video and 0 an unstarted one, as the status text assertions
     * below show.
     */
    private static VideoInfo2 video(String name, int playResult) {
        return new VideoInfo2("cw-" + name, name, 0, playResult, "https://example.invalid/" + name + ".m3u8",
                "https://example.invalid/" + name + ".jpg", 60);
    }

    @Test
    public void videoRowsShowNameAndStatusAndOnlyUnlearnedVideosClick() {
        List<VideoInfo2> clicked = new ArrayList<>();
        List<VideoInfo2> videos = Arrays.asList(video("learned", 1), video("new", 0));
        VideoAdapter adapter = new VideoAdapter(context, videos);
        adapter.setOnVideoClickListener(clicked::add);
        assertEquals(2, adapter.getItemCount());

        View learned = row(adapter, 0);
        assertEquals("learned", text(learned, R.id.txtVideoName));
        assertEquals("已完成", text(learned, R.id.textTip));
        // Tapping the finished video must not reach the listener; the final assertion proves
        // nothing was recorded here.
        learned.findViewById(R.id.imgLeft).performClick();
        View fresh = row(adapter, 1);
        assertEquals("未开始", text(fresh, R.id.textTip));
        fresh.findViewById(R.id.imgLeft).performClick();

        // Only the unstarted video, the second in the list, arrives in the callback.
        assertEquals(Collections.singletonList(videos.get(1)), clicked);
    }

    @Test
    public void netStudyRowShowsTheRecordAndOnlyGivenPhotosOpenAPreview() {
        // Only the first photo field holds a URL; the second is blank text and the third null, and
        // status "0" shows as not passed.
        NetStudyDetail detail = new NetStudyDetail("c1", "2024-03-05 10:00", "0", "https://example.invalid/p1.jpg",
                " ", null, "log1", "第一章", "u1", "600");
        View view = row(new NetStudyAdapter(Collections.singletonList(detail), R.layout.item_net_study, context), 0);

        assertEquals("第一章", text(view, R.id.tvCourseName));
        assertEquals("2024-03-05 10:00", text(view, R.id.tvCompleteTimeDesc));
        assertEquals("未通过", text(view, R.id.tvStatusDesc));
        // A photo gets a click listener, and so a preview, only when its URL is non-blank.
        assertTrue(view.findViewById(R.id.photo1).hasOnClickListeners());
        assertFalse(view.findViewById(R.id.photo2).hasOnClickListeners());
        assertFalse(view.findViewById(R.id.photo3).hasOnClickListeners());
    }

    /**
     * Binds one holder first to a record with three photos and then to one without, as recycling
     * does, so listeners from the first binding must not survive.
     */
    @Test
    public void netStudyRowReboundToARecordWithoutPhotosOpensNoEarlierPhoto() {
        String photo = "https://example.invalid/p1.jpg";
        NetStudyAdapter adapter = new NetStudyAdapter(Arrays.asList(
                new NetStudyDetail("c1", "2024-03-05 10:00", "1", photo, photo, photo, "log1", "第一章", "u1", "600"),
                new NetStudyDetail("c2", "2024-03-06 10:00", "0", null, " ", "", "log2", "第二章", "u1", "600")),
                R.layout.item_net_study, context);
        // The holder is made directly with view type 0 so that the same instance can be bound
        // twice.
        NetStudyViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);

        assertEquals("第二章", text(holder.itemView, R.id.tvCourseName));
        assertFalse(holder.itemView.findViewById(R.id.photo1).hasOnClickListeners());
        assertFalse(holder.itemView.findViewById(R.id.photo2).hasOnClickListeners());
        assertFalse(holder.itemView.findViewById(R.id.photo3).hasOnClickListeners());
    }

    @Test
    public void siteStudyAndQueryOrderRowsShowTheirFields() {
        // The row joins the day with the start 08:00 and the end 10:00, and status "1" shows as
        // finished.
        SiteStudyDetail site = new SiteStudyDetail("10:00", "K1", "https://example.invalid/a.jpg",
                "https://example.invalid/b.jpg", "一号路", "教室A", "08:00", "1", day, "t1", "y1");
        View siteRow = row(new SiteStudyAdapter(Collections.singletonList(site), R.layout.item_site_study, context), 0);
        assertEquals("K1", text(siteRow, R.id.tvCourseName));
        assertEquals("2024-03-05 08:00至10:00", text(siteRow, R.id.tvCompleteTimeDesc));
        assertEquals("一号路", text(siteRow, R.id.tvAddressDesc));
        assertEquals("教室A", text(siteRow, R.id.tvRoomDesc));
        assertEquals("已完成", text(siteRow, R.id.tvStatusDesc));

        // The row shows the day with the 08:00 start, the room R9, the course name K2 in the
        // tvLeftSum view, and the order as booked.
        QueryOrder order = new QueryOrder("AM", day, "10:00", "o1", "K2", 2, "", "R9", "08:00", "0", day, "t2", 4, "u1");
        View orderRow = row(new QueryOrderAdapter(Collections.singletonList(order), R.layout.item_class_order, context), 0);
        assertEquals("2024-03-05 08:00", text(orderRow, R.id.tvClassTime));
        assertEquals("R9", text(orderRow, R.id.tvClassSite));
        assertEquals("K2", text(orderRow, R.id.tvLeftSum));
        assertEquals("已预约", text(orderRow, R.id.textSubmit));
    }

    @Test
    public void invoiceRowHandsItsInvoiceToTheCallback() {
        List<Invoice> clicked = new ArrayList<>();
        Invoice invoice = new Invoice("NO123", 4);
        // InvoiceAdapter takes a Kotlin function returning Unit, so the Java lambda has to return
        // Unit.INSTANCE.
        View view = row(new InvoiceAdapter(Collections.singletonList(invoice), it -> {
            clicked.add(it);
            return Unit.INSTANCE;
        }), 0);

        // The title is built from the invoice's subject number 4, and the order number is prefixed
        // with its label.
        assertEquals("科目4发票", text(view, R.id.tv_name));
        assertEquals("订单编号：NO123", text(view, R.id.tv_no));
        view.findViewById(R.id.btn_go).performClick();
        assertEquals(Collections.singletonList(invoice), clicked);
    }

    @Test
    public void classOrderRowsBookOnlyWhilePlacesAreLeft() {
        // The adapter starts empty and gets its rows through setData, so that path is the one
        // under test.
        ClassOrderAdapter adapter = new ClassOrderAdapter(Collections.emptyList());
        // The first slot has 2 places left and the second none.
        List<ClassOrder> orders = Arrays.asList(new ClassOrder("a", "Ra", day, 2, "Ka", "2", "08:30"),
                new ClassOrder("b", "Rb", day, 0, "Kb", "2", "10:30"));
        adapter.setData(orders);
        View open = row(adapter, 0);
        View full = row(adapter, 1);
        // The listener is read at click time, so one set after binding is the one told.
        List<ClassOrder> clicked = new ArrayList<>();
        adapter.setListener(clicked::add);

        assertEquals("2024-03-05 08:30", text(open, R.id.tvClassTime));
        assertEquals("Ra", text(open, R.id.tvClassSite));
        assertEquals("剩余：2", text(open, R.id.tvLeftSum));
        // performClick returns true only when a click listener ran, so this shows the open slot
        // can be booked.
        assertTrue(open.findViewById(R.id.textSubmit).performClick());
        // A full slot's button is disabled, so its click returns false and the listener is never
        // told.
        assertFalse(full.findViewById(R.id.textSubmit).isEnabled());
        assertFalse(full.findViewById(R.id.textSubmit).performClick());
        assertEquals(Collections.singletonList(orders.get(0)), clicked);
    }

    @Test
    public void spinnerShowsTheNameClosedAndNameWithAddressInTheDropDownLayout() {
        List<TeachingPoint> points = Arrays.asList(point("p1", "东区", "东路1号"), point("p2", "西区", "西路2号"));
        TeachingPointAdapter adapter = new TeachingPointAdapter(context, R.layout.spinner_item_top, points);
        // A separate drop-down layout is set, so the closed and open rows come from different
        // layouts with different view ids.
        adapter.setDropDownLayout(R.layout.spinner_item);

        assertEquals(2, adapter.getCount());
        assertSame(points.get(1), adapter.getItem(1));
        // A null convertView makes the adapter inflate a new closed row.
        View closed = adapter.getView(0, null, parent);
        assertEquals("东区", text(closed, R.id.tv_dept_item_top));
        // A recycled row is reused and rewritten for its new position.
        assertSame(closed, adapter.getView(1, closed, parent));
        assertEquals("西区", text(closed, R.id.tv_dept_item_top));
        // The drop-down row carries both the name and the address, unlike the closed row.
        View open = adapter.getDropDownView(1, null, parent);
        assertEquals("西区", text(open, R.id.tv_dept_item_drop));
        assertEquals("西路2号", text(open, R.id.tv_dept_item_drop_desc));
    }

    /**
     * Builds a teaching point with only id, name and address set; every other argument is an empty
     * string.
     */
    private static TeachingPoint point(String id, String name, String address) {
        return new TeachingPoint("", "", name, "", "", id, "", address, "", "", "", "");
    }
}
