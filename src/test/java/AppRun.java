/*
 * Robolectric test that reaches the home screen through AppTest.home and prints its visible view
 * tree below the content root. Each view gets one line, indented two spaces per level, with any
 * TextView text in quotes.
 */
import android.app.Activity;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as its host does (AppTest.home) and prints the screen it reaches. */
@RunWith(RobolectricTestRunner.class)
public class AppRun
{
	static void print(View view, String indent)
	{
		// Invisible or gone views are dropped together with their whole subtree.
		if (view.getVisibility() == View.VISIBLE)
		{
			System.out.println(indent+view.getClass().getSimpleName()+(view instanceof TextView ? " \""+((TextView) view).getText()+"\"" : ""));
			// The instanceof test in the loop condition ends the loop before the cast for views
			// that are not groups.
			for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
			{
				print(((ViewGroup) view).getChildAt(i), indent+"  ");
			}
		}
	}

	@Test
	public void run() throws Exception
	{
		Activity home = AppTest.home();
		System.out.println(home.getClass().getName()+":");
		print(home.findViewById(android.R.id.content), "  ");
	}
}
