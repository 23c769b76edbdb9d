package com.melmeno;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melmeno.activities.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * The README's run command, not a test that surefire picks up by default: starts the stand-in
 * server, signs in the data file's user given as -Dapp.user (1 when not given), launches
 * MainActivity as the launcher would, prints the home screen's jobs and saves target/home.png.
 */
@Config(qualifiers = "w360dp-h720dp")
public class RunApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        signIn(System.getProperty("app.user", "1"));
        MainActivity activity = HomeTest.home();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // rows() lays the list out anew, so the screen is drawn first
        System.out.println("Screen saved to target/home.png");
        System.out.println("Home screen of user " + System.getProperty("app.user", "1") + ":");
        for (View row : rows((RecyclerView) activity.findViewById(R.id.taskRecyclerView))) {
            System.out.println("  " + text(row, R.id.txtTitle) + "  " + text(row, R.id.txtjobRate));
        }
    }
}
