package iq.ixnolio.smartschools.student.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import iq.ixnolio.smartschools.student.model.Message;
import iq.ixnolio.smartschools.student.model.Message_Table;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's mark-as-read receiver for messages: the message of that id and school becomes seen, no other. */
@RunWith(RobolectricTestRunner.class)
public class MarkMessageAsReadBroadcastReceiverTest {
    @Test
    public void theMessageOfThatSchoolIsMarkedSeen() {
        for (String scId : new String[]{"demo", "other"}) {
            Message m = new Message(55, 102, 101, "Tariq", 1, false, 0, "Hello", 101);
            m.setScId(scId);
            m.save();
        }
        Intent intent = new Intent("iq.ixnolio.alseraj.alameed.MarkMessageAsRead")
                .putExtra("message_id", 55L).putExtra("scid", "demo").putExtra("tag", "iq.ixnolio.alseraj.alameed.5").putExtra("id", 7);
        RuntimeEnvironment.getApplication().sendBroadcast(intent.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(SQLite.select().from(Message.class).where(Message_Table.scId.eq("demo")).querySingle().isSeen());
        assertFalse(SQLite.select().from(Message.class).where(Message_Table.scId.eq("other")).querySingle().isSeen());
    }
}
