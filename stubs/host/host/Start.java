package host;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;

/**
 * The start: stands in for the player at the phone, doing the host's part and no more. Launches
 * the game on a Phone and reads commands, one a line, from the file given as the first argument or
 * from standard input: tap X Y, hold X Y SECONDS, drag X0 Y0 X1 Y1, back, ok (the dialog's positive button),
 * wait SECONDS, pause, resume. After each it prints the current screen and its state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land-mdpi", shadows = {Radio.Adapter.class, Radio.Server.class, Radio.Link.class})
public class Start {
    public static void main(String[] args) {
        if (args.length > 0)
            System.setProperty("start.commands", args[0]);
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        Phone phone = new Phone();
        System.out.println(phone.state());
        String file = System.getProperty("start.commands");
        BufferedReader in = new BufferedReader(file != null ? new FileReader(file) : new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            float[] n = new float[w.length];
            for (int i = 1; i < w.length; i++)
                n[i] = Float.parseFloat(w[i]);
            switch (w[0]) {
                case "tap": phone.tap(n[1], n[2]); break;
                case "hold": phone.hold(n[1], n[2], n[3]); break;
                case "drag": phone.drag(n[1], n[2], n[3], n[4]); break;
                case "back": phone.back(); break;
                case "ok": phone.ok(); break;
                case "wait": phone.waitSeconds(n[1]); break;
                case "pause": phone.pause(); break;
                case "resume": phone.resume(); break;
                default: continue;
            }
            System.out.println("> " + line.trim() + "\n" + phone.state());
        }
    }
}
