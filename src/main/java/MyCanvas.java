/*
 * Fills the screen with the chosen background color and, on each paint, draws the next few
 * characters of the file in black at the top left. The Exit command ends the application through
 * Main.link.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public class MyCanvas extends Canvas implements CommandListener
{
    public int[] bgColor;
    public Command commandExit;
    public TextReader textReader;

    public MyCanvas(String pathFile,int indexColor)
    {
        textReader = new TextReader(pathFile,20);
        // Only indexes 0 to 2 assign bgColor.
        if(indexColor==0) bgColor = new int[]{255,255,255};
        if(indexColor==1) bgColor = new int[]{0,0,255};
        if(indexColor==2) bgColor = new int[]{255,0,0};
        commandExit = new Command("Выход",Command.EXIT,0);
        this.addCommand(commandExit);
        this.setCommandListener(this);
    }

    public void paint(Graphics g)
    {
        g.setColor(bgColor[0],bgColor[1],bgColor[2]);
        g.fillRect(0,0,this.getWidth(),this.getHeight());
        g.setColor(0,0,0);
        // Every paint takes a fresh chunk, so any repaint advances the text, not only a key press.
        g.drawString(textReader.getNextString(),0,0,Graphics.LEFT+Graphics.TOP);
    }

    // a key redraws the canvas, so the next piece of text is shown
    public void keyPressed(int keyCode){this.repaint();}

    public void commandAction(Command cmd, Displayable displayable)
    {
        if(cmd == commandExit)
        {
            Main.link.destroyApp(true);
        }
    }

}
