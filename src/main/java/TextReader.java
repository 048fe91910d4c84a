import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class TextReader
{
    public FileConnection fileConnection;
    public InputStream inputStream;
    public String s;
    public int stringWidth;
    public int stringPosition;

    public TextReader (String pathFile, int stringWidth)
    {
        try
        {
            this.stringWidth = stringWidth;
            stringPosition = 0;
            // If opening fails, the exception is discarded and inputStream stays null, so each
            // later read ends in the catch.
            fileConnection = (FileConnection) Connector.open(pathFile);
            inputStream = fileConnection.openInputStream();
        }
        catch (Exception e) {}
    }

    // reads the next six characters of the file
    public String getNextString()
    {
        try
        {
            s="";
            s= s + (char) inputStream.read();
            s= s + (char) inputStream.read();
            s= s + (char) inputStream.read();
            s= s + (char) inputStream.read();
            s= s + (char) inputStream.read();
            s= s + (char) inputStream.read();
            // This counts 0, 20, 40 and so on across calls and is not used for reading.
            stringPosition = stringPosition + stringWidth;
        }
        catch (Exception e) {}
        return s;
    }

}
