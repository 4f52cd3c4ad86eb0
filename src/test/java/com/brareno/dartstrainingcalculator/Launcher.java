/*
 * Prints a text snapshot of the app's first screen. It builds MainActivity, runs the main looper
 * for a second, then prints the current destination's label. After that it walks the content view
 * depth first and prints each visible text view that has text.
 */
package com.brareno.dartstrainingcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app under Robolectric, its host here: creates MainActivity, lets it settle and prints
 * what the first screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() {
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Running the main looper for a simulated second lets delayed main-thread work run before
        // anything is read. Without it, the first screen might not be in place yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("Screen: " + Navigation.findNavController(activity, R.id.nav_host_fragment)
                .getCurrentDestination().getLabel());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A view that is invisible or gone is skipped together with its whole subtree, so hidden
        // children are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.getClass().getSimpleName() + ": " + ((TextView) view).getText()
                    + (view.isEnabled() ? "" : " (off)"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
