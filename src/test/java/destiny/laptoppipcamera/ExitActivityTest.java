/*
 * Robolectric tests of Exit_Activity, driven by the static lists that Splash fills. They cover the
 * app list and its empty-state panel ll_exit, the more button, and the yes, no and back controls.
 * Each test sets up the lists it needs, either through SplashTest.launch() or directly, because
 * the lists are static.
 */
package destiny.laptoppipcamera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

	static Exit_Activity open() {
		return Robolectric.buildActivity(Exit_Activity.class).setup().get();
	}

	@Test
	public void listsTheFeedsAppsAndARowOpensItsLink() throws Exception {
		SplashTest.launch();
		Exit_Activity exit = open();
		ListView list = (ListView) exit.findViewById(R.id.list_exit);
		// The list has one row per feed app and hides the panel when there is any app.
		assertEquals(Splash.List_Exit.size(), list.getAdapter().getCount());
		assertEquals(View.GONE, exit.findViewById(R.id.ll_exit).getVisibility());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals(Splash.List_Exit.get(1).get(Splash.TAG_NAME), ((TextView) row.findViewById(R.id.appname1)).getText().toString());

		// performItemClick needs no view here. Position 0 and id 0 pick the first app, whose link
		// must come back as the data of an ACTION_VIEW intent.
		list.performItemClick(null, 0, 0);
		Intent intent = shadowOf(exit).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Splash.List_Exit.get(0).get(Splash.TAG_LINK), intent.getDataString());
	}

	@Test
	public void emptyListShowsThePanelInstead() {
		Splash.List_Exit = new ArrayList<HashMap<String, String>>();
		Exit_Activity exit = open();
		assertEquals(View.VISIBLE, exit.findViewById(R.id.ll_exit).getVisibility());
		assertEquals(View.GONE, exit.findViewById(R.id.list_exit).getVisibility());
	}

	@Test
	public void moreOpensTheFirstAccountOnlineAndToastsOffline() throws Exception {
		SplashTest.launch();
		Exit_Activity exit = open();
		exit.findViewById(R.id.btnmore).performClick();
		assertEquals(Splash.List_Data.get(0).get(Splash.TAG_ACCOUNT_LINK), shadowOf(exit).getNextStartedActivity().getDataString());

		// With no active network, the same button only shows a toast.
		SplashTest.goOffline();
		exit.findViewById(R.id.btnmore).performClick();
		assertEquals("No Internet Conection Available", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void yesAndNoCloseTheScreenAndBackKeepsIt() {
		Exit_Activity exit = open();
		// Back alone must not finish this screen; only the yes and no buttons do.
		exit.onBackPressed();
		assertFalse(exit.isFinishing());
		exit.findViewById(R.id.btnno).performClick();
		assertTrue(exit.isFinishing());

		// A fresh instance is needed, since the first one is already finishing.
		exit = open();
		exit.findViewById(R.id.btnyes).performClick();
		assertTrue(exit.isFinishing());
	}
}
