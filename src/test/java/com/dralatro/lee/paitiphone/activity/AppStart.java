/*
 * Resolves the package's launch intent to its activity class, builds it through the full lifecycle
 * and draws its decor view into an ARGB_8888 bitmap of the same size, saved as PNG. It extends
 * ApiServerTestBase so requests made at start-up are answered by the local server.
 */
package com.dralatro.lee.paitiphone.activity;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.view.View;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;

import java.io.*;

/**
 * Not a test: draws the LAUNCHER activity into target/screens/start.png (see the README).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends ApiServerTestBase {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the launcher entry is not an Activity.
        View window = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get().getWindow().getDecorView();
        // The native graphics mode on the class is what makes this drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // mkdirs creates both folders as needed; its false result when they already exist is
        // ignored.
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/start.png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
