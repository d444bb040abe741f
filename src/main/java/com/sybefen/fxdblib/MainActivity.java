/*
 * Shows one placeholder fragment, and holds testDB, which copies attributes from a TestCopy into a
 * SessionListRec, saves one SessionMessage and one SessionListRec through a ChatDBHelper for
 * "chat.db", then logs the messages stored under session "abc".
 */
package com.sybefen.fxdblib;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.sybefen.fxdblib.beans.SessionListRec;
import com.sybefen.fxdblib.beans.SessionMessage;
import com.sybefen.fxdblib.beans.TestCopy;
import com.sybefen.fxdblib.utils.DbToolsApi;

public class MainActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_dblib);

		// The fragment is added only on first creation, because after a restore the fragment
		// manager brings back the existing one and adding again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.container, new PlaceholderFragment()).commit();
		}
	}

	void testDB(){
		TestCopy tc=new TestCopy();
		tc.setSessionid("123");
		SessionListRec target=new SessionListRec();
		DbToolsApi.copyAttribute(tc, target);

		// Each call builds a new helper and adds it to DB_Ctrl's list, so repeated calls add more
		// helpers until a close method closes them.
		ChatDBHelper helper = DB_Ctrl.getInstance().getChatDBHelper(
				this, "chat.db");
		SessionMessage msg = new SessionMessage();
		msg.setMessageId(12L);
		msg.setSessionid("abc");
		msg.setSenderId("2");
		// insertObject logs a DbException and returns false instead of throwing, so a failed save
		// does not stop the steps below.
		helper.insertObject(msg);
		SessionListRec session = new SessionListRec();
		session.setSessionId("abc");
		session.setSessionName("小米");
		helper.insertObject(session);
		Log.d("fxdb", helper.getMsgsBySession("abc").toString());
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu1) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu1);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		// The settings item is reported as handled with no action; every other item goes to the
		// superclass.
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
								 Bundle savedInstanceState) {
			View rootView = inflater.inflate(R.layout.fragment_main_dblib,
					container, false);
			return rootView;
		}
	}

}
