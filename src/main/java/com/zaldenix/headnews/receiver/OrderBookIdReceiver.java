/*
 * Stores the book list sent in a broadcast: it reads the Bundle extra "books" and, inside it, the
 * Serializable list also keyed "books", replacing bookDetails.
 */
package com.zaldenix.headnews.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zaldenix.headnews.model.BookDetail;

import java.util.ArrayList;

public class OrderBookIdReceiver extends BroadcastReceiver {
    public ArrayList<BookDetail> bookDetails=new ArrayList<>();

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bun = intent.getBundleExtra("books");
        bookDetails = (ArrayList<BookDetail>) bun.getSerializable("books");
	}
}
