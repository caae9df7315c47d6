package com.smart.dntz.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.dntz.R;
import com.smart.dntz.ui.activity.MessageCenterActivity;
import com.smart.dntz.ui.activity.MessageCenterDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** Categories with unread counts over all messages, a category's messages, reading one, reading all. */
public class MessageCenterTest extends MineTestBase {

    /** The stand-in's messages as they start: the quotation one read, the others unread. */
    @Before
    public void unread() {
        // Every test starts from the same state: only the quotation message counts as read.
        state().messages.forEach(message -> message.readed = message.type.equals("QUOTE_NOTICE"));
    }

    /**
     * Waits until the list is attached, has an adapter and holds exactly the expected number of
     * rows, then looks it up again for the caller.
     */
    private static RecyclerView list(Activity activity, int id, int rows) throws Exception {
        await(() -> {
            RecyclerView list = activity.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == rows;
        });
        return activity.findViewById(id);
    }

    @Test
    public void categoriesShowUnreadCountsUntilAllAreRead() throws Exception {
        logIn();
        MessageCenterActivity centre = open(MessageCenterActivity.class);
        RecyclerView types = list(centre, R.id.rv_message_type, 3);
        assertEquals("系统通知", text(row(types, 0), R.id.tv_message_type));
        // One unread system message gives a count of 1; a category with nothing unread hides its
        // count.
        assertEquals("1", text(row(types, 0), R.id.tv_message_number));
        assertEquals(View.GONE, row(types, 1).findViewById(R.id.tv_message_number).getVisibility());
        RecyclerView messages = list(centre, R.id.arms_recycler_view, 3);
        assertEquals(View.VISIBLE, visibility(row(messages, 0), R.id.red_point_iv));

        click(centre.findViewById(R.id.tv_right));
        await(() -> state().messages.stream().allMatch(message -> message.readed));
        // the counts and the rows' red points clear
        await(() -> visibility(row(types, 0), R.id.tv_message_number) == View.GONE
                && visibility(row(messages, 0), R.id.red_point_iv) == View.GONE);
        // The grid reloads after reading all, and it must not stack a second divider on top of the
        // first.
        assertEquals("the reloaded grid keeps one divider", 1, types.getItemDecorationCount());

        // Tapping the third category opens its detail screen with the category's type and title as
        // extras.
        click(row(types, 2));
        Intent detail = nextStarted();
        assertEquals("ORDER_NOTICE", detail.getStringExtra("type"));
        assertEquals("交易通知", detail.getStringExtra("title"));
    }

    @Test
    public void aCategoryListsItsMessagesAndATapReadsOne() throws Exception {
        logIn();
        Intent intent = new Intent().putExtra("title", "系统通知").putExtra("type", "SYS_NOTICE");
        // The detail screen is built straight from the intent the category row would send.
        MessageCenterDetailActivity detail = Robolectric.buildActivity(MessageCenterDetailActivity.class, intent).setup().get();
        assertEquals("系统通知", text(detail.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView messages = list(detail, R.id.arms_recycler_view, 1);
        assertEquals("系统维护通知", text(row(messages, 0), R.id.tv_message_title));
        assertEquals(View.VISIBLE, row(messages, 0).findViewById(R.id.red_point_iv).getVisibility());
        click(row(messages, 0));
        await(() -> visibility(row(messages, 0), R.id.red_point_iv) == View.GONE);
        assertTrue(state().messages.get(0).readed);
    }
}
