package com.fenneza.eltevel;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import appserver.AppServer;

/**
 * Not a test: starts the app as a user does, under Robolectric, with the server stand-in on
 * 127.0.0.1:8089. The application and the launcher activity start; once the launcher opens the
 * next screen, that screen starts too. The screen is printed (view tree with texts) and drawn into
 * target/start.png (-Dscreenshot=... for another file). Run: mvn -B -ntp test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  /**
   * Started once before the single test and stopped after it.
   */
  private static AppServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    server = AppServer.start(AppServer.DEFAULT_PORT);
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void start() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // This is the intent a home screen would use, so whichever activity the manifest marks as
    // launcher is the one that starts.
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity activity = open(app, launch);
    // If the launcher opens nothing within 5 s, the launcher itself is printed.
    Intent next = waitForStart(app);
    if (next != null) activity = open(app, next);
    // Gives the next screen time to load from the server before it is printed. Anything it starts
    // is not opened.
    waitForStart(app);
    System.out.println("== " + app.getClass().getName() + " showing " + activity.getClass().getName());
    View root = activity.getWindow().getDecorView();
    dump(root, "");
    File png = new File(System.getProperty("screenshot", "target/start.png"));
    // The decor view was laid out by setup(). A zero width or height would make createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // getAbsoluteFile() gives a bare file name a parent, so getParentFile() is not null here.
    png.getAbsoluteFile().getParentFile().mkdirs();
    try (OutputStream out = new FileOutputStream(png)) {
      // PNG is lossless, so the quality value of 100 is ignored.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== screenshot: " + png.getAbsolutePath());
  }

  private static Activity open(Application app, Intent intent) throws Exception {
    // The intent must name its component. An intent without one fails here.
    Class<? extends Activity> cls =
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(cls, intent).setup().get();
  }

  /** Runs the main thread for up to 5 s while the server answers; returns a started activity. */
  private static Intent waitForStart(Application app) throws InterruptedException {
    // 50 rounds, each with 100 ms of looper time and 100 ms of real sleep, give the server's
    // threads about 5 s to answer.
    for (int i = 0; i < 50; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      Intent next = shadowOf(app).getNextStartedActivity();
      if (next != null) return next;
      Thread.sleep(100);
    }
    return null;
  }

  private static void dump(View v, String indent) {
    // A hidden view is skipped together with all its children.
    if (v.getVisibility() != View.VISIBLE) return;
    String id = "";
    // Resource ids have a non-zero top byte. Ids from View.generateViewId do not, and they have no
    // entry name.
    if (v.getId() != View.NO_ID && (v.getId() & 0xff000000) != 0) {
      try {
        id = " #" + v.getResources().getResourceEntryName(v.getId());
      } catch (RuntimeException generatedId) {
        // not a resource id
      }
    }
    String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
    CharSequence description = v.getContentDescription();
    // A view without text shows its content description instead.
    if (text.isEmpty() && description != null) text = " (" + description + ")";
    // A view with neither an id nor text is not printed, but its children still are.
    if (!id.isEmpty() || !text.isEmpty()) {
      System.out.println(indent + v.getClass().getSimpleName() + id + text
          + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]");
    }
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
    }
  }
}
