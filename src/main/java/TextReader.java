import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

public class TextReader
{
    public FileConnection fileConnection;
    public InputStream inputStream;
    public InputStreamReader inputStreamReader;
    public String s;
    public int stringWidth;
    public int stringPosition;

    public TextReader (String pathFile, int stringWidth)
    {
        try
        {
            this.stringWidth = stringWidth;
            stringPosition = 0;
            // If opening fails, the exception is discarded and inputStreamReader stays null, so
            // each later read ends in the catch.
            fileConnection = (FileConnection) Connector.open(pathFile);
            inputStream = fileConnection.openInputStream();
            inputStreamReader = new InputStreamReader(inputStream,"UTF-8");
        }
        catch (Exception e) {}
    }

    // reads the next six characters of the file
    public String getNextString()
    {
        try
        {
            s="";
            s= s + (char) inputStreamReader.read();
            s= s + (char) inputStreamReader.read();
            s= s + (char) inputStreamReader.read();
            s= s + (char) inputStreamReader.read();
            s= s + (char) inputStreamReader.read();
            s= s + (char) inputStreamReader.read();
            // reads past the end of the file give (char) -1, which is cut off
            if(s.indexOf(0xFFFF)>=0) s = s.substring(0,s.indexOf(0xFFFF));
            // This counts 0, 20, 40 and so on across calls and is not used for reading.
            stringPosition = stringPosition + stringWidth;
        }
        catch (Exception e) {}
        return s;
    }

}
