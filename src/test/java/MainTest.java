/*
 * Runs the Main MIDlet headlessly inside MicroEmulator against a temporary home folder holding a
 * UTF-8 text file, then drives its form and canvas as a user would. start launches the emulator
 * once, and every test then shares the live Main.link instance. Control moves from the form's
 * command to a text canvas, then to key presses, and finally to exit. waitFor polls the emulator
 * threads for each expected state, and paint renders a canvas off-screen so the tests can inspect
 * its pixels.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.app.launcher.Launcher;

/**
 * Each test relies on state left by the one before, so the methods must run in name order: test2
 * creates myCanvas and test4 exits through it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MainTest
{
    @BeforeClass
    public static void start() throws Exception
    {
        System.setProperty("user.home", Files.createTempDirectory("home").toString());
        File c = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");
        c.mkdirs();
        Files.write(new File(c, "notes.txt").toPath(), "Привет, мир!".getBytes("UTF-8"));
        Headless.main(new String[]{"--usesystemclassloader", "--impl", "org.microemu.cldc.file.FileSystem", "Main"});
        waitFor(new Callable<Boolean>() { public Boolean call() { return Main.link != null && Main.link.display.getCurrent() == Main.link.form; } });
    }

    static void waitFor(Callable<Boolean> condition) throws Exception
    {
        // Polls at most 100 times at 100 ms each, about ten seconds. The final check turns a
        // timeout into a failed assertion.
        for(int i = 0; i < 100 && !condition.call(); i++) Thread.sleep(100);
        assertTrue(condition.call());
    }

    static int[] paint(MyCanvas canvas)
    {
        // Returns the canvas as ARGB pixels row by row, so callers mask each pixel with 0xFFFFFF
        // to drop alpha.
        Image image = Image.createImage(canvas.getWidth(), canvas.getHeight());
        canvas.paint(image.getGraphics());
        int[] pixels = new int[canvas.getWidth() * canvas.getHeight()];
        image.getRGB(pixels, 0, canvas.getWidth(), 0, 0, canvas.getWidth(), canvas.getHeight());
        return pixels;
    }

    @Test
    public void test1StartShowsForm()
    {
        assertEquals("file:///", Main.link.textFieldPath.getString());
        assertEquals(3, Main.link.choiceGroupColors.size());
        assertEquals("красный", Main.link.choiceGroupColors.getString(2));
    }

    @Test
    public void test2OpenShowsTextOnChosenColour() throws Exception
    {
        Main.link.textFieldPath.setString("file:///c/notes.txt");
        Main.link.choiceGroupColors.setSelectedIndex(1, true);
        Main.link.commandAction(Main.link.command, Main.link.form);
        waitFor(new Callable<Boolean>() { public Boolean call() { return Main.link.display.getCurrent() instanceof MyCanvas && Main.link.myCanvas.textReader.stringPosition == 20; } });
        // The pause and second check show that the position stays at 20 until a key is pressed.
        Thread.sleep(500);
        assertEquals(20, Main.link.myCanvas.textReader.stringPosition);
        Main.link.myCanvas.keyPressed(Canvas.KEY_NUM0);
        waitFor(new Callable<Boolean>() { public Boolean call() { return Main.link.myCanvas.textReader.stringPosition == 40; } });

        MyCanvas canvas = new MyCanvas(Main.link.textFieldPath.getString(), Main.link.choiceGroupColors.getSelectedIndex());
        int[] pixels = paint(canvas);
        // The last pixel is the bottom-right corner, which should show background only, blue for
        // colour index 1.
        assertEquals(0x0000FF, pixels[pixels.length - 1] & 0xFFFFFF);
        int black = 0;
        // Black pixels are counted in the top-left 30 by 10 block, where the drawn text should
        // begin.
        for(int y = 0; y < 10; y++) for(int x = 0; x < 30; x++) if((pixels[y * canvas.getWidth() + x] & 0xFFFFFF) == 0) black++;
        assertTrue(black > 0);
        assertEquals(", мир!", canvas.textReader.getNextString());
        assertEquals("", canvas.textReader.getNextString());
    }

    @Test
    public void test3WrongPathShowsColourOnly()
    {
        // A path that does not exist must leave every pixel red for index 2, so the canvas paints
        // background and no text.
        for(int pixel : paint(new MyCanvas("file:///c/missing.txt", 2))) assertEquals(0xFF0000, pixel & 0xFFFFFF);
    }

    @Test
    public void test4ExitEndsMidlet() throws Exception
    {
        Main.link.myCanvas.commandAction(Main.link.myCanvas.commandExit, Main.link.myCanvas);
        // Ending the MIDlet hands control back to the emulator's Launcher.
        waitFor(new Callable<Boolean>() { public Boolean call() { return MIDletBridge.getCurrentMIDlet() instanceof Launcher; } });
    }
}
