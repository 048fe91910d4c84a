import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class Main extends MIDlet implements CommandListener 
{
    public Display display;
    public Form form;
    public MyCanvas myCanvas;
    public Command command;
    public TextField textFieldPath;
    public ChoiceGroup choiceGroupColors;
    /**
     * Assigned in the constructor and read by MyCanvas to exit.
     */
    public static Main link;

    public Main()
    {
        link = this;
        display = Display.getDisplay(this);
        form = new Form("Просмотрщик текста.");
        command = new Command("Открыть", Command.OK, 0);
        form.addCommand(command);
        textFieldPath = new TextField("Путь к файлу","file:///",100,TextField.ANY);
        form.append(textFieldPath);
        // The order of these choices matters: MyCanvas maps index 0, 1 and 2 to white, blue and
        // red.
        choiceGroupColors = new ChoiceGroup("цвет фона",ChoiceGroup.EXCLUSIVE);
        choiceGroupColors.append("белый",null);
        choiceGroupColors.append("синий",null);
        choiceGroupColors.append("красный",null);
        form.append(choiceGroupColors);
        form.setCommandListener(this);
    }

    public void startApp() 
    {
        display.setCurrent(form);
    }

    public void pauseApp() {}

    public void destroyApp(boolean unconditional) 
    {
        notifyDestroyed();
    }

    public void commandAction(Command cmd, Displayable displayable) 
    {
        if(cmd == command)
        {
            // Each press builds a new canvas, which opens the file again and starts from its
            // beginning.
            myCanvas = new MyCanvas(textFieldPath.getString(),choiceGroupColors.getSelectedIndex());
            display.setCurrent(myCanvas);
        }
    }
}
