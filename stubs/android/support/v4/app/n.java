// Stand-in for the support library's activity base, under the name this code gives it; no registry
// serves it under that name. A plain Activity with nothing added.
package android.support.v4.app;

import android.app.Activity;

public class n extends Activity {
}
