/*
 * Sends an explicit broadcast to each of two receivers and checks what each did:
 * OrderBookIdReceiver keeps the books passed in a nested bundle, and MyReceiver logs the action
 * under its log tag. send() dispatches the intent, drains the main looper so onReceive has run,
 * then returns the registered receiver instance whose class matches the intent's component, so a
 * test can read that instance's fields.
 */
package com.zaldenix.headnews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.zaldenix.headnews.model.BookDetail;
import com.zaldenix.headnews.receiver.MyReceiver;
import com.zaldenix.headnews.receiver.OrderBookIdReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;

/** Job: the manifest's MyReceiver and OrderBookIdReceiver handle a broadcast sent to them. */
@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {

    /** Sends the broadcast to the receiver that the manifest registers for its component. */
    private static BroadcastReceiver send(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(intent);
        // Broadcasts are delivered through the main looper, so without this idle onReceive would
        // not have run yet.
        shadowOf(Looper.getMainLooper()).idle();
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            // The first registered instance whose class name equals the component's class is the
            // one returned.
            if (registered.broadcastReceiver.getClass().getName().equals(intent.getComponent().getClassName())) {
                return registered.broadcastReceiver;
            }
        }
        // No match means the manifest does not register that receiver class.
        throw new AssertionError("the manifest registers " + intent.getComponent().getClassName());
    }

    @Test
    public void orderBookIdReceiverKeepsTheBooks() {
        BookDetail book = new BookDetail();
        book.id = "12";
        book.name = "Graded Reader";
        ArrayList<BookDetail> books = new ArrayList<>();
        books.add(book);
        Bundle bundle = new Bundle();
        // The book list goes into a Bundle under "books", and that Bundle is itself put under the
        // intent's "books" extra.
        bundle.putSerializable("books", books);
        OrderBookIdReceiver receiver = (OrderBookIdReceiver) send(
                new Intent(RuntimeEnvironment.getApplication(), OrderBookIdReceiver.class).putExtra("books", bundle));
        // Exactly the one book sent must be kept on the receiver instance.
        assertEquals(1, receiver.bookDetails.size());
        assertEquals("Graded Reader", receiver.bookDetails.get(0).name);
    }

    @Test
    public void myReceiverLogsTheMessage() {
        send(new Intent(RuntimeEnvironment.getApplication(), MyReceiver.class).setAction("cn.jpush.android.intent.MESSAGE_RECEIVED"));
        // Any log line under the tag that contains the action text passes.
        assertTrue(ShadowLog.getLogsForTag("JPush").stream()
                .anyMatch(log -> log.msg.contains("onReceive - cn.jpush.android.intent.MESSAGE_RECEIVED")));
    }
}
